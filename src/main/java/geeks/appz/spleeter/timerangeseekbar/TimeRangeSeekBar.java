/*
 * Custom seek bar that draws its own time scale: one tick per integer value from 0 to maxValue, an
 * m:ss label every labelInterval values, and a circle thumb above the tick for the class's own
 * progress field. onMeasure fixes the height to fit the ticks plus the thumb or the labels, and
 * onDraw lays everything out in equal slots of width / (maxValue + 1). onTouchEvent maps a touch x
 * to the slot under it, stores it in progress and redraws.
 */
package geeks.appz.spleeter.timerangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import geeks.appz.spleeter.R;

import java.util.Locale;

public class TimeRangeSeekBar extends AppCompatSeekBar {
    public Paint linePaint;
    public Paint textPaint;
    public float thumbRadius;
    public float tickLength;
    public float labelMargin;
    public int labelInterval = 1; // Change to 5 for every 5 seconds
    public int maxValue = 100;
    /**
     * Separate from SeekBar's own progress; only this field positions the drawn thumb.
     */
    public int progress = 0;

    public TimeRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_default));

        // Sizes in pixels
        thumbRadius = 20f;
        tickLength = 10f;
        labelMargin = 5f;

        setClickable(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed height: the ticks, then room for the whole thumb circle or the labels above them,
        // whichever is taller
        int desiredHeight = (int) (tickLength + Math.max(2 * thumbRadius, labelMargin - textPaint.ascent()));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        int range = maxValue + 1;
        // maxValue + 1 slots across the width; e.g. width 1010 and maxValue 100 give 10 px per
        // slot, so the last tick sits at 1000.
        float tickSpacing = (float) width / range;

        // Ticks
        for (int i = 0; i <= maxValue; i++) {
            float x = i * tickSpacing;
            canvas.drawLine(x, height - tickLength, x, height, linePaint);
        }

        // Times
        for (int i = 0; i <= maxValue; i++) {
            if (i % labelInterval == 0) {
                // Each value is read as seconds; e.g. 75 becomes "1:15".
                int seconds = i % 60;
                int minutes = i / 60;
                String label = String.format(Locale.US, "%d:%02d", minutes, seconds);
                float textWidth = textPaint.measureText(label);
                // Shifted left by half its width so the label is centred on its tick.
                float x = i * tickSpacing - textWidth / 2f;
                canvas.drawText(label, x, height - tickLength - labelMargin, textPaint);
            }
        }

        // Thumb
        float thumbX = progress * tickSpacing;
        // The thumb circle rests on the top of the ticks.
        float thumbY = height - tickLength - thumbRadius;
        canvas.drawCircle(thumbX, thumbY, thumbRadius, linePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            int width = getWidth();
            int range = maxValue + 1;
            // Truncates to the slot under the finger (e.g. x 455 with 10 px slots gives 45), then
            // clamps to 0..maxValue. SeekBar's own touch handling is skipped for down and move.
            int newProgress = (int) (x / (width / (float) range));
            if (newProgress < 0) newProgress = 0;
            if (newProgress > maxValue) newProgress = maxValue;
            progress = newProgress;
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
