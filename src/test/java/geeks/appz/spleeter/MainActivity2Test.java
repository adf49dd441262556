/*
 * Robolectric tests that drive MainActivity2 through taps on its own views. They check which
 * fragment the container shows, what the lists hold and which activities are started. start, tap
 * and row wrap every interaction with looper time so the screen settles between steps. Each test
 * builds its own activity, and the picker tests set up the package manager before it.
 */
package geeks.appz.spleeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import geeks.appz.spleeter.aiart.AIArtFragment;
import geeks.appz.spleeter.chat.ChatFragment;
import geeks.appz.spleeter.settings.SettingsActivity;
import geeks.appz.spleeter.split.SplitActivity;
import geeks.appz.spleeter.topics.TopicsFragment;
import models.TopicItem;

/** The main screen driven through its own views: tabs, settings, topic filters, chat, picking audio. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * 100 ms of looper time lets the first fragment settle before a test looks at it.
     */
    private MainActivity2 start() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        settle(100);
        return activity;
    }

    /** Runs the main looper for ms (also past the click debounce of the tapped views). */
    private static void settle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View view) {
        // performClick would run the listener even on a view that is not clickable, so this check
        // limits the test to what a finger could tap.
        assertTrue("tapped view is clickable", view.isClickable());
        view.performClick();
        // 2100 ms lets the click's work run and puts the next tap past the debounce.
        settle(2100);
    }

    private static Fragment shown(MainActivity2 activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so the row gets a view holder; a position that is never laid out fails the
        // assertion.
        list.scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    @Test
    public void tabsSwitchFragmentsAndSettingsButtonOpensSettings() {
        MainActivity2 activity = start();
        assertTrue(shown(activity) instanceof AIArtFragment);

        tap(activity.findViewById(R.id.tab_second_option));
        assertTrue(shown(activity) instanceof TopicsFragment);

        // A topic opens the chat over the topics; the AI-art tab closes it again.
        tap(row(activity.findViewById(R.id.recycler_view_questions), 0).findViewById(R.id.parent_topic));
        assertTrue(shown(activity) instanceof ChatFragment);
        tap(activity.findViewById(R.id.tab_first_option));
        assertTrue(shown(activity) instanceof AIArtFragment);
        // No back stack entry is left, so the chat over the topics is gone rather than merely
        // hidden.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        tap(activity.findViewById(R.id.button_settings));
        // Checked through the next started intent, since the settings screen itself is not run.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void filterTabsShowTheTopicsOfTheirCategory() {
        MainActivity2 activity = start();
        tap(activity.findViewById(R.id.tab_second_option));
        RecyclerView tabs = activity.findViewById(R.id.recycler_view_tabs);
        RecyclerView questions = activity.findViewById(R.id.recycler_view_questions);
        // Before any filter the list holds all 40 topics, the sum of the five categories below (13
        // + 2 + 7 + 13 + 5).
        assertEquals(40, questions.getAdapter().getItemCount());

        // tab label, topics shown, first topic shown
        int[][] expected = {
                {R.string.filter_greetings, 13, R.string.greetings_question_1_topic},
                {R.string.filter_sport, 2, R.string.sport_question_1_topic},
                {R.string.filter_leisure, 7, R.string.leisure_question_1_topic},
                {R.string.filter_food, 13, R.string.food_question_1_topic},
                {R.string.filter_pets, 5, R.string.pets_question_1_topic},
                {R.string.filter_all, 40, R.string.leisure_question_1_topic},
        };
        // Tabs are found by their label rather than their position, and tapped in turn on the same
        // screen. Ending on the all tab with 40 rows shows that each filter replaces the previous
        // one instead of narrowing it.
        for (int[] tab : expected) {
            String label = activity.getString(tab[0]);
            TextView tabView = null;
            // Searches the tab rows until a label matches; a missing label leaves tabView null,
            // and the next line fails.
            for (int p = 0; p < tabs.getAdapter().getItemCount() && tabView == null; p++) {
                TextView candidate = row(tabs, p).findViewById(R.id.text_view_filter);
                if (label.contentEquals(candidate.getText())) {
                    tabView = candidate;
                }
            }
            assertNotNull("tab " + label, tabView);
            tap(tabView);
            assertEquals(label, tab[1], questions.getAdapter().getItemCount());
            TextView first = row(questions, 0).findViewById(R.id.text_view_question_answer);
            assertEquals(label, activity.getString(tab[2]), first.getText().toString());
        }
    }

    @Test
    public void chatOpenedFromATopicShowsTheStoredMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // The chat is stored as JSON under chat_key_02 before the activity starts; commit writes
        // it synchronously, so it is in place when the chat opens.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("chat_key_02",
                "[{\"text\":\"Plan my weekend\",\"fromUser\":true},{\"text\":\"Try a hike on Saturday\",\"fromUser\":false}]")
                .commit();
        MainActivity2 activity = start();
        tap(activity.findViewById(R.id.tab_second_option));
        tap(row(activity.findViewById(R.id.recycler_view_questions), 0).findViewById(R.id.parent_topic));

        assertTrue(shown(activity) instanceof ChatFragment);
        // The chat is given the tapped topic.
        TopicItem[] topics = new Gson().fromJson(shown(activity).requireArguments().getString("topics"), TopicItem[].class);
        assertEquals(activity.getString(R.string.leisure_question_1_topic), topics[0].topic);
        RecyclerView chat = activity.findViewById(R.id.recycler_view_chat);
        assertEquals(2, chat.getAdapter().getItemCount());
        View question = row(chat, 0);
        View answer = row(chat, 1);
        assertEquals("Plan my weekend", ((TextView) question.findViewById(R.id.text_view_message)).getText().toString());
        assertEquals("Try a hike on Saturday", ((TextView) answer.findViewById(R.id.text_view_message)).getText().toString());
        // The mask keeps only the horizontal part of the gravity: the user's message sits at the
        // end, the reply at the start.
        assertEquals(Gravity.END, ((LinearLayout) question).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.START, ((LinearLayout) answer).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        // Back returns from the chat to the topics.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(100);
        assertTrue(shown(activity) instanceof TopicsFragment);
    }

    @Test
    public void pickedAudioOpensTheSplitScreenWithIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an app that answers ACTION_PICK on external audio, so the activity finds a
        // picker to start.
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "org.example.music";
        picker.activityInfo.name = "org.example.music.PickActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), picker);
        MainActivity2 activity = start();

        tap(activity.findViewById(R.id.lottie_add));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("picker started", pick);
        assertEquals(8000, pick.requestCode);
        // The pick arrives wrapped in a chooser, and the real request is its EXTRA_INTENT.
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, inner.getData());

        Uri song = Uri.parse("content://media/external/audio/media/42");
        // receiveResult matches the intent the activity started and calls its onActivityResult
        // with the picked song.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(song));
        settle(100);
        Intent split = shadowOf(activity).getNextStartedActivity();
        assertNotNull("split screen started", split);
        assertEquals(SplitActivity.class.getName(), split.getComponent().getClassName());
        assertEquals(song, split.getParcelableExtra(activity.getString(R.string.audio_uri)));
        // The default of true makes a missing extra fail, so this shows the flag was set to false.
        assertFalse(split.getBooleanExtra(activity.getString(R.string.shared_from_other_app), true));
    }

    @Test
    public void withoutAnAudioPickerTheDialogShowsAndItsOkClosesIt() {
        // No app handles ACTION_PICK: starting it fails as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity2 activity = start();

        tap(activity.findViewById(R.id.lottie_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no-picker dialog shown", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_audio_picker_installed),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());

        // The dialog's yes button closes it and leaves the AI-art fragment in place.
        dialog.findViewById(R.id.yes).performClick();
        settle(100);
        assertFalse(dialog.isShowing());
        assertTrue(shown(activity) instanceof AIArtFragment);
    }
}
