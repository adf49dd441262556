package geeks.appz.spleeter.billing;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Posted from BillingActivity.onCreate. It hides both celebration animations after the
 * three-second delay.
 */
public final class HideViewsTask implements Runnable {

    public final LottieAnimationView val$celebrationView;
    public final LottieAnimationView val$holidayView;

    public HideViewsTask(LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2) {
        val$celebrationView = lottieAnimationView;
        val$holidayView = lottieAnimationView2;
    }

    @Override
    public final void run() {
        val$celebrationView.setVisibility(View.GONE);
        val$holidayView.setVisibility(View.GONE);
    }
}
