// Stand-in for Play Billing's ProxyBillingActivity (service): there is no store screen, so the purchase
// flow ends at once as cancelled by the user (USER_CANCELED, 1), reported to the open billing clients.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports code 1 at once instead of opening the store's purchase screen.
        Intent result = new Intent(BillingStore.PURCHASES_UPDATED);
        result.setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "No store screen in this build: the purchase was not made.");
        sendBroadcast(result);
        finish();
    }
}
