/*
 * Orders coupons by money in ascending order, truncating each amount to an int before comparing.
 */
package com.module.my.model.bean;

import android.util.Log;

import java.util.Comparator;

public class YouHuiSort implements Comparator<YouHuiCoupons> {

    private String TAG = "YouHuiSort";

    @Override
    public int compare(YouHuiCoupons left, YouHuiCoupons right) {
        Log.e(TAG, "1111 === " + left.getMoney());
        Log.e(TAG, "2222 === " + right.getMoney());
        String leftMoney = "" + (int) left.getMoney();
        String rightMoney = "" + (int) right.getMoney();
        // The int cast drops any fraction, so amounts 5.9 and 5.2 both become 5 and compare as
        // equal, while 4.9 sorts before them.
        return Integer.valueOf((int) left.getMoney()).compareTo((int) right.getMoney());
    }
}
