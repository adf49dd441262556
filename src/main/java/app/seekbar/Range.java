/*
 * A mutable value holder whose public fields are edited in place while a range is dragged, then
 * redrawn.
 */
package app.seekbar;

/**
 * A labelled range on MultiRangeSeekBar; start and end are fractions (0..1) of the bar's width.
 */
public class Range {
    public float start;
    public float end;
    public String text;

    public Range(float start, float end, String text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
