// Stand-in for AppLovin's bundled ExoPlayer MediaSourceEventListener (h.q_2) and its
// EventDispatcher (h.q_2.a_2), whose two static lambdas forward a load event to one listener.
package com.applovin.exoplayer2.h;

public interface q_2 {
    /** onLoadStarted */
    default void a(int windowIndex, p_2.a_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /** onLoadCompleted */
    default void b(int windowIndex, p_2.a_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /**
     * Keeps no listener list or time offset, unlike ExoPlayer's EventDispatcher.
     */
    final class a_2 {
        public final int a;
        public final p_2.a_2 b;

        public a_2(int windowIndex, p_2.a_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public static void a(q_2.a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            listener.a(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData);
        }

        public static void b(q_2.a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
            listener.b(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData);
        }
    }
}
