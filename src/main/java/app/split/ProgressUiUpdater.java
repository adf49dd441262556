/*
 * Runnable that puts the loading label and percentage on SplitActivity's views;
 * DownloadProgressCallback posts it with runOnUiThread.
 */
package app.split;

import android.util.Log;
import android.view.View;

import geeks.appz.spleeter.split.SplitActivity;

import java.util.Locale;

public final class ProgressUiUpdater implements Runnable {
    public final SplitActivity activity;
    public final String text;
    public final int percent;

    public ProgressUiUpdater(int percent, SplitActivity activity, String text) {
        this.activity = activity;
        this.text = text;
        this.percent = percent;
    }

    @Override
    public final void run() {
        activity.lottieText.setVisibility(View.VISIBLE);
        // Label and percentage go on two lines; text "T" with percent 40 gives "T", a newline,
        // then "40%". A null text leaves the first line empty.
        activity.lottieText.setText(String.format(Locale.US, "%s\n%d%%", this.text == null ? "" : this.text, this.percent));
        // The split animation is hidden while the spinner and loading layout are shown in its
        // place.
        activity.splitAnimation.setVisibility(View.GONE);
        Log.d("dev_logg", "show1");
        activity.lottieLayout.setVisibility(View.VISIBLE);
        activity.spinnerAnimation.setVisibility(View.VISIBLE);
    }
}
