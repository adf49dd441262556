/*
 * Runnable that retryConnect posts to the handler; when it runs, it restarts billing setup using
 * the context the manager stored in initialize.
 */
package billing;

public final class ReconnectTask implements Runnable {
	public final BillingManager manager;

	public ReconnectTask(BillingManager billingManager) {
		this.manager = billingManager;
	}

	@Override
	public void run() {
		BillingManager billingManager = this.manager;
		billingManager.connectBillingClient(billingManager.context);
	}
}
