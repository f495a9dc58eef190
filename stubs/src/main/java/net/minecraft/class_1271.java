// Stand-in for Minecraft 1.20.1's TypedActionResult (intermediary class_1271): an item use's outcome.
package net.minecraft;

public final class class_1271<T> {
    public final T value;
    /**
     * The game keeps an ActionResult here, not two booleans.
     */
    public final boolean accepted;
    public final boolean swingHand;

    private class_1271(T value, boolean accepted, boolean swingHand) {
        this.value = value;
        this.accepted = accepted;
        this.swingHand = swingHand;
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(value, true, swingHand);
    }

    public static <T> class_1271<T> pass(T value) {
        return new class_1271<>(value, false, false);
    }
}
