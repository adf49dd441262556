// Stand-in for the AppLovin SDK's view animation helper (com.applovin.impl.sdk.utils.v_2).
package com.applovin.impl.sdk.utils;

import android.view.View;

public final class v_2 {
    private v_2() {
    }

    /** Fades view in over durationMs, then runs onEnd when given. */
    public static void a(View view, long durationMs, Runnable onEnd) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(durationMs).withEndAction(() -> {
            if (onEnd != null) onEnd.run();
        });
    }

    /** Fades view out over durationMs and hides it, then runs onEnd when given. */
    public static void b(View view, long durationMs, Runnable onEnd) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction(() -> {
            view.setVisibility(View.INVISIBLE);
            if (onEnd != null) onEnd.run();
        });
    }
}
