// Stand-in for Minecraft 1.20.1's MathHelper (intermediary class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15386(float value) {
        int truncated = (int) value;
        return value > truncated ? truncated + 1 : truncated;
    }
}
