/*
 * Builds saved tags by hand, loads them into a player and another living entity, and reads back
 * the completed percentage, the recovery target and the pending legacy target. read takes the
 * legacy target twice, so a trailing 0 shows that taking it clears it. The last test loads a
 * version-1 tag into a player before it joins and expects the join to reset matching
 * non-persistent Pehkui scales once.
 */
package com.calrivan.scalespellbook.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calrivan.scalespellbook.scale.StoredScaleState;

import host.Host;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

/** Reading the saved scale data back, and the one-time legacy migration. */
class SavedDataTest {
    private final Host host = new Host();

    /**
     * A null argument leaves that key out, which is how missing values are tested.
     */
    private static class_2487 saved(Integer version, Integer completed, Integer target) {
        class_2487 tag = new class_2487();
        if (version != null) tag.method_10569("Version", version);
        if (completed != null) tag.method_10569("CompletedPercentage", completed);
        if (target != null) tag.method_10569("RecoveryTargetPercentage", target);
        class_2487 nbt = new class_2487();
        nbt.method_10566("ScaleSpellbook", tag);
        return nbt;
    }

    private static String read(class_1309 entity, class_2487 nbt) {
        entity.readNbt(nbt);
        ScalePlayerData data = (ScalePlayerData) entity;
        return data.scalespellbook$getCompletedPercentage() + "/" + data.scalespellbook$getRecoveryTargetPercentage() + "/"
                + data.scalespellbook$takeLegacyTarget() + "/" + data.scalespellbook$takeLegacyTarget();
    }

    @Test
    void decodeFillsMissingValuesAndClamps() {
        assertEquals(StoredScaleState.defaults(), StoredScaleState.decode(null, null, null));
        // Version 0 is raised to 2, and the missing target copies the completed 40.
        assertEquals(new StoredScaleState(2, 40, 40), StoredScaleState.decode(0, 40, null));
        // Version 7 is kept, while -5 rises to 1 and 999 drops to 250.
        assertEquals(new StoredScaleState(7, 1, 250), StoredScaleState.decode(7, -5, 999));
    }

    @Test
    void playersAndOtherLivingEntitiesReadTheirTag() {
        for (class_1309 entity : new class_1309[] {host.player, new class_1308(host.overworld, 0.6, 1.95)}) {
            assertEquals("60/70/0/0", read(entity, saved(2, 60, 70)));
            assertEquals("100/100/0/0", read(entity, new class_2487()));
            // 0 and 400 are clamped to 1 and 250.
            assertEquals("1/250/0/0", read(entity, saved(2, 0, 400)));
            assertEquals("30/30/0/0", read(entity, saved(2, 30, null)));
            // A version-1 tag records its target of 45 as the legacy target, which can be taken
            // once.
            assertEquals("20/45/45/0", read(entity, saved(1, 20, 45)));
            // With no version the tag counts as legacy: the target is 80 and completed defaults to
            // 100.
            assertEquals("100/80/80/0", read(entity, saved(null, null, 80)));
            entity.readNbt(saved(1, 20, 45));
            // Reading a version-2 tag after an untaken version-1 one clears the pending legacy
            // target.
            assertEquals("20/45/0/0", read(entity, saved(2, 20, 45)));
        }
    }

    @Test
    void aLivingEntityWritesItsTag() {
        class_1308 mob = new class_1308(host.overworld, 0.6, 1.95);
        ((ScalePlayerData) mob).scalespellbook$setCompletedPercentage(300);
        // The completed 300 comes out clamped to 250, and the unset target is written as 100.
        assertEquals("{ScaleSpellbook:{Version:2,CompletedPercentage:250,RecoveryTargetPercentage:100}}", mob.writeNbt(new class_2487()).toString());
    }

    @Test
    void aLegacyTargetMigratesMatchingPehkuiValuesOnceOnJoin() {
        host.leave();
        class_3222 player = new class_3222(host.overworld, host.player.method_5667());
        player.readNbt(saved(1, 25, 25));
        ScaleData base = legacy(player, ScaleTypes.BASE, false, 0.25F);
        ScaleData motion = legacy(player, ScaleTypes.MOTION, false, 2.0F);
        ScaleData persistent = legacy(player, ScaleTypes.JUMP_HEIGHT, null, 0.5F);
        ScaleData other = legacy(player, ScaleTypes.DROPS, false, 3.0F);
        host.join(player);
        // After joining, the non-persistent BASE and MOTION scales are reset, while JUMP_HEIGHT
        // with null persistence and DROPS keep their values.
        assertEquals(1.0F, base.getTargetScale());
        assertEquals(1.0F, motion.getTargetScale());
        assertEquals(0.5F, persistent.getTargetScale());
        assertEquals(3.0F, other.getTargetScale());
        assertEquals(0, ScalePlayerData.of(player).scalespellbook$takeLegacyTarget());
    }

    private static ScaleData legacy(class_3222 player, virtuoel.pehkui.api.ScaleType type, Boolean persistence, float scale) {
        ScaleData data = type.getScaleData(player);
        data.setPersistence(persistence);
        data.setScale(scale);
        return data;
    }
}
