/*
 * Maps a fixed 256x180 design space for the book screen onto the real screen. fit picks one
 * uniform scale and centers the scaled book. Then x, y, scaled and bounds turn design coordinates
 * into screen pixels for the widgets, preset buttons and page arrows, and textScale scales text by
 * the same factor.
 */
package com.calrivan.scalespellbook.layout;

public final class BookScreenLayout {
    public static final int DESIGN_WIDTH = 256;
    public static final int DESIGN_HEIGHT = 180;
    public static final int SCREEN_MARGIN = 6;
    public static final int LEFT_PAGE_CENTER = 67;
    public static final int RIGHT_PAGE_CENTER = 187;
    public static final int LEFT_PAGE_MIN_X = 16;
    public static final int LEFT_PAGE_MAX_X = 120;
    public static final int RIGHT_PAGE_MIN_X = 136;
    public static final int RIGHT_PAGE_MAX_X = 240;
    public static final int PAGE_MIN_Y = 18;
    public static final int PAGE_MAX_Y = 150;
    public static final float HEADING_TEXT_SCALE = 0.85f;
    public static final float WIDGET_TEXT_SCALE = 0.78f;

    private final double scale;
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    private BookScreenLayout(final double scale, final int left, final int top, final int width, final int height) {
        this.scale = scale;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * The scale is the smaller of the width and height ratios after a 6 pixel margin on each side,
     * capped at 1.0 so the book never grows past design size. For a 200x150 screen the ratios are
     * 188/256=0.734 and 138/180=0.767, which gives a scale of 0.734, a size of 188x132 and a
     * top-left corner at (6, 9).
     */
    public static BookScreenLayout fit(final int screenWidth, final int screenHeight) {
        // The max(1, ...) guards keep the available size positive on screens smaller than the
        // margins, so the scale stays above zero.
        final int availableWidth = Math.max(1, screenWidth - SCREEN_MARGIN * 2);
        final int availableHeight = Math.max(1, screenHeight - SCREEN_MARGIN * 2);
        final double scale = Math.min(
                1.0,
                Math.min(
                        (double) availableWidth / DESIGN_WIDTH,
                        (double) availableHeight / DESIGN_HEIGHT
                )
        );
        final int width = Math.max(1, (int) Math.floor(DESIGN_WIDTH * scale));
        final int height = Math.max(1, (int) Math.floor(DESIGN_HEIGHT * scale));
        return new BookScreenLayout(scale, (screenWidth - width) / 2, (screenHeight - height) / 2, width, height);
    }

    public int x(final int designX) {
        return this.left + this.scaled(designX);
    }

    public int y(final int designY) {
        return this.top + this.scaled(designY);
    }

    public int scaled(final int designLength) {
        // This rounds to the nearest pixel while fit floors the book size, so a widget edge can
        // land one pixel off from the book edge.
        return (int) Math.round(designLength * this.scale);
    }

    public Bounds bounds(final int designX, final int designY, final int designWidth, final int designHeight) {
        return new Bounds(this.x(designX), this.y(designY), this.scaled(designWidth), this.scaled(designHeight));
    }

    public Bounds sliderBounds() {
        return this.bounds(142, 52, 90, 18);
    }

    public Bounds castBounds() {
        return this.bounds(142, 78, 90, 18);
    }

    public Bounds restoreBounds() {
        return this.bounds(142, 103, 90, 18);
    }

    public Bounds presetBounds(final int index) {
        if (index < 0 || index >= 6) {
            throw new IllegalArgumentException("Preset index must be between 0 and 5");
        }

        // Presets form a grid of 3 columns and 2 rows. Index 4 gives column 1 and row 1, so a
        // 28x17 cell at design position (55, 88).
        final int column = index % 3;
        final int row = index / 3;
        return this.bounds(22 + column * 33, 66 + row * 22, 28, 17);
    }

    public Bounds previousPageBounds() {
        return this.pageButtonBounds(LEFT_PAGE_CENTER);
    }

    public Bounds nextPageBounds() {
        return this.pageButtonBounds(RIGHT_PAGE_CENTER);
    }

    private Bounds pageButtonBounds(final int pageCenter) {
        final int width = this.scaled(18);
        // Subtracting half the scaled width centers the button on the page center. When that width
        // is odd, integer division moves the button half a pixel to the left.
        return new Bounds(this.x(pageCenter) - width / 2, this.y(132), width, this.scaled(16));
    }

    public float textScale(final float designScale) {
        return (float) this.scale * designScale;
    }

    public double scale() {
        return this.scale;
    }

    public int left() {
        return this.left;
    }

    public int top() {
        return this.top;
    }

    public int width() {
        return this.width;
    }

    public int height() {
        return this.height;
    }

    public record Bounds(int x, int y, int width, int height) {
        public int right() {
            return this.x + this.width;
        }

        public int bottom() {
            return this.y + this.height;
        }
    }
}
