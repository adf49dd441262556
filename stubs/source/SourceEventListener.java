// Stand-in for the app's ExoPlayer copy's MediaSourceEventListener (source.SourceEventListener) and its
// EventDispatcher; callbacks default to doing nothing, as in ExoPlayer.
package source;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public interface SourceEventListener {
    /** A load event (onLoadStarted/Completed/Canceled; which one is not known). */
    default void onLoadEvent(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    /** A media-data event (onDownstreamFormatChanged or onUpstreamDiscarded; which one is not known). */
    default void onLoadData(int windowIndex, MediaSource.MediaPeriodId periodId, MediaLoadData loadData) {
    }

    /** EventDispatcher: the window the events belong to. */
    class Dispatcher {
        /**
         * Only the window index is kept: unlike ExoPlayer's EventDispatcher, there are no
         * listeners, no media period and no time offset.
         */
        public final int windowIndex;

        public Dispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }
    }
}
