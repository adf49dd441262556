/*
 * Both methods set the one shared typeface, which is created once at class load. The context
 * argument is accepted but not read, and null views are ignored.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/** Gives text views the app's typeface (the screens call it as applyFont or applyStyle). */
public final class ViewUtils {
    public static final Typeface APP_TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);

    public static void applyFont(Context context, TextView view) {
        if (view != null) {
            view.setTypeface(APP_TYPEFACE);
        }
    }

    /** Any view may be passed; only text views change. */
    public static void applyStyle(Context context, View view) {
        if (view instanceof TextView) {
            applyFont(context, (TextView) view);
        }
    }
}
