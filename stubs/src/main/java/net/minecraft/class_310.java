// Stand-in for Minecraft 1.20.1's MinecraftClient (intermediary class_310): the open screen, the
// scaled window size, the camera entity, the options and the client's task queue.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 extends TaskQueue {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_315 options = new class_315();
    public class_634 networkHandler;
    public class_1297 cameraEntity;
    public int width = 427;
    public int height = 240;
    public float tickDelta;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(@Nullable class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public class_1297 method_1560() {
        return cameraEntity;
    }

    public float method_1488() {
        return tickDelta;
    }
}
