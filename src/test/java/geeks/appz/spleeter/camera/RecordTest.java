/*
 * Records a video over the mixed stems on the camera screen and checks the written file, its
 * length and the hand-off to the share screen. setUp grants camera and microphone permission and
 * writes six half-second WAV stems into a project folder named NAME under the app's files dir.
 * open() starts CameraActivity with a CameraConfig pointing there and keeps the controller so
 * tearDown can destroy it. The recording length follows the main looper's clock, which the tests
 * advance with idleFor. Real-time sleeps give background threads time to finish. Video lengths are
 * measured with the external ffprobe tool, which must be on the PATH.
 */
package geeks.appz.spleeter.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import capture.CameraConfig;
import config.ShareConfig;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.share.ShareActivity;
import geeks.appz.spleeter.split.SplitActivityTest;

/** Recording a video over the stem mix on the camera screen, as the split screen's record button opens it. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * This one name ties together the stem folder, the CameraConfig ids and the expected video
     * path.
     */
    private static final String NAME = "abcdeFGHIJ";

    private Application app;
    private File projectDir;
    private ActivityController<CameraActivity> controller;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any camera screen is built, so setup runs with them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        projectDir = new File(app.getFilesDir(), "projects/" + NAME);
        projectDir.mkdirs();
        // Every stem the camera screen may read gets a file: 24000 frames at 48 kHz is half a
        // second of audio.
        for (String stem : new String[]{"full", "vocal", "piano", "bass", "drum", "other"}) {
            writeWav(new File(projectDir, stem + ".wav"), 24000);
        }
    }

    @After
    public void tearDown() {
        // controller is only set once open() ran; destroying it releases the camera screen between
        // tests.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void recordThenStopWritesVideoAndOpensShare() throws Exception {
        // A 180 s song length and limit leave plenty of room, so only the stop tap ends this
        // recording.
        CameraActivity activity = open(180_000);
        View record = activity.findViewById(R.id.record_pause);
        View stop = activity.findViewById(R.id.stop);
        assertTrue("the camera is bound and record enabled", record.isEnabled());

        record.performClick();
        idle();
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertTrue("the stem mix plays while recording", activity.playing);
        // Two seconds on the looper's clock become the two seconds the video is expected to last.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        stop.performClick();

        // Stopping finishes the file through main-looper work, so the share intent only appears
        // after idling, which awaitStarted does.
        Intent share = awaitStarted(activity);
        assertFalse(activity.playing);
        File video = new File(app.getFilesDir(), "projects/" + NAME + "/video.mp4");
        assertTrue(video.isFile());
        // Allows 0.3 s either way around the two seconds recorded.
        assertEquals(2.0, durationSeconds(video), 0.3);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The ShareConfig extra is keyed by a string resource and must carry the project id and
        // the exact path of the written file.
        ShareConfig config = share.getParcelableExtra(app.getString(R.string.video_config));
        assertEquals(NAME, config.getId());
        assertEquals(video.getAbsolutePath(), config.getVideoPath());

        // The share screen loads the recorded video: its slider spans the video's length.
        ActivityController<ShareActivity> shareScreen = Robolectric.buildActivity(ShareActivity.class, share).setup();
        // Polls up to 300 rounds, about 30 s of real time, advancing the looper 100 ms each round
        // until the share screen reports loaded.
        for (int i = 0; i < 300 && !shareScreen.get().loaded; i++) {
            // The player's own thread schedules its work on the (paused) system clock, so time must pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue("share screen loaded the video", shareScreen.get().loaded);
        // The slider is in milliseconds, so 2000 ± 300 matches the 2.0 ± 0.3 s that ffprobe
        // measured.
        assertEquals(2000, shareScreen.get().sliderPlayer.getValueTo(), 300);
        assertEquals(View.GONE, shareScreen.get().findViewById(R.id.parent_lottie).getVisibility());
        shareScreen.pause().stop().destroy();
    }

    @Test
    public void pausedTimeIsLeftOutOfTheVideo() throws Exception {
        CameraActivity activity = open(180_000);
        View record = activity.findViewById(R.id.record_pause);
        record.performClick();
        idle();
        // Trace: 1 s recorded, 3 s paused, then 1 s recorded again, so the video must last 2.0 s
        // and not 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        record.performClick(); // pause
        idle();
        assertFalse("the mix stops while paused", activity.playing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.performClick(); // resume
        idle();
        assertTrue(activity.playing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.stop).performClick();

        awaitStarted(activity);
        assertEquals(2.0, durationSeconds(new File(projectDir, "video.mp4")), 0.3);
    }

    @Test
    public void songEndStopsTheRecording() throws Exception {
        // Song length and limit are both 1 s, so the recording should end on its own long before
        // the loop below gives up.
        CameraActivity activity = open(1_000);
        activity.findViewById(R.id.record_pause).performClick();
        // No tap on stop: the mix reaching the end of the 1 s song stops the recording.
        Intent share = null;
        // Up to 600 rounds, each advancing the looper 100 ms and sleeping 20 ms for worker
        // threads, about 60 s of looper time in all.
        for (int i = 0; i < 600 && share == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            share = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("share screen opened at the song's end", share);
        assertTrue(new File(projectDir, "video.mp4").length() > 0);
        // The stems are rewound for the next recording: a read gives the song's start, not silence.
        int[] block = new int[2048];
        activity.jniReadFileVocal(block, 1024, 2);
        assertNotEquals(0, block[1024]);
    }

    @Test
    @Config(shadows = SplitActivityTest.FailingAudioTrack.class)
    public void trackThatFailsToInitialiseClosesTheScreen() {
        // The failing AudioTrack shadow from SplitActivityTest makes the audio track fail to
        // initialise, so setup alone must close the screen with the error toast.
        CameraActivity activity = open(180_000);
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.error_occurred_try_again), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the camera screen with the extras SplitActivity's record button puts. */
    private CameraActivity open(long songMs) {
        // durationMs and maxDurationMs both take songMs, so each test controls when the song runs
        // out; the gains differ per stem.
        CameraConfig config = new CameraConfig();
        config.coverFolderId = NAME;
        config.projectDir = projectDir.getAbsolutePath();
        config.durationMs = songMs;
        config.name = NAME;
        config.maxDurationMs = songMs;
        config.gainVocals = 1f;
        config.gainPiano = 0.5f;
        config.gainBass = 1f;
        config.gainDrums = 1.5f;
        config.gainOther = 1f;
        // The audio URI points at full.wav in the project folder; both extras are keyed by string
        // resources.
        Intent intent = new Intent(app, CameraActivity.class)
                .putExtra(app.getString(R.string.audio_uri), Uri.fromFile(new File(projectDir, "full.wav")))
                .putExtra(app.getString(R.string.camera_config), config);
        controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (the stand-in recorder writes the file there) until an activity is started. */
    private static Intent awaitStarted(CameraActivity activity) throws InterruptedException {
        // Up to 600 rounds with a 100 ms sleep each, about a minute of real time, before failing
        // with an AssertionError.
        for (int i = 0; i < 600; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new AssertionError("no activity started");
    }

    private static double durationSeconds(File video) throws Exception {
        // "-of csv=p=0" prints the bare duration; stderr is merged into the output, so an ffprobe
        // error makes parseDouble throw rather than return a wrong length.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", video.getAbsolutePath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // The output is read to its end before waitFor, so the child cannot block on a full pipe.
        p.waitFor();
        return Double.parseDouble(out);
    }

    /** A 48 kHz stereo 16-bit WAV of a quiet tone. */
    private static void writeWav(File file, int frames) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            // A 440 Hz sine at amplitude 3000 of 32767, sampled at 48000 Hz; the same sample goes
            // to both channels.
            short s = (short) (3000 * Math.sin(2 * Math.PI * 440 * i / 48000.0));
            for (int c = 0; c < 2; c++) {
                // Low byte first: WAV PCM samples are little-endian.
                data.write(s & 0xff);
                data.write((s >> 8) & 0xff);
            }
        }
        byte[] pcm = data.toByteArray();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // Standard 44-byte WAV header; DataOutputStream writes big-endian, so every number is
            // byte-reversed. The RIFF size is 36 header bytes plus the data length.
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + pcm.length));
            out.writeBytes("WAVEfmt ");
            // The fmt chunk fields: chunk size 16, format 1 (PCM), 2 channels, 48000 Hz, byte rate
            // 48000 × 4, block align 4 (2 channels × 2 bytes) and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeInt(Integer.reverseBytes(48000));
            out.writeInt(Integer.reverseBytes(48000 * 4));
            out.writeShort(Short.reverseBytes((short) 4));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            // For 24000 frames the data size is 24000 × 4 = 96000 bytes.
            out.writeInt(Integer.reverseBytes(pcm.length));
            out.write(pcm);
        }
    }
}
