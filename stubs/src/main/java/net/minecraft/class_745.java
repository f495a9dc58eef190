// Stand-in for Minecraft 1.20.1's OtherClientPlayerEntity (intermediary class_745): another player
// as the client sees it.
package net.minecraft;

import java.util.UUID;

public class class_745 extends class_1657 {
    public class_745(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    @Override
    public boolean method_5640(double squaredDistance) {
        return super.method_5640(squaredDistance);
    }
}
