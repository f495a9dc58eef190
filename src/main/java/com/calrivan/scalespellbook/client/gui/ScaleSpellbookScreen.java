/*
 * One page of the spellbook, either SHRINK (MIN_PERCENTAGE to 99) or GROWTH (101 to
 * MAX_PERCENTAGE), holding the player's current percentage and a selected target. The slider and
 * the preset buttons set selectedPercentage. Cast sends that selection, while restore always sends
 * NORMAL_PERCENTAGE. refreshButtonStates enables cast only when the selection differs from the
 * current percentage, and restore only when the current percentage is not normal. Switching page
 * replaces this screen with a new instance, and server updates arrive through
 * updateCurrentPercentage.
 */
package com.calrivan.scalespellbook.client.gui;

import com.calrivan.scalespellbook.ScaleSpellbookMod;
import com.calrivan.scalespellbook.client.ScaleSpellbookClient;
import com.calrivan.scalespellbook.layout.BookScreenLayout;
import com.calrivan.scalespellbook.scale.ScaleConstants;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public final class ScaleSpellbookScreen extends class_437 {
    private static final class_2960 BACKGROUND = ScaleSpellbookMod.id("textures/gui/scale_spellbook.png");

    private final class_1268 castingHand;
    private final Page page;
    /**
     * currentPercentage comes from the server and changes through updateCurrentPercentage.
     * selectedPercentage is the local choice and starts from Page.defaultSelection.
     */
    private int currentPercentage;
    private int selectedPercentage;
    private PercentageSliderWidget slider;
    private class_4185 castButton;
    private class_4185 restoreButton;
    private BookScreenLayout layout;

    public ScaleSpellbookScreen(int currentPercentage, class_1268 castingHand, Page page) {
        super(class_2561.method_43471("screen.scalespellbook.title"));
        this.currentPercentage = currentPercentage;
        this.castingHand = castingHand;
        this.page = page;
        this.selectedPercentage = page.defaultSelection(currentPercentage);
    }

    @Override
    protected void method_25426() {
        // The layout and every widget reference are rebuilt from field_22789 and field_22790 each
        // time this runs.
        layout = BookScreenLayout.fit(field_22789, field_22790);
        // Exactly 100 lies on neither page's slider, so normal size is reached only through the
        // restore button.
        int minimum = page == Page.SHRINK ? ScaleConstants.MIN_PERCENTAGE : 101;
        int maximum = page == Page.SHRINK ? 99 : ScaleConstants.MAX_PERCENTAGE;
        float widgetTextScale = layout.textScale(BookScreenLayout.WIDGET_TEXT_SCALE);

        BookScreenLayout.Bounds sliderBounds = layout.sliderBounds();
        slider = method_37063(new PercentageSliderWidget(sliderBounds.x(), sliderBounds.y(), sliderBounds.width(),
                sliderBounds.height(), minimum, maximum, selectedPercentage, percentage -> {
                    selectedPercentage = percentage;
                    refreshButtonStates();
                }, widgetTextScale));

        BookScreenLayout.Bounds castBounds = layout.castBounds();
        castButton = method_37063(new BookButtonWidget(castBounds.x(), castBounds.y(), castBounds.width(), castBounds.height(),
                class_2561.method_43471(page == Page.SHRINK ? "screen.scalespellbook.cast_shrink" : "screen.scalespellbook.cast_growth"),
                button -> ScaleSpellbookClient.cast(selectedPercentage, castingHand), widgetTextScale));

        BookScreenLayout.Bounds restoreBounds = layout.restoreBounds();
        restoreButton = method_37063(new BookButtonWidget(restoreBounds.x(), restoreBounds.y(), restoreBounds.width(),
                restoreBounds.height(), class_2561.method_43471("screen.scalespellbook.restore"),
                button -> ScaleSpellbookClient.cast(ScaleConstants.NORMAL_PERCENTAGE, castingHand), widgetTextScale));

        addPresetButtons();
        addPageButtons();
        refreshButtonStates();
    }

    private void addPresetButtons() {
        // Each page has fixed presets inside its own slider range. Their count decides which
        // presetBounds indices are used: 0–4 on SHRINK, 0–5 on GROWTH.
        int[] presets = page == Page.SHRINK ? new int[] {1, 5, 25, 50, 75} : new int[] {125, 150, 175, 200, 225, 250};

        for (int index = 0; index < presets.length; index++) {
            // A fresh, effectively final local on each pass is what lets every lambda capture its
            // own preset value.
            int percentage = presets[index];
            BookScreenLayout.Bounds bounds = layout.presetBounds(index);
            method_37063(new BookButtonWidget(bounds.x(), bounds.y(), bounds.width(), bounds.height(),
                    class_2561.method_43470(percentage + "%"), button -> {
                        // Assigned directly as well because setPercentage fires onChanged only if
                        // the slider's integer actually changes.
                        selectedPercentage = percentage;
                        slider.setPercentage(percentage);
                        refreshButtonStates();
                    }, layout.textScale(BookScreenLayout.WIDGET_TEXT_SCALE)));
        }
    }

    private void addPageButtons() {
        float widgetTextScale = layout.textScale(BookScreenLayout.WIDGET_TEXT_SCALE);
        BookScreenLayout.Bounds previousBounds = layout.previousPageBounds();
        BookButtonWidget previous = method_37063(new BookButtonWidget(previousBounds.x(), previousBounds.y(),
                previousBounds.width(), previousBounds.height(), class_2561.method_43470("<"), button -> switchPage(Page.SHRINK),
                widgetTextScale));
        previous.method_47400(class_7919.method_47407(class_2561.method_43471("screen.scalespellbook.previous_page")));
        // Previous is disabled on SHRINK and next on GROWTH, so each enabled arrow leads to the
        // other page.
        previous.field_22763 = page != Page.SHRINK;

        BookScreenLayout.Bounds nextBounds = layout.nextPageBounds();
        BookButtonWidget next = method_37063(new BookButtonWidget(nextBounds.x(), nextBounds.y(),
                nextBounds.width(), nextBounds.height(), class_2561.method_43470(">"), button -> switchPage(Page.GROWTH),
                widgetTextScale));
        next.method_47400(class_7919.method_47407(class_2561.method_43471("screen.scalespellbook.next_page")));
        next.field_22763 = page != Page.GROWTH;
    }

    private void switchPage(Page nextPage) {
        ScaleSpellbookClient.rememberPage(nextPage);
        // The new screen keeps the current percentage and hand, but not the selection, which
        // restarts from the new page's default; nothing opens if field_22787 is null.
        if (field_22787 != null) field_22787.method_1507(new ScaleSpellbookScreen(currentPercentage, castingHand, nextPage));
    }

    public void updateCurrentPercentage(int percentage) {
        currentPercentage = percentage;
        refreshButtonStates();
    }

    private void refreshButtonStates() {
        // The null checks make this harmless if it runs before method_25426 has created the
        // buttons.
        if (castButton != null) castButton.field_22763 = selectedPercentage != currentPercentage;
        if (restoreButton != null) restoreButton.field_22763 = currentPercentage != ScaleConstants.NORMAL_PERCENTAGE;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        // The texture is stretched from its DESIGN_WIDTH by DESIGN_HEIGHT source size to the
        // fitted layout rectangle, so the whole book scales with the layout.
        context.method_25293(BACKGROUND, layout.left(), layout.top(), layout.width(), layout.height(), 0.0F, 0.0F,
                BookScreenLayout.DESIGN_WIDTH, BookScreenLayout.DESIGN_HEIGHT, BookScreenLayout.DESIGN_WIDTH, BookScreenLayout.DESIGN_HEIGHT);
        float headingScale = layout.textScale(BookScreenLayout.HEADING_TEXT_SCALE);
        BookTextRenderer.drawCentered(context, field_22793, class_2561.method_43471(page == Page.SHRINK
                ? "screen.scalespellbook.shrink" : "screen.scalespellbook.growth"), layout.x(BookScreenLayout.LEFT_PAGE_CENTER), layout.y(26), 0x5A2819,
                headingScale);
        BookTextRenderer.drawCentered(context, field_22793, class_2561.method_43469("screen.scalespellbook.current",
                currentPercentage), layout.x(BookScreenLayout.RIGHT_PAGE_CENTER), layout.y(35), 0x4A2116, headingScale);
        BookTextRenderer.drawCentered(context, field_22793, class_2561.method_43471("screen.scalespellbook.presets"), layout.x(BookScreenLayout.LEFT_PAGE_CENTER),
                layout.y(51), 0x4A2116, headingScale);
        // Called after the page text, so the widgets drawn by super.method_25394 appear on top of
        // the headings.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Environment(EnvType.CLIENT)
    public enum Page {
        SHRINK,
        GROWTH;

        /**
         * Keeps the current percentage when it belongs to this page, otherwise falls back to 50 or
         * 150. For example, a current 100 gives 50 on SHRINK and 150 on GROWTH.
         */
        int defaultSelection(int currentPercentage) {
            if (this == SHRINK) return currentPercentage >= ScaleConstants.MIN_PERCENTAGE && currentPercentage <= 99 ? currentPercentage : 50;
            return currentPercentage >= 101 && currentPercentage <= ScaleConstants.MAX_PERCENTAGE ? currentPercentage : 150;
        }
    }
}
