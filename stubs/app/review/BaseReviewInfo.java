// Stand-in for Play Core's abstract ReviewInfo (library internal): the review confirmation and its no-op flag.
package app.review;

import android.app.PendingIntent;

public abstract class BaseReviewInfo {
    public abstract PendingIntent getPendingIntent();

    public abstract boolean isNoOp();
}
