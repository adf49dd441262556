/*
 * Passes every answer to a new MultiTaskCallback of kind 22, built from the same manager and
 * context, so both purchase queries share one handling path. Its own kind is stored but not read.
 */
package callbacks;

import android.content.Context;

import app.camera.MultiTaskCallback;
import billing.BillingManager;

import billingclient.BillingResult;
import billingclient.PurchasesListener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The in-app purchases answer of BillingManager.queryPurchases (kind 23). It is handled exactly as
 * the subscriptions answer (MultiTaskCallback kind 22): purchased and acknowledged means VIP, an
 * unacknowledged purchase is acknowledged, none means not VIP unless already VIP.
 */
public final class QueryCallback implements PurchasesListener {
	public final int kind;
	public final BillingManager manager;
	public final Context context;

	public QueryCallback(int kind, BillingManager manager, Context context) {
		this.kind = kind;
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		// A new delegate is built for each answer, and nothing is kept here between calls.
		new MultiTaskCallback(22, manager, context).onPurchasesUpdated(result, purchases);
	}
}
