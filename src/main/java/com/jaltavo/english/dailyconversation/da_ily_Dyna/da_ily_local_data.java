/*
 * Static wrappers over SharedPreferences. Each call takes a file name (type) such as TASK_PREF,
 * LOGIN_PREF, INST_PREF or ADS_ID_PREF, plus a key constant, opens that file with MODE and reads
 * or writes one value. Setters use commit, so each write reaches disk before the call returns.
 * Missing keys read as -1 for int, long and float, false for boolean and null for String.
 */
package com.jaltavo.english.dailyconversation.da_ily_Dyna;

import android.content.Context;
import android.content.SharedPreferences;

public class da_ily_local_data {

    /**
     * Every file is opened with this mode; MODE_PRIVATE limits the file to this app.
     */
    public static int MODE = Context.MODE_PRIVATE;
    /**
     * Each key string equals its constant's name. The caller picks the file a key lives in; for
     * example, the receiver keeps ENG_TASK_INSTALL, ENG_APP_NAME and ENG_PACKAGE_NAME in
     * INST_PREF.
     */
    public static String ENG_TASK_INSTALL = "ENG_TASK_INSTALL";
    public static String TASK_PREF = "TASK_PREF";
    public static String ENG_TOTAL_TASK = "ENG_TOTAL_TASK";
    public static String ENG_TASK_ID = "ENG_TASK_ID";
    public static String ENG_TOTAL_IMP = "ENG_TOTAL_IMP";
    public static String ENG_SUCCESS_IMP = "ENG_SUCCESS_IMP";
    public static String ENG_SUCCESS_CLICK = "ENG_SUCCESS_CLICK";
    public static String ENG_IS_CLICK = "ENG_IS_CLICK";
    public static String ENG_IS_VALID_CLICK = "ENG_IS_VALID_CLICK";
    public static String LOGIN_PREF = "LOGIN_PREF";
    public static String ENG_USER_TOKEN = "ENG_USER_TOKEN";
    public static String ENG_GOOGLE_TOKEN = "ENG_GOOGLE_TOKEN";
    public static String ENG_USER_NAME = "ENG_USER_NAME";
    public static String ENG_USER_EMAIL = "ENG_USER_EMAIL";
    public static String ENG_USER_REFERRAL = "ENG_USER_REFERRAL";
    public static String ENG_USER_PROFILE = "ENG_USER_PROFILE";
    public static String ENG_USER_PAYTM = "ENG_USER_PAYTM";
    public static String INST_PREF = "INST_PREF";
    public static String ENG_IS_INSTALL_ALLOWED = "ENG_IS_INSTALL_ALLOWED";
    public static String ENG_PACKAGE_NAME = "ENG_PACKAGE_NAME";
    public static String ENG_APP_NAME = "ENG_APP_NAME";
    public static String ADS_ID_PREF = "ADS_ID_PREF";
    public static String ENG_TOTAL_ADS = "ENG_TOTAL_ADS";
    public static String ENG_BANNER_ID = "ENG_BANNER_ID";
    public static String ENG_INTERS_ID = "ENG_INTERS_ID";
    public static String ENG_AD_BLOCK = "ENG_AD_BLOCK";

    /**
     * Clears every key in the named file only, leaving the other files untouched, and commits the
     * empty file at once.
     */
    public static void ClearSession(Context context, String type) {
        SharedPreferences.Editor edit = getEditor(context, type);
        edit.clear();
        edit.commit();
    }

    public static boolean getBoolean(Context context, String type, String key) {
        return getPreferences(context, type).getBoolean(key, false);
    }

    /**
     * Each call returns a fresh editor, and its edits take effect only once committed, which the
     * setters do in the same chain.
     */
    public static SharedPreferences.Editor getEditor(Context context, String type) {
        return getPreferences(context, type).edit();
    }

    public static float getFloat(Context context, String type, String key) {
        return getPreferences(context, type).getFloat(key, -1f);
    }

    /**
     * A stored -1 cannot be told apart from a missing key here; use isExistPref when the
     * difference matters.
     */
    public static int getInteger(Context context, String type, String key) {
        return getPreferences(context, type).getInt(key, -1);
    }

    public static long getLong(Context context, String type, String key) {
        return getPreferences(context, type).getLong(key, -1);
    }

    public static SharedPreferences getPreferences(Context _context, String type) {
        return _context.getSharedPreferences(type, MODE);
    }

    public static String getString(Context context, String type, String key) {
        // Returns null for a missing key, so callers must null-check the result.
        return getPreferences(context, type).getString(key, null);
    }

    /**
     * True whenever the key is present, even if the stored value equals the getter's default.
     */
    public static boolean isExistPref(Context context, String type, String key) {
        return getPreferences(context, type).contains(key);
    }

    public static void setBoolean(Context context, String type, String key, boolean value) {
        getEditor(context, type).putBoolean(key, value).commit();
    }

    public static void setFloat(Context _context, String type, String key, float value) {
        getEditor(_context, type).putFloat(key, value).commit();
    }

    public static void setInteger(Context context, String type, String key, int value) {
        getEditor(context, type).putInt(key, value).commit();
    }

    public static void setLong(Context _context, String type, String key, long value) {
        getEditor(_context, type).putLong(key, value).commit();
    }

    public static void setString(Context context, String type, String key, String value) {
        getEditor(context, type).putString(key, value).commit();
    }
}
