/*
 * Callback pair with one method for a completed job and one for a failed job.
 */
package transfer;

/**
 * Told once per finished export job.
 */
public interface TransferListener {
    void onDownloadComplete();

    void onDownloadFailed();
}
