/*
 * Callback object that RequestReviewTask passes to the in-app review service, carrying the review
 * manager and the completion source of the pending review task.
 */
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.PlayCoreLogger;
import playcore.ReviewCallbackStub;

public final class RequestInstallCallback extends ReviewCallbackStub {

  /**
   * Logger created per callback under its own tag, separate from the manager's shared logger.
   */
  public final PlayCoreLogger logger;
  public final ReviewManagerImpl reviewManager;
  /**
   * The same completion source the requesting task holds, so an answer through this callback can
   * settle that task.
   */
  public final TaskCompletionSource taskCompletionSource;

  public RequestInstallCallback(
      ReviewManagerImpl reviewManager, TaskCompletionSource taskCompletionSource) {
    this.logger = new PlayCoreLogger("OnRequestInstallCallback");
    this.reviewManager = reviewManager;
    this.taskCompletionSource = taskCompletionSource;
  }
}
