/*
 * Hides the two banner animation views when run; BillingActivity posts it to the main looper 3000
 * ms after showing the celebration banner.
 */
package geeks.appz.spleeter.billing;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class HideViewsTask implements Runnable {

    public final LottieAnimationView celebrationView;
    public final LottieAnimationView holidayView;

    public HideViewsTask(LottieAnimationView celebrationView, LottieAnimationView holidayView) {
        this.celebrationView = celebrationView;
        this.holidayView = holidayView;
    }

    @Override
    public final void run() {
        celebrationView.setVisibility(View.GONE);
        holidayView.setVisibility(View.GONE);
    }
}
