// Stand-in for Minecraft 1.20.1's MinecraftServer: counts ticks, keeps its worlds, players and
// commands, and ticks every entity's scale data before END_SERVER_TICK, as the game does.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.TaskQueue;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

import virtuoel.pehkui.api.ScaleData;

public class MinecraftServer extends TaskQueue {
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    public final List<class_3218> worlds = new ArrayList<>();
    public boolean pvp = true;
    private final class_3324 playerManager = new class_3324();
    private int ticks;

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(commands, new class_7157(), class_2170.class_5364.INTEGRATED);
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public boolean method_3852() {
        return pvp;
    }

    /**
     * Only the tick count and each entity's scale data advance here; the game's tick also runs its
     * worlds and entities and fires START_SERVER_TICK first.
     */
    public void tick() {
        ticks++;
        for (class_3218 world : worlds) {
            for (class_1297 entity : world.entities) entity.scaleData.values().forEach(ScaleData::tick);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
