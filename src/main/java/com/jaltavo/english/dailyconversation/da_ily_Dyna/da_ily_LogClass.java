package com.jaltavo.english.dailyconversation.da_ily_Dyna;

import android.util.Log;

public class da_ily_LogClass {

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
