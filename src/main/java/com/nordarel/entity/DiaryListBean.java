/*
 * Groups a titled list of BBsListData550 entries with a jump URL and event_params into one block.
 */
package com.nordarel.entity;

import com.module.community.model.bean.BBsListData550;

import java.util.HashMap;
import java.util.List;

public class DiaryListBean {

    private String title;
    /**
     * Stored by reference; an unset list is null, not empty, so callers must check before
     * iterating.
     */
    private List<BBsListData550> diaryList;
    /**
     * The getter returns the same map that was set, not a copy.
     */
    private HashMap<String, String> event_params;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BBsListData550> getDiaryList() {
        return diaryList;
    }

    public void setDiaryList(List<BBsListData550> diaryList) {
        this.diaryList = diaryList;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
