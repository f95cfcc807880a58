/*
 * Response of ApiCall.postTask: a success flag and message, install, click and impression values
 * with their counts, total_interval, an isAdBlock flag and a list of en_glish_list_TaskArray
 * entries. All numbers are strings, so callers parse them before use.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

import java.util.List;

public class en_glish_list_Task {

    private boolean success ;
    private String message;
    /**
     * install, click and impression each have a paired _count field, and both come straight from
     * the reply.
     */
    private String install;
    private String install_count;
    private String click;
    private String click_count;
    private String impression;
    private String impression_count;
    /**
     * A string like the counts, and this class fixes no unit for it.
     */
    private String total_interval;
    /**
     * Stays null unless the reply or setTask supplies it.
     */
    private List<en_glish_list_TaskArray> task;

    /**
     * The getter and setter follow the isAdBlock/setAdBlock naming rather than the field name.
     */
    private boolean isAdBlock;

    public en_glish_list_Task() {

    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getInstall() {
        return install;
    }

    public String getInstall_count() {
        return install_count;
    }

    public String getClick() {
        return click;
    }

    public String getClick_count() {
        return click_count;
    }

    public String getImpression() {
        return impression;
    }

    public String getImpression_count() {
        return impression_count;
    }

    public String getTotal_interval() {
        return total_interval;
    }

    public List<en_glish_list_TaskArray> getTask() {
        return task;
    }

    public boolean isAdBlock() {
        return isAdBlock;
    }

    public void setAdBlock(boolean adBlock) {
        isAdBlock = adBlock;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    public void setInstall_count(String install_count) {
        this.install_count = install_count;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setImpression_count(String impression_count) {
        this.impression_count = impression_count;
    }

    public void setTotal_interval(String total_interval) {
        this.total_interval = total_interval;
    }

    public void setTask(List<en_glish_list_TaskArray> task) {
        this.task = task;
    }
}
