/*
 * Checks that ReviewCompleteListener starts the in-app review flow only when the review request
 * succeeded. A FakeReviewManager subclass records each ReviewInfo passed to launchReviewFlow
 * before delegating. One manager serves both listeners, so the list counts launches across the
 * whole test.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import geeks.appz.spleeter.MainActivity2;

@RunWith(RobolectricTestRunner.class)
public class ReviewCompleteListenerTest {
    @Test
    public void aSuccessfulRequestLaunchesTheReviewFlowAndAFailedOneNothing() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        List<ReviewInfo> launched = new ArrayList<>();
        FakeReviewManager manager = new FakeReviewManager(main) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched.add(info);
                return super.launchReviewFlow(activity, info);
            }
        };
        // FakeReviewManager answers with an already completed task, so getResult can be read
        // below.
        Task<ReviewInfo> request = manager.requestReviewFlow();

        new ReviewCompleteListener(main, manager).onComplete(request);
        assertEquals(1, launched.size());
        assertEquals(request.getResult(), launched.get(0));

        new ReviewCompleteListener(main, manager).onComplete(Tasks.forException(new Exception("no store")));
        // Still one: the failed task added no launch.
        assertEquals(1, launched.size());
    }
}
