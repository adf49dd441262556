// Stand-in for the app's obfuscated copy of ExoPlayer's DrmSessionEventListener (t6.g_2) and its
// EventDispatcher (t6.g_2.a_2); which DRM event a() reports is unknown, so it is a plain notification.
package t6;

import java.util.concurrent.CopyOnWriteArrayList;

public interface g_2 {
    /** The DRM event that EventDispatcher.a() dispatches. */
    default void a(int windowIndex) {
    }

    /** EventDispatcher: forwards events to its listeners for one window. */
    final class a_2 {
        public final int windowIndex;
        public final CopyOnWriteArrayList<g_2> listeners = new CopyOnWriteArrayList<>();

        public a_2(int windowIndex) {
            this.windowIndex = windowIndex;
        }

        public void a() {
            for (g_2 listener : listeners) {
                // Listeners are called at once on the calling thread; ExoPlayer's EventDispatcher
                // posts each call to the listener's Handler.
                listener.a(windowIndex);
            }
        }
    }
}
