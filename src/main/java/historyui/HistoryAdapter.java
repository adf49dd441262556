/*
 * Adapter over the activity's own list of HistoryItem, shown in reverse so the newest project
 * comes first. Each bind fills the title, date and a video thumbnail, falling back to a play icon.
 * It also sets a tap that asks AppNavigator to play the video. The list is held by reference, so
 * the activity must call a notify method after changing it.
 */
package historyui;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import app.util.AppNavigator;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.history.HistoryActivity;

/** The history grid: one cell per finished project; a tap plays the project's video. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public final HistoryActivity activity;
    public final ArrayList<HistoryItem> items;

    public HistoryAdapter(HistoryActivity activity, ArrayList<HistoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    /** Newest first: the list is stored oldest first. */
    public HistoryItem getItem(int position) {
        // Reverses the index: with 5 items, position 0 reads index 4 and position 4 reads index 0.
        return items.get(items.size() - 1 - position);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        HistoryItem item = getItem(position);
        // Falls back to the project id when no title was stored.
        holder.titleView.setText(item.title != null ? item.title : item.id);
        // Uses the user's locale date format; date is milliseconds since the epoch, as written by
        // HistoryItem.add.
        holder.dateView.setText(DateFormat.getDateFormat(activity).format(new Date(item.date)));
        Bitmap thumb = null;
        try {
            // A video that cannot be read yields null or an exception; both end in the play icon
            // below.
            thumb = ThumbnailUtils.createVideoThumbnail(item.videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        } catch (Exception ignored) {
        }
        if (thumb != null) {
            holder.thumbView.setImageBitmap(thumb);
        } else {
            // The icon is set explicitly, so a recycled holder never keeps another item's
            // thumbnail.
            holder.thumbView.setImageResource(R.drawable.ic_play);
        }
        // item is captured per bind, so each cell plays its own video even after recycling.
        holder.itemView.setOnClickListener(v -> AppNavigator.playVideo(activity, item.videoPath));
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView thumbView;
        public final AppCompatTextView titleView;
        public final AppCompatTextView dateView;

        public HistoryViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.image_view_history_thumb);
            titleView = view.findViewById(R.id.text_view_history_title);
            dateView = view.findViewById(R.id.text_view_history_date);
        }
    }
}
