// Stand-in for the Play Store side of Play Billing (service): the product catalogue comes from the data
// file stubs/com/android/billingclient/api/products.json (or the file named by the system property
// "billing.products"); purchases live in memory. Nothing is ever bought: only a test's own call to
// recordPurchaseForTest records a purchase.
package com.android.billingclient.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class BillingStore {
    public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private static JSONArray catalogue;
    /** Recorded purchases: product type and purchase JSON. */
    private static final List<String[]> purchases = new ArrayList<>();
    private static int counter;

    private BillingStore() {
    }

    private static synchronized JSONArray catalogue() {
        if (catalogue == null) {
            try {
                String text = null;
                Path file = Paths.get(System.getProperty("billing.products",
                        "stubs/com/android/billingclient/api/products.json"));
                // A file at the property's path, by default relative to the working directory,
                // takes precedence over the class-path resource.
                if (Files.exists(file)) {
                    text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                } else {
                    try (InputStream in = BillingStore.class.getResourceAsStream(
                            "/com/android/billingclient/api/products.json")) {
                        if (in != null) {
                            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                    }
                }
                // A missing file together with a missing resource gives an empty catalogue, so
                // every product then counts as unavailable.
                catalogue = new JSONArray(text == null ? "[]" : text);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the billing product file: " + e, e);
            }
        }
        return catalogue;
    }

    /** The product-details JSON of a product of that type, or null when the catalogue lacks it. */
    public static synchronized String productJson(String productId, String productType) {
        JSONArray all = catalogue();
        for (int i = 0; i < all.length(); i++) {
            JSONObject product = all.optJSONObject(i);
            // The first entry with a matching productId wins, and a null type matches any type,
            // which recordPurchaseForTest relies on.
            if (product != null && product.optString("productId").equals(productId)
                    && (productType == null || product.optString("type").equals(productType))) {
                return product.toString();
            }
        }
        return null;
    }

    /** Recorded purchases of one product type ("subs" or "inapp"). */
    public static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (String[] entry : purchases) {
            if (entry[0].equals(productType)) {
                list.add(new Purchase(entry[1], ""));
            }
        }
        return list;
    }

    /** Marks the purchase with this token acknowledged; false when no such purchase is recorded. */
    public static synchronized boolean acknowledge(String purchaseToken) {
        for (String[] entry : purchases) {
            try {
                JSONObject json = new JSONObject(entry[1]);
                if (json.optString("purchaseToken").equals(purchaseToken)) {
                    json.put("acknowledged", true);
                    entry[1] = json.toString();
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Answer to a buy-intent request: RESPONSE_CODE 4 (item unavailable) for a product the catalogue
     * lacks, else 0 without a BUY_INTENT: there is no store screen, and ProxyBillingActivity then
     * ends the flow unpaid.
     */
    public static Bundle buyIntent(String productId, String productType) {
        Bundle bundle = new Bundle();
        if (productJson(productId, productType) == null) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "Item is not available for purchase: " + productId);
        } else {
            // A successful answer here carries no BUY_INTENT, unlike Play's, which includes the
            // pending intent that opens the purchase screen.
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putString("DEBUG_MESSAGE", "");
        }
        return bundle;
    }

    /**
     * For tests only: records an unacknowledged, purchased product as if the user had paid, and
     * reports it to the open billing clients like a finished purchase flow. Returns the purchase.
     */
    public static Purchase recordPurchaseForTest(Context context, String productId) {
        String productJson = productJson(productId, null);
        if (productJson == null) {
            throw new IllegalArgumentException("no such product in the billing data file: " + productId);
        }
        String json;
        synchronized (BillingStore.class) {
            counter++;
            try {
                JSONObject product = new JSONObject(productJson);
                JSONObject purchase = new JSONObject();
                purchase.put("orderId", "TEST." + counter);
                purchase.put("packageName", context.getPackageName());
                purchase.put("productId", productId);
                purchase.put("productIds", new JSONArray().put(productId));
                purchase.put("purchaseTime", System.currentTimeMillis());
                purchase.put("purchaseState", 0);
                purchase.put("purchaseToken", "test-token-" + counter);
                purchase.put("quantity", 1);
                purchase.put("acknowledged", false);
                json = purchase.toString();
                purchases.add(new String[] {product.optString("type"), json});
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        ArrayList<String> data = new ArrayList<>();
        data.add(json);
        ArrayList<String> signatures = new ArrayList<>();
        // Signatures are empty strings here, whereas Play signs each purchase JSON with the app's
        // licensing key.
        signatures.add("");
        Intent intent = new Intent(PURCHASES_UPDATED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("RESPONSE_CODE", 0);
        intent.putExtra("DEBUG_MESSAGE", "");
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
        intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        context.sendBroadcast(intent);
        return new Purchase(json, "");
    }

    /** For tests only: forgets every recorded purchase. */
    public static synchronized void resetForTest() {
        // The counter and the cached catalogue are left as they are, so order ids and tokens keep
        // rising across resets.
        purchases.clear();
    }
}
