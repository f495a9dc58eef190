// Stand-in for Minecraft 1.20.1's SoundEvents (intermediary class_3417): the two the mod plays,
// named by their fields.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15119 = new class_3414(new class_2960("sound_field_15119"));
    public static final class_3414 field_26980 = new class_3414(new class_2960("sound_field_26980"));

    private class_3417() {
    }
}
