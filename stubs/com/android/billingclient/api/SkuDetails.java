// Stand-in for Play Billing's SkuDetails (service): the old product type; the app only casts to it.
package com.android.billingclient.api;

public final class SkuDetails {
    public final String originalJson;

    public SkuDetails(String json) {
        this.originalJson = json;
    }
}
