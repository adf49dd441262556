// Stand-in for a Play services remote service client as the obfuscated code names it (client.ServiceClient):
// the service is not served here, so this is only the interface calls go through.
package client;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface ServiceClient {
    void send(model.Request request, ResultCallback callback);

    void deliver(model.Event event);

    /** The service's answer completes the call's task. */
    final class ResultCallback {
        public final TaskCompletionSource source;
        public final Object handle;

        public ResultCallback(TaskCompletionSource source, Object handle) {
            this.source = source;
            this.handle = handle;
        }

        public void onResult(Object result) {
            source.trySetResult(result);
        }
    }
}
