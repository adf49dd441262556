package app.util;

import android.os.CountDownTimer;
import android.view.View;

import helpers.ClickTracker;

public final class FadeInTimer extends CountDownTimer {

    public final View view;
    public final int durationMs;

    public FadeInTimer(long millisInFuture, long countDownInterval, View view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // Fixed at 4000 whatever millisInFuture and countDownInterval are passed.
        this.durationMs = 4_000;
    }

    @Override
    public void onTick(long l) {
        // The step counter is shared and kept outside this timer
        float alpha = (ClickTracker.fadeStep * durationMs) / 10f;
        view.setAlpha(alpha);
        // The step is incremented after use, so the first tick uses its current value. It is never
        // reset here.
        ClickTracker.fadeStep++;
    }

    @Override
    public void onFinish() {
        // Clicks are re-enabled only when the countdown ends, not on any tick.
        view.setClickable(true);
    }
}
