/*
 * When billingResult.a is not 0, the method returns with nothing changed. Otherwise it sets
 * BillingManager.instanceCounter to 1, broadcasts billing_ok and posts SuccessToast to the main
 * looper, so the toast runs on the UI thread whichever thread delivers the result.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import billing.BillingManager;
import billing.SuccessToast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

import l4.e_2;

/**
 * The acknowledge listener of BillingManager.handlePurchase (kind 13). An acknowledged purchase
 * makes the user VIP, sends "billing_ok" (which closes the plan screen) and shows the success toast.
 */
public final class RetryCallback implements AcknowledgePurchaseResponseListener {
	public final int kind;
	public final BillingManager manager;
	public final Context context;

	public RetryCallback(int kind, BillingManager manager, Context context) {
		this.kind = kind;
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void a(e_2 billingResult) {
		if (billingResult.a != 0) {
			return;
		}
		BillingManager.instanceCounter.set(1);
		Intent intent = new Intent("billing_ok");
		// setPackage limits the broadcast to this app's own receivers.
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		new Handler(Looper.getMainLooper()).post(new SuccessToast(context));
	}
}
