// Stand-in for Pehkui's ScaleType: a kind of scale, whose data each entity keeps.
package virtuoel.pehkui.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;

/**
 * Dependent modifiers and affectsDimensions are stored but change nothing here, whereas Pehkui
 * uses them to refresh dependent scales and the entity's dimensions when a scale changes.
 */
public final class ScaleType {
    private final List<ScaleModifier> defaultBaseValueModifiers;
    private final List<ScaleModifier> dependentModifiers;
    private final boolean affectsDimensions;

    private ScaleType(List<ScaleModifier> defaultBaseValueModifiers, List<ScaleModifier> dependentModifiers, boolean affectsDimensions) {
        this.defaultBaseValueModifiers = defaultBaseValueModifiers;
        this.dependentModifiers = dependentModifiers;
        this.affectsDimensions = affectsDimensions;
    }

    public ScaleData getScaleData(class_1297 entity) {
        return entity.scaleData.computeIfAbsent(this, type -> new ScaleData(type, entity));
    }

    public List<ScaleModifier> getDefaultBaseValueModifiers() {
        return defaultBaseValueModifiers;
    }

    public static final class Builder {
        private final List<ScaleModifier> dependentModifiers = new ArrayList<>();
        private final List<ScaleModifier> defaultBaseValueModifiers = new ArrayList<>();
        private boolean affectsDimensions;

        public static Builder create() {
            return new Builder();
        }

        public Builder addDependentModifier(ScaleModifier modifier) {
            dependentModifiers.add(modifier);
            return this;
        }

        public Builder addBaseValueModifier(ScaleModifier modifier) {
            defaultBaseValueModifiers.add(modifier);
            return this;
        }

        public Builder affectsDimensions() {
            affectsDimensions = true;
            return this;
        }

        public ScaleType build() {
            return new ScaleType(defaultBaseValueModifiers, dependentModifiers, affectsDimensions);
        }
    }
}
