/*
 * Reacts to full-screen rewarded ad events for SplitActivity. It clears the activity's rewardedAd
 * whenever the ad closes or fails to show, and it requests a new ad only after a dismissal.
 */
package app.split;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import geeks.appz.spleeter.MyApplication;
import geeks.appz.spleeter.split.SplitActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final SplitActivity activity;

    public FullScreenAdCallback(SplitActivity activity) {
        this.activity = activity;
    }

    /**
     * Click, impression and shown events need no handling and are left empty.
     */
    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.activity.rewardedAd = null;
        // Any exception from reloading is caught and discarded, so a failed reload does not end
        // the callback abnormally.
        try {
            int status = MyApplication.sessionInfo.status;
            this.activity.loadRewardedAd(false);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("ads_log", "Ad failed to show fullscreen content.");
        // No reload here; a new ad is requested only after a dismissal.
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
