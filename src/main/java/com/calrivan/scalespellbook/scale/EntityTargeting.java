/*
 * Picks which living entity a casting player may act on. select walks a segment of length
 * OTHER_CAST_RANGE from the caster's eye, keeps the candidate whose hit point is nearest, and
 * accepts only targets that pass canTarget and have an unblocked block ray. livingTarget turns any
 * candidate into a class_1309 or null, and select uses it for both filtering and resolving.
 */
package com.calrivan.scalespellbook.scale;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3959;

import org.jetbrains.annotations.Nullable;

public final class EntityTargeting {
    private EntityTargeting() {
    }

    @Nullable
    public static class_1309 livingTarget(@Nullable class_1297 entity) {
        // A class_1508 candidate resolves to the class_1309 held in its field_7007, so hitting it
        // counts as hitting that entity.
        if (entity instanceof class_1508 part) return part.field_7007;
        return entity instanceof class_1309 living ? living : null;
    }

    @Nullable
    public static class_1309 select(class_3222 caster) {
        class_243 start = caster.method_33571();
        class_243 end = start.method_1019(caster.method_5828(1.0F).method_1021(ScaleConstants.OTHER_CAST_RANGE));
        // Starts at the squared segment length, so only hits no farther than the end can win.
        // Distances stay squared throughout, so no square roots are needed.
        double bestDistance = start.method_1025(end);
        class_1309 best = null;
        // The search box spans start to end, grown by 1.0 on every side, and the filter drops
        // anything livingTarget maps to null.
        for (class_1297 candidate : caster.method_37908().method_8333(caster, new class_238(start, end).method_1014(1.0D),
                entity -> livingTarget(entity) != null)) {
            class_1309 target = livingTarget(candidate);
            if (!canTarget(caster, target)) continue;
            class_238 box = candidate.method_5829();
            // If the ray begins inside the box, the hit point is start itself, at distance zero.
            // Otherwise it is the box's clip point on the segment, or null when the segment
            // misses.
            class_243 point = box.method_1006(start) ? start : box.method_992(start, end).orElse(null);
            // A tie with the current best passes this check, so a later candidate at equal
            // distance replaces the earlier one.
            if (point == null || start.method_1025(point) > bestDistance || !clearRay(caster, start, point)) continue;
            bestDistance = start.method_1025(point);
            best = target;
        }
        return best;
    }

    public static boolean canTarget(class_3222 caster, @Nullable class_1309 target) {
        if (target == null || target == caster || !target.method_5805() || target.method_31481()
                || target.method_7325() || target.method_37908() != caster.method_37908()) return false;
        // A player target also needs method_3852 on the server and caster.method_7256(player) to
        // both be true.
        if (target instanceof class_3222 player && (!caster.method_5682().method_3852() || !caster.method_7256(player))) return false;
        class_243 eye = caster.method_33571();
        class_238 box = target.method_5829();
        // Clamps each eye coordinate into the box's range to get the box point closest to the eye.
        // For example, eye x 5 with box x from 1 to 3 gives 3, and an eye inside the box gives the
        // eye itself.
        class_243 nearest = new class_243(Math.max(box.field_1323, Math.min(box.field_1320, eye.field_1352)),
                Math.max(box.field_1322, Math.min(box.field_1325, eye.field_1351)),
                Math.max(box.field_1321, Math.min(box.field_1324, eye.field_1350)));
        // Squared distance against squared range: the target is in range when any part of its box
        // lies within OTHER_CAST_RANGE.
        if (eye.method_1025(nearest) > ScaleConstants.OTHER_CAST_RANGE * ScaleConstants.OTHER_CAST_RANGE) return false;
        // A clear ray to the nearest point, or failing that to the point from method_1005, is
        // enough.
        return clearRay(caster, eye, nearest) || clearRay(caster, eye, box.method_1005());
    }

    /**
     * True only when the block ray cast between the two points yields type field_1333.
     */
    private static boolean clearRay(class_3222 caster, class_243 start, class_243 end) {
        return caster.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, caster)).method_17783() == class_239.class_240.field_1333;
    }
}
