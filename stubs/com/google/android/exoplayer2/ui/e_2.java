// Stand-in for the obfuscated ExoPlayer UI control view of a library copy (com.google.android.exoplayer2.ui.e_2,
// StyledPlayerControlView): only its settings popup pieces that the merged click listener
// com.applovin.impl.a.a.b.a.d_2 (case 4) calls.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends FrameLayout {
    /** settingsView: the popup's anchor view */
    public View H;
    /** playbackSpeedAdapter */
    public RecyclerView.Adapter<?> o;
    /** audioTrackSelectionAdapter */
    public RecyclerView.Adapter<?> q;
    /** settingsWindow */
    public PopupWindow s;

    public e_2(Context context) {
        super(context);
        s = new PopupWindow(context);
    }

    /** displaySettingsWindow(adapter, anchor): shows the popup with the given list. */
    public void f(RecyclerView.Adapter<?> adapter, View anchor) {
        if (s.isShowing()) {
            s.dismiss();
        }
        // Each call builds a new list view for the adapter and sets no popup size or offset, where
        // ExoPlayer reuses one sized settings list.
        RecyclerView list = new RecyclerView(getContext());
        list.setAdapter(adapter);
        s.setContentView(list);
        if (anchor != null) {
            s.showAsDropDown(anchor);
        }
    }

    /** SettingViewHolder: one row of the settings list. */
    public class f extends RecyclerView.ViewHolder {
        public final e_2 this$0 = e_2.this;

        public f(View itemView) {
            super(itemView);
        }
    }
}
