package app.topics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import geeks.appz.spleeter.chat.ChatFragment;
import geeks.appz.spleeter.topics.TopicsFragment;
import models.TopicItem;
import helpers.ClickTracker;

import com.google.gson.Gson;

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
        ClickTracker.debounce(1000, view);
        // The cast below holds because TopicAdapter's constructor accepts only a TopicsCallback.
        final TopicsFragmentListener listener = this.adapter.listener;
        // Throws IndexOutOfBoundsException if items has shrunk since this row was bound.
        final TopicItem item = this.adapter.items.get(this.position);

        // Fragment that owns the topics callback
        final Fragment fragment = ((TopicsFragment.TopicsCallback) listener).fragment;
        final FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        // The chat screen is made by the activity's fragment factory and takes the topics' place
        // in the same container; Back returns to the topics. The tapped topic goes with it as its
        // "topics" argument, a JSON list of that one item.
        final Fragment chat = fragmentManager.getFragmentFactory()
                .instantiate(fragment.requireContext().getClassLoader(), ChatFragment.class.getName());
        final ArrayList<TopicItem> topics = new ArrayList<>();
        topics.add(item);
        final Bundle arguments = new Bundle();
        arguments.putString("topics", new Gson().toJson(topics));
        chat.setArguments(arguments);
        fragmentManager.beginTransaction()
                .replace(fragment.getId(), chat)
                .addToBackStack(null)
                .commit();
    }
}
