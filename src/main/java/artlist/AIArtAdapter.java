/*
 * A RecyclerView adapter backed by the public items list of strings: each cell inflates
 * item_ai_art and binds the string at its position into text_view_ai_art_item. The list is exposed
 * directly and nothing here observes it, so callers that change items must notify the adapter
 * themselves.
 */
package artlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import geeks.appz.spleeter.R;

/**
 * Grid of AI-art items, one title per cell. Nothing in the app produces art items yet, so the
 * list starts empty.
 */
public final class AIArtAdapter extends RecyclerView.Adapter<AIArtAdapter.ArtViewHolder> {
    public final Context context;
    public final ArrayList<String> items = new ArrayList<>();

    public static final class ArtViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView title;

        public ArtViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text_view_ai_art_item);
        }
    }

    public AIArtAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ArtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent supplies only
        // the layout params.
        return new ArtViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_art, parent, false));
    }

    @Override
    public void onBindViewHolder(ArtViewHolder holder, int position) {
        holder.title.setText(items.get(position));
    }
}
