// Stand-in for AdMob's FullScreenContentCallback (ad service), under the name the split screen uses:
// clicked, dismissed, failed to show, impression, shown.
package ads;

public abstract class AdContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdImpression() {
    }

    public void onAdShown() {
    }
}
