/*
 * Robolectric tests run through the same steps on close-up screens 3, 4 and 5. A click goes
 * through performClick and then a looper idle. assertStored checks what reached preferences by
 * opening a fresh screen with the same id, which loads its settings only from there, so values
 * held only in memory do not show.
 */
package com.matanyamin.hisenseacremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ads.ui.InterstitialHostActivity;
import app.config.RemoteSettings;

@RunWith(RobolectricTestRunner.class)
public class RemoteCloseUpTest {
    /**
     * The first test picks from this list by screen number minus 3.
     */
    private static final List<Class<? extends RemoteCloseUp>> SCREENS =
            List.of(RemoteCloseUp3.class, RemoteCloseUp4.class, RemoteCloseUp5.class);

    private static RemoteCloseUp open(Class<? extends RemoteCloseUp> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen as its launcher entry does. */
    private static RemoteCloseUp launch(Class<? extends RemoteCloseUp> screen) {
        // No id extra, so the screen's id is its own number.
        return open(screen, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static void click(Activity activity, int control) {
        activity.findViewById(control).performClick();
        // Runs what the click queued on the main looper before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String temperatureText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.temperature)).getText().toString();
    }

    private static int screenImage(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.screen)).getDrawable()).getCreatedFromResId();
    }

    private static void assertBright(List<View> images, int index, float dimmedAlpha) {
        for (int i = 0; i < images.size(); i++) {
            // Exactly one image at full alpha, all others at dimmedAlpha; the message names the
            // failing index.
            assertEquals("image " + i, i == index ? 1.0f : dimmedAlpha, images.get(i).getAlpha(), 0.001f);
        }
    }

    private static void assertStored(RemoteCloseUp screen, int temperature, int mode, int fanSpeed) {
        RemoteCloseUp again = open(screen.getClass(), new Intent().putExtra("id", screen.id));
        RemoteSettings settings = again.getSettings();
        assertEquals(temperature, settings.getTemperature());
        assertEquals(mode, settings.getMode());
        assertEquals(fanSpeed, settings.getFanSpeed());
    }

    @Test
    public void launcherOpensEachScreenOffWithItsSettings() {
        for (int number = 3; number <= 5; number++) {
            RemoteCloseUp screen = launch(SCREENS.get(number - 3));
            // Idles first, so the alphas animated during creation have settled before they are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(screen.isActive);
            assertEquals(number, screen.id);
            // A launched screen starts off: cover at offScreenAlpha, inactive image, 22° and mode
            // and fan image 0 bright.
            assertEquals(screen.offScreenAlpha, screen.turnOffScreenView.getAlpha(), 0.001f);
            assertEquals(R.drawable.screen_inactive, screenImage(screen));
            assertEquals("22°", temperatureText(screen));
            assertBright(screen.modeImagesArray, 0, screen.dimmedAlpha);
            assertBright(screen.fanImagesArray, 0, screen.dimmedAlpha);
            assertEquals(View.INVISIBLE, screen.alternative_needHelp.getVisibility());
            assertEquals(View.INVISIBLE, screen.alternative_screen.getVisibility());
        }
    }

