/*
 * Builds the close control for an interstitial: a frame holding one ImageButton, where taps on
 * either the frame or the button reach the same onClick, which finishes the hosting activity. The
 * constructor reads ClientConfig.instance.flags once to pick the icon, the fade-in length and
 * whether a fade listener is attached. Padding and box size come from the CloseButtonLayout
 * argument. Whenever the configured icon cannot be loaded, the platform btn_dialog icon is used
 * instead.
 */
package ads.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.ts;
import com.matanyamin.hisenseacremotecontrol.R;

import adclient.ClientConfig;

import adoverlay.CloseButtonLayout;

import animation.IndexedAnimatorListener;

public final class InterstitialCloseButton extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    /**
     * onClick casts this to InterstitialActivity, so any non-null listener must be of that type.
     */
    public final InterstitialListener listener;


    public InterstitialCloseButton(Activity activity, CloseButtonLayout padding, InterstitialListener interstitialListener) {
        super(activity);
        listener = interstitialListener;

        // Registering on the frame as well as the button means a tap anywhere in the frame also
        // closes.
        setOnClickListener(this);

        closeButton = new ImageButton(activity);
        boolean hasDrawable = false;
        String styleName = (String) ClientConfig.instance.flags.get(ff.Q0);
        // Only the values white and black select a bundled drawable. An empty, null, default or
        // any other value ends with btn_dialog.
        if (!TextUtils.isEmpty(styleName) && !"default".equals(styleName)) {
            Resources resources = adruntime.AdRuntime.instance.state.getResources();
            if (resources != null) {
                try {
                    Drawable drawable;
                    if ("white".equals(styleName)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(styleName)) {
                        drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                    } else {
                        drawable = null;
                    }
                    if (drawable != null) {
                        hasDrawable = true;
                    }

                    if (hasDrawable) {
                        closeButton.setImageDrawable(drawable);
                        closeButton.setScaleType(ImageView.ScaleType.CENTER);
                    } else {
                        this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                    }
                } catch (Resources.NotFoundException e) {
                    // A missing bundled drawable falls back to btn_dialog instead of leaving the
                    // button without an icon.
                    ts.b("Close button resource not found, falling back to default.");
                    this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                }
            } else {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            }
        } else {
            closeButton.setImageResource(android.R.drawable.btn_dialog);
        }

        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(this);
        // Top padding is always 0, while left, right and bottom padding each go through qs.j with
        // the display metrics.
        closeButton.setPadding(qs.j(activity.getResources().getDisplayMetrics(), padding.paddingLeft), qs.j(activity.getResources().getDisplayMetrics(), 0), qs.j(activity.getResources().getDisplayMetrics(), padding.paddingRight), qs.j(activity.getResources().getDisplayMetrics(), padding.paddingBottom));
        closeButton.setContentDescription("Interstitial close button");
        // The box sizes are sums passed through qs.j. With left 6, size 20, right 6 and bottom 6,
        // it receives 32 for width and 26 for height; the top adds nothing.
        int widthPx = qs.j(
                activity.getResources().getDisplayMetrics(),
                padding.paddingLeft + padding.size + padding.paddingRight
        );
        int heightPx = qs.j(
                activity.getResources().getDisplayMetrics(),
                padding.paddingBottom + padding.size
        );

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx, Gravity.CENTER);
        addView(closeButton, layoutParams);
        // A delay of zero or less returns here and leaves the button fully visible with no
        // animation. A positive value becomes the fade duration in milliseconds.
        long closeButtonDelay = (long) ClientConfig.instance.flags.get(ff.R0);
        if (closeButtonDelay <= 0L) {
            return;
        }
        // Fade the button in; the listener is only attached when the flag asks for it
        IndexedAnimatorListener fadeInListener = null;
        if ((Boolean) ClientConfig.instance.flags.get(ff.S0)) {
            fadeInListener = new IndexedAnimatorListener(3, this);
        }
        // Alpha starts at 0, so the button stays invisible until the fade reaches 1.0 after
        // closeButtonDelay ms.
        closeButton.setAlpha(0.0f);
        closeButton.animate().alpha(1.0f).setDuration(closeButtonDelay).setListener(fadeInListener);
    }
    @Override
    public void onClick(View view) {
        if (listener != null) {
            InterstitialActivity interstitialActivity = (InterstitialActivity) listener;
            interstitialActivity.closeReason = 2;
            interstitialActivity.activity.finish();
        }
    }
}
