/*
 * Static helpers that start the app's screens, open store, browser, video player and share targets
 * through Intents, convert dp to pixels, and build a custom two-button dialog. Several launchers
 * wrap startActivity in a try block and drop the exception, so the caller gets no signal when
 * nothing opened. shareVideo lets exceptions through, and rateApp guards only its first attempt.
 * The file-based helpers turn paths into content URIs through FileProvider before handing them to
 * other apps. showDialog dismisses itself and then reports the pressed button to a DialogListener.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.R;
import geeks.appz.spleeter.billing.BillingActivity;
import geeks.appz.spleeter.login.LoginActivity;
import geeks.appz.spleeter.split.SplitActivity;

import java.io.File;

public final class AppNavigator {

    /**
     * Scales by densityDpi/160 and truncates toward zero: at 420 dpi, 10 dp gives 2.625 × 10 =
     * 26.25, returned as 26.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.densityDpi / 160f * dp);
    }

    public static void openBilling(Context context) {
        // Any failure to start the screen is caught and discarded, the same as in openLogin,
        // openMainWithUri and openSplit.
        try {
            Intent intent = new Intent(context, BillingActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void openLogin(Context context) {
        try {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void openMainWithUri(Context context, Uri audioUri) {
        try {
            Intent intent = new Intent(context, MainActivity2.class);
            // A null URI leaves the extra out, so the receiving screen must cope with its absence;
            // here the URI travels as a String.
            if (audioUri != null) {
                intent.putExtra(context.getString(R.string.shared_audio_uri), audioUri.toString());
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void rateApp(BaseAppCompatActivity activity) {
        if (activity == null)
            return;

        // The store link is tried first. If starting it throws, the web link is used instead, and
        // that second start has no catch of its own.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.query_my_app_in_play_store))));
        } catch (Exception e) {
            // Means no Google Play or can't start Google Play
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.query_my_app_in_web))));
        }
    }

    public static void openSplit(Activity activity, Uri audioUri, boolean fromOtherApp) {
        try {
            Intent intent = new Intent(activity, SplitActivity.class);
            // Here the Uri itself is put as a Parcelable extra, unlike openMainWithUri which sends
            // a String, so readers must use the matching getter.
            intent.putExtra(activity.getString(R.string.audio_uri), audioUri);
            intent.putExtra(activity.getString(R.string.shared_from_other_app), fromOtherApp);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void playVideo(Context context, String videoThumb) {
        try {
            // The authority is built from the running package name and must match a FileProvider
            // declared for the app. getUriForFile throws IllegalArgumentException for a file
            // outside the provider's configured paths, and that ends in the toast below.
            String url = context.getPackageName() + ".provider";
            File resultFile = new File(videoThumb);
            Uri contentUri = FileProvider.getUriForFile(context, url, resultFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, "video/*");
            // Without this grant the receiving player could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "No application found to play the video. " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void openUrl(BaseAppCompatActivity activity, String fbUrl) {
        try {
            // Any failure, including no app able to handle the link, is ignored.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fbUrl));
            activity.startActivity(browserIntent);
        } catch (Exception e) {
        }
    }

    public static void shareVideo(Context context, String videoPath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        File file = new File(videoPath);
        // Unlike playVideo, the authority is a fixed string, so the two agree only when the
        // package name matches it; nothing in this method is caught.
        Uri videoUri = FileProvider.getUriForFile(context, "geeks.appz.spleeter.provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.download_app_from_play_store) + ": " + context.getString(R.string.app_url));
        context.startActivity(Intent.createChooser(shareIntent, "Share video"));
    }

    public static void showDialog(Context context, String title, String message, String yesTxt, String noTxt, boolean cancelable, int bgType, DialogListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // The dialog is created before its view exists, and the view is attached with setView just
        // before show. The click handlers capture this instance so they can dismiss it.
        AlertDialog alertDialog = dialogBuilder.create();

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.layout_dialog, null);
        AppCompatTextView tvTitle = dialogView.findViewById(R.id.title);
        tvTitle.setText(title);
        AppCompatTextView tvMessage = dialogView.findViewById(R.id.message);
        tvMessage.setText(message);
        AppCompatButton yes = dialogView.findViewById(R.id.yes);
        yes.setText(yesTxt);
        // A failed dismiss is ignored so the listener is still told; listener must be non-null
        // whenever a button can be pressed.
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (alertDialog != null) {
                    try {
                        alertDialog.dismiss();
                    } catch (Exception e) {
                    }

                    listener.onPositive();
                }
            }
        });

        AppCompatButton no = dialogView.findViewById(R.id.no);
        // A null label hides the second button with INVISIBLE, which keeps its space in the
        // layout, and leaves it without a click handler.
        if (noTxt != null) {
            no.setText(noTxt);
            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (alertDialog != null) {
                        try {
                            alertDialog.dismiss();
                        } catch (Exception e) {
                        }

                        listener.onNegative();
                    }
                }
            });
        } else
            no.setVisibility(View.INVISIBLE);

        // bgType 0 highlights yes, 1 highlights no, and 2 gives yes a green fill; any other value
        // keeps the layout's own backgrounds.
        if (bgType == 0) {
            yes.setBackgroundResource(R.drawable.rounded_purple_fill_purple_shiny);
            no.setBackgroundResource(R.drawable.rounded_gray_fill_gray);
        } else if (bgType == 1) {
            yes.setBackgroundResource(R.drawable.rounded_gray_fill_gray);
            no.setBackgroundResource(R.drawable.rounded_purple_fill_purple_shiny);
        } else if (bgType == 2) {
            yes.setBackgroundResource(R.drawable.rounded_green_fill_green_dark);
            no.setBackgroundResource(R.drawable.rounded_purple_fill_purple_shiny);
        }

        alertDialog.setView(dialogView);
        alertDialog.setCancelable(cancelable);
        // Errors from show, for example when the context's window is no longer valid, are
        // swallowed and the dialog simply does not appear.
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
    }
}
