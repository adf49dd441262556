/*
 * Seek bar that draws a list of labelled ranges over the normal bar, each as a white rectangle
 * spanning the full height with its text in black. Touch handling is passed to a
 * RangeTouchListener that is given this view. setRanges replaces the list and asks for a redraw.
 */
package geeks.appz.spleeter.timerangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.seekbar.Range;
import app.seekbar.RangeTouchListener;

import geeks.appz.spleeter.R;

import java.util.ArrayList;
import java.util.List;

public class MultiRangeSeekBar extends AppCompatSeekBar {
    public Range rangeHandle;
    public float maxPosition;
    public float minPosition;
    public boolean isDragging;
    public boolean isScaling;
    public final int rangeScale = 100;
    public List<Range> ranges;
    public Paint rangePaint;
    public Paint textPaint;

    public MultiRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ranges = new ArrayList<>();
        rangePaint = new Paint();
        rangePaint.setColor(getResources().getColor(R.color.white));

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size_default));

        setOnTouchListener(new RangeTouchListener(this));
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (Range range : ranges) {
            // start and end are fractions of the width: 0.25 to 0.5 on a 400 px bar fills x 100 to
            // 200.
            int startX = (int) (range.start * getWidth());
            int endX = (int) (range.end * getWidth());
            canvas.drawRect(startX, 0, endX, getHeight(), rangePaint);

            String rangeText = range.text;
            // The paint keeps its default left alignment, so the text begins at the range's
            // midpoint, with its baseline at half the view height.
            int textX = startX + (endX - startX) / 2;
            int textY = getHeight() / 2;
            canvas.drawText(rangeText, textX, textY, textPaint);
        }
    }

    public void setRanges(List<Range> ranges) {
        // The list is kept by reference, so later changes to it appear at the next redraw.
        this.ranges = ranges;
        invalidate();
    }
}
