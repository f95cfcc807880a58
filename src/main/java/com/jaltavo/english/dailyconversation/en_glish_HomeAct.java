package com.jaltavo.english.dailyconversation;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_FontClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Function;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_LogClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;
import com.jaltavo.english.dailyconversation.da_ily_Enc_Dec.da_ily_Encrypt_Decrypt;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Click;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_Task;
import com.jaltavo.english.dailyconversation.en_glish_Lists.en_glish_list_TaskArray;
import com.jaltavo.english.dailyconversation.en_glish_frg.en_glish_Home_frg;
import com.jaltavo.english.dailyconversation.en_glish_frg.en_glish_Tab_frg;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the conversations, loads the day's tasks into TASK_PREF and offers the Payment screen.
 * Started by da_ily_Receiver, it also reports the install of the task that allowed it.
 */
public class en_glish_HomeAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_home);
        da_ily_FontClass.getFont.allowView(this, findViewById(android.R.id.content));

        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new en_glish_Home_frg()).commit();
        setTitle(R.string.app_name);

        mu_tual_TaskP();
        if (getIntent().getBooleanExtra("isInstallRecive", false)) {
            mu_tual_InstallP(getIntent().getIntExtra("task_Id", -1));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.title_payment);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new en_glish_Tab_frg(), getString(R.string.title_payment)).commit();
        setTitle(getString(R.string.title_payment));
        return true;
    }

    private void mu_tual_TaskP() {
        Call<en_glish_list_Task> call = da_ily_Function.mu_tual_Api().postTask(da_ily_Function.mu_tual_GoogleToken(this), da_ily_Function.mu_tual_UserToken(this),
                getString(R.string.app_name), getPackageName());
        call.enqueue(new Callback<en_glish_list_Task>() {
            @Override
            public void onResponse(Call<en_glish_list_Task> call, Response<en_glish_list_Task> response) {
                en_glish_list_Task body = response.body();
                if (body == null) return;
                da_ily_local_data.setBoolean(en_glish_HomeAct.this, da_ily_local_data.ADS_ID_PREF, da_ily_local_data.ENG_AD_BLOCK, body.isAdBlock());
                da_ily_Function.isValidDevice = !body.isAdBlock();
                if (!body.isSuccess()) {
                    Toast.makeText(en_glish_HomeAct.this, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<en_glish_list_TaskArray> tasks = body.getTask();
                da_ily_local_data.setInteger(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_TASK, tasks.size());
                for (int i = 0; i < tasks.size(); i++) {
                    en_glish_list_TaskArray task = tasks.get(i);
                    int id = Integer.parseInt(task.getTask());
                    da_ily_local_data.setInteger(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TASK_ID + i, id);
                    da_ily_local_data.setInteger(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_IMP + id, Integer.parseInt(task.getImpression()));
                    da_ily_local_data.setInteger(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_IMP + id, Integer.parseInt(task.getImpression_count()));
                    da_ily_local_data.setInteger(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_CLICK + id, Integer.parseInt(task.getClick_count()));
                    da_ily_local_data.setBoolean(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_IS_CLICK + id, task.isClick());
                    da_ily_local_data.setBoolean(en_glish_HomeAct.this, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_IS_VALID_CLICK + id, task.isIsvalidclick());
                }
            }

            @Override
            public void onFailure(Call<en_glish_list_Task> call, Throwable t) {
                da_ily_LogClass.w("Task", t.getMessage());
            }
        });
    }

    /** Reports the app that da_ily_Receiver saw installed, with its name and package. */
    private void mu_tual_InstallP(int task_Id) {
        Call<en_glish_list_Click> call = da_ily_Function.mu_tual_Api().postInstall(da_ily_Function.mu_tual_GoogleToken(this), da_ily_Function.mu_tual_UserToken(this),
                da_ily_Encrypt_Decrypt.Encrypt(String.valueOf(task_Id)),
                da_ily_Encrypt_Decrypt.Encrypt(Build.MANUFACTURER),
                da_ily_Encrypt_Decrypt.Encrypt("1"),
                da_ily_Encrypt_Decrypt.Encrypt(da_ily_local_data.getString(this, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_APP_NAME)),
                da_ily_Encrypt_Decrypt.Encrypt(da_ily_local_data.getString(this, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_PACKAGE_NAME)),
                getString(R.string.app_name), getPackageName());
        call.enqueue(new Callback<en_glish_list_Click>() {
            @Override
            public void onResponse(Call<en_glish_list_Click> call, Response<en_glish_list_Click> response) {
                if (response.body() != null)
                    Toast.makeText(en_glish_HomeAct.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<en_glish_list_Click> call, Throwable t) {
                da_ily_LogClass.w("Install", t.getMessage());
            }
        });
    }
}
