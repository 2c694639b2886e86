/*
 * Turns one integer action code into one click behaviour on a RemoteCloseUp3 screen, so a single
 * class serves every button there. The code is fixed at construction and onClick switches on it
 * for each click. The branches read and change the screen's shared settings object and its
 * late-initialised views, then call its update methods and, for most changes, applySettings. Codes
 * 0 to 9 have their own branch, and any other code hides the alternative screen.
 */
package app.config;

import android.content.Intent;
import android.view.View;

import com.matanyamin.hisenseacremotecontrol.RemoteAnimation;
import com.matanyamin.hisenseacremotecontrol.RemoteCloseUp3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CloseUp3ClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 toggles power, 2 and 3 step temperature, 4 cycles mode, 5
     * cycles fan speed and 7 resets. Values outside 0 to 9 take the default branch.
     */
    public final int action;
    /**
     * This screen owns the settings and views that every branch changes. Case 1 also uses it as
     * the Context for its Intent.
     */
    public final RemoteCloseUp3 closeUp;

    public CloseUp3ClickListener(RemoteCloseUp3 closeUp, int action) {
        this.action = action;
        this.closeUp = closeUp;
    }

    /**
     * The clicked view is ignored; only the action code decides what happens.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        RemoteCloseUp3 closeUp = this.closeUp;
        switch (action) {
            case 0:
                // Throws NullPointerException naming this$0 if closeUp is null, before any branch
                // uses it.
                Intrinsics.checkNotNullParameter(closeUp, "this$0");

                // Toggle power
                if (closeUp.isActive ^= true) {
                    // isActive ^= true flips the flag, and the if tests the new value. A screen
                    // that was off (false) becomes true and runs this power-on branch.
                    closeUp.onTurnedOn();

                    View turnOffView = closeUp.turnOffScreenView;
                    if (turnOffView == null) {
                        // throwUninitializedPropertyAccessException always throws. The throw null
                        // after it is never reached and only ends the branch for Java.
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                    // Fades the turnOffScreenView cover to fully transparent over 150 ms. The off
                    // branch brings it back to offScreenAlpha.
                    closeUp.animateAlpha(turnOffView, 0.0f, 150);

                    View needHelpView = closeUp.alternative_needHelp;
                    if (needHelpView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                        throw null;
                    }

                    // The fade-in is skipped only when the help view is both at least 0.9 opaque
                    // and VISIBLE. If either test fails, for example alpha 0.5 or a GONE view,
                    // animateVisibility shows it over 675 ms.
                    fadeInHelp:
                    {
                        if (needHelpView.getAlpha() >= 0.9f) {
                            View shownHelpView = closeUp.alternative_needHelp;
                            if (shownHelpView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                throw null;
                            }
                            if (shownHelpView.getVisibility() == View.VISIBLE) {
                                break fadeInHelp;
                            }
                        }
                        View hiddenHelpView = closeUp.alternative_needHelp;
                        if (hiddenHelpView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        closeUp.animateVisibility(hiddenHelpView, true, 675);
                    }
                    // The active screen is shown and settings are applied only after the views are
                    // set. The power-off branch does not call applySettings.
                    closeUp.updateScreen(closeUp.getSettings().getActiveScreen());
                    closeUp.applySettings();
                } else {
                    View turnOffView = closeUp.turnOffScreenView;
                    if (turnOffView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                    // Power-off returns the cover to offScreenAlpha rather than full opacity, then
                    // hides help over 250 ms and shows the inactive screen.
                    closeUp.animateAlpha(turnOffView, closeUp.offScreenAlpha, 150);

                    View needHelpView = closeUp.alternative_needHelp;
                    if (needHelpView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                        throw null;
                    }
                    closeUp.animateVisibility(needHelpView, false, 250);
                    closeUp.updateScreen(closeUp.getSettings().getInactiveScreen());
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                // Starts RemoteAnimation with this screen as Context. The extras carry the screen
                // id, the fixed name RemoteCloseUp3 and the current power flag.
                Intent intent = new Intent(
                        closeUp,
                        RemoteAnimation.class
                );
                intent.putExtra("id", closeUp.id);
                intent.putExtra("className", "RemoteCloseUp3");
                intent.putExtra("isActive", closeUp.isActive);
                closeUp.startActivity(intent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                // Temperature steps only when the current mode is not in the fixed-temperature
                // list; otherwise the click does nothing.
                if (!collections.ArrayChecks.contains(closeUp.getSettings().getFixedTemperatureModes(), closeUp.getSettings().getMode())) {
                    closeUp.getSettings().setTemperature(closeUp.getSettings().getTemperature() + 1);
                    // Clamps at the maximum. With max 30 and temperature 30, the step gives 31,
                    // which is reset to 30, and the branch returns without redrawing or applying
                    // since nothing changed.
                    if (closeUp.getSettings().getTemperature() > closeUp.getSettings().getMaxTemperature()) {
                        closeUp.getSettings().setTemperature(closeUp.getSettings().getMaxTemperature());
                        return;
                    }
                    // Within range, the view is redrawn before the new value is applied.
                    closeUp.updateTemperatureView();
                    closeUp.applySettings();
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                if (!collections.ArrayChecks.contains(closeUp.getSettings().getFixedTemperatureModes(), closeUp.getSettings().getMode())) {
                    closeUp.getSettings().setTemperature(closeUp.getSettings().getTemperature() - 1);
                    // Clamps at the minimum. With min 16 and temperature 16, the step gives 15,
                    // which is reset to 16, and nothing is redrawn or applied.
                    if (closeUp.getSettings().getTemperature() < closeUp.getSettings().getMinTemperature()) {
                        closeUp.getSettings().setTemperature(closeUp.getSettings().getMinTemperature());
                        return;
                    }
                    closeUp.updateTemperatureView();
                    closeUp.applySettings();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                // The mode count comes from the size of modeImagesArray, not from settings. With 5
                // images, mode 4 steps to 5, which is not below 5, so it wraps to 0.
                closeUp.getSettings().setMode(closeUp.getSettings().getMode() + 1);
                int nextMode = closeUp.getSettings().getMode();
                Collection modeImages = closeUp.modeImagesArray;
                if (modeImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                    throw null;
                }
                if (nextMode >= modeImages.size()) {
                    closeUp.getSettings().setMode(0);
                }
                // Unlike temperature, a mode change is always redrawn and applied, whether it
                // wrapped or not.
                closeUp.updateModeView();
                closeUp.applySettings();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                // Fan speed cycles only when the mode is not in the fixed-fan list.
                if (!collections.ArrayChecks.contains(closeUp.getSettings().getFixedFanModes(), closeUp.getSettings().getMode())) {
                    closeUp.getSettings().setFanSpeed(closeUp.getSettings().getFanSpeed() + 1);
                    Collection fanImages = closeUp.fanImagesArray;
                    if (fanImages == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                        throw null;
                    }
                    // The wrap test uses the image list size. With 4 images, lastIndex is 3, so
                    // speed 3 steps to 4, which is above 3: image 3 is dimmed over 100 ms and
                    // speed becomes 0.
                    int lastIndex = fanImages.size() - 1;
                    if (closeUp.getSettings().getFanSpeed() > lastIndex) {
                        List fanImageList = closeUp.fanImagesArray;
                        if (fanImageList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                            throw null;
                        }
                        closeUp.animateAlpha((View) fanImageList.get(lastIndex), closeUp.dimmedAlpha, 100);
                        closeUp.getSettings().setFanSpeed(0);
                    }
                    // Runs on both the wrapped and the plain step, so the new speed is always
                    // drawn and applied.
                    closeUp.updateFanView();
                    closeUp.applySettings();
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                // Finishes the screen activity without applying settings first.
                closeUp.finish();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                // Reset writes the screen's defaults for temperature, mode and fan speed.
                closeUp.getSettings().setTemperature(closeUp.getSettings().getDefaultTemperature());
                closeUp.getSettings().setMode(closeUp.getSettings().getDefaultMode());
                closeUp.getSettings().setFanSpeed(closeUp.getSettings().getDefaultFanSpeed());

                closeUp.updateTemperatureView();
                closeUp.updateModeView();

                List resetFanImages = closeUp.fanImagesArray;
                if (resetFanImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                // Every fan image is dimmed at once (duration 0) so that only the default speed's
                // image, lit next, stands out.
                Iterator fanIterator = resetFanImages.iterator();
                while (fanIterator.hasNext()) {
                    closeUp.animateAlpha((View) fanIterator.next(), closeUp.dimmedAlpha, 0);
                }
                List selectedFanImages = closeUp.fanImagesArray;
                if (selectedFanImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                // The default fan speed must be a valid index into fanImagesArray, or get throws
                // IndexOutOfBoundsException. That image is brought to full opacity over 167 ms.
                closeUp.animateAlpha((View) selectedFanImages.get(closeUp.getSettings().getFanSpeed()), 1.0f, 167);
                View resetScreen = closeUp.alternative_screen;
                if (resetScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
                // The screen disappears at once but keeps its layout space.
                resetScreen.setVisibility(View.INVISIBLE);
                View resetHelpView = closeUp.alternative_needHelp;
                if (resetHelpView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                    throw null;
                }
                // Help is hidden over 250 ms, and the screen switches to the active one regardless
                // of the power flag.
                closeUp.animateVisibility(resetHelpView, false, 250);
                closeUp.updateScreen(closeUp.getSettings().getActiveScreen());
                return;
            case 8:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                View closingHelpView = closeUp.alternative_needHelp;
                if (closingHelpView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                    throw null;
                }
                // Only hides the help view over 250 ms; settings and screen stay as they are.
                closeUp.animateVisibility(closingHelpView, false, 250);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                View openingScreen = closeUp.alternative_screen;
                if (openingScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
                // Shows alternative_screen with a 750 ms animation. Reset and the default branch
                // hide it instantly instead.
                closeUp.animateVisibility(openingScreen, true, 750);
                return;
            default:
                // Any action code other than 0 to 9 lands here and hides alternative_screen
                // without animation, keeping its layout space.
                Intrinsics.checkNotNullParameter(closeUp, "this$0");
                View hiddenScreen = closeUp.alternative_screen;
                if (hiddenScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
                hiddenScreen.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
