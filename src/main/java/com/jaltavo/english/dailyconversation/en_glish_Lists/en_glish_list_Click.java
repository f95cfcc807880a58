/*
 * Response of postClick, postInstall and postClick3: a message, a success flag and isAdBlock.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_Click {

    /**
     * Has no setter, so only the converter fills it.
     */
    private String message;
    private boolean success ;
    private boolean isAdBlock;

    public en_glish_list_Click() {

    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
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
}
