// Stand-in for datatransport's SynchronizationGuard as the obfuscated code names it (sync.Tasks):
// Callable is its CriticalSection, a unit of work run under the store's guard.
package sync;

public final class Tasks {
    private Tasks() {
    }

    public interface Callable {
        Object call();
    }
}
