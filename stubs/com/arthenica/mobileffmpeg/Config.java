// Stand-in for mobile-ffmpeg's Config (library): each execution is handed to Debian's `ffmpeg` executable.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import download.DownloadProgress;
import download.ProgressListener;

public final class Config {
    private static final String TAG = "mobile-ffmpeg";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * The statistics callback (named b in the app's code): told the output time of every
     * execution as it goes.
     */
    public static volatile ProgressListener b;

    /** Signals the caller asked to ignore; the external process keeps its own handlers. */
    static final Set<Signal> ignoredSignals = EnumSet.noneOf(Signal.class);

    private Config() {
    }

    /**
     * Only adds the signal to a set that nothing here reads, so the ffmpeg process is unaffected;
     * mobile-ffmpeg's Config hands the signal to its native library instead.
     */
    public static void ignoreSignal(Signal signal) {
        ignoredSignals.add(signal);
    }

    /**
     * Runs FFmpeg with the given arguments and waits for it (named a in the app's code); returns
     * its exit code, 0 on success.
     */
    public static int a(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.add("-hide_banner");
        command.addAll(Arrays.asList(arguments));
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            builder.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
            builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process process = builder.start();
            String last = readStatistics(executionId, process.getErrorStream());
            int rc = process.waitFor();
            if (rc != 0) {
                Log.w(TAG, "ffmpeg " + String.join(" ", arguments) + " -> " + rc + ": " + last);
            }
            return rc;
        } catch (Exception e) {
            Log.w(TAG, "ffmpeg could not run: " + e);
            return 1;
        }
    }

    /**
     * Reads FFmpeg's log, reports every "time=" it prints to the statistics callback and returns
     * the last line.
     */
    private static String readStatistics(long executionId, InputStream stderr) throws java.io.IOException {
        StringBuilder line = new StringBuilder();
        String last = "";
        int c;
        while ((c = stderr.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
                continue;
            }
            if (line.length() > 0) {
                last = line.toString();
                report(executionId, last);
                line.setLength(0);
            }
        }
        if (line.length() > 0) {
            last = line.toString();
            report(executionId, last);
        }
        return last;
    }

    private static void report(long executionId, String line) {
        ProgressListener listener = b;
        Matcher m = TIME.matcher(line);
        if (listener == null || !m.find()) {
            return;
        }
        double seconds = Integer.parseInt(m.group(1)) * 3600.0 + Integer.parseInt(m.group(2)) * 60.0
                + Double.parseDouble(m.group(3));
        try {
            listener.onProgressUpdate(new DownloadProgress(executionId, (int) (seconds * 1000)));
        } catch (Exception e) {
            Log.w(TAG, "Exception in statistics callback", e);
        }
    }
}
