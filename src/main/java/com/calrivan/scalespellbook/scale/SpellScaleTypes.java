/*
 * Creates eight Pehkui scale types for the spellbook and ties each one to a built-in Pehkui type,
 * so a change to the spell type also scales the built-in type. The static fields are built and
 * registered in declaration order when the class initializes. Calling the empty initialize() does
 * nothing except trigger that initialization.
 */
package com.calrivan.scalespellbook.scale;

import com.calrivan.scalespellbook.ScaleSpellbookMod;

import virtuoel.pehkui.api.ScaleModifier;
import virtuoel.pehkui.api.ScaleModifiers;
import virtuoel.pehkui.api.ScaleRegistries;
import virtuoel.pehkui.api.ScaleType;
import virtuoel.pehkui.api.ScaleTypes;
import virtuoel.pehkui.api.TypedScaleModifier;

public final class SpellScaleTypes {
    /**
     * Each entry pairs a mod id with a built-in type, and that built-in type's default base value
     * modifiers gain this entry's multiplier; for example, BODY feeds Pehkui's base scale.
     */
    public static final ScaleType BODY = register("body", ScaleTypes.BASE);
    public static final ScaleType MOTION = register("motion", ScaleTypes.MOTION);
    public static final ScaleType BOBBING = register("bobbing", ScaleTypes.VIEW_BOBBING);
    public static final ScaleType JUMP = register("jump", ScaleTypes.JUMP_HEIGHT);
    public static final ScaleType REACH = register("reach", ScaleTypes.REACH);
    public static final ScaleType DROPS = register("drops", ScaleTypes.DROPS);
    public static final ScaleType PROJECTILES = register("projectiles", ScaleTypes.PROJECTILES);
    public static final ScaleType EXPLOSIONS = register("explosions", ScaleTypes.EXPLOSIONS);

    private SpellScaleTypes() {
    }

    /**
     * Its body is empty, because by language rules the first call is enough to run the static
     * field initializers and so every registration above.
     */
    public static void initialize() {
    }

    private static ScaleType register(String name, ScaleType target) {
        // The modifier needs the type before it is registered, so it reads it lazily from this holder.
        final ScaleType[] holder = new ScaleType[1];
        // The modifier gets its own id, the name plus "_multiplier", so "body" yields
        // "body_multiplier" beside the type's own "body".
        ScaleModifier modifier = ScaleRegistries.register(ScaleRegistries.SCALE_MODIFIERS, ScaleSpellbookMod.id(name + "_multiplier"), new TypedScaleModifier(() -> holder[0]));
        ScaleType type = ScaleType.Builder.create()
                .addDependentModifier(modifier)
                .addDependentModifier(ScaleModifiers.BASE_MULTIPLIER)
                .addDependentModifier(ScaleModifiers.MOTION_MULTIPLIER)
                .addDependentModifier(ScaleModifiers.WIDTH_MULTIPLIER)
                .addDependentModifier(ScaleModifiers.HEIGHT_MULTIPLIER)
                .addDependentModifier(ScaleModifiers.REACH_MULTIPLIER)
                .affectsDimensions()
                .build();
        // Once registration fills the holder, the modifier's supplier resolves to the registered
        // type.
        holder[0] = ScaleRegistries.register(ScaleRegistries.SCALE_TYPES, ScaleSpellbookMod.id(name), type);
        // The target type now applies this modifier by default, so this spell type's value carries
        // into it.
        target.getDefaultBaseValueModifiers().add(modifier);
        return type;
    }
}
