/*
 * Checks Google sign-in on the login screen by answering the sign-in request in the test itself.
 * signIn() taps the Google button, builds the answer with SignInHubActivity.resultFor and feeds it
 * back as the activity result. In these tests sign-in succeeds when the account preference is set
 * beforehand and is cancelled otherwise. setUp signs out, clears the session and the account
 * system property, and seeds Firestore with an empty users map. Each test therefore starts with no
 * user and no stored records.
 */
package geeks.appz.spleeter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import database.FirestoreProvider;
import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.MyApplication;
import geeks.appz.spleeter.R;

/** Google sign-in on the login screen: its failure path and the return of a user already signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        MyApplication.sessionInfo = null;
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
        FirestoreProvider.setSeed("{\"users\":{}}");
    }

    /** Opens the login screen, taps the Google button and hands back what the sign-in screen answers. */
    private LoginActivity signIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.layout_google).performClick();
        // The button must start the sign-in screen for a result, with the spinner shown while
        // waiting.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(View.VISIBLE, login.findViewById(R.id.lottieSpinner).getVisibility());
        // Drains one entry from the application's queue of started activities, so later checks
        // look only at what follows the answer.
        shadowOf(app).getNextStartedActivity();
        Intent data = SignInHubActivity.resultFor(login, request.intent);
        // The result code follows the data: OK only when an account extra is present, otherwise
        // CANCELED.
        shadowOf(login).receiveResult(request.intent,
                data.hasExtra("googleSignInAccount") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void failedSignInHidesTheSpinnerAndSaysSo() {
        LoginActivity login = signIn();
        assertEquals(View.INVISIBLE, login.findViewById(R.id.lottieSpinner).getVisibility());
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // A failed sign-in leaves no Firebase user and starts no other screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightOnWithItsStoredRecord() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SignInHubActivity.ACCOUNT_SETTING, "bob@example.com").commit();
        signIn();
        // Success starts the next screen; status 2 is then written under this user's record so the
        // next visit shows whether it is read back or overwritten.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirestoreProvider.getInstance().getReference("users/" + uid + "/status").setValue(2L);
        shadowOf(Looper.getMainLooper()).idle();

        // Next time the login screen opens, no button is needed and the stored record is kept.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity2.class.getName(), main.getComponent().getClassName());
        assertTrue(again.isFinishing());
        // The session and the stored record both still hold 2, so the returning path loaded the
        // existing record instead of writing a new one.
        assertEquals(2, MyApplication.sessionInfo.status);
        Map<?, ?> record = (Map<?, ?>) FirestoreProvider.getInstance().getReference("users/" + uid).getValue();
        assertEquals(2L, ((Number) record.get("status")).longValue());
    }
}
