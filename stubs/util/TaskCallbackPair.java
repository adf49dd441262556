// Stand-in for Firebase Realtime Database's Pair<Task, CompletionListener> (service).
package util;

import com.google.android.gms.tasks.Task;

public final class TaskCallbackPair<T> {
    public final Task<T> task;
    public final TaskCompleter completer;

    public TaskCallbackPair(Task<T> task, TaskCompleter completer) {
        this.task = task;
        this.completer = completer;
    }
}
