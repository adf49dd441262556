/*
 * Button callbacks for showDialog; both default to doing nothing.
 */
package app.util;

public interface DialogListener {
    default void onNegative() {
    }

    default void onPositive() {
    }
}
