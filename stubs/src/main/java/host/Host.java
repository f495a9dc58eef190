// Stand-in for the game's single player session: an integrated server whose worlds have a stone
// floor under the player, the mods loaded from fabric.mod.json, the client, and one player who
// joins. The console and the tests drive the mod through it, firing Fabric's events where the game
// does and running the queued server and client tasks as the game's threads would.
package host;

import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.scale.SpellScaleTypes;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.launch.StubLauncher;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_634;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.util.ScaleUtils;

public final class Host {
    public final MinecraftServer server;
    public final class_3218 overworld;
    public final class_3218 nether;
    public final class_1937 clientWorld = new class_1937("overworld", true);
    public final class_310 client = class_310.method_1551();
    public class_3222 player;
    public int permissionLevel = 4;
    private final UUID profile = UUID.randomUUID();
    private final List<class_2338> placed = new ArrayList<>();
    private class_3244 connection;

    public Host() {
        try {
            StubLauncher.startMods();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("A mod failed to start", exception);
        }
        server = new MinecraftServer();
        overworld = world("overworld");
        nether = world("the_nether");
        client.width = 427;
        client.height = 240;
        client.method_1507(null);
        join(new class_3222(overworld, profile));
    }

    private class_3218 world(String name) {
        class_3218 world = new class_3218(server, name);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) world.blocks.add(new class_2338(x, -1, z));
        }
        server.worlds.add(world);
        return world;
    }

    /** Runs the queued server and client tasks until none is left. */
    public void runTasks() {
        while (server.runTasks() | client.runTasks()) {
            Thread.onSpinWait();
        }
    }

    /** Runs a chat command, without its slash, as the player; returns the command's result. */
    public int command(String line) throws CommandSyntaxException {
        try {
            return server.commands.execute(line, new class_2168(player, permissionLevel));
        } finally {
            runTasks();
        }
    }

    public String creative() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        // Lists only what the registered listeners add, while the game's tab also shows its own
        // items.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
        return entries.items.stream().map(item -> id(item).toString()).collect(Collectors.joining(", ", "Tools: ", ""));
    }

    public void hold(String id, class_1268 hand) {
        class_1792 item = class_7923.field_41178.entries().get(new class_2960(id));
        if (item == null && !id.equals("air")) throw new IllegalArgumentException("Unknown item: " + id);
        player.setStackInHand(hand, item == null ? class_1799.EMPTY : new class_1799(item, 1));
    }

    /** The main hand item's name, glint and tooltip lines. */
    public String tooltip() {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        if (stack.item == null) return "holding nothing";
        class_2960 id = id(stack.item);
        StringBuilder shown = new StringBuilder(class_2561.method_43471("item." + id.namespace() + "." + id.path()).getString());
        if (stack.item.method_7886(stack)) shown.append(" (glint)");
        List<class_2561> lines = new ArrayList<>();
        stack.item.method_7851(stack, clientWorld, lines, () -> false);
        for (class_2561 line : lines) {
            shown.append("\n  ").append(line.getString());
            if (line instanceof class_5250 text && !text.formatting.isEmpty()) {
                shown.append(text.formatting.stream().map(format -> format.id).collect(Collectors.joining(", ", " [", "]")));
            }
        }
        return shown.toString();
    }

    /** Uses the held item as a right click does: on the client, then on the server. */
    public void use(class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.item == null) return;
        // The server player is passed to the client-side call too, where the game passes its
        // separate client player.
        stack.item.method_7836(clientWorld, player, hand);
        stack.item.method_7836(player.method_51469(), player, hand);
        runTasks();
    }

    /** The open screen: the texts it draws, the textures, and each child. */
    public String screen() {
        class_437 screen = client.field_1755;
        if (screen == null) return "no screen open";
        class_332 context = new class_332();
        screen.method_25394(context, -1, -1, 0.0F);
        StringBuilder shown = new StringBuilder("screen: " + screen.title.getString());
        context.texts.forEach(text -> shown.append("\n  text ").append(text));
        context.textures.forEach(texture -> shown.append("\n  texture ").append(texture));
        for (class_339 child : screen.children) {
            shown.append(String.format("%n  %s \"%s\" at %d,%d size %dx%d%s", child instanceof class_357 ? "slider" : "button",
                    child.method_25369().getString(), child.method_46426(), child.method_46427(), child.method_25368(), child.method_25364(),
                    child.field_22763 ? "" : " (inactive)"));
            if (child.tooltip() != null) shown.append(" tooltip \"").append(child.tooltip().text().getString()).append('"');
        }
        return shown.toString();
    }

    public void click(int x, int y) {
        if (client.field_1755 == null) throw new IllegalStateException("no screen open");
        client.field_1755.mouseClicked(x, y);
        runTasks();
    }

    public void resize(int width, int height) {
        client.width = width;
        client.height = height;
        if (client.field_1755 != null) client.field_1755.init(client, width, height);
    }

    public void tick(int count) {
        for (int tick = 0; tick < count; tick++) {
            server.tick();
            runTasks();
        }
    }

    public String status() {
        ScalePlayerData data = ScalePlayerData.of(player);
        class_238 box = player.method_5829();
        return String.format("completed %d%%, recovery target %d%%, body %.3f, base %.3f, motion %.3f, reach %.3f, box %.3f x %.3f, "
                        + "clouds %s, renders at 200 blocks: %s", data.scalespellbook$getCompletedPercentage(),
                data.scalespellbook$getRecoveryTargetPercentage(), SpellScaleTypes.BODY.getScaleData(player).getScale(),
                ScaleTypes.BASE.getScaleData(player).getScale(), ScaleUtils.getMotionScale(player), ScaleTypes.REACH.getScaleData(player).getScale(),
                box.field_1320 - box.field_1323, box.field_1325 - box.field_1322, client.options.method_1632().id,
                player.method_5640(200.0 * 200.0) ? "yes" : "no");
    }

    public void block(int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        player.world.blocks.add(pos);
        placed.add(pos);
    }

    public void clear() {
        server.worlds.forEach(world -> world.blocks.removeAll(placed));
        placed.clear();
    }

    /** Leaves, saves the player to NBT, loads a new player object from it and joins; returns the NBT. */
    public class_2487 rejoin() {
        class_3222 old = player;
        leave();
        class_2487 nbt = old.writeNbt(new class_2487());
        class_3222 next = new class_3222(old.method_51469(), profile);
        next.readNbt(nbt);
        join(next);
        return nbt;
    }

    /** As the game respawns a player: a new player object copied from the old one. */
    public void respawn() {
        class_3222 old = player;
        class_3222 next = new class_3222(overworld, profile);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, next, false);
        remove(old);
        place(next);
        connection.field_14140 = next;
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, next, false);
        runTasks();
    }

    /** Moves the player to the other dimension; returns its name. */
    public String travel() {
        class_3218 origin = player.method_51469();
        class_3218 destination = origin == overworld ? nether : overworld;
        origin.entities.remove(player);
        player.world = destination;
        destination.entities.add(player);
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(player, origin, destination);
        runTasks();
        return destination.name;
    }

    public void stop() {
        // Fires only SERVER_STOPPING, whereas the game's shutdown also disconnects each player,
        // which fires DISCONNECT.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        runTasks();
    }

    /** The player leaves; its connection closes. */
    public void leave() {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, server);
        remove(player);
        client.method_1507(null);
        client.networkHandler = null;
    }

    /** A player joins: it is placed at the spawn and connected, and JOIN fires. */
    public void join(class_3222 next) {
        place(next);
        connection = new class_3244(next);
        client.networkHandler = new class_634(connection);
        // Passes null as the sender, where Fabric API gives JOIN listeners a PacketSender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, null, server);
        runTasks();
    }

    private void place(class_3222 next) {
        next.x = 0.5;
        next.y = 0.0;
        next.z = 0.5;
        next.world.entities.add(next);
        server.method_3760().players.add(next);
        client.cameraEntity = next;
        player = next;
    }

    private void remove(class_3222 old) {
        old.removed = true;
        old.world.entities.remove(old);
        server.method_3760().players.remove(old);
    }

    private static class_2960 id(class_1792 item) {
        return class_7923.field_41178.entries().entrySet().stream().filter(entry -> entry.getValue() == item).map(Map.Entry::getKey)
                .findFirst().orElseThrow();
    }
}
