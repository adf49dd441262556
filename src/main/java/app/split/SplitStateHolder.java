package app.split;

import android.content.Context;

import download.DownloadCallback;
import geeks.appz.spleeter.split.SplitActivity;
import transfer.TransferListener;

/**
 * Holds the activity, its download listener, ids and label; appContext is a SplitActivity stored
 * as a plain Context.
 */
public final class SplitStateHolder implements DownloadCallback {
    public final SplitActivity activity;
    public final TransferListener downloadTask;
    public final Context appContext;
    public final String downloadId;
    public final String label;

    public SplitStateHolder(SplitActivity activity, SplitDownloadHandler downloadTask, SplitActivity appContext, String downloadId, String label) {
        this.activity = activity;
        this.downloadTask = downloadTask;
        this.appContext = appContext;
        this.downloadId = downloadId;
        this.label = label;
    }

    /**
     * Called on the main thread when this output's FFmpeg job ends: exit code 0 counts as
     * complete, any other as failed.
     */
    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == 0) {
            downloadTask.onDownloadComplete();
        } else {
            downloadTask.onDownloadFailed();
        }
    }
}
