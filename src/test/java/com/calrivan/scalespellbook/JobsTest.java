/*
 * Every test drives its own Host the way a player or the console would: commands, item use, screen
 * clicks, ticks, rejoins and dimension travel. It then checks the printed output, the screen dump
 * or the status line with Play's helpers. The static block runs once before any test. It sets
 * Pehkui's client minimum camera depth to 0.02, and the cloud test expects to find that value
 * replaced by CameraDepthMath.MAXIMUM_SAFE_MINIMUM.
 */
package com.calrivan.scalespellbook;

import static com.calrivan.scalespellbook.Play.MAIN;
import static com.calrivan.scalespellbook.Play.assertShows;
import static com.calrivan.scalespellbook.Play.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrivan.scalespellbook.client.gui.ScaleSpellbookScreen;
import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.item.ModItems;
import com.calrivan.scalespellbook.network.ModNetworking;
import com.calrivan.scalespellbook.scale.CameraDepthMath;
import com.calrivan.scalespellbook.scale.EntityTargeting;
import com.calrivan.scalespellbook.scale.ScaleService;
import com.calrivan.scalespellbook.scale.SpellScaleTypes;
import com.calrivan.scalespellbook.scale.TargetSelection;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Host;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_243;
import net.minecraft.class_4063;

import org.junit.jupiter.api.Test;

import virtuoel.pehkui.api.PehkuiConfig;

/** One test for each job the mod offers, driven through the host as the console drives it. */
class JobsTest {
    static {
        // As Pehkui's configuration would on loading: a minimum camera depth over the mod's cap.
        ((PehkuiConfig.Entry) PehkuiConfig.CLIENT.minimumCameraDepth).accept(0.02);
    }

    /**
     * JUnit creates a new test instance for each method by default, so each test gets its own
     * Host.
     */
    private final Host host = new Host();

