/*
 * Passes the end of an FFmpeg run on to the TransferListener: apply maps the exit code to
 * onDownloadComplete or onDownloadFailed. The other fields keep the activity, the output path and
 * the file name for whoever reads them. The constructor takes a SplitDownloadHandler but stores it
 * as a TransferListener, so only that interface's methods are called here.
 */
package app.split;

import android.content.Context;

import download.DownloadCallback;
import geeks.appz.spleeter.split.SplitActivity;
import transfer.TransferListener;

/**
 * Told when the FFmpeg job of one export ends; holds the activity, its download listener, the
 * output path and file name. appContext is a SplitActivity stored as a plain Context.
 */
public final class ExportCallback implements DownloadCallback {
    public final SplitActivity activity;
    public final TransferListener downloadTask;
    public final Context appContext;
    public final String outputPath;
    public final String fileName;

    public ExportCallback(SplitActivity activity, SplitDownloadHandler downloadTask, SplitActivity appContext, String outputPath, String fileName) {
        this.activity = activity;
        this.downloadTask = downloadTask;
        this.appContext = appContext;
        this.outputPath = outputPath;
        this.fileName = fileName;
    }

    /**
     * Called on the main thread when this output's FFmpeg job ends: exit code 0 counts as
     * complete, any other as failed.
     */
    @Override
    public void apply(long executionId, int returnCode) {
        // executionId is not read.
        if (returnCode == 0) {
            downloadTask.onDownloadComplete();
        } else {
            downloadTask.onDownloadFailed();
        }
    }
}
