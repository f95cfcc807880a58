package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_Request {

    private boolean success ;
    private String message;

    public en_glish_list_Request() {

    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
