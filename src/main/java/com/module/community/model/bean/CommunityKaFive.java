/*
 * Describes one card with a title, an image, a link, a nested CommunityPost and event parameters.
 * CommunityListAdapter draws each card from its img and title.
 */
package com.module.community.model.bean;

import java.util.HashMap;

public class CommunityKaFive {

    private String title;
    private String img;
    private String url;
    private CommunityPost post;
    private HashMap<String, String> event_params;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public CommunityPost getPost() {
        return post;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
