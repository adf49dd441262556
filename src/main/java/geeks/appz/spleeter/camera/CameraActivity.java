/*
 * Plays a live mix of five stem WAV files (bass, drum, other, piano, vocal) from
 * cameraConfig.projectDir while the embedded CaptureFragment records, then opens the share screen
 * once a capture completes. onCreate reads the audio Uri and camera config from the intent,
 * prepares telrevoRT.instance and a 48000 Hz stereo 16-bit AudioTrack, and starts AudioThread.
 * That thread opens and rewinds the files through the jni methods. While playing, it reads
 * 1024-frame blocks, applies the per-stem gains, passes the result through procLimiter and writes
 * it to the track. The UI thread and AudioThread share the running and playing flags. onDestroy
 * must stop and join the thread before it releases the track and closes the files.
 */
package geeks.appz.spleeter.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import capture.CameraConfig;
import capture.CaptureListener;
import config.ShareConfig;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.fragments.CaptureFragment;
import geeks.appz.spleeter.share.ShareActivity;

import telrevo.telrevoRT;

public class CameraActivity extends BaseAppCompatActivity {

    public Uri audioUri;

    public CaptureFragment captureFragment;

    public FragmentContainerView fragmentContainer;
    public CameraConfig cameraConfig;
    public AudioTrack audioTrack;


    /**
     * Built with the activity but started only on onCreate's successful path; a Thread can be
     * started once, so each recreated activity gets a new one.
     */
    public CameraActivity.AudioThread audioThread = new CameraActivity.AudioThread();
    /**
     * running keeps the audio loop alive; playing decides whether a block is mixed and written.
     * Both are read by AudioThread and set from the UI thread; the thread also clears playing
     * when the song ends.
     */
    public volatile boolean running = true;
    public volatile boolean playing = false;
    /**
     * Each stem buffer holds one block of 1024 stereo frames as 2048 values, matching the 1024 and
     * 2 passed to the reads and the 2048 shorts written per block.
     */
    public final int[] bassBuffer = new int[2048];
    public final int[] drumBuffer = new int[2048];
    public final int[] otherBuffer = new int[2048];
    public final int[] pianoBuffer = new int[2048];
    public final int[] vocalBuffer = new int[2048];
    /**
     * mixBuffer keeps the gain-weighted sum as int, so five summed stems can exceed 16-bit range
     * before procLimiter fills outputBuffer from it.
     */
    public final int[] mixBuffer  = new int[2048];
    public final short[] outputBuffer = new short[2048];
    /**
     * Advanced by 1024 per written block and reset to 0 at the end; only AudioThread changes it.
     */
    public int position = 0; // number of frames played so far
    public int totalLength = 0; // total sound length in frames

