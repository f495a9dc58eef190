// Stand-in for Minecraft 1.20.1's SoundCategory (intermediary class_3419).
package net.minecraft;

public enum class_3419 {
    field_15248("players");

    public final String id;

    class_3419(String id) {
        this.id = id;
    }
}
