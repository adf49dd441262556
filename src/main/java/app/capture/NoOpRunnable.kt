/*
 * A Runnable whose run method does nothing when invoked.
 */
package app.capture

class NoOpRunnable : Runnable {
    override fun run() {

    }
}
