// Stand-in for CameraX video's Recorder internals (obfuscated h0.z_2), for a plain device with no real
// camera: a recording keeps its state and recorded time (SystemClock, paused spans left out), sends the
// events CameraX sends (Start, Status every 100 ms, Pause, Resume, Finalize), and at the stop writes a real
// video file of the recorded length with Debian's ffmpeg from a blank (black, silent) lavfi source.
package h0;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.camera.video.OutputResults;
import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoRecordEvent;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Executor;

public class z_2 {
    private static final String TAG = "Recorder";
    private static final long STATUS_INTERVAL_MS = 100;

    /** Recorder.State */
    public enum e_2 {
        CONFIGURING, PENDING_RECORDING, PENDING_PAUSED, IDLING, RECORDING, PAUSED, STOPPING, RESETTING,
        ERROR, INITIALIZING
    }

    /** Recorder.RecordingRecord: one recording's output, listener and id. */
    public abstract static class d_2 {
        public final p_2 outputOptions;
        public final Executor executor;
        public final w_2 listener;
        public final boolean audioEnabled;
        public final long id;

        protected d_2(p_2 outputOptions, Executor executor, w_2 listener, boolean audioEnabled, long id) {
            this.outputOptions = outputOptions;
            this.executor = executor;
            this.listener = listener;
            this.audioEnabled = audioEnabled;
            this.id = id;
        }

        void send(VideoRecordEvent event) {
            executor.execute(() -> listener.accept(event));
        }
    }

    /** mMediaSpec: an observable value holding the MediaSpec (read through {@link #j(Object)}). */
    public final Object A = new q_2(new a_2(1));
    /** mLock */
    public final Object g_4 = new Object();
    /** mLastGeneratedRecordingId */
    public long m;
    /** mState */
    public e_2 h = e_2.IDLING;
    /** mActiveRecordingRecord */
    public d_2 k;
    /** mPendingRecordingRecord */
    public d_2 l;
    /** mSequentialExecutor: the stand-in runs the recorder's work on the main thread. */
    public final Executor d;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Video size written by the stand-in, set from the chosen quality. */
    protected int videoWidth = 1920;
    protected int videoHeight = 1080;
    private long recordedNanos;
    private long segmentStartNanos;
    private final Runnable statusTick = new Runnable() {
        @Override
        public void run() {
            synchronized (g_4) {
                if (h != e_2.RECORDING || k == null) {
                    return;
                }
                k.send(new VideoRecordEvent.Status(k.outputOptions, stats(k)));
            }
            handler.postDelayed(this, STATUS_INTERVAL_MS);
        }
    };

    public z_2() {
        d = handler::post;
    }

    /** getObservableData(observable) */
    public static Object j(Object observable) {
        // The media spec here is the plain value itself, so this returns its argument unchanged;
        // the real Recorder reads the current value out of a state observable.
        return observable;
    }

    /** isSameRecording(recording, record) */
    public static boolean n(g0_2 recording, d_2 record) {
        return record != null && recording.d == record.id;
    }

    /** setState(state) */
    public void z(e_2 state) {
        Log.d(TAG, "state " + h + " -> " + state);
        h = state;
    }

    /** Finalizes a recording that could not start, with the given VideoRecordEvent.Finalize error. */
    public void h(j_2 record, int error) {
        record.send(new VideoRecordEvent.Finalize(record.outputOptions, new RecordingStats(0, 0),
                new OutputResults(Uri.EMPTY), error, null));
    }

    private long recordedNow() {
        if (h == e_2.RECORDING) {
            return recordedNanos + SystemClock.elapsedRealtimeNanos() - segmentStartNanos;
        }
        return recordedNanos;
    }

    private RecordingStats stats(d_2 record) {
        File file = record.outputOptions.getFile();
        // No file is written until the stop, so while recording the byte count is 0, or the size
        // of a file already at that path, instead of growing with the encoded data as in CameraX.
        return new RecordingStats(recordedNow(), file.exists() ? file.length() : 0);
    }

    /** Starts the pending recording (tryServicePendingRecording): it becomes the active one. */
    public void startPending() {
        synchronized (g_4) {
            d_2 record = l;
            if (record == null || (h != e_2.PENDING_RECORDING && h != e_2.PENDING_PAUSED)) {
                return;
            }
            boolean paused = h == e_2.PENDING_PAUSED;
            l = null;
            k = record;
            recordedNanos = 0;
            segmentStartNanos = SystemClock.elapsedRealtimeNanos();
            z(paused ? e_2.PAUSED : e_2.RECORDING);
            record.send(new VideoRecordEvent.Start(record.outputOptions, stats(record)));
            if (paused) {
                record.send(new VideoRecordEvent.Pause(record.outputOptions, stats(record)));
            } else {
                handler.postDelayed(statusTick, STATUS_INTERVAL_MS);
            }
        }
    }

