/*
 * Writes one percentage onto eight of the mod's scale types for an entity, each with
 * TRANSFORMATION_TICKS of sine easing and persistence off. Instant mode sets the scale at once.
 * Transition mode sets only the target, which the scale then eases toward.
 */
package com.calrivan.scalespellbook.scale;

import net.minecraft.class_1297;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleEasings;
import virtuoel.pehkui.api.ScaleType;

/** Applies the physical body scale and movement multipliers, either instantly or as a transition. */
public final class PehkuiScaleController {
	private PehkuiScaleController() {}

	public static void applyInstant(class_1297 entity, int percentage) {
		apply(entity, percentage, false);
	}

	public static void beginTransition(class_1297 entity, int percentage) {
		apply(entity, percentage, true);
	}

	/**
	 * Mid-transition this is the eased value rather than the target; GrowthSafety divides by it.
	 */
	public static float currentSpellScale(class_1297 entity) {
		return SpellScaleTypes.BODY.getScaleData(entity).getScale();
	}

	/**
	 * Values at 25%: body 0.25; motion 2, which times body gives movement 0.5; bobbing 0.5; jump
	 * 0.5; reach 1, which times body gives 0.25; and 4 for drops, projectiles and explosions,
	 * cancelling the body scale.
	 */
	private static void apply(class_1297 entity, int percentage, boolean transition) {
		float physical = (float) ScaleMath.physicalScale(percentage);
		float motionBase = (float) ScaleMath.compensatedMotionBase(percentage);
		float viewBobbingBase = (float) ScaleMath.compensatedViewBobbingBase(percentage);
		float jump = (float) ScaleMath.jumpMultiplier(percentage);
		float reachBase = (float) ScaleMath.compensatedReachBase(percentage);
		float neutralBaseDependent = (float) ScaleMath.neutralBaseDependentScale(percentage);

		setScale(SpellScaleTypes.BODY, entity, physical, transition);
		setScale(SpellScaleTypes.MOTION, entity, motionBase, transition);
		setScale(SpellScaleTypes.BOBBING, entity, viewBobbingBase, transition);
		setScale(SpellScaleTypes.JUMP, entity, jump, transition);
		setScale(SpellScaleTypes.REACH, entity, reachBase, transition);
		setScale(SpellScaleTypes.DROPS, entity, neutralBaseDependent, transition);
		setScale(SpellScaleTypes.PROJECTILES, entity, neutralBaseDependent, transition);
		setScale(SpellScaleTypes.EXPLOSIONS, entity, neutralBaseDependent, transition);
	}

	private static void setScale(ScaleType type, class_1297 entity, float value, boolean transition) {
		ScaleData data = type.getScaleData(entity);
		// Nothing is persisted here. The completed percentage lives in ScalePlayerData, and
		// ScaleLifecycle reapplies it.
		data.setPersistence(false);
		data.setScaleTickDelay(ScaleConstants.TRANSFORMATION_TICKS);
		data.setEasing(ScaleEasings.SINE_IN_OUT);
		if (transition) {
			data.setTargetScale(value);
		} else {
			data.setScale(value);
		}
	}
}
