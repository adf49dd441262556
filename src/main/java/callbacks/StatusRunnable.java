/*
 * Any status below 100 keeps the busy state on and 100 or more turns it off, so intermediate
 * progress values also count as busy.
 */
package callbacks;

import geeks.appz.spleeter.share.ShareActivity;

/** Starts (status 0) or ends (status 100) the share screen's busy state. */
public final class StatusRunnable implements Runnable {
    public final ShareActivity activity;
    public final int status;

    public StatusRunnable(ShareActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        activity.setLoading(status < 100);
    }
}
