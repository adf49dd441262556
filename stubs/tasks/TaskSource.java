// Stand-in for Play services' TaskCompletionSource as the obfuscated code names it (tasks.TaskSource).
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public void setResult(Object result) {
        source.trySetResult(result);
    }
}
