// Stand-in for Minecraft 1.20.1's ParticleTypes (intermediary class_2398): the two the mod spawns,
// named by their fields.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11215 = () -> "particle field_11215";
    public static final class_2394 field_11249 = () -> "particle field_11249";

    private class_2398() {
    }
}
