/*
 * Signs the user in with a Google account through Firebase Authentication and then loads that
 * user's record. onCreate builds Google sign-in options with a server client ID and wires the
 * Google button to launch the sign-in intent under request code 1000. If Firebase already has a
 * current user, onCreate goes straight to fetchUserData. onActivityResult turns the returned
 * intent into a task and exchanges the account's ID token for a Firebase credential; on success it
 * calls fetchUserData, which attaches a LoginCallback to the users/<uid> document. setLoading and
 * showLoginResult drive the spinner and the result toast through these steps.
 */
package geeks.appz.spleeter.login;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;

import geeks.appz.spleeter.BaseAppCompatActivity;
import geeks.appz.spleeter.R;

import app.callbacks.LoginCallback;

import config.AppConfig;

import database.FirestoreDocumentRef;
import database.FirestoreProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import auth.UserDataCallback;

import signinintent.SignInIntents;

import com.google.android.gms.common.logging.Logger;

public class LoginActivity extends BaseAppCompatActivity
{

    /**
     * The clickable row that starts Google sign-in; its click listener is set in onCreate.
     */
    public LinearLayoutCompat googleButton;
    /**
     * Loading indicator: hidden at start, shown while sign-in or the existing-session lookup runs,
     * and hidden again when sign-in fails or a Firebase sign-in completes.
     */
    public LottieAnimationView spinner;

    /**
     * Assigned in onCreate. The current-user check there and the credential sign-in in
     * onActivityResult both go through this instance.
     */
    public FirebaseAuth auth;

    @Override
    public final void onCreate(
            Bundle savedInstanceState
    )
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        try
        {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("activity_login_open", bundle);
        } catch (Exception ignored) { }

        googleButton = findViewById(R.id.layout_google);

        spinner = findViewById(R.id.lottieSpinner);
        // Starts hidden; the button's click handler and the existing-session branch below make it
        // visible.
        spinner.setVisibility(View.INVISIBLE);

        // Build the sign-in options from the defaults, requesting an ID token for the server client
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.t;
        new HashSet<>();
        new HashMap<>();
        // checkNotNull throws if the default options are missing, before any of their fields are
        // read.
        Preconditions.checkNotNull(defaultOptions);
        // new HashSet copies the default scopes, so adding and removing entries below leaves the
        // defaults unchanged.
        HashSet scopes = new HashSet<>(defaultOptions.b);
        boolean defaultFlag = defaultOptions.e;
        boolean defaultSecondFlag = defaultOptions.n;
        Account account = defaultOptions.c;
        String defaultText = defaultOptions.p;
        HashMap optionMap = GoogleSignInOptions.Y(defaultOptions.q);
        String defaultExtraText = defaultOptions.r;
        // Throws if the server client ID literal is empty; the same literal is passed to the
        // constructor below.
        Preconditions.checkNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        String existingServerClientId = defaultOptions.o;
        // If the defaults already carry a server client ID, it must equal this one or
        // checkArgument throws IllegalArgumentException with the message shown; a null ID in the
        // defaults passes.
        Preconditions.checkArgument(existingServerClientId == null
                        || existingServerClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                "two different server client ids provided");
        // Adds scope u, removes w when x is also present, and then adds v when there is no account
        // or the set is non-empty.
        scopes.add(GoogleSignInOptions.u);
        if (scopes.contains(GoogleSignInOptions.x))
        {
            Scope excludedScope = GoogleSignInOptions.w;
            if (scopes.contains(excludedScope))
            {
                scopes.remove(excludedScope);
            }
        }
        if (account == null || !scopes.isEmpty())
        {
            scopes.add(GoogleSignInOptions.v);
        }
        // Rebuilds the options from the adjusted scope list and the server client ID, carrying
        // over the account, flags, text fields and option map read from the defaults.
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                defaultFlag, defaultSecondFlag,
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", defaultText, optionMap, defaultExtraText);

