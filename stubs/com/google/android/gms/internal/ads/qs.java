// Plain stand-in for the ad SDK, which is not rebuilt here: display units.
package com.google.android.gms.internal.ads;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class qs {
    /** Pixels for dp at the metrics' density. */
    public static int j(DisplayMetrics metrics, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
