// Stand-in for Play Core's remote task (library internal): a request run against the review service.
package playcore;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask {
    public final TaskCompletionSource taskToWaitOn;

    public RemoteTask(TaskCompletionSource taskToWaitOn) {
        this.taskToWaitOn = taskToWaitOn;
    }

    public abstract void requestReviewFlow();
}
