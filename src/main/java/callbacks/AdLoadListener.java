/*
 * The load callback writes its result straight into the activity's public rewardedAd field: the
 * loaded ad on success and null on failure, so that field is null whenever no ad is ready. The
 * load error itself is dropped.
 */
package callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import geeks.appz.spleeter.share.ShareActivity;

/** Keeps the share screen's loaded rewarded ad, or clears it when the load fails. */
public final class AdLoadListener extends RewardedAdLoadCallback {
    public final ShareActivity activity;

    public AdLoadListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.rewardedAd = null;
    }
}
