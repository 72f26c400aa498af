/*
 * One tile of the staggered feed: a title, a target url, a cover image, the author's avatar and
 * name, a view count and event parameters.
 */
package com.module.community.model.bean;

import java.util.HashMap;

public class CommunityStaggeredListData {

    private String title;
    private String url;
    /**
     * Event parameters as string pairs; null if absent.
     */
    private HashMap<String, String> event_params;
    private String img;
    private String user_img;
    private String user_name;
    /**
     * Kept as text, so no number format is checked here.
     */
    private String view_num;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public String getImg() {
        return img;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getView_num() {
        return view_num;
    }
}
