/*
 * Click handler for one row of a PlanAdapter: it stores the row's position as the adapter's
 * selected index and asks the adapter to redraw, ignoring any exception from that refresh.
 */
package billing;

import android.view.View;

import helpers.ClickTracker;

public final class SelectionClickListener implements View.OnClickListener {
	public final PlanAdapter adapter;
	public final int position;

	public SelectionClickListener(final PlanAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		ClickTracker.debounce(500, view);

		this.adapter.selectedIndex = position;
		try {
			this.adapter.notifyDataSetChanged();
		} catch (Exception ignored) {
		}

	}
}
