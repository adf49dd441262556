/*
 * A generic holder for a root and up to three child views, whose meaning depends on kind. The
 * three-argument constructor leaves secondary and tertiary null, so readers must check kind or
 * null first. The two constructors take kind in different positions.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a fragment layout, found by hand; kind tells which layout (6 fragment_topics, 9
 * fragment_chat).
 */
public final class LayoutBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final View primary;
    public final View secondary;
    public final View tertiary;

    public LayoutBinding(ConstraintLayout root, View primary, View secondary, View tertiary, int kind) {
        this.kind = kind;
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public LayoutBinding(int kind, ConstraintLayout root, View primary) {
        this(root, primary, null, null, kind);
    }
}
