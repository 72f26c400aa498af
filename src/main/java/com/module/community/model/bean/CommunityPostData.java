/*
 * Pairs a list of BBsListData550 entries with a list of MyFansData kept under interest, each read
 * through a getter.
 */
package com.module.community.model.bean;

import com.module.my.model.bean.MyFansData;

import java.util.ArrayList;

public class CommunityPostData {

    private ArrayList<BBsListData550> data;
    private ArrayList<MyFansData> interest;

    public ArrayList<BBsListData550> getData() {
        return data;
    }

    public ArrayList<MyFansData> getInterest() {
        return interest;
    }
}
