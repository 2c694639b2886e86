package animation;

import android.animation.Animator;

import ads.ui.InterstitialCloseButton;

/** An animator listener that acts on its target by its index. */
public final class IndexedAnimatorListener implements Animator.AnimatorListener {
    private final int index;
    private final Object target;

    public IndexedAnimatorListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        setClicksTaken(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setClicksTaken(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        setClicksTaken(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    private void setClicksTaken(boolean taken) {
        // 3: an interstitial close button's fade-in; it takes no clicks until the fade is over.
        if (index == 3) {
            InterstitialCloseButton button = (InterstitialCloseButton) target;
            button.setEnabled(taken);
            button.closeButton.setEnabled(taken);
        }
    }
}
