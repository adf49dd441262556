/*
 * A single notification with no arguments; it reports no failure and carries no data.
 */
package app.split;

/**
 * Told when the stems are ready to play.
 */
public interface SplitDownloadCallback {
    void onSplitComplete();
}
