/*
 * Draws a horizontally scrolling time ruler with three layers: a row of labelled segment bars, a
 * tick scale in m:ss below them, and a playhead line. Content is laid out at 2 × zoom pixels per
 * second. onLayout derives zoom and the scroll limit from the view width and totalTimeInSeconds.
 * onDraw writes each segment's on-screen rectangle back into its bounds, and onTouchEvent
 * hit-tests those bounds to select a segment, drag one of its edges or scroll the view. Handle
 * state (activeIndex, dragType, dragStart, dragZone, dragged) is set on down, used on move and
 * cleared on up or cancel, and results go out through ScrollListener. A fling after a release that
 * edited nothing is run by the OverScroller and stepped in computeScroll.
 */
package geeks.appz.spleeter.timerangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import app.util.TimeUtils;

import app.seekbar.TimeSegment;

import java.util.ArrayList;

public class TimePartRuler extends View {

    /**
     * Static, so one value is shared by every instance of this view: 0 means the left edge of a
     * segment was grabbed, 1 the right edge, -1 none; set on down and reset on up or cancel.
     */
    public static int dragType = -1;
    public final int visibleSeconds = 21; // Number of tick intervals across the view width
    /**
     * Vertical space in pixels between the bottom of the segment bars and the top of the ticks.
     */
    public final int gap;
    /**
     * Reused by onDraw for every bar, so drawing allocates no rectangle per segment.
     */
    public final RectF tempRect;
    /**
     * Kept in list order: edits treat the entries at activeIndex - 1 and activeIndex + 1 as the
     * neighbouring segments. onDraw overwrites each bounds in content coordinates, and the touch
     * hit tests read them back.
     */
    public final ArrayList<TimeSegment> segments;
    public final OverScroller scroller;
    public final int maxFlingVelocity;
    public final int minFlingVelocity;
    public final int touchSlop;
    public final Paint tickTextPaint, rangePaint, labelPaint, edgePaint, outlinePaint, playheadPaint;
    /**
     * Set once a move has changed a segment edge; ACTION_UP reads it to report the change, to
     * suppress tap selection and to skip the fling.
     */
    public boolean dragged = false;
    public int viewWidth;
    public int viewHeight;
    /**
     * barTop and barHeight are set in onLayout to 20% and 50% of the view height.
     */
    public int barTop;
    public int barHeight;
    public int zoom = 1;          // pixels per tick interval
    public int maxScroll = 1;     // max scrollX allowed
    /**
     * Last x seen by the scroll branch of ACTION_MOVE; the difference to the new x is scrolled, so
     * the content follows the finger.
     */
    public float lastTouchX = 0;
    public float downX = 0;
    /**
     * Index of the segment whose edges may be edited, -1 for none; only taps in ACTION_UP change
     * it.
     */
    public int selectedIndex = -1;
    /**
     * Segment whose edge was grabbed in ACTION_DOWN; a move edits it only when it equals
     * selectedIndex.
     */
    public int activeIndex = -1;
    /**
     * Reference point for the direction test in ACTION_MOVE, in view coordinates, or -1 when no
     * handle is held. It is moved to the current point after each applied edit.
     */
    public int dragStartX = -1, dragStartY = -1;
    /**
     * 0 left, 1 right (zoneRight), 2 up, 3 down, -1 undetermined.
     */
    public int dragZone = -1;
    public final int zoneRight = 1;
    public final int zoneUp = 2;
    public final int zoneDown = 3;
    public VelocityTracker velocityTracker;
    /**
     * Wall-clock time of the first ACTION_MOVE of a gesture, -1 until then; ACTION_UP uses it to
     * tell a tap from a drag.
     */
    public long downTime = -1;

