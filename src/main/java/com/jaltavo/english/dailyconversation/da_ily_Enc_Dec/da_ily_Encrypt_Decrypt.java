package com.jaltavo.english.dailyconversation.da_ily_Enc_Dec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class da_ily_Encrypt_Decrypt {

    public da_ily_Encrypt_Decrypt() {

    }


    public static String Encrypt(String location) {

        da_ily_Encrypt_Script forEneDncA= new da_ily_Encrypt_Script();
        String insteadA = null;
        try {


            byte[] encryptedInstead = forEneDncA.encrypt(location);
            insteadA = da_ily_Encrypt_Script.bytesToHex(encryptedInstead);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return insteadA;
    }



    public static String Decrypt(String insteadA) {

        da_ily_Decrypt_Script forEneDncA= new da_ily_Decrypt_Script();


        String location = null;
        try {

            byte[] locationInstead= forEneDncA.decrypt(insteadA);
            location = new String(locationInstead);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }




    public static String GetDeviceID () {

        return Build.ID;
    }


    @SuppressLint("MissingPermission")
    public static String GetIMEINumber (Context context) {

        String IMEI = "unavailable";

        try {

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            try {

                IMEI = telephonyManager.getDeviceId();
                if (IMEI != null) {
                    return IMEI;
                } else {
                    return "unavailable";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        return IMEI;
    }



    public static String GetDateFormate (String date) {

        SimpleDateFormat locationForDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat locationAtDate = new SimpleDateFormat("dd MMM,yyyy", Locale.US);

        String locationForSmall = null;
        try {
            locationForSmall = locationAtDate.format(locationForDate.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return locationForSmall;
    }


}
