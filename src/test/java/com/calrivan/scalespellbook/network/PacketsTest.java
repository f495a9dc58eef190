/*
 * Sends hand-built VarInt packets through the Fabric networking channels and runs the queued
 * handlers. Bad packets are expected to be dropped silently, with nothing printed and no state
 * changed, while one well-formed packet per channel takes effect.
 */
package com.calrivan.scalespellbook.network;

import static com.calrivan.scalespellbook.Play.MAIN;
import static com.calrivan.scalespellbook.Play.packet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrivan.scalespellbook.Play;
import com.calrivan.scalespellbook.scale.ScaleService;

import host.Host;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

/** Malformed and over-long packets are dropped on both sides. */
class PacketsTest {
    private final Host host = new Host();

    private String cast(class_2540 packet) {
        return Play.out(() -> {
            ClientPlayNetworking.send(ModNetworking.CAST_SCALE, packet);
            host.runTasks();
        });
    }

    private void toClient(class_2540 packet, net.minecraft.class_2960 channel) {
        ServerPlayNetworking.send(host.player, channel, packet);
        host.runTasks();
    }

    @Test
    void theServerDropsMalformedCastRequests() {
        host.hold(Play.BOOK, MAIN);
        // Refused: a missing hand, a trailing extra value, hand ordinal 7 and a VarInt longer than
        // five bytes.
        for (class_2540 packet : new class_2540[] {packet(50), packet(50, 0, 0), packet(50, 7), Play.overlong()}) {
            assertEquals("", cast(packet));
            assertFalse(ScaleService.INSTANCE.transformations().isActive(host.player));
        }
        // Percentage 50 with the main hand's ordinal starts a transformation.
        cast(packet(50, MAIN.ordinal()));
        assertTrue(ScaleService.INSTANCE.transformations().isActive(host.player));
    }

    @Test
    void theClientDropsMalformedOpenAndStatePackets() {
        // Refused: percentages 0 and 251, a second value of 2, a missing or extra value, and an
        // overlong VarInt.
        for (class_2540 packet : new class_2540[] {packet(50), packet(50, 0, 0), packet(0, 0), packet(251, 0), packet(50, 2), Play.overlong()}) {
            toClient(packet, ModNetworking.OPEN_SCREEN);
            assertNull(host.client.field_1755);
        }
        // Opens the screen at 50% so the state packets have something to update.
        toClient(packet(50, 0), ModNetworking.OPEN_SCREEN);
        for (class_2540 packet : new class_2540[] {packet(0), packet(251), packet(60, 0), Play.overlong()}) {
            toClient(packet, ModNetworking.SCALE_STATE);
        }
        // None of the bad state packets changed the shown 50%.
        assertTrue(host.screen().contains("Current: 50%"));
        toClient(packet(60), ModNetworking.SCALE_STATE);
        assertTrue(host.screen().contains("Current: 60%"));
    }
}
