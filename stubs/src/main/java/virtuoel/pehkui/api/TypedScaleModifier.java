// Stand-in for Pehkui's TypedScaleModifier: multiplies by its scale type's scale on the same entity.
package virtuoel.pehkui.api;

import java.util.function.Supplier;

public class TypedScaleModifier extends ScaleModifier {
    private final Supplier<ScaleType> type;

    public TypedScaleModifier(Supplier<ScaleType> type) {
        this.type = type;
    }

    @Override
    public float modifyScale(ScaleData scaleData, float modifiedScale) {
        ScaleType scaleType = type.get();
        return scaleType == null ? modifiedScale : modifiedScale * scaleType.getScaleData(scaleData.getEntity()).getScale();
    }
}
