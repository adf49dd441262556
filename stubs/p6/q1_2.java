// Stand-in for the app's obfuscated copy of ExoPlayer's Timeline (p6.q1_2) and its Window (q1_2.c_2).
package p6;

public abstract class q1_2 {
    /** Timeline.Window */
    public static final class c_2 implements f {
        /** SINGLE_WINDOW_UID */
        public static final Object A = new Object();
        // FIELD_* keys 1..13: media item, presentation start, window start, epoch offset, seekable, dynamic,
        // live configuration, placeholder, default position, duration, first/last period index, position in first period.
        public static final String C = key(1), D = key(2), E = key(3), F = key(4), G = key(5), H = key(6), I = key(7),
                J = key(8), K = key(9), L = key(10), M = key(11), N = key(12), O = key(13);

        public Object uid = A;
        public n0_2 mediaItem = n0_2.o;
        public Object manifest;
        public long presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable, isDynamic, isLive;
        public n0_2.e_2 liveConfiguration;
        /** isPlaceholder */
        public boolean t;
        public long defaultPositionUs, durationUs, positionInFirstPeriodUs;
        public int firstPeriodIndex, lastPeriodIndex;

        private static String key(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        /** set(...): fills the window; it is live when it has a live configuration, and not a placeholder. */
        public c_2 b(Object uid, n0_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, n0_2.e_2 liveConfiguration,
                long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            this.uid = uid;
            this.mediaItem = mediaItem != null ? mediaItem : n0_2.o;
            this.manifest = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.isLive = liveConfiguration != null;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            this.t = false;
            return this;
        }
    }
}
