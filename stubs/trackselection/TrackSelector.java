// Stand-in for ExoPlayer's DefaultTrackSelector as the obfuscated code names it (trackselection.TrackSelector):
// its Parameters (Config), one track of a group (Track) and the per-renderer track factory (Candidate.Factory).
package trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public final class TrackSelector {
    /** The ordering key for integer values. */
    public static final Ordering<Integer> INTEGER_KEY = Ordering.natural();

    private TrackSelector() {
    }

    /** Parameters */
    public static class Config {
    }

    /** One track of a track group, with its format support and the preferred language. */
    public static final class Track {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        /**
         * Config carries no settings, unlike DefaultTrackSelector.Parameters.
         */
        public final Config config;
        public final int formatSupport;
        public final String language;

        public Track(int rendererIndex, TrackGroup trackGroup, int trackIndex, Config config,
                int formatSupport, String language) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.config = config;
            this.formatSupport = formatSupport;
            this.language = language;
        }
    }

    public static final class Candidate {
        private Candidate() {
        }

        public interface Factory {
            ImmutableList createTracks(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }
}
