/*
 * A slider whose handle value field_22753 is converted to and from an integer percentage within
 * [minimum, maximum] by ScaleSliderMapping. It draws its own track and handle from slider.png and
 * a scaled, centred label. The cached percentage feeds both the label and the change
 * notifications. onChanged fires only when the handle maps to a different integer, and
 * setPercentage lets the screen move the handle from code.
 */
package com.calrivan.scalespellbook.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.calrivan.scalespellbook.scale.ScaleSliderMapping;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_357;

@Environment(EnvType.CLIENT)
final class PercentageSliderWidget extends class_357 {
    private static final class_2960 SLIDER_TEXTURE = new class_2960("textures/gui/slider.png");

    private final int minimum;
    private final int maximum;
    private final IntConsumer onChanged;
    private final float textScale;
    private int percentage;

    PercentageSliderWidget(int x, int y, int width, int height, int minimum, int maximum, int initialPercentage,
            IntConsumer onChanged, float textScale) {
        // The handle is seeded inside the super call, before any field here is assigned, so the
        // mapping can only use the constructor arguments.
        super(x, y, width, height, class_2561.method_43473(), ScaleSliderMapping.handleFromPercentage(initialPercentage, minimum, maximum));
        this.minimum = minimum;
        this.maximum = maximum;
        this.onChanged = onChanged;
        this.textScale = textScale;
        // The percentage is derived back from the handle rather than copied from
        // initialPercentage, so later comparisons against the mapping's output stay consistent.
        this.percentage = ScaleSliderMapping.percentageFromHandle(field_22753, minimum, maximum);
        method_25346();
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51422(1.0F, 1.0F, 1.0F, field_22765);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();

        // The track is drawn from texture row 20 when method_25370() is true, else row 0. The
        // 8-pixel handle is placed at field_22753 times (field_22758 − 8), which keeps it inside
        // the widget at both ends.
        context.method_49697(SLIDER_TEXTURE, method_46426(), method_46427(), method_25368(), method_25364(), 20, 4, 200, 20, 0, method_25370() ? 20 : 0);
        context.method_49697(SLIDER_TEXTURE, method_46426() + (int) (field_22753 * (field_22758 - 8)), method_46427(), 8, method_25364(), 20, 4, 200, 20,
                0, !method_49606() && !method_25370() ? 40 : 60);

        context.method_51422(1.0F, 1.0F, 1.0F, 1.0F);
        int color = field_22763 ? 0xFFFFFF : 0xA0A0A0;
        // field_22765, in 0 to 1, is scaled to 0–255 and placed in the top byte as the label's
        // alpha.
        color |= class_3532.method_15386(field_22765 * 255.0F) << 24;
        BookTextRenderer.drawCentered(context, class_310.method_1551().field_1772, method_25369(), method_46426() + method_25368() / 2.0F,
                method_46427() + method_25364() / 2.0F, color, textScale);
    }

    void setPercentage(int percentage) {
        this.field_22753 = ScaleSliderMapping.handleFromPercentage(percentage, minimum, maximum);
        // Re-deriving through method_25344 fires onChanged when the integer changes, so a preset
        // click also passes through the screen's slider callback.
        method_25344();
        method_25346();
    }

    @Override
    protected void method_25346() {
        method_25355(class_2561.method_43469("screen.scalespellbook.selected", percentage));
    }

    @Override
    protected void method_25344() {
        // Only a change in the mapped integer reaches the listener, so a drag within one
        // percentage step causes no callback.
        int next = ScaleSliderMapping.percentageFromHandle(field_22753, minimum, maximum);
        if (next != percentage) {
            percentage = next;
            onChanged.accept(percentage);
        }
        method_25346();
    }
}
