// Stand-in for Minecraft 1.20.1's PressableWidget (intermediary class_4264): draws the button and
// its message, and presses on a click.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    private static final class_2960 WIDGETS_TEXTURE = new class_2960("textures/gui/widgets.png");

    protected class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int row = !field_22763 ? 0 : method_49606() || method_25370() ? 2 : 1;
        context.method_49697(WIDGETS_TEXTURE, method_46426(), method_46427(), method_25368(), method_25364(), 20, 4, 200, 20, 0, 46 + row * 20);
        int color = field_22763 ? 0xFFFFFF : 0xA0A0A0;
        method_48589(context, class_310.method_1551().field_1772, color | class_3532.method_15386(field_22765 * 255.0F) << 24);
    }

    /**
     * Text is only centred, at x plus (width minus text width) / 2; the game scrolls and clips a
     * message wider than the button.
     */
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
        context.method_51439(textRenderer, method_25369(), method_46426() + (method_25368() - textRenderer.method_27525(method_25369())) / 2,
                method_46427() + (method_25364() - 8) / 2, color, true);
    }
}
