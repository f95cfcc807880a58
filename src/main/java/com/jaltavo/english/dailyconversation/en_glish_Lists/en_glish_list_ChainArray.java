/*
 * One entry holding a mobile number and user name as strings, with plain getters and setters and
 * no other logic.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_ChainArray {

    private String mobile;
    private String user_name;

    public en_glish_list_ChainArray() {

    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
