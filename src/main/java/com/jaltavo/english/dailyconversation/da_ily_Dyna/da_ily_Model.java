/*
 * A plain mutable record shared by several lists, holding task progress counts and flags,
 * earning-history rows, notifications, group members and home-list entries. Nothing is computed;
 * each field is read and written only through its own getter and setter. Ints start at 0, booleans
 * at false and strings at null until set. The home adapter reads NoHome and TitleHome from it.
 */
package com.jaltavo.english.dailyconversation.da_ily_Dyna;

public class da_ily_Model {

    /**
     * Task counters and row numbers for the group and home lists; any not set stay 0.
     */
    private int IdTask, SuccessImpTask, TotalImpTask, SuccessClickTask, NoHome, NoGroup;
    /**
     * Text for history, notification, group and home rows. Amounts and dates are kept as strings
     * exactly as given, with no parsing or checks.
     */
    private String AmountHistory, StatusHistory, DateHistory, MobileHistory, MessageNotification, TitleNotification, NameGroup, MobileGroup, TitleHome;
    /**
     * Per-task flags; both stay false until set.
     */
    private boolean isclickTask, isvalidclick;

    public String getAmountHistory() {
        return AmountHistory;
    }

    public String getDateHistory() {
        return DateHistory;
    }

    public int getIdTask() {
        return IdTask;
    }

    public String getMessageNotification() {
        return MessageNotification;
    }

    public String getMobileGroup() {
        return MobileGroup;
    }

    public String getMobileHistory() {
        return MobileHistory;
    }

    public String getNameGroup() {
        return NameGroup;
    }

    public int getNoGroup() {
        return NoGroup;
    }

    /**
     * The home adapter turns this into text with String.valueOf, so an unset row shows "0".
     */
    public int getNoHome() {
        return NoHome;
    }

    public String getStatusHistory() {
        return StatusHistory;
    }

    public int getSuccessClickTask() {
        return SuccessClickTask;
    }

    public int getSuccessImpTask() {
        return SuccessImpTask;
    }

    /**
     * Title the home adapter shows in each row.
     */
    public String getTitleHome() {
        return TitleHome;
    }

    public String getTitleNotification() {
        return TitleNotification;
    }

    public int getTotalImpTask() {
        return TotalImpTask;
    }

    /**
     * The getter names repeat the "is" prefix, pairing with setIsclickTask and setIsvalidclick.
     */
    public boolean isIsclickTask() {
        return isclickTask;
    }

    public boolean isIsvalidclick() {
        return isvalidclick;
    }

    public void setAmountHistory(String amountHistory) {
        AmountHistory = amountHistory;
    }

    public void setDateHistory(String dateHistory) {
        DateHistory = dateHistory;
    }

    public void setIdTask(int idTask) {
        IdTask = idTask;
    }

    public void setIsclickTask(boolean isclickTask) {
        this.isclickTask = isclickTask;
    }

    public void setIsvalidclick(boolean isvalidclick) {
        this.isvalidclick = isvalidclick;
    }

    public void setMessageNotification(String messageNotification) {
        MessageNotification = messageNotification;
    }

    public void setMobileGroup(String mobileGroup) {
        MobileGroup = mobileGroup;
    }

    public void setMobileHistory(String mobileHistory) {
        MobileHistory = mobileHistory;
    }

    public void setNameGroup(String nameGroup) {
        NameGroup = nameGroup;
    }

    public void setNoGroup(int noGroup) {
        NoGroup = noGroup;
    }

    public void setNoHome(int noHome) {
        NoHome = noHome;
    }

    public void setStatusHistory(String statusHistory) {
        StatusHistory = statusHistory;
    }

    public void setSuccessClickTask(int successClickTask) {
        SuccessClickTask = successClickTask;
    }

    public void setSuccessImpTask(int successImpTask) {
        SuccessImpTask = successImpTask;
    }

    public void setTitleHome(String titleHome) {
        TitleHome = titleHome;
    }

    public void setTitleNotification(String titleNotification) {
        TitleNotification = titleNotification;
    }

    public void setTotalImpTask(int totalImpTask) {
        TotalImpTask = totalImpTask;
    }
}
