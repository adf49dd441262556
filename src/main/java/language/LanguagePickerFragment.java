/*
 * Shows a title-less dialog with a language list from LanguageAdapter that a search box filters;
 * tapping an item only records it, and the done button commits it. A commit writes the chosen code
 * under both USER_LOCALE_INIT and USER_LOCALE, opens the login screen or the main screen depending
 * on AppConfig.loginRequired, and finishes the host activity. The back key closes the dialog, and
 * if USER_LOCALE_INIT was never stored it also shows a toast and backs out of the host activity.
 * Context and listener come only from the two-argument constructor.
 */
package language;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.ClickTracker;

import config.AppConfig;

import geeks.appz.spleeter.R;
import geeks.appz.spleeter.splash.SplashActivity;

import app.util.AppNavigator;

import app.splash.LanguagePickerHost;

public class LanguagePickerFragment extends DialogFragment {

    /**
     * Set only by the two-argument constructor; when it is null, onCreateView installs the key
     * listener and then returns no view.
     */
    public Context context;
    /**
     * Becomes true on the first tap and is never reset, so done acts on whichever item was tapped
     * last.
     */
    public boolean hasSelection = false;
    public LocaleItem selectedItem;

    public interface Listener {
    }

    public Button doneButton;
    /**
     * Both the back handler and the done handler cast this to LanguagePickerHost and read its
     * activity field, so any other Listener type throws ClassCastException.
     */
    public Listener listener = null;
    public RecyclerView recyclerView = null;
    public LanguageAdapter adapter = null;

    /**
     * The framework requires a public no-argument constructor; an instance built this way keeps
     * context and listener null, so onCreateView returns null.
     */
    public LanguagePickerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_picker, container);

        Dialog dialog = getDialog();

        // Returning true consumes the back key, so the dialog's default cancel does not also run;
        // other keys return false and keep their default handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();

                Listener listener = LanguagePickerFragment.this.listener;
                if (listener != null) {
                    SplashActivity activity = ((LanguagePickerHost) listener).activity;

                    String locale = null;
                    // A failed read leaves locale null, which is handled the same as no saved
                    // language.
                    try {
                        locale = PreferenceManager.getDefaultSharedPreferences(activity)
                                .getString("USER_LOCALE_INIT", null);
                    } catch (Exception ex) {
                    }

                    // No language has been chosen yet, so leave the splash screen
                    if (locale == null) {
                        Toast.makeText(activity, R.string.no_language_clicked, Toast.LENGTH_SHORT).show();
                        activity.onBackPressed();
                    }
                }

                return true;
            }
            return false;
        });

        Context context = this.context;
        if (context == null)
            return null;

        // Touches outside the dialog do not close it, so only back or done can dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        ItemListener itemListener = new ItemListener() {

            @Override
            public void onItemClicked(View view, LocaleItem item) {
                // A tap only records the item; nothing is saved until done is pressed.
                hasSelection = true;
                selectedItem = item;
            }
        };
        adapter = new LanguageAdapter(context, itemListener);

        recyclerView = view.findViewById(R.id.recycler_view_language_picker);
        recyclerView.setHasFixedSize(false);

        // A single column makes the grid behave as a vertical list.
        int columns = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));
        recyclerView.setAdapter(adapter);

        SearchView searchView = view.findViewById(R.id.search);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Filters the language list by the query text.

            @Override
            public boolean onQueryTextChange(String text) {
                LanguageAdapter adapter = LanguagePickerFragment.this.adapter;
                if (adapter != null) {
                    // The adapter's Filter publishes its results asynchronously; returning true
                    // marks the query change as handled.
                    adapter.getFilter().filter(text);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView run its default submit behavior; no extra
                // filtering happens on submit.
                return false;
            }

        });

        doneButton = view.findViewById(R.id.done);
        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.debounce(2000, view);

                if (hasSelection) {
                    LocaleItem item = selectedItem;

                    dismiss();

                    // If the adapter or the listener is null, nothing is saved, even though the
                    // dialog has already been dismissed.
                    if (adapter != null) {
                        final Listener listener = LanguagePickerFragment.this.listener;
                        if (listener != null) {
                            Activity activity = ((LanguagePickerHost) listener).activity;

                            String locale = item.code;
                            try {
                                // commit writes synchronously, so the value is stored before the
                                // next screen starts; a failure is swallowed, and the second write
                                // still runs.
                                PreferenceManager.getDefaultSharedPreferences(activity)
                                        .edit()
                                        .putString("USER_LOCALE_INIT", locale)
                                        .commit();
                            } catch (Exception ex) {
                            }

                            // USER_LOCALE receives the same code, while USER_LOCALE_INIT is the
                            // key the back handler checks to tell whether a choice was ever
                            // committed.
                            try {
                                PreferenceManager.getDefaultSharedPreferences(activity)
                                        .edit()
                                        .putString("USER_LOCALE", locale)
                                        .commit();
                            } catch (Exception ex) {
                            }

                            if (AppConfig.loginRequired)
                                AppNavigator.openLogin(activity);
                            else
                                AppNavigator.openMainWithUri(activity, null);
                            // The host activity finishes after starting the next screen, so back
                            // does not return to it.
                            activity.finish();
                        }
                    }
                } else {
                    // With no tap recorded, done only shows a toast and leaves the dialog open.
                    Toast.makeText(LanguagePickerFragment.this.context, R.string.no_language_clicked, Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the title-less style to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.NoActionBarWhitePopup);
    }

    /**
     * Stores the splash activity as context and the host as listener; both handlers later cast the
     * listener back to LanguagePickerHost.
     */
    public LanguagePickerFragment(SplashActivity context, LanguagePickerHost listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

}