    static {
        // Loads the native library for the jni methods declared below, once, when the class is
        // first used and before any of them can run.
        System.loadLibrary("hello-oboe");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;


        try {
            // Orientation is locked to portrait; a failure is ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }


        fragmentContainer = findViewById(R.id.fragment_container);
        // getFragment returns the fragment shown in this container, or null, in which case no
        // capture listener is attached.
        captureFragment = (CaptureFragment) fragmentContainer.getFragment();
        if (captureFragment != null) {
            captureFragment.captureListener = new CaptureListener() {
                @Override
                public void onCameraIsReady() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onCapture() {
                    openShare();
                }

                @Override
                public void onRecordingStateChanged(boolean isRecording) {
                    // The stem mix plays exactly while the camera records.
                    playing = isRecording;
                }

            };
        }
        // get the audio uri and the camera config from the previous activity
        Intent intent = getIntent();
        audioUri = intent.getParcelableExtra(getString(R.string.audio_uri));
        cameraConfig = intent.getParcelableExtra(getString(R.string.camera_config));
        // The camera_config extra must be present, since durationMs is read at once. At 48000 Hz
        // there are 48 frames per millisecond, so a 10000 ms config gives 480000 frames.
        totalLength = (int)(cameraConfig.durationMs * 48L);
        if(audioUri != null) {
            captureFragment.cameraConfig = cameraConfig;
            // The shared telrevoRT.instance is created once and reused; initialize runs on every
            // onCreate with the same 48000 Hz rate the track uses.
            if (telrevoRT.instance == null) {
                telrevoRT.instance = new telrevoRT();
            }
            telrevoRT.instance.initialize(48000, "YOUR_LICENSE_KEY");
            if (audioTrack != null){
                audioTrack.release();
                audioTrack = null;
            }
            // The buffer is the larger of the platform minimum and 8192 bytes. One block of 2048
            // shorts is 4096 bytes, so the track can queue at least two blocks.
            int bufferLength = AudioTrack.getMinBufferSize(48000, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 48000, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferLength, 8192), AudioTrack.MODE_STREAM);
            // A track that failed to initialise keeps that state, so the screen closes as it does
            // without an audio Uri; play() comes only after STATE_INITIALIZED.
            if(audioTrack.getState()!= AudioTrack.STATE_INITIALIZED) {
                audioTrack.release();
                audioTrack = null;
                Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The track plays before the thread starts, so the first write goes to a running
            // track; the thread stays idle until recording sets playing.
            audioTrack.play();
            audioThread.start();
        }
        else
        {
            Toast.makeText(this, getString(R.string.error_occurred_try_again), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Ends the loop after its current sleep or block completes, and waits for that, so the
        // track and the files are not closed under a read or write.
        running = false;
        try {
            // join on a thread that was never started returns at once, so this also completes when
            // onCreate finished early.
            audioThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (audioTrack != null) {
            // Stop the playback
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
        audioThread = null;
        playing = false;
        // Each file is closed by the same path it was opened with in AudioThread.
        jniCloseFileBass(cameraConfig.projectDir + "/bass.wav");
        jniCloseFileDrum(cameraConfig.projectDir + "/drum.wav");
        jniCloseFileOther(cameraConfig.projectDir + "/other.wav");
        jniCloseFilePiano(cameraConfig.projectDir + "/piano.wav");
        jniCloseFileVocal(cameraConfig.projectDir + "/vocal.wav");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Add a delay of 500ms before setting the visibility.
        fragmentContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragmentContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }, 500);

    }

    /**
     * Opens the share screen for the video just recorded to filesDir/projects/name/video.mp4.
     */
    public void openShare() {
        // The project name locates the video, and the name and absolute path are both passed to
        // the history list and, in a ShareConfig extra, to ShareActivity.
        File video = new File(getFilesDir(), "projects/" + cameraConfig.name + "/video.mp4");
        historyui.HistoryItem.add(this, cameraConfig.name, cameraConfig.name, video.getAbsolutePath());
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra(getString(R.string.video_config), new ShareConfig(cameraConfig.name, video.getAbsolutePath()));
        startActivity(intent);
    }

    /**
     * Runs the read-mix-write loop off the UI thread until running is cleared.
     */
    public final class AudioThread extends  Thread {
        public void run() {
            try
            {
                // Audio priority makes it less likely that the blocking writes fall behind and the
                // track runs dry.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
                // The files are opened and rewound on this thread before the loop, so every read
                // in the loop follows an open and a seek to 0.
                jniOpenFileBass(cameraConfig.projectDir + "/bass.wav");
                jniOpenFileDrum(cameraConfig.projectDir + "/drum.wav");
                jniOpenFileOther(cameraConfig.projectDir + "/other.wav");
                jniOpenFilePiano(cameraConfig.projectDir + "/piano.wav");
                jniOpenFileVocal(cameraConfig.projectDir + "/vocal.wav");
                jniSeekFileBass( 0);
                jniSeekFileDrum( 0);
                jniSeekFileOther( 0);
                jniSeekFilePiano( 0);
                jniSeekFileVocal( 0);
                // Only the first block this thread passes to procLimiter sees true; a rewind at
                // the end does not reset it.
                boolean bFirstTime = true;

                while (running) {
                    if(playing){
                        try
                        {
                            // Each pass pauses for 5 ms. A 1024-frame block lasts about 21.3 ms at
                            // 48000 Hz, and the blocking stream write paces the loop to the track.
                            Thread.sleep(5);

                            // At the end, position and the five files rewind and playback stops;
                            // continue skips reading so nothing past the end is mixed.
                            if(position >= totalLength) {
                                position = 0;
                                jniSeekFileBass( 0);
                                jniSeekFileDrum( 0);
                                jniSeekFileOther( 0);
                                jniSeekFilePiano( 0);
                                jniSeekFileVocal( 0);
                                // Clearing playing here makes the next pass idle at once; the UI
                                // Runnable clears it again and calls clickStopIfVisible on the
                                // capture fragment.
                                playing = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        playing = false;
                                        if(captureFragment != null){
                                            captureFragment.clickStopIfVisible();
                                        }
                                    }
                                });
                                continue;
                            }
                            // All five stems are read one 1024-frame block at a time, so they stay
                            // in step with each other and with position.
                            jniReadFileVocal(vocalBuffer, 1024, 2);
                            jniReadFilePiano(pianoBuffer, 1024, 2);
                            jniReadFileBass(bassBuffer, 1024, 2);
                            jniReadFileDrum(drumBuffer, 1024, 2);
                            jniReadFileOther(otherBuffer, 1024, 2);
                            for(int i = 0; i < 2048; i++) {

                                // Each sample is a float-weighted sum of the five stems using the
                                // gains in cameraConfig. For example, if only the vocal stem is
                                // 1000 and gainVocals is 0.5, the sample mixes to 500.
                                mixBuffer[i] = (int) ((float) vocalBuffer[i] * cameraConfig.gainVocals
                                        + (float) pianoBuffer[i] * cameraConfig.gainPiano
                                        + (float) bassBuffer[i] * cameraConfig.gainBass
                                        + (float) drumBuffer[i] * cameraConfig.gainDrums
                                        + (float) otherBuffer[i] * cameraConfig.gainOther);
                            }
                            if (telrevoRT.instance == null) {
                                telrevoRT.instance = new telrevoRT();
                            }
                            // procLimiter is given 1024 frames of mixBuffer and outputBuffer as
                            // its target; the three numeric arguments are the same on every block.
                            telrevoRT.instance.procLimiter(mixBuffer, outputBuffer, 1024, bFirstTime, 0.9f, 0.85f, 3.0f);

                            // Writes one block, 2048 shorts, to the stereo track.
                            audioTrack.write(outputBuffer, 0, 2048);

                            try {
                                // With totalLength 480000, position is 479232 after 468 blocks, so
                                // a 469th block is read and written, and 480256 then triggers the
                                // rewind on the next pass.
                                position +=1024;
                                bFirstTime = false;

                            }
                            catch(Exception e)
                            {
                                e.getMessage();
                            }

                        }
                        catch (Exception e) {
                            // An exception inside one block is swallowed, and the loop continues
                            // with its next pass.
                            e.getMessage();
                        }
                    }
                    else
                    {
                        try {
                            // While not playing, the flags are checked every 50 ms, so the start
                            // of recording or the end of running takes effect within that time.
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e) {
                // An exception outside the per-block handler, for example from an open or a seek,
                // ends the thread; later changes to playing then have no effect.
                e.getMessage();
            }

        }
    }

    /**
     * One open/close pair per stem; paths are built from cameraConfig.projectDir.
     */
    public native void jniOpenFileVocal(String fname);
    public native void jniCloseFileVocal(String fname);
    public native void jniOpenFilePiano(String fname);
    public native void jniCloseFilePiano(String fname);
    public native void jniOpenFileBass(String fname);
    public native void jniCloseFileBass(String fname);
    public native void jniOpenFileDrum(String fname);
    public native void jniCloseFileDrum(String fname);
    public native void jniOpenFileOther(String fname);
    public native void jniCloseFileOther(String fname);


    /**
     * Only position 0 is passed, once at the start and again whenever playback reaches
     * totalLength.
     */
    public native void jniSeekFileVocal(int nPos);
    public native void jniSeekFilePiano(int nPos);
    public native void jniSeekFileBass(int nPos);
    public native void jniSeekFileDrum(int nPos);
    public native void jniSeekFileOther(int nPos);

    /**
     * Called with readSize 1024 and nSteps 2 against 2048-entry buffers.
     */
    public native void jniReadFileVocal(int[] buffer, int readSize, int nSteps);
    public native void jniReadFilePiano(int[] buffer, int readSize, int nSteps);
    public native void jniReadFileBass(int[] buffer, int readSize, int nSteps);
    public native void jniReadFileDrum(int[] buffer, int readSize, int nSteps);
    public native void jniReadFileOther(int[] buffer, int readSize, int nSteps );

}
