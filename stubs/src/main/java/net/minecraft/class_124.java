// Stand-in for Minecraft 1.20.1's Formatting (intermediary class_124): the text formats the mod uses.
package net.minecraft;

public enum class_124 {
    field_1080("gray"),
    field_1064("dark_purple"),
    field_1065("gold");

    public final String id;

    class_124(String id) {
        this.id = id;
    }
}
