// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (service), in the app's shrunk form a(result).
package com.android.billingclient.api;

import l4.e_2;

public interface AcknowledgePurchaseResponseListener {
    void a(e_2 billingResult);
}
