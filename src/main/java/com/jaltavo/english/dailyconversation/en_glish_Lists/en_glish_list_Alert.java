/*
 * Response of ApiCall.postALert: a success flag and a list of en_glish_list_AlertArray
 * notifications.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

import java.util.List;

public class en_glish_list_Alert {

    private boolean success ;
    private List<en_glish_list_AlertArray> notifications;

    public en_glish_list_Alert() {

    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The raw List type means callers must cast each element to en_glish_list_AlertArray.
     */
    public List getNotifications() {
        return notifications;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setNotifications(List notifications) {
        this.notifications = notifications;
    }
}
