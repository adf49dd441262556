// Stand-in for mobile-ffmpeg's Signal (library): the signal the app asks FFmpeg to ignore.
package com.arthenica.mobileffmpeg;

public enum Signal {
    /**
     * Only SIGXCPU exists here; mobile-ffmpeg's Signal also has SIGINT, SIGQUIT, SIGPIPE and
     * SIGTERM.
     */
    SIGXCPU(24);

    private final int value;

    Signal(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
