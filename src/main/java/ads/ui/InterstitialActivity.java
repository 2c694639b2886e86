package ads.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.matanyamin.hisenseacremotecontrol.R;

import adoverlay.CloseButtonLayout;

/** An interstitial shown in an activity: the ad, with its close button in the top end corner. */
public final class InterstitialActivity implements InterstitialListener {
    public int closeReason;
    public final Activity activity;

    public InterstitialActivity(Activity activity) {
        this.activity = activity;
        FrameLayout root = new FrameLayout(activity);
        // The stand-in ad service has no ads: a plain placeholder takes the ad's place.
        TextView ad = new TextView(activity);
        ad.setText(R.string.ad);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundResource(R.color.ad);
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(new InterstitialCloseButton(activity, new CloseButtonLayout(4, 4, 4, 32), this),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.setContentView(root);
    }
}
