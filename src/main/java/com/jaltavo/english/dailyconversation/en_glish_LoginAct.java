/*
 * Signs the user in with Google and then logs them in to the app's backend. onCreate shows a
 * loading dialog and reads the Firebase "Preferences" node once to set the encryption and
 * decryption keys. Only after that does it call NetworkCheck, which requires READ_PHONE_STATE
 * before it tries a silent Google sign-in. A successful Google result, whether silent or from the
 * button's sign-in activity, is saved to LOGIN_PREF, and its email and ID token are posted to the
 * backend. The status in the reply picks the next step: 101 stores the decrypted profile and hands
 * off to da_ily_Function.mu_tual_AdsP, 201 shows the server message, and any other status opens
 * the registration screen.
 */
package com.jaltavo.english.dailyconversation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_FontClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Function;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Loading;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_LogClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Network;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Decrypt_Script;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Decrypt;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Script;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Firebase_Key;
import com.jaltavo.english.dailyconversation.en_glish_Lists.ApiCall;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Login;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class en_glish_LoginAct extends AppCompatActivity {

    /**
     * Request code for the Google sign-in activity. onActivityResult matches it to send the result
     * to handleSignInResult.
     */
    private static final int loginRC = 1;
    /**
     * Request code for the READ_PHONE_STATE request, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 200;

    /**
     * Built in onCreate. Silent sign-in and the button both use it.
     */
    public GoogleApiClient googleApiClient;
    private ImageView LoginBtnI;
    /**
     * The loading dialog that is currently shown. onCreate sets it, a button click replaces it,
     * and the network, sign-in and backend failure paths hide whichever one is stored here.
     */
    private Dialog loadingD = null;

    private String TAG = "mu_tual_LoginActivity";

    /**
     * Called only once the Firebase keys are set. With a connection and the permission granted, it
     * goes straight to silent sign-in. Without the permission, it requests it and
     * onRequestPermissionsResult continues. Without a connection, it shows the error dialog and
     * hides the loading dialog.
     */
    private void NetworkCheck(){

        if (da_ily_Network.networkCheck(this)) {
            if (permissionCheck()){
                mu_tual_Login();
            }else {
                permissionRequest();
            }
        } else {
            da_ily_Network.errorDialog(this);
            da_ily_Loading.Hide(loadingD);
        }
    }

    /**
     * Both silent sign-in and the button's activity result end here, so a change here affects both
     * paths. On failure it only hides the loading dialog, leaving the button for a retry.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        da_ily_LogClass.w(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {

            GoogleSignInAccount account = result.getSignInAccount();
            da_ily_LogClass.w(TAG, "display name: " + account.getDisplayName());

            String personName = account.getDisplayName();
            Uri personPhoto = account.getPhotoUrl();
            String personMail = account.getEmail();
            String googleToken = account.getIdToken();

            // String.valueOf turns a null name or photo into the text "null". en_glish_RegisterAct
            // checks for that text to fall back to a blank profile image.
            da_ily_local_data.setString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_NAME,String.valueOf(personName));
            da_ily_local_data.setString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_EMAIL,personMail);
            da_ily_local_data.setString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_PROFILE,String.valueOf(personPhoto));
            da_ily_local_data.setString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_GOOGLE_TOKEN,googleToken);
            // The loading dialog stays up. The backend callback in mu_tual_LoginProcess decides
            // when to hide it.
            mu_tual_LoginProcess(personMail,googleToken);

            da_ily_LogClass.w(TAG, "Name: " + personName + ", email: " + personMail + ", Image: " + personPhoto);

        }else{
            da_ily_Loading.Hide(loadingD);
        }
    }

    /**
     * Checks the network again because it is also reached from the permission callback, not just
     * from NetworkCheck.
     */
    private void mu_tual_Login(){

        if (da_ily_Network.networkCheck(this)) {

            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleApiClient);

            // silentSignIn returns an already finished result when a cached sign-in exists.
            // Otherwise the callback delivers it later. Both cases reach handleSignInResult.
            if (opr.isDone()) {
                Log.d(TAG, "Got cached sign-in");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(@NonNull GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }

        } else {
            da_ily_Network.errorDialog(this);
            da_ily_Loading.Hide(loadingD);
        }
    }

    /**
     * Email and device id pass through Encrypt, which depends on the IV and SK values set from
     * Firebase. App name and package are sent as they are.
     */
    private void mu_tual_LoginProcess(String email, String token){

        // A new Retrofit client with a Gson converter is built on each call. The Google ID token
        // goes as the first argument, unencrypted.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/dailyenglishconversation/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiCall request = retrofit.create(ApiCall.class);
        // The argument order (token, email, device id, app name, package) must match
        // ApiCall.postLogin's parameters. The permission check in NetworkCheck has already run
        // before this call is reached.
        Call<en_glish_list_Login> call = request.postLogin(token, da_ily_Encrypt_Decrypt.Encrypt(email),
                da_ily_Encrypt_Decrypt.Encrypt(da_ily_Encrypt_Decrypt.GetIMEINumber(this)),getString(R.string.app_name),getPackageName());
        call.enqueue(new Callback<en_glish_list_Login>() {

            @Override
            public void onResponse(Call<en_glish_list_Login> call, Response<en_glish_list_Login> response) {
                Log.w("Login", String.valueOf(response.body()));
                // Retrofit gives a null body for non-2xx replies or bodies it cannot convert. That
                // case only hides the loading dialog, with no message.
                if (response.body() == null) {
                    da_ily_Loading.Hide(loadingD);
                    return;
                }

                int Status = response.body().getSuccess();
                String Message = response.body().getMessage();

                // On status 101 the loading dialog is not hidden here. The next step is left to
                // da_ily_Function.mu_tual_AdsP.
                if(Status == 101){
                    Toast.makeText(en_glish_LoginAct.this, Message, Toast.LENGTH_SHORT).show();

                    // Values are passed through Decrypt, and they replace the name and email
                    // stored from Google.
                    da_ily_local_data.setString(en_glish_LoginAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_TOKEN,da_ily_Encrypt_Decrypt.Decrypt(response.body().getTkn()));
                    da_ily_local_data.setString(en_glish_LoginAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_NAME,da_ily_Encrypt_Decrypt.Decrypt(response.body().getNme()));
                    da_ily_local_data.setString(en_glish_LoginAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_REFERRAL,da_ily_Encrypt_Decrypt.Decrypt(response.body().getRfl()));
                    da_ily_local_data.setString(en_glish_LoginAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_EMAIL,da_ily_Encrypt_Decrypt.Decrypt(response.body().getMal()));
                    da_ily_local_data.setString(en_glish_LoginAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_PAYTM,da_ily_Encrypt_Decrypt.Decrypt(response.body().getPay()));

                    da_ily_Function.mu_tual_AdsP(en_glish_LoginAct.this);

                } else if(Status == 201){
                    da_ily_Loading.Hide(loadingD);
                    Toast.makeText(en_glish_LoginAct.this, Message, Toast.LENGTH_SHORT).show();

                } else {
                    da_ily_Loading.Hide(loadingD);

                    Intent signinIntent = new Intent(en_glish_LoginAct.this, en_glish_RegisterAct.class);
                    startActivity(signinIntent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<en_glish_list_Login> call, Throwable t) {
                Log.w("Login", String.valueOf(t.getMessage()));
                da_ily_Loading.Hide(loadingD);
            }
        });
    }

    /**
     * Asks only about READ_PHONE_STATE, the one permission this screen requests.
     */
    private boolean permissionCheck() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * setCancelable(false) means only the two buttons close the dialog. Cancel has no listener, so
     * it just closes it without asking again.
     */
    private void permissionDialog(String message, DialogInterface.OnClickListener clickListener){
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", clickListener)
                .setNegativeButton("Cancel", null)
                .setCancelable(false)
                .create()
                .show();
    }

    private void permissionRequest() {
        ActivityCompat.requestPermissions(this, new String[] {"android.permission.READ_PHONE_STATE"}, REQUEST_CODE);
    }

    /**
     * Only results carrying loginRC are handled. Any other request code is passed to super and
     * nothing more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == loginRC) {

            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        da_ily_FontClass.getFont.allowView(this,findViewById(android.R.id.content));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LoginBtnI = findViewById(R.id.LoginBtnI);

        // This dialog stays up through the Firebase read and the sign-in. Only the failure
        // branches and other activities take it down.
        loadingD = da_ily_Loading.Show(this);
        
        // Firebase is initialised before getInstance so the database call has an app to attach to.
        FirebaseApp.initializeApp(this);
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference();
        DatabaseReference root = databaseReference.child("Preferences");
        // Read once, so the listener does not outlive this screen or rerun the login on a change.
        root.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The snapshot of "Preferences" is mapped onto da_ily_Firebase_Key fields key1 to
                // key4 by name.
                da_ily_Firebase_Key keys = dataSnapshot.getValue(da_ily_Firebase_Key.class);
                // key1 and key2 feed encryption, and key3 and key4 feed decryption. All four must
                // be set before any Encrypt or Decrypt call.
                da_ily_Encrypt_Script.IV = keys.key1;
                da_ily_Encrypt_Script.SK = keys.key2;
                da_ily_Decrypt_Script.IV = keys.key3;
                da_ily_Decrypt_Script.SK = keys.key4;
                // NetworkCheck starts only here, after the keys are set, so mu_tual_LoginProcess
                // can encrypt the email and device id.
                NetworkCheck();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On this path no keys are set and no sign-in is started. Only a toast tells the
                // user.
                da_ily_LogClass.w("onCancelled", "loadPost:onCancelled" + databaseError.toException());
                Toast.makeText(en_glish_LoginAct.this, "Failed to get.",
                        Toast.LENGTH_SHORT).show();
            }
        });


        // requestIdToken with the resource's client id makes the result carry the ID token sent to
        // the backend. requestEmail makes the account's email available.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_token))
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle,
        // so the code never calls connect itself.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                            @Override
                            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                                da_ily_LogClass.w("mu_tual_Login", "onConnectionFailed:" + connectionResult);
                            }
                        }
                )
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        // Starts the interactive Google account chooser. Its result returns through
        // onActivityResult with loginRC.
        LoginBtnI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(signInIntent, loginRC);
                // The new loading dialog is stored in loadingD so the later failure paths hide
                // this one.
                loadingD = da_ily_Loading.Show(en_glish_LoginAct.this);

            }
        });
    }

    /**
     * A grant goes on to silent sign-in. A denial on Android M or newer may show an explanation
     * whose OK button asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE:
                // grantResults is empty when the request was interrupted. In that case nothing
                // happens.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        da_ily_LogClass.w("Permission", "Permission Applied");
                        mu_tual_Login();
                    } else {
                        da_ily_LogClass.w("Permission", "Permission Denied");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // This returns false after the user picks "don't ask again", so no
                            // dialog appears and sign-in does not continue.
                            if (shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                                permissionDialog("You need to allow access to the permissions", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, REQUEST_CODE);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

}
