/*
 * Two lists of MyFansData, data and interest; each is null until filled reflectively.
 */
package com.module.my.model.bean;

import java.util.List;

public class MyFocusData {

    private List<MyFansData> data;
    private List<MyFansData> interest;

    public List<MyFansData> getData() {
        return data;
    }

    public List<MyFansData> getInterest() {
        return interest;
    }
}
