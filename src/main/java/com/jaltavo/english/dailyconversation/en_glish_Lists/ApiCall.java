/*
 * Retrofit declaration of the server calls. Each method POSTs form-encoded fields to a PHP
 * endpoint with an "Authentication" header and returns a Call of a response type from this
 * package, which the configured converter fills. Every method sends apn and pgn, and most also
 * send tkn. Three methods share cl_ik.php and the en_glish_list_Click response, differing only in
 * the fields they send.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiCall {


    /**
     * Base URL. The trailing slash lets the relative paths below resolve under service/ instead of
     * replacing its last segment.
     */
    public final static String MAIN_URL = "https://api.example/service/";

    @FormUrlEncoded
    @POST("ads_on.php?")
    Call<en_glish_list_Ads> postAds(
            @Header("Authentication") String Authentication,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * Login sends mal and imi instead of a tkn. Its response carries success as an int.
     */
    @FormUrlEncoded
    @POST("log_on.php?")
    Call<en_glish_list_Login> postLogin(
            @Header("Authentication") String Authentication,
            @Field("mal") String mal,
            @Field("imi") String imi,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * Sends the largest field set. nme, rfl, mal and pay match getters on en_glish_list_Register.
     */
    @FormUrlEncoded
    @POST("reg_tr.php?")
    Call<en_glish_list_Register> postRegister(
            @Header("Authentication") String Authentication,
            @Field("nme") String nme,
            @Field("rfl") String rfl,
            @Field("mal") String mal,
            @Field("imi") String imi,
            @Field("dvd") String dvd,
            @Field("pay") String pay,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    @FormUrlEncoded
    @POST("n_otf.php?")
    Call<en_glish_list_Alert> postALert(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    @FormUrlEncoded
    @POST("ta_sk.php?")
    Call<en_glish_list_Task> postTask(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * postClick, postInstall and postClick3 all post to cl_ik.php. After tsk they send adflg, or
     * man with inl, apm and pgm, or man alone.
     */
    @FormUrlEncoded
    @POST("cl_ik.php?")
    Call<en_glish_list_Click> postClick(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("tsk") String tsk,
            @Field("adflg") String adflg,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    @FormUrlEncoded
    @POST("cl_ik.php?")
    Call<en_glish_list_Click> postInstall(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("tsk") String tsk,
            @Field("man") String man,
            @Field("inl") String inl,
            @Field("apm") String apm,
            @Field("pgm") String pgm,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    @FormUrlEncoded
    @POST("cl_ik.php?")
    Call<en_glish_list_Click> postClick3(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("tsk") String tsk,
            @Field("man") String man,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * Sends the same tkn and tsk pair as the cl_ik.php calls, with no extra fields.
     */
    @FormUrlEncoded
    @POST("imp_sn.php?")
    Call<en_glish_list_Impression> postImpression(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("tsk") String tsk,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * earn.php answers with en_glish_list_Pocket, holding income totals and history.
     */
    @FormUrlEncoded
    @POST("earn.php?")
    Call<en_glish_list_Pocket> postPocket(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * Sends rfl rather than tkn.
     */
    @FormUrlEncoded
    @POST("rf_rl.php?")
    Call<en_glish_list_Chain> postChain(
            @Header("Authentication") String Authentication,
            @Field("rfl") String rfl,
            @Field("apn") String apn,
            @Field("pgn") String pgn
    );

    /**
     * pgn comes before apn here, unlike every other method. Positional callers must pass them in
     * this order, and the form body follows it.
     */
    @FormUrlEncoded
    @POST("pay_tm.php?")
    Call<en_glish_list_Request> postRequest(
            @Header("Authentication") String Authentication,
            @Field("tkn") String tkn,
            @Field("amount") String amount,
            @Field("date") String date,
            @Field("pgn") String pgn,
            @Field("apn") String apn
    );
}
