// Stand-in for Pehkui's ScaleModifiers: the built-in multipliers by scale type.
package virtuoel.pehkui.api;

/**
 * Unlike Pehkui, these modifiers are not registered in ScaleRegistries.SCALE_MODIFIERS.
 */
public final class ScaleModifiers {
    public static final ScaleModifier BASE_MULTIPLIER = new TypedScaleModifier(() -> ScaleTypes.BASE);
    public static final ScaleModifier MOTION_MULTIPLIER = new TypedScaleModifier(() -> ScaleTypes.MOTION);
    public static final ScaleModifier WIDTH_MULTIPLIER = new TypedScaleModifier(() -> ScaleTypes.WIDTH);
    public static final ScaleModifier HEIGHT_MULTIPLIER = new TypedScaleModifier(() -> ScaleTypes.HEIGHT);
    public static final ScaleModifier REACH_MULTIPLIER = new TypedScaleModifier(() -> ScaleTypes.REACH);

    private ScaleModifiers() {
    }
}
