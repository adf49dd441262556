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
import review.ReviewRequest;
import app.review.ReviewResultReceiver;
import services.ReviewHelper;

// Launches the in-app review flow once the review request task has succeeded.
public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainActivity2 activity;
    public final ReviewHelper handler;

    public ReviewCompleteListener(MainActivity2 activity, ReviewHelper handler) {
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
            ReviewRequest request = (ReviewRequest) task.getResult();
            ReviewHelper handler = this.handler;
            handler.getClass();
            Task flowTask;
            // An already completed request gives a finished task and shows no review UI.
            if (request.isCompleted()) {
                flowTask = Tasks.forResult(null);
            } else {
                // Otherwise the confirmation intent runs in PlayCoreDialogWrapperActivity. The
                // result comes back through the receiver, which completes source on the helper's
                // main handler.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", request.getConfirmationIntent());
                // The current system UI visibility flags are copied into the wrapper activity.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) handler.mainHandler, source));
                activity.startActivity(intent);
                flowTask = source.getTask();
            }
            // Both paths end with the same completion listener.
            flowTask.addOnCompleteListener(new ClickTracker());
        }
    }
}
