/*
 * Makes the given view clickable again once the countdown ends; ticks do nothing, and nothing
 * happens until start() is called.
 */
package app.util;

import android.os.CountDownTimer;
import android.view.View;

public final class EnableClickTimer extends CountDownTimer {

    public final View view;

    public EnableClickTimer(long millisInFuture, long countDownInterval, View view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        view.setClickable(true);
    }
}
