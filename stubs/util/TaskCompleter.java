// Stand-in for Firebase Realtime Database's write-completion listener (service): finishes the write's task.
package util;

import com.google.android.gms.tasks.TaskCompletionSource;

import database.DataError;

public final class TaskCompleter {
    public final TaskCompletionSource<Void> source;

    public TaskCompleter(TaskCompletionSource<Void> source) {
        this.source = source;
    }

    /** error null: the write succeeded. */
    public void onComplete(DataError error) {
        if (error == null) {
            source.setResult(null);
        } else {
            source.setException(error.toException());
        }
    }
}
