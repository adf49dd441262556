/*
 * Robolectric tests of three capture-screen helpers, each run on a CaptureFragment added to a
 * fresh FragmentActivity. They cover HideViewAnimatorListener hiding the overlay, the camera
 * button binding the single quality a camera offers, and PostMessageLambda writing text to the
 * message view. Most checks come after the main looper is idled, because the helpers act through
 * posted or animated work.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.video.Quality;
import androidx.fragment.app.FragmentActivity;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.fragments.CaptureFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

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
        // commitNow creates the fragment's view before it returns, and the idle then runs whatever
        // its start-up posted.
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
        // A 200 ms fade; idling 500 ms of looper time lets it run to its end.
        overlay.animate().alpha(0f).setDuration(200).setListener(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, overlay.getVisibility());

        // A cancelled animation hides it too.
        overlay.setVisibility(View.VISIBLE);
        ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f).setDuration(10_000);
        fade.addListener(listener);
        fade.start();
        // cancel notifies the listener before it returns, so this check needs no idling.
        fade.cancel();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void cameraWithOneQualityBindsIt() throws Exception {
        CaptureFragment fragment = showCaptureFragment();
        // A device whose only camera records HD alone.
        Field field = CaptureFragment.class.getDeclaredField("cameraCapabilities");
        field.setAccessible(true);
        List<CaptureFragment.CameraCapability> cameras = (List<CaptureFragment.CameraCapability>) field.get(fragment);
        cameras.clear();
        cameras.add(new CaptureFragment.CameraCapability(CameraSelector.DEFAULT_BACK_CAMERA,
                Collections.singletonList(Quality.HD)));

        // Clicking camera_button and idling lets the fragment bind a camera from the replaced
        // list.
        fragment.requireView().findViewById(R.id.camera_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Quality.HD, fragment.getVideoCapture().getOutput().getQualitySelector().getQuality());
    }

    @Test
    public void postedMessageShowsInTheMessageView() {
        CaptureFragment fragment = showCaptureFragment();
        TextView messageView = fragment.requireView().findViewById(R.id.message_view);

        new PostMessageLambda(fragment).invoke("Saved");
        // Not shown yet: invoke posts the update to the main looper instead of setting the text
        // directly.
        assertNotEquals("Saved", messageView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", messageView.getText().toString());
    }
}
