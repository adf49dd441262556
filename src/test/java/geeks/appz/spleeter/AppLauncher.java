package geeks.appz.spleeter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import geeks.appz.spleeter.splash.SplashActivity;
import geeks.appz.spleeter.timerangeseekbar.SeekBarsExample;

/**
 * The host's part of starting the app: launches SplashActivity under Robolectric (as MAIN/LAUNCHER, or as ACTION_SEND
 * of the audio file given by -Daudio=PATH), runs the main looper until the app settles, follows the activities it
 * starts, taps the views named by -Dtap=id,id,... (an id name, or the text a view shows) one per settled screen,
 * and writes a PNG of each screen reached to -Dshots=DIR (default target/screens).
 * Run: mvn test -Dtest=AppLauncher [-Daudio=song.mp3] [-Dtap=...]
 * With -Dexample=seekbars it shows SeekBarsExample (the three time-range views) in a window instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {
    private final File shots = new File(System.getProperty("shots", "target/screens"));
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private int shot;

    @Test
    public void launch() throws Exception {
        shots.mkdirs();
        if ("seekbars".equals(System.getProperty("example"))) {
            Activity window = Robolectric.buildActivity(Activity.class).setup().get();
            window.setContentView(SeekBarsExample.build(window));
            settle();
            capture(window);
            return;
        }
        // The user has allowed the camera and the microphone (the host's permission prompt).
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String audio = System.getProperty("audio", "");
        if (!audio.isEmpty()) {
            Uri song = Uri.fromFile(new File(audio).getAbsoluteFile());
            intent = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, song);
            // The host's media service: the file's duration, measured with ffprobe.
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", audio).start();
            long ms = Math.round(Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()) * 1000);
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), song),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        }
        intent.setClassName("geeks.appz.spleeter", SplashActivity.class.getName());
        List<String> taps = new ArrayList<>();
        for (String t : System.getProperty("tap", "").split(",")) {
            if (!t.isBlank()) taps.add(t.trim());
        }
        Activity current = start(SplashActivity.class, intent);
        boolean captured = false; // the current screen was shot (a tap that opens another screen is not shot again)
        for (int step = 0; step < 40 && current != null; step++) {
            settle();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!captured) capture(current);
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = start(type, next);
                captured = false;
                continue;
            }
            capture(current);
            captured = true;
            if (taps.isEmpty()) break;
            String id = taps.remove(0);
            int resId = current.getResources().getIdentifier(id, "id", current.getPackageName());
            View view = resId != 0 ? current.findViewById(resId) : withText(current.getWindow().getDecorView(), id);
            System.out.println("tap " + id + (view == null ? ": not on this screen" : ""));
            if (view != null) view.performClick();
        }
    }

    /** The clickable view showing the given text, or holding a view that shows it. */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        System.out.println("started " + type.getName());
        return controller.get();
    }

    /** Lets time pass, for the looper and for the app's background threads, until nothing is left to run. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private void capture(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((w - window.getWidth()) / 2f, (h - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File(shots, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
