// Stand-in for AdMob's RewardedAd (ad service), in the app's shrunk form: the same placeholder ad as
// com.google.android.gms.ads.rewarded.RewardedAd, with the shrunk callback and reward types.
package i9;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import r8.f;
import r8.j_2;
import r8.p_2;

public class c_2 extends RewardedAd {
    c_2(String adUnitId) {
        super(adUnitId);
    }

    /** The placeholder ad arrives on the main thread, as a loaded ad would. */
    public static void load(Context context, String adUnitId, f request, AdLoadCallback<c_2> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new c_2(adUnitId)));
    }

    public void setFullScreenContentCallback(j_2 callback) {
        super.setFullScreenContentCallback(callback);
    }

    public void show(Activity activity, p_2 rewardListener) {
        OnUserEarnedRewardListener listener = item -> rewardListener.onUserEarnedReward((b_2) item);
        show(activity, listener);
    }

    @Override
    protected RewardItem reward() {
        RewardItem item = super.reward();
        return new b_2() {
            @Override
            public int getAmount() {
                return item.getAmount();
            }

            @Override
            public String getType() {
                return item.getType();
            }
        };
    }
}
