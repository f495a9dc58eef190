/*
 * Places entities straight ahead of the caster and checks which one EntityTargeting picks, how
 * multipart entities resolve, which targets canTarget refuses, and the tick, dimension and session
 * window of a TargetSelection.
 */
package com.calrivan.scalespellbook.scale;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** The targeting helpers kept from another version; the caster stands at z 0.5 looking along +z. */
class TargetingTest {
    private final Host host = new Host();

    /**
     * Puts the entity at x 0.5, in line with the caster, adds it to its world's list and returns
     * it with its own type for chaining.
     */
    private <T extends class_1297> T at(T entity, double z) {
        entity.x = 0.5;
        entity.z = z;
        entity.world.entities.add(entity);
        return entity;
    }

    private class_1308 mob(double z) {
        return at(new class_1308(host.overworld, 0.6, 1.95), z);
    }

    @Test
    void selectPicksTheNearestHitThatNoBlockHides() {
        class_1308 far = mob(6.5);
        class_1308 near = mob(3.5);
        assertSame(near, EntityTargeting.select(host.player));
        near.alive = false;
        // A dead nearer mob is skipped in favour of the far one at 6.5.
        assertSame(far, EntityTargeting.select(host.player));
        host.block(0, 1, 5);
        // A block at z 5, between the caster and the far mob, hides it and leaves nothing to
        // select.
        assertNull(EntityTargeting.select(host.player));
    }

    @Test
    void partsResolveToTheirOwner() {
        class_1510 dragon = new class_1510(host.overworld);
        class_1508 part = at(new class_1508(dragon, 1.0, 2.0), 3.5);
        assertSame(dragon, EntityTargeting.livingTarget(part));
        assertNull(EntityTargeting.livingTarget(null));
        dragon.z = 10.5;
        // The dragon itself is at 10.5, yet select reaches it through its part at 3.5.
        assertSame(dragon, EntityTargeting.select(host.player));
    }

    @Test
    void canTargetRefusesTheCasterSpectatorsOtherWorldsAndPlayersWithoutPvp() {
        class_3222 other = at(new class_3222(host.overworld, UUID.randomUUID()), 3.5);
        assertTrue(EntityTargeting.canTarget(host.player, other));
        assertFalse(EntityTargeting.canTarget(host.player, host.player));
        other.spectator = true;
        assertFalse(EntityTargeting.canTarget(host.player, other));
        other.spectator = false;
        other.team = host.player.team = "red";
        // Sharing the team "red" refuses the target.
        assertFalse(EntityTargeting.canTarget(host.player, other));
        other.team = null;
        host.server.pvp = false;
        assertFalse(EntityTargeting.canTarget(host.player, other));
        class_1308 mob = mob(3.5);
        // With PvP off, a non-player mob can still be targeted.
        assertTrue(EntityTargeting.canTarget(host.player, mob));
        host.block(0, 1, 2);
        assertFalse(EntityTargeting.canTarget(host.player, mob));
        host.clear();
        mob.world = host.nether;
        // In another world the mob is refused.
        assertFalse(EntityTargeting.canTarget(host.player, mob));
        // A mob 9 blocks ahead is out of range.
        assertFalse(EntityTargeting.canTarget(host.player, mob(9.5)));
    }

    @Test
    void aSelectionIsValidForItsSessionDimensionAndTicks() {
        TargetSelection selection = new TargetSelection(null, "overworld", 100, 3);
        assertTrue(selection.isValid(100, "overworld", 3));
        // The window is inclusive, from start 100 through 100 + TARGET_SELECTION_TICKS, and a null
        // UUID is accepted.
        assertTrue(selection.isValid(100 + ScaleConstants.TARGET_SELECTION_TICKS, "overworld", 3));
        assertFalse(selection.isValid(101 + ScaleConstants.TARGET_SELECTION_TICKS, "overworld", 3));
        // Before the start tick, in another dimension or in another session, the selection is
        // invalid.
        assertFalse(selection.isValid(99, "overworld", 3));
        assertFalse(selection.isValid(100, "the_nether", 3));
        assertFalse(selection.isValid(100, "overworld", 4));
    }
}
