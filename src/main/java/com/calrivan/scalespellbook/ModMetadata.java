package com.calrivan.scalespellbook;

/** Centralized identity for code, runtime assets, and player-facing text. */
public final class ModMetadata {
    /**
     * Also the namespace for every identifier built by ScaleSpellbookMod.id.
     */
    public static final String MOD_ID = "scalespellbook";
    public static final String DISPLAY_NAME = "Scale Spellbook";
    public static final String AUTHOR = "Example Author";

    private ModMetadata() {
    }
}
