// Stand-in for the game's RenderSystem: keeps the render state the GUI code switches on.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static boolean blend;
    public static boolean depthTest;
    public static String blendFunction;

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void defaultBlendFunc() {
        blendFunction = "SRC_ALPHA, ONE_MINUS_SRC_ALPHA";
    }

    public static void enableDepthTest() {
        depthTest = true;
    }
}
