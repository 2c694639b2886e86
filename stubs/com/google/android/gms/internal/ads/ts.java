// Plain stand-in for the ad SDK, which is not rebuilt here: its log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ts {
    private ts() {
    }

    public static void b(String message) {
        Log.w("Ads", message);
    }
}
