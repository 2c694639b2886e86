/*
 * Hosts an interstitial: on creation it starts the ad runtime with the application context, then
 * builds the interstitial into this activity.
 */
package ads.ui;

import android.app.Activity;
import android.os.Bundle;

import adruntime.AdRuntime;

/** The activity that shows an interstitial. */
public class InterstitialHostActivity extends Activity {
    public InterstitialActivity interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before the interstitial is built, so the runtime already holds a context.
        AdRuntime.instance.start(getApplicationContext());
        interstitial = new InterstitialActivity(this);
    }
}
