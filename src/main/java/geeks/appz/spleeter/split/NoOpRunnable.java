/*
 * Runnable with an empty run method; running it changes nothing.
 */
package geeks.appz.spleeter.split;

public final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}
