// Stand-in for Minecraft 1.20.1's ClickableWidget (intermediary class_339).
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    public boolean focused;
    protected int field_22758;
    protected int field_22759;
    protected float field_22765 = 1.0F;
    private final int x;
    private final int y;
    private class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_25370() {
        return focused;
    }

    public boolean method_49606() {
        return hovered;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public class_7919 tooltip() {
        return tooltip;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /**
     * Only the bounds are checked here; the game's ClickableWidget also requires the widget to be
     * active and visible, which the stub screen tests through field_22763 itself.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public abstract void onClick(double mouseX, double mouseY);
}