        // signInClient must be set before any click, because the listener reads the client's
        // context, mode and options.
        signInClient = new GoogleSignInClient(this, gso);

        googleButton.setOnClickListener(view -> {
            Context applicationContext = signInClient.getApplicationContext();
            int signInMode = signInClient.getSignInMode();
            // The client's sign-in mode selects the intent. Mode 3 (index 2) gives the fallback
            // intent with the APPAUTH_SIGN_IN action, mode 4 (index 3) gives the plain sign-in
            // intent, and any other non-zero mode gives the intent with the NO_IMPL action. For
            // example, mode 1 gives index 0, which falls into the NO_IMPL branch.
            int modeIndex = signInMode - 1;
            if (signInMode == 0)
            {
                // Mode 0 is not mapped: throw null raises a NullPointerException from the click
                // handler.
                throw null;
            }
            Intent signInIntent;
            if (modeIndex != 2)
            {
                if (modeIndex != 3)
                {
                    GoogleSignInOptions apiOptions = signInClient.getApiOptions();
                    Object[] logArgs = new Object[0];
                    SignInIntents.logger.d("getNoImplementationSignInIntent()", logArgs);
                    signInIntent = SignInIntents.createSignInIntent(applicationContext, apiOptions);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                }
                else
                {
                    signInIntent = SignInIntents.createSignInIntent(applicationContext, signInClient.getApiOptions());
                }
            }
            else
            {
                GoogleSignInOptions apiOptions = signInClient.getApiOptions();
                Object[] logArgs = new Object[0];
                SignInIntents.logger.d("getFallbackSignInIntent()", logArgs);
                signInIntent = SignInIntents.createSignInIntent(applicationContext, apiOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            // onActivityResult picks out this result by request code 1000; the spinner appears
            // once the intent has been launched.
            startActivityForResult(signInIntent, 1000);
            spinner.setVisibility(View.VISIBLE);
        });

        auth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser =
                auth.getCurrentUser();

        // An existing Firebase session skips the button entirely: user data is fetched at once
        // with the Google login type, and the spinner is shown.
        if (firebaseUser != null)
        {
            String firebaseUserId =
                    firebaseUser.getUid();
            // A missing email becomes null instead of failing, and it is passed on to
            // fetchUserData as null.
            String firebaseUserEmail =
                    firebaseUser.getEmail() != null ? firebaseUser.getEmail().toString() : null;

            fetchUserData(AppConfig.LOGIN_TYPE_GOOGLE, firebaseUserId, firebaseUserEmail);
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Google sign-in client built in onCreate from the adjusted options and read by the button's
     * click listener.
     */
    public GoogleSignInClient signInClient;

    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    )
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1000, the one the Google button uses, is handled; other results go
        // only to the superclass.
        if (requestCode == 1000)
        {
            Logger logger = SignInIntents.logger;
            GoogleSignInResult signInResult;
            // No result data means failure with RESULT_INTERNAL_ERROR. Without an account, the status
            // extra is used, with RESULT_INTERNAL_ERROR as the fallback. With an account, the result
            // always gets RESULT_SUCCESS and any status extra is ignored.
            if (data == null)
            {
                signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
            }
            else
            {
                Status intentStatus = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount intentAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (intentAccount == null)
                {
                    signInResult = new GoogleSignInResult(null, intentStatus == null ? Status.RESULT_INTERNAL_ERROR : intentStatus);
                }
                else
                {
                    signInResult = new GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS);
                }
            }

            // The result becomes a Task so the rest of the flow branches on task success. A
            // success status with an account gives a completed task; anything else gives a failed
            // task whose exception AppConfig.exceptionFromStatus builds from the status.
            Status resultStatus = signInResult.status;
            GoogleSignInAccount resultAccount;
            Task<GoogleSignInAccount> task;
            if (resultStatus.isSuccess() && (resultAccount = signInResult.account) != null)
            {
                task = Tasks.forResult(resultAccount);
            }
            else
            {
                task = Tasks.forException(AppConfig.exceptionFromStatus(resultStatus));
            }

            // A failed task hides the spinner and shows the failure toast.
            if (!task.isSuccessful())
            {
                setLoading(this, false);
                showLoginResult(this, false);
            }
            else
            {
                try
                {
                    // getResult(ApiException.class) would rethrow a stored ApiException; since the
                    // task already passed isSuccessful, the account is returned here.
                    GoogleSignInAccount account =
                            task.getResult(ApiException.class);
                    if (account != null)
                    {
                        // The Firebase credential is built from the Google account's ID token,
                        // with null as the second argument.
                        GoogleAuthCredential credential =
                                new GoogleAuthCredential(account.getIdToken(),
                                                         null
                                );

                        OnCompleteListener<AuthResult> onCompleteListener =
                                task1 -> {
                                    // On success the spinner is hidden and a toast shown before
                                    // user data loads. On failure the spinner is hidden and the failure toast shown.
                                    if (task1.isSuccessful())
                                    {
                                        spinner.setVisibility(View.INVISIBLE);
                                        showLoginResult(LoginActivity.this, true);

                                        String firebaseUserEmail;
                                        try
                                        {
                                            // Any exception while reading the email, such as a
                                            // null user or a null email, leaves it null so the
                                            // lookup still runs.
                                            firebaseUserEmail = task1.getResult()
                                                    .getUser().getEmail().toString();
                                        } catch (Exception e)
                                        {
                                            firebaseUserEmail = null;
                                        }

                                        // The uid is read from the signed-in user's userInfo and
                                        // keys the document that fetchUserData listens on.
                                        String firebaseUserId =
                                                task1.getResult().getUser().userInfo.uid;
                                        fetchUserData(AppConfig.LOGIN_TYPE_GOOGLE, firebaseUserId, firebaseUserEmail);
                                    }
                                    else
                                    {
                                        setLoading(LoginActivity.this, false);
                                        showLoginResult(LoginActivity.this, false);
                                    }
                                };

                        // Passing this activity ties the listener to the activity's lifecycle, so
                        // it is removed when the activity stops.
                        auth.signInWithCredential(credential)
                                .addOnCompleteListener(this, onCompleteListener);
                    }
                } catch (ApiException e)
                {
                    // An ApiException is only printed; the spinner and the screen are left as they
                    // were, and no toast is shown.
                    e.getMessage();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Attaches a LoginCallback to the users/<uid> document, passing the document reference, a
     * UserDataCallback bound to this activity and email, the uid and the login type. What happens
     * with the loaded data is left to those callbacks. This runs both for an existing session from
     * onCreate and after a new Firebase sign-in.
     */
    public final void fetchUserData(
            int loginType,
            String uid,
            String email
    )
    {
        // User has already signed in
        UserDataCallback callback = new UserDataCallback(LoginActivity.this, email);

        final FirestoreDocumentRef userDocRef =
                FirestoreProvider.getInstance()
                        .getReference()
                        .child("users")
                        .child(uid);

        userDocRef.addListener(new LoginCallback(userDocRef, callback, uid, loginType));
    }

    /**
     * Takes the activity explicitly so the result path and the completion listener can call it.
     * true shows the spinner; false hides it with INVISIBLE, which keeps its layout space.
     */
    public static void setLoading(final LoginActivity activity, final boolean loading)
    {
        activity.spinner.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows a short toast built from the login_succeeded or login_failed string, chosen by the
     * flag.
     */
    public static void showLoginResult(
            final LoginActivity activity,
            final boolean loginSucceeded
    )
    {
        String resultMessage =
                loginSucceeded ? activity.getString(R.string.login_succeeded) : activity.getString(R.string.login_failed);
        Toast.makeText(activity, resultMessage, Toast.LENGTH_SHORT).show();
    }
}
