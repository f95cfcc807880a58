/*
 * Holds the server base address and the script names joined to it for each backend call, all as
 * public static, reassignable strings. WALLET_API and HISTORY_API name the same script.
 */
package com.jaltavo.english.dailyconversation.da_ily_Dyna;

public class da_ily_ApiServices {

    public static String API = "http://backend.example/service/";
    public static String REGISTER_API = "r_reg_tr.php";
    public static String LOGIN_API = "r_log_on.php";
    public static String ADS_API = "r_ads_on.php";
    public static String TASK_API = "r_ta_sk.php";
    public static String IMPRESSION_API = "r_imp_sn.php";
    public static String CLICK_API = "r_cl_ik.php";
    public static String WALLET_API = "r_earn.php";
    public static String HISTORY_API = "r_earn.php";
    public static String GROUP_API = "r_rf_rl.php";
    public static String NOTIFICATION_API = "r_n_otf.php";
    public static String REQUEST_API = "r_pay_tm.php";

}
