/*
 * A pending target choice, bound to a dimension, the tick it opened at and a session number.
 */
package com.calrivan.scalespellbook.scale;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public record TargetSelection(@Nullable UUID target, String dimension, long openedAt, int sessionId) {
    /**
     * Valid only for the same session and dimension within TARGET_SELECTION_TICKS after openedAt.
     * A now before openedAt fails.
     */
    public boolean isValid(long now, String currentDimension, int requestedSession) {
        return requestedSession == sessionId && dimension.equals(currentDimension)
                && now >= openedAt && now - openedAt <= ScaleConstants.TARGET_SELECTION_TICKS;
    }
}
