/*
 * Static click helpers and fields shared between screens. It also serves as an empty
 * OnCompleteListener, so the review flow's task can be given a listener without its result being
 * handled.
 */
package helpers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.EnableClickTimer;

/**
 * Click helpers shared by the screens: a tapped view is made unclickable for a while (debounce),
 * child views are looked up by id, and the screen that led to billing is remembered.
 * Also the completion listener of the in-app review flow, which needs no result.
 */
public final class ClickTracker implements OnCompleteListener<Object> {
    /** The screen that last sent the user to billing; logged with a purchase. */
    public static int eventTag;
    /** Steps of the splash slogan fade. */
    public static int fadeStep;

    /** Makes the view unclickable for ms milliseconds. */
    public static void debounce(int ms, View view) {
        // Clickability is dropped at once; turning it back on is left to EnableClickTimer, started
        // with ms for both of its arguments.
        view.setClickable(false);
        new EnableClickTimer(ms, ms, view).start();
    }

    /** The view with the given id under root, or null. */
    public static View findChildViewById(int id, View root) {
        // A null root yields null instead of an exception.
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
    }
}
