package com.applovin.exoplayer2.a;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import q1.g0_2;
import q1.y_2;

/**
 * This class has two roles. invoke casts b to b_2.a_2 and passes c as a value. a(View) casts b to
 * SideSheetBehavior and treats c as the target state. The constructor order (state, type, sheet)
 * differs from the field order.
 */
public final class j_2 implements com.applovin.exoplayer2.l.p_2.a_2, r1.k_2 {
    public final int a;
    public final Object b;
    public final int c;

    public j_2(int state, int type, Object sheet) {
        this.a = type;
        this.b = sheet;
        this.c = state;
    }

    @Override
    public void invoke(Object listener) {
        switch (a) {
            case 0:
                com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b_2.a_2) b, c, (com.applovin.exoplayer2.a.b_2) listener);
                break;
            default:
                com.applovin.exoplayer2.a.a_2.Y((com.applovin.exoplayer2.a.b_2.a_2) b, c, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }

    @Override
    public boolean a(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) b;
        // Throws NullPointerException here if b is null.
        behavior.getClass();
        int state = this.c;
        // States 1 and 2 are rejected with IllegalArgumentException, with the message naming
        // DRAGGING or SETTLING.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(g.s_2.i(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = behavior.o;
        // With no child view held, the state is applied straight away.
        if (reference == null || reference.get() == null) {
            behavior.s(state);
        } else {
            View child = (View) behavior.o.get();
            n0.w_2 runnable = new n0.w_2(state, 2, behavior);
            ViewParent parent = child.getParent();
            boolean result = false;
            // The change is posted only when the parent has a layout pending and y_2.g_2.b(child)
            // is true. Otherwise it runs at once.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, g0_2> weakHashMap = y_2.a;
                if (y_2.g_2.b(child)) {
                    result = true;
                }
            }
            if (result) {
                child.post(runnable);
            } else {
                runnable.run();
            }
        }
        // Always reports the action as handled.
        return true;
    }
}
