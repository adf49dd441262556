// Stand-in for AdMob's RewardedAd (ad service): a load gives a plain placeholder ad (no screen); showing it
// reports shown, impression, the reward and dismissed in turn, so the app's own callbacks run. An ad shows once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The placeholder ad arrives on the main thread, as a loaded ad would. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        // Unlike AdMob, no ad is requested: every load succeeds on the main thread with an empty
        // ad, and a load failure is never reported.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad was already shown", "ads"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            // Nothing is displayed, unlike AdMob, which reports these as the user watches; here
            // shown, impression, reward and dismissal run at once, in that order.
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        rewardListener.onUserEarnedReward(reward());
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** The placeholder ad's reward: one "reward". */
    protected RewardItem reward() {
        return new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
    }
}
