/*
 * Rewrites the movement argument at the head of move, so everything move does afterwards works
 * with the scaled vector.
 */
package com.calrivan.scalespellbook.mixin;

import com.calrivan.scalespellbook.scale.PehkuiScaleController;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import virtuoel.pehkui.util.ScaleUtils;

/**
 * Multiplies the movement of no-clip mobs by Pehkui's motion scale while the spell has
 * shrunk them.
 */
@Mixin(class_1297.class)
public abstract class SmallMobMovementMixin {
    @ModifyVariable(method = "move", at = @At("HEAD"), argsOnly = true)
    private class_243 scalespellbook$scaleNoClipMobMovement(class_243 movement, class_1313 type, class_243 originalMovement) {
        class_1297 entity = (class_1297) (Object) this;
        // Only the two listed movement types qualify; any other type, or a mob that is not shrunk,
        // gets its vector back unchanged.
        if (entity instanceof class_1308 && entity.field_5960
                && (type == class_1313.field_6308 || type == class_1313.field_6305)) {
            float spellScale = PehkuiScaleController.currentSpellScale(entity);
            if (spellScale > 0.0f && spellScale < 1.0f) {
                float motionScale = ScaleUtils.getMotionScale(entity);
                // For example, a motion scale of 0.25 turns a movement of (4, 0, 0) into (1, 0,
                // 0); a NaN, infinite or negative scale leaves the movement as it was.
                if (Float.isFinite(motionScale) && motionScale >= 0.0f) return movement.method_1021(motionScale);
            }
        }
        return movement;
    }
}
