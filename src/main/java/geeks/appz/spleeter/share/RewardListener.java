package geeks.appz.spleeter.share;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

// Rewards from the rewarded ad are not handled
public final class RewardListener implements OnUserEarnedRewardListener {
    /**
     * Empty body: earning a reward changes no state here.
     */
    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
    }
}
