/*
 * Calls the pure helpers directly with edge inputs, checking clamping, floors and rounding without
 * a Host.
 */
package com.calrivan.scalespellbook.scale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrivan.scalespellbook.layout.BookScreenLayout;

import org.junit.jupiter.api.Test;

/** The arithmetic the jobs rest on: scale limits, the slider mapping, camera depth and the layout. */
class ScaleRulesTest {
    @Test
    void percentagesAreValidatedAndClamped() {
        assertFalse(ScaleMath.isValidPercentage(0));
        assertTrue(ScaleMath.isValidPercentage(1) && ScaleMath.isValidPercentage(250));
        assertFalse(ScaleMath.isValidPercentage(251));
        // physicalScale clamps to 1..250 before dividing by 100: -3 gives 0.01 and 900 gives 2.5.
        assertEquals(0.01, ScaleMath.physicalScale(-3));
        assertEquals(2.5, ScaleMath.physicalScale(900));
    }

    @Test
    void movementHasFloorsAndTinyFactors() {
        // Movement is the square root of the physical scale with a 0.35 floor, times 0.75 at 5%
        // and a second 0.75 at 1%. For example, sqrt(0.06) ≈ 0.245 is floored to 0.35, and 1%
        // gives 0.35 × 0.5625.
        assertEquals(0.35 * 0.75 * 0.75, ScaleMath.movementMultiplier(1), 1e-9);
        assertEquals(0.35 * 0.75, ScaleMath.movementMultiplier(5), 1e-9);
        assertEquals(0.35, ScaleMath.movementMultiplier(6), 1e-9);
        assertEquals(Math.sqrt(0.5), ScaleMath.movementMultiplier(50), 1e-9);
        assertEquals(Math.sqrt(2.5), ScaleMath.movementMultiplier(250), 1e-9);
        // Jump instead gets a 1.15 factor on its 0.35 floor at 5%.
        assertEquals(0.35 * 1.15, ScaleMath.jumpMultiplier(5), 1e-9);
        assertEquals(0.35, ScaleMath.jumpMultiplier(6), 1e-9);
        // The compensated base divides by the physical scale: 0.196875 / 0.01 at 1%.
        assertEquals(0.35 * 0.75 * 0.75 / 0.01, ScaleMath.compensatedMotionBase(1), 1e-9);
        // For view bobbing at 200%, the base is the physical 2.0 divided by the movement factor
        // sqrt(2).
        assertEquals(2.0 / Math.sqrt(2.0), ScaleMath.compensatedViewBobbingBase(200), 1e-9);
    }

    @Test
    void reachIsHeldBetweenAQuarterAndTwoAndAHalf() {
        // A 10% scale would give 0.1, which is raised to the 0.25 floor.
        assertEquals(0.25, ScaleMath.reachMultiplier(10));
        assertEquals(0.5, ScaleMath.reachMultiplier(50));
        assertEquals(2.5, ScaleMath.reachMultiplier(250));
        // A reach of 0.25 over the 0.01 physical scale gives 25, and 1 / 0.01 gives 100.
        assertEquals(25.0, ScaleMath.compensatedReachBase(1), 1e-9);
        assertEquals(100.0, ScaleMath.neutralBaseDependentScale(1), 1e-9);
    }

    @Test
    void theSliderMapsBothEndsAndRefusesAReversedRange() {
        assertEquals(1, ScaleSliderMapping.percentageFromHandle(-0.5, 1, 99));
        assertEquals(99, ScaleSliderMapping.percentageFromHandle(1.5, 1, 99));
        // Halfway over 101..250 is 101 + 0.5 × 149 = 175.5, which comes out as 176.
        assertEquals(176, ScaleSliderMapping.percentageFromHandle(0.5, 101, 250));
        assertEquals(0.0, ScaleSliderMapping.handleFromPercentage(100, 101, 250));
        assertEquals(1.0, ScaleSliderMapping.handleFromPercentage(300, 101, 250));
        // Equal bounds give that bound from any handle position, but the reverse mapping refuses
        // them.
        assertEquals(7, ScaleSliderMapping.percentageFromHandle(0.5, 7, 7));
        assertThrows(IllegalArgumentException.class, () -> ScaleSliderMapping.percentageFromHandle(0.5, 99, 1));
        assertThrows(IllegalArgumentException.class, () -> ScaleSliderMapping.handleFromPercentage(7, 7, 7));
    }

    @Test
    void cameraDepthIsCappedAndCloudsFlattenOnlyWhenTiny() {
        // NaN and 0 fall back to Pehkui's default; 0.01 is lowered to 0.0005, while 0.0001 is
        // already below that and is kept.
        assertEquals(CameraDepthMath.PEHKUI_DEFAULT_MINIMUM, CameraDepthMath.stabilizedMinimum(Double.NaN));
        assertEquals(CameraDepthMath.PEHKUI_DEFAULT_MINIMUM, CameraDepthMath.stabilizedMinimum(0.0));
        assertEquals(0.0005, CameraDepthMath.stabilizedMinimum(0.01));
        assertEquals(0.0001, CameraDepthMath.stabilizedMinimum(0.0001));
        assertTrue(CameraDepthMath.needsFlatClouds(0.2F));
        assertFalse(CameraDepthMath.needsFlatClouds(0.25F));
        // 0 and NaN never count as tiny.
        assertFalse(CameraDepthMath.needsFlatClouds(0.0F));
        assertFalse(CameraDepthMath.needsFlatClouds(Float.NaN));
    }

    @Test
    void theBookFitsASmallWindowButNeverGrows() {
        BookScreenLayout small = BookScreenLayout.fit(200, 150);
        assertEquals(188.0 / 256.0, small.scale(), 1e-9);
        assertEquals(new BookScreenLayout.Bounds(6, 9, 188, 132), new BookScreenLayout.Bounds(small.left(), small.top(), small.width(), small.height()));
        assertEquals(new BookScreenLayout.Bounds(46, 74, 21, 12), small.presetBounds(4));
        assertEquals(1.0, BookScreenLayout.fit(2000, 1000).scale());
        BookScreenLayout tiny = BookScreenLayout.fit(4, 4);
        // A 4 by 4 window still gives a positive scale and a minimum 1 by 1 frame.
        assertTrue(tiny.scale() > 0.0 && tiny.width() == 1 && tiny.height() == 1);
        // Preset index 6 is out of range.
        assertThrows(IllegalArgumentException.class, () -> small.presetBounds(6));
    }
}
