// Stand-in for Pehkui's ScaleModifier: changes a scale value computed for one entity.
package virtuoel.pehkui.api;

public abstract class ScaleModifier {
    public abstract float modifyScale(ScaleData scaleData, float modifiedScale);
}