    @Test
    public void powerTurnsOnAndOff() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            // The setter changes memory only, so finding 25 in storage shows that turning on
            // stored it.
            screen.getSettings().setTemperature(25);
            click(screen, R.id.power);
            assertTrue(screen.isActive);
            assertEquals(0.0f, screen.turnOffScreenView.getAlpha(), 0.001f);
            assertEquals(View.VISIBLE, screen.alternative_needHelp.getVisibility());
            assertEquals(1.0f, screen.alternative_needHelp.getAlpha(), 0.001f);
            assertEquals(R.drawable.screen_active, screenImage(screen));
            // Turning on must start the interstitial host.
            assertEquals(InterstitialHostActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertStored(screen, 25, 0, 0);

            // A second press must turn off and hide the help view.
            click(screen, R.id.power);
            assertFalse(screen.isActive);
            assertEquals(screen.offScreenAlpha, screen.turnOffScreenView.getAlpha(), 0.001f);
            assertEquals(View.INVISIBLE, screen.alternative_needHelp.getVisibility());
            assertEquals(R.drawable.screen_inactive, screenImage(screen));
        }
    }

    @Test
    public void animationControlOpensRemoteAnimation() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            click(screen, R.id.power);
            // Takes the interstitial intent off the queue, so the next one read comes from the
            // animation control.
            shadowOf(screen).getNextStartedActivity();
            click(screen, R.id.animation);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(RemoteAnimation.class.getName(), intent.getComponent().getClassName());
            assertEquals(screen.id, intent.getIntExtra("id", -1));
            // The screen's simple class name, which RemoteAnimation joins to the package to come
            // back.
            assertEquals(type.getSimpleName(), intent.getStringExtra("className"));
            assertTrue(intent.getBooleanExtra("isActive", false));
        }
    }

    @Test
    public void remoteAnimationReturnsToTheScreenItCameFrom() {
        // Id 7 is no screen's number, so an id of 7 on return shows it came through the round trip
        // and not from a default.
        Intent intent = new Intent().putExtra("id", 7).putExtra("className", "RemoteCloseUp4").putExtra("isActive", true);
        RemoteAnimation animation = Robolectric.buildActivity(RemoteAnimation.class, intent).setup().get();
        ImageView image = animation.findViewById(R.id.animated_screen);
        assertEquals(R.drawable.screen_active, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Once the looper is idle, the end action must have started the return and finished the
        // animation.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(animation.isFinishing());
        Intent back = shadowOf(animation).getNextStartedActivity();
        assertEquals(RemoteCloseUp4.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Opening the screen from the return intent must restore both the on state and the id.
        RemoteCloseUp screen = open(RemoteCloseUp4.class, back);
        assertTrue(screen.isActive);
        assertEquals(7, screen.id);
        assertEquals(R.drawable.screen_active, screenImage(screen));
    }

    @Test
    public void temperatureStepsClampAndStopInFixedModes() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            click(screen, R.id.temperature_up);
            // 22 up one is 23; down twice is 21, and that value is stored.
            assertEquals("23°", temperatureText(screen));
            click(screen, R.id.temperature_down);
            click(screen, R.id.temperature_down);
            assertEquals("21°", temperatureText(screen));
            assertStored(screen, 21, 0, 0);

            // At a limit the value stays and nothing is redrawn or stored.
            screen.getSettings().setTemperature(30);
            // 30 is the maximum, so up leaves it; 16 is the minimum, so down leaves it.
            click(screen, R.id.temperature_up);
            assertEquals(30, screen.getSettings().getTemperature());
            screen.getSettings().setTemperature(16);
            click(screen, R.id.temperature_down);
            assertEquals(16, screen.getSettings().getTemperature());
            // The text still shows 21° although the value was set to 30 and then 16, since setters
            // alone never redraw.
            assertEquals("21°", temperatureText(screen));
            assertStored(screen, 21, 0, 0);

            // The fan mode (3) fixes the temperature.
            screen.getSettings().setTemperature(22);
            screen.getSettings().setMode(3);
            // Outside a fixed mode these presses would end at 21; here 22 must stay.
            click(screen, R.id.temperature_up);
            click(screen, R.id.temperature_down);
            click(screen, R.id.temperature_down);
            assertEquals(22, screen.getSettings().getTemperature());
        }
    }

    @Test
    public void modeAndFanStepAndWrap() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            // Four presses step the mode from 0 to 4; the fifth wraps to 0.
            for (int mode = 1; mode <= 4; mode++) {
                click(screen, R.id.mode);
                assertEquals(mode, screen.getSettings().getMode());
            }
            assertBright(screen.modeImagesArray, 4, screen.dimmedAlpha);
            click(screen, R.id.mode);
            assertEquals(0, screen.getSettings().getMode());
            assertBright(screen.modeImagesArray, 0, screen.dimmedAlpha);

            // Fan speeds go 0 to 3, so the fourth press wraps to 0 and the fifth gives 1, which is
            // stored with mode 0 and temperature 22.
            for (int fanSpeed = 1; fanSpeed <= 3; fanSpeed++) {
                click(screen, R.id.fan);
                assertBright(screen.fanImagesArray, fanSpeed, screen.dimmedAlpha);
            }
            click(screen, R.id.fan);
            assertEquals(0, screen.getSettings().getFanSpeed());
            assertBright(screen.fanImagesArray, 0, screen.dimmedAlpha);
            click(screen, R.id.fan);
            assertStored(screen, 22, 0, 1);

            // The dry mode (2) fixes the fan speed.
            screen.getSettings().setMode(2);
            // Had this press counted, the speed would go from 1 to 2.
            click(screen, R.id.fan);
            assertEquals(1, screen.getSettings().getFanSpeed());
        }
    }

    @Test
    public void backClosesTheScreen() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            // The back control must finish the screen.
            click(screen, R.id.back);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void resetRestoresDefaultsWithoutStoring() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            click(screen, R.id.power);
            // These steps leave 23, mode 1 and fan speed 2 in storage before reset.
            click(screen, R.id.temperature_up);
            click(screen, R.id.mode);
            click(screen, R.id.fan);
            click(screen, R.id.fan);
            click(screen, R.id.help_open);
            click(screen, R.id.power);

            // Reset must put 22, 0 and 0 back in memory and on screen and hide both help views,
            // while storage keeps 23, 1 and 2.
            click(screen, R.id.reset);
            RemoteSettings settings = screen.getSettings();
            assertEquals(22, settings.getTemperature());
            assertEquals(0, settings.getMode());
            assertEquals(0, settings.getFanSpeed());
            assertEquals("22°", temperatureText(screen));
            assertBright(screen.modeImagesArray, 0, screen.dimmedAlpha);
            assertBright(screen.fanImagesArray, 0, screen.dimmedAlpha);
            assertEquals(View.INVISIBLE, screen.alternative_screen.getVisibility());
            assertEquals(View.INVISIBLE, screen.alternative_needHelp.getVisibility());
            assertEquals(R.drawable.screen_active, screenImage(screen));
            assertStored(screen, 23, 1, 2);
        }
    }

    @Test
    public void helpClosesAndAlternativeScreenOpensAndCloses() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            click(screen, R.id.power);
            // Help open must fade the alternative screen in to full alpha.
            click(screen, R.id.help_open);
            assertEquals(View.VISIBLE, screen.alternative_screen.getVisibility());
            assertEquals(1.0f, screen.alternative_screen.getAlpha(), 0.001f);
            // Help close must hide the need-help view; alternative close then hides the
            // alternative screen.
            click(screen, R.id.help_close);
            assertEquals(View.INVISIBLE, screen.alternative_needHelp.getVisibility());
            click(screen, R.id.alternative_close);
            assertEquals(View.INVISIBLE, screen.alternative_screen.getVisibility());
        }
    }

    @Test
    public void appliedSettingsComeBackOnANewLaunch() {
        for (Class<? extends RemoteCloseUp> type : SCREENS) {
            RemoteCloseUp screen = launch(type);
            // Down, mode and fan must each be stored, so a new launch of the same screen reads
            // 21°, mode 1 and fan 1.
            click(screen, R.id.temperature_down);
            click(screen, R.id.mode);
            click(screen, R.id.fan);
            screen.finish();

            RemoteCloseUp again = launch(type);
            assertEquals("21°", temperatureText(again));
            assertEquals(1, again.getSettings().getMode());
            assertEquals(1, again.getSettings().getFanSpeed());
            // Text and settings are set during creation; the image alphas are checked only after
            // the idle lets their fades settle.
            shadowOf(Looper.getMainLooper()).idle();
            assertBright(again.modeImagesArray, 1, again.dimmedAlpha);
            assertBright(again.fanImagesArray, 1, again.dimmedAlpha);
        }
    }
}
