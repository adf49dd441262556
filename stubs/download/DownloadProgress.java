// Stand-in for mobile-ffmpeg's Statistics (library), under the name the app's code gives it.
package download;

/**
 * Keeps only Statistics' executionId and time.
 */
public final class DownloadProgress {
    /** The execution the report belongs to. */
    public final long id;
    /** Milliseconds of output written so far. */
    public final int progress;

    public DownloadProgress(long id, int progress) {
        this.id = id;
        this.progress = progress;
    }
}
