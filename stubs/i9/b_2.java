// Stand-in for AdMob's RewardItem (ad service), in the app's shrunk form.
package i9;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface b_2 extends RewardItem {
}
