/*
 * Converts the input media to 48 kHz stereo WAV with FFmpeg, then drives the native splitter
 * through its setup calls and polls until it reports a valid first chunk. run() does the work, and
 * onFinished() then either calls the callback's onSplitComplete or shows an error toast and
 * finishes the activity. firstChunkValid is the only state passed from run() to onFinished(). A
 * failed conversion finishes the activity itself on the UI thread, so onFinished later sees it
 * finishing and does nothing.
 */
package app.split;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.google.firebase.analytics.FirebaseAnalytics;

import engine.Spleeter;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.split.SplitActivity;

import util.TaskRunner;
import billing.BillingManager;

public final class SplitTask implements TaskRunner.Task {
    public final String inputPath;
    public final String extension;
    public final Context context;
    public final SplitDownloadHandler callback;
    /** Set by run() once the split's first chunk is valid; until then the split has failed. */
    public boolean firstChunkValid = false;

    /**
     * context must be an Activity, because the conversion error path casts it to post work to the
     * UI thread.
     */
    public SplitTask(Context context, SplitDownloadHandler callback, String inputPath, String extension) {
        this.inputPath = inputPath;
        this.extension = extension;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        runSplit();
    }

    @Override
    public void onFinished() {
        // A screen already finishing (failed conversion) starts no playback; a split that never
        // became valid ends the screen with the error toast instead.
        if (callback != null && !callback.activity.isFinishing()) {
            if (firstChunkValid) {
                callback.onSplitComplete();
            } else {
                Toast.makeText(context, context.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
                callback.activity.finish();
            }
        }
    }

    private void runSplit() {
        // For inputPath "/x" and extension "mp3" this reads "/x/full.mp3" and writes
        // "/x/full.wav".
        String inputFullMediaPath = inputPath + "/full." + extension;
        String outputFullAudioWavPath = inputPath + "/full.wav";
        // FFmpeg cannot write over its own input, so a .wav input is converted beside it and then
        // replaces it.
        String convertedPath = inputFullMediaPath.equals(outputFullAudioWavPath) ? inputPath + "/full.converted.wav" : outputFullAudioWavPath;
        // Convert the input to 48 kHz stereo 16-bit PCM WAV
        String[] command = {"-y", "-i", inputFullMediaPath, "-vn", "-acodec", "pcm_s16le", "-ar", String.valueOf(48000), "-ac", "2", convertedPath};
        int result = Config.a(0L, command);
        // If the side file cannot be renamed over full.wav, result is forced to nonzero so the
        // error path runs.
        if (result == 0 && !convertedPath.equals(outputFullAudioWavPath) && !new java.io.File(convertedPath).renameTo(new java.io.File(outputFullAudioWavPath))) {
            result = 1;
        }
        if (result != 0){
            Activity activity = (Activity) context;
            activity.runOnUiThread(() -> {
                if (callback != null) {
                    SplitActivity splitActivity = callback.activity;
                    try {
                        Bundle bundle = new Bundle();
                        // The event name joins the stored run count and the billing counter, so
                        // run 3 with counter 2 logs "split_error_3_2_15"; analytics exceptions are
                        // swallowed so the toast and finish still happen.
                        int run = PreferenceManager.getDefaultSharedPreferences(splitActivity).getInt("CURRENT_RUN", 0);
                        FirebaseAnalytics.getInstance(splitActivity).logEvent("split_error_" + run + "_" + BillingManager.instanceCounter.get() + "_15", bundle);
                        BillingManager.instanceCounter.get();
                    } catch (Exception e) {
                    }
                    Toast.makeText(splitActivity, splitActivity.getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
                    splitActivity.finish();
                }
            });
            return;
        }
        float[] ratios = {0.0f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f};
        // Every native call is guarded by isLoaded, so without the library no splitting happens
        // and the poll below reads -1 until it times out.
        if (Spleeter.isLoaded) Spleeter.instance().jniSetRecording((byte) 1);
        if (Spleeter.isLoaded) Spleeter.instance().jniProcessSplitter(0);
        if (Spleeter.isLoaded) Spleeter.instance().jniSetSplitState((byte) 0);
        if (Spleeter.isLoaded) Spleeter.instance().jniSetStemRatio(ratios);
        String weightsPath = context.getFilesDir().getAbsoluteFile() + "/weights2.dat";
        // Weights load once per process; only a zero return marks them loaded, so a failed load is
        // retried by the next task.
        if (!Spleeter.weightsLoaded && Spleeter.isLoaded) {
            Spleeter.weightsLoaded = Spleeter.instance().jniInitCNNWeights(weightsPath, 2) == 0;
        }
        int[] duration = new int[1];
        // The native call receives duration as a one-element array.
        if (Spleeter.isLoaded) Spleeter.instance().jniInitSplitter(outputFullAudioWavPath, inputPath, duration, 1);
        if (Spleeter.isLoaded) Spleeter.instance().jniSetSplitState((byte) 0);
        if (Spleeter.isLoaded) Spleeter.instance().jniProcessSplitter(0);
        long startTime = System.currentTimeMillis();
        // Wait until the first chunk is valid, giving up after 100 seconds
        while (true) {
            // Only 0 means ready; any other value sleeps 50 ms and polls again, about 2000 times
            // before the 100000 ms limit.
            int valid = Spleeter.isLoaded ? Spleeter.instance().jniCheckFirstChunckValidation() : -1;
            if (valid != 0) {
                try { Thread.sleep(50); } catch (Exception exc) { exc.printStackTrace(); }
                // A timeout ends the task with firstChunkValid still false, which onFinished reports.
                if (System.currentTimeMillis() - startTime > 100000L) break;
            } else { firstChunkValid = true; break; }
        }
    }
}
