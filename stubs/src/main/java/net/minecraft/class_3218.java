// Stand-in for Minecraft 1.20.1's ServerWorld (intermediary class_3218).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, String name) {
        super(name, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    /** Returns the number of players the particles are shown to. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        System.out.printf("[particles] %s x%d at %.2f %.2f %.2f%n", particle.asString(), count, x, y, z);
        return (int) entities.stream().filter(entity -> entity instanceof class_3222).count();
    }
}
