// Stand-in for Play Core's review-service callback Binder stub (library internal).
package playcore;

import android.os.Binder;

public class ReviewCallbackStub extends Binder {
    public ReviewCallbackStub() {
    }
}
