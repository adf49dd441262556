package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import geeks.appz.spleeter.MainActivity2;
import helpers.ClickTracker;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

// Launches the in-app review flow once the review request task has succeeded.
public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainActivity2 activity;
    public final ReviewManager reviewManager;

    public ReviewCompleteListener(MainActivity2 activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task task) {
        // If the request task failed, nothing is launched and no error is shown.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // The review library finishes at once for a no-op review; otherwise it shows its
            // confirmation in PlayCoreDialogWrapperActivity and completes when that closes.
            Task flowTask = this.reviewManager.launchReviewFlow(this.activity, reviewInfo);
            // The flow's end needs no handling.
            flowTask.addOnCompleteListener(new ClickTracker());
        }
    }
}
