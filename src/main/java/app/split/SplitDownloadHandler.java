/*
 * Ends download batches and split jobs for SplitActivity. The download callbacks share the
 * activity's atomic completedCount and totalCount. Each success or failure adds one, and only the
 * call that brings completedCount to exactly totalCount saves preferences, shows a toast, updates
 * the save panel, hides loading and logs an analytics event. onSplitComplete reveals the mixing
 * controls, initializes telrevoRT at 48000 Hz, replaces the activity's AudioTrack with a new
 * stereo 16-bit track, and makes sure a playback thread is running.
 */
package app.split;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import billing.BillingManager;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.split.SplitActivity;

import java.time.LocalDate;

import telrevo.telrevoRT;
import transfer.TransferListener;

public final class SplitDownloadHandler implements TransferListener, SplitDownloadCallback {
    public final SplitActivity activity;

    public SplitDownloadHandler(SplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        // Counts this file even before checking the total, so a batch finishes once every file has
        // either succeeded or failed.
        activity.completedCount.incrementAndGet();
        if (activity.completedCount.get() == activity.totalCount.get()) {
            try {
                // Each preference write has its own try, so a failure in one still lets the other
                // write, the toast and the UI update happen; commit writes synchronously.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("DOWNLOAD_ID", activity.coverFolderId).commit();
            } catch (Exception unused) {
            }
            try {
                // LocalDate.toString gives the ISO yyyy-MM-dd form of today's date.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("LAST_DOWNLOAD_DATE", LocalDate.now().toString()).commit();
            } catch (Exception unused2) {
            }
            Toast.makeText(activity, activity.getString(R.string.files_saved_to_downloads_folder), Toast.LENGTH_LONG).show();
            // The done text is shown only while the save-to-device panel exists and is visible.
            if (activity.filesDownloadedText != null && activity.saveToDeviceLayout != null && activity.saveToDeviceLayout.getVisibility() == View.VISIBLE) {
                activity.filesDownloadedText.setVisibility(View.VISIBLE);
            }
            Log.d("dev_logg", "show false3");
            activity.showLoading(false);
            try {
                Bundle bundle = new Bundle();
                // Event names join the stored CURRENT_RUN (0 if unset) and
                // BillingManager.instanceCounter; run 3 and counter 2 give "download_end_3_2_15".
                // Analytics failures are swallowed.
                FirebaseAnalytics.getInstance(activity).logEvent("download_end_" + PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0) + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDownloadFailed() {
        // Failures advance the same counter as successes, so the final failure closes the batch
        // just as a final success would.
        activity.completedCount.incrementAndGet();
        if (activity.completedCount.get() == activity.totalCount.get()) {
            Toast.makeText(activity, activity.getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show();
            if (activity.filesDownloadedText != null && activity.saveToDeviceLayout != null && activity.saveToDeviceLayout.getVisibility() == View.VISIBLE) {
                // On failure both the save panel and the done text are hidden, whereas success
                // shows the text.
                activity.saveToDeviceLayout.setVisibility(View.GONE);
                activity.filesDownloadedText.setVisibility(View.GONE);
            }
            Log.d("dev_logg", "show false4");
            activity.showLoading(false);
            try {
                Bundle bundle = new Bundle();
                // Same naming scheme as the success event, with the download_error_ prefix.
                FirebaseAnalytics.getInstance(activity).logEvent("download_error_" + PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0) + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs when a split finishes and sets up the mix for playback, whatever state the previous
     * split left.
     */
    public void onSplitComplete() {
        try {
            Bundle bundle = new Bundle();
            // Logged first and in its own try, so an analytics failure cannot stop the UI and
            // audio setup below.
            FirebaseAnalytics.getInstance(activity).logEvent("split_end_" + PreferenceManager.getDefaultSharedPreferences(activity).getInt("CURRENT_RUN", 0) + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
        } catch (Exception unused) {
        }
        activity.volumeSettingsText.setVisibility(View.VISIBLE);
        activity.saveRecordLayout.setVisibility(View.VISIBLE);
        activity.timeline.setVisibility(View.VISIBLE);
        activity.notesAnimation.setVisibility(View.VISIBLE);
        Log.d("dev_logg", "show false6");
        activity.showLoading(false);
        activity.slidersVolumeLayout.setVisibility(View.VISIBLE);
        // The download button is refreshed after the controls become visible.
        activity.updateDownloadButton();
        // telrevoRT is created once and reused by later splits.
        if (telrevoRT.instance == null) {
            telrevoRT.instance = new telrevoRT();
        }
        // Initialized at 48000 Hz, the same sample rate as the AudioTrack built below.
        telrevoRT.instance.initialize(48000, "YOUR_TELREVO_LICENSE_KEY");
        if (activity.audioTrack != null) {
            // An existing track is released before a new one is created, so the activity holds at
            // most one.
            activity.audioTrack.release();
            activity.audioTrack = null;
        }
        // The minimum buffer size is queried for the exact rate, channel mask and encoding used
        // below.
        int minBufferSize = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least 8192 bytes: a minimum of 3840 becomes 8192, while a larger
        // minimum is kept.
        activity.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 8192), AudioTrack.MODE_STREAM);
        // A stream-mode track is initialized when built or never, so one that failed is released
        // at once; without a track the play button does nothing.
        if (activity.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            activity.audioTrack.release();
            activity.audioTrack = null;
        } else {
            activity.audioTrack.play();
        }
        // A Thread can be started only once: a playback thread that already runs goes on with the
        // new track, and one that has ended is replaced.
        if (activity.playbackThread == null || activity.playbackThread.getState() == Thread.State.TERMINATED) {
            // Built as an inner instance bound to this activity, so it can reach the activity's
            // fields.
            activity.playbackThread = activity.new PlaybackThread();
        }
        if (activity.playbackThread.getState() == Thread.State.NEW) {
            activity.playbackThread.start();
        }
    }
}
