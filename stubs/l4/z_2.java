// Stand-in for Play Billing's purchases-updated receiver (service): passes the store's purchase results
// to the PurchasesUpdatedListener. b registered flag, c its broadcast manager.
package l4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public final class z_2 extends BroadcastReceiver {
    public boolean b;
    public u.c_2 c;
    public final k_2 listener;

    public z_2(k_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e_2 result = new e_2();
        result.a = intent.getIntExtra("RESPONSE_CODE", 6);
        result.b = intent.getStringExtra("DEBUG_MESSAGE");
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            for (String json : data) {
                purchases.add(new Purchase(json, ""));
            }
        }
        listener.a(result, purchases);
    }
}
