// Stand-in for Minecraft 1.20.1's Screen (intermediary class_437): holds its children and renders
// them; a click goes to the first active child under the point.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 title;
    public final List<class_339> children = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** As the game does each time the screen is shown or resized. */
    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context) {
        context.textures.add("background");
    }

    public boolean method_25421() {
        return true;
    }

    public void mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (child.field_22763 && child.isMouseOver(mouseX, mouseY)) {
                children.forEach(other -> other.focused = other == child);
                child.onClick(mouseX, mouseY);
                return;
            }
        }
    }
}
