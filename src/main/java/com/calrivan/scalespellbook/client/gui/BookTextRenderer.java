/*
 * Static helper that draws one class_2561 centred on a point at any scale; the book's buttons,
 * slider and headings all use it.
 */
package com.calrivan.scalespellbook.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
final class BookTextRenderer {
    private BookTextRenderer() {
    }

    static void drawCentered(class_332 context, class_327 textRenderer, class_2561 text, float centerX, float centerY, int color, float scale) {
        float scaledWidth = textRenderer.method_27525(text) * scale;
        float scaledHeight = textRenderer.field_2000 * scale;
        context.method_51448().method_22903();
        // The offset uses the scaled size so the centre stays put: text 40 wide at scale 0.5
        // centred on 100 starts at 100 − 10 = 90. The transform is pushed before and popped after
        // drawing so it does not leak.
        context.method_51448().method_46416(centerX - scaledWidth / 2.0F, centerY - scaledHeight / 2.0F, 0.0F);
        context.method_51448().method_22905(scale, scale, 1.0F);
        context.method_51439(textRenderer, text, 0, 0, color, false);
        context.method_51448().method_22909();
    }
}
