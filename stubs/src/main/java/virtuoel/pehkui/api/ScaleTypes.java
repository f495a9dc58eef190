// Stand-in for Pehkui's ScaleTypes: the built-in scale types; each but BASE multiplies by BASE.
package virtuoel.pehkui.api;

import net.minecraft.class_2960;

/**
 * Only these ten types are registered in this stub, while Pehkui also defines others, such as eye
 * height and step height.
 */
public final class ScaleTypes {
    public static final ScaleType BASE = register("base", ScaleType.Builder.create().affectsDimensions());
    public static final ScaleType WIDTH = register("width", dependent().affectsDimensions());
    public static final ScaleType HEIGHT = register("height", dependent().affectsDimensions());
    public static final ScaleType MOTION = register("motion", dependent());
    public static final ScaleType VIEW_BOBBING = register("view_bobbing", dependent());
    public static final ScaleType JUMP_HEIGHT = register("jump_height", dependent());
    public static final ScaleType REACH = register("reach", dependent());
    public static final ScaleType DROPS = register("drops", dependent());
    public static final ScaleType PROJECTILES = register("projectiles", dependent());
    public static final ScaleType EXPLOSIONS = register("explosions", dependent());

    private ScaleTypes() {
    }

    private static ScaleType.Builder dependent() {
        return ScaleType.Builder.create().addBaseValueModifier(ScaleModifiers.BASE_MULTIPLIER);
    }

    private static ScaleType register(String name, ScaleType.Builder builder) {
        return ScaleRegistries.register(ScaleRegistries.SCALE_TYPES, new class_2960("pehkui", name), builder.build());
    }
}
