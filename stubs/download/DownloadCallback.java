// Stand-in for mobile-ffmpeg's ExecuteCallback (library), under the name the app's code gives it.
package download;

/**
 * Told on the main thread when an asynchronous FFmpeg execution ends; returnCode 0 is success.
 */
public interface DownloadCallback {
    void apply(long executionId, int returnCode);
}
