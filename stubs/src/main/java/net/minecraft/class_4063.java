// Stand-in for Minecraft 1.20.1's CloudRenderMode (intermediary class_4063).
package net.minecraft;

public enum class_4063 {
    field_18162("off"),
    field_18163("fast"),
    field_18164("fancy");

    public final String id;

    class_4063(String id) {
        this.id = id;
    }
}
