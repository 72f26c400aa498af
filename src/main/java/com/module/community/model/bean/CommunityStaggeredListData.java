package com.module.community.model.bean;

import java.util.HashMap;

public class CommunityStaggeredListData {

    private String title;
    private String url;
    private HashMap<String, String> event_params;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
