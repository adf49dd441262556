// Stand-in for the app's ExoPlayer copy's MediaSourceList (media.SourceList): the listener its
// ForwardingEventListener hands media-source events to.
package media;

import source.SourceEventListener;

public class SourceList {
    public final SourceEventListener eventListener;

    public SourceList(SourceEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** ForwardingEventListener; outer is the list it belongs to. */
    public static class ForwardingListener {
        public final SourceList outer;

        public ForwardingListener(SourceList outer) {
            this.outer = outer;
        }
    }
}
