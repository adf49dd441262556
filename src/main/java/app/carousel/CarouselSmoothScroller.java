package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Scroller for a CarouselLayoutManager: distances come from the manager's scroll vector rather
 * than from child view bounds.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {

  public final CarouselLayoutManager carouselLayoutManager;

  public CarouselSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
    super(context);
    this.carouselLayoutManager = carouselLayoutManager;
  }

  @Override
  public final PointF computeScrollVectorForPosition(int targetPosition) {
    // With no keylines laid out yet the manager returns null: nothing to measure from.
    return carouselLayoutManager.computeScrollVectorForPosition(targetPosition);
  }

  @Override
  public final int calculateDxToMakeVisible(View view, int snapPreference) {
    CarouselLayoutManager layoutManager = carouselLayoutManager;
    PointF vector = layoutManager.computeScrollVectorForPosition(layoutManager.getPosition(view));
    // The sign is the reverse of the delta in computeScrollVectorForPosition.
    return vector == null ? 0 : (int) -vector.x;
  }
}
