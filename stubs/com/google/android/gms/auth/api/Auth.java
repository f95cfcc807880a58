/*
 * Stand-in for Google Sign-In (play-services-auth is not served here), a sign-in service. The
 * device's Google account is read from stubs/google-account.json, or the file named by
 * -Dstubs.google.account; the account picker is not shown: the sign-in intent carries the account.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Auth {

    public static final String GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static final class SignInApi {

        private static final String ACCOUNT = "account";
        private GoogleApiClient lastClient;

        public Intent getSignInIntent(GoogleApiClient client) {
            lastClient = client;
            Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
            try {
                String file = System.getProperty("stubs.google.account", "stubs/google-account.json");
                GoogleSignInAccount account = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), GoogleSignInAccount.class);
                if (client.getOptions().getIdTokenClientId() == null) {
                    account.clearIdToken();
                }
                intent.putExtra(ACCOUNT, new Gson().toJson(account));
            } catch (IOException e) {
                // No account on this device: the result holds none and sign-in fails.
            }
            return intent;
        }

        /** Success when the result holds an account, which is then remembered for silentSignIn. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String account = data == null ? null : data.getStringExtra(ACCOUNT);
            if (account != null && lastClient != null) {
                remembered(lastClient).edit().putString(ACCOUNT, account).commit();
            }
            return result(account);
        }

        public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
            return new OptionalPendingResult<>(result(remembered(client).getString(ACCOUNT, null)));
        }

        private static SharedPreferences remembered(GoogleApiClient client) {
            return client.getContext().getSharedPreferences("stubs.google.signin", 0);
        }

        private static GoogleSignInResult result(String account) {
            return new GoogleSignInResult(account == null ? null : new Gson().fromJson(account, GoogleSignInAccount.class));
        }
    }
}
