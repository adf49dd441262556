/*
 * RecyclerView adapter that inflates one item_settings row per SettingItem, fills its title and
 * icon, and attaches a SettingClickListener holding the adapter and the row position. Clicks are
 * then resolved back through this adapter's items and listener. Both the list and the listener are
 * kept by reference and read at bind and click time.
 */
package app.settings.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.settings.SettingsActivity;

import java.util.ArrayList;

public final class SettingsAdapter extends RecyclerView.Adapter {
    public final SettingsItemListener listener;
    public final ArrayList<SettingItem> items;

    public SettingsAdapter(final ArrayList<SettingItem> itemList,
                           final SettingsActivity.ItemClickHandler itemListener) {
        listener = itemListener;
        items = itemList;
    }

    @Override
    public int getItemCount() {
        final ArrayList<SettingItem> i = items;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return ((i == null) || i.isEmpty()) ? 0 : i.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        final SettingViewHolder viewHolder = (SettingViewHolder) holder;
        // Indexes items by the holder's adapter position rather than the position argument. A
        // fresh click listener is attached on every bind, so a recycled row carries the position
        // of its current item.
        final int adapterPosition = viewHolder.getAdapterPosition();
        viewHolder.titleView.setText(items.get(adapterPosition).title);
        viewHolder.iconView.setImageResource(items.get(adapterPosition).iconResId);
        viewHolder.rowLayout.setOnClickListener(
                new SettingClickListener(SettingsAdapter.this, adapterPosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                                      final int itemType) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View v = inflater.inflate(R.layout.item_settings, viewGroup, false);
        return new SettingViewHolder(v);
    }

    /**
     * Holds the title, icon and clickable row views, looked up once per inflated layout.
     */
    public final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView titleView;
        public final AppCompatImageView iconView;
        public final ConstraintLayout rowLayout;

        public SettingViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.text_view_setting);
            iconView = view.findViewById(R.id.image_view_setting);
            rowLayout = view.findViewById(R.id.settings_row);
        }
    }
}
