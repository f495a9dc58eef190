/*
 * Runs the mod's common setup in a fixed order: scale types, items, server networking, scale
 * lifecycle handling, then commands, and logs once all have returned. id() builds class_2960
 * values in the mod's namespace.
 */
package com.calrivan.scalespellbook;

import com.calrivan.scalespellbook.command.ScaleSpellbookCommands;
import com.calrivan.scalespellbook.item.ModItems;
import com.calrivan.scalespellbook.network.ModNetworking;
import com.calrivan.scalespellbook.scale.ScaleLifecycle;
import com.calrivan.scalespellbook.scale.SpellScaleTypes;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScaleSpellbookMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger(ModMetadata.DISPLAY_NAME);

    /**
     * Pairs MOD_ID with the given path, so id("textures/gui/scale_spellbook.png") yields a value
     * in the scalespellbook namespace, as the spellbook background does.
     */
    public static class_2960 id(String path) {
        return new class_2960(ModMetadata.MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        SpellScaleTypes.initialize();
        ModItems.initialize();
        ModNetworking.initializeServer();
        ScaleLifecycle.initialize();
        ScaleSpellbookCommands.initialize();
        LOGGER.info("{} initialized", ModMetadata.DISPLAY_NAME);
    }
}
