/*
 * Holds five strings for a success notice and its reward, with plain getters and setters and no
 * logic.
 */
package com.module.commonview.module.bean;

public class ChatBackSuccessBean {

    private String rewardImg;
    private String successNoticeTitle;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String rewardType;
    private String successNoticeDesc;
    /**
     * Kept as a string, so an amount like 10.50 is stored exactly as written and any parsing,
     * rounding or null handling is left to callers.
     */
    private String rewardMoney;

    public String getRewardImg() {
        return rewardImg;
    }

    public void setRewardImg(String rewardImg) {
        this.rewardImg = rewardImg;
    }

    public String getSuccessNoticeTitle() {
        return successNoticeTitle;
    }

    public void setSuccessNoticeTitle(String successNoticeTitle) {
        this.successNoticeTitle = successNoticeTitle;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getSuccessNoticeDesc() {
        return successNoticeDesc;
    }

    public void setSuccessNoticeDesc(String successNoticeDesc) {
        this.successNoticeDesc = successNoticeDesc;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }
}
