// Stand-in for Minecraft 1.20.1's World (intermediary class_1937): solid unit blocks and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class class_1937 {
    public final boolean field_9236;
    public final String name;
    public final Set<class_2338> blocks = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(String name, boolean isClient) {
        this.name = name;
        this.field_9236 = isClient;
    }

    /**
     * Always null here; in the game a server world returns its server.
     */
    public MinecraftServer getServer() {
        return null;
    }

    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        // The game also returns matching ender dragon parts; here only entries of the list are
        // checked.
        return entities.stream().filter(entity -> entity != except && entity.method_5829().method_994(box) && predicate.test(entity)).toList();
    }

    /** MISS unless the segment passes through a solid block. */
    public class_239 method_17742(class_3959 context) {
        for (class_2338 pos : blocks) {
            class_238 block = blockBox(pos);
            if (block.method_1006(context.start) || block.method_992(context.start, context.end).isPresent()) {
                return new class_239(class_239.class_240.field_1332);
            }
        }
        return new class_239(class_239.class_240.field_1333);
    }

    /** False when a solid block intersects the box. */
    public boolean method_8587(@Nullable class_1297 entity, class_238 box) {
        return blocks.stream().noneMatch(pos -> blockBox(pos).method_994(box));
    }

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("[sound] %s at %d %d %d, %s, volume %.2f, pitch %.2f%n", sound.id(), pos.x(), pos.y(), pos.z(), category.id, volume, pitch);
    }

    private static class_238 blockBox(class_2338 pos) {
        return new class_238(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
    }
}
