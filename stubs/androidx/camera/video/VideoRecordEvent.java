// Stand-in for CameraX video's VideoRecordEvent; each kind also carries the obfuscated marker
// (h0.r0_2.a_2 Finalize, b_2 Pause, c_2 Resume, d_2 Start) the app's code tests for.
package androidx.camera.video;

import h0.p_2;
import h0.r0_2;

public abstract class VideoRecordEvent extends r0_2 {
    private final p_2 outputOptions;
    private final RecordingStats recordingStats;

    VideoRecordEvent(p_2 outputOptions, RecordingStats recordingStats) {
        // Nulls are kept as given, while CameraX's event constructor rejects null output options
        // or stats.
        this.outputOptions = outputOptions;
        this.recordingStats = recordingStats;
    }

    public p_2 getOutputOptions() {
        return outputOptions;
    }

    public RecordingStats getRecordingStats() {
        return recordingStats;
    }

    public static final class Start extends VideoRecordEvent implements r0_2.d_2 {
        public Start(p_2 outputOptions, RecordingStats stats) {
            super(outputOptions, stats);
        }
    }

    public static final class Status extends VideoRecordEvent {
        public Status(p_2 outputOptions, RecordingStats stats) {
            super(outputOptions, stats);
        }
    }

    public static final class Pause extends VideoRecordEvent implements r0_2.b_2 {
        public Pause(p_2 outputOptions, RecordingStats stats) {
            super(outputOptions, stats);
        }
    }

    public static final class Resume extends VideoRecordEvent implements r0_2.c_2 {
        public Resume(p_2 outputOptions, RecordingStats stats) {
            super(outputOptions, stats);
        }
    }

    public static final class Finalize extends VideoRecordEvent implements r0_2.a_2 {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_UNKNOWN = 1;
        public static final int ERROR_FILE_SIZE_LIMIT_REACHED = 2;
        public static final int ERROR_INSUFFICIENT_STORAGE = 3;
        public static final int ERROR_SOURCE_INACTIVE = 4;
        public static final int ERROR_INVALID_OUTPUT_OPTIONS = 5;
        public static final int ERROR_ENCODING_FAILED = 6;
        public static final int ERROR_RECORDER_ERROR = 7;
        public static final int ERROR_NO_VALID_DATA = 8;

        private final OutputResults outputResults;
        private final int error;
        private final Throwable cause;

        public Finalize(p_2 outputOptions, RecordingStats stats, OutputResults outputResults, int error,
                        Throwable cause) {
            super(outputOptions, stats);
            // A null result is kept here, while CameraX requires a non-null OutputResults.
            this.outputResults = outputResults;
            this.error = error;
            this.cause = cause;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }

        public Throwable getCause() {
            return cause;
        }
    }
}
