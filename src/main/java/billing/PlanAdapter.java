/*
 * Each bound row gets a new SelectionClickListener holding the adapter and its position, so
 * selection changes are handled there. selectedIndex affects only drawing at bind time, so a
 * change shows only after the rows are bound again.
 */
package billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.spleeter.R;

import java.util.ArrayList;

/**
 * The plans list of the billing screen: one row per plan showing its price text; the row at
 * selectedIndex is drawn selected. items is the list it was given, filled in place by the screen.
 */
public final class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {
	public final Context context;
	public ArrayList<ProductEntry> items;
	public int selectedIndex = 0;

	public PlanAdapter(Context context, ArrayList<ProductEntry> items) {
		this.context = context;
		this.items = items;
	}

	@NonNull
	@Override
	public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
		ProductEntry entry = items.get(position);
		holder.price.setText(entry.priceText);
		// Every row's selected flag is set here, true or false, because holders are recycled and
		// would otherwise keep an earlier row's state for the background selector.
		holder.itemView.setSelected(position == selectedIndex);
		holder.itemView.setOnClickListener(new SelectionClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		// A null list shows as empty rather than throwing.
		return items == null ? 0 : items.size();
	}

	public static final class PlanHolder extends RecyclerView.ViewHolder {
		public final AppCompatTextView price;

		public PlanHolder(View itemView) {
			super(itemView);
			price = itemView.findViewById(R.id.text_view_plan_price);
		}
	}
}
