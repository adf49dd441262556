// Stand-in for Google sign-in's GoogleSignInAccount (play-services-auth, a sign-in service; not served).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
    public final String email;
    /** The ID token (the app reads it as field c). */
    public final String c;

    public GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.c = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the e-mail and ID token are parcelled; the library's account also carries the id,
        // names, photo and granted scopes.
        dest.writeString(email);
        dest.writeString(c);
    }

    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel in) {
            return new GoogleSignInAccount(in.readString(), in.readString());
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
