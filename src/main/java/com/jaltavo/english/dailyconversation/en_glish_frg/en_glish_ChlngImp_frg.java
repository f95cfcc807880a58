/*
 * Runs a timed ad-impression step for one task: onCreateView reads the task id and list position
 * from the arguments, shows that entry's description, and builds a 10-second countdown without
 * starting it. The static startCounter starts it later, but only while the stored success count is
 * below the stored total for this task. When the countdown finishes it reports the impression. The
 * static fields let startCounter reach the views and timer of the most recently created instance.
 * onDestroy and onStart toggle shared stop flags in da_ily_Function.
 */
package com.jaltavo.english.dailyconversation.en_glish_frg;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltavo.english.dailyconversation.R;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_FontClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_Function;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_LogClass;
import com.jaltavo.english.dailyconversation.da_ily_Dyna.da_ily_local_data;

public class en_glish_ChlngImp_frg extends Fragment {

    /**
     * Static, so it points at the view of whichever instance ran onCreateView last; startCounter
     * writes to it without a fragment reference.
     */
    public static TextView tv_Counter;

    public static int task_Id,waitTime;
    public static CountDownTimer countDownCounter;
    public static TextView tv_Desc;
    public static  int pos ;
    /**
     * Once true, startCounter will not start the countdown; set by onDestroy and reset to false on
     * each onCreateView.
     */
    public static Boolean isTimer = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.en_glish_frg_chlng_impression, container, false);

        da_ily_FontClass.getFont.allowView(getActivity(), view);

        // Reset together with isTimer so a recreated fragment begins from a not-started state.
        da_ily_Function.isStartCounter =false;
        isTimer = false;
        task_Id = getArguments().getInt("task_Id");
        pos = getArguments().getInt("pos");

        da_ily_LogClass.e("task_Id", String.valueOf( task_Id));

        tv_Counter = view.findViewById(R.id.tv_Counter);
        tv_Desc = view.findViewById(R.id.tv_Desc);


        // Column 1 of the home screen's row at this position supplies the description text.
        tv_Desc.setText(en_glish_Home_frg.Data[pos][1]);

        waitTime = 10;
        tv_Counter.setText(String.valueOf(waitTime));

        // Both counts are stored per task by appending task_Id to the key constants.
        int TotalImp = da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_IMP+task_Id);
        int SuccessImp = da_ily_local_data.getInteger(getActivity(), da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_IMP+task_Id);

        // When every required impression is already counted, the click interstitial is triggered
        // instead.
        if(SuccessImp>=TotalImp){
            da_ily_Function.mu_tual_clkInter(getActivity(),task_Id);
        }

        RelativeLayout bannerLayout = view.findViewById(R.id.rv_banner);
        da_ily_Function.mu_tual_ClkBanner(getActivity(),task_Id,bannerLayout);

        // Cancels the timer left by a previous instance, because the static field is about to be
        // replaced.
        if (getCountDownTimer() != null) {
            getCountDownTimer().cancel();
        }

        // Runs 10 000 ms, ticking every 500 ms; it is only created here and started by
        // startCounter.
        countDownCounter = new CountDownTimer(waitTime*1000, 500) {
            public void onTick(long millisUntilFinished) {
                long secondsInMilli = 1000;
                // Integer division truncates, so 9 500 ms remaining shows 9; with a 10-second
                // wait, % 60 never changes the value.
                long seconds = millisUntilFinished / secondsInMilli;
                tv_Counter.setText(String.valueOf(seconds % 60));
                da_ily_LogClass.w("Counter : ",seconds+"");
            }

            public void onFinish() {

                // The impression is reported only on a valid device; otherwise the counter stays
                // visible at its last value.
                if (da_ily_Function.isValidDevice) {
                    tv_Counter.setVisibility(View.GONE);
                    da_ily_Function.mu_tual_ImpressionP(getActivity(), task_Id);
                }

            }
        };

    return view;
    }

    // Once all impressions are done, shows the click/install hint; otherwise starts the countdown.
    public static void startCounter(Activity activity) {

        boolean isClick;
        // Relies on onCreateView having run, since task_Id, tv_Counter and countDownCounter are
        // assigned there.
        int TotalImp = da_ily_local_data.getInteger(activity, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_TOTAL_IMP+task_Id);
        int SuccessImp = da_ily_local_data.getInteger(activity, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_SUCCESS_IMP+task_Id);

        isClick = da_ily_local_data.getBoolean(activity, da_ily_local_data.TASK_PREF, da_ily_local_data.ENG_IS_CLICK + task_Id);
        if(SuccessImp>=TotalImp){
            // The stored per-task click flag picks which finished-state message replaces the
            // counter.
            if (isClick) {
                tv_Counter.setText(activity.getString(R.string.click_msg));
            } else {
                tv_Counter.setText(activity.getString(R.string.install_msg));
            }

        }else{
            da_ily_Function.mu_tual_localInter(activity);

            // Skipped after onDestroy has set isTimer, so a destroyed instance's timer is not
            // restarted.
            if (!isTimer)
                countDownCounter.start();

        }

    }

    public static CountDownTimer getCountDownTimer() {
        return countDownCounter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Flags the shared counter as stopped and drops its pending runnable so it does not run
        // after this view is gone.
        da_ily_Function.isStopCounter = true;
        da_ily_Function.handler.removeCallbacks(da_ily_Function.runnable);
        if (countDownCounter != null) {
            countDownCounter.cancel();
            // Both branches set isTimer, so startCounter stays blocked until a new onCreateView
            // clears it.
            isTimer = true;
        }
        else
            isTimer = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after an ad was touched or loaded marks the click step complete for this task.
        if(da_ily_Function.isTouchOnAds || da_ily_Function.isAdLoad)
            da_ily_Function.mu_tual_ClkComplete(getActivity(),task_Id);
    }

    public void onStart() {
        super.onStart();
        // Clears the stop flag that onDestroy sets, so the shared counter may run again.
        da_ily_Function.isStopCounter = false;
    }


}
