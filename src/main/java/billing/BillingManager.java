/*
 * Connects a Google Play Billing client, loads product details for three subscription ids and one
 * in-app id, and acknowledges purchases that arrive unacknowledged. initialize builds the client
 * with a purchases listener and calls connectBillingClient. That method's listener runs
 * queryAllProducts and queryPurchases on result code 0 and otherwise schedules a ReconnectTask
 * through retryConnect with a growing delay. queryAllProducts fires two detail queries whose
 * callbacks fill separate lists and share the completedQueries counter, so whichever finishes
 * second merges the lists and broadcasts them. initialize must run first, because the other
 * methods use the context, handler and billingClient it sets.
 */
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import callbacks.QueryCallback;
import callbacks.RetryCallback;

import cc.n0_2;
import cc.u_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import l4.a_2;
import l4.b_2;
import l4.c_2;
import l4.e_2;
import l4.h_2;
import l4.i_2;
import l4.k_2;
import l4.l_2;
import l4.m_2;
import l4.n_2;
import l4.o_2;
import l4.w_2;
import l4.x_2;
import l4.z_2;

import app.camera.MultiTaskCallback;

import helpers.ClickTracker;

public final class BillingManager {
	public static final String weeklySku = "ai_weekly_0";
	/**
	 * Unlike weeklySku, these three ids are not final, so other code may reassign them;
	 * queryAllProducts reads whatever values they hold at the moment it builds its requests.
	 */
	public static String monthlySku = "ai_monthly_0";
	public static String yearlySku = "ai_yearly_0";
	public static String inAppSku = "in_app_a";
	/**
	 * Starts at -1 and is set to 1 by the purchases listener whenever an update contains a
	 * purchase already marked acknowledged; nothing in this class sets it back.
	 */
	public static final AtomicInteger instanceCounter = new AtomicInteger(-1);
	/**
	 * Lazily created by getInstance; the connection listener calls queryPurchases on this shared
	 * object, not on the manager that connected, so the two coincide only when that manager came
	 * from getInstance.
	 */
	public static BillingManager instance = null;
	public b_2 billingClient;
	public ArrayList<h_2> subsProductDetails;
	public ArrayList<h_2> inAppProductDetails;
	public Context context;
	public Handler handler;
	/**
	 * Delay in milliseconds before the next reconnect attempt; retryConnect doubles it after each
	 * scheduling and caps it at 900000.
	 */
	public long retryDelay = 1000L;
	/**
	 * Reset to 0 before each pair of product queries; the callback that raises it to queryCount
	 * (2) is the one that publishes the merged list.
	 */
	public final AtomicInteger completedQueries = new AtomicInteger(0);
	public final int queryCount = 2;
	/**
	 * Also serves as the broadcast list: once both queries finish, inAppProducts is appended to
	 * it, so after a full run it holds the subscriptions followed by the in-app products.
	 */
	public final ArrayList<ProductInfo> subscriptionProducts = new ArrayList<>();
	public final ArrayList<ProductInfo> inAppProducts = new ArrayList<>();

	/**
	 * Posts a ReconnectTask after the current delay, then doubles the delay for the next failure;
	 * with a null handler nothing is posted, yet the delay still grows. Example: the first failure
	 * waits 1000 ms, the tenth waits 512000 ms, and from the eleventh on every wait is 900000 ms.
	 */
	public static void retryConnect(BillingManager billingManager) {
		long currentDelay = billingManager.retryDelay;
		Handler handler2 = billingManager.handler;
		if (handler2 != null) {
			handler2.postDelayed(new ReconnectTask(billingManager), currentDelay);
		}
		billingManager.retryDelay = Math.min(billingManager.retryDelay * 2, 900000L);
	}

	/**
	 * Acknowledges one purchase; every outcome, including the early failures, is reported to a
	 * RetryCallback built with this manager and the context.
	 */
	public final void handlePurchase(final Context context2, Purchase purchase) {
		// The token is read under "token", falling back to "purchaseToken" when that key is
		// absent.
		String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
		if (purchaseToken != null) {
			a_2 acknowledgeParams = new a_2();
			acknowledgeParams.a = purchaseToken;
			b_2 billingClient2 = billingClient;
			RetryCallback listener = new RetryCallback(13, this, context2);
			// Only the first failing check reports: B() false gives x_2.j, an empty token gives
			// x_2.g, and a false t gives x_2.b. Otherwise the n_2 task is passed to H along with
			// 30000L and an o_2 wrapping the same listener, and a null return from H reports G()
			// instead.
			if (!billingClient2.B()) {
				listener.a(x_2.j);
			} else if (TextUtils.isEmpty(acknowledgeParams.a)) {
				zzb.zzo("BillingClient", "Please provide a valid purchase token.");
				listener.a(x_2.g);
			} else if (!billingClient2.t) {
				listener.a(x_2.b);
			} else if (billingClient2.H(new n_2(0, billingClient2, acknowledgeParams, listener), 30000L,
					new o_2(listener, 0), billingClient2.E()) == null) {
				listener.a(billingClient2.G());
			}
			purchase.c.optString("token", purchase.c.optString("purchaseToken"));
			purchase.c.optLong("purchaseTime");
			purchase.c.optString("orderId");
			return;
		}
		throw new IllegalArgumentException("Purchase token must be set");
	}

