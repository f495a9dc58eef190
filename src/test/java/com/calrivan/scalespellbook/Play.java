package com.calrivan.scalespellbook;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrivan.scalespellbook.data.ScalePlayerData;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_1268;
import net.minecraft.class_2540;
import net.minecraft.class_339;

/** Drives the host as a player would, and reads what it shows. */
public final class Play {
    public static final class_1268 MAIN = class_1268.field_5808;
    public static final String BOOK = "scalespellbook:scale_spellbook";

    private Play() {
    }

    public interface Action {
        void run() throws Exception;
    }

    /** What the action printed: messages, feedback, sounds and particles. */
    public static String out(Action action) {
        PrintStream original = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } catch (Exception exception) {
            throw new AssertionError(exception);
        } finally {
            System.setOut(original);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    public static void assertShows(String shown, String... parts) {
        for (String part : parts) assertTrue(shown.contains(part), () -> "expected \"" + part + "\" in:\n" + shown);
    }

    public static ScalePlayerData data(Host host) {
        return ScalePlayerData.of(host.player);
    }

    /** Holds the book in the main hand and uses it. */
    public static void open(Host host) {
        host.hold(BOOK, MAIN);
        host.use(MAIN);
    }

    /** Clicks the middle of the open screen's child with this label. */
    public static void press(Host host, String label) {
        class_339 child = host.client.field_1755.children.stream().filter(widget -> widget.method_25369().getString().equals(label))
                .findFirst().orElseThrow();
        host.click(child.method_46426() + child.method_25368() / 2, child.method_46427() + child.method_25364() / 2);
    }

    public static class_2540 packet(int... varInts) {
        class_2540 buffer = new class_2540();
        for (int value : varInts) buffer.method_10804(value);
        return buffer;
    }

    /** A VarInt longer than five bytes. */
    public static class_2540 overlong() {
        class_2540 buffer = new class_2540();
        for (int index = 0; index < 6; index++) buffer.writeByte(0xFF);
        return buffer;
    }
}
