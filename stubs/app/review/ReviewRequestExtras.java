// Stand-in for Play Core's review request extras (library internal): the library version sent with a request.
package app.review;

import android.os.Bundle;

public final class ReviewRequestExtras {
    /** The review library version on the class path (2.0.1). */
    public static final int VERSION_CODE = 20001;

    public static Bundle create() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore.version.code", VERSION_CODE);
        return bundle;
    }
}
