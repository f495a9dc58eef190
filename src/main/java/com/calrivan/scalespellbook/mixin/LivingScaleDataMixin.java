/*
 * Keeps two scale percentages on each instance of the targeted entity class and exposes them
 * through ScalePlayerData. It saves them in a nested tag after the entity's custom data is
 * written, and rebuilds them from that tag through StoredScaleState when data is read, using its
 * defaults if the tag is absent. Tags older than format version 2 also leave a one-shot legacy
 * target that a caller collects with takeLegacyTarget.
 */
package com.calrivan.scalespellbook.mixin;

import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.scale.ScaleConstants;
import com.calrivan.scalespellbook.scale.ScaleMath;
import com.calrivan.scalespellbook.scale.StoredScaleState;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingScaleDataMixin implements ScalePlayerData {
    @Unique private static final String SCALE_SPELLBOOK_KEY = "ScaleSpellbook";

    @Unique private int scalespellbook$completedPercentage = ScaleConstants.NORMAL_PERCENTAGE;
    @Unique private int scalespellbook$recoveryTargetPercentage = ScaleConstants.NORMAL_PERCENTAGE;
    /**
     * Pending recovery target from older saved data; zero when none is waiting, and reset by each
     * read and each take.
     */
    @Unique private int scalespellbook$legacyTarget;

    /**
     * Hands the value out once: it resets to zero, so a second call right after returns zero.
     */
    @Override public int scalespellbook$takeLegacyTarget() {
        int target = scalespellbook$legacyTarget;
        scalespellbook$legacyTarget = 0;
        return target;
    }

    @Override public int scalespellbook$getCompletedPercentage() { return scalespellbook$completedPercentage; }

    @Override
    public void scalespellbook$setCompletedPercentage(int percentage) {
        // Both setters clamp through ScaleMath.clampPercentage, so callers may pass out-of-range
        // values.
        scalespellbook$completedPercentage = ScaleMath.clampPercentage(percentage);
    }

    @Override public int scalespellbook$getRecoveryTargetPercentage() { return scalespellbook$recoveryTargetPercentage; }

    @Override
    public void scalespellbook$setRecoveryTargetPercentage(int percentage) {
        scalespellbook$recoveryTargetPercentage = ScaleMath.clampPercentage(percentage);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void scalespellbook$writeScaleData(class_2487 nbt, CallbackInfo callbackInfo) {
        class_2487 scaleTag = new class_2487();
        scaleTag.method_10569("Version", StoredScaleState.CURRENT_FORMAT_VERSION);
        scaleTag.method_10569("CompletedPercentage", scalespellbook$completedPercentage);
        scaleTag.method_10569("RecoveryTargetPercentage", scalespellbook$recoveryTargetPercentage);
        nbt.method_10566(SCALE_SPELLBOOK_KEY, scaleTag);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void scalespellbook$readScaleData(class_2487 nbt, CallbackInfo callbackInfo) {
        // Reset first, so reading current-format data, or data without the tag, never keeps a
        // target left by an earlier read.
        scalespellbook$legacyTarget = 0;
        if (!nbt.method_10573(SCALE_SPELLBOOK_KEY, 10)) {
            StoredScaleState defaults = StoredScaleState.defaults();
            scalespellbook$completedPercentage = defaults.completedPercentage();
            scalespellbook$recoveryTargetPercentage = defaults.recoveryTargetPercentage();
            return;
        }
        class_2487 scaleTag = nbt.method_10562(SCALE_SPELLBOOK_KEY);
        // Each missing key is passed as null, leaving StoredScaleState.decode to choose the
        // fallback for that field.
        StoredScaleState state = StoredScaleState.decode(
                scaleTag.method_10545("Version") ? scaleTag.method_10550("Version") : null,
                scaleTag.method_10545("CompletedPercentage") ? scaleTag.method_10550("CompletedPercentage") : null,
                scaleTag.method_10545("RecoveryTargetPercentage") ? scaleTag.method_10550("RecoveryTargetPercentage") : null
        );
        scalespellbook$completedPercentage = state.completedPercentage();
        scalespellbook$recoveryTargetPercentage = state.recoveryTargetPercentage();
        // Data older than version 2 hands its recovery target out once through takeLegacyTarget.
        if (scaleTag.method_10550("Version") < 2) {
            scalespellbook$legacyTarget = state.recoveryTargetPercentage();
        }
    }
}
