/*
 * Runs the settings screen as reached from the main screen and taps its rows by their visible
 * titles. Each test checks the intents, dialogs and state changes one group of rows causes.
 * openSettings builds MainActivity2, drains what it starts on launch, taps the settings button and
 * opens the resulting intent. tap() scrolls the RecyclerView row by row until a title matches.
 * setUp resets static state shared across tests: FileProvider's cached roots, the VIP counter, the
 * signed-in and latest-version config fields, and the Firebase user. Rows that depend on state
 * change only after resume(), so tests change a static, resume, then read the rows again.
 */
package geeks.appz.spleeter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import java.lang.reflect.Field;
import java.util.Map;
import androidx.core.content.FileProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.auth.GoogleAuthCredential;
import billing.BillingManager;
import chatui.ChatAdapter;
import chatui.ChatMessage;
import config.AppConfig;
import geeks.appz.spleeter.AboutActivity;
import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.billing.BillingActivity;
import geeks.appz.spleeter.history.HistoryActivity;
import historyui.HistoryItem;
import signinintent.SignInIntents;

/** The settings screen as reached from the main screen's settings button, one test per group of rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache; every test has new temporary folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // 0 is the non-VIP value here: the list offers Subscribe, not Unsubscribe.
        BillingManager.instanceCounter.set(0);
        AppConfig.signedIn = false;
        // 0 keeps About from offering an update until a test raises it.
        AppConfig.latestVersionCode = 0;
        FirebaseAuth.getInstance().signOut();
    }

    private static void settle() {
        // Advances the main looper's clock 100 ms, running posted work and short delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Intent nextStarted() {
        // Reads the application's queue, so it sees starts from any activity; each call removes
        // one entry.
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        assertNotNull("nothing started", intent);
        // Fails with a clear message when nothing or the wrong screen was started, before any
        // controller is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** Main screen, tap its settings button, open what it starts. */
    private ActivityController<SettingsActivity> openSettings() {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        settle();
        // Drains every intent MainActivity2 started during setup, so the next entry is the one the
        // settings button starts.
        while (nextStarted() != null) { }
        main.findViewById(R.id.button_settings).performClick();
        return start(SettingsActivity.class, nextStarted());
    }

    private static ArrayList<String> rowTitles(Activity settings) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        ArrayList<String> titles = new ArrayList<>();
        // Uses the adapter's count rather than the child count, so rows off screen are still
        // reached by scrolling in row().
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(row(list, i).getText().toString());
        }
        return titles;
    }

    private static TextView row(RecyclerView list, int position) {
        // Scrolling then settling lays the row out; without it findViewHolderForAdapterPosition
        // returns null for an unbound position.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(R.id.text_view_setting);
    }

    /** Taps the settings row showing the given title. */
    private static void tap(Activity settings, int titleRes) {
        String title = settings.getString(titleRes);
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i);
            // The title is matched against the row text, and the click goes to the title's parent
            // view, the row itself.
            if (title.contentEquals(text.getText())) {
                ((View) text.getParent()).performClick();
                settle();
                return;
            }
        }
        // Reached only when no row shows this title, for example a row the current state hides.
        fail("no row " + title);
    }

    private static void resume(ActivityController<?> controller) {
        // Pausing first lets resume run onResume again, where the row list is rebuilt.
        controller.pause().resume();
        settle();
    }

    @Test
    public void linkRowsStartTheirPages() {
        SettingsActivity settings = openSettings().get();

        tap(settings, R.string.share_app);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(settings.getString(R.string.app_url), share.getStringExtra(Intent.EXTRA_TEXT));

        // rows[i] pairs with urls[i]: each row must open exactly its own address with ACTION_VIEW.
        int[] rows = {R.string.more_apps, R.string.rate_us, R.string.privacy_policy, R.string.terms_of_use};
        int[] urls = {R.string.query_my_apps_in_play_store, R.string.query_my_app_in_play_store,
                R.string.privacy_policy_pdf, R.string.terms_of_use_pdf};
        for (int i = 0; i < rows.length; i++) {
            tap(settings, rows[i]);
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(settings.getString(urls[i])), view.getData());
        }

        // Homepage closes settings, back to the main screen.
        tap(settings, R.string.homepage);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void subscriptionRowsFollowVipState() {
        ActivityController<SettingsActivity> controller = openSettings();
        SettingsActivity settings = controller.get();
        // With the counter at 0 the list offers Subscribe only, and Subscribe opens
        // BillingActivity.
        assertTrue(rowTitles(settings).contains(settings.getString(R.string.subscribe)));
        assertFalse(rowTitles(settings).contains(settings.getString(R.string.unsubscribe)));
        tap(settings, R.string.subscribe);
        assertEquals(BillingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Back from a purchase: the list rebuilt on resume offers Unsubscribe instead.
        BillingManager.instanceCounter.set(1);
        resume(controller);
        assertFalse(rowTitles(settings).contains(settings.getString(R.string.subscribe)));
        tap(settings, R.string.unsubscribe);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(settings.getString(R.string.unsubscribe_message),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The Unsubscribe row only opens a confirmation dialog; nothing starts until Yes.
        assertNull(nextStarted());

        dialog.findViewById(R.id.yes).performClick();
        settle();
        assertFalse(dialog.isShowing());
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(settings.getString(R.string.subscription_store_url)), store.getData());
        // The subscription page is sent to the browser package and, with FLAG_ACTIVITY_NEW_TASK,
        // opens in its own task.
        assertEquals("com.android.chrome", store.getPackage());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void historyRowListsFinishedProjectsAndPlaysOne() throws Exception {
        SettingsActivity settings = openSettings().get();
        tap(settings, R.string.history);
        Intent historyIntent = nextStarted();
        HistoryActivity empty = start(HistoryActivity.class, historyIntent).get();
        // With no recorded project the placeholder shows and the list is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_history).getVisibility());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.recycler_view_history).getVisibility());

        // A project finished the way CameraActivity.openShare records it.
        File video = new File(app.getFilesDir(), "projects/my_song/video.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A few bytes make the video file exist and be non-empty; it is never played here.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Records the project so the history screen lists it, with "my_song" as its title.
        HistoryItem.add(app, "my_song", "my_song", video.getAbsolutePath());

        // A new HistoryActivity is started, so it reads the history afresh rather than reusing the
        // empty screen.
        tap(settings, R.string.history);
        HistoryActivity history = start(HistoryActivity.class, nextStarted()).get();
        assertEquals(View.INVISIBLE, history.findViewById(R.id.layout_no_history).getVisibility());
        RecyclerView list = history.findViewById(R.id.recycler_view_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View cell = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("my_song", ((TextView) cell.findViewById(R.id.text_view_history_title)).getText().toString());

        cell.performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // The video goes out as a content URI from the app's FileProvider with a read grant, so a
        // player can open a file in private storage.
        assertEquals("content", play.getData().getScheme());
        assertEquals(app.getPackageName() + ".provider", play.getData().getAuthority());
        assertTrue(play.getData().getPath().endsWith("projects/my_song/video.mp4"));
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void signOutRowSignsOutAndGoes() {
        // Signed in as the login does: the auth stand-in takes a Google ID token, then the user record is ready.
        FirebaseAuth.getInstance().signInWithCredential(
                new GoogleAuthCredential(SignInIntents.idTokenFor("user@example.com", "client"), null));
        AppConfig.signedIn = true;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("auto_sign_in", true).commit();

        ActivityController<SettingsActivity> controller = openSettings();
        SettingsActivity settings = controller.get();
        tap(settings, R.string.sign_out);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(AppConfig.signedIn);
        // getBoolean defaults to true here, so this passes only if false was actually written, not
        // if the key was removed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("auto_sign_in", true));
        assertEquals(settings.getString(R.string.sign_out_successfully), ShadowToast.getTextOfLatestToast());

        resume(controller);
        // After resume the list no longer offers Sign out, since no user is signed in.
        assertFalse(rowTitles(settings).contains(settings.getString(R.string.sign_out)));
    }

    @Test
    public void clearChatRowEmptiesTheStoredChat() {
        // The chat is stored as JSON under ChatAdapter.CHAT_KEY, and a new adapter reads back the
        // two messages.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString(ChatAdapter.CHAT_KEY, new Gson().toJson(new ArrayList<>(Arrays.asList(
                new ChatMessage("hello", true), new ChatMessage("hi there", false))))).commit();
        ChatAdapter chat = new ChatAdapter(app);
        assertEquals(2, chat.getItemCount());

        SettingsActivity settings = openSettings().get();
        tap(settings, R.string.clear_chat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.clear_chat_message),
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // "No" keeps the chat.
        dialog.findViewById(R.id.no).performClick();
        settle();
        // No leaves both the stored chat and the screen as they were.
        assertEquals(2, chat.getItemCount());
        assertFalse(settings.isFinishing());

        tap(settings, R.string.clear_chat);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        // The adapter built before the screen opened also reports 0 afterwards, so clearing
        // reaches it as well as the stored JSON.
        assertEquals(0, chat.getItemCount());
        assertEquals(settings.getString(R.string.chat_cleared), ShadowToast.getTextOfLatestToast());
        // Yes sets RESULT_OK and finishes settings, after the toast.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutRowShowsAboutTexts() {
        SettingsActivity settings = openSettings().get();
        tap(settings, R.string.about);
        ActivityController<AboutActivity> controller = start(AboutActivity.class, nextStarted());
        AboutActivity about = controller.get();
        assertEquals(about.getString(R.string.app_name),
                ((TextView) about.findViewById(R.id.about_app_title)).getText().toString());
        // The label is the "version" string, a space, and the running build's version code, 15
        // here.
        assertEquals(about.getString(R.string.version) + " 15",
                ((TextView) about.findViewById(R.id.about_app_version)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_app_no_update_available).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.about_app_layout_update).getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.card_view_about_app_get_vip).getVisibility());

        // A newer build in the remote config offers the update, which opens the store page.
        AppConfig.latestVersionCode = 16;
        resume(controller);
        assertEquals(View.GONE, about.findViewById(R.id.about_app_no_update_available).getVisibility());
        View update = about.findViewById(R.id.about_app_layout_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        assertEquals(Uri.parse(about.getString(R.string.query_my_app_in_play_store)), nextStarted().getData());

        about.findViewById(R.id.card_view_about_app_get_vip).performClick();
        assertEquals(BillingActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Closed, the about screen no longer observes the app's lifecycle.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Counted just before destroy, since other observers may already be registered; destroying
        // About must remove exactly one.
        int observers = process.getObserverCount();
        controller.pause().stop().destroy();
        assertEquals(observers - 1, process.getObserverCount());
    }
}
