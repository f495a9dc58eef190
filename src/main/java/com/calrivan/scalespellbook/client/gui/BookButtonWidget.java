/*
 * A class_4185 that keeps the usual construction arguments but draws its label through
 * BookTextRenderer.drawCentered, so the text is scaled by textScale and centred on the widget.
 */
package com.calrivan.scalespellbook.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
final class BookButtonWidget extends class_4185 {
    private final float textScale;

    BookButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, float textScale) {
        super(x, y, width, height, message, onPress, field_40754);
        this.textScale = textScale;
    }

    @Override
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
        // The centre is the position plus half the size, e.g. x 40 and width 30 give 55.0.
        BookTextRenderer.drawCentered(context, textRenderer, method_25369(), method_46426() + method_25368() / 2.0F,
                method_46427() + method_25364() / 2.0F, color, textScale);
    }
}
