/*
 * Registers the single-stack spellbook item in the item registry when the class loads, and adds it
 * to one creative item group's entries.
 */
package com.calrivan.scalespellbook.item;

import com.calrivan.scalespellbook.ScaleSpellbookMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 SCALE_SPELLBOOK = class_2378.method_10230(
            class_7923.field_41178,
            ScaleSpellbookMod.id("scale_spellbook"),
            new ScaleSpellbookItem(new FabricItemSettings().maxCount(1))
    );

    private ModItems() {
    }

    /**
     * Calling this forces the class to load, which runs the SCALE_SPELLBOOK registration before
     * the group listener is added.
     */
    public static void initialize() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(SCALE_SPELLBOOK));
    }
}
