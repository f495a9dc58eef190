// Stand-in for Pehkui's ScaleRegistries: scale types and modifiers by id.
package virtuoel.pehkui.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

public final class ScaleRegistries {
    public static final Map<class_2960, ScaleType> SCALE_TYPES = new LinkedHashMap<>();
    public static final Map<class_2960, ScaleModifier> SCALE_MODIFIERS = new LinkedHashMap<>();

    private ScaleRegistries() {
    }

    public static <E> E register(Map<class_2960, E> registry, class_2960 id, E entry) {
        registry.put(id, entry);
        return entry;
    }
}
