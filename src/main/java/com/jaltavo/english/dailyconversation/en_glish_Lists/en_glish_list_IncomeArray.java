/*
 * Income breakdown inside en_glish_list_Pocket. It holds seven amounts, all kept as strings
 * exactly as the server sends them, with getters and setters only.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_IncomeArray {

    /**
     * Amounts are strings, so any sum or comparison needs parsing first. An absent key leaves the
     * field null, which a numeric parse throws on.
     */
    private String recharge;
    private String install_amount;
    private String impression_amount;
    private String click_amount;
    private String referral_amount;
    /**
     * pending_amount and available_balance are separate server values, and nothing here derives
     * one from the other.
     */
    private String pending_amount;
    private String available_balance;

    public en_glish_list_IncomeArray() {

    }

    public String getRecharge() {
        return recharge;
    }

    public String getInstall_amount() {
        return install_amount;
    }

    public String getImpression_amount() {
        return impression_amount;
    }

    public String getClick_amount() {
        return click_amount;
    }

    public String getReferral_amount() {
        return referral_amount;
    }

    public String getPending_amount() {
        return pending_amount;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public void setInstall_amount(String install_amount) {
        this.install_amount = install_amount;
    }

    public void setImpression_amount(String impression_amount) {
        this.impression_amount = impression_amount;
    }

    public void setClick_amount(String click_amount) {
        this.click_amount = click_amount;
    }

    public void setReferral_amount(String referral_amount) {
        this.referral_amount = referral_amount;
    }

    public void setPending_amount(String pending_amount) {
        this.pending_amount = pending_amount;
    }

    public void setAvailable_balance(String available_balance) {
        this.available_balance = available_balance;
    }
}
