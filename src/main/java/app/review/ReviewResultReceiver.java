/*
 * ResultReceiver that completes a pending review task with a null result, on whichever Handler's
 * thread it was built with.
 */
package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {

    public final TaskCompletionSource taskCompletionSource;

    public ReviewResultReceiver(Handler handler, TaskCompletionSource taskCompletionSource) {
        super(handler);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // Completes the task for any resultCode and ignores resultData. trySetResult returns false
        // instead of throwing if the task has already finished, so a repeated result is harmless.
        taskCompletionSource.trySetResult(null);
    }
}
