/*
 * One task entry in en_glish_list_Task: task and impression strings, impression and click counts,
 * and the two flags isclick and isvalidclick.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_TaskArray {

    /**
     * Counts are strings, as in en_glish_list_Task, and need parsing for arithmetic.
     */
    private String task;
    private String impression;
    private String impression_count;
    private String click_count;
    /**
     * These two flags are read through isClick and isIsvalidclick, named differently from the
     * fields.
     */
    private boolean isclick;
    private boolean isvalidclick;

    public en_glish_list_TaskArray() {

    }

    public String getTask() {
        return task;
    }

    public String getImpression() {
        return impression;
    }

    public String getImpression_count() {
        return impression_count;
    }

    public String getClick_count() {
        return click_count;
    }

    public boolean isClick() {
        return isclick;
    }

    public void setClick(boolean click) {
    }

    public boolean isIsvalidclick() {
        return isvalidclick;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setImpression_count(String impression_count) {
        this.impression_count = impression_count;
    }

    public void setClick_count(String click_count) {
        this.click_count = click_count;
    }

    public void setIsvalidclick(boolean isvalidclick) {
        this.isvalidclick = isvalidclick;
    }
}
