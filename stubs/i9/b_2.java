// Stand-in for AdMob's RewardItem (ad service), in the app's shrunk form.
package i9;

public interface b_2 {
    int getAmount();

    String getType();
}
