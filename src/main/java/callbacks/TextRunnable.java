/*
 * Sets lottieText when run; because it changes a view, it must run on the main thread, for example
 * through runOnUiThread or a handler on the main looper.
 */
package callbacks;

import geeks.appz.spleeter.share.ShareActivity;

/** Shows a message in the share screen's busy overlay. */
public final class TextRunnable implements Runnable {
    public final ShareActivity activity;
    public final String text;

    public TextRunnable(ShareActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.lottieText.setText(text);
    }
}
