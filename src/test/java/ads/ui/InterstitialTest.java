/*
 * Robolectric tests of the interstitial reached from a remote screen. Each test opens
 * RemoteCloseUp3, presses power and builds the host from the intent the screen started, then
 * checks the close button's drawable, size, fade or clicks. Flags go into the static ClientConfig
 * map, so resetFlags restores the three starting values after each test to keep them from carrying
 * over.
 */
package ads.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ff;
import com.matanyamin.hisenseacremotecontrol.R;
import com.matanyamin.hisenseacremotecontrol.RemoteCloseUp3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

import adclient.ClientConfig;
import adruntime.AdRuntime;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @After
    public void resetFlags() {
        ClientConfig.instance.flags.put(ff.Q0, "default");
        ClientConfig.instance.flags.put(ff.R0, 0L);
        ClientConfig.instance.flags.put(ff.S0, false);
    }

    /** Launches a remote screen, turns it on and opens the interstitial that it starts. */
    private static InterstitialHostActivity openFromScreen() {
        // setup drives the screen through creation to resumed and visible; the launcher intent has
        // no id, so the screen's id is 3.
        RemoteCloseUp3 screen = Robolectric.buildActivity(RemoteCloseUp3.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        screen.findViewById(R.id.power).performClick();
        // The intent that turning on started; reading it also takes it off the shadow's queue.
        Intent shown = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(InterstitialHostActivity.class, shown).setup().get();
    }

    private static InterstitialCloseButton closeButton(InterstitialHostActivity host) {
        ViewGroup root = host.findViewById(android.R.id.content);
        // The content view holds the interstitial's FrameLayout, whose child 0 is the ad
        // placeholder and child 1 the close button, in the order they are added.
        return (InterstitialCloseButton) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
    }

    private static int drawable(InterstitialCloseButton button) {
        // Robolectric records which resource a drawable was loaded from, so drawables are compared
        // by resource id.
        return shadowOf(button.closeButton.getDrawable()).getCreatedFromResId();
    }

    /** Moves the clock frame by frame, so that animations step as they would on a device. */
    private static void runFrames(int millis) {
        // 20 ms steps: with the Choreographer paused, frames advance only as the clock moves, so
        // 500 ms makes 25 steps.
        for (int time = 0; time < millis; time += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void turningAScreenOnShowsTheInterstitialWithItsCloseButton() {
        // No frame runs: with no fade-in delay the button is opaque from the start.
        ShadowChoreographer.setPaused(true);
        InterstitialHostActivity host = openFromScreen();
        InterstitialCloseButton button = closeButton(host);
        // The button must report to the interstitial that built it, which in turn holds its host.
        assertSame(host.interstitial, button.listener);
        assertSame(host, host.interstitial.activity);
        assertEquals(android.R.drawable.btn_dialog, drawable(button));
        assertEquals(1.0f, button.closeButton.getAlpha(), 0.001f);
    }

    @Test
    public void styleFlagPicksTheCloseButtonDrawable() {
        ClientConfig.instance.flags.put(ff.Q0, "white");
        // Each open builds a new button, so a flag change shows on the next one.
        assertEquals(R.drawable.admob_close_button_white_circle_black_cross, drawable(closeButton(openFromScreen())));
        ClientConfig.instance.flags.put(ff.Q0, "black");
        assertEquals(R.drawable.admob_close_button_black_circle_white_cross, drawable(closeButton(openFromScreen())));
        for (String other : Arrays.asList("", "default", "green")) {
            ClientConfig.instance.flags.put(ff.Q0, other);
            // Other values must fall back to btn_dialog; the value labels a failing assertion.
            assertEquals(other, android.R.drawable.btn_dialog, drawable(closeButton(openFromScreen())));
        }
        // With the key removed the button must fall back too; resetFlags puts the key back.
        ClientConfig.instance.flags.remove(ff.Q0);
        assertEquals(android.R.drawable.btn_dialog, drawable(closeButton(openFromScreen())));
    }

    @Test
    public void withoutAdResourcesTheButtonFallsBack() {
        ClientConfig.instance.flags.put(ff.Q0, "white");
        InterstitialHostActivity host = openFromScreen();
        // Restarted with null, the runtime gives no Resources, and a button built afterwards must
        // fall back even with "white" set.
        AdRuntime.instance.start(null);
        InterstitialCloseButton button = new InterstitialCloseButton(host, new adoverlay.CloseButtonLayout(4, 4, 4, 32), null);
        assertEquals(android.R.drawable.btn_dialog, drawable(button));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizeAndPaddingsAreInPixels() {
        View inner = closeButton(openFromScreen()).closeButton;
        // xhdpi is 2 pixels per dp, so 4 dp paddings are 8 pixels and top stays 0.
        assertEquals(8, inner.getPaddingLeft());
        assertEquals(0, inner.getPaddingTop());
        assertEquals(8, inner.getPaddingRight());
        assertEquals(8, inner.getPaddingBottom());
        // 80 is 64 for the 32 dp size plus 8 on each side; 72 is 64 plus the bottom 8.
        assertEquals(80, inner.getLayoutParams().width);
        assertEquals(72, inner.getLayoutParams().height);
    }

    @Test
    public void closeButtonFadesInAndTakesNoClicksUntilTheFadeEnds() {
        ClientConfig.instance.flags.put(ff.R0, 1000L);
        ClientConfig.instance.flags.put(ff.S0, true);
        // Frames run only as the clock moves, so that the fade can be caught half way.
        ShadowChoreographer.setPaused(true);
        InterstitialCloseButton button = closeButton(openFromScreen());
        runFrames(500);
        assertTrue(button.closeButton.getAlpha() < 1.0f);
        assertFalse(button.isEnabled());
        assertFalse(button.closeButton.isEnabled());

        // Another 1000 ms carries the clock past the fade's end, so the frame and inner view must
        // take clicks again.
        runFrames(1000);
        assertEquals(1.0f, button.closeButton.getAlpha(), 0.001f);
        assertTrue(button.isEnabled());
        assertTrue(button.closeButton.isEnabled());
    }

    @Test
    public void fadeWithoutTheListenerTakesClicks() {
        // ff.S0 is left false here: the fade still runs, but the inner view is expected to stay
        // enabled throughout.
        ClientConfig.instance.flags.put(ff.R0, 1000L);
        ShadowChoreographer.setPaused(true);
        InterstitialCloseButton button = closeButton(openFromScreen());
        runFrames(500);
        assertTrue(button.closeButton.getAlpha() < 1.0f);
        assertTrue(button.closeButton.isEnabled());
    }

    @Test
    public void tapOnTheButtonOrItsFrameClosesTheInterstitial() {
        // Once for the inner view and once for its frame, each on a fresh interstitial.
        for (boolean frame : new boolean[]{false, true}) {
            InterstitialHostActivity host = openFromScreen();
            InterstitialCloseButton button = closeButton(host);
            (frame ? button : button.closeButton).performClick();
            assertEquals(2, host.interstitial.closeReason);
            assertTrue(host.isFinishing());
        }
    }
}
