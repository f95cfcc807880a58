/*
 * Completes sign-up for a Google user the backend does not yet know. It shows the name and photo
 * that the login screen stored in LOGIN_PREF and collects a Paytm number and a referral code.
 * Submit checks the network, validates both fields, and shows a popup with the Paytm number to
 * confirm. OK sends the stored Google token and the encrypted user fields to the register
 * endpoint. On success the decrypted fields from the reply are saved and control passes to
 * da_ily_Function.mu_tual_AdsP. On failure the server message is shown and the form stays open for
 * another try.
 */
package com.jaltavo.english.dailyconversation;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_FontClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Function;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Loading;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Network;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Decrypt;
import com.jaltavo.english.dailyconversation.en_glish_Lists.ApiCall;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Register;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class en_glish_RegisterAct extends AppCompatActivity {

    private CircleImageView profileI;
    private TextView userNameT;
    private AppCompatEditText referralE,paytmE;
    private AppCompatButton submitB;

    /**
     * Shown when a register request starts and hidden on failure. On success it stays up while
     * mu_tual_AdsP takes over.
     */
    private Dialog loadingD=null;

    /**
     * The Google token is read from LOGIN_PREF, where the login screen saved it. Encrypt relies on
     * the keys the login screen loaded from Firebase, so this screen is only usable after that
     * screen has run.
     */
    private void mu_tual_RegisterProcess(final String userP, final String emailP, final String referralP, final String paytmP){

        loadingD = da_ily_Loading.Show(this);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://backend.example/dailyenglishconversation/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiCall request = retrofit.create(ApiCall.class);
        // The argument order must match ApiCall.postRegister: token, name, referral, email, device
        // id, Build.ID, Paytm number, then app name and package, the last two unencrypted.
        Call<en_glish_list_Register> call = request.postRegister(da_ily_local_data.getString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_GOOGLE_TOKEN),da_ily_Encrypt_Decrypt.Encrypt(userP), da_ily_Encrypt_Decrypt.Encrypt(referralP), da_ily_Encrypt_Decrypt.Encrypt(emailP), da_ily_Encrypt_Decrypt.Encrypt(da_ily_Encrypt_Decrypt.GetIMEINumber(this)), da_ily_Encrypt_Decrypt.Encrypt(Build.ID), da_ily_Encrypt_Decrypt.Encrypt(paytmP), getString(R.string.app_name), getPackageName());
        call.enqueue(new Callback<en_glish_list_Register>() {

            @Override
            public void onResponse(Call<en_glish_list_Register> call, Response<en_glish_list_Register> response) {
                Log.w("Register", String.valueOf(response.body()));
                // A null body, from a non-2xx reply or a conversion failure, hides loading
                // silently, and the user can submit again.
                if (response.body() == null) {
                    da_ily_Loading.Hide(loadingD);
                    return;
                }

                boolean Status = response.body().isSuccess();
                String Message = response.body().getMessage();

                // On success the decrypted token, name, referral, email and Paytm values replace
                // those in LOGIN_PREF, just as the login screen does for status 101.
                if(Status){

                    Toast.makeText(en_glish_RegisterAct.this, Message, Toast.LENGTH_SHORT).show();

                    da_ily_local_data.setString(en_glish_RegisterAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_TOKEN,da_ily_Encrypt_Decrypt.Decrypt(response.body().getTkn()));
                    da_ily_local_data.setString(en_glish_RegisterAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_NAME,da_ily_Encrypt_Decrypt.Decrypt(response.body().getNme()));
                    da_ily_local_data.setString(en_glish_RegisterAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_REFERRAL,da_ily_Encrypt_Decrypt.Decrypt(response.body().getRfl()));
                    da_ily_local_data.setString(en_glish_RegisterAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_EMAIL,da_ily_Encrypt_Decrypt.Decrypt(response.body().getMal()));
                    da_ily_local_data.setString(en_glish_RegisterAct.this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_PAYTM,da_ily_Encrypt_Decrypt.Decrypt(response.body().getPay()));

                    da_ily_Function.mu_tual_AdsP(en_glish_RegisterAct.this);

                } else {
                    da_ily_Loading.Hide(loadingD);

                    Toast.makeText(en_glish_RegisterAct.this, Message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<en_glish_list_Register> call, Throwable t) {
                Log.w("Register", String.valueOf(t.getMessage()));
                da_ily_Loading.Hide(loadingD);
            }
        });
    }

    /**
     * Only one field is flagged at a time. For example, Paytm "98765" has length 5, so Paytm gets
     * the error, the referral error is cleared and focus moves to Paytm. With a 10-character Paytm
     * number, the referral code must be exactly 6 characters.
     */
    public boolean mu_tual_Validation() {
        boolean valid = true;
        View focusView = null;

        String referralS = referralE.getText().toString();
        String paytmS = paytmE.getText().toString();

        if (paytmS.isEmpty() || paytmS.length() != 10) {
            paytmE.setError("Check Paytm No");
            focusView = paytmE;
            valid = false;
        } else {
            paytmE.setError(null);
        }

        // The referral code is only checked once the Paytm number is valid
        if (valid && (referralS.isEmpty() || referralS.length() != 6)) {
            referralE.setError("Check Referral Code");
            focusView = referralE;
            valid = false;
        } else {
            referralE.setError(null);
        }

        // focusView is always set whenever valid is false, because each branch that clears valid
        // also assigns it.
        if (!valid) {
            focusView.requestFocus();
        }
        return valid;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        da_ily_FontClass.getFont.allowView(this,findViewById(android.R.id.content));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        profileI = findViewById(R.id.profileI);
        userNameT = findViewById(R.id.userNameT);
        referralE = findViewById(R.id.referralE);
        paytmE = findViewById(R.id.paytmE);
        submitB = findViewById(R.id.submitB);

        // The name is the one saved by handleSignInResult on the login screen, taken from the
        // Google account.
        String userName = da_ily_local_data.getString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_NAME);
        String profileUrl = da_ily_local_data.getString(this,da_ily_local_data.LOGIN_PREF,da_ily_local_data.ENG_USER_PROFILE);

        userNameT.setText("Welcome \n" + userName);

        // The login screen stores the text "null" when Google gives no photo, so that text selects
        // the bundled blank icon.
        if (profileUrl.equalsIgnoreCase("null")){
            Glide.with(this).load(R.drawable.image__profile_icon_blank_sm).into(profileI);
        } else {
            Glide.with(this).load(Uri.parse(profileUrl)).into(profileI);
        }

        submitB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network is checked before validation, so offline users see the error dialog
                // and no field errors.
                if (da_ily_Network.networkCheck(en_glish_RegisterAct.this)) {

                    if (mu_tual_Validation()){

                        final String namefinal = da_ily_local_data.getString(en_glish_RegisterAct.this, da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_NAME);
                        final String emailfinal = da_ily_local_data.getString(en_glish_RegisterAct.this, da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_EMAIL);
                        final String referralS = referralE.getText().toString();
                        final String paytmS = paytmE.getText().toString();

                        // The popup lets the user confirm the Paytm number before anything is
                        // sent. Decline only closes it.
                        final Dialog dialog = new Dialog(en_glish_RegisterAct.this);
                        dialog.setContentView(R.layout.ca_rd_popup);
                        dialog.setTitle("Custom Dialog");

                        final TextView textDialog = dialog.findViewById(R.id.textDialog);
                        textDialog.setText(paytmS);

                        dialog.show();

                        Button declineButton = dialog.findViewById(R.id.declineButton);
                        Button okbtn = dialog.findViewById(R.id.okbtn);

                        declineButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        okbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                // The name, email, referral and Paytm values were read before the
                                // popup opened, so edits made while it is open are not sent.
                                mu_tual_RegisterProcess(namefinal, emailfinal, referralS, paytmS);

                            }
                        });

                    }

                } else {
                    // Offline, nothing is validated or sent. Only the shared network error dialog
                    // appears.
                    da_ily_Network.errorDialog(en_glish_RegisterAct.this);
                }

            }
        });

    }

}
