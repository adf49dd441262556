package app.split;

import android.util.Log;
import android.view.View;

import app.callbacks.IndexCounter;
import download.DownloadProgress;
import download.ProgressListener;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.split.SplitActivity;

import java.util.Map;

public final class DownloadProgressCallback implements ProgressListener {
    public final SplitActivity activity;

    public DownloadProgressCallback(SplitActivity activity) {
        this.activity = activity;
    }

    public final void onProgressUpdate(DownloadProgress req) {
        SplitActivity this_r = this.activity;
        // Updates arriving when downloading is false are dropped.
        if (!this_r.downloading) {
            return;
        }
        long j = req.id;
        if (!this_r.downloadTasks.containsKey(j)) {
            // The first update for an id only registers a counter; its progress is recorded from
            // the second update on.
            this_r.downloadTasks.put(j, new IndexCounter((int) this_r.durationMs));
        } else {
            this_r.downloadTasks.get(j).count = req.progress;
            this_r.downloadTasks.get(j).getClass();
            int index = this_r.downloadTasks.get(j).index;
        }
        float f_r = 0.0f;
        for (Map.Entry<Long, IndexCounter> it : this_r.downloadTasks.entrySet()) {
            IndexCounter tjs = it.getValue();
            int indexs = tjs.index;
            // A counter whose index is 0 or less, or whose count is negative, adds nothing.
            float ratio = (indexs > 0 && tjs.count >= 0) ? ((float) tjs.count / (float) indexs) : 0f;
            // Each task adds its fraction divided by totalCount. Example: totalCount 2, tasks at
            // 50/100 and 100/100 give 0.75, shown as 75.
            f_r += ratio / this_r.totalCount.get();
        }
        this_r.totalCount.get();
        // Clamped so the display never exceeds 100%.
        int progressint = Math.min(100, (int) (100.0f * f_r));
        Log.d("dev_logg", "show true" + progressint);
        // Once all files are counted, loading is hidden instead of posting another progress value.
        if (this_r.completedCount.get() == this_r.totalCount.get()) {
            Thread.currentThread().getName();
            View view_r = this_r.filesDownloadedText;
            if (view_r == null || this_r.saveToDeviceLayout == null || this_r.saveToDeviceLayout.getVisibility() != View.VISIBLE) {
            } else {
                this_r.filesDownloadedText.setVisibility(View.VISIBLE);
            }
            this_r.showLoading(false);
        } else {
            this_r.runOnUiThread(new ProgressUiUpdater(progressint, this_r, this_r.getString(R.string.downloading)));
        }
    }
}
