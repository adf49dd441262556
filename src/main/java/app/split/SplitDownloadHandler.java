package app.split;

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

    /**
     * Each finished file bumps completedCount; the wrap-up below runs only on the call that makes
     * it equal totalCount.
     */
    @Override
    public void onDownloadComplete() {
        SplitActivity this_r = this.activity;
        this_r.completedCount.incrementAndGet();
        this_r.completedCount.get();
        this_r.totalCount.get();
        if (this_r.completedCount.get() == this_r.totalCount.get()) {
            String str = this_r.coverFolderId;
            try {
                // commit() writes synchronously; a failed write is ignored and does not stop the
                // wrap-up.
                PreferenceManager.getDefaultSharedPreferences(this_r).edit().putString("DOWNLOAD_ID", str).commit();
            } catch (Exception unused) {
            }
            try {
                // Stored as LocalDate.toString(), ISO yyyy-MM-dd text.
                PreferenceManager.getDefaultSharedPreferences(this_r).edit().putString("LAST_DOWNLOAD_DATE", LocalDate.now().toString()).commit();
            } catch (Exception unused2) {
            }
            Thread.currentThread().getName();
            Toast.makeText(this_r, this_r.getString(R.string.files_saved_to_downloads_folder), Toast.LENGTH_LONG).show();
            View view_r = this_r.filesDownloadedText;
            // The done view is shown only while downloadPanel exists and is visible.
            if (view_r != null && this_r.saveToDeviceLayout != null && this_r.saveToDeviceLayout.getVisibility() == View.VISIBLE) {
                this_r.filesDownloadedText.setVisibility(View.VISIBLE);
            }
            Log.d("dev_logg", "show false3");
            this_r.showLoading(false);
            try {
                Bundle bundle = new Bundle();
                // Event name example: CURRENT_RUN 3 and instanceCounter 2 give
                // "download_end_3_2_15". Analytics errors are swallowed.
                FirebaseAnalytics.getInstance(this_r).logEvent("download_end_" + PreferenceManager.getDefaultSharedPreferences(this_r).getInt("CURRENT_RUN", 0) + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
                BillingManager.instanceCounter.get();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDownloadFailed() {
        SplitActivity this_r = this.activity;
        this_r.completedCount.incrementAndGet();
        this_r.completedCount.get();
        if (this_r.completedCount.get() == this_r.totalCount.get()) {
            Toast.makeText(this_r, this_r.getString(R.string.error_occurred_try_again), Toast.LENGTH_LONG).show();
            View view_r = this_r.filesDownloadedText;
            if (view_r != null && this_r.saveToDeviceLayout != null && this_r.saveToDeviceLayout.getVisibility() == View.VISIBLE) {
                // Unlike success, the panel itself is hidden too.
                this_r.saveToDeviceLayout.setVisibility(View.GONE);
                this_r.filesDownloadedText.setVisibility(View.GONE);
            }
            Log.d("dev_logg", "show false4");
            this_r.showLoading(false);
            try {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(this_r).logEvent("download_error_" + PreferenceManager.getDefaultSharedPreferences(this_r).getInt("CURRENT_RUN", 0) + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
                BillingManager.instanceCounter.get();
            } catch (Exception e) {
            }
        }
    }

    public void onSplitComplete() {
        SplitActivity this_r = this.activity;
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this_r).logEvent("split_end_" + PreferenceManager.getDefaultSharedPreferences(this_r).getInt("CURRENT_RUN", 0) + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
            BillingManager.instanceCounter.get();
        } catch (Exception unused) {
        }
        this_r.volumeSettingsText.setVisibility(View.VISIBLE);
        this_r.saveRecordLayout.setVisibility(View.VISIBLE);
        this_r.timeline.setVisibility(View.VISIBLE);
        this_r.notesAnimation.setVisibility(View.VISIBLE);
        Thread.currentThread().getName();
        Log.d("dev_logg", "show false6");
        this_r.showLoading(false);
        this_r.slidersVolumeLayout.setVisibility(View.VISIBLE);
        this_r.updateDownloadButton();
        // telrevoRT is created once and reused by later splits.
        if (telrevoRT.instance == null) {
            telrevoRT.instance = new telrevoRT();
        }
        // This 48000 must match the AudioTrack sample rate below.
        telrevoRT.instance.initialize(48000, "YOUR_TELREVO_LICENSE_KEY");
        // Any earlier track is released before a new one replaces it.
        AudioTrack audioTrack_r = this_r.audioTrack;
        if (audioTrack_r != null) {
            audioTrack_r.release();
            this_r.audioTrack = null;
        }
        int minBufferSize = AudioTrack.getMinBufferSize(48000, 3, 2);
        // The buffer is at least 8192 bytes even when the platform minimum is smaller.
        this_r.audioTrack = new AudioTrack(3, 48000, 3, 2, Math.max(minBufferSize, 8192), 1);
        // A stream-mode track is initialized when built or never, so one that failed is released
        // at once; without a track the play button does nothing.
        if (this_r.audioTrack.getState() != 1) {
            this_r.audioTrack.release();
            this_r.audioTrack = null;
        } else {
            this_r.audioTrack.play();
        }
        // A Thread can be started only once: a playback thread that already runs goes on with the
        // new track, and one that has ended is replaced.
        if (this_r.playbackThread == null || this_r.playbackThread.getState() == Thread.State.TERMINATED) {
            this_r.playbackThread = this_r.new PlaybackThread();
        }
        if (this_r.playbackThread.getState() == Thread.State.NEW) {
            this_r.playbackThread.start();
        }
    }
}
