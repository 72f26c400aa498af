/*
 * Read-only wallet snapshot of nineteen fields: six ints, five floats and eight strings. With no
 * setters, values arrive reflectively; numbers read 0 and strings null when nothing fills them.
 */
package com.module.my.model.bean;

public class NordarelWalletBean {

    private int account_type;
    /**
     * balance and the two extract balances are strings, while day_money and month_money are
     * floats, so comparing amounts means parsing the strings first.
     */
    private String balance;
    private int day_max_limit;
    private int day_max_money;
    /**
     * A float keeps about seven significant digits and stores a value such as 0.1 only
     * approximately, so an equality check against a parsed string amount can fail.
     */
    private float day_money;
    private String desc;
    private int every_min_money;
    private String is_real;
    /**
     * month_max_money is an int while month_money is a float; comparing the two makes Java widen
     * the int to float.
     */
    private int month_max_money;
    private float month_money;
    private float now_max_money;
    private String on_extract_balance;
    private String poundage;
    private String proceeds_account;
    private String real_name;
    private String un_extract_balance;
    private float withdrawDayNum;
    private float withdrawMonthNum;
    private int withdrawNum;

    public int getAccount_type() {
        return account_type;
    }

    public String getBalance() {
        return balance;
    }

    public int getDay_max_limit() {
        return day_max_limit;
    }

    public int getDay_max_money() {
        return day_max_money;
    }

    public float getDay_money() {
        return day_money;
    }

    public String getDesc() {
        return desc;
    }

    public int getEvery_min_money() {
        return every_min_money;
    }

    public String getIs_real() {
        return is_real;
    }

    public int getMonth_max_money() {
        return month_max_money;
    }

    public float getMonth_money() {
        return month_money;
    }

    public float getNow_max_money() {
        return now_max_money;
    }

    public String getOn_extract_balance() {
        return on_extract_balance;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getProceeds_account() {
        return proceeds_account;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getUn_extract_balance() {
        return un_extract_balance;
    }

    public float getWithdrawDayNum() {
        return withdrawDayNum;
    }

    public float getWithdrawMonthNum() {
        return withdrawMonthNum;
    }

    public int getWithdrawNum() {
        return withdrawNum;
    }
}
