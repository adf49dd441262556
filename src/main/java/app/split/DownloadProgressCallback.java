/*
 * Turns download progress updates into an overall percentage on SplitActivity. Each download id
 * gets an IndexCounter in activity.downloadTasks, and the percentage averages every counter's
 * count/index ratio over activity.totalCount. Once completedCount equals totalCount, loading is
 * hidden instead of showing progress.
 */
package app.split;

import android.util.Log;
import android.view.View;

import app.callbacks.IndexCounter;
import download.DownloadProgress;
import download.ProgressListener;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.split.SplitActivity;

public final class DownloadProgressCallback implements ProgressListener {
    public final SplitActivity activity;

    public DownloadProgressCallback(SplitActivity activity) {
        this.activity = activity;
    }

    public final void onProgressUpdate(DownloadProgress update) {
        // Updates arriving when the activity is not downloading are dropped and create no counter.
        if (!activity.downloading) {
            return;
        }
        long id = update.id;
        if (!activity.downloadTasks.containsKey(id)) {
            // The first update for an id only creates its counter from durationMs; its progress
            // value is recorded only from the next update on.
            activity.downloadTasks.put(id, new IndexCounter((int) activity.durationMs));
        } else {
            activity.downloadTasks.get(id).count = update.progress;
        }
        float fraction = 0.0f;
        for (IndexCounter counter : activity.downloadTasks.values()) {
            // A counter with a non-positive index or a negative count adds 0. Otherwise, with
            // totalCount 2, a single counter at count 50 and index 100 adds 0.5 / 2 = 0.25, which
            // gives 25 percent.
            float ratio = (counter.index > 0 && counter.count >= 0) ? ((float) counter.count / (float) counter.index) : 0f;
            fraction += ratio / activity.totalCount.get();
        }
        // Clamped so ratios summing above 1 never show more than 100.
        int percent = Math.min(100, (int) (100.0f * fraction));
        Log.d("dev_logg", "show true" + percent);
        if (activity.completedCount.get() == activity.totalCount.get()) {
            if (activity.filesDownloadedText != null && activity.saveToDeviceLayout != null && activity.saveToDeviceLayout.getVisibility() == View.VISIBLE) {
                activity.filesDownloadedText.setVisibility(View.VISIBLE);
            }
            activity.showLoading(false);
        } else {
            // The label and percentage are applied through a Runnable on the UI thread.
            activity.runOnUiThread(new ProgressUiUpdater(percent, activity, activity.getString(R.string.downloading)));
        }
    }
}
