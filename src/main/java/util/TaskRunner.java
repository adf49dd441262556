/*
 * Non-instantiable holder of the Task interface that SplitAsyncTask runs.
 */
package util;

public final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * run() works in the background; onFinished() is the hook called on the UI thread after every
     * run.
     */
    public interface Task {
        void run();

        void onFinished();
    }
}
