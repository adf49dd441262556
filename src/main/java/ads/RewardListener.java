/*
 * Empty reward callback: a reward earned from the ad causes no state change, grant or navigation
 * anywhere in this listener.
 */
package ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

// Rewards from the split screen's rewarded ad are not handled, as on the share screen
public final class RewardListener implements OnUserEarnedRewardListener {
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
