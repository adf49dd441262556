/*
 * Finds the capture screen's views once and keeps them in fields. inflate builds the layout and
 * bind wraps an existing root; both end in the private constructor. The constructor fails fast if
 * a view marked NonNull is missing. The Nullable views may be absent and must be null-checked by
 * callers.
 */
package geeks.appz.spleeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import geeks.appz.spleeter.R;

/**
 * View binding of layout fragment_capture (written by hand: the Maven build has no view-binding
 * generator).
 */
public final class FragmentCaptureBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageButton cameraButton;
    @NonNull
    public final TextView captureStatus;
    /**
     * Nullable views are not checked: if the layout omits one, its field stays null.
     */
    @Nullable
    public final TextView currentQuality;
    @Nullable
    public final TextView messageView;
    @Nullable
    public final View overlay;
    @Nullable
    public final ConstraintLayout parentPauseStop;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final RecyclerView qualitySelection;
    @Nullable
    public final ImageButton recordPause;
    @Nullable
    public final ImageButton stop;
    @Nullable
    public final TextView textViewRecordDuration;

    private FragmentCaptureBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        cameraButton = rootView.findViewById(R.id.camera_button);
        captureStatus = rootView.findViewById(R.id.capture_status);
        currentQuality = rootView.findViewById(R.id.current_quality);
        messageView = rootView.findViewById(R.id.message_view);
        overlay = rootView.findViewById(R.id.overlay);
        parentPauseStop = rootView.findViewById(R.id.parent_pause_stop);
        previewView = rootView.findViewById(R.id.preview_view);
        qualitySelection = rootView.findViewById(R.id.quality_selection);
        recordPause = rootView.findViewById(R.id.record_pause);
        stop = rootView.findViewById(R.id.stop);
        textViewRecordDuration = rootView.findViewById(R.id.text_view_record_duration);
        // Only the four NonNull views are required; a missing one throws here, not later at first
        // use.
        if (cameraButton == null || captureStatus == null || previewView == null || qualitySelection == null) {
            throw new NullPointerException("fragment_capture lacks a required view");
        }
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Always inflated detached, so inflate returns the layout's own root rather than the
        // parent; it is attached by hand below.
        View root = inflater.inflate(R.layout.fragment_capture, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCaptureBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragmentCaptureBinding((ConstraintLayout) rootView);
    }
}
