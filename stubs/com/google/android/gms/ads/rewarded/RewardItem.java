// Stand-in for AdMob's RewardItem (ad service).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
