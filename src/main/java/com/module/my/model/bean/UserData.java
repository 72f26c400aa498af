/*
 * Read-only record that groups name and id strings (_id, nickname, full_name, real_name, card_id),
 * contact strings (phone, mobile, loginphone, isphone), city and province, counters, flags, two
 * Doparts lists and a nested RecoveryReminder. Every field has a getter, and none has a setter or
 * is assigned inside the class, so values only arrive from outside its own code and a field that
 * is never filled stays null. Counters such as postnum, sharenum and paynum are strings, as are
 * flags such as is_member, is_real and is_signin, so callers compare or parse text rather than
 * numbers or booleans.
 */
package com.module.my.model.bean;

import java.util.List;

public class UserData {

    private String alipay;
    private String birthday;
    /**
     * A counter kept as text like the other num fields; converting it with Integer.parseInt throws
     * on null or on a value that is not all digits.
     */
    private String browsenum;
    private String card_id;
    private String city;
    /**
     * One of two separate Doparts lists; parts is the other, and the class does not link or merge
     * them.
     */
    private List<Doparts> doparts;
    private String evaluationnum;
    private String followingmenum;
    private String followingnum;
    private String full_name;
    private String group_id;
    private String img;
    /**
     * A flag held as a string, like is_real, is_show, is_show_bargain and is_signin; this class
     * does not define which values they accept.
     */
    private String is_member;
    private String is_real;
    private String is_show;
    private String is_show_bargain;
    private String is_signin;
    private String isphone;
    private String level;
    private String loginphone;
    /**
     * Stored as a string; any numeric use requires the caller to parse it first.
     */
    private String member_discount;
    private String mobile;
    private String mynumber;
    private String nickname;
    private String nodiarynum;
    private String nopaynum;
    /**
     * Separate from doparts although it has the same element type; a missing list is null, not
     * empty.
     */
    private List<Doparts> parts;
    private String paynum;
    private String phone;
    private String postnum;
    private String province;
    private String real_name;
    /**
     * Null when it is never filled, in which case reading its fields needs a null check first.
     */
    private RecoveryReminder recoveryReminder;
    private String setuser_desc;
    private String sex;
    private String sharenum;
    private String sixin;
    private String talent;
    private String upsetuser_desc;
    private String user_more;
    private String yuemeiinfo;
    private String _id;

    public String getAlipay() {
        return alipay;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrowsenum() {
        return browsenum;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object; the
     * same holds for getParts.
     */
    public List<Doparts> getDoparts() {
        return doparts;
    }

    public String getEvaluationnum() {
        return evaluationnum;
    }

    public String getFollowingmenum() {
        return followingmenum;
    }

    public String getFollowingnum() {
        return followingnum;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getIs_show_bargain() {
        return is_show_bargain;
    }

    public String getIs_signin() {
        return is_signin;
    }

    public String getIsphone() {
        return isphone;
    }

    public String getLevel() {
        return level;
    }

    public String getLoginphone() {
        return loginphone;
    }

    public String getMember_discount() {
        return member_discount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMynumber() {
        return mynumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNodiarynum() {
        return nodiarynum;
    }

    public String getNopaynum() {
        return nopaynum;
    }

    public List<Doparts> getParts() {
        return parts;
    }

    public String getPaynum() {
        return paynum;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostnum() {
        return postnum;
    }

    public String getProvince() {
        return province;
    }

    public String getReal_name() {
        return real_name;
    }

    public RecoveryReminder getRecoveryReminder() {
        return recoveryReminder;
    }

    public String getSetuser_desc() {
        return setuser_desc;
    }

    public String getSex() {
        return sex;
    }

    public String getSharenum() {
        return sharenum;
    }

    public String getSixin() {
        return sixin;
    }

    public String getTalent() {
        return talent;
    }

    public String getUpsetuser_desc() {
        return upsetuser_desc;
    }

    public String getUser_more() {
        return user_more;
    }

    public String getYuemeiinfo() {
        return yuemeiinfo;
    }

    public String get_id() {
        return _id;
    }
}
