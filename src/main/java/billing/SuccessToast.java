/*
 * Runnable that shows a short toast with the purchase_succeeded text using the context given at
 * construction, so it can be posted to a Handler and run later.
 */
package billing;

import android.content.Context;
import android.widget.Toast;

import geeks.appz.spleeter.R;

public final class SuccessToast implements Runnable {
	public final Context context;

	public SuccessToast(final Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			Toast.makeText(
							this.context,
							this.context.getString(R.string.purchase_succeeded),
							Toast.LENGTH_SHORT)
					.show();
		} catch (Exception ex) {
			// Failures to show the toast are ignored.
		}
	}
}
