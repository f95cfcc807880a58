/*
 * Checks connectivity and shows a blocking error dialog. networkCheck reports whether the active
 * network is present, available and connected. errorDialog shows a non-cancelable alert whose OK
 * button finishes the given activity.
 */
package com.jaltavo.english.dailyconversation.da_ily_Dyna;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;

public class da_ily_Network {

    public static boolean networkCheck(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The && chain stops at the first false, so a null active network returns false before
            // isAvailable is called on it.
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
        }
        // A null context yields true, so callers carry on as if online.
        return true;
    }

    public static void errorDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Please check your internet Connection")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                })
                .setCancelable(false).create().show();
    }

}
