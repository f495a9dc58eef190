/*
 * Resets built-in Pehkui scale types to 1 when their target equals the value computed from a given
 * percentage, leaving other values untouched.
 */
package com.calrivan.scalespellbook.scale;

import net.minecraft.class_1297;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

/** Removes uncompensated target multipliers left on the built-in Pehkui scale types. */
public final class LegacyScaleMigration {
	private LegacyScaleMigration(){}
	/**
	 * Example for 25: BASE is 0.25 and the old movement is sqrt(0.25) = 0.5. That gives MOTION 2,
	 * VIEW_BOBBING 0.5, JUMP_HEIGHT 0.5, REACH 1 and 4 for the three dependent types.
	 */
	public static void migrate(class_1297 entity,int target){clearMatching(ScaleTypes.BASE,entity,ScaleMath.physicalScale(target));double old=ScaleMath.originalMovementMultiplier(target),physical=ScaleMath.physicalScale(target);clearMatching(ScaleTypes.MOTION,entity,old/physical);clearMatching(ScaleTypes.VIEW_BOBBING,entity,physical/old);clearMatching(ScaleTypes.JUMP_HEIGHT,entity,old);clearMatching(ScaleTypes.REACH,entity,ScaleMath.compensatedReachBase(target));clearMatching(ScaleTypes.DROPS,entity,ScaleMath.neutralBaseDependentScale(target));clearMatching(ScaleTypes.PROJECTILES,entity,ScaleMath.neutralBaseDependentScale(target));clearMatching(ScaleTypes.EXPLOSIONS,entity,ScaleMath.neutralBaseDependentScale(target));}
	/**
	 * Only non-persistent data whose target matches exactly as a float is cleared; null
	 * persistence counts as no match.
	 */
	private static void clearMatching(ScaleType type,class_1297 entity,double expected){ScaleData data=type.getScaleData(entity);if(Boolean.FALSE.equals(data.getPersistence())&&Float.compare(data.getTargetScale(),(float)expected)==0)data.setScale(1.0F);}
}
