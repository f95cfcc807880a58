/*
 * Response of ApiCall.postPocket: a success flag, min_amount as a string, an
 * en_glish_list_IncomeArray of totals and a list of en_glish_list_HistoryArray entries.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

import java.util.List;

public class en_glish_list_Pocket {

    private boolean success ;
    private String min_amount;
    /**
     * The nested object and the list stay null unless the reply or a setter supplies them, so
     * check them before reading income or iterating history.
     */
    private en_glish_list_IncomeArray income;
    private List<en_glish_list_HistoryArray> history;

    public en_glish_list_Pocket() {

    }

    public boolean isSuccess() {
        return success;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public en_glish_list_IncomeArray getIncome() {
        return income;
    }

    public List<en_glish_list_HistoryArray> getHistory() {
        return history;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public void setIncome(en_glish_list_IncomeArray income) {
        this.income = income;
    }

    public void setHistory(List<en_glish_list_HistoryArray> history) {
        this.history = history;
    }
}
