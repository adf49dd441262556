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
        ClickTracker.fadeStep = 0;
    }

    @Override
    public void onTick(long l) {
        // The step counter is shared and kept outside this timer
        float alpha = Math.min(1f, (ClickTracker.fadeStep + 1) / 10f);
        view.setAlpha(alpha);
        // The step is incremented after use; each new timer starts it again at 0, so the slogan
        // fades in over ten ticks.
        ClickTracker.fadeStep++;
    }

    @Override
    public void onFinish() {
        // Clicks are re-enabled only when the countdown ends, not on any tick.
        view.setClickable(true);
    }
}
