/*
 * Turns each touch x into a fraction of the bar's width and keeps the drag state on the bar
 * itself. ACTION_DOWN picks the range under the finger through grab, which records the handle, the
 * mode and the neighbour bounds. Each ACTION_MOVE then applies the change in fraction since the
 * previous event, and ACTION_UP or CANCEL clears the handle and both mode flags. lastFraction is
 * the only state kept here, so one listener follows one pointer at a time.
 */
package app.seekbar;

import android.view.MotionEvent;
import android.view.View;

import geeks.appz.spleeter.timerangeseekbar.MultiRangeSeekBar;

/**
 * Drags the ranges of a MultiRangeSeekBar. A touch inside a range grabs it (rangeHandle); near its
 * right edge it resizes the end (isScaling), elsewhere it moves the whole range (isDragging).
 * The range stays between its neighbours (minPosition..maxPosition) and at least 1/rangeScale
 * wide. Touches outside every range go to the seek bar itself.
 */
public class RangeTouchListener implements View.OnTouchListener {
    private final MultiRangeSeekBar bar;
    private float lastFraction;

    public RangeTouchListener(MultiRangeSeekBar bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int width = bar.getWidth();
        // A zero width, before layout, would make the division below infinite or NaN, so the touch
        // is passed on instead.
        if (width <= 0) {
            return false;
        }
        float fraction = event.getX() / width;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first range in list order that contains the point wins, and both edges count
                // as inside.
                for (Range range : bar.ranges) {
                    if (fraction >= range.start && fraction <= range.end) {
                        grab(range, fraction);
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (bar.rangeHandle == null) {
                    return false;
                }
                Range range = bar.rangeHandle;
                float delta = fraction - lastFraction;
                if (bar.isScaling) {
                    // A resize moves only the end and clamps it between start + 1/rangeScale and
                    // the right neighbour. For example, start 0.2, rangeScale 10, maxPosition 0.6,
                    // end 0.5 and delta +0.2 give max(0.3, min(0.6, 0.7)) = 0.6.
                    float minEnd = range.start + 1f / bar.rangeScale;
                    range.end = Math.max(minEnd, Math.min(bar.maxPosition, range.end + delta));
                } else {
                    float length = range.end - range.start;
                    // A move keeps the length and clamps start so the whole range stays within
                    // minPosition..maxPosition. For example, bounds 0..1, range 0.7..0.9 and delta
                    // +0.2 give start max(0, min(0.8, 0.9)) = 0.8, so the range becomes 0.8..1.0.
                    float start = Math.max(bar.minPosition, Math.min(bar.maxPosition - length, range.start + delta));
                    range.start = start;
                    range.end = start + length;
                }
                // lastFraction follows the finger even when the range was clamped, so moving back
                // reverses the range at once instead of first retracing the overshoot.
                lastFraction = fraction;
                bar.invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = bar.rangeHandle != null;
                bar.rangeHandle = null;
                bar.isDragging = false;
                bar.isScaling = false;
                return handled;
            default:
                // Other actions, such as a second pointer, are consumed only while a range is
                // held.
                return bar.rangeHandle != null;
        }
    }

    private void grab(Range range, float fraction) {
        bar.rangeHandle = range;
        lastFraction = fraction;
        // Near the end edge (within 5% of the range's length, at least 1/rangeScale) resizes.
        float edge = Math.max(1f / bar.rangeScale, (range.end - range.start) * 0.05f);
        // For example, range 0.2..0.6 with rangeScale 100 gives edge max(0.01, 0.02) = 0.02, so a
        // touch at 0.58 or later resizes.
        bar.isScaling = range.end - fraction <= edge;
        bar.isDragging = !bar.isScaling;
        // Neighbours bound the move: the nearest range end on the left, start on the right.
        bar.minPosition = 0f;
        bar.maxPosition = 1f;
        for (Range other : bar.ranges) {
            if (other == range) continue;
            // A range that overlaps the grabbed one passes neither test, so it sets no bound.
            if (other.end <= range.start) bar.minPosition = Math.max(bar.minPosition, other.end);
            if (other.start >= range.end) bar.maxPosition = Math.min(bar.maxPosition, other.start);
        }
    }
}
