/*
 * Walks the app's start-up as a user meets it, from the launcher intent through SplashActivity to
 * the main, login or split screen. Remote config comes from a JSON seed given to
 * FirestoreProvider, whose login flag and version fields choose between going straight on, the
 * login screen, a forced upgrade and an optional update. The main looper's fake clock is advanced
 * in set steps to show that the splash waits 2.5 s and opens the next screen exactly once. Started
 * intents are read from the application's queue, so screens started by any activity show up in one
 * place. setUp clears the static config, signs out of Firebase and reseeds the config before each
 * test.
 */
package geeks.appz.spleeter.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Map;

import config.AppConfig;
import database.FirestoreProvider;
import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.login.LoginActivity;
import geeks.appz.spleeter.split.SplitActivity;

/** The app's start as a user meets it: splash, remote config, update dialogs, exit dialog, language picker, login. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The application; its queue of started activities is where nextStarted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static flags are reset here because an earlier test's config could otherwise leak into
        // the next one.
        AppConfig.loginRequired = false;
        AppConfig.forceUpgradeVersion = 0;
        AppConfig.latestVersionCode = 0;
        FirebaseAuth.getInstance().signOut();
        // Clears the sign-in account held in a system property, so each test starts with no
        // account.
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
        seed(0, 0, 0);
    }

    private static void seed(int login, int forceVersion, int updateVersion) {
        // Fills the remote config. login chooses the login screen, and the two version fields
        // drive the forced and optional update dialogs, which the tests trigger with 16; users
        // starts empty so the login test can find its new record.
        FirestoreProvider.setSeed("{\"config\":{\"config\":\"3,2,5,0\",\"login\":" + login
                + ",\"force_upgrade_version\":" + forceVersion + ",\"update_version\":" + updateVersion
                + ",\"vip\":\"\",\"holiday\":\"\"},\"users\":{}}");
    }

    private static void idleFor(long ms) {
        // Advances the looper's fake clock by ms, running every delayed task that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent nextStarted() {
        // Each call removes one intent from the queue, so a second call returning null means
        // nothing more was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> type, Intent intent) {
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** Starts the splash with the intent the launcher would send for the app. */
    private SplashActivity launch() {
        // Resolves the manifest's launcher entry and checks that it is SplashActivity, so the test
        // starts the app the same way a home screen does.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String titleOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void launchOpensMainOnceAfterTwoAndAHalfSeconds() {
        SplashActivity splash = launch();
        // At 2400 ms nothing has opened; by 2600 ms the main screen has, which brackets the splash
        // delay at 2.5 s.
        idleFor(2400);
        assertNull(nextStarted());
        idleFor(200);
        Intent main = nextStarted();
        assertStarts(MainActivity2.class, main);
        // A plain launch carries no shared-audio extra on to the main screen.
        assertFalse(main.hasExtra(app.getString(R.string.shared_audio_uri)));
        assertTrue(splash.isFinishing());
        // Five more seconds with nothing started proves that no second timer or callback opens the
        // main screen again.
        idleFor(5000);
        assertNull("main screen opened twice", nextStarted());
    }

    @Test
    public void sloganFadesInMainOpensOnceAndThePlayerIsReleased() {
        // Built without an intent, which the splash must also handle.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // 400 ms into the fade the slogan's alpha lies strictly between 0 and 1.
        idleFor(400);
        float alpha = splash.findViewById(R.id.text_view_slogen).getAlpha();
        assertTrue("alpha " + alpha, alpha > 0 && alpha < 1);
        idleFor(2600);
        assertStarts(MainActivity2.class, nextStarted());
        // A second call, as when the player failed and the config arrives too, opens nothing more.
        splash.proceedToNext();
        assertNull("main screen opened twice", nextStarted());
        // The player is captured before destroy, to check that destroy returns it to STATE_IDLE.
        Player player = splash.playerView.getPlayer();
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void forcedUpgradeBlocksTheWayOn() {
        // A forced-upgrade version of 16 blocks the way on.
        seed(0, 16, 0);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        SplashActivity splash = controller.get();
        // Three seconds pass the normal 2.5 s delay, yet the dialog holds the main screen back.
        idleFor(3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.app_force_upgrade_title), titleOf(dialog));
        assertNull(nextStarted());

        // Upgrade opens the store; coming back still below the forced version shows the dialog again.
        dialog.findViewById(R.id.yes).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's data is the store query string resource.
        assertEquals(app.getString(R.string.query_my_app_in_play_store), store.getDataString());
        // Returning to the screen re-checks the version and shows a new dialog, not the old one.
        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        assertEquals(app.getString(R.string.app_force_upgrade_title), titleOf(again));
        idleFor(5000);
        assertNull(nextStarted());
        // The blocked splash neither opens anything nor finishes.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void optionalUpdateLaterGoesOn() {
        // An update version of 16 with no forced version gives the dismissible update dialog.
        seed(0, 0, 16);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.app_update_title), titleOf(dialog));
        // While the dialog shows, the 2.5 s timer opens nothing.
        idleFor(3000);
        assertNull(nextStarted());
        dialog.findViewById(R.id.no).performClick();
        // "No" dismisses the dialog, and the main screen follows within 100 ms.
        assertFalse(dialog.isShowing());
        idleFor(100);
        assertStarts(MainActivity2.class, nextStarted());
    }

    @Test
    public void loginConfigLeadsThroughGoogleSignInToMain() {
        // Login flag 1 sends the splash to LoginActivity instead of the main screen.
        seed(1, 0, 0);
        launch();
        idleFor(2600);
        Intent loginIntent = nextStarted();
        assertStarts(LoginActivity.class, loginIntent);

        // Puts an account under SignInHubActivity.ACCOUNT_SETTING before the login screen is
        // built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SignInHubActivity.ACCOUNT_SETTING, "ann@example.com").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.findViewById(R.id.layout_google).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The Google row starts SignInHubActivity for a result with request code 1000 and shows
        // the spinner while it waits.
        assertEquals(1000, request.requestCode);
        assertStarts(SignInHubActivity.class, request.intent);
        assertEquals(View.VISIBLE, login.findViewById(R.id.lottieSpinner).getVisibility());
        // Discards the sign-in start from the application queue so that the next read returns what
        // follows sign-in.
        nextStarted();

        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                SignInHubActivity.resultFor(login, request.intent));
        shadowOf(Looper.getMainLooper()).idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Sign-in writes a user record at users/uid whose id field is the Firebase uid.
        Object record = FirestoreProvider.getInstance().getReference("users/" + uid).getValue();
        assertTrue("no user record at users/" + uid, record instanceof Map);
        assertEquals(uid, ((Map<?, ?>) record).get("id"));
        assertStarts(MainActivity2.class, nextStarted());
        assertTrue(login.isFinishing());
    }

    /** A short silent 16-bit mono WAV. */
    private File writeWav() throws Exception {
        // 8000 samples at 8000 Hz make one second: a 44-byte header plus 16000 data bytes.
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 plus data bytes, and the fmt chunk is 16 bytes: PCM format 1, one
        // channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        // TemporaryFolder deletes the file after the test.
        File f = tmp.newFile("shared.wav");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void sharedAudioReachesTheSplitScreen() throws Exception {
        Uri audio = Uri.fromFile(writeWav());
        Intent share = new Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, audio);
        // The manifest's filter must route an audio/wav ACTION_SEND to SplashActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);

        // setClassName makes the share intent explicit, so Robolectric builds the very activity
        // the resolver chose.
        Robolectric.buildActivity(SplashActivity.class, share.setClassName(app, target.activityInfo.name)).setup();
        idleFor(2600);
        Intent main = nextStarted();
        assertStarts(MainActivity2.class, main);
        // The splash passes the shared Uri on as a string extra under the shared_audio_uri key.
        assertEquals(audio.toString(), main.getStringExtra(app.getString(R.string.shared_audio_uri)));

        // The main screen turns that string back into a Uri and opens the split screen with it,
        // marked as shared from another app.
        Robolectric.buildActivity(MainActivity2.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent split = nextStarted();
        assertStarts(SplitActivity.class, split);
        assertEquals(audio, split.getParcelableExtra(app.getString(R.string.audio_uri)));
        assertTrue(split.getBooleanExtra(app.getString(R.string.shared_from_other_app), false));
    }

    private static void pressBack(Activity activity) {
        // A full press is sent, down then up, as a hardware back key delivers it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backThenYesLeavesWithoutOpeningMain() {
        SplashActivity splash = launch();
        pressBack(splash);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.are_you_sure), titleOf(exit));
        // "Yes" finishes the splash, and the later 5 s of clock show that its pending timer then
        // opens nothing.
        exit.findViewById(R.id.yes).performClick();
        assertTrue(splash.isFinishing());
        idleFor(5000);
        assertNull(nextStarted());
    }

    @Test
    public void languagePickerNeedsAChoiceThenStoresItAndOpensMain() {
        SplashActivity splash = launch();
        pressBack(splash);
        // "No" on the exit dialog leads on to the language picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the only fragment on the splash.
        DialogFragment picker = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(0);
        Dialog dialog = picker.requireDialog();
        assertTrue(dialog.isShowing());

        // "Done" with no row chosen only toasts; the dialog stays open and nothing starts.
        dialog.findViewById(R.id.done).performClick();
        assertEquals(app.getString(R.string.no_language_clicked), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());

        RecyclerView list = dialog.findViewById(R.id.recycler_view_language_picker);
        // The second row is picked, and its shown name is kept to compare with the stored locale.
        View row = list.getChildAt(1);
        String name = ((TextView) row.findViewById(R.id.text_view_language)).getText().toString();
        row.performClick();
        dialog.findViewById(R.id.done).performClick();

        String stored = PreferenceManager.getDefaultSharedPreferences(app).getString("USER_LOCALE", null);
        assertNotNull(stored);
        // The choice is stored under both USER_LOCALE and USER_LOCALE_INIT.
        assertEquals(stored, PreferenceManager.getDefaultSharedPreferences(app).getString("USER_LOCALE_INIT", null));
        // The stored code's language name, written in that language, must match the row's text,
        // ignoring case.
        assertEquals(name.toLowerCase(), new java.util.Locale(stored).getDisplayLanguage(new java.util.Locale(stored)).toLowerCase());
        assertStarts(MainActivity2.class, nextStarted());
        assertTrue(splash.isFinishing());
        idleFor(5000);
        // Choosing a language opens the main screen once; the splash timer that was still pending
        // adds nothing.
        assertNull("main screen opened twice", nextStarted());
    }
}
