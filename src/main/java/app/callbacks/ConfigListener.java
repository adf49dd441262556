/*
 * A single callback with no arguments, so success and failure of the read are not told apart.
 */
package app.callbacks;

/** Told when the remote config has been read (or could not be), so the splash can go on. */
public interface ConfigListener {
    void onConfigReady();
}
