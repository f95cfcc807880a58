package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_Impression {

    private boolean success ;
    private String message;
    private String impression_count;

    public en_glish_list_Impression() {

    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getImpression_count() {
        return impression_count;
    }
}
