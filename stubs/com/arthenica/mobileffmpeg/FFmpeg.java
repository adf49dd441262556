// Stand-in for mobile-ffmpeg's FFmpeg (library): each command is handed to Debian's `ffmpeg` executable.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import download.DownloadCallback;

public final class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg-execution");
        t.setDaemon(true);
        return t;
    });

    private FFmpeg() {
    }

    /**
     * Starts the command in the background and returns its execution id; the callback gets the
     * exit code on the main thread.
     */
    public static long executeAsync(String command, DownloadCallback callback) {
        long executionId = executionIds.getAndIncrement();
        String[] arguments = parseArguments(command);
        executor.execute(() -> {
            int rc = Config.a(executionId, arguments);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(executionId, rc));
        });
        return executionId;
    }

    /**
     * Splits a command line on spaces; text in single or double quotes stays one argument, without
     * its quotes.
     */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingle = false;
        boolean inDouble = false;
        boolean quoted = false;
        for (char c : command.toCharArray()) {
            if (c == '\'' && !inDouble) {
                inSingle = !inSingle;
                quoted = true;
            } else if (c == '"' && !inSingle) {
                inDouble = !inDouble;
                quoted = true;
            } else if (c == ' ' && !inSingle && !inDouble) {
                if (current.length() > 0 || quoted) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    quoted = false;
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0 || quoted) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }
}
