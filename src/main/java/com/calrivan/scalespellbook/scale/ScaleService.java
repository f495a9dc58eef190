/*
 * Single entry point for scale requests from the spellbook packet and the admin path. Checks run
 * in a fixed order, and the first failure sends the player a translated message and returns false.
 * Passing every check starts a transformation. Shared state is the transformation manager and the
 * last book request tick per UUID, both cleared per player in cleanup.
 */
package com.calrivan.scalespellbook.scale;

import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.item.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public final class ScaleService {
	public static final ScaleService INSTANCE = new ScaleService();

	private final ScaleTransformationManager transformations = new ScaleTransformationManager();
	private final Map<UUID, Integer> lastBookRequestTick = new HashMap<>();

	private ScaleService() {
	}

	public boolean requestBookCast(class_3222 player, int percentage, class_1268 hand) {
		return request(player, percentage, hand, RequestSource.BOOK);
	}

	public boolean requestAdminCast(class_3222 player, int percentage) {
		return request(player, percentage, null, RequestSource.ADMIN_COMMAND);
	}

	public ScaleTransformationManager transformations() {
		return transformations;
	}

	public void cleanup(class_3222 player) {
		transformations.discard(player);
		lastBookRequestTick.remove(player.method_5667());
	}

	private boolean request(class_3222 player, int percentage, @Nullable class_1268 hand, RequestSource source) {
		if (!ScaleMath.isValidPercentage(percentage)) {
			reject(player, "message.scalespellbook.invalid");
			return false;
		}
		if (transformations.isActive(player)) {
			reject(player, "message.scalespellbook.busy");
			return false;
		}
		if (source == RequestSource.BOOK) {
			// Book requests need the scale spellbook in the named hand. Admin requests pass no
			// hand and skip both this check and the rate limit.
			if (hand == null || !player.method_5998(hand).method_31574(ModItems.SCALE_SPELLBOOK)) {
				reject(player, "message.scalespellbook.no_book");
				return false;
			}
			int now = player.method_5682().method_3780();
			// The tick is recorded before the check, so rejected requests also restart the window.
			// A first request at tick 100, then 102 and 105, is accepted, rejected, rejected.
			Integer previous = lastBookRequestTick.put(player.method_5667(), now);
			if (previous != null && now - previous < ScaleConstants.MIN_REQUEST_INTERVAL_TICKS) {
				reject(player, "message.scalespellbook.rate_limited");
				return false;
			}
		}

		var data = ScalePlayerData.of(player);
		if (percentage == data.scalespellbook$getRecoveryTargetPercentage()) {
			reject(player, "message.scalespellbook.same_scale");
			return false;
		}
		// Only growth beyond the completed size needs room; shrinking skips the collision check.
		if (percentage > data.scalespellbook$getCompletedPercentage()
				&& !GrowthSafety.canFitAtPercentage(player, percentage)) {
			reject(player, "message.scalespellbook.no_room");
			return false;
		}

		transformations.start(player, percentage);
		return true;
	}

	private void reject(class_3222 player, String translationKey) {
		player.method_7353(class_2561.method_43471(translationKey), true);
	}

	private enum RequestSource {
		BOOK,
		ADMIN_COMMAND
	}
}
