// Plain stand-in for the ad SDK, which is not rebuilt here: the keys of the flags the app reads.
package com.google.android.gms.internal.ads;

public final class ff {
    public static final String Q0 = "close_button_style";
    public static final String R0 = "close_button_fade_in_ms";
    public static final String S0 = "close_button_fade_in_blocks_clicks";

    private ff() {
    }
}
