// Stand-in for AdMob's OnUserEarnedRewardListener (ad service), in the app's shrunk form.
package r8;

import i9.b_2;

public interface p_2 {
    void onUserEarnedReward(b_2 rewardItem);
}
