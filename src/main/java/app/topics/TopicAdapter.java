package app.topics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.topics.TopicsFragment;
import models.TopicItem;

import java.util.ArrayList;

/**
 * This is topic adapter which is responsible for listing the topics
 *
 * @see androidx.recyclerview.widget.RecyclerView.Adapter
 *
 * @see TopicsFragmentListener
 * @see TopicItem
 * @see TopicsProvider
 *
 * @see TopicViewHolder
 * @see TopicClickListener
 *
 * @see TopicItem
 *
 * @see Context
 * @see ViewGroup
 * @see androidx.recyclerview.widget.RecyclerView.ViewHolder
 *
 * @see LayoutInflater
 * @see View
 *
 * @see TextView
 * @see AppCompatTextView
 * @see AppCompatImageView
 *
 * @see ConstraintLayout
 *
 * @see R.drawable
 * @see R.color
 * @see R.layout
 * @see R.id
 *
 * @see ArrayList
 */

public final class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder>
{
    public final Context context;

    /**
     * Always a TopicsFragment.TopicsCallback, because that is the only type the constructor
     * accepts. TopicClickListener casts it back to that type.
     */
    public final TopicsFragmentListener listener;

    /**
     * After construction this is the same list instance as TopicsProvider.filteredTopics. Another
     * filterTopics call anywhere refills these rows in place.
     */
    public ArrayList<TopicItem> items = new ArrayList<>();

    public final class TopicViewHolder extends RecyclerView.ViewHolder
    {
        public final ConstraintLayout parentLayout;

        public final ConstraintLayout cardView;

        public final AppCompatTextView titleView;

        public final AppCompatImageView arrowView;

        public TopicViewHolder(final View view)
        {
            super(view);
            // Each id must exist in item_topic. Otherwise the field is null and binding throws
            // NullPointerException.
            this.parentLayout = view.findViewById(R.id.parent_topic);
            this.cardView = view.findViewById(R.id.card_view_topic);
            this.titleView = view.findViewById(R.id.text_view_question_answer);
            this.arrowView = view.findViewById(R.id.image_view_arrow_right);
        }
    }

    public TopicAdapter(final Context context, final TopicsFragment.TopicsCallback listener)
    {
        this.context = context;
        this.listener = listener;
        // Category 0 applies no filter, so all 40 topics are loaded.
        this.items = TopicsProvider.filterTopics(context, 0);
    }

    @Override
    public final int getItemCount()
    {
        // A null list and an empty list both report zero rows.
        return this.items == null || this.items.isEmpty() ? 0 : this.items.size();
    }

    @Override
    public final void onBindViewHolder(final TopicViewHolder holder, final int position)
    {
        // The holder's adapter position indexes items, and the click listener captures it.
        final int actualPosition = holder.getAdapterPosition();
        if (actualPosition % 2 == 0)
        {
            holder.cardView.setBackgroundResource(R.drawable.rounded_gray_fill_gray_dark);
            holder.titleView.setTextColor(context.getColor(R.color.app_white));
            holder.arrowView.setBackgroundResource(R.drawable.ic_arrow_right_white);
        }
        else
        {
            holder.cardView.setBackgroundResource(R.drawable.rounded_gray_fill_gray_dark);
            holder.titleView.setTextColor(context.getColor(R.color.app_white));
            holder.arrowView.setBackgroundResource(R.drawable.ic_arrow_right_white);
        }
        // Shows the topic title. When topic is null, it shows the first question instead.
        holder.titleView.setText
        (
                this.items.get(actualPosition).topic != null ? this.items.get(actualPosition).topic :
                        this.items.get(actualPosition).question
        );
        // Each bind sets a new listener, which replaces the previous one on parentLayout. A
        // recycled row therefore never keeps an old position.
        final TopicClickListener listener = new TopicClickListener(this, actualPosition);
        holder.parentLayout.setOnClickListener(listener);
    }

    @Override
    public final TopicViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params resolve against it.
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new TopicViewHolder(view);
    }
}
