// Stand-in for mobile-ffmpeg's StatisticsCallback (library), under the name the app's code gives it.
package download;

/**
 * Told on the execution's background thread each time FFmpeg reports how far it got.
 */
public interface ProgressListener {
    void onProgressUpdate(DownloadProgress statistics);
}