    public TimePartRuler(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 2dp rounded to whole pixels.
        gap = dpToPx(2);

        tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setColor(Color.WHITE);
        tickTextPaint.setTextAlign(Paint.Align.CENTER);
        tickTextPaint.setTextSize(spToPx(9));

        playheadPaint = new Paint();
        playheadPaint.setAntiAlias(true);
        playheadPaint.setColor(Color.WHITE);
        playheadPaint.setTextAlign(Paint.Align.CENTER);
        playheadPaint.setStrokeWidth(3f);

        edgePaint = new Paint();
        edgePaint.setAntiAlias(true);
        edgePaint.setStrokeWidth(1f);
        edgePaint.setColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;


        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        // About 3dp in pixels; drawn over the selected segment's edges and its top and bottom.
        outlinePaint.setStrokeWidth((int) (3 * density + 0.5f)); // thick border

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(spToPx(11));

        rangePaint = new Paint();
        rangePaint.setAntiAlias(true);
        rangePaint.setColor(Color.parseColor("#9b4ef1"));

        tempRect = new RectF();

        scroller = new OverScroller(context);
        // Obtained here and again at the top of onTouchEvent whenever it has been recycled, so it
        // is non-null while each event is handled.
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        // Raw pixels, not scaled by density: how close to a segment edge a touch must land to grab
        // that edge.
        touchSlop = 30;

        segments = new ArrayList<>();
    }

