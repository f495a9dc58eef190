/*
 * Declares the three packet channel ids and the server side of the spellbook packets. Incoming
 * cast packets are parsed into a percentage and a hand, then handed to ScaleService on the server
 * thread. Outgoing packets carry the player's completed percentage, plus the hand when opening the
 * screen.
 */
package com.calrivan.scalespellbook.network;

import com.calrivan.scalespellbook.ScaleSpellbookMod;
import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.scale.ScaleService;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ModNetworking {
	public static final class_2960 OPEN_SCREEN = ScaleSpellbookMod.id("open_screen");
	public static final class_2960 CAST_SCALE = ScaleSpellbookMod.id("cast_scale");
	public static final class_2960 SCALE_STATE = ScaleSpellbookMod.id("scale_state");

	private ModNetworking() {
	}

	public static void initializeServer() {
		// Fabric runs this receiver off the server thread, so only parsing happens here.
		ServerPlayNetworking.registerGlobalReceiver(CAST_SCALE, (server, player, handler, buffer, responseSender) -> {
			final int percentage;
			final class_1268 hand;

			try {
				percentage = buffer.method_10816();
				hand = buffer.method_10818(class_1268.class);

				// Leftover bytes mean the packet does not match this layout, so it is dropped.
				if (buffer.isReadable()) {
					return;
				}
			} catch (RuntimeException malformedPacket) {
				return;
			}

			// The percentage range, the held item and the rate limit are checked later, in
			// requestBookCast.
			server.execute(() -> ScaleService.INSTANCE.requestBookCast(player, percentage, hand));
		});
	}

	public static void sendOpenScreen(class_3222 player, class_1268 hand) {
		var buffer = PacketByteBufs.create();
		buffer.method_10804(ScalePlayerData.of(player).scalespellbook$getCompletedPercentage());
		buffer.method_10817(hand);
		ServerPlayNetworking.send(player, OPEN_SCREEN, buffer);
	}

	public static void sendScaleState(class_3222 player) {
		var buffer = PacketByteBufs.create();
		buffer.method_10804(ScalePlayerData.of(player).scalespellbook$getCompletedPercentage());
		ServerPlayNetworking.send(player, SCALE_STATE, buffer);
	}
}
