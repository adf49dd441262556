/*
 * Inflates the chat screen and sets up its message list. onCreateView inflates the layout and
 * throws at once if the list view is absent. It then wraps the root and the list in a
 * LayoutBinding and gives the list a bottom-anchored LinearLayoutManager and a ChatAdapter.
 * onDestroyView sets the binding back to null.
 */
package geeks.appz.spleeter.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;
import chatui.ChatAdapter;
import chatui.ChatViewModel;

import geeks.appz.spleeter.R;

import helpers.ClickTracker;

public class ChatFragment extends Fragment
{

    // This property is only valid between onCreateView and
    // onDestroyView.
    public LayoutBinding binding;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    )
    {
        // ViewModelProvider(this) scopes the ChatViewModel to this fragment, so the same instance
        // comes back across configuration changes.
        final ChatViewModel chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        View slidingSheetFragmentView =
                inflater.inflate(R.layout.fragment_chat, container, false);

        // Bind the layout by hand; the list view is required
        RecyclerView recyclerViewChat =
                (RecyclerView) ClickTracker.findChildViewById(R.id.recycler_view_chat, slidingSheetFragmentView);
        // A missing list view throws with the full resource name of the expected ID, so the
        // failure shows up here rather than later as a null view.
        if (recyclerViewChat == null)
        {
            String message = "Missing required view with ID: "
                    .concat(slidingSheetFragmentView.getResources().getResourceName(R.id.recycler_view_chat));
            throw new NullPointerException(message);
        }
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) slidingSheetFragmentView;
        binding = new LayoutBinding(9, rootLayout, recyclerViewChat);

        // setHasFixedSize(false) tells the list that its size may change as messages are added.
        recyclerViewChat.setHasFixedSize(false);
        // The manager and adapter are attached through binding.primary, which is cast to
        // RecyclerView, so that slot must hold a RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Oldest message first, the list kept scrolled to the newest at the bottom.
        layoutManager.setStackFromEnd(true);
        ((RecyclerView) binding.primary).setLayoutManager(layoutManager);
        ((RecyclerView) binding.primary).setAdapter(new ChatAdapter(getContext()));

        return rootLayout;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, and any later read of
        // binding sees null until the next onCreateView.
        binding = null;
    }
}
