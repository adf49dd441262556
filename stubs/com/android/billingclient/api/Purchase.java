// Stand-in for Play Billing's Purchase (service): a purchase record read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String originalJson;
    public final String signature;
    /** The parsed purchase JSON. */
    public final JSONObject c;

    public Purchase(String json, String signature) {
        this.originalJson = json;
        this.signature = signature;
        try {
            this.c = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad purchase JSON", e);
        }
    }

    /** Purchase state: 1 purchased, 2 pending (JSON purchaseState 4). */
    public int a() {
        return c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
