/*
 * Builds a demo screen in code: a dark vertical LinearLayout holding the three time-range views.
 * Each view gets a caption before it and sample values through its public fields and setters.
 * Nothing is kept after build returns; the caller owns the returned layout.
 */
package geeks.appz.spleeter.timerangeseekbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.seekbar.Range;
import app.seekbar.TimeSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Example: the three time-range views with sample data in one vertical layout, for a window
 * (e.g. {@code activity.setContentView(SeekBarsExample.build(activity))}).
 */
public final class SeekBarsExample {
    /**
     * Static helpers only; no instances.
     */
    private SeekBarsExample() {
    }

    public static LinearLayout build(Context context) {
        // Density is truncated to an int, so on a 2.75 screen dp is 2 and the 16 dp padding
        // becomes 32 px.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#FF14121C"));
        root.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);

        // Ruler of a 60 s song with two segments, the first selected, and the playhead at 3 s.
        TimePartRuler ruler = new TimePartRuler(context, null);
        ruler.setTotalTimeInSeconds(60);
        ruler.segments.add(new TimeSegment(1f, 4f));
        ruler.segments.add(new TimeSegment(5f, 9.5f));
        ruler.selectedIndex = 0;
        // 3 * 1000 * 48 = 144000 samples, the 3 s playhead of the comment above.
        ruler.setCurrentSample(3 * 1000 * 48);
        addCaption(root, "TimePartRuler");
        // Fixed height of 100 dp; the seek bar below wraps its content instead.
        root.addView(ruler, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100 * dp));

        // One minute in seconds, labelled every 10 s, thumb at 0:25.
        TimeRangeSeekBar timeBar = new TimeRangeSeekBar(context, null);
        timeBar.maxValue = 60;
        timeBar.labelInterval = 10;
        timeBar.progress = 25;
        addCaption(root, "TimeRangeSeekBar");
        root.addView(timeBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Three labelled ranges as fractions of the width.
        MultiRangeSeekBar multiBar = new MultiRangeSeekBar(context, null);
        List<Range> ranges = new ArrayList<>();
        ranges.add(new Range(0.05f, 0.25f, "Intro"));
        ranges.add(new Range(0.35f, 0.6f, "Verse"));
        ranges.add(new Range(0.7f, 0.95f, "Chorus"));
        multiBar.setRanges(ranges);
        addCaption(root, "MultiRangeSeekBar");
        // A fixed 48 dp height gives the labelled ranges a set strip to draw in.
        root.addView(multiBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48 * dp));
        return root;
    }

    private static void addCaption(LinearLayout root, String text) {
        TextView caption = new TextView(root.getContext());
        caption.setText(text);
        caption.setTextColor(Color.WHITE);
        // Only the top padding is scaled by density; the bottom 4 is raw pixels.
        caption.setPadding(0, 12 * (int) root.getResources().getDisplayMetrics().density, 0, 4);
        root.addView(caption);
    }
}
