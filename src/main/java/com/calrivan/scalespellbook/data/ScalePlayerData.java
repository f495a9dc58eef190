/*
 * Exposes per-player scale state as an interface that player objects are cast to: a completed
 * percentage, a recovery target and a one-shot legacy target. Static helpers copy or reset that
 * state.
 */
package com.calrivan.scalespellbook.data;

import com.calrivan.scalespellbook.scale.ScaleConstants;
import com.calrivan.scalespellbook.scale.ScaleMath;

import net.minecraft.class_1657;

public interface ScalePlayerData {
    int scalespellbook$takeLegacyTarget();

    int scalespellbook$getCompletedPercentage();

    void scalespellbook$setCompletedPercentage(int percentage);

    int scalespellbook$getRecoveryTargetPercentage();

    void scalespellbook$setRecoveryTargetPercentage(int percentage);

    static ScalePlayerData of(final class_1657 player) {
        return (ScalePlayerData) player;
    }

    /**
     * Both fields on the target get the same clamped value, so the copy starts with no gap between
     * its completed size and its recovery target.
     */
    static void copyCompleted(final class_1657 from, final class_1657 to) {
        final int percentage = ScaleMath.clampPercentage(of(from).scalespellbook$getCompletedPercentage());
        of(to).scalespellbook$setCompletedPercentage(percentage);
        of(to).scalespellbook$setRecoveryTargetPercentage(percentage);
    }

    static void reset(final class_1657 player) {
        of(player).scalespellbook$setCompletedPercentage(ScaleConstants.NORMAL_PERCENTAGE);
        of(player).scalespellbook$setRecoveryTargetPercentage(ScaleConstants.NORMAL_PERCENTAGE);
    }
}
