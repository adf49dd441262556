// Stand-in for Play Core's remote in-app review service interface (the store's review service).
package playcore;

import android.os.Bundle;
import android.os.RemoteException;

public interface InAppReviewService {
    void requestInAppReview(String packageName, Bundle extras, ReviewCallbackStub callback) throws RemoteException;
}
