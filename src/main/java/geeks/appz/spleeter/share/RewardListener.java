package geeks.appz.spleeter.share;

import i9.b_2;

import r8.p_2;

// Rewards from the rewarded ad are not handled
public final class RewardListener implements p_2 {
    /**
     * Empty body: earning a reward changes no state here.
     */
    @Override
    public final void onUserEarnedReward(final b_2 rewardItem) {
    }
}
