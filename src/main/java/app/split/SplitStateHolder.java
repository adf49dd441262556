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
}
