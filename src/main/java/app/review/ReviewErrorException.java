/*
 * ApiException whose Status always has code -1 and a message built from the review error tables.
 */
package app.review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import reviewmodel.ReviewErrorCodes;

public final class ReviewErrorException extends ApiException {
    public ReviewErrorException() {
        // The message reads "Review Error(-1): " followed by the entry for -1 in
        // ReviewErrorCodes.messages and a reference-page anchor named from ReviewErrorCodes.names.
        // When messages has no -1 key, the suffix is empty.
        super(new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", Integer.valueOf(-1), !ReviewErrorCodes.messages.containsKey(-1) ? "" : (String) ReviewErrorCodes.messages.get(-1) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.names.get(-1)) + ")")));
    }
}