	/**
	 * Requests owned subscriptions and then owned in-app purchases, each answered by its own
	 * callback carrying this manager and the context. When the client is null or B() returns
	 * false, no query is issued.
	 */
	public final void queryPurchases(Context context2) {
		b_2 billingClient2 = billingClient;
		if (billingClient2 == null || !billingClient2.B()) {
			b_2 billingClient3 = billingClient;
			if (billingClient3 != null) {
				billingClient3.B();
				return;
			}
			return;
		}
		b_2 billingClient4 = billingClient;
		m_2.a_2 newBuilder = new m_2.a_2();
		newBuilder.a = "subs";
		billingClient4.D(new m_2(newBuilder), new MultiTaskCallback(22, this, context2));
		b_2 billingClient5 = billingClient;
		m_2.a_2 newBuilder2 = new m_2.a_2();
		newBuilder2.a = "inapp";
		billingClient5.D(new m_2(newBuilder2), new QueryCallback(23, this, context2));
	}

	/**
	 * Stores the context, creates a main-looper handler only once, builds the billing client with
	 * a purchases listener and starts connecting. Keeping one handler means every reconnect task
	 * posts to the same queue. A null context is stored and then throws IllegalArgumentException
	 * before any client is created.
	 */
	public final void initialize(Context context2) {
		Context context3 = context2;
		this.context = context3;
		if (this.handler == null) {
			this.handler = new Handler(Looper.getMainLooper());
		}
		// Receives purchase updates; only result code 0 with a non-null list is acted on, and any
		// other result falls through with no effect.
		class PurchasesListener implements k_2 {
			final Context appContext;

			PurchasesListener(Context context) {
				this.appContext = context;
			}

			public final void a(e_2 billingResult, List<Purchase> list) {
				String str;
				String num = list == null ? "null" : Integer.valueOf(list.size()).toString();
				// Example event name: a stored CURRENT_RUN of 3 and an eventTag of 7 give
				// "billed_3_7_15"; a missing preference counts as run 0.
				if (billingResult.a == 0 && list != null) {
					// A failure while logging the event is swallowed, so the purchases below are
					// still processed.
					try {
						Bundle bundle = new Bundle();
						int currentRun = PreferenceManager.getDefaultSharedPreferences(this.appContext).getInt("CURRENT_RUN", 0);
						FirebaseAnalytics.getInstance(this.appContext)
								.logEvent("billed_" + String.valueOf(currentRun) + "_" + String.valueOf(ClickTracker.eventTag) + "_15", bundle);
						String.valueOf(currentRun);
						String.valueOf(ClickTracker.eventTag);
					} catch (Exception e) {
					}
					for (Purchase purchase : list) {
						// The acknowledged flag defaults to true when absent, so only purchases
						// explicitly marked false are sent to handlePurchase; every other purchase
						// sets instanceCounter to 1.
						if (!purchase.c.optBoolean("acknowledged", true)) {
							BillingManager.this.handlePurchase(this.appContext, purchase);
						} else {
							BillingManager.instanceCounter.set(1);
						}
					}
					return;
				}
				if (list == null) {
					str = "null";
				} else {
					str = Integer.valueOf(list.size()).toString();
				}
			}
		}
		k_2 purchasesListener = new PurchasesListener(context3);
		if (context3 != null) {
			this.billingClient = new b_2(true, context3, purchasesListener);
			connectBillingClient(context3);
			return;
		}
		throw new IllegalArgumentException("Please provide a valid Context.");
	}

