/*
 * Runs SplitActivity end to end on a generated two-second stereo sine served through a content
 * Uri, as a music picker supplies songs. openSplit registers the song's duration with the
 * retriever shadow, lets AppNavigator.openSplit build the intent, and starts the screen; the
 * split, export and playback then run on other threads. waitFor polls the main looper against a
 * wall-clock deadline until the screen reaches a state. The Wav helper parses the written files so
 * rates, channels, lengths and peak levels can be checked. Each test's controller is destroyed in
 * closeScreen, which stops playback before the next test.
 */
package geeks.appz.spleeter.split;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.split.SplitDownloadHandler;
import app.split.SplitTask;
import app.util.AppNavigator;
import engine.Spleeter;
import geeks.appz.spleeter.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import billing.BillingManager;
import com.google.android.gms.ads.rewarded.RewardedAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplitActivityTest {
    /** The test song: 2 s of a 440 Hz sine, stereo, 44.1 kHz 16-bit, peak AMPLITUDE. */
    private static final int SONG_RATE = 44100;
    /**
     * SONG_MS is used both as the duration reported to the retriever and as the length of the
     * generated audio, so the two always agree.
     */
    private static final int SONG_MS = 2000;
    private static final int AMPLITUDE = 12000;

    /**
     * Authority the song Uris use; SongProvider is registered under it.
     */
    private static final String SONGS = "geeks.appz.spleeter.test.songs";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the open screen for closeScreen; a test that closes it early sets it to null.
     */
    private ActivityController<SplitActivity> controller;

    /**
     * Tells the MIME type of the test's songs, as a music picker's provider does (their bytes are
     * registered with the content resolver).
     */
    public static final class SongProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The type comes from the Uri's file extension, so a song's MIME type follows its
            // name, such as song.wav or broken.mp3.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerSongProvider() {
        // Without this registration, content Uris under SONGS would resolve to no provider and
        // report no type.
        Robolectric.setupContentProvider(SongProvider.class, SONGS);
    }

    @After
    public void closeScreen() {
        // Ends the playback thread and releases the stem readers.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void splitConvertsTheSongAndWritesFiveStems() throws Exception {
        SplitActivity activity = openSplit(song(), true);
        // The project folder is a random ten-letter name under files/projects.
        assertTrue(activity.coverFolderId.matches("[a-zA-Z]{10}"));
        File projectDir = new File(app.getFilesDir(), "projects/" + activity.coverFolderId);
        assertEquals(projectDir.getAbsolutePath(), activity.projectDir);

        waitForSplitComplete(activity);
        assertEquals(View.VISIBLE, activity.slidersVolumeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.timeline.getVisibility());
        assertEquals(View.VISIBLE, activity.saveRecordLayout.getVisibility());
        assertEquals(View.GONE, activity.lottieLayout.getVisibility());
        // The engine's progress reaches 1 after the screen reports completion, so tests that read
        // files wait for both.
        waitFor("split progress 1", () -> Spleeter.getProgress() >= 1f);

        // full.wav is the copy converted to 48 kHz stereo 16-bit.
        Wav full = Wav.read(new File(projectDir, "full.wav"));
        // The 44.1 kHz input is resampled to 48 kHz; two seconds of stereo 16-bit is 2 × 48000 × 4
        // = 384000 data bytes.
        assertEquals(48000, full.rate);
        assertEquals(2, full.channels);
        assertEquals(SONG_MS / 1000.0, full.seconds(), 0.01);
        for (String stem : new String[] {"vocal", "piano", "bass", "drum", "other"}) {
            Wav wav = Wav.read(new File(projectDir, stem + ".wav"));
            assertEquals(stem, 48000, wav.rate);
            assertEquals(stem, 2, wav.channels);
            // Every stem has exactly the data length of full.wav, so the stems line up sample for
            // sample.
            assertEquals(stem, full.dataBytes, wav.dataBytes);
        }
        // Once the split is whole, the record and download controls are no longer dimmed.
        waitFor("controls enabled", () -> activity.downloadButton.getAlpha() == 1f);
    }

    @Test
    public void exportWritesMergedWavThenMp3IntoDownloads() throws Exception {
        SplitActivity activity = openSplitAndWait();
        // Exports go to a downloads folder inside the project.
        File downloads = new File(activity.projectDir, "downloads");
        String saved = app.getString(R.string.files_saved_to_downloads_folder);

        click(activity, R.id.parent_save_to_device);
        assertEquals(View.VISIBLE, activity.saveToDeviceLayout.getVisibility());
        click(activity, R.id.parent_download_wav);
        // Opening WAV download checks the merged mix by default and leaves the stems unchecked.
        assertTrue(activity.mergedCheckBox.isChecked());
        assertFalse(activity.stemsCheckBox.isChecked());
        click(activity, R.id.download);
        // The export finishes off the main thread, so the success toast is polled for.
        waitFor("the WAV export", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.lottieLayout.getVisibility());
        File[] files = downloads.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("merged_\\d+\\.wav"));
        Wav merged = Wav.read(files[0]);
        assertEquals(SONG_MS / 1000.0, merged.seconds(), 0.02);
        // At the default gains (1.0 each) the five stems add up to the song at its own level.
        assertEquals(AMPLITUDE, merged.peak(), AMPLITUDE * 0.1);

        // Reset first, so the toast from the WAV export cannot satisfy the MP3 export's wait.
        ShadowToast.reset();
        click(activity, R.id.parent_download_mp3);
        click(activity, R.id.download);
        waitFor("the MP3 export", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        files = downloads.listFiles();
        // After the MP3 export the folder holds the MP3 alone, so the earlier WAV is not kept
        // beside it.
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("merged_\\d+\\.mp3"));
        // ffprobe's duration must be within 0.1 s of 2 s; MP3 framing adds some padding.
        assertEquals(SONG_MS / 1000.0, probeSeconds(files[0]), 0.1);
    }

    @Test
    public void exportShowsTheLoadedRewardedAdOnlyToUsersWhoAreNotVip() throws Exception {
        // Not VIP, so opening the screen shows the ad already loaded.
        BillingManager.instanceCounter.set(0);
        SplitActivity activity = openSplitAndWait();
        // The ad loaded at opening was shown at once and dropped when dismissed (nobody signed in: no reload).
        assertNull(activity.rewardedAd);
        click(activity, R.id.parent_save_to_device);
        export(activity);
        RewardedAd ad = activity.rewardedAd;
        // A non-VIP export loads the next ad.
        assertNotNull("the export asked for the next ad", ad);

        BillingManager.instanceCounter.set(1);
        export(activity);
        // A VIP export leaves that same loaded ad untouched.
        assertSame("a VIP export shows no ad", ad, activity.rewardedAd);

        BillingManager.instanceCounter.set(0);
        export(activity);
        assertNull("shown, then dropped by the app's dismissal callback", activity.rewardedAd);
    }

    private void export(SplitActivity activity) throws InterruptedException {
        String saved = app.getString(R.string.files_saved_to_downloads_folder);
        // Cleared before the click, so the wait only accepts this export's toast.
        ShadowToast.reset();
        click(activity, R.id.download);
        waitFor("the export", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void exportWithNothingSelectedOnlyToasts() throws Exception {
        SplitActivity activity = openSplitAndWait();
        click(activity, R.id.parent_save_to_device);
        // Unchecking merged leaves nothing selected, since stems starts unchecked.
        click(activity, R.id.checkbox_merged);
        assertFalse(activity.mergedCheckBox.isChecked());
        click(activity, R.id.download);
        // The warning is posted on the main thread, so one idle is enough; no background work
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.select_at_least_one_audio), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.lottieLayout.getVisibility());
        File[] files = new File(activity.projectDir, "downloads").listFiles();
        // listFiles gives null when the downloads folder was never made, which also passes.
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void eachGainSliderSetsOnlyItsOwnStemGain() throws Exception {
        SplitActivity activity = openSplit(song(), true);
        waitForSplitComplete(activity);
        Slider[] sliders = {activity.vocalSlider, activity.pianoSlider, activity.bassSlider,
                activity.drumsSlider, activity.otherSlider};
        for (int i = 0; i < sliders.length; i++) {
            // A quarter of the range must give gain 0.5. Setting the slider back to half restores
            // 1.0 before the next slider, so every other stem reads 1.0.
            sliders[i].setValue(sliders[i].getValueTo() / 4);
            float[] gains = {activity.gainVocals, activity.gainPiano, activity.gainBass,
                    activity.gainDrums, activity.gainOther};
            for (int j = 0; j < gains.length; j++) {
                assertEquals("slider " + i + ", gain " + j, i == j ? 0.5f : 1f, gains[j], 1e-6f);
            }
            sliders[i].setValue(sliders[i].getValueTo() / 2);
        }
    }

    @Test
    public void anotherSplitEndKeepsThePlaybackThreadAndAnInvalidSplitEndsTheScreen() throws Exception {
        SplitActivity activity = openSplitAndWait();
        // A second completion gets a new track; the playback thread already running goes on.
        Thread thread = activity.playbackThread;
        // A second completion runs on the same screen; the running playback thread is kept and not
        // replaced.
        new SplitDownloadHandler(activity).onSplitComplete();
        assertSame(thread, activity.playbackThread);
        assertTrue(thread.isAlive());

        // A split whose first chunk never became valid (its wait timed out) starts no playback.
        AudioTrack track = activity.audioTrack;
        // A SplitTask that never ran ends as a split whose first chunk never became valid: the
        // track is unchanged and the screen closes with the error toast.
        new SplitTask(activity, new SplitDownloadHandler(activity), activity.projectDir, "wav").onFinished();
        assertSame(track, activity.audioTrack);
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.error_occurred_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = FailingAudioTrack.class)
    public void aTrackThatFailsToInitialiseLeavesTheSplitScreenWithoutPlayback() throws Exception {
        SplitActivity activity = openSplit(song(), true);
        // The slider layout marks completion here, because audioTrack stays null when the track
        // fails to initialise.
        waitFor("onSplitComplete", () -> activity.slidersVolumeLayout.getVisibility() == View.VISIBLE);
        assertNull(activity.audioTrack);
        // With no track, play/pause leaves playing false.
        click(activity, R.id.button_play_pause);
        assertFalse(activity.playing);
    }

    /** An AudioTrack that failed to initialise, as with no free audio output; its state never changes. */
    @Implements(AudioTrack.class)
    public static class FailingAudioTrack extends ShadowAudioTrack {
        /**
         * Counts state polls. After 20 the shadow throws, so code that polls a failed track
         * without end fails at once and does not hang the test.
         */
        private int polls;

        @Implementation
        protected int getState() {
            if (++polls > 20) throw new AssertionError("waits forever for a failed track");
            return AudioTrack.STATE_UNINITIALIZED;
        }
    }

    @Test
    public void unreadableSongOrNoSongEndsTheScreen() throws Exception {
        // No Uri: a toast, and the screen closes.
        SplitActivity noSong = openSplit(null, false);
        assertEquals(app.getString(R.string.error_occurred_try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(noSong.isFinishing());
        controller.pause().stop().destroy();
        controller = null;

        // A file whose duration cannot be read: the not-supported dialog, whose OK closes the screen.
        File junk = new File(app.getCacheDir(), "broken.mp3");
        // Plain text under an .mp3 name, with no duration registered, so the duration cannot be
        // read.
        Files.write(junk.toPath(), "not audio".getBytes(StandardCharsets.US_ASCII));
        SplitActivity activity = openSplit(songUri(junk), false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled; only its OK button leaves the screen.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.file_not_supported_title),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertFalse(activity.isFinishing());
        // The unreadable song fails before any project folder is created.
        assertFalse(new File(app.getFilesDir(), "projects").exists());
        dialog.findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    // ---- helpers ----

    private SplitActivity openSplitAndWait() throws Exception {
        SplitActivity activity = openSplit(song(), true);
        waitForSplitComplete(activity);
        // Progress is awaited as well, because the stem files may still be finishing after
        // onSplitComplete.
        waitFor("split progress 1", () -> Spleeter.getProgress() >= 1f);
        return activity;
    }

    private static void waitForSplitComplete(SplitActivity activity) throws InterruptedException {
        waitFor("onSplitComplete", () -> {
            // Fails at once, with the last toast as the reason, if the screen closed instead of
            // finishing the split.
            assertFalse("screen closed: " + ShadowToast.getTextOfLatestToast(), activity.isFinishing());
            return activity.audioTrack != null;
        });
    }

    /** Opens the split screen with the intent AppNavigator.openSplit builds. */
    private SplitActivity openSplit(Uri uri, boolean knownDuration) {
        if (knownDuration) {
            // The metadata retriever shadow answers only for registered sources, so this gives the
            // Uri its 2000 ms duration.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(SONG_MS));
        }
        // A plain host activity captures the intent AppNavigator.openSplit starts, so the test
        // opens the screen with exactly that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openSplit(host, uri, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SplitActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SplitActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Writes the test song to the cache folder and returns it as a content Uri, as a picker gives. */
    private Uri song() throws IOException {
        // 44100 × 2000 / 1000 = 88200 frames; at 4 bytes per stereo frame that is 352800 data
        // bytes.
        int frames = SONG_RATE * SONG_MS / 1000;
        ByteBuffer data = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) {
            // Each frame repeats the same sample on both channels, peaking at ±12000.
            short s = (short) Math.round(AMPLITUDE * Math.sin(2 * Math.PI * 440 * i / SONG_RATE));
            data.putShort(s).putShort(s);
        }
        ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields: PCM format 1, two channels, 44100 Hz, byte rate 176400 (44100 × 4), block
        // align 4, 16 bits, then the data size.
        head.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + frames * 4)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(SONG_RATE).putInt(SONG_RATE * 4)
                .putShort((short) 4).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(frames * 4);
        // Each call overwrites the same cache file.
        File file = new File(app.getCacheDir(), "song.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head.array());
            out.write(data.array());
        }
        return songUri(file);
    }

    private Uri songUri(File file) {
        // The Uri ends in the file's name, so SongProvider.getType can take the extension from it.
        Uri uri = Uri.parse("content://" + SONGS + "/" + file.getName());
        // The supplier opens the file fresh on every read, so the screen can read the song more
        // than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(file);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        return uri;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 60 s. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, because the split and exports run on real threads that
        // the looper's fake clock does not drive.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The sleep gives worker threads time to run between looper drains.
            Thread.sleep(100);
        }
    }

    private static double probeSeconds(File file) throws Exception {
        // Needs ffprobe on the host PATH; it prints only the container duration in seconds.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.US_ASCII))) {
            String line = r.readLine();
            // The line is read before waitFor, so the process's output pipe is drained first.
            assertEquals(0, p.waitFor());
            return Double.parseDouble(line.trim());
        }
    }

    /** The fmt and data chunks of a 16-bit PCM WAV file. */
    private static final class Wav {
        /**
         * Filled from the fmt chunk. dataBytes and dataOffset locate the samples for seconds() and
         * peak().
         */
        int rate;
        int channels;
        long dataBytes;
        long dataOffset;
        File file;

        static Wav read(File file) throws IOException {
            assertTrue(file + " exists", file.isFile());
            Wav wav = new Wav();
            wav.file = file;
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                // Skips the 12-byte RIFF header (RIFF, size, WAVE) to reach the first chunk.
                in.seek(12);
                byte[] head = new byte[8];
                // Loops while a whole 8-byte chunk header remains; running out of chunks without
                // finding data fails below.
                while (in.getFilePointer() + 8 <= in.length()) {
                    in.readFully(head);
                    String id = new String(head, 0, 4, StandardCharsets.US_ASCII);
                    // Chunk sizes are unsigned 32-bit values, so they are masked into a long.
                    long size = ByteBuffer.wrap(head, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                    if (id.equals("fmt ")) {
                        byte[] fmt = new byte[16];
                        in.readFully(fmt);
                        ByteBuffer b = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN);
                        // Within fmt, channels sit at offset 2, the sample rate at 4 and bits per
                        // sample at 14, which must be 16.
                        wav.channels = b.getShort(2);
                        wav.rate = b.getInt(4);
                        assertEquals(16, b.getShort(14));
                        // Steps back over the 16 bytes read, then skips the whole chunk and its
                        // pad byte, so a larger fmt chunk is passed over too.
                        in.seek(in.getFilePointer() - 16 + size + (size & 1));
                    } else if (id.equals("data")) {
                        wav.dataOffset = in.getFilePointer();
                        // Clamped to the file's length, for writers that leave an oversized data
                        // size in the header.
                        wav.dataBytes = Math.min(size, in.length() - wav.dataOffset);
                        return wav;
                    } else {
                        // Chunks other than fmt and data are skipped, with RIFF's pad byte when
                        // the size is odd.
                        in.seek(in.getFilePointer() + size + (size & 1));
                    }
                }
            }
            throw new AssertionError(file + " has no data chunk");
        }

        double seconds() {
            // For full.wav: 384000 / (2 × 2 × 48000) = 2.0 seconds.
            return dataBytes / (2.0 * channels * rate);
        }

        int peak() throws IOException {
            // The whole data chunk is read into memory, which is fine at these test sizes.
            byte[] bytes = new byte[(int) dataBytes];
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                in.seek(dataOffset);
                in.readFully(bytes);
            }
            ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            int peak = 0;
            while (b.remaining() >= 2) {
                // Math.abs on a short widened to int, so -32768 gives 32768 without overflowing.
                peak = Math.max(peak, Math.abs(b.getShort()));
            }
            return peak;
        }
    }
}
