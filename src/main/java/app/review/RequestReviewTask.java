/*
 * Remote task that asks the bound in-app review service for a review flow and settles a Tasks
 * completion source when the call cannot be made. requestReviewFlow reads the service and package
 * name from the review manager, builds fresh extras, and passes a RequestInstallCallback sharing
 * the completion source, so a later reply can complete the same task.
 */
package app.review;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.InAppReviewService;
import playcore.PlayCoreLogger;
import playcore.RemoteTask;

public final class RequestReviewTask extends RemoteTask {
    public final ReviewManagerImpl reviewManager;
    public final TaskCompletionSource taskCompletionSource;

    public RequestReviewTask(ReviewManagerImpl reviewManager, TaskCompletionSource taskToWaitOn, TaskCompletionSource taskCompletionSource) {
        super(taskToWaitOn);
        this.reviewManager = reviewManager;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void requestReviewFlow() {
        // Copied to locals so the try and catch blocks use one consistent pair of references.
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        ReviewManagerImpl reviewManager = this.reviewManager;
        try {
            ((InAppReviewService) reviewManager.serviceConnection.service).requestInAppReview(
                    reviewManager.packageName,
                    ReviewRequestExtras.create(),
                    new RequestInstallCallback(reviewManager, taskCompletionSource));
        } catch (RemoteException e) {
            // Uses the manager's shared logger so the message carries its prefix.
            PlayCoreLogger logger = ReviewManagerImpl.logger;
            Object[] args = new Object[]{reviewManager.packageName};
            // Nothing is logged when the PlayCore tag is below Log.ERROR.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "error requesting in-app review for %s", args), e);
            }
            // trySetException, unlike setException, returns false instead of throwing if the task
            // has already completed. The RemoteException is wrapped, so callers see a
            // RuntimeException whose cause is the binder failure.
            taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
