/*
 * Response of ApiCall.postAds: banner and inter strings plus a success flag, filled by the
 * Retrofit converter from the ads_on.php reply.
 */
package com.jaltavo.english.dailyconversation.en_glish_Lists;

public class en_glish_list_Ads {

    private String banner;
    private String inter;
    private boolean success ;

    public en_glish_list_Ads() {

    }

    public String getBanner() {
        return banner;
    }

    public String getInter() {
        return inter;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setInter(String inter) {
        this.inter = inter;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
