/*
 * Pure helpers for the minimum camera depth and for deciding when clouds should render flat.
 */
package com.calrivan.scalespellbook.scale;

/** Camera depth stabilization. */
public final class CameraDepthMath {
	public static final double VANILLA_MINIMUM_DEPTH = 0.05;
	public static final double PEHKUI_DEFAULT_MINIMUM = 3.051850947599719e-05;
	public static final double MAXIMUM_SAFE_MINIMUM = 0.0005;

	private CameraDepthMath() {
	}

	/**
	 * Caps the configured minimum at MAXIMUM_SAFE_MINIMUM, so 0.01 gives 0.0005; NaN, infinities,
	 * zero and negatives give PEHKUI_DEFAULT_MINIMUM.
	 */
	public static double stabilizedMinimum(double configuredMinimum) {
		if (!Double.isFinite(configuredMinimum) || configuredMinimum <= 0.0) {
			return PEHKUI_DEFAULT_MINIMUM;
		}

		return Math.min(MAXIMUM_SAFE_MINIMUM, configuredMinimum);
	}

	/** Whether the camera scale is small enough to render clouds flat. */
	public static boolean needsFlatClouds(float cameraScale) {
		return Float.isFinite(cameraScale) && cameraScale > 0.0F && cameraScale < 0.25F;
	}
}
