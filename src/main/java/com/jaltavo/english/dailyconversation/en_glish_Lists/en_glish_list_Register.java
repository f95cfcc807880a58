/*
 * Response of ApiCall.postRegister, carrying the same account strings as en_glish_list_Login but
 * with a boolean success.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_Register {

    /**
     * There are no setters, so the converter sets all eight fields, and any it skips stay null or
     * false.
     */
    private boolean success ;
    private String rfl;
    private String mal;
    private String nme;
    private String tkn;
    private String pay;
    private String date;
    private String message;

    public en_glish_list_Register() {

    }

    public boolean isSuccess() {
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

    public String getMessage() {
        return message;
    }

}
