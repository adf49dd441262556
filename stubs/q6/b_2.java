// Stand-in for the app's obfuscated copy of ExoPlayer's AnalyticsListener (q6.b_2) and its
// EventTime (q6.b_2.a_2); callbacks default to doing nothing.
package q6;

public interface b_2 {
    /**
     * Holds no fields, unlike ExoPlayer's EventTime, which carries the timeline, window index and
     * times.
     */
    final class a_2 {
    }

    /** onDroppedVideoFrames (probably) */
    default void h(a_2 eventTime, int droppedFrames, long elapsedMs) {
    }
}
