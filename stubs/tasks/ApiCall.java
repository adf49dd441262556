// Stand-in for Play services' API-call lambdas as the obfuscated code names them (tasks.ApiCall):
// Remote runs a call on the service client and completes a task; Local acts on a listener.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiCall {
    private ApiCall() {
    }

    public interface Remote {
        void dispatch(Object client, TaskCompletionSource source);
    }

    public interface Local {
        void invoke(Object listener);
    }
}
