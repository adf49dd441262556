/*
 * Builds the AI art screen by inflating its layout, checking that five child views exist, and
 * wrapping the root, the animated add button and the list in a binding. The list is set up as a
 * two-column grid backed by an AIArtAdapter. A tap on the add button first asks for storage read
 * permission where the platform level needs it. It then starts an external-audio pick through a
 * chooser, falls back to a plain pick, and finally shows an explanatory dialog. Any picked result
 * goes to the hosting activity under MainActivity2.REQUEST_PICK_AUDIO, not to this fragment.
 */
package geeks.appz.spleeter.aiart;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import artlist.AIArtAdapter;
import artlist.AIArtViewModel;

import bindings.FragmentAiArtBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppNavigator;
import app.util.DialogListener;

import geeks.appz.spleeter.MainActivity2;
import geeks.appz.spleeter.R;

import tracking.AnalyticsTracker;

import helpers.ClickTracker;

public class AIArtFragment extends Fragment {

    /**
     * Set only after all five lookups succeed and cleared in onDestroyView, so it is non-null from
     * a successful onCreateView until the view is destroyed; the click listener reads it at tap
     * time.
     */
    public FragmentAiArtBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        AIArtViewModel viewModel = new ViewModelProvider(this).get(AIArtViewModel.class);


        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_ai_art, container, false);
        // every required child view is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.import_text;
        if (ClickTracker.findChildViewById(R.id.import_text, view) != null) {
            missingId = R.id.lottie_add;
            LottieAnimationView lottieAdd = (LottieAnimationView) ClickTracker.findChildViewById(R.id.lottie_add, view);
            if (lottieAdd != null) {
                missingId = R.id.recycler_view_ai_art;
                RecyclerView recyclerView = (RecyclerView) ClickTracker.findChildViewById(R.id.recycler_view_ai_art, view);
                if (recyclerView != null) {
                    missingId = R.id.text_view_ai_art_title;
                    if (ClickTracker.findChildViewById(R.id.text_view_ai_art_title, view) != null) {
                        missingId = R.id.text_view_auto_captions_explanation;
                        if (ClickTracker.findChildViewById(R.id.text_view_auto_captions_explanation, view) != null) {
                            // The cast requires the layout's root to be a ConstraintLayout, and
                            // this same object is returned as the fragment's view.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            binding = new FragmentAiArtBinding(layout, lottieAdd, recyclerView);


                            lottieAdd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClickTracker.debounce(500, v);
                                    // A null result means no runtime permission is needed (Android
                                    // 13 and up), so the picker starts straight away.
                                    String permission = getReadPermissions();
                                    if (permission != null) {
                                        if (ContextCompat.checkSelfPermission(binding.rootView.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                                        } else {
                                            // Returning here means this tap opens no picker; the
                                            // result for request code 4000 goes to the host
                                            // activity, and the user must tap again once access is
                                            // granted. The context is cast to Activity, so the
                                            // fragment must be hosted by one.
                                            ActivityCompat.requestPermissions((Activity) binding.rootView.getContext(), new String[]{permission}, 4000);
                                            return;
                                        }
                                    }
                                    Activity activity = (Activity) binding.rootView.getContext();
                                    try
                                    {
                                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                                        // When no app resolves the pick intent, this counts as a
                                        // failed launch, so the user gets the no-picker dialog.
                                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                            // Started from the activity, so the result with
                                            // request code REQUEST_PICK_AUDIO reaches the activity, not this
                                            // fragment.
                                            activity.startActivityForResult(Intent.createChooser(intent, "Select Audio"), MainActivity2.REQUEST_PICK_AUDIO);
                                        } else {
                                            throw new ActivityNotFoundException();
                                        }
                                    }
                                    catch(Exception e)
                                    {
                                        // Reached when the chooser launch throws or no app
                                        // resolves the pick; a second, unwrapped ACTION_PICK is
                                        // tried with the same request code.
                                        try
                                        {
                                            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), MainActivity2.REQUEST_PICK_AUDIO);
                                        }
                                        catch(Exception ex)
                                        {
                                            // The analytics event and the dialog each sit in their
                                            // own try block, so a failure to log still lets the
                                            // dialog show.
                                            try
                                            {
                                                Bundle bundle = new Bundle();
                                                FirebaseAnalytics.getInstance(activity).logEvent("aaaudselnotsup", bundle);
                                            }catch(Exception ee){
                                                ee.getMessage();
                                            }
                                            try {
                                                // The dialog uses the no-picker title, the
                                                // share-instead message and an okay label, with a
                                                // DialogListener that overrides nothing.
                                                AppNavigator.showDialog(activity, activity.getString(R.string.no_audio_picker_installed), activity.getString(R.string.instead_share_audio_to_app),
                                                        activity.getString(R.string.okay), null, true, 0, new DialogListener() {});
                                            }catch(Exception ee){
                                            }

                                        }

                                    }


                                }
                            });

                            binding.recyclerView.setHasFixedSize(false);
                            // Two columns, scrolling vertically, not reversed;
                            // setHasFixedSize(false) lets the list change size as its content
                            // changes.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
                            binding.recyclerView.setNestedScrollingEnabled(true);
                            binding.recyclerView.setAdapter(new AIArtAdapter(getContext()));

                            return layout;
                        }
                    }
                }
            }
        }
        // For example, if lottie_add is absent, missingId was set to R.id.lottie_add just before
        // its lookup, so the message names that resource and no binding is made.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onResume() {
        // The screen name is logged before super.onResume, so each return to the fragment is
        // counted as a view of "aiart".
        AnalyticsTracker.getInstance().logScreen("aiart");
        super.onResume();
    }


    /**
     * Returns READ_EXTERNAL_STORAGE below TIRAMISU (API 33) and null from it onward; the click
     * handler treats null as "no check needed".
     */
    private String getReadPermissions() {
        String permission = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = null;
        } else {
            permission = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself lives on, for example on the back stack.
        binding = null;
    }
}