	/**
	 * Clears both product lists and builds one request for the three subscription ids and one for
	 * the in-app id. It then resets the counter and fires both queries; their callbacks may arrive
	 * in either order.
	 */
	public final void queryAllProducts() {
		ArrayList<ProductInfo> arrayList = this.subscriptionProducts;
		if (!arrayList.isEmpty()) {
			arrayList.clear();
		}
		ArrayList<ProductInfo> arrayList2 = this.inAppProducts;
		if (!arrayList2.isEmpty()) {
			arrayList2.clear();
		}
		l_2.b_2.a_2 newBuilder = new l_2.b_2.a_2();
		newBuilder.a = weeklySku;
		newBuilder.b = "subs";
		l_2.b_2 weeklyProduct = newBuilder.a();
		l_2.b_2.a_2 newBuilder2 = new l_2.b_2.a_2();
		newBuilder2.a = monthlySku;
		newBuilder2.b = "subs";
		l_2.b_2 monthlyProduct = newBuilder2.a();
		l_2.b_2.a_2 newBuilder3 = new l_2.b_2.a_2();
		newBuilder3.a = yearlySku;
		newBuilder3.b = "subs";
		n0_2 subsProductList = u_2.D(weeklyProduct, monthlyProduct, newBuilder3.a());
		l_2.b_2.a_2 newBuilder4 = new l_2.b_2.a_2();
		newBuilder4.a = inAppSku;
		newBuilder4.b = "inapp";
		n0_2 inAppProductList = u_2.A(newBuilder4.a());
		l_2.a_2 newBuilder5 = new l_2.a_2();
		newBuilder5.a(subsProductList);
		final l_2 build = new l_2(newBuilder5);
		l_2.a_2 newBuilder6 = new l_2.a_2();
		newBuilder6.a(inAppProductList);
		final l_2 build2 = new l_2(newBuilder6);
		// Reset before sending, so a count left from an earlier run cannot trigger an early
		// publish from the first callback of this run.
		completedQueries.set(0);
		billingClient.C(build, new i_2() {
			@Override
			public final void a(ArrayList arrayList2) {
				String price;
				arrayList2.size();
				// Keeps the raw subscription details, then converts each one to a ProductInfo
				// appended to subscriptionProducts.
				BillingManager.this.subsProductDetails = arrayList2;
				Intent intent = new Intent("billing_setup_init");
				for (int i = 0; i < arrayList2.size(); i++) {
					String name = ((h_2) arrayList2.get(i)).f;
					String productId = ((h_2) arrayList2.get(i)).c;
					String productType = ((h_2) arrayList2.get(i)).d;
					String description = ((h_2) arrayList2.get(i)).g;
					try {
						// Formatted price of the first pricing phase of the first offer
						price = ((h_2.b_2) ((h_2.d_2) ((h_2) arrayList2.get(i)).j.get(0)).b.a.get(0)).a;
					} catch (Exception e) {
						// Reached when the offer or pricing-phase list is missing or empty; the
						// product is still added, but with a null price.
						e.getMessage();
						price = null;
					}
					ProductInfo productInfo = new ProductInfo();
					productInfo.name = ((h_2) arrayList2.get(i)).f;
					productInfo.productId = ((h_2) arrayList2.get(i)).c;
					productInfo.productType = ((h_2) arrayList2.get(i)).d;
					productInfo.description = ((h_2) arrayList2.get(i)).g;
					productInfo.formattedPrice = price;
					subscriptionProducts.add(productInfo);
					Objects.toString(((h_2) arrayList2.get(i)).j);
				}
				// If this callback finishes second, it merges the in-app entries already collected
				// and broadcasts "billing_setup_init" with the list under
				// "billing_products_parcelable"; if it finishes first, the in-app callback does
				// this instead. If either query never calls back, nothing is broadcast.
				if (completedQueries.incrementAndGet() == queryCount) {
					subscriptionProducts.addAll(inAppProducts);
					intent.putParcelableArrayListExtra("billing_products_parcelable", subscriptionProducts);
					context.sendBroadcast(intent);
				}
			}
		});
		billingClient.C(build2, new i_2() {
			@Override
			public final void a(ArrayList arrayList) {
				String price;
				arrayList.size();
				BillingManager.this.inAppProductDetails = arrayList;
				Intent intent = new Intent("billing_setup_init");
				for (int i = 0; i < arrayList.size(); i++) {
					String name = ((h_2) arrayList.get(i)).f;
					String productId = ((h_2) arrayList.get(i)).c;
					String productType = ((h_2) arrayList.get(i)).d;
					String description = ((h_2) arrayList.get(i)).g;
					try {
						// The in-app price comes from a() on the details rather than from the
						// subscription offer path; any exception leaves it null.
						price = ((h_2) arrayList.get(i)).a().a;
					} catch (Exception e) {
						e.getMessage();
						price = null;
					}
					ProductInfo productInfo = new ProductInfo();
					productInfo.name = ((h_2) arrayList.get(i)).f;
					productInfo.productId = ((h_2) arrayList.get(i)).c;
					productInfo.productType = ((h_2) arrayList.get(i)).d;
					productInfo.description = ((h_2) arrayList.get(i)).g;
					productInfo.formattedPrice = price;
					inAppProducts.add(productInfo);
					Objects.toString(((h_2) arrayList.get(i)).j);
				}
				// Same merge and broadcast as in the subscription callback; only the second
				// finisher gets here.
				if (completedQueries.incrementAndGet() == queryCount) {
					subscriptionProducts.addAll(inAppProducts);
					intent.putParcelableArrayListExtra("billing_products_parcelable", subscriptionProducts);
					context.sendBroadcast(intent);
				}
			}
		});
	}

