/*
 * Checks under Robolectric that MultiRangeSeekBar drags a whole range by touch. The bar gets two
 * ranges, is laid out at 1000 x 40 px and drawn once. A down, two moves and an up are then
 * dispatched, and the test checks how far the range moves, where it is stopped and what state is
 * cleared on release.
 */
package geeks.appz.spleeter.timerangeseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.seekbar.Range;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiRangeSeekBarTest {

    /**
     * Down time and event time are both now and the meta state is 0. The y of 20 lies inside the
     * 40 px height, so only x matters.
     */
    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 20, 0);
    }

    @Test
    public void dragMovesItsRange() {
        MultiRangeSeekBar bar = new MultiRangeSeekBar(RuntimeEnvironment.getApplication(), null);
        List<Range> ranges = new ArrayList<>();
        Range left = new Range(0.1f, 0.3f, "Intro");
        Range right = new Range(0.6f, 0.8f, "Chorus");
        ranges.add(left);
        ranges.add(right);
        bar.setRanges(ranges);
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 40);
        // Drawing with labels must not throw.
        bar.draw(new Canvas(Bitmap.createBitmap(1000, 40, Bitmap.Config.ARGB_8888)));

        // Grab the first range in its middle (x = 200) and drag it 150 px to the right.
        assertTrue(bar.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 200)));
        assertTrue(bar.isDragging);
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 350));
        // The down at 200 px is fraction 0.2, which lies inside left (0.1..0.3). The move to 350
        // px adds 150 px, which is 0.15 of the 1000 px width, so the range becomes 0.25..0.45.
        assertEquals(0.25f, left.start, 0.001f);
        assertEquals(0.45f, left.end, 0.001f);

        // Further right it stops at the next range's start and keeps its length.
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 900));
        // Unclamped, x = 900 would shift the range by 0.7. Instead the end is held at right.start
        // (0.6), and the start follows at 0.6 − 0.2 = 0.4.
        assertEquals(0.4f, left.start, 0.001f);
        assertEquals(0.6f, left.end, 0.001f);
        bar.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 900));
        // Releasing ends the drag and drops the grabbed handle, so a later touch starts from no
        // selection.
        assertFalse(bar.isDragging);
        assertNull(bar.rangeHandle);

        // The other range did not move.
        assertEquals(0.6f, right.start, 0.001f);
        assertEquals(0.8f, right.end, 0.001f);
    }
}
