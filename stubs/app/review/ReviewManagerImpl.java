// Stand-in for Play Core's in-app review manager internals (the review service connection); no review service here.
package app.review;

import android.content.Context;

import playcore.PlayCoreLogger;

public final class ReviewManagerImpl {
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");

    public final String packageName;
    /** The connection to the store's review service; its service stays null (no store here). */
    public final ServiceConnection serviceConnection = new ServiceConnection();

    public ReviewManagerImpl(Context context) {
        packageName = context.getPackageName();
    }

    public static final class ServiceConnection {
        public Object service;
    }
}
