/*
 * Shows the saved history as a two-column grid, or an empty-state layout when there is none.
 * onCreate logs an open event, then reads a JSON history list from the default SharedPreferences
 * under HistoryItem.HISTORY_KEY. Gson parses it into the type that HistoryListType supplies. The
 * two views are toggled by whether the list has entries, and the list is then handed to a
 * HistoryAdapter.
 */
package geeks.appz.spleeter.history;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.HistoryListType;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;

import historyui.HistoryAdapter;
import historyui.HistoryItem;

import java.util.ArrayList;

public class HistoryActivity extends BaseAppCompatActivity
{

    public LinearLayoutCompat emptyLayout;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        try
        {
            // An exception thrown while logging the open event is swallowed, so analytics cannot
            // stop the screen from loading.
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("activity_history_open", bundle);
        } catch (Exception ignored) { }

        emptyLayout = findViewById(R.id.layout_no_history);
        recyclerView = findViewById(R.id.recycler_view_history);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        // A missing key yields null, and Gson returns null for null input, so historyList stays
        // null until some history has been saved.
        String jsonHistoryList = sp.getString(HistoryItem.HISTORY_KEY, null);

        ArrayList historyList =
                gson.fromJson(jsonHistoryList, new HistoryListType().type);

        // A null list and an empty list both show the empty-state layout. INVISIBLE rather than
        // GONE keeps the hidden view's space in the layout.
        if (historyList == null || historyList.isEmpty())
        {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        else
        {
            emptyLayout.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }


        recyclerView.setHasFixedSize(false);

        // Two items share each row; for example, five items fill three rows and leave the last
        // cell empty.
        GridLayoutManager grid = new GridLayoutManager(
                this, 2);

        // The adapter is set even when the empty state is showing, and it receives the list
        // exactly as parsed.
        recyclerView.setLayoutManager(grid);

        // specify an adapter
        recyclerView.setAdapter(new HistoryAdapter(this, historyList));
    }


}
