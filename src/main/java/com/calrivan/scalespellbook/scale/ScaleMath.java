package com.calrivan.scalespellbook.scale;

import static com.calrivan.scalespellbook.scale.ScaleConstants.*;

public final class ScaleMath {
	private ScaleMath() {}

	/**
	 * Requests outside 1..250 are rejected; stored values are clamped instead.
	 */
	public static boolean isValidPercentage(int percentage) {
		return percentage >= MIN_PERCENTAGE && percentage <= MAX_PERCENTAGE;
	}

	public static int clampPercentage(int percentage) {
		return Math.max(MIN_PERCENTAGE, Math.min(MAX_PERCENTAGE, percentage));
	}

	/**
	 * For example, 50 gives 0.5. Input is clamped first, so the result lies in 0.01..2.5.
	 */
	public static double physicalScale(int percentage) {
		return clampPercentage(percentage) / 100.0;
	}

	/**
	 * Tiny sizes get extra slowdown: 5% gives 0.35 * 0.75 = 0.2625, and 1% gives about 0.197.
	 */
	public static double movementMultiplier(int percentage) {
		return originalMovementMultiplier(percentage)
				* (isTiny(percentage) ? TINY_MOVEMENT_FACTOR : 1.0)
				* (clampPercentage(percentage) == 1 ? ONE_PERCENT_MOVEMENT_FACTOR : 1.0);
	}

	/**
	 * Square root of the body scale, held to 0.35..1.6. LegacyScaleMigration matches against this
	 * value too.
	 */
	static double originalMovementMultiplier(int percentage) {
		return clamp(Math.sqrt(physicalScale(percentage)), MIN_MOVEMENT_MULTIPLIER, MAX_MOVEMENT_MULTIPLIER);
	}

	/**
	 * At 5% or below, jump is 0.35 * 1.15 = 0.4025.
	 */
	public static double jumpMultiplier(int percentage) {
		return originalMovementMultiplier(percentage) * (isTiny(percentage) ? TINY_JUMP_FACTOR : 1.0);
	}

	private static boolean isTiny(int percentage) {
		return clampPercentage(percentage) <= TINY_SIZE_MAX_PERCENTAGE;
	}

	/**
	 * At 10% the reach is 0.25, not 0.1.
	 */
	public static double reachMultiplier(int percentage) {
		return clamp(physicalScale(percentage), MIN_REACH_MULTIPLIER, MAX_REACH_MULTIPLIER);
	}

	/** Divided by the body scale, so that multiplied with it the result is the movement multiplier. */
	public static double compensatedMotionBase(int percentage) {
		return movementMultiplier(percentage) / physicalScale(percentage);
	}

	/** Body scale divided by the movement multiplier. */
	public static double compensatedViewBobbingBase(int percentage) {
		// At 200%: 2.0 / 1.414, about 1.414.
		return physicalScale(percentage) / movementMultiplier(percentage);
	}

	/** Divided by the body scale, so that multiplied with it the result is the reach multiplier. */
	public static double compensatedReachBase(int percentage) {
		return reachMultiplier(percentage) / physicalScale(percentage);
	}

	/** Inverse of the body scale, cancelling it out for dependent scales. */
	public static double neutralBaseDependentScale(int percentage) {
		return 1.0 / physicalScale(percentage);
	}

	private static double clamp(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, value));
	}
}
