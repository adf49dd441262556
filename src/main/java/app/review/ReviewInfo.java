/*
 * Immutable value holding the PendingIntent that launches a review flow and a flag marking a no-op
 * review.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfo extends BaseReviewInfo {
  public final PendingIntent pendingIntent;
  public final boolean isNoOp;

  public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
    // Rejects null up front, so equals, hashCode and toString can dereference pendingIntent
    // without checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    }
    this.pendingIntent = pendingIntent;
    this.isNoOp = isNoOp;
  }

  @Override
  public final PendingIntent getPendingIntent() {
    return pendingIntent;
  }

  @Override
  public final boolean isNoOp() {
    return isNoOp;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any BaseReviewInfo and compares through its getters, so another implementation with
    // an equal intent and flag is equal.
    if (obj instanceof BaseReviewInfo) {
      BaseReviewInfo that = (BaseReviewInfo) obj;
      return this.pendingIntent.equals(that.getPendingIntent())
           && this.isNoOp == that.isNoOp();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Two-field hash: start at 1000003, XOR in the intent hash, multiply by 1000003, then XOR in
    // 1231 for true or 1237 for false, the same pair Boolean.hashCode uses.
    int h = 1000003;
    h ^= this.pendingIntent.hashCode();
    h *= 1000003;
    h ^= isNoOp ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "ReviewInfo{pendingIntent=" + pendingIntent.toString() + ", isNoOp=" + isNoOp + "}";
  }
}
