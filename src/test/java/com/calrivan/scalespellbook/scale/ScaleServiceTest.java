/*
 * Calls ScaleService.INSTANCE directly against a fresh Host and captures the action-bar refusals
 * it prints. It steps ticks to see how transformations finish, snap back, or are cancelled on
 * respawn, travel, leaving and server stop.
 */
package com.calrivan.scalespellbook.scale;

import static com.calrivan.scalespellbook.Play.MAIN;
import static com.calrivan.scalespellbook.Play.data;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrivan.scalespellbook.Play;

import host.Host;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1268;

import org.junit.jupiter.api.Test;

/** The service's refusals, its rate limit, and how a transformation ends. */
class ScaleServiceTest {
    private final Host host = new Host();
    private final ScaleService service = ScaleService.INSTANCE;

    /**
     * Asserts that the request returned false and gives back what it printed, stripped.
     */
    private String refused(BooleanSupplier request) {
        return Play.out(() -> assertFalse(request.getAsBoolean())).strip();
    }

    private boolean book(int percentage) {
        return service.requestBookCast(host.player, percentage, MAIN);
    }

    private float body() {
        return SpellScaleTypes.BODY.getScaleData(host.player).getScale();
    }

    @Test
    void bookCastsAreRefusedInTheirOrder() {
        // Checks run in this order: the scale range first, even for admin casts, then the book in
        // the given hand, then the current scale, then the rate limit, then a running
        // transformation.
        assertEquals("[action bar] That scale is not allowed", refused(() -> book(0)));
        assertEquals("[action bar] That scale is not allowed", refused(() -> service.requestAdminCast(host.player, 251)));
        assertEquals("[action bar] You need the spellbook in that hand", refused(() -> book(50)));
        host.hold(Play.BOOK, MAIN);
        assertEquals("[action bar] You need the spellbook in that hand", refused(() -> service.requestBookCast(host.player, 50, class_1268.field_5810)));
        assertEquals("[action bar] You are already at that scale", refused(() -> book(100)));
        // The refused book(100) just before opened the rate-limit window.
        assertEquals("[action bar] The spellbook needs a moment", refused(() -> book(50)));
        // Admin casts go ahead even though the book is rate-limited.
        assertTrue(service.requestAdminCast(host.player, 50));
        assertEquals("[action bar] A transformation is already under way", refused(() -> book(60)));
        host.tick(20);
        // After the twenty ticks, 50% is the current scale.
        assertEquals("[action bar] You are already at that scale", refused(() -> service.requestAdminCast(host.player, 50)));
    }

    @Test
    void aRefusedRequestRestartsTheRateLimitWindow() {
        host.hold(Play.BOOK, MAIN);
        refused(() -> book(100));
        host.tick(3);
        assertEquals("[action bar] The spellbook needs a moment", refused(() -> book(50)));
        host.tick(3);
        assertEquals("[action bar] The spellbook needs a moment", refused(() -> book(50)));
        host.tick(4);
        // The refusals at ticks 3 and 6 each restart the window. Four ticks after the last one the
        // cast goes through, so the window is longer than three ticks and at most four.
        assertTrue(book(50));
    }

    @Test
    void growthNeedsRoomButShrinkingDoesNot() {
        host.block(0, 2, 0);
        // The block at 0,2,0 stops growth to 120%, yet shrinking to 50% is allowed.
        assertEquals("[action bar] There is no room to grow here", refused(() -> service.requestAdminCast(host.player, 120)));
        assertTrue(service.requestAdminCast(host.player, 50));
    }

    @Test
    void blockedGrowthSnapsBackToTheCompletedSize() {
        assertTrue(service.requestAdminCast(host.player, 200));
        host.block(0, 2, 0);
        String shown = Play.out(() -> host.tick(5));
        // Growth to 200% meets the new block within five ticks and ends with the same message.
        assertTrue(shown.contains("[action bar] There is no room to grow here"), shown);
        assertFalse(service.transformations().isActive(host.player));
        // The body snaps back to the completed 1.0, and the recovery target returns to 100.
        assertEquals(1.0F, body());
        assertEquals(100, data(host).scalespellbook$getRecoveryTargetPercentage());
    }

    @Test
    void theFinishSetsTheScaleExactlyAndTellsTheClient() {
        Play.open(host);
        assertTrue(service.requestAdminCast(host.player, 75));
        host.tick(ScaleConstants.TRANSFORMATION_TICKS - 1);
        assertEquals(100, data(host).scalespellbook$getCompletedPercentage());
        // One tick short, the completed percentage and the screen still show 100.
        assertTrue(host.screen().contains("Current: 100%"));
        host.tick(1);
        assertEquals(75, data(host).scalespellbook$getCompletedPercentage());
        assertEquals(0.75F, body());
        // The final tick sets exactly 0.75 and pushes the new value to the open screen.
        assertTrue(host.screen().contains("Current: 75%"));
    }

    @Test
    void respawnCancelsSilentlyOrReappliesTheCompletedScale() {
        assertTrue(service.requestAdminCast(host.player, 50));
        host.tick(20);
        host.respawn();
        // Respawning after a completed change reapplies 0.5.
        assertEquals(0.5F, body());
        assertTrue(service.requestAdminCast(host.player, 80));
        host.tick(5);
        // Respawning mid-change cancels it with no message and restores both the target and the
        // body to the completed 50%.
        assertEquals("", Play.out(host::respawn));
        assertFalse(service.transformations().isActive(host.player));
        assertEquals(50, data(host).scalespellbook$getRecoveryTargetPercentage());
        assertEquals(0.5F, body());
    }

    @Test
    void aChangeOfDimensionReappliesWhenNothingRuns() {
        assertTrue(service.requestAdminCast(host.player, 30));
        host.tick(20);
        SpellScaleTypes.BODY.getScaleData(host.player).setScale(1.0F);
        assertEquals("", Play.out(host::travel));
        // With nothing running, travel silently restores the completed 0.3 over the body scale
        // that was set by hand.
        assertEquals(0.3F, body());
    }

    @Test
    void leavingAndStoppingDropTheRunningTransformations() {
        host.hold(Play.BOOK, MAIN);
        // Opens a rate-limit window. book(60) later succeeds with no ticks in between, so leaving
        // and rejoining drop this window too.
        refused(() -> book(100));
        assertTrue(service.requestAdminCast(host.player, 50));
        host.leave();
        assertFalse(service.transformations().isActive(host.player));
        host.join(host.player);
        assertTrue(book(60));
        host.stop();
        assertFalse(service.transformations().isActive(host.player));
    }
}
