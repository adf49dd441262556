// Stand-in for the app's ExoPlayer copy's ListenerSet as the camera code names it (events.ListenerRegistry),
// with its Event interface.
package events;

public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** ListenerSet.Event */
    public interface Event<T> {
        void invoke(T listener);
    }
}
