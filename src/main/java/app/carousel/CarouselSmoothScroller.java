package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Scroller for a CarouselLayoutManager: distances come from the manager's N0 and p rather than
 * from child view bounds.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {

  public final CarouselLayoutManager carouselLayoutManager;

  public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
    super(context);
    this.carouselLayoutManager = carouselLayoutManager;
  }

  @Override
  public final PointF computeScrollVectorForPosition(int targetPosition) {
    com.google.android.material.carousel.b_2 keylineState = carouselLayoutManager.u;
    // With no u there is nothing to measure from, so no scroll vector is returned.
    if (keylineState == null) {
      return null;
    }
    // The vector is horizontal only: the y component is always 0, whatever the orientation.
    float target = carouselLayoutManager.N0(keylineState.a, targetPosition);
    float delta = target - carouselLayoutManager.p;
    return new PointF(delta, 0);
  }

  @Override
  public final int f(int snapPreference, View view) {
    CarouselLayoutManager layoutManager = carouselLayoutManager;
    float targetNextFocusOffset =
        layoutManager.N0(layoutManager.u.a, RecyclerView.n_2.I(view));
    // The sign is the reverse of the delta in computeScrollVectorForPosition. Expects u to be set.
    return (int) (layoutManager.p - targetNextFocusOffset);
  }
}
