/*
 * On the client, replaces the cloud render mode field_18164 with field_18163 when
 * CameraDepthMath.needsFlatClouds accepts the Pehkui eye-height scale of the camera entity. Any
 * other configured mode, or a null camera, passes through unchanged.
 */
package com.calrivan.scalespellbook.mixin;

import com.calrivan.scalespellbook.scale.CameraDepthMath;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4063;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import virtuoel.pehkui.util.ScaleUtils;

@Environment(EnvType.CLIENT)
@Mixin(class_315.class)
public abstract class SmallPlayerCloudMixin {
    @Inject(method = "getCloudRenderModeValue", at = @At("RETURN"), cancellable = true)
    private void scalespellbook$cloudMode(final CallbackInfoReturnable<class_4063> callback) {
        final class_4063 configured = callback.getReturnValue();
        final class_310 client = class_310.method_1551();
        final class_1297 camera = client.method_1560();

        // The check runs on every call to the getter, so the override follows the camera's current
        // scale and leaves the stored option as it is.
        if (configured == class_4063.field_18164
                && camera != null
                && CameraDepthMath.needsFlatClouds(ScaleUtils.getEyeHeightScale(camera, client.method_1488()))) {
            callback.setReturnValue(class_4063.field_18163);
        }
    }
}
