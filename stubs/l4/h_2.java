// Stand-in for Play Billing's ProductDetails (service), in the app's shrunk form, read from product JSON
// (the billing stand-in's data file).
package l4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final String json;
    /** b parsed JSON, c product id, d product type, f name, g description, h details token, i doc id,
     *  j subscription offers (null for one-time products). */
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final List<d_2> j;
    private final a_2 oneTimeOffer;

    public h_2(String json) throws JSONException {
        this.json = json;
        this.b = new JSONObject(json);
        this.c = b.optString("productId");
        this.d = b.optString("type");
        if (c.isEmpty()) {
            throw new IllegalArgumentException("Product id cannot be empty.");
        }
        if (d.isEmpty()) {
            throw new IllegalArgumentException("Product type cannot be empty.");
        }
        this.f = b.optString("name");
        this.g = b.optString("description");
        this.h = b.optString("skuDetailsToken");
        this.i = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers != null) {
            List<d_2> list = new ArrayList<>();
            for (int k = 0; k < offers.length(); k++) {
                list.add(new d_2(offers.getJSONObject(k)));
            }
            this.j = list;
        } else {
            this.j = null;
        }
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = oneTime == null ? null : new a_2(oneTime);
    }

    /** The one-time purchase offer, or null for subscriptions. */
    public a_2 a() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }

    /** OneTimePurchaseOfferDetails: a formatted price, b offer token. */
    public static final class a_2 {
        public final String a;
        public final String b;

        a_2(JSONObject json) {
            this.a = json.optString("formattedPrice");
            this.b = json.optString("offerIdToken");
        }
    }

    /** PricingPhase: a formatted price. */
    public static final class b_2 {
        public final String a;
        public final long priceAmountMicros;
        public final String billingPeriod;

        b_2(JSONObject json) {
            this.a = json.optString("formattedPrice");
            this.priceAmountMicros = json.optLong("priceAmountMicros");
            this.billingPeriod = json.optString("billingPeriod");
        }
    }

    /** PricingPhases: a the phases. */
    public static final class c_2 {
        public final List<b_2> a;

        c_2(JSONArray phases) throws JSONException {
            List<b_2> list = new ArrayList<>();
            if (phases != null) {
                for (int k = 0; k < phases.length(); k++) {
                    list.add(new b_2(phases.getJSONObject(k)));
                }
            }
            this.a = list;
        }
    }

    /** SubscriptionOfferDetails: a offer token, b pricing phases. */
    public static final class d_2 {
        public final String a;
        public final c_2 b;

        d_2(JSONObject json) throws JSONException {
            this.a = json.optString("offerIdToken");
            this.b = new c_2(json.optJSONArray("pricingPhases"));
        }
    }
}
