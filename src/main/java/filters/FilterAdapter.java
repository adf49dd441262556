/*
 * Adapter for a fixed row of category tabs built from two parallel arrays. It keeps the selected
 * position itself. On a tap it rebinds every tab, so only the new one shows the selected
 * background, then passes the tab's category code to the FilterListener.
 */
package filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.spleeter.R;
import topics.FilterListener;

/** One row of filter tabs; a tap selects the tab and tells the listener its category. */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    /** Category codes of the tabs, in tab order (0 means all topics). */
    public static final int[] CATEGORIES = {0, 1, 3, 7, 8, 10};
    /**
     * Must stay the same length and order as CATEGORIES: the item count comes from CATEGORIES, and
     * labels are indexed by the same position.
     */
    public static final int[] LABELS = {R.string.filter_all, R.string.filter_greetings, R.string.filter_sport,
            R.string.filter_leisure, R.string.filter_food, R.string.filter_pets};

    public final Context context;
    public final FilterListener listener;
    /**
     * Starts at 0, so the All tab is highlighted before any tap; the listener hears nothing until
     * a tab is tapped.
     */
    public int selectedPosition = 0;

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView label;

        public FilterViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text_view_filter);
        }
    }

    public FilterAdapter(Context context, FilterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CATEGORIES.length;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.label.setText(LABELS[position]);
        holder.label.setBackgroundResource(position == selectedPosition
                ? R.drawable.filter_tab_selected : R.drawable.filter_tab_unselected);
        holder.label.setOnClickListener(v -> {
            // The live adapter position is read at tap time, since the position passed to
            // onBindViewHolder can be stale by then.
            int tapped = holder.getAdapterPosition();
            // NO_POSITION means the holder is no longer bound to an item, so the tap is ignored.
            if (tapped == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = tapped;
            // A full refresh clears the old tab's selected background as well as setting the new
            // one.
            notifyDataSetChanged();
            // The listener gets the code, not the position: tapping the third tab (position 2)
            // sends 3.
            listener.onFilterSelected(CATEGORIES[tapped]);
        });
    }
}
