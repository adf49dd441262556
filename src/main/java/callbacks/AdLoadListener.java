package callbacks;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import geeks.appz.spleeter.share.ShareActivity;

/** Keeps the share screen's loaded rewarded ad, or clears it when the load fails. */
public final class AdLoadListener extends AdLoadCallback<i9.c_2> {
    public final ShareActivity activity;

    public AdLoadListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(i9.c_2 ad) {
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.rewardedAd = null;
    }
}
