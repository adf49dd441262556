// Stand-in for the app's ExoPlayer copy's MediaSourceEventListener (source.SourceEventListener) and its
// EventDispatcher; callbacks default to doing nothing, as in ExoPlayer.
package source;

public interface SourceEventListener {
    /** A load event (onLoadStarted/Completed/Canceled; which one is not known). */
    default void onLoadEvent(int windowIndex, Source.PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    /** A media-data event (onDownstreamFormatChanged or onUpstreamDiscarded; which one is not known). */
    default void onLoadData(int windowIndex, Source.PeriodId periodId, LoadData loadData) {
    }

    /** EventDispatcher: the window the events belong to. */
    class Dispatcher {
        public final int windowIndex;

        public Dispatcher(int windowIndex) {
            this.windowIndex = windowIndex;
        }
    }
}