    /** Pauses the given recording (Recording.pause). */
    public void pause(g0_2 recording) {
        synchronized (g_4) {
            if (n(recording, l) && h == e_2.PENDING_RECORDING) {
                z(e_2.PENDING_PAUSED);
            } else if (n(recording, k) && h == e_2.RECORDING) {
                recordedNanos = recordedNow();
                z(e_2.PAUSED);
                handler.removeCallbacks(statusTick);
                k.send(new VideoRecordEvent.Pause(k.outputOptions, stats(k)));
            }
        }
    }

    /** Resumes the active recording once its state is RECORDING again (the resume task). */
    public void resumeActive(d_2 active) {
        synchronized (g_4) {
            if (active == null || active != k || h != e_2.RECORDING) {
                return;
            }
            segmentStartNanos = SystemClock.elapsedRealtimeNanos();
            active.send(new VideoRecordEvent.Resume(active.outputOptions, stats(active)));
            handler.removeCallbacks(statusTick);
            handler.postDelayed(statusTick, STATUS_INTERVAL_MS);
        }
    }

    /** Resumes the given recording (Recording.resume). */
    public void resume(g0_2 recording) {
        synchronized (g_4) {
            if (n(recording, l) && h == e_2.PENDING_PAUSED) {
                z(e_2.PENDING_RECORDING);
            } else if (n(recording, k) && h == e_2.PAUSED) {
                z(e_2.RECORDING);
                d_2 active = k;
                d.execute(() -> resumeActive(active));
            }
        }
    }

    /** Stops the given recording (Recording.stop): the file is written and Finalize sent. */
    public void stop(g0_2 recording) {
        synchronized (g_4) {
            if (n(recording, l)) {
                d_2 pending = l;
                l = null;
                z(e_2.IDLING);
                pending.send(new VideoRecordEvent.Finalize(pending.outputOptions, new RecordingStats(0, 0),
                        new OutputResults(Uri.EMPTY), VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA, null));
                return;
            }
            if (!n(recording, k) || (h != e_2.RECORDING && h != e_2.PAUSED)) {
                return;
            }
            recordedNanos = recordedNow();
            handler.removeCallbacks(statusTick);
            z(e_2.STOPPING);
            d_2 active = k;
            d.execute(() -> finalizeActive(active));
        }
    }

    private void finalizeActive(d_2 active) {
        long nanos;
        synchronized (g_4) {
            nanos = recordedNanos;
        }
        File file = active.outputOptions.getFile();
        int error = VideoRecordEvent.Finalize.ERROR_NONE;
        Throwable cause = null;
        if (nanos <= 0) {
            error = VideoRecordEvent.Finalize.ERROR_NO_VALID_DATA;
        } else {
            try {
                writeBlankVideo(file, nanos, active.audioEnabled);
            } catch (Exception e) {
                Log.e(TAG, "writing " + file + " failed", e);
                error = VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED;
                cause = e;
            }
        }
        if (error != VideoRecordEvent.Finalize.ERROR_NONE) {
            file.delete();
        }
        RecordingStats stats = new RecordingStats(nanos, file.exists() ? file.length() : 0);
        synchronized (g_4) {
            k = null;
            z(e_2.IDLING);
        }
        active.send(new VideoRecordEvent.Finalize(active.outputOptions, stats,
                new OutputResults(error == VideoRecordEvent.Finalize.ERROR_NONE ? Uri.fromFile(file) : Uri.EMPTY),
                error, cause));
    }

    /** Writes a black video (with a silent track when audio is on) of the given length to file. */
    private void writeBlankVideo(File file, long nanos, boolean audio) throws Exception {
        // The real Recorder encodes camera frames with MediaCodec; here an ffmpeg process found on
        // the PATH makes the clip, its -t taken from the recorded time (2500000000 ns gives
        // "2.500"), and a non-zero exit or a missing or empty file throws, which finalizeActive
        // turns into ERROR_ENCODING_FAILED.
        String seconds = String.format(Locale.US, "%.3f", nanos / 1e9);
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList(
                "ffmpeg", "-y", "-nostdin", "-loglevel", "error",
                "-f", "lavfi", "-i", "color=c=black:s=" + videoWidth + "x" + videoHeight + ":r=30"));
        if (audio) {
            cmd.addAll(java.util.Arrays.asList("-f", "lavfi", "-i", "anullsrc=r=48000:cl=mono"));
        }
        cmd.addAll(java.util.Arrays.asList("-t", seconds, "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p"));
        if (audio) {
            cmd.addAll(java.util.Arrays.asList("-c:a", "aac"));
        }
        cmd.addAll(java.util.Arrays.asList("-movflags", "+faststart", "-f", "mp4", file.getAbsolutePath()));
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        int rc = process.waitFor();
        if (rc != 0 || !file.exists() || file.length() == 0) {
            throw new java.io.IOException("ffmpeg exited with " + rc + ": " + output);
        }
    }
}
