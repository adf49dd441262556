/*
 * A value holder for one span. The seconds constructor splits each end into hour, minute and
 * second fields and builds both labels through TimeUtils.formatMillis. The no-argument constructor
 * leaves every field zero or null for the caller to fill.
 */
package app.seekbar;

import android.graphics.RectF;

import app.util.TimeUtils;

/**
 * One labelled span on TimePartRuler. Start and end are kept as hour, minute and (fractional)
 * second; text is the label, which contains startText and endText.
 */
public class TimeSegment {
    public int startHour;
    public int startMinute;
    public float startSecond;
    public int endHour;
    public int endMinute;
    public float endSecond;
    /** Where the ruler drew this segment last, in content coordinates; used for hit tests. */
    public final RectF bounds = new RectF();
    public String text;
    public String startText;
    public String endText;

    public TimeSegment() {
    }

    /** A segment from startSeconds to endSeconds labelled "start - end". */
    public TimeSegment(float startSeconds, float endSeconds) {
        startHour = (int) (startSeconds / 3600);
        startMinute = (int) (startSeconds % 3600 / 60);
        // The float % keeps the fraction: 3725.5 s gives hour 1, minute 2 and second 5.5.
        startSecond = startSeconds % 60;
        endHour = (int) (endSeconds / 3600);
        endMinute = (int) (endSeconds % 3600 / 60);
        endSecond = endSeconds % 60;
        startText = TimeUtils.formatMillis((long) (startSeconds * 1000));
        endText = TimeUtils.formatMillis((long) (endSeconds * 1000));
        text = startText + " - " + endText;
    }
}
