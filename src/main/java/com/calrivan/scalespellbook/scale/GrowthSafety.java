/*
 * Checks whether a player's hitbox, as it is or scaled to a target percentage, is clear of blocks
 * and of entities passing method_30948.
 */
package com.calrivan.scalespellbook.scale;

import net.minecraft.class_238;
import net.minecraft.class_3222;

public final class GrowthSafety {
	/** Boxes are grown by this amount on every face before collision checks. */
	private static final double COLLISION_EPSILON = 1e-05;

	private GrowthSafety() {
	}

	public static boolean canFitAtPercentage(class_3222 player, int targetPercentage) {
		float currentScale = PehkuiScaleController.currentSpellScale(player);
		// Non-finite or non-positive scales would make the ratio infinite or NaN, so growth is
		// refused.
		if (!Float.isFinite(currentScale) || currentScale <= 0.0F) {
			return false;
		}

		class_238 current = player.method_5829();
		// Example: a current body scale of 0.5 and a target of 150% give ratio 3, turning a
		// 0.6-wide box into 1.8. The X width is used for Z too, so the result is square and keeps
		// the current bottom.
		double ratio = ScaleMath.physicalScale(targetPercentage) / currentScale;
		double width = (current.field_1320 - current.field_1323) * ratio;
		double height = (current.field_1325 - current.field_1322) * ratio;
		class_238 target = new class_238(
				player.method_23317() - width / 2.0,
				current.field_1322,
				player.method_23321() - width / 2.0,
				player.method_23317() + width / 2.0,
				current.field_1322 + height,
				player.method_23321() + width / 2.0
		).method_1011(COLLISION_EPSILON);
		return isBoxSafe(player, target);
	}

	public static boolean isCurrentBoxSafe(class_3222 player) {
		return isBoxSafe(player, player.method_5829().method_1011(COLLISION_EPSILON));
	}

	private static boolean isBoxSafe(class_3222 player, class_238 box) {
		if (!player.method_51469().method_8587(player, box)) {
			return false;
		}

		return player.method_51469().method_8333(player, box,
				entity -> entity.method_30948() && entity.method_5829().method_994(box)
		).isEmpty();
	}
}
