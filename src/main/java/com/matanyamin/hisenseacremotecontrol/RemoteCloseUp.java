/*
 * Base of the remote close-up screens. onCreate finds the views and gives each control in CONTROLS
 * the subclass's listener, using the control's index as the action code. It then loads
 * temperature, mode and fan speed from the "remote_settings" preferences, under keys ending in the
 * screen id, and draws them. The public views, alphas and methods are what listeners work with.
 * Preferences are written only by applySettings, so other changes stay in memory.
 */
package com.matanyamin.hisenseacremotecontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ads.ui.InterstitialHostActivity;
import app.config.RemoteSettings;

/**
 * What the remote close-up screens share: the layout, its views and the settings they show. Each
 * screen hands its controls its own click listener, which does the work of each action code.
 */
public abstract class RemoteCloseUp extends Activity {
    /** The controls for action codes 0 to 10, in that order. */
    private static final int[] CONTROLS = {R.id.power, R.id.animation, R.id.temperature_up,
            R.id.temperature_down, R.id.mode, R.id.fan, R.id.back, R.id.reset, R.id.help_close,
            R.id.help_open, R.id.alternative_close};

    public boolean isActive;
    public int id;
    public View turnOffScreenView;
    public View alternative_needHelp;
    public View alternative_screen;
    public List<View> modeImagesArray;
    public List<View> fanImagesArray;
    public float offScreenAlpha = 0.85f;
    public float dimmedAlpha = 0.3f;

    private final int number;
    private RemoteSettings settings;
    private ImageView screenView;
    private TextView temperatureView;

    protected RemoteCloseUp(int number) {
        this.number = number;
    }

    /** The click listener of this screen for an action code. */
    protected abstract View.OnClickListener listener(int action);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up);
        isActive = getIntent().getBooleanExtra("isActive", false);
        // Without an "id" extra, as from the launcher, the id is the screen's own number, so
        // screen 3 stores under keys such as "temperature_3".
        id = getIntent().getIntExtra("id", number);

        screenView = findViewById(R.id.screen);
        temperatureView = findViewById(R.id.temperature);
        turnOffScreenView = findViewById(R.id.turn_off_screen);
        alternative_needHelp = findViewById(R.id.alternative_need_help);
        alternative_screen = findViewById(R.id.alternative_screen);
        modeImagesArray = children(R.id.modes);
        fanImagesArray = children(R.id.fans);
        // The loop index is the action code, so the order of CONTROLS decides which listener each
        // control gets; listener is called here, once per control.
        for (int action = 0; action < CONTROLS.length; action++) {
            findViewById(CONTROLS[action]).setOnClickListener(listener(action));
        }

        // Settings must be loaded before the update calls below, which read them; a missing key
        // falls back to its default, e.g. 22 degrees.
        SharedPreferences preferences = preferences();
        settings = new RemoteSettings();
        settings.setTemperature(preferences.getInt(key("temperature"), settings.getDefaultTemperature()));
        settings.setMode(preferences.getInt(key("mode"), settings.getDefaultMode()));
        settings.setFanSpeed(preferences.getInt(key("fanSpeed"), settings.getDefaultFanSpeed()));

        // Off: the cover lies over the screen at 0.85; on: it is fully clear.
        turnOffScreenView.setAlpha(isActive ? 0.0f : offScreenAlpha);
        updateScreen(isActive ? settings.getActiveScreen() : settings.getInactiveScreen());
        updateTemperatureView();
        updateModeView();
        // All fan images start dimmed, since updateFanView touches only the current image and the
        // one below it.
        for (View fanImage : fanImagesArray) {
            fanImage.setAlpha(dimmedAlpha);
        }
        updateFanView();
    }

    public RemoteSettings getSettings() {
        return settings;
    }

    public boolean isTemperatureFixed() {
        // True while the mode is in the fixed-temperature list; with {3}, only the fan mode.
        return collections.ArrayChecks.contains(settings.getFixedTemperatureModes(), settings.getMode());
    }

    public void animateAlpha(View view, float alpha, long duration) {
        view.animate().alpha(alpha).setDuration(duration);
    }

    /** Fades the view in, made VISIBLE first, or out, made INVISIBLE once the fade ends. */
    public void animateVisibility(View view, boolean show, long duration) {
        if (show) {
            // VISIBLE first, or the fade-in would run on a view that is not drawn.
            view.setVisibility(View.VISIBLE);
            animateAlpha(view, 1.0f, duration);
        } else {
            animateAlpha(view, 0.0f, duration);
            // The end action joins the fade just queued on the same animator, so the view turns
            // INVISIBLE only once it is transparent.
            view.animate().withEndAction(() -> view.setVisibility(View.INVISIBLE));
        }
    }

    public void updateScreen(int screen) {
        screenView.setImageResource(screen);
    }

    public void updateTemperatureView() {
        temperatureView.setText(getString(R.string.temperature, settings.getTemperature()));
    }

    public void updateModeView() {
        // The position in the modes group is the mode value: mode 2 brightens the third image and
        // dims the others over 167 ms.
        for (int mode = 0; mode < modeImagesArray.size(); mode++) {
            animateAlpha(modeImagesArray.get(mode), mode == settings.getMode() ? 1.0f : dimmedAlpha, 167);
        }
    }

    /** Brightens the image at the fan speed and dims the one before it. */
    public void updateFanView() {
        int fanSpeed = settings.getFanSpeed();
        // fanSpeed must index into the fan images; going from 1 to 2 brightens image 2 and dims
        // image 1.
        animateAlpha(fanImagesArray.get(fanSpeed), 1.0f, 167);
        if (fanSpeed > 0) {
            animateAlpha(fanImagesArray.get(fanSpeed - 1), dimmedAlpha, 167);
        }
    }

    /** Stores the temperature, mode and fan speed under this screen's id. */
    public void applySettings() {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a screen opened right after reads the new values.
        preferences().edit()
                .putInt(key("temperature"), settings.getTemperature())
                .putInt(key("mode"), settings.getMode())
                .putInt(key("fanSpeed"), settings.getFanSpeed())
                .apply();
    }

    public void onTurnedOn() {
        startActivity(new Intent(this, InterstitialHostActivity.class));
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("remote_settings", MODE_PRIVATE);
    }

    /**
     * With id 4, "mode" gives "mode_4", so each id keeps its own settings in the one preferences
     * file.
     */
    private String key(String name) {
        return name + "_" + id;
    }

    private List<View> children(int group) {
        ViewGroup parent = findViewById(group);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            children.add(parent.getChildAt(i));
        }
        return children;
    }
}
