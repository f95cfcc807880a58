/*
 * Stand-in for Google Sign-In (not served here): only an ID token request changes the result.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Keeps only the ID token client id; requestEmail does nothing here, unlike the real builder.
 */
public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    private final String idTokenClientId;

    private GoogleSignInOptions(String idTokenClientId) {
        this.idTokenClientId = idTokenClientId;
    }

    public String getIdTokenClientId() {
        return idTokenClientId;
    }

    public static class Builder {

        private String idTokenClientId;

        public Builder(GoogleSignInOptions options) {
            idTokenClientId = options.idTokenClientId;
        }

        public Builder requestIdToken(String clientId) {
            idTokenClientId = clientId;
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId);
        }
    }
}
