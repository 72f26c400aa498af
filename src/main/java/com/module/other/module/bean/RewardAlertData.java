/*
 * Holds five strings named for a reward prompt: motionType, a title, a unit, an amount and a
 * notice text. Every value, including rewardMoney, is kept as text, so a caller must parse the
 * amount before doing any arithmetic, and any field may be null.
 */
package com.module.other.module.bean;

public class RewardAlertData {

    private String motionType;
    private String rewardTitle;
    private String rewardUnit;
    private String rewardMoney;
    private String rewardNoticeDesc;

    public String getMotionType() {
        return motionType;
    }

    public void setMotionType(String motionType) {
        this.motionType = motionType;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public void setRewardTitle(String rewardTitle) {
        this.rewardTitle = rewardTitle;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getRewardNoticeDesc() {
        return rewardNoticeDesc;
    }

    public void setRewardNoticeDesc(String rewardNoticeDesc) {
        this.rewardNoticeDesc = rewardNoticeDesc;
    }
}
