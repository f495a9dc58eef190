/*
 * Keeps at most one in-progress scale change per player UUID and carries it to completion or
 * rollback. start records the completed and target percentages and the start tick, points the
 * recovery target at the new size, begins the eased transition and plays a sound. tick runs each
 * server tick: it rolls back growing changes that collide, spawns particles, and after
 * TRANSFORMATION_TICKS applies the target instantly. The completed percentage changes only in
 * finish and restoreCompleted.
 */
package com.calrivan.scalespellbook.scale;

import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.network.ModNetworking;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public final class ScaleTransformationManager {
	/**
	 * Keyed by UUID rather than by player object, so a respawned player with a new object still
	 * finds its entry.
	 */
	private final Map<UUID, Transformation> active = new HashMap<>();

	public boolean isActive(class_3222 player) {
		return active.containsKey(player.method_5667());
	}

	public void start(class_3222 player, int targetPercentage) {
		var data = ScalePlayerData.of(player);
		int completed = data.scalespellbook$getCompletedPercentage();
		data.scalespellbook$setRecoveryTargetPercentage(targetPercentage);
		active.put(player.method_5667(), new Transformation(
				completed,
				targetPercentage,
				player.method_5682().method_3780(),
				targetPercentage > completed
		));
		PehkuiScaleController.beginTransition(player, targetPercentage);
		player.method_51469().method_8396(null, player.method_24515(), class_3417.field_15119,
				class_3419.field_15248, 0.8f, targetPercentage > completed ? 1.15f : 0.85f);
	}

	public void tick(MinecraftServer server) {
		Iterator<Map.Entry<UUID, Transformation>> iterator = active.entrySet().iterator();
		while (iterator.hasNext()) {
			var entry = iterator.next();
			// A player no longer in the list loses its entry without any restore.
			class_3222 player = server.method_3760().method_14602(entry.getKey());
			if (player == null) {
				iterator.remove();
				continue;
			}

			Transformation transformation = entry.getValue();
			// Example: a change started at tick 1000 finishes on the tick where the counter
			// reaches 1020.
			int elapsed = server.method_3780() - transformation.startTick();
			// The check uses the player's box as it is this tick, so growth stops at the first
			// tick it would overlap something.
			if (transformation.growing() && !GrowthSafety.isCurrentBoxSafe(player)) {
				restoreCompleted(player, transformation.completedPercentage());
				player.method_7353(class_2561.method_43471("message.scalespellbook.no_room"), true);
				iterator.remove();
				continue;
			}

			spawnParticles(player, transformation.growing(), elapsed);
			if (elapsed >= ScaleConstants.TRANSFORMATION_TICKS) {
				finish(player, transformation.targetPercentage());
				iterator.remove();
			}
		}
	}

	/**
	 * Returns false when nothing was active, letting the caller reapply the completed size itself.
	 */
	public boolean cancelActiveToCompleted(class_3222 player, boolean notify) {
		Transformation transformation = active.remove(player.method_5667());
		if (transformation == null) return false;
		restoreCompleted(player, transformation.completedPercentage());
		if (notify) {
			player.method_7353(class_2561.method_43471("message.scalespellbook.interrupted"), true);
		}
		return true;
	}

	/**
	 * Drops the entry without restoring; the unchanged completed percentage is what ScaleLifecycle
	 * reapplies on the next join.
	 */
	public void discard(class_3222 player) {
		active.remove(player.method_5667());
	}

	public void clear() {
		active.clear();
	}

	private void finish(class_3222 player, int percentage) {
		PehkuiScaleController.applyInstant(player, percentage);
		var data = ScalePlayerData.of(player);
		data.scalespellbook$setCompletedPercentage(percentage);
		data.scalespellbook$setRecoveryTargetPercentage(percentage);
		ModNetworking.sendScaleState(player);
		player.method_51469().method_8396(null, player.method_24515(), class_3417.field_26980,
				class_3419.field_15248, 0.65f, percentage >= ScaleConstants.NORMAL_PERCENTAGE ? 1.2f : 0.9f);
	}

	private void restoreCompleted(class_3222 player, int percentage) {
		PehkuiScaleController.applyInstant(player, percentage);
		var data = ScalePlayerData.of(player);
		data.scalespellbook$setCompletedPercentage(percentage);
		data.scalespellbook$setRecoveryTargetPercentage(percentage);
		ModNetworking.sendScaleState(player);
	}

	private void spawnParticles(class_3222 player, boolean growing, int elapsed) {
		// The first burst appears only on even elapsed ticks and the second only on multiples of
		// 4. So elapsed 4 and 8 get both bursts, and 6 gets only the first.
		if ((elapsed & 1) != 0) return;
		class_3218 world = player.method_51469();
		double verticalOffset = growing ? 0.35 : -0.15;
		world.method_14199(class_2398.field_11215, player.method_23317(), player.method_23323(0.5) + verticalOffset,
				player.method_23321(), 5, 0.35, 0.55, 0.35, growing ? 0.08 : 0.025);
		if (elapsed % 4 == 0) {
			world.method_14199(class_2398.field_11249, player.method_23317(), player.method_23323(growing ? 0.25 : 0.65),
					player.method_23321(), 2, 0.25, 0.35, 0.25, 0.015);
		}
	}

	private record Transformation(int completedPercentage, int targetPercentage, int startTick, boolean growing) {
	}
}
