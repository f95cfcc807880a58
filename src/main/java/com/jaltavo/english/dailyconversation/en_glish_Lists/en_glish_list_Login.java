/*
 * Response of ApiCall.postLogin: a message, an int success code and the account strings rfl, mal,
 * nme, tkn, pay and date.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_Login {

    private String message;
    /**
     * An int here, while en_glish_list_Register and the other responses use a boolean success, so
     * callers compare the number.
     */
    private int success ;
    /**
     * These six have getters only, so the converter is what sets them.
     */
    private String rfl;
    private String mal;
    private String nme;
    private String tkn;
    private String pay;
    private String date;


    public en_glish_list_Login() {

    }

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public String getRfl() {
        return rfl;
    }

    public String getMal() {
        return mal;
    }

    public String getNme() {
        return nme;
    }

    public String getTkn() {
        return tkn;
    }

    public String getPay() {
        return pay;
    }

    public String getDate() {
        return date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
