package ads.ui;

/** What an interstitial's close button reports to. */
public interface InterstitialListener {
}
