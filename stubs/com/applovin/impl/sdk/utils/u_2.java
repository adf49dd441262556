// Stand-in for the AppLovin SDK's time helper (com.applovin.impl.sdk.utils.u_2).
package com.applovin.impl.sdk.utils;

import java.util.concurrent.TimeUnit;

public final class u_2 {
    private u_2() {
    }

    /** Seconds to milliseconds. */
    public static long C(int seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    /** A deferred SDK housekeeping call (run by app.camera.ModeRunnable); without the SDK there is nothing to do. */
    public static void LG() {
    }
}
