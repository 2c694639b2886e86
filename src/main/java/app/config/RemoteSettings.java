package app.config;

import com.matanyamin.hisenseacremotecontrol.R;

/**
 * The values a remote screen shows and sends, with their limits and defaults. Modes: 0 cool,
 * 1 heat, 2 dry, 3 fan, 4 auto.
 */
public final class RemoteSettings {
    private int temperature = getDefaultTemperature();
    private int mode = getDefaultMode();
    private int fanSpeed = getDefaultFanSpeed();

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFanSpeed() {
        return fanSpeed;
    }

    public void setFanSpeed(int fanSpeed) {
        this.fanSpeed = fanSpeed;
    }

    public int getMinTemperature() {
        return 16;
    }

    public int getMaxTemperature() {
        return 30;
    }

    public int getDefaultTemperature() {
        return 22;
    }

    public int getDefaultMode() {
        return 0;
    }

    public int getDefaultFanSpeed() {
        return 0;
    }

    /** The fan mode sets no temperature. */
    public int[] getFixedTemperatureModes() {
        return new int[]{3};
    }

    /** The dry mode runs the fan at its own speed. */
    public int[] getFixedFanModes() {
        return new int[]{2};
    }

    public int getActiveScreen() {
        return R.drawable.screen_active;
    }

    public int getInactiveScreen() {
        return R.drawable.screen_inactive;
    }
}
