/*
 * Static helpers with no state: Encrypt and Decrypt wrap da_ily_Encrypt_Script and
 * da_ily_Decrypt_Script to turn text into a hex string and back. GetIMEINumber and GetDeviceID
 * read identifiers, and GetDateFormat rewrites a timestamp for display. Caught failures end in
 * null or "unavailable" rather than an exception.
 */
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


    /**
     * Hex-encodes the bytes from da_ily_Encrypt_Script.encrypt. Any exception is printed and null
     * is returned, so callers must check for null.
     */
    public static String Encrypt(String text) {

        String hex = null;
        try {


            hex = da_ily_Encrypt_Script.bytesToHex(new da_ily_Encrypt_Script().encrypt(text));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hex;
    }



    /**
     * Builds the String from the decrypted bytes with the platform default charset. On any
     * exception it returns null.
     */
    public static String Decrypt(String hex) {

        String text = null;
        try {

            text = new String(new da_ily_Decrypt_Script().decrypt(hex));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return text;
    }




    /**
     * Returns Build.ID, the label of the installed OS build, not a value read through telephony.
     */
    public static String GetDeviceID () {

        return Build.ID;
    }


    /**
     * Every caught failure returns "unavailable": a null id, an exception from getDeviceId or a
     * null TelephonyManager, or a missing class or method. A null context throws from
     * getSystemService, which is outside the inner try.
     */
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



    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and writes two-digit day, short English month, a comma, then
     * the year. Parsing is lenient, so month 13 rolls into January of the next year. An
     * unparseable string gives null, and a null input throws.
     */
    public static String GetDateFormat (String date) {

        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat shortFormat = new SimpleDateFormat("dd MMM,yyyy", Locale.US);

        String shortDate = null;
        try {
            shortDate = shortFormat.format(fullFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return shortDate;
    }


}
