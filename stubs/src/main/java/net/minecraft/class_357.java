// Stand-in for Minecraft 1.20.1's SliderWidget (intermediary class_357): a click moves the value to
// the point, as the game does.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        double previous = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - (method_46426() + 4)) / (field_22758 - 8)));
        if (previous != field_22753) method_25344();
        method_25346();
    }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
