/*
 * Drives TimePartRuler and TimeRangeSeekBar under Robolectric without rasterising. The ruler is
 * given 60 s, two segments and a playhead at 2 s, is laid out at 1050 x 200 px and draws onto a
 * RecordingCanvas that keeps rectangles, colours, labels and playhead lines. Touches replayed
 * through onTouchEvent then check tap-to-select, tap-to-deselect and an edge drag reported through
 * ScrollListener. Last, it checks that a tap or drag on a TimeRangeSeekBar sets progress, capped
 * at maxValue.
 */
package geeks.appz.spleeter.timerangeseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.seekbar.TimeSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimePartRulerTest {

    /** Records what the ruler draws instead of rasterising it. */
    private static final class RecordingCanvas extends Canvas {
        /**
         * Each rect is copied when recorded, so a RectF the view reuses or changes afterwards
         * cannot alter what was recorded.
         */
        final List<RectF> rects = new ArrayList<>();
        final List<Integer> rectColors = new ArrayList<>();
        final List<Float> lineXsWithPaint = new ArrayList<>();
        final List<String> texts = new ArrayList<>();
        /**
         * Lines are kept only when drawn with this very Paint instance, compared by reference. The
         * test sets it to the ruler's playheadPaint, so lines drawn with any other paint are
         * ignored.
         */
        Paint watchedLinePaint;

        @Override
        public void drawRect(RectF rect, Paint paint) {
            rects.add(new RectF(rect));
            rectColors.add(paint.getColor());
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            if (paint == watchedLinePaint) lineXsWithPaint.add(startX);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void rulerDrawsSegmentsAndTapMovesPlayhead() {
        Context context = RuntimeEnvironment.getApplication();
        TimePartRuler ruler = new TimePartRuler(context, null);
        ruler.setTotalTimeInSeconds(60);
        TimeSegment first = new TimeSegment(1f, 4f);
        TimeSegment second = new TimeSegment(5f, 9.5f);
        ruler.segments.add(first);
        ruler.segments.add(second);
        // 2 × 1000 × 48 = 96000 samples, which the assertions below expect at 200 px.
        ruler.setCurrentSample(2 * 1000 * 48); // 2 s at 48 samples per ms
        // 1050 px / 21 intervals = 50 px per half second; the bar spans 20%..70% of 200 px.
        ruler.measure(View.MeasureSpec.makeMeasureSpec(1050, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        ruler.layout(0, 0, 1050, 200);

        RecordingCanvas canvas = new RecordingCanvas();
        canvas.watchedLinePaint = ruler.playheadPaint;
        ruler.onDraw(canvas);

        // Two purple bars at 100 px per second, with their labels.
        assertEquals(2, canvas.rects.size());
        assertEquals(Color.parseColor("#9b4ef1"), (int) canvas.rectColors.get(0));
        // At 100 px per second the first segment spans 1 s → 100 px to 4 s → 400 px, and the
        // second spans 5 s → 500 px to 9.5 s → 950 px. Right edges get a 3 px tolerance, left
        // edges 0.01.
        assertEquals(100f, canvas.rects.get(0).left, 0.01f);
        assertEquals(400f, canvas.rects.get(0).right, 3f);
        // 0.2 × 200 = 40 and 0.7 × 200 = 140.
        assertEquals(40f, canvas.rects.get(0).top, 0.01f);
        assertEquals(140f, canvas.rects.get(0).bottom, 0.01f);
        assertEquals(500f, canvas.rects.get(1).left, 0.01f);
        assertEquals(950f, canvas.rects.get(1).right, 3f);
        // Drawing also stores the drawn rectangle back into the segment's bounds.
        assertEquals(100f, first.bounds.left, 0.01f);
        assertTrue(canvas.texts.contains(first.text));
        assertTrue(canvas.texts.contains(second.text));
        // Playhead at 2 s.
        assertEquals(1, canvas.lineXsWithPaint.size());
        // 2 s × 100 px per second = 200 px, and exactly one line used playheadPaint.
        assertEquals(200f, canvas.lineXsWithPaint.get(0), 0.01f);

        // A tap on the second bar selects it; a second tap clears the selection.
        List<Integer> selections = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        ruler.setScrollListener(new TimePartRuler.ScrollListener() {
            @Override
            public void onSegmentChanged(int index, TimeSegment segment) {
                changes.add(index);
            }

            @Override
            public void onSegmentSelected(int index) {
                selections.add(index);
            }
        });
        // x = 700 is 7 s, inside the second bar (500..950 px), and y = 90 is inside its 40..140 px
        // band. A down followed by an up with no move acts as a tap.
        ruler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 700, 90));
        ruler.onTouchEvent(event(MotionEvent.ACTION_UP, 700, 90));
        assertEquals(1, ruler.selectedIndex);
        // Tapping the bar that is already selected clears the selection, and the listener receives
        // -1.
        ruler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 700, 90));
        ruler.onTouchEvent(event(MotionEvent.ACTION_UP, 700, 90));
        assertEquals(-1, ruler.selectedIndex);
        assertEquals(2, selections.size());
        assertEquals(1, (int) selections.get(0));
        assertEquals(-1, (int) selections.get(1));

        // Select the first bar, drag its right edge from 4 s to 4.4 s and let go: the change is reported.
        ruler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 250, 90));
        ruler.onTouchEvent(event(MotionEvent.ACTION_UP, 250, 90));
        // With the first bar selected, a down at 390 px lands 10 px inside its right edge at 400
        // px and grabs that edge. The move to 440 px is 4.4 s.
        ruler.onTouchEvent(event(MotionEvent.ACTION_DOWN, 390, 90));
        ruler.onTouchEvent(event(MotionEvent.ACTION_MOVE, 440, 90));
        ruler.onTouchEvent(event(MotionEvent.ACTION_UP, 440, 90));
        assertEquals(4.4f, first.endSecond, 0.01f);
        // The whole drag yields a single onSegmentChanged call, for index 0.
        assertEquals(1, changes.size());
        assertEquals(0, (int) changes.get(0));

        // A tap on the time bar moves its playhead (thumb): 61 slots of 10 px, x = 305 is 0:30.
        TimeRangeSeekBar timeBar = new TimeRangeSeekBar(context, null);
        timeBar.maxValue = 60;
        // An UNSPECIFIED height lets the view pick its own height, which the assertion below
        // expects to be 50 px.
        timeBar.measure(View.MeasureSpec.makeMeasureSpec(610, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        timeBar.layout(0, 0, 610, timeBar.getMeasuredHeight());
        // 10 px of ticks below the whole 40 px thumb circle (the labels need less).
        assertEquals(50, timeBar.getMeasuredHeight());
        assertTrue(timeBar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 305, 10)));
        assertEquals(30, timeBar.progress);
        // x = 5000 lies far beyond the 610 px width, so progress stops at maxValue, 60.
        assertTrue(timeBar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 5000, 10)));
        assertEquals(60, timeBar.progress);
        // Nothing is asserted here; the draw only has to complete without throwing.
        timeBar.onDraw(new RecordingCanvas());
    }
}
