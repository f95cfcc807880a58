/*
 * Handles a broadcast whose data URI names a package, but only while the install flag in INST_PREF
 * equals 111. It stores the package's label and name in INST_PREF and opens en_glish_HomeAct with
 * the stored task id and isInstallRecive set to true. It then resets the flag to -1, so later
 * broadcasts are ignored until the flag is set to 111 again.
 */
package com.jaltavo.english.dailyconversation.da_ily_Dyna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jaltavo.english.dailyconversation.en_glish_HomeAct;

public class da_ily_Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int TASK_ID = da_ily_local_data.getInteger(context, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_TASK_INSTALL);
        // A missing flag reads as -1 from getInteger, so the receiver does nothing until 111 is
        // stored.
        if (da_ily_local_data.getInteger(context, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_IS_INSTALL_ALLOWED) == 111) {
            // For a data URI such as package:com.example.app this yields com.example.app.
            String PackageName = intent.getData().getEncodedSchemeSpecificPart();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo ai;
            try {
                ai = packageManager.getApplicationInfo(PackageName, 0);
            } catch (final PackageManager.NameNotFoundException e) {
                ai = null;
            }
            // If the package cannot be found, "(unknown)" is stored as the app name.
            final String ApplicationName = (String) (ai != null ? packageManager.getApplicationLabel(ai) : "(unknown)");
            da_ily_local_data.setString(context, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_APP_NAME, ApplicationName);
            da_ily_local_data.setString(context, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_PACKAGE_NAME, PackageName);
            Intent myIntent = new Intent(context, en_glish_HomeAct.class);
            // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP reuses
            // a running en_glish_HomeAct and closes the activities above it.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.putExtra("task_Id", TASK_ID);
            myIntent.putExtra("isInstallRecive", true);
            context.startActivity(myIntent);
            // Resetting after launch means each armed flag handles only one broadcast.
            da_ily_local_data.setInteger(context, da_ily_local_data.INST_PREF, da_ily_local_data.ENG_IS_INSTALL_ALLOWED, -1);
        }
    }
}
