/*
 * Stand-in for Google Sign-In (not served here): the account of stubs/google-account.json.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Holds only name, email, photo and ID token, filled by Gson.
 */
public class GoogleSignInAccount {

    private String name;
    private String email;
    private String photo;
    private String idToken;

    public String getDisplayName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photo == null ? null : Uri.parse(photo);
    }

    public String getIdToken() {
        return idToken;
    }

    public void clearIdToken() {
        idToken = null;
    }
}
