/*
 * onCreateView inflates fragment_topics, then looks up the questions list, the tabs list and the
 * label in that order. When all are found it wraps them in a LayoutBinding; otherwise it throws a
 * NullPointerException naming the first missing view. The tabs list gets a one-row horizontal grid
 * and a FilterAdapter. Its listener refilters topics through TopicsProvider.filterTopics and
 * redraws the questions list. The questions list gets a one-column vertical grid and a
 * TopicAdapter with a TopicsCallback. The binding field connects these steps and is cleared in
 * onDestroyView; onResume logs the screen.
 */
package geeks.appz.spleeter.topics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;
import filters.FilterAdapter;
import geeks.appz.spleeter.R;
import helpers.ClickTracker;
import tracking.AnalyticsTracker;
import topics.FilterListener;
import app.topics.TopicAdapter;
import app.topics.TopicsProvider;
import app.topics.TopicsFragmentListener;
import app.topics.TopicsViewModel;

// Fragment with a row of filter tabs above a list of questions.
public class TopicsFragment extends Fragment {

    /**
     * Set in onCreateView and set to null in onDestroyView, so it is null before the view exists
     * and after onDestroyView runs.
     */
    public LayoutBinding binding; // fragment_topics: two RecyclerViews + the "choose task" label

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TopicsViewModel viewModel = new ViewModelProvider(this).get(TopicsViewModel.class);

        View root = inflater.inflate(R.layout.fragment_topics, container, false);
        // missingId always holds the view being looked up, so a failure reports the first absent
        // one; if only the tabs list is missing, the message names recycler_view_tabs.
        int missingId = R.id.recycler_view_questions;
        RecyclerView recyclerView_questions = (RecyclerView) ClickTracker.findChildViewById(R.id.recycler_view_questions, root);
        if (recyclerView_questions != null) {
            missingId = R.id.recycler_view_tabs;
            RecyclerView recyclerView_tabs = (RecyclerView) ClickTracker.findChildViewById(R.id.recycler_view_tabs, root);
            if (recyclerView_tabs != null) {
                missingId = R.id.text_view_choose_task_for_ai;
                AppCompatTextView textView_choose_task_for_ai = (AppCompatTextView) ClickTracker.findChildViewById(R.id.text_view_choose_task_for_ai, root);
                if (textView_choose_task_for_ai != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    // The binding keeps the questions list as primary and the tabs list as
                    // secondary; every later cast of primary or secondary depends on this order.
                    binding = new LayoutBinding(layout, recyclerView_questions, recyclerView_tabs, textView_choose_task_for_ai, 6);

                    recyclerView_tabs.setHasFixedSize(false); // tabs
                    // A span count of 1 with HORIZONTAL orientation lays the tabs out as a single
                    // row that scrolls sideways.
                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false);
                    ((RecyclerView) binding.secondary).setLayoutManager(gridLayoutManager1);
                    ((RecyclerView) binding.secondary).setNestedScrollingEnabled(true);
                    RecyclerView tabsList = (RecyclerView) binding.secondary;
                    Context context = requireContext();
                    // The listener reads binding.primary and requireContext() when a tab is
                    // chosen, not when it is created, so it always uses the fragment's current
                    // binding.
                    FilterListener filterQuestionListener = new FilterListener() {
                        @Override
                        public void onFilterSelected(int category) {
                            // Refills the list the topics adapter holds, then redraws it.
                            TopicsProvider.filterTopics(requireContext(), category);
                            ((RecyclerView) binding.primary).getAdapter().notifyDataSetChanged();
                        }
                    };
                    tabsList.setAdapter(new FilterAdapter(context, filterQuestionListener));

                    ((RecyclerView) binding.primary).setHasFixedSize(false); // questions
                    // One span with VERTICAL orientation gives a plain single-column list of
                    // questions.
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false);
                    ((RecyclerView) binding.primary).setLayoutManager(gridLayoutManager2);
                    ((RecyclerView) binding.primary).setNestedScrollingEnabled(true);
                    RecyclerView questionsList = (RecyclerView) binding.primary;
                    Context questionsContext = requireContext();
                    // The callback holds this fragment, so topic taps can reach the fragment's
                    // activity through it.
                    TopicsCallback topicsListener = new TopicsCallback(this);
                    questionsList.setAdapter(new TopicAdapter(questionsContext, topicsListener));
                    return layout;
                }
            }
        }

        String missingIdMessage = "Missing required view with ID: ";
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows the view's resource name rather than a number.
        throw new NullPointerException(missingIdMessage.concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment object
        // itself may live on.
        binding = null;
    }

    @Override
    public final void onResume() {
        // Logs the "topics" screen each time onResume() runs.
        AnalyticsTracker.getInstance().logScreen("topics");
        // The screen is logged before super.onResume runs, each time the fragment resumes.
        super.onResume();
    }

    /** The topic adapter's listener: holds the fragment whose activity a topic tap uses. */
    public static final class TopicsCallback implements TopicsFragmentListener {
        /**
         * Kept so that topic handling can reach this fragment and its activity.
         */
        public final Fragment fragment;

        public TopicsCallback(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
