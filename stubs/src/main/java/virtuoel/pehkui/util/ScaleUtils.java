// Stand-in for Pehkui's ScaleUtils.
package virtuoel.pehkui.util;

import net.minecraft.class_1297;

import virtuoel.pehkui.api.ScaleTypes;

public final class ScaleUtils {
    private ScaleUtils() {
    }

    public static float getMotionScale(class_1297 entity) {
        return ScaleTypes.MOTION.getScaleData(entity).getScale();
    }

    /**
     * This stub ignores tickDelta, unlike Pehkui, which interpolates the scale by it.
     */
    public static float getEyeHeightScale(class_1297 entity, float tickDelta) {
        return ScaleTypes.HEIGHT.getScaleData(entity).getScale();
    }
}
