// Stand-in for Play Billing's call-timeout task (service): kind 0 tells an acknowledge listener the call timed out.
package l4;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

public final class o_2 implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;
    public final int kind;

    public o_2(AcknowledgePurchaseResponseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.a(x_2.k);
    }
}
