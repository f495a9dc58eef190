/*
 * Client setup that raises Pehkui's minimum camera depth once at startup and listens for two
 * server packets. OPEN_SCREEN shows a ScaleSpellbookScreen for a percentage and a class_1268, and
 * SCALE_STATE pushes a new current percentage into an already open screen. cast() sends the chosen
 * percentage and hand on CAST_SCALE. lastPage carries the page choice from one screen instance to
 * the next.
 */
package com.calrivan.scalespellbook.client;

import com.calrivan.scalespellbook.ScaleSpellbookMod;
import com.calrivan.scalespellbook.client.gui.ScaleSpellbookScreen;
import com.calrivan.scalespellbook.network.ModNetworking;
import com.calrivan.scalespellbook.scale.CameraDepthMath;
import com.calrivan.scalespellbook.scale.ScaleMath;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_2540;
import net.minecraft.class_310;

import virtuoel.pehkui.api.PehkuiConfig;

@Environment(EnvType.CLIENT)
public final class ScaleSpellbookClient implements ClientModInitializer {
    /**
     * Lets a reopened book show the page last switched to. It starts at SHRINK and changes only
     * through rememberPage.
     */
    private static ScaleSpellbookScreen.Page lastPage = ScaleSpellbookScreen.Page.SHRINK;

    @Override
    public void onInitializeClient() {
        stabilizeCameraDepth();
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.OPEN_SCREEN, (client, handler, buffer, responseSender) -> {
            final int percentage;
            final class_1268 hand;
            try {
                percentage = buffer.method_10816();
                hand = buffer.method_10818(class_1268.class);
                // A packet is dropped unless its percentage passes ScaleMath.isValidPercentage and
                // no bytes remain after the expected fields, so trailing data counts as malformed.
                if (!ScaleMath.isValidPercentage(percentage) || buffer.isReadable()) return;
            } catch (RuntimeException malformedPacket) {
                return;
            }
            // Both values are read before deferring, so the buffer is not touched inside
            // client.execute, where the screen is actually opened.
            client.execute(() -> client.method_1507(new ScaleSpellbookScreen(percentage, hand, lastPage)));
        });
        ClientPlayNetworking.registerGlobalReceiver(ModNetworking.SCALE_STATE, (client, handler, buffer, responseSender) -> {
            final int percentage;
            try {
                percentage = buffer.method_10816();
                if (!ScaleMath.isValidPercentage(percentage) || buffer.isReadable()) return;
            } catch (RuntimeException malformedPacket) {
                return;
            }
            client.execute(() -> {
                // Only an open spellbook screen is updated; if another screen or none is showing,
                // the percentage is discarded.
                if (client.field_1755 instanceof ScaleSpellbookScreen screen) screen.updateCurrentPercentage(percentage);
            });
        });
    }

    private static void stabilizeCameraDepth() {
        // Raises Pehkui's minimum camera depth when needed so nearby ground does not clip while shrunk.
        Supplier<Double> depthEntry = PehkuiConfig.CLIENT.minimumCameraDepth;
        double configuredMinimum = depthEntry.get();
        double stabilizedMinimum = CameraDepthMath.stabilizedMinimum(configuredMinimum);
        if (Double.compare(configuredMinimum, stabilizedMinimum) == 0) return;

        // The config entry can be written only if it also implements Consumer; otherwise the
        // configured value stays and a warning is logged.
        if (depthEntry instanceof Consumer<?> setter) {
            @SuppressWarnings("unchecked")
            Consumer<Double> update = (Consumer<Double>) setter;
            update.accept(stabilizedMinimum);
            ScaleSpellbookMod.LOGGER.info("Adjusted Pehkui minimum camera depth from {} to {} to prevent tiny-player ground clipping", configuredMinimum, stabilizedMinimum);
        } else {
            ScaleSpellbookMod.LOGGER.warn("Could not adjust Pehkui minimum camera depth; nearby ground may clip when shrunk");
        }
    }

    /**
     * Writes the percentage and then the hand, sends them on CAST_SCALE and immediately calls
     * method_1507(null) without waiting for a reply; the percentage is not range-checked on this
     * side.
     */
    public static void cast(int percentage, class_1268 hand) {
        class_2540 buffer = PacketByteBufs.create();
        buffer.method_10804(percentage);
        buffer.method_10817(hand);
        ClientPlayNetworking.send(ModNetworking.CAST_SCALE, buffer);
        class_310.method_1551().method_1507(null);
    }

    public static void rememberPage(ScaleSpellbookScreen.Page page) {
        lastPage = page;
    }
}
