/*
 * Drives the app under Robolectric one screen at a time and saves what each screen looks like.
 * launch loops over the back stack in screens. On each pass it settles the top screen, then does
 * one of four things: starts the app activity that screen asked for, answers an outside app for
 * the host, hands a finished screen's result to the one below, or shoots the screen and performs
 * the next tap. settle, capture and tap share the shot counter and the toast fields, and every
 * capture follows a settle.
 */
package geeks.appz.spleeter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import geeks.appz.spleeter.splash.SplashActivity;
import geeks.appz.spleeter.timerangeseekbar.SeekBarsExample;

/**
 * The host's part of starting the app: launches SplashActivity under Robolectric (as MAIN/LAUNCHER, or as ACTION_SEND
 * of the audio file given by -Daudio=PATH), lets each screen run for -Dwait=MS (default 15000) of the looper's clock,
 * keeps the back stack of the activities it starts (pausing the one below, returning to it with its result when the
 * one in front finishes), taps the views named by -Dtap=id,id,... (an id name, the text a view shows, or back) one
 * per settled screen, its dialogs first, answers an ACTION_PICK with -Dpick=PATH, and writes a PNG of each screen
 * reached, with its showing dialogs and the latest toast, to -Dshots=DIR (default target/screens).
 * Run: mvn test -Dtest=AppLauncher [-Daudio=song.mp3] [-Dtap=...]
 * With -Dexample=seekbars it shows SeekBarsExample (the three time-range views) in a window instead.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {
    private final File shots = new File(System.getProperty("shots", "target/screens"));
    /**
     * Milliseconds of looper time per screen; 0 skips the stepping and only idles once.
     */
    private final long wait = Long.getLong("wait", 15000);
    /** A screen on the back stack: its controller and the request code it was started for (-1: none). */
    private record Screen(ActivityController<? extends Activity> controller, int requestCode) {}
    /**
     * Used as a stack: push, peek and pop all work on the head, so the head is the screen in
     * front.
     */
    private final Deque<Screen> screens = new ArrayDeque<>(); // top first
    /**
     * shot numbers the files; toasts counts the toasts already seen, so settle can tell when a new
     * one appears.
     */
    private int shot, toasts;
    private String toast; // the latest toast since the last tap

    @Test
    public void launch() throws Exception {
        shots.mkdirs();
        // The example path shows one view in a plain Activity and takes a single shot, with no
        // back stack and no taps.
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
        // As on a device, the public folders (DCIM) lie under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Without -Daudio the app starts as it would from the launcher; with it, the app starts as
        // the target of a share of that file.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String audio = System.getProperty("audio", ""), pick = System.getProperty("pick", "");
        if (!audio.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, hostFile(audio));
        }
        // The pick file is probed now, before the app runs, so its duration is registered by the
        // time the picker answer arrives.
        Uri picked = pick.isEmpty() ? null : hostFile(pick);
        // Set after either branch, so both intents name SplashActivity explicitly.
        intent.setClassName("geeks.appz.spleeter", SplashActivity.class.getName());
        List<String> taps = new ArrayList<>();
        // For example, -Dtap=start, ,back gives [start, back]: entries are trimmed and blank ones
        // dropped.
        for (String t : System.getProperty("tap", "").split(",")) {
            if (!t.isBlank()) taps.add(t.trim());
        }
        // -1: the first screen answers no request.
        start(SplashActivity.class, intent, -1);
        boolean captured = false; // the current screen was shot (a tap that opens another screen is not shot again)
        // At most 60 steps, so a screen that keeps starting others cannot loop forever.
        for (int step = 0; step < 60 && !screens.isEmpty(); step++) {
            Activity current = screens.peek().controller().get();
            settle();
            // Takes the next start off the shadow's queue, so each start the app made is handled
            // exactly once.
            IntentForResult next = Shadows.shadowOf(current).getNextStartedActivityForResult();
            Class<? extends Activity> type = next == null ? null : appActivity(next.intent);
            if (type != null) {
                if (!captured) capture(current);
                // A screen that finishes as it starts the next one is destroyed; otherwise it
                // stays below, stopped, as on a device.
                if (current.isFinishing()) {
                    screens.pop().controller().pause().stop().destroy();
                } else {
                    screens.peek().controller().pause().stop();
                }
                // The new screen gets the app's own intent, extras included, and keeps the request
                // code for its result.
                start(type, next.intent, next.requestCode);
                captured = false;
                continue;
            }
            if (next != null) {
                // An activity of another app is in front until the user comes back; the host's picker answers a
                // pick with -Dpick's file, anything else the user leaves with Back.
                Intent shown = next.intent.hasExtra(Intent.EXTRA_INTENT) ? next.intent.getParcelableExtra(Intent.EXTRA_INTENT) : next.intent;
                Object data = shown.getData() != null ? shown.getData() : shown.getParcelableExtra(Intent.EXTRA_STREAM);
                System.out.println("host opens " + (shown != next.intent ? "a chooser of " : "") + shown.getAction() + " " + data);
                if (!captured) capture(current);
                screens.peek().controller().pause().stop();
                // Only an ACTION_PICK with -Dpick set is answered with RESULT_OK and the file;
                // anything else returns RESULT_CANCELED with no data, as Back would.
                boolean answered = picked != null && Intent.ACTION_PICK.equals(shown.getAction());
                returnTo(next.requestCode, answered ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answered ? new Intent().setData(picked) : null);
                captured = false;
                continue;
            }
            if (current.isFinishing()) {
                Screen done = screens.pop();
                done.controller().pause().stop().destroy();
                System.out.println("finished " + current.getClass().getName());
                if (screens.isEmpty()) break; // the app has closed
                // The finished screen's result code and intent go to the screen below, under the
                // request code the finished screen was started with.
                returnTo(done.requestCode(), Shadows.shadowOf(current).getResultCode(), Shadows.shadowOf(current).getResultIntent());
                captured = false;
                continue;
            }
            // A settled screen with nothing started is shot after every tap, so each tap that
            // stays on the screen adds one more PNG.
            capture(current);
            captured = true;
            // Once the taps are used up, the run ends at this shot.
            if (taps.isEmpty()) break;
            // Cleared so the next shot shows only a toast raised after this tap.
            toast = null;
            tap(current, taps.remove(0));
        }
    }

    /** The screen below in front again: restarted, handed the result of the request it made, resumed. */
    private void returnTo(int requestCode, int resultCode, Intent data) {
        // The screen now at the head: either the caller popped the finished screen, or the stack
        // was left as it was.
        ActivityController<? extends Activity> below = screens.peek().controller();
        below.restart();
        // A plain startActivity carries request code -1, so no result is delivered for it.
        if (requestCode >= 0) {
            // Dispatched between restart and resume, the order a device uses for onActivityResult.
            Shadows.shadowOf(below.get()).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
        }
        below.resume();
    }

    /** Back goes to the screen's latest showing dialog, else to the screen; an id or text is looked up likewise. */
    private static void tap(Activity current, String name) {
        List<View> windows = new ArrayList<>();
        // Inserting at 0 reverses the shown order, so the latest dialog is searched first.
        for (Dialog dialog : dialogsOf(current)) windows.add(0, dialog.getWindow().getDecorView());
        if ("back".equals(name)) {
            System.out.println("tap back");
            // With no dialog the activity handles Back itself; otherwise the top dialog's window
            // gets a key down and then a key up, a full press.
            if (windows.isEmpty()) current.onBackPressed();
            else for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                windows.get(0).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
            return;
        }
        // The activity's own window goes last, so a dialog's view wins over one with the same id
        // or text underneath.
        windows.add(current.getWindow().getDecorView());
        // getIdentifier returns 0 for a name that is no id, and the name is then looked up as
        // shown text; for example, button_settings is found by id.
        int resId = current.getResources().getIdentifier(name, "id", current.getPackageName());
        View view = null;
        for (int i = 0; i < windows.size() && view == null; i++) {
            view = resId != 0 ? windows.get(i).findViewById(resId) : withText(windows.get(i), name);
        }
        System.out.println("tap " + name + (view == null ? ": not on this screen" : ""));
        // A name that is not found is only logged, and the tap is still used up.
        if (view != null) view.performClick();
    }

    /** The dialogs showing over the activity, in the order shown. */
    private static List<Dialog> dialogsOf(Activity activity) {
        List<Dialog> dialogs = new ArrayList<>();
        // A dialog is matched to this activity by unwrapping its context down to an Activity. The
        // contains check keeps a dialog listed twice from appearing twice, and hidden dialogs are
        // left out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (context == activity && dialog.isShowing() && !dialogs.contains(dialog)) dialogs.add(dialog);
        }
        return dialogs;
    }

    /** An activity class of the app (or of a library on its class path) that the intent names, else null. */
    private static Class<? extends Activity> appActivity(Intent intent) {
        try {
            // No component means an implicit intent, and a class missing from the test's class
            // path belongs to another app; both give null.
            return intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** A file the host's media service knows, with its duration measured by ffprobe. */
    private static Uri hostFile(String path) throws Exception {
        Uri uri = Uri.fromFile(new File(path).getAbsoluteFile());
        // ffprobe must be on the host's PATH. It prints the duration in seconds, for example
        // 183.42, which becomes 183420 ms; empty output fails parseDouble and stops the run.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", path).start();
        long ms = Math.round(Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()) * 1000);
        // Registered for the file's URI, so the app's MediaMetadataRetriever reports that duration
        // for it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return uri;
    }

    /** The clickable view showing the given text, or holding a view that shows it. */
    private static View withText(View view, String text) {
        // contentEquals compares the characters only, so styled text still matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            // The text view itself may not take clicks, so the nearest clickable ancestor is
            // returned; if there is none, the loop stops at the root view.
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Depth-first in child order, so the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void start(Class<? extends Activity> type, Intent intent, int requestCode) {
        // setup runs the activity through to resumed and visible, and pushing makes it the screen
        // in front.
        screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        System.out.println("started " + type.getName());
    }

    /** Lets -Dwait's time pass, for the looper and for the app's background threads; notes a new toast. */
    private void settle() throws InterruptedException {
        // Steps of at most 500 ms of looper time, each followed by 100 ms of real time for the
        // app's other threads; a wait of 1200 gives steps of 500, 500 and 200 ms.
        for (long time = 0; time < wait; time += 500) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(500, wait - time)));
            Thread.sleep(100);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Only a rise in the shown count marks a new toast, and its text replaces the previous
        // one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toast = ShadowToast.getTextOfLatestToast();
            System.out.println("toast " + toast);
        }
    }

    /** A PNG of the screen with its showing dialogs over it, each on a dimmed screen, and the latest toast since the last tap. */
    private void capture(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // At least 1 pixel each way, since createBitmap rejects a zero size.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : dialogsOf(activity)) {
            View window = dialog.getWindow().getDecorView();
            // Each dialog dims everything drawn before it, so a second dialog also dims the first.
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - window.getWidth()) / 2f, (h - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        if (toast != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 14 scaled by the screen density; with the mdpi qualifier this is 14 pixels.
            paint.setTextSize(14 * activity.getResources().getDisplayMetrics().density);
            float width = paint.measureText(toast), left = (w - width) / 2;
            paint.setColor(0xEE333333);
            // The rounded box pads the text by 16 pixels on each side and sits 56 to 88 pixels
            // above the bottom edge, with the text baseline 67 pixels up.
            canvas.drawRoundRect(left - 16, h - 88, left + width + 16, h - 56, 16, 16, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(toast, left, h - 67, paint);
        }
        // The counter is raised first, so files start at 01; for example, the third shot of
        // MainActivity2 is 03-MainActivity2.png.
        File file = new File(shots, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
