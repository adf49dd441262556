/*
 * Gson-stored record of a finished project. add reads the whole JSON list from default preferences
 * and drops entries with the same id. It then appends the new entry with the current time and
 * writes the list back, so the stored order is oldest first.
 */
package historyui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.util.HistoryListType;

/** One finished project in the history: its folder id, title, recorded video and when it was made. */
public final class HistoryItem {
    public static final String HISTORY_KEY = "history_key";

    public String id;
    public String title;
    public String videoPath;
    public long date;

    public HistoryItem(String id, String title, String videoPath, long date) {
        this.id = id;
        this.title = title;
        this.videoPath = videoPath;
        this.date = date;
    }

    /** Adds a finished project to pref history_key (JSON), replacing an older entry of the same id. */
    public static void add(Context context, String id, String title, String videoPath) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // A missing key gives a null string, for which Gson returns null.
        ArrayList<HistoryItem> list = gson.fromJson(prefs.getString(HISTORY_KEY, null), new HistoryListType().type);
        if (list == null) {
            list = new ArrayList<>();
        }
        // Walks backwards, so removing an entry does not shift the ones not yet checked. Every
        // duplicate is removed, and a null id never matches.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(list.get(i).id)) {
                list.remove(i);
            }
        }
        list.add(new HistoryItem(id, title, videoPath, System.currentTimeMillis()));
        // apply writes in the background; the in-memory preferences see the new list at once.
        prefs.edit().putString(HISTORY_KEY, gson.toJson(list)).apply();
    }
}
