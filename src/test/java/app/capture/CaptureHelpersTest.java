package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.fragments.CaptureFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The capture screen's helpers, on a CaptureFragment bound to the CameraX stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaptureHelpersTest {

    private static CaptureFragment showCaptureFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CaptureFragment fragment = new CaptureFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void overlayHidesWhenItsAnimationEndsOrIsCancelled() {
        CaptureFragment fragment = showCaptureFragment();
        View overlay = fragment.requireView().findViewById(R.id.overlay);
        HideViewAnimatorListener listener = new HideViewAnimatorListener(fragment);

        overlay.setVisibility(View.VISIBLE);
        overlay.animate().alpha(0f).setDuration(200).setListener(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, overlay.getVisibility());

        // A cancelled animation hides it too.
        overlay.setVisibility(View.VISIBLE);
        ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f).setDuration(10_000);
        fade.addListener(listener);
        fade.start();
        fade.cancel();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void postedMessageShowsInTheMessageView() {
        CaptureFragment fragment = showCaptureFragment();
        TextView messageView = fragment.requireView().findViewById(R.id.message_view);

        new PostMessageLambda(fragment).invoke("Saved");
        assertNotEquals("Saved", messageView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", messageView.getText().toString());
    }
}