	/**
	 * Runs billing setup on the current client. If B() already returns true, it only reloads the
	 * products; otherwise each setup state below reports to a ConnectionListener.
	 */
	public final void connectBillingClient(final Context appContext) {
		if (billingClient.B()) {
			queryAllProducts();
			return;
		}
		class ConnectionListener implements c_2 {
			ConnectionListener() {
			}

			public final void a(e_2 billingResult) {
				// Code 0 loads products on this manager and purchases on the shared instance; any
				// other code schedules another attempt through retryConnect.
				if (billingResult.a == 0) {
					BillingManager.this.queryAllProducts();
					getInstance().queryPurchases(appContext);
					return;
				}
				BillingManager.retryConnect(BillingManager.this);
			}
		}
		b_2 billingClient2 = this.billingClient;
		c_2 listener = new ConnectionListener();
		if (billingClient2.B()) {
			zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
			listener.a(x_2.i);
		} else if (billingClient2.b == 1) {
			zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
			listener.a(x_2.d);
		} else if (billingClient2.b == 3) {
			zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
			listener.a(x_2.j);
		} else {
			billingClient2.b = 1;
			u.c_2 receiverManager = billingClient2.e;
			IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
			filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
			z_2 receiver = (z_2) receiverManager.c;
			Context receiverContext = (Context) receiverManager.b;
			// receiver.b records the registration, so repeated connect attempts register the
			// update receiver only once.
			if (!receiver.b) {
				receiverContext.registerReceiver((z_2) receiver.c.c, filter);
				receiver.b = true;
			}
			zzb.zzn("BillingClient", "Starting in-app billing setup.");
			// The w_2 stored in p is the connection object passed to bindService below.
			billingClient2.p = new w_2(billingClient2, listener);
			Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
			intent.setPackage("com.android.vending");
			List<ResolveInfo> services = billingClient2.n.getPackageManager().queryIntentServices(intent, 0);
			// Only the first resolved service is used, and only when it belongs to
			// com.android.vending and has a class name; the intent is then made explicit and
			// carries the client's c value as the library version extra.
			if (services != null && !services.isEmpty()) {
				ServiceInfo serviceInfo = services.get(0).serviceInfo;
				if (serviceInfo != null) {
					String packageName = serviceInfo.packageName;
					String serviceName = serviceInfo.name;
					if ("com.android.vending".equals(packageName) && serviceName != null) {
						ComponentName component = new ComponentName(packageName, serviceName);
						Intent explicitIntent = new Intent(intent);
						explicitIntent.setComponent(component);
						explicitIntent.putExtra("playBillingLibraryVersion", billingClient2.c);
						// Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns with
						// the state left at 1, and the listener is not called here.
						if (billingClient2.n.bindService(explicitIntent, billingClient2.p, 1)) {
							zzb.zzn("BillingClient", "Service was bonded successfully.");
							return;
						}
						zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
					} else {
						zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
					}
				}
			}
			// Every failed binding path ends here: the state returns to 0 so a later attempt may
			// start again, and the listener receives x_2.c.
			billingClient2.b = 0;
			zzb.zzn("BillingClient", "Billing service unavailable on device.");
			listener.a(x_2.c);
		}
	}

	public BillingManager() {
	}

	/**
	 * Double-checked lazy creation; the constructor does nothing, so initialize must still be
	 * called on the returned object.
	 */
	public static BillingManager getInstance() {
		if (instance == null) {
			synchronized (BillingManager.class) {
				if (instance == null) {
					instance = new BillingManager();
				}
			}
		}
		return instance;
	}
}
