/*
 * Community home data: a header image, the tab list, whose tabs may carry their own labels, and
 * the parts entries.
 */
package com.module.community.model.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeCommunityData {

    private String img;
    private List<HomeCommunityTagData> tag;
    private ArrayList<HomeCommunityPartsData> parts;

    public String getImg() {
        return img;
    }

    public List<HomeCommunityTagData> getTag() {
        return tag;
    }

    public ArrayList<HomeCommunityPartsData> getParts() {
        return parts;
    }
}
