/*
 * Drives ShareActivity under Robolectric against a real half-second MP4 that ffmpeg makes in
 * setUp. Each test opens the screen through open(), clicks the finish button to show the sheet,
 * then clicks the save or share row, and drains the main looper before it checks the public DCIM
 * folder, toasts, started intents and stored preferences. The free-use gate reads static state
 * shared across tests: BillingManager.instanceCounter for VIP status, ClickTracker.eventTag for
 * the gate's last event, and AppConfig.downloadLimitEnabled. setUp resets all three so that no
 * test depends on run order. tearDown destroys whatever screen a test left open.
 */
package geeks.appz.spleeter.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;

import billing.BillingManager;
import config.ShareConfig;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.billing.BillingActivity;
import helpers.ClickTracker;

/** The share screen reached after a recording: save to the device, share, and the free-use gate before both. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Project folder name. The save test expects the same value back as DOWNLOAD_ID once the free
     * download is used.
     */
    private static final String ID = "abcdeFGHIJ";

    private Application app;
    /**
     * The video handed to the screen; a test may point it elsewhere before calling open(), as the
     * failed-copy test does.
     */
    private File video;
    /**
     * Null until open(). A test that destroys the screen itself sets it back to null so that
     * tearDown does not destroy it a second time.
     */
    private ActivityController<ShareActivity> controller;
    private ShareActivity activity;

    @Before
    public void setUp() throws Exception {
        // The application whose files folder, preferences and content resolver every assertion
        // reads.
        app = RuntimeEnvironment.getApplication();
        // Zero counts as not VIP; the gate test later sets it to one to pass the gate.
        BillingManager.instanceCounter.set(0); // not VIP
        // Cleared so that the 10 and 11 asserted by the gate test can come only from that test's
        // clicks.
        ClickTracker.eventTag = 0;
        // The daily limit is switched on in every test, because the gate test relies on it being
        // active.
        config.AppConfig.downloadLimitEnabled = true;
        // As on a device, the public DCIM folder lies under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its roots in a static cache; every test has new temporary folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection must lift its access check before the
        // map can be read.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The video goes under files/projects/ID, the same folder layout the split screen creates
        // for a project.
        video = new File(app.getFilesDir(), "projects/" + ID + "/video.mp4");
        video.getParentFile().mkdirs();
        // Needs ffmpeg on the host PATH. The lavfi colour source renders 0.5 s of blue 320x240
        // frames at 30 fps, encoded as H.264 in yuv420p.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-nostdin", "-loglevel", "error", "-f", "lavfi",
                "-i", "color=c=blue:s=320x240:r=30", "-t", "0.5", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                video.getAbsolutePath()).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so the child process cannot stall on a full
        // pipe; redirectErrorStream merges stderr into the same stream.
        ffmpeg.getInputStream().readAllBytes();
        // A non-zero exit fails setUp, so no test runs without a playable video.
        assertEquals(0, ffmpeg.waitFor());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void saveCopiesVideoToSaveFolder() throws Exception {
        open();
        // The save and share rows are only reachable once the sheet is open.
        activity.findViewById(R.id.finish).performClick(); // opens the sheet
        activity.findViewById(R.id.parent_save_to_device).performClick();
        idle();

        File[] saved = savedVideos();
        assertEquals(1, saved.length);
        // The copy is named aisplit_ followed by digits, and nothing else in the folder ends in
        // .mp4.
        assertTrue(saved[0].getName().matches("aisplit_\\d+\\.mp4"));
        // A byte-for-byte comparison proves the saved file is an exact copy and not a re-encode.
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(app.getString(R.string.file_saved_to_dcim_folder), ShadowToast.getTextOfLatestToast());
        // After saving, the screen opens the copy for viewing through the app's FileProvider
        // authority.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("geeks.appz.spleeter.provider", view.getData().getAuthority());
        // The saved project counts as today's free download.
        assertEquals(ID, PreferenceManager.getDefaultSharedPreferences(app).getString("DOWNLOAD_ID", null));
        assertEquals(LocalDate.now().toString(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("LAST_DOWNLOAD_DATE", null));
    }

    @Test
    public void shareSendsChooserWithProviderUri() throws Exception {
        open();
        activity.findViewById(R.id.finish).performClick();
        activity.findViewById(R.id.parent_share_video).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("geeks.appz.spleeter.provider", uri.getAuthority());
        // The provider resolves the Uri to the saved copy of the video.
        File[] saved = savedVideos();
        assertEquals(1, saved.length);
        // The provider's cursor reports the copy's file name and a size equal to the source
        // video's length.
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(saved[0].getName(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(video.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void secondSongOfTheDayOpensBillingUnlessVip() throws Exception {
        // Another song was already downloaded today.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("DOWNLOAD_ID", "otherSong")
                .putString("LAST_DOWNLOAD_DATE", LocalDate.now().toString()).commit();
        open();
        activity.findViewById(R.id.finish).performClick();

        activity.findViewById(R.id.parent_save_to_device).performClick();
        idle();
        // The first gated click opens billing and leaves event tag 10 for save; the share click
        // leaves 11.
        assertEquals(BillingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(10, ClickTracker.eventTag);
        activity.findViewById(R.id.parent_share_video).performClick();
        idle();
        assertEquals(BillingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(11, ClickTracker.eventTag);
        // Neither gated click copied anything into DCIM.
        assertEquals(0, savedVideos().length);

        // VIP status is flipped without reopening the screen; the sheet that is already open now
        // lets the save through.
        BillingManager.instanceCounter.set(1); // VIP
        activity.findViewById(R.id.parent_save_to_device).performClick();
        idle();
        assertEquals(1, savedVideos().length);
        // nextStarted also asserts that the save started nothing besides the view intent.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void failedCopyIsNotReportedAsSaved() throws Exception {
        // The copy fails: the path given as the video is a folder.
        video = new File(video.getParentFile(), "folder.mp4");
        // A folder with an .mp4 name stands in the video's place, so the copy cannot read it.
        assertTrue(video.mkdir());
        open();
        activity.findViewById(R.id.finish).performClick();
        activity.findViewById(R.id.parent_save_to_device).performClick();
        idle();

        assertEquals(app.getString(R.string.error_occurred_try_again), ShadowToast.getTextOfLatestToast());
        // A failed copy must start no view intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destroyReleasesThePlayer() {
        open();
        // The player is prepared as the screen opens, so it has already left STATE_IDLE.
        assertNotEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
        controller.pause().stop().destroy();
        // Cleared so that tearDown does not drive the destroyed controller again.
        controller = null;
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
    }

    private void open() {
        Intent intent = new Intent(app, ShareActivity.class)
                .putExtra(app.getString(R.string.video_config), new ShareConfig(ID, video.getAbsolutePath()));
        // setup() takes the screen through create, start and resume; the idle that follows runs
        // the work those steps posted.
        controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private Intent nextStarted() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Exactly one activity must have been started: the next one is taken and the queue must
        // then be empty.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        return next;
    }

    private static File[] savedVideos() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // listFiles returns null when DCIM does not exist yet, which is turned into an empty
        // array.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".mp4"));
        return files == null ? new File[0] : files;
    }

    private static void idle() {
        // Runs every task now due on the main looper; clicks that post their work need this before
        // their effects can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
