// Stand-in for Minecraft 1.20.1's ServerCommandSource (intermediary class_2168): who runs a command,
// with their permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public class class_2168 {
    private final class_3222 player;
    private final int permissionLevel;

    public class_2168(@Nullable class_3222 player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored; the game also relays feedback to operators when it is true.
        System.out.println("[chat] " + feedback.get().getString());
    }
}
