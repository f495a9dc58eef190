// Stand-in for Minecraft 1.20.1's PlayerEntity (intermediary class_1657): a 0.6 by 1.8 living entity
// that can be a spectator, belong to a team and receive messages.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public boolean spectator;
    public String team;

    protected class_1657(class_1937 world, UUID uuid) {
        super(world, 0.6, 1.8, 1.62);
        this.uuid = uuid;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public boolean method_7256(class_1657 player) {
        return team == null || !team.equals(player.team);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
    }
}
