package com.calrivan.scalespellbook.scale;

public final class ScaleConstants {
	/**
	 * Keeps physicalScale above zero, since ScaleMath divides by it.
	 */
	public static final int MIN_PERCENTAGE = 1;
	public static final int NORMAL_PERCENTAGE = 100;
	public static final int MAX_PERCENTAGE = 250;
	/**
	 * Shared by the Pehkui easing delay and the manager's finish check.
	 */
	public static final int TRANSFORMATION_TICKS = 20;
	/** Minimum ticks between two spellbook cast requests of one player. */
	public static final int MIN_REQUEST_INTERVAL_TICKS = 4;

	/**
	 * The movement floor applies below 12.25%, where the square root of the scale drops under
	 * 0.35. At 1% both tiny factors then give 0.35 * 0.75 * 0.75, about 0.197.
	 */
	public static final double MIN_MOVEMENT_MULTIPLIER = 0.35;
	public static final double MAX_MOVEMENT_MULTIPLIER = 1.6;
	/** Percentages at or below this count as tiny. */
	public static final int TINY_SIZE_MAX_PERCENTAGE = 5;
	/** Extra movement factor for tiny sizes. */
	public static final double TINY_MOVEMENT_FACTOR = 0.75;
	/** Further movement factor applied at exactly 1%. */
	public static final double ONE_PERCENT_MOVEMENT_FACTOR = 0.75;
	/** Jump factor for tiny sizes. */
	public static final double TINY_JUMP_FACTOR = 1.15;

	/**
	 * The reach floor applies below 25%.
	 */
	public static final double MIN_REACH_MULTIPLIER = 0.25;
	public static final double MAX_REACH_MULTIPLIER = 2.5;

	/** Reach, in blocks, of a cast aimed at another entity. */
	public static final double OTHER_CAST_RANGE = 8.0;
	/** Ticks a target selection stays valid after it is made. */
	public static final int TARGET_SELECTION_TICKS = 100;

	private ScaleConstants() {
	}
}
