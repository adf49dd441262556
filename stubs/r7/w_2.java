// Stand-in for the app's obfuscated copy of ExoPlayer's MediaSourceEventListener (r7.w_2) and its
// EventDispatcher (r7.w_2.a_2); callbacks default to doing nothing, as in ExoPlayer.
package r7;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public interface w_2 {
    /** A load event (onLoadStarted/Completed/Canceled; which one is not known). */
    default void l0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    /** EventDispatcher: window index and media period of the events. */
    final class a_2 {
        /**
         * Only these two values are kept: unlike ExoPlayer's EventDispatcher, there is no listener
         * list and nothing is dispatched.
         */
        public final int a;
        public final MediaSource.MediaPeriodId b;

        public a_2(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
