// Stand-in for AdMob's RewardedAd (ad service), in the app's shrunk form: a load gives a plain placeholder
// ad (no screen); showing it reports shown (e), impression (d), the reward and dismissed (b) in turn. An ad shows once.
package i9;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;

import r8.f;
import r8.j_2;
import r8.p_2;

public class c_2 {
    private final String adUnitId;
    private j_2 callback;
    private boolean shown;

    c_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The placeholder ad arrives on the main thread, as a loaded ad would. */
    public static void load(Context context, String adUnitId, f request, AdLoadCallback<c_2> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new c_2(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(j_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity, p_2 rewardListener) {
        if (shown) {
            if (callback != null) {
                callback.c();
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.e();
            callback.d();
        }
        rewardListener.onUserEarnedReward(new b_2() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        });
        if (callback != null) {
            callback.b();
        }
    }
}
