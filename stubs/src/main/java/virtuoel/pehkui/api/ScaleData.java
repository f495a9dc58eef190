// Stand-in for Pehkui's ScaleData: one entity's value of one scale type. The base scale eases to
// its target over the tick delay, one step per tick; getScale multiplies the base scale by the
// type's default base value modifiers.
package virtuoel.pehkui.api;

import java.util.function.DoubleUnaryOperator;

import net.minecraft.class_1297;

public final class ScaleData {
    private final ScaleType type;
    private final class_1297 entity;
    private float baseScale = 1.0F;
    private float initialScale = 1.0F;
    private float targetScale = 1.0F;
    private int scaleTicks;
    private int totalScaleTicks = 20;
    private DoubleUnaryOperator easing = DoubleUnaryOperator.identity();
    private Boolean persistence;

    ScaleData(ScaleType type, class_1297 entity) {
        this.type = type;
        this.entity = entity;
    }

    public class_1297 getEntity() {
        return entity;
    }

    public float getScale() {
        float scale = baseScale;
        for (ScaleModifier modifier : type.getDefaultBaseValueModifiers()) scale = modifier.modifyScale(this, scale);
        return scale;
    }

    public void setScale(float scale) {
        baseScale = initialScale = targetScale = scale;
        scaleTicks = totalScaleTicks;
    }

    public float getTargetScale() {
        return targetScale;
    }

    public void setTargetScale(float target) {
        initialScale = baseScale;
        targetScale = target;
        scaleTicks = 0;
    }

    public void setScaleTickDelay(int ticks) {
        totalScaleTicks = ticks;
    }

    public void setEasing(DoubleUnaryOperator easing) {
        this.easing = easing;
    }

    public Boolean getPersistence() {
        return persistence;
    }

    public void setPersistence(Boolean persistence) {
        this.persistence = persistence;
    }

    /** One step of the ease towards the target, as on each entity tick. */
    public void tick() {
        if (baseScale == targetScale) return;
        scaleTicks++;
        baseScale = scaleTicks >= totalScaleTicks ? targetScale
                : initialScale + (targetScale - initialScale) * (float) easing.applyAsDouble(scaleTicks / (double) totalScaleTicks);
    }
}
