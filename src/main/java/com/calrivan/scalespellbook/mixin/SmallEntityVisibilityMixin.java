/*
 * On the client, stops living entities that the spell has shrunk from being culled: after
 * shouldRender returns false, the handler changes the answer to true when the entity's current
 * spell scale lies strictly between 0 and 1.
 */
package com.calrivan.scalespellbook.mixin;

import com.calrivan.scalespellbook.scale.PehkuiScaleController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_745;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin({class_1297.class, class_745.class})
public abstract class SmallEntityVisibilityMixin {
    @Inject(method = "shouldRender(D)Z", at = @At("RETURN"), cancellable = true)
    private void scalespellbook$keepShrunkEntitiesVisible(double squaredDistance, CallbackInfoReturnable<Boolean> callback) {
        class_1297 entity = (class_1297) (Object) this;
        // Leaves the result alone when it is already true, for non-living entities, or for a NaN,
        // infinite or negative distance.
        if (callback.getReturnValue() || !(entity instanceof class_1309)
                || !Double.isFinite(squaredDistance) || squaredDistance < 0.0d) return;
        float spellScale = PehkuiScaleController.currentSpellScale(entity);
        // A scale of 0.5 forces rendering; 1.0 or 0 keeps the original false.
        if (spellScale > 0.0f && spellScale < 1.0f) callback.setReturnValue(true);
    }
}
