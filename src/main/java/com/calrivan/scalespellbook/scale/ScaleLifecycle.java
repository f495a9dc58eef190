/*
 * Hooks the scaling system into server events. Each server tick advances transformations, and
 * join, respawn and world change reapply the stored completed percentage. A player copy carries
 * that percentage over. Disconnect and server stop drop in-progress changes without committing
 * them, so a later join reapplies the last completed percentage.
 */
package com.calrivan.scalespellbook.scale;

import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.network.ModNetworking;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public final class ScaleLifecycle {
	private ScaleLifecycle() {
	}

	public static void initialize() {
		ServerTickEvents.END_SERVER_TICK.register(ScaleService.INSTANCE.transformations()::tick);

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				server.execute(() -> reapplyCompleted(handler.field_14140))
		);

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				ScaleService.INSTANCE.cleanup(handler.field_14140)
		);

		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) ->
				ScalePlayerData.copyCompleted(oldPlayer, newPlayer)
		);

		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			// Cancelling already restores and resends the completed size, so reapplying runs only
			// when no change was active. Respawn rolls back silently, while a world change tells
			// the player.
			if (!ScaleService.INSTANCE.transformations().cancelActiveToCompleted(newPlayer, false)) {
				reapplyCompleted(newPlayer);
			}
		});

		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
			if (!ScaleService.INSTANCE.transformations().cancelActiveToCompleted(player, true)) {
				reapplyCompleted(player);
			}
		});

		ServerLifecycleEvents.SERVER_STOPPING.register(server ->
				ScaleService.INSTANCE.transformations().clear()
		);
	}

	private static void reapplyCompleted(class_3222 player) {
		var data = ScalePlayerData.of(player);
		// A nonzero legacy target first clears leftover built-in Pehkui values through
		// LegacyScaleMigration.
		int legacyTarget = data.scalespellbook$takeLegacyTarget();
		if (legacyTarget != 0) LegacyScaleMigration.migrate(player, legacyTarget);
		// The stored value is clamped into 1..250, so 400 becomes 250. It is then written back as
		// both the completed and the recovery target.
		int completed = ScaleMath.clampPercentage(data.scalespellbook$getCompletedPercentage());
		data.scalespellbook$setCompletedPercentage(completed);
		data.scalespellbook$setRecoveryTargetPercentage(completed);
		PehkuiScaleController.applyInstant(player, completed);
		ModNetworking.sendScaleState(player);
	}
}
