/*
 * Handles a withdrawal request. On creation it shows a loading dialog, fills the mobile field from
 * login preferences, and calls mu_tual_walletP. That call fetches and decrypts the minimum amount
 * and available balance into fields and hides the dialog. The button handler checks the entered
 * amount against both fields and, if it passes, RequestProcess sends the encrypted amount and a
 * timestamp. On success the screen switches to the payment tab. Until the wallet response arrives,
 * both fields hold 0, so the checks compare against 0.
 */
package com.jaltavo.english.dailyconversation.en_glish_frg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaltavo.english.dailyconversation.R;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_FontClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Function;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Loading;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_LogClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Network;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Decrypt;
import com.jaltavo.english.dailyconversation.en_glish_Lists.ApiCall;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_IncomeArray;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Pocket;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class en_glish_Request_frg extends Fragment {

    private Button btn_Request;
    private EditText ed_Amount;
    private TextView ed_Mobile;
    /**
     * Set only by a successful wallet response; it stays 0 otherwise.
     */
    private double available_balance;
    private int min_Paytm_Amount;
    /**
     * Shared by both network calls; RequestProcess replaces it with a new dialog, so each hide
     * acts on the latest one.
     */
    private Dialog loadingD;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.en_glish_frg_request, container, false);
        da_ily_FontClass.getFont.allowView(getActivity(), view);
        // Shown here and hidden by every path of mu_tual_walletP, including the no-network branch.
        loadingD = da_ily_Loading.Show(getActivity());

        ed_Mobile = view.findViewById(R.id.ed_Mobile);
        ed_Amount = view.findViewById(R.id.ed_Amount);
        btn_Request = view.findViewById(R.id.btn_Request);


        // Pre-filled from the stored login value; the request itself does not send this field.
        String Mobile = da_ily_local_data.getString(getActivity(), da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_PAYTM);
        ed_Mobile.setText(Mobile);

        btn_Request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isValidation()){
                    da_ily_LogClass.e("Available_Balance : " , ""+available_balance);
                    // The int amount is widened to double for the comparison; for example, a
                    // balance of 50.0 and an entry of 30 pass, while 60 shows the
                    // not-enough-balance toast.
                    if(available_balance>=Integer.parseInt(ed_Amount.getText().toString().trim())){

                            // Only a request for exactly the minimum amount is accepted
                            if(Integer.parseInt(ed_Amount.getText().toString().trim())==min_Paytm_Amount) {
                                RequestProcess();
                            }else{
                                // With a minimum of 30, an entry of 40 fails here and the toast
                                // shows "30".
                                Toast.makeText(getActivity(), getString(R.string.required_balance,String.valueOf(min_Paytm_Amount)), Toast.LENGTH_SHORT).show();
                            }
                    }else{
                        Toast.makeText(getActivity(), R.string.enough_balance, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        mu_tual_walletP();


        RelativeLayout bannerLayout = view.findViewById(R.id.rv_banner);
        da_ily_Function.mu_tual_localBanner(getActivity(),bannerLayout);


        return view;
    }




    public void RequestProcess(){
            if (da_ily_Network.networkCheck(getActivity())) {
                // Shown only when the network check passes; the else branch opens an error dialog
                // without one.
                loadingD = da_ily_Loading.Show(getActivity());
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://app-server.example/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                ApiCall retrofitApi = retrofit.create(ApiCall.class);
                // The Google token is sent as stored, while the user token, amount and timestamp
                // are each passed through Encrypt first.
                Call<en_glish_list_Request> call = retrofitApi.postRequest(da_ily_local_data.getString(getActivity(), da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_GOOGLE_TOKEN),
                        da_ily_Encrypt_Decrypt.Encrypt(da_ily_local_data.getString(getActivity(), da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_TOKEN)),
                        da_ily_Encrypt_Decrypt.Encrypt(ed_Amount.getText().toString().trim()),
                        da_ily_Encrypt_Decrypt.Encrypt(getTodayDate()),
                        getActivity().getString(R.string.app_name),
                        getActivity().getPackageName());

                call.enqueue(new Callback<en_glish_list_Request>() {
                    @Override
                    public void onResponse(Call<en_glish_list_Request> call, Response<en_glish_list_Request> response) {

                        // A null body, such as a non-2xx reply, only hides the dialog, with no
                        // message to the user.
                        if (response.body() == null) {
                            da_ily_Loading.Hide(loadingD);
                            return;
                        }
                        Log.w("Pocket", String.valueOf(response.body().isSuccess()));
                        da_ily_Loading.Hide(loadingD);
                        boolean success = response.body().isSuccess();
                        String message = response.body().getMessage();

                        if (success) {
                            // Clears the field before the fragment is replaced, so the amount is
                            // not left behind.
                            ed_Amount.getText().clear();
                            // Swaps the main container to the tab screen, tagged with the payment
                            // title, and sets the activity title to match.
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new en_glish_Tab_frg(), getString(R.string.title_payment)).commit();
                            getActivity().setTitle(getString(R.string.title_payment));
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        } else {
                            // Hides the dialog again, since it was already hidden just before the
                            // success check.
                            da_ily_Loading.Hide(loadingD);
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<en_glish_list_Request> call, Throwable t) {
                        Log.w("Pocket", String.valueOf(t.getMessage()));
                        da_ily_Loading.Hide(loadingD);
                    }
                });
            } else
                da_ily_Network.errorDialog(getActivity());
    }


    public boolean isValidation() {
        boolean valid = true;
        View focusView = null;
        // Only emptiness is checked; the click handler then parses the trimmed text as an int.
        if (ed_Amount.getText().toString().isEmpty()) {
            ed_Amount.setError(getString(R.string.check_amount));
            focusView = ed_Amount;
            valid = false;
        } else {
            ed_Amount.setError(null);
        }
        // focusView is non-null whenever valid is false, because both are set in the same branch.
        if (!valid) {
            focusView.requestFocus();
        }
        return valid;
    }

    /**
     * Called once from onCreateView; the amount checks in the click handler depend on the values
     * it stores.
     */
    public void mu_tual_walletP() {
        if (da_ily_Network.networkCheck(getActivity())) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app-server.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiCall retrofitApi = retrofit.create(ApiCall.class);
            Call<en_glish_list_Pocket> call = retrofitApi.postPocket(da_ily_local_data.getString(getActivity(), da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_GOOGLE_TOKEN),
                    da_ily_Encrypt_Decrypt.Encrypt(da_ily_local_data.getString(getActivity(), da_ily_local_data.LOGIN_PREF, da_ily_local_data.ENG_USER_TOKEN)),
                    getActivity().getString(R.string.app_name),
                    getActivity().getPackageName());

            call.enqueue(new Callback<en_glish_list_Pocket>() {
                @Override
                public void onResponse(Call<en_glish_list_Pocket> call, Response<en_glish_list_Pocket> response) {

                    if (response.body() == null) {
                        da_ily_Loading.Hide(loadingD);
                        return;
                    }
                    Log.w("Pocket", String.valueOf(response.body().isSuccess()));
                    // The dialog is hidden before the success check, so an unsuccessful body
                    // leaves both fields at 0 silently.
                    da_ily_Loading.Hide(loadingD);
                    if (response.body().isSuccess()) {

                        // The server sends the minimum amount and balance encrypted; each is
                        // decrypted, then parsed as int and double respectively.
                        min_Paytm_Amount = Integer.parseInt(da_ily_Encrypt_Decrypt.Decrypt(response.body().getMin_amount()));

                        en_glish_list_IncomeArray incomeArray = response.body().getIncome();

                        available_balance = Double.parseDouble(da_ily_Encrypt_Decrypt.Decrypt(incomeArray.getAvailable_balance()));
                    }
                }

                @Override
                public void onFailure(Call<en_glish_list_Pocket> call, Throwable t) {
                    Log.w("Pocket", String.valueOf(t.getMessage()));
                    da_ily_Loading.Hide(loadingD);
                }
            });
        } else {
            da_ily_Network.errorDialog(getActivity());
            // Hides the dialog shown in onCreateView, because no callback will run to hide it.
            da_ily_Loading.Hide(loadingD);
        }
    }


    /**
     * Formats the current time in the device's default time zone as year/month/day and 24-hour
     * time; Locale.US keeps the digits ASCII. The result is encrypted and sent as the request
     * time.
     */
    public static String getTodayDate() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        return timeFormat.format(new Date());
    }



}