    /**
     * Stored for the playhead in onDraw; no redraw is requested here, so the playhead moves at the
     * next draw.
     */
    public void setCurrentSample(int sample){

        currentSample = sample;
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel for non-negative input, e.g. 2dp at density 2.75 gives 5.5 +
        // 0.5, truncated to 6.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final int spToPx(float sp) {
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Called by the framework while drawing; as long as a fling runs, each call jumps to the
     * scroller's current position and invalidates so that another frame follows.
     */
    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setShowMidLine(boolean showMidLine) {
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // --- Draw segment bars and collect the selected one ---
        TimeSegment selectedSegment = null;
        int segIndex = 0;
        for (TimeSegment ts : segments) {
            // Content x is seconds × 2 × zoom, the same scale as the ticks; e.g. with zoom 50, a
            // start at 3 s from TimeUtils.toSeconds lands at 300 px.
            float segStartX = TimeUtils.toSeconds(ts.startHour,ts.startMinute,ts.startSecond) * zoom * 2;
            float segEndX = TimeUtils.toSeconds(ts.endHour,ts.endMinute,ts.endSecond) * zoom * 2;

            // The right side stops 1dp short of the end so adjacent bars show a gap. The same
            // rectangle becomes the segment's bounds for touch hit tests, so bounds only hold real
            // values after a draw.
            tempRect.set(segStartX, barTop, segEndX - dpToPx(1), barTop + barHeight);
            ts.bounds.set(tempRect);

            canvas.drawRect(tempRect, rangePaint);

            // Alias of labelPaint, not a copy, so the FILL style is set on labelPaint itself.
            Paint fillText =labelPaint;
            fillText.setStyle(Paint.Style.FILL);


            // Draw start/end lines
            float lineTop = tempRect.top;
            float lineBottom = tempRect.bottom;

            canvas.drawLine(segStartX, lineTop, segStartX, lineBottom, edgePaint);
            canvas.drawLine(segEndX, tempRect.top, segEndX, tempRect.bottom, edgePaint);

            // Draw text with ellipsis
            float textBoundWidth = Math.abs(segEndX - segStartX) - 20; // padding
            TextPaint textPaint = new TextPaint(fillText);
            textPaint.setTextAlign(Paint.Align.CENTER);
            String label = TextUtils.ellipsize(ts.text, textPaint, textBoundWidth, TextUtils.TruncateAt.END).toString();

            // The vertical centre of the bar plus half of 7dp lowers the baseline so the text sits
            // roughly centred; barHeight / 2 is integer division.
            float textY = barTop + barHeight / 2 + dpToPx(7) / 2;
            canvas.drawText(label, (segStartX + segEndX) / 2f, textY, fillText);

            // Remembered so the outline is drawn after every bar and stays on top.
            if (segIndex == selectedIndex) selectedSegment = ts;
            segIndex++;
        }


        // --- Highlight selected segment ---
        if (selectedSegment != null) {
            float segStartX = TimeUtils.toSeconds(selectedSegment.startHour,selectedSegment.startMinute,selectedSegment.startSecond) * zoom * 2;
            float segEndX = TimeUtils.toSeconds(selectedSegment.endHour,selectedSegment.endMinute,selectedSegment.endSecond) * zoom * 2;


            // Recomputed from the segment's times as in the loop. The outline lines cover the
            // bar's edges, and the top and bottom borders reach 1dp past each edge to meet the
            // vertical ones.
            tempRect.set(segStartX, barTop, segEndX - dpToPx(1), barTop + barHeight);
            Paint paint = outlinePaint;
            float lineTop = tempRect.top;
            float lineBottom = tempRect.bottom;

            // --- Draw edge lines ---
            canvas.drawLine(segStartX, lineTop, segStartX, lineBottom, paint);
            canvas.drawLine(segEndX, tempRect.top, segEndX, tempRect.bottom, paint);


            // --- Draw thick borders ---
            canvas.drawLine(segStartX - dpToPx(1), tempRect.top, segEndX + dpToPx(1), tempRect.top, paint);
            canvas.drawLine(segStartX - dpToPx(1), tempRect.bottom, segEndX + dpToPx(1), tempRect.bottom, paint);
        }
        // --- Draw ruler ticks & labels ---
        int tickStep = zoom; // step size
        int timeIndex = 0;

        // Ticks run every zoom pixels across the scrollable width. Even multiples of zoom are
        // whole seconds and get a long tick and a label; odd multiples are half seconds with a
        // short tick. With zoom 50: 0 is "0:00", 50 is a short tick, 100 is "0:01" and 6000 is
        // "1:00".
        for (int i = 0; i <= maxScroll; i += tickStep) {
            if (i % tickStep != 0) continue;

            if (i % (tickStep * 2) == 0) { // bold/major tick
                float tickTop = barTop + barHeight + gap;
                float tickBottom = (float) (viewHeight * 0.9);
                canvas.drawLine(i, tickTop, i, tickBottom, tickTextPaint);

                // Draw actual time in mm:ss
                int minutes = timeIndex / 60;
                int seconds = timeIndex % 60;
                // timeIndex counts major ticks, so it equals the seconds at x = i; e.g. 75 is
                // formatted as 1:15.
                String timeText = String.format("%d:%02d", minutes, seconds);
                canvas.drawText(timeText, i, (float) (viewHeight * 0.97), tickTextPaint);

                timeIndex++;
            } else {
                // Minor ticks start 10% of the height lower but share the bottom at 90% with major
                // ones, so they are shorter.
                float tickTop = (float) (barTop + barHeight + gap + viewHeight * 0.1);
                float tickBottom = (float) (viewHeight * 0.9);
                canvas.drawLine(i, tickTop, i, tickBottom, tickTextPaint);
            }
        }
        // All integer arithmetic: currentSample / 48 truncates, and so does the final / 1000,
        // before the result becomes a float. E.g. zoom 50 and sample 96000 give 96000 / 48 = 2000,
        // × 100 = 200000, / 1000 = 200 px; the initial -1 gives 0. The line runs from the bar tops
        // to twice the view height.
        float playHeadX = ((2 * zoom) *  (currentSample/48 )) / 1000;
        // --- Draw playhead at current absolute position ---
        canvas.drawLine(playHeadX, barTop, playHeadX, (float) viewHeight * 2, playheadPaint);



    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);

        viewWidth = getWidth();
        viewHeight = getHeight();

        // Max scroll depends on the total duration
        zoom = Math.max(1, viewWidth / visibleSeconds);
        // zoom fits 21 tick intervals into the width, at least 1 px each; maxScroll is the content
        // width plus one, the right bound for the ticks and the fling. E.g. width 1080 gives zoom
        // 51, 102 px per second, and with 60 s maxScroll is 6121. totalTimeInSeconds only counts
        // if it is set before this pass.
        maxScroll = (zoom * totalTimeInSeconds * 2) + 1;

        barHeight = (int) (viewHeight * 0.5);
        barTop = (int) (viewHeight * 0.2) ;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // View coordinates; the scroll offset is added wherever content positions are needed.
        float x = event.getX();
        float y = event.getY();
        boolean shouldInvalidate = false;

        // Recreated here after up or cancel recycled it, so every event of the next gesture is
        // recorded.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Adding the scroll offset converts to content coordinates, the space in which
                // onDraw stored the bounds.
                float absX = x + getScrollX();
                float absY = y + getScrollY();

                for (int i = 0; i < segments.size(); i++) {
                    if (segments.get(i).bounds.contains((int) absX, (int) absY)) {
                        // Start a handle drag only when a segment is selected
                        // and the touch is close to one of the hit segment's edges
                        if (selectedIndex != -1) {
                            float rightEdge = segments.get(i).bounds.right;
                            float leftEdge = segments.get(i).bounds.left;

                            // The right edge is tested first, so on a segment narrower than twice
                            // touchSlop, a touch near both edges grabs the right one. A hit away
                            // from both edges grabs nothing. The grabbed segment need not be the
                            // selected one, and in that case ACTION_MOVE scrolls instead of
                            // editing.
                            if (Math.abs((int) absX - rightEdge) < touchSlop) {
                                activeIndex = i;
                                dragType = 1; // Right handle
                                dragStartX = (int) event.getX();
                                dragStartY = (int) event.getY();
                            } else if (Math.abs((int) absX - leftEdge) < touchSlop) {
                                activeIndex = i;
                                dragType = 0; // Left handle
                                dragStartX = (int) event.getX();
                                dragStartY = (int) event.getY();
                            }
                            break; // only the first hit segment is considered
                        }
                    }
                }
                // A new touch stops any running fling where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchX = x;
                downX = x;
                // Returning true keeps the following move and up events coming to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                // Timing starts at the first move, not at the down event.
                if (downTime == -1) {
                    downTime = System.currentTimeMillis();
                }
                if (activeIndex != -1 && activeIndex == selectedIndex) {
                            float absX1 = x + getScrollX();
                            // Track movement and adjust either start or end of the active segment

                    int zone = -1;
                    // The larger of the horizontal and vertical distance since dragStart sets the
                    // direction, and a tie counts as vertical. With no reference point the zone
                    // stays -1 and no edit branch matches.
                    if (dragStartX != -1 && dragStartY != -1) {
                        float endX1 = event.getX();
                        float endY1 = event.getY();
                        float diffx = endX1 - dragStartX;
                        float diffy = endY1 - dragStartY;
                        if (Math.abs(diffx) > Math.abs(diffy)) {
                            // Horizontal
                            if (diffx > 0) zone = zoneRight; // Right
                            else zone = 0;            // Left
                        } else {
                            // Vertical
                            if (diffy > 0) zone = zoneDown; // Down
                            else zone = zoneUp;   // Up
                        }
                    }
                    dragZone = zone;

                    float newPosition = -1f;




                    // Branch order matters. This case, for the first segment's left edge, and the
                    // next one, for the last segment's right edge, come before the general cases,
                    // which read the segment at activeIndex - 1 or + 1 and would index outside the
                    // list for those two. Up and down zones match no branch, so vertical movement
                    // edits nothing.
                    if (activeIndex == 0 && dragType == 0 && zone == 0) {
                        // Left handle moved -> adjust startHour/Min/Sec on drag
                        float fractionalVal = -1f;
                        if (activeIndex != -1) {
                            fractionalVal = TimeUtils.toSeconds(
                                    segments.get(activeIndex).startHour,
                                    segments.get(activeIndex).startMinute,
                                    segments.get(activeIndex).startSecond
                            );
                        }
                        // When the stored start is 0 or less nothing is written, so the first
                        // segment cannot start before 0; otherwise the start follows the finger,
                        // held at 0 or more.
                        if(!(fractionalVal > 0)) {
                            newPosition = Math.max(0, (absX1) / (zoom * 2));
                        }else{
                            newPosition = Math.max(0, (absX1) / (zoom * 2));
                            // Seconds are split into whole hours, whole minutes and fractional
                            // seconds; e.g. 3675.5 becomes 1 h, 1 min and 15.5 s.
                            int hour = (int) (newPosition / 3600);
                            segments.get(activeIndex).startHour = hour;

                            float remaining = newPosition % 3600;
                            int minute = (int) (remaining / 60);
                            segments.get(activeIndex).startMinute = minute;

                            float seconds = remaining % 60;
                            segments.get(activeIndex).startSecond = seconds;
                            long millis = (long) (newPosition * 1000);
                            String formattedTime = TimeUtils.formatMillis(millis);

                            // The old start text inside the label is replaced by the new time and
                            // then remembered, so the next move can find and replace it again; if
                            // startText does not occur in text, the label stays unchanged.
                            segments.get(activeIndex).text = segments.get(activeIndex).text.replace(segments.get(activeIndex).startText, formattedTime);
                            segments.get(activeIndex).startText = formattedTime;
                            // The redraw also refreshes bounds, and shouldInvalidate marks this
                            // move as an edit for the code after the branches.
                            postInvalidate();
                            shouldInvalidate =  true;
                        }
                    } else if (activeIndex == segments.size() - 1 && dragType == 1 && dragZone == zoneRight) {
                        // Right handle moved -> adjust endHour/Min/Sec on drag
                        float endSeconds = -1f;
                        if (activeIndex != -1) {
                            endSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex).endHour,
                                    segments.get(activeIndex).endMinute,
                                    segments.get(activeIndex).endSecond
                            );
                        }
                        if (activeIndex != -1) {
                            // The last segment's end may grow only while its stored end, from
                            // before this move, is below totalTimeInSeconds.
                            if (endSeconds < totalTimeInSeconds) {
                                newPosition = absX1 / (zoom * 2);

                                int hour = (int) (newPosition / 3600);
                                segments.get(activeIndex).endHour = hour;

                                float remaining = newPosition % 3600;
                                int minute = (int) (remaining / 60);
                                segments.get(activeIndex).endMinute = minute;

                                float seconds = remaining % 60;
                                segments.get(activeIndex).endSecond = seconds;

                                long millis = (long) (newPosition * 1000);
                                String formattedTime = TimeUtils.formatMillis(millis);

                                segments.get(activeIndex).text = segments.get(activeIndex).text.replace(segments.get(activeIndex).endText, formattedTime);
                                segments.get(activeIndex).endText = formattedTime;
                                postInvalidate();
                                shouldInvalidate =  true;
                            }
                        }
                    } else if (dragType == 1 && zone == 0) {
                        // Right handle moved -> adjust endHour/Min/Sec on drag
                        float startSeconds = -1f;
                        if (activeIndex != -1) {
                            startSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex ).startHour,
                                    segments.get(activeIndex).startMinute,
                                    segments.get(activeIndex).startSecond
                            );
                        }

                        float endSeconds = -1f;
                        if (activeIndex != -1) {
                            endSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex ).endHour,
                                    segments.get(activeIndex).endMinute,
                                    segments.get(activeIndex).endSecond
                            );
                        }
                        if (activeIndex != -1) {
                            // Shrinking from the right is allowed only while the segment is at
                            // least half a second long: start 10 s and end 10.5 s passes (10.0 >=
                            // 10), end 10.4 s does not.
                            if (endSeconds - 0.5f >= startSeconds) {
                                newPosition = absX1 / (zoom * 2);

                                // Convert newPosition from seconds -> hh:mm:ss
                                int hour = (int) (newPosition / 3600);
                                segments.get(activeIndex).endHour = hour;

                                float remaining = newPosition % 3600;
                                int minute = (int) (remaining / 60);
                                segments.get(activeIndex).endMinute = minute;

                                float seconds = remaining % 60;
                                segments.get(activeIndex).endSecond = seconds;

                                long millis = (long) (newPosition * 1000);
                                String formattedTime = TimeUtils.formatMillis(millis);

                                segments.get(activeIndex).text = segments.get(activeIndex).text.replace(segments.get(activeIndex).endText, formattedTime);
                                segments.get(activeIndex).endText = formattedTime;
                                postInvalidate();
                                shouldInvalidate =  true;
                            }
                        }
                    } else if (dragType == 1 && zone == zoneRight) {
                        // Right handle moved -> adjust endHour/Min/Sec on drag
                        float startSeconds = -1f;
                        if (activeIndex != -1) {
                            // The start of the next segment in the list is the limit: the end may
                            // grow only while it is still before that start.
                            startSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex + 1).startHour,
                                    segments.get(activeIndex + 1).startMinute,
                                    segments.get(activeIndex + 1).startSecond
                            );
                        }

                        float endSeconds = -1f;
                        if (activeIndex != -1) {
                            endSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex).endHour,
                                    segments.get(activeIndex).endMinute,
                                    segments.get(activeIndex).endSecond
                            );
                        }
                        if (activeIndex != -1) {
                            if ((endSeconds) < startSeconds) {
                                newPosition = absX1 / (zoom * 2);

                                // Convert newPosition from seconds -> hh:mm:ss
                                int hour = (int) (newPosition / 3600);
                                segments.get(activeIndex).endHour = hour;

                                float remaining = newPosition % 3600;
                                int minute = (int) (remaining / 60);
                                segments.get(activeIndex).endMinute = minute;

                                float seconds = remaining % 60;
                                segments.get(activeIndex).endSecond = seconds;

                                long millis = (long) (newPosition * 1000);
                                String formattedTime = TimeUtils.formatMillis(millis);

                                segments.get(activeIndex).text = segments.get(activeIndex).text.replace(segments.get(activeIndex).endText, formattedTime);
                                segments.get(activeIndex).endText = formattedTime;
                                postInvalidate();
                                shouldInvalidate =  true;
                            }
                        }
                    } else if (dragType == 0 && zone == 0) {
                        // Left handle moved -> adjust startHour/Min/Sec on drag
                        float startSeconds = -1f;
                        if (activeIndex != -1) {
                            startSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex).startHour,
                                    segments.get(activeIndex).startMinute,
                                    segments.get(activeIndex).startSecond
                            );
                        }

                        float endSeconds = -1f;
                        if (activeIndex != -1) {
                            // The end of the previous segment in the list is the limit: the start
                            // may move left only while it is still after that end.
                            endSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex - 1).endHour,
                                    segments.get(activeIndex - 1).endMinute,
                                    segments.get(activeIndex - 1).endSecond
                            );
                        }
                        if (activeIndex != -1) {
                            if (startSeconds > endSeconds) {
                                newPosition = absX1 / (zoom * 2);

                                // Convert newPosition from seconds -> hh:mm:ss
                                int hour = (int) (newPosition / 3600);
                                segments.get(activeIndex).startHour = hour;

                                float remaining = newPosition % 3600;
                                int minute = (int) (remaining / 60);
                                segments.get(activeIndex).startMinute = minute;

                                float seconds = remaining % 60;
                                segments.get(activeIndex).startSecond = seconds;

                                long millis = (long) (newPosition * 1000);
                                String formattedTime = TimeUtils.formatMillis(millis);

                                segments.get(activeIndex).text = segments.get(activeIndex).text.replace(segments.get(activeIndex).startText, formattedTime);
                                segments.get(activeIndex).startText = formattedTime;
                                postInvalidate();
                                shouldInvalidate =  true;
                            }
                        }
                    } else if (dragType == 0 && zone == zoneRight) {
                        // Left handle moved -> adjust startHour/Min/Sec on drag
                        float startSeconds = -1f;
                        if (activeIndex != -1) {
                            startSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex).startHour,
                                    segments.get(activeIndex).startMinute,
                                    segments.get(activeIndex).startSecond
                            );
                        }

                        float endSeconds = -1f;
                        if (activeIndex != -1) {
                            endSeconds = TimeUtils.toSeconds(
                                    segments.get(activeIndex).endHour,
                                    segments.get(activeIndex).endMinute,
                                    segments.get(activeIndex).endSecond
                            );
                        }
                        if (activeIndex != -1) {
                            // Moving the start right is allowed only while the segment stays at
                            // least 0.5 s long: start 9.5 s and end 10 s passes (10.0 <= 10),
                            // start 9.6 s does not.
                            if ((startSeconds + 0.5f) <= endSeconds) {
                                newPosition = absX1 / (zoom * 2);

                                // Convert newPosition from seconds -> hh:mm:ss
                                int hour = (int) (newPosition / 3600);
                                segments.get(activeIndex).startHour = hour;

                                float remaining = newPosition % 3600;
                                int minute = (int) (remaining / 60);
                                segments.get(activeIndex).startMinute = minute;

                                float seconds = remaining % 60;
                                segments.get(activeIndex).startSecond = seconds;

                                long millis = (long) (newPosition * 1000);
                                String formattedTime = TimeUtils.formatMillis(millis);

                                segments.get(activeIndex).text = segments.get(activeIndex).text.replace(segments.get(activeIndex).startText, formattedTime);
                                segments.get(activeIndex).startText = formattedTime;
                                postInvalidate();
                                shouldInvalidate =  true;
                            }
                        }
                    }
                    // After an edit the current point becomes the new reference, so the next
                    // direction test measures only the newest movement, and the gesture now counts
                    // as a drag.
                    if (shouldInvalidate) {
                        dragged = true;
                        dragStartX = (int) x;
                        dragStartY = (int) y;
                    }

                }else {
                    // Scroll the whole timeline
                    float deltaX = lastTouchX - x;
                    lastTouchX = x;
                    // Any move that is not on a grabbed edge of the selected segment scrolls;
                    // moving the finger left raises scrollX.
                    scrollBy((int) deltaX, 0);
                }
                return true;

            // Clears the handle state and drops the tracker without reporting anything or changing
            // the selection.
            case MotionEvent.ACTION_CANCEL:
                activeIndex = -1;
                dragType = -1;
                dragStartX = -1;
                dragStartY = -1;
                dragZone = -1;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Captured before dragged is cleared, for the tap and fling checks below.
                boolean wasDragged = dragged;
                if (dragged) {
                    dragged = false;
                    // Only the selected segment is reported, since only it can be edited; the
                    // index is checked against the list size first.
                    if (selectedIndex != -1 && selectedIndex < segments.size()) {
                        TimeSegment selected = segments.get(selectedIndex);
                        if (scrollListener != null) scrollListener.onSegmentChanged(selectedIndex, selected);
                    }
                }
                float tapX = x + getScrollX();
                float tapY = y + getScrollY();
                long now = System.currentTimeMillis();
                // A release counts as a tap when no move came at all or the first move was less
                // than 200 ms ago.
                boolean isTap = now - downTime < 200 || downTime == -1;

                // Tapping the selected segment clears the selection. Another segment becomes
                // selected only when no edge was grabbed or the grabbed edge belongs to that
                // segment. activeIndex still holds its value from ACTION_DOWN here because it is
                // reset only after this loop.
                if (isTap && !wasDragged) {
                    for (int i = 0; i < segments.size(); i++) {
                        RectF b = segments.get(i).bounds;
                        if (b.contains((int) tapX, (int) tapY)) {
                            if (selectedIndex == i) {
                                selectedIndex = -1;
                                if (scrollListener != null) scrollListener.onSegmentSelected(-1);
                                break;
                            }
                            if (i == activeIndex || activeIndex == -1) {
                                selectedIndex = i;
                                if (scrollListener != null) scrollListener.onSegmentSelected(i);
                                break;
                            }
                        }
                    }
                }
                downTime = -1;

                activeIndex = -1;
                dragType = -1;

                dragStartX = -1;
                dragStartY = -1;
                dragZone = -1;

                // Units of 1000 give pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity();
                // Only a release that edited nothing flings; the velocity is negated because a
                // finger moving right should lower scrollX.
                if (!wasDragged && Math.abs(initialVelocity) > minFlingVelocity) {
                    int currentScrollX = getScrollX();
                    // The fling may stop up to 18 tick intervals (9 seconds) left of 0 and must
                    // stop that far short of maxScroll; e.g. zoom 50 gives a range of -900 to
                    // maxScroll - 900. The vertical range is 0 to 30.
                    int overscroll = zoom * 18;
                    scroller.fling(
                            currentScrollX, 0,
                            -initialVelocity, 0,
                            -overscroll,
                            maxScroll - overscroll,
                            0, 30
                    );
                    invalidate();
                }

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                postInvalidate();
                break;
        }

        // Down and move return early; up and cancel fall through to View's own handling.
        return super.onTouchEvent(event);
    }
    /**
     * No layout is requested here; maxScroll picks up the value at the next onLayout.
     */
    public void setTotalTimeInSeconds(int totalTimeInSeconds) {
        this.totalTimeInSeconds = totalTimeInSeconds;
    }
    public int totalTimeInSeconds = 0;
    /**
     * -1 until a sample is set, which places the playhead at 0.
     */
    public int currentSample = -1;
    /**
     * Receives edit and selection events; when null, those events are dropped.
     */
    public ScrollListener scrollListener;
    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        scroller.isFinished();
    }

    public interface ScrollListener {
        /** A drag on the selected segment's edge ended; the segment holds its new times and label. */
        void onSegmentChanged(int index, TimeSegment segment);

        /** A tap selected the segment at index, or cleared the selection (-1). */
        void onSegmentSelected(int index);
    }


}
