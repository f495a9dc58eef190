/*
 * Adds scale state to the player class and saves it in the player's NBT as a nested ScaleSpellbook
 * compound with a format version. On load it decodes the stored values through StoredScaleState
 * and falls back to that type's defaults when the compound is absent. For data older than version
 * 2 it also keeps the recovery target as a legacy target, which scalespellbook$takeLegacyTarget
 * hands out once and then clears.
 */
package com.calrivan.scalespellbook.mixin;

import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.scale.ScaleConstants;
import com.calrivan.scalespellbook.scale.ScaleMath;
import com.calrivan.scalespellbook.scale.StoredScaleState;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerScaleDataMixin implements ScalePlayerData {
    @Unique
    private static final String SCALE_SPELLBOOK_KEY = "ScaleSpellbook";

    @Unique
    private int scalespellbook$completedPercentage = ScaleConstants.NORMAL_PERCENTAGE;

    @Unique
    private int scalespellbook$recoveryTargetPercentage = ScaleConstants.NORMAL_PERCENTAGE;

    /**
     * Zero means no legacy target is pending. A nonzero value is set only while reading data older
     * than version 2.
     */
    @Unique
    private int scalespellbook$legacyTarget;

    @Override
    public int scalespellbook$takeLegacyTarget() {
        final int target = this.scalespellbook$legacyTarget;
        // Clearing on read makes the legacy target a one-time value, so a second call returns 0.
        this.scalespellbook$legacyTarget = 0;
        return target;
    }

    @Override
    public int scalespellbook$getCompletedPercentage() {
        return this.scalespellbook$completedPercentage;
    }

    @Override
    public void scalespellbook$setCompletedPercentage(final int percentage) {
        this.scalespellbook$completedPercentage = ScaleMath.clampPercentage(percentage);
    }

    @Override
    public int scalespellbook$getRecoveryTargetPercentage() {
        return this.scalespellbook$recoveryTargetPercentage;
    }

    @Override
    public void scalespellbook$setRecoveryTargetPercentage(final int percentage) {
        this.scalespellbook$recoveryTargetPercentage = ScaleMath.clampPercentage(percentage);
    }

    /**
     * Runs after the player's own data has been written and adds the compound alongside it.
     */
    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void scalespellbook$writeScaleData(final class_2487 nbt, final CallbackInfo callbackInfo) {
        final class_2487 scaleData = new class_2487();
        scaleData.method_10569("Version", StoredScaleState.CURRENT_FORMAT_VERSION);
        scaleData.method_10569("CompletedPercentage", this.scalespellbook$completedPercentage);
        scaleData.method_10569("RecoveryTargetPercentage", this.scalespellbook$recoveryTargetPercentage);
        nbt.method_10566(SCALE_SPELLBOOK_KEY, scaleData);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void scalespellbook$readScaleData(final class_2487 nbt, final CallbackInfo callbackInfo) {
        // This is reset first so that reloading newer data cannot leave an earlier legacy target
        // pending.
        this.scalespellbook$legacyTarget = 0;
        // 10 is the NBT compound tag type
        if (!nbt.method_10573(SCALE_SPELLBOOK_KEY, 10)) {
            final StoredScaleState defaults = StoredScaleState.defaults();
            this.scalespellbook$completedPercentage = defaults.completedPercentage();
            this.scalespellbook$recoveryTargetPercentage = defaults.recoveryTargetPercentage();
            return;
        }

        final class_2487 scaleData = nbt.method_10562(SCALE_SPELLBOOK_KEY);

        // Missing keys are passed as null and not as 0, so decode can tell an absent value from a
        // stored zero.
        final StoredScaleState decoded = StoredScaleState.decode(
                scaleData.method_10545("Version") ? scaleData.method_10550("Version") : null,
                scaleData.method_10545("CompletedPercentage") ? scaleData.method_10550("CompletedPercentage") : null,
                scaleData.method_10545("RecoveryTargetPercentage") ? scaleData.method_10550("RecoveryTargetPercentage") : null
        );

        this.scalespellbook$completedPercentage = decoded.completedPercentage();
        this.scalespellbook$recoveryTargetPercentage = decoded.recoveryTargetPercentage();

        // This read skips the key check, and a missing Version reads as 0, so such data also
        // counts as older than version 2.
        int version = scaleData.method_10550("Version");

        // Data saved before version 2 hands its recovery target over as a legacy target
        if (version < 2) {
            // For example, an old compound whose recovery target decodes to 40 leaves legacyTarget
            // at 40 until it is taken.
            this.scalespellbook$legacyTarget = decoded.recoveryTargetPercentage();
        }
    }
}
