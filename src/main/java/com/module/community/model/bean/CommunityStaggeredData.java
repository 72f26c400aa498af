/*
 * Holds one page of the community staggered feed: the tile list, two banner lists, two card lists
 * and a request time. It has no setters or constructor, so each getter returns null, or zero for
 * the time, unless the field was filled from outside these methods.
 */
package com.module.community.model.bean;

import java.util.ArrayList;

public class CommunityStaggeredData {

    private ArrayList<CommunityStaggeredListData> data;
    private ArrayList<CommunityBannerData> katwo;
    private ArrayList<CommunityBannerData> banner;
    private ArrayList<CommunityKaFive> kafive;
    private ArrayList<CommunityKaFive> changebeautiful;
    /**
     * Primitive int, so it reads 0 when never filled and can never be null.
     */
    private int requestTime;

    public ArrayList<CommunityStaggeredListData> getData() {
        return data;
    }

    public ArrayList<CommunityBannerData> getKatwo() {
        return katwo;
    }

    public ArrayList<CommunityBannerData> getBanner() {
        return banner;
    }

    public ArrayList<CommunityKaFive> getKafive() {
        return kafive;
    }

    public ArrayList<CommunityKaFive> getChangebeautiful() {
        return changebeautiful;
    }

    public int getRequestTime() {
        return requestTime;
    }
}
