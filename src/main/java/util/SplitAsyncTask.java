/*
 * AsyncTask wrapper: the task's run executes on a background thread, and once it returns,
 * onFinished runs on the UI thread.
 */
package util;

import android.os.AsyncTask;

/**
 * Runs a task in the background, then calls its hook on the UI thread.
 */
public class SplitAsyncTask extends AsyncTask<Void, Void, Void> {
    private final TaskRunner.Task task;

    public SplitAsyncTask(TaskRunner.Task task) {
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... params) {
        task.run();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        task.onFinished();
    }
}
