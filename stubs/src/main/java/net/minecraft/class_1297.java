// Stand-in for Minecraft 1.20.1's Entity (intermediary class_1297): position, UUID, world and state
// flags. Its bounding box is its base size times Pehkui's WIDTH and HEIGHT scales, as Pehkui's hooks
// make it in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;

public abstract class class_1297 {
    /** Pehkui's scale data, which Pehkui keeps on every entity. */
    public final Map<ScaleType, ScaleData> scaleData = new LinkedHashMap<>();
    public boolean field_5960;
    public class_1937 world;
    public UUID uuid = UUID.randomUUID();
    public double x;
    public double y;
    public double z;
    public class_243 rotation = new class_243(0.0, 0.0, 1.0);
    public boolean alive = true;
    public boolean removed;
    public boolean collidable;
    private final double width;
    private final double height;
    private final double eyeHeight;

    protected class_1297(class_1937 world, double width, double height, double eyeHeight) {
        this.world = world;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public UUID method_5667() {
        return uuid;
    }

    public MinecraftServer method_5682() {
        return world.getServer();
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_238 method_5829() {
        double scaledWidth = width * ScaleTypes.WIDTH.getScaleData(this).getScale();
        double scaledHeight = height * ScaleTypes.HEIGHT.getScaleData(this).getScale();
        return new class_238(x - scaledWidth / 2.0, y, z - scaledWidth / 2.0, x + scaledWidth / 2.0, y + scaledHeight, z + scaledWidth / 2.0);
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        class_238 box = method_5829();
        return y + (box.field_1325 - box.field_1322) * heightScale;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight * ScaleTypes.HEIGHT.getScaleData(this).getScale(), z);
    }

    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored and the stored vector is returned; the game builds it from pitch
        // and yaw interpolated by tickDelta.
        return rotation;
    }

    public boolean method_5805() {
        return alive && !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean method_30948() {
        return collidable;
    }

    public boolean method_7325() {
        return false;
    }

    public void method_5784(class_1313 type, class_243 movement) {
        // Adds the full vector, ignoring type and blocks; the game's move clips it against
        // collisions first.
        x += movement.field_1352;
        y += movement.field_1351;
        z += movement.field_1350;
    }

    public boolean method_5640(double squaredDistance) {
        double side = method_5829().averageSideLength();
        // The game also multiplies by the entity render-distance multiplier; here the range is
        // always 64 average sides.
        double range = (Double.isNaN(side) ? 1.0 : side) * 64.0;
        return squaredDistance < range * range;
    }

    protected abstract void method_5652(class_2487 nbt);

    protected abstract void method_5749(class_2487 nbt);

    public class_2487 writeNbt(class_2487 nbt) {
        method_5652(nbt);
        return nbt;
    }

    public void readNbt(class_2487 nbt) {
        method_5749(nbt);
    }
}
