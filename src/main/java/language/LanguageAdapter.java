/*
 * Language picker list backed by the shared ItemRegistry. The constructor fills the registry once
 * from CODES, shown holds the rows that pass the current filter, and selected marks the tapped
 * row. The filter rebuilds shown from the full registry every time, so clearing the search brings
 * all rows back.
 */
package language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import geeks.appz.spleeter.R;

/** The picker's language rows, filtered by the search text; a tap selects a row. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> implements Filterable {
    private static final String[] CODES = {"en", "ar", "de", "es", "fr", "hi", "it", "ja", "ko", "pt", "ru", "tr", "zh"};

    private final Context context;
    private final ItemListener itemListener;
    private List<LocaleItem> shown;
    private LocaleItem selected;

    public LanguageAdapter(Context context, ItemListener itemListener) {
        this.context = context;
        this.itemListener = itemListener;
        // Filled only when empty, so every later adapter reuses the same item objects and identity
        // checks on selected keep working.
        if (ItemRegistry.items.isEmpty()) {
            for (String code : CODES) {
                Locale locale = new Locale(code);
                // Each name is in its own language, e.g. Deutsch for de, with the first letter
                // upper-cased by that locale's rules.
                String name = locale.getDisplayLanguage(locale);
                ItemRegistry.items.add(new LocaleItem(code, name.substring(0, 1).toUpperCase(locale) + name.substring(1)));
            }
        }
        // A copy, so filtering never changes the registry.
        shown = new ArrayList<>(ItemRegistry.items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocaleItem item = shown.get(position);
        holder.name.setText(item.name);
        // Compared by identity; after filtering, the same object is still shown, so the selected
        // row stays marked.
        holder.itemView.setActivated(item == selected);
        holder.itemView.setOnClickListener(view -> {
            selected = item;
            // Full refresh, so the previous row loses its activated state.
            notifyDataSetChanged();
            itemListener.onItemClicked(view, item);
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Null and blank queries become empty, which lets every item through.
                String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.ROOT);
                List<LocaleItem> found = new ArrayList<>();
                for (LocaleItem item : ItemRegistry.items) {
                    // The name matches anywhere, the code only as a prefix: query de keeps code de
                    // and names such as Deutsch.
                    if (query.isEmpty() || item.name.toLowerCase(Locale.ROOT).contains(query)
                            || item.code.startsWith(query)) {
                        found.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // performFiltering runs on a worker thread and publishResults on the main thread,
                // so shown is only replaced on the main thread.
                shown = (List<LocaleItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_language);
        }
    }
}
