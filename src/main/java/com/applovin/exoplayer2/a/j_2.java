package com.applovin.exoplayer2.a;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * This class has two roles. invoke casts b to b_2.a_2 and passes c as a value. perform casts b to
 * SideSheetBehavior and treats c as the target state. The constructor order (state, type, sheet)
 * differs from the field order.
 */
public final class j_2 implements com.applovin.exoplayer2.l.p_2.a_2, AccessibilityViewCommand {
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
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        SideSheetBehavior behavior = (SideSheetBehavior) b;
        // Throws NullPointerException here if b is null.
        behavior.getClass();
        int state = this.c;
        // States 1 and 2 are rejected with IllegalArgumentException, with the message naming
        // DRAGGING or SETTLING.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(g.s_2.i(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        // Applied at once, or after the sheet's pending layout when its view is held.
        behavior.setState(state);
        // Always reports the action as handled.
        return true;
    }
}
