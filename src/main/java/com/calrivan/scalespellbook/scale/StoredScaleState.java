/*
 * Holds a saved scale state: a format version, a completed percentage and a recovery target
 * percentage, with defaults and a decoder for fields that may be missing.
 */
package com.calrivan.scalespellbook.scale;

public record StoredScaleState(int formatVersion, int completedPercentage, int recoveryTargetPercentage) {
    public static final int CURRENT_FORMAT_VERSION = 2;

    public static StoredScaleState defaults() {
        return new StoredScaleState(CURRENT_FORMAT_VERSION, ScaleConstants.NORMAL_PERCENTAGE, ScaleConstants.NORMAL_PERCENTAGE);
    }

    /**
     * Missing values fall back in turn: completed falls back to normal, target to the completed
     * value, and a missing or below-1 version to the current one; decode(0, null, null) gives (2,
     * normal, normal).
     */
    public static StoredScaleState decode(Integer formatVersion, Integer completed, Integer target) {
        int safeCompleted = completed == null ? ScaleConstants.NORMAL_PERCENTAGE : ScaleMath.clampPercentage(completed);
        int safeTarget = target == null ? safeCompleted : ScaleMath.clampPercentage(target);
        int safeVersion = formatVersion == null || formatVersion < 1 ? CURRENT_FORMAT_VERSION : formatVersion;
        return new StoredScaleState(safeVersion, safeCompleted, safeTarget);
    }
}
