/*
 * Converts between a slider handle and an integer percentage, clamping out-of-range inputs.
 */
package com.calrivan.scalespellbook.scale;

/** Maps a slider handle position in [0, 1] to a percentage range, including both endpoints. */
public final class ScaleSliderMapping {
	private ScaleSliderMapping() {
	}

	public static int percentageFromHandle(double handle, int minimum, int maximum) {
		if (minimum > maximum) {
			throw new IllegalArgumentException("minimum must not exceed maximum");
		}
		double bounded = Math.max(0.0, Math.min(1.0, handle));
		// Example for 1..250: handle 0.5 gives 1 + round(124.5) = 126. NaN passes through the
		// clamp and rounds to 0, giving the minimum.
		return minimum + (int) Math.round(bounded * (maximum - minimum));
	}

	public static double handleFromPercentage(int percentage, int minimum, int maximum) {
		// Equal bounds are refused here because they would divide by zero.
		if (minimum >= maximum) {
			throw new IllegalArgumentException("minimum must be less than maximum");
		}
		int bounded = Math.max(minimum, Math.min(maximum, percentage));
		return (double) (bounded - minimum) / (maximum - minimum);
	}
}