    @Test
    void startWeavesTheMixinsAndRunsBothEntrypoints() throws Exception {
        assertInstanceOf(ScalePlayerData.class, host.player);
        // command returns the command's integer result; for get that is the current percentage,
        // which is 100 at the start.
        assertEquals(100, host.command("scalespellbook get"));
        // The key is present only if the client entrypoint registered its receiver for the
        // scale-state channel.
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(ModNetworking.SCALE_STATE));
    }

    @Test
    void theItemIsAnUnstackableGlintingBookInTheToolsTab() {
        assertEquals("Tools: scalespellbook:scale_spellbook", host.creative());
        // A maximum count of 1 is what makes the book unstackable.
        assertEquals(1, ModItems.SCALE_SPELLBOOK.getMaxCount());
        host.hold(Play.BOOK, MAIN);
        // Each tooltip line shows its colour in brackets; the 1% and 250% ends match the range
        // that ScaleMath.isValidPercentage accepts.
        assertEquals("Scale Spellbook (glint)\n  Use to open the spellbook [gray]\n  Casts on yourself [dark_purple]\n"
                + "  Shrink to 1% or grow to 250% [gold]", host.tooltip());
    }

    @Test
    void usingTheBookOpensItsScreenOnTheLastPageUsed() {
        Play.open(host);
        assertInstanceOf(ScaleSpellbookScreen.class, host.client.field_1755);
        // A first use opens on the Shrink page at the current 100%.
        assertShows(host.screen(), "\"Shrink\"", "\"Current: 100%\"");
        Play.press(host, ">");
        // After the screen is cleared, using the book again must bring back the Growth page chosen
        // just before.
        host.client.method_1507(null);
        host.use(MAIN);
        assertShows(host.screen(), "\"Growth\"", "button \"250%\"");
        // press throws NoSuchElementException when no child carries the label, so this also checks
        // that the Growth page has a "<" button.
        Play.press(host, "<");
    }

    @Test
    void theScreenShowsItsPageAndEnablesOnlyTheButtonsThatApply() throws Exception {
        Play.open(host);
        // At 100% the Shrink page has no earlier page and nothing to restore, so "<" and Restore
        // 100% are inactive, and the slider starts at 50%.
        assertShows(host.screen(), "text \"Presets\"", "slider \"Selected: 50%\" at 227,82 size 90x18\n",
                "button \"Cast Shrink\" at 227,108 size 90x18\n", "button \"Restore 100%\" at 227,133 size 90x18 (inactive)",
                "button \"<\" at 143,162 size 18x16 (inactive) tooltip \"Shrink page\"", "button \">\" at 263,162 size 18x16 tooltip \"Growth page\"");
        host.command("scalespellbook set 50");
        // Twenty ticks let the change finish, so the screen sees the new completed scale.
        host.tick(20);
        // The current scale now equals the selected 50%, so casting turns inactive and restoring
        // becomes active.
        assertShows(host.screen(), "\"Current: 50%\"", "button \"Cast Shrink\" at 227,108 size 90x18 (inactive)", "button \"Restore 100%\" at 227,133 size 90x18\n");
        host.resize(200, 150);
        // At 200 by 150 the book shrinks to 188 by 132 and is centred: left (200 - 188) / 2 = 6,
        // top (150 - 132) / 2 = 9, as BookScreenLayout.fit gives in ScaleRulesTest.
        assertShows(host.screen(), "scalespellbook:textures/gui/scale_spellbook.png at 6,9 size 188x132");
    }

    @Test
    void castingFromTheBookClosesItAndStartsTheTransformation() {
        Play.open(host);
        Play.press(host, "25%");
        Play.press(host, "Cast Shrink");
        // Casting closes the screen at once, while the transformation is still running.
        assertNull(host.client.field_1755);
        assertTrue(ScaleService.INSTANCE.transformations().isActive(host.player));
        // The recovery target is set to 25 when the cast starts, before the scale has completed.
        assertEquals(25, data(host).scalespellbook$getRecoveryTargetPercentage());
    }

    @Test
    void theTransformationEasesOverTwentyTicksThenCompletes() throws Exception {
        String shown = Play.out(() -> {
            host.command("scalespellbook set 50");
            // Nineteen ticks stop one short of the twenty-tick transformation.
            host.tick(19);
        });
        float midway = SpellScaleTypes.BODY.getScaleData(host.player).getScale();
        // Almost eased in, the body scale sits just above 0.5 and below 0.51.
        assertTrue(midway > 0.5F && midway < 0.51F, "eased to " + midway);
        // The completed percentage stays 100 until the last tick.
        assertEquals(100, data(host).scalespellbook$getCompletedPercentage());
        // Counts particle lines as the number of split pieces minus one: nine over the nineteen
        // ticks.
        assertEquals(9, shown.split("particle field_11215").length - 1);
        // The twentieth tick finishes the change and plays the completion sound.
        assertShows(Play.out(() -> host.tick(1)), "sound_field_26980");
        // At 50%, motion is sqrt(0.5) ≈ 0.707, and the box halves the player's 0.6 by 1.8 to 0.300
        // by 0.900.
        assertShows(host.status(), "completed 50%, recovery target 50%, body 0.500, base 0.500, motion 0.707, reach 0.500, box 0.300 x 0.900");
    }

    @Test
    void commandsReportAndRequestTheScaleForOperators() throws Exception {
        assertShows(Play.out(() -> assertEquals(100, host.command("scalespellbook get"))), "[chat] Current scale: 100%");
        // set returns 1 when the request is accepted and reports it only as requested.
        assertShows(Play.out(() -> assertEquals(1, host.command("scalespellbook set 50"))), "[chat] Scale change to 50% requested");
        // A reset straight after is rejected and returns 0.
        assertShows(Play.out(() -> assertEquals(0, host.command("scalespellbook reset"))), "[chat] Scale change rejected");
        // 251 fails the integer argument's bounds while parsing, before the service sees it.
        assertEquals("Integer must not be more than 250, found 251",
                assertThrows(CommandSyntaxException.class, () -> host.command("scalespellbook set 251")).getMessage());
        host.permissionLevel = 1;
        // Below the required permission level the root's requirement fails, so the dispatcher
        // finds no command at all.
        assertEquals("Unknown command", assertThrows(CommandSyntaxException.class, () -> host.command("scalespellbook get")).getMessage());
    }

    @Test
    void theCompletedScaleIsSavedAndLoadedAgain() throws Exception {
        host.command("scalespellbook set 40");
        host.tick(20);
        // rejoin returns the saved tag: format version 2 with both percentages at 40.
        assertEquals("{ScaleSpellbook:{Version:2,CompletedPercentage:40,RecoveryTargetPercentage:40}}", host.rejoin().toString());
        assertEquals(40, data(host).scalespellbook$getCompletedPercentage());
        // Loading the tag reapplies the body scale of 0.4.
        assertEquals(0.4F, SpellScaleTypes.BODY.getScaleData(host.player).getScale());
    }

    @Test
    void aChangeOfDimensionInterruptsTheTransformation() throws Exception {
        host.command("scalespellbook set 50");
        // Five ticks leave the transformation part way done.
        host.tick(5);
        // Travelling to another dimension cancels it with an action-bar message.
        assertShows(Play.out(host::travel), "[action bar] The transformation was interrupted");
        assertFalse(ScaleService.INSTANCE.transformations().isActive(host.player));
        // The body returns to the completed 1.0, not to the partly eased value.
        assertEquals(1.0F, SpellScaleTypes.BODY.getScaleData(host.player).getScale());
    }

    @Test
    void tinyPlayersGetFlatCloudsVisibilityAndSlowNoClipMobs() throws Exception {
        // The static block's 0.02 has been capped to the mod's maximum safe minimum.
        assertEquals(CameraDepthMath.MAXIMUM_SAFE_MINIMUM, PehkuiConfig.CLIENT.minimumCameraDepth.get());
        assertShows(host.status(), "clouds fancy, renders at 200 blocks: no");
        host.command("scalespellbook set 20");
        host.tick(20);
        // At 20% clouds switch to fast, flat rendering and become visible at 200 blocks.
        assertShows(host.status(), "clouds fast, renders at 200 blocks: yes");
        assertSame(class_4063.field_18164, host.client.options.cloudRenderMode);

        class_1308 mob = new class_1308(host.overworld, 0.6, 1.95);
        mob.field_5960 = true;
        SpellScaleTypes.BODY.getScaleData(mob).setScale(0.5F);
        SpellScaleTypes.MOTION.getScaleData(mob).setScale(0.5F);
        // Of the 4 blocks requested along x, the mob ends at x 1.0, a quarter of the request.
        mob.method_5784(class_1313.field_6308, new class_243(4.0, 0.0, 0.0));
        assertEquals(1.0, mob.x, 1e-6);
    }

    @Test
    void theTargetingHelpersFindALivingEntityInSight() {
        class_1308 mob = new class_1308(host.overworld, 0.6, 1.95);
        mob.x = 0.5;
        mob.z = 4.5;
        host.overworld.entities.add(mob);
        // A mob four blocks ahead of the player, at the same x, is what select returns.
        assertSame(mob, EntityTargeting.select(host.player));
        // This passes only if tick 50 is within TARGET_SELECTION_TICKS of the start tick 10, so
        // that constant must be at least 40.
        assertTrue(new TargetSelection(mob.method_5667(), "overworld", 10, 1).isValid(50, "overworld", 1));
    }
}
