package app.topics;

import android.view.View;

import androidx.fragment.app.o_2;
import androidx.fragment.app.u_2;
import androidx.fragment.app.z_2;

import geeks.appz.spleeter.topics.TopicsFragment;
import models.TopicItem;
import utils.ClickTracker;

import java.util.ArrayList;

/**
 * This is topic click listener
 */

public final class TopicClickListener implements View.OnClickListener
{
    public final TopicAdapter adapter;

    public final int position;

    /**
     * Keeps the adapter and the row index captured at bind time; the index is read again on every
     * click.
     */
    public TopicClickListener(final TopicAdapter adapter, final int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view)
    {
        ClickTracker.throttleClicks(1000, view);
        // The cast below holds because TopicAdapter's constructor accepts only a TopicsCallback.
        final TopicsFragmentListener listener = this.adapter.listener;
        // Throws IndexOutOfBoundsException if items has shrunk since this row was bound.
        final TopicItem item = this.adapter.items.get(this.position);

        // Fragment that owns the topics callback
        final o_2 fragment = ((TopicsFragment.TopicsCallback) listener).fragment;
        final z_2 fragmentManager = fragment.l().B();
        fragmentManager.F();
        final u_2 host = fragmentManager.u;
        if (host != null)
        {
            host.c.getClassLoader();
        }
        new ArrayList<>();
        new ArrayList<TopicItem>().add(item);
        fragment.o();
    }
}
