// Stand-in for CameraX's DeferrableSurface (obfuscated androidx.camera.core.impl.l0_2): close() and its
// termination future, done once closed.
package androidx.camera.core.impl;

import async.ListeningFuture;
import async.SettableListeningFuture;

public class l0_2 {
    private final SettableListeningFuture<Void> termination = new SettableListeningFuture<>();

    /** close() */
    public void a() {
        termination.set(null);
    }

    /** getTerminationFuture() */
    public ListeningFuture<Void> d() {
        return termination;
    }
}
