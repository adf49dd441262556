package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import geeks.appz.spleeter.MainActivity2;
import helpers.ClickTracker;
import com.google.android.play.core.review.ReviewInfo;
import app.review.ReviewResultReceiver;
import com.google.android.play.core.review.ReviewManager;

// Launches the in-app review flow once the review request task has succeeded.
public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainActivity2 activity;
    public final ReviewManager handler;

    public ReviewCompleteListener(MainActivity2 activity, ReviewManager handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onComplete(Task task) {
        int i = MainActivity2.DEFAULT_INDEX;
        Activity activity = this.activity;
        activity.getClass();
        // If the request task failed, nothing is launched and no error is shown.
        if (task.isSuccessful()) {
            ReviewInfo request = (ReviewInfo) task.getResult();
            ReviewManager handler = this.handler;
            handler.getClass();
            // The review library finishes at once for a no-op review; otherwise it shows its
            // confirmation in PlayCoreDialogWrapperActivity and completes when that closes.
            Task flowTask = handler.launchReviewFlow(activity, request);
            // The flow's end needs no handling.
            flowTask.addOnCompleteListener(new ClickTracker());
        }
    }
}
