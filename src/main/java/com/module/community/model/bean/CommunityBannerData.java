/*
 * Carries one banner's image, link and map of event parameters, each readable through a getter
 * only.
 */
package com.module.community.model.bean;

import java.util.HashMap;

public class CommunityBannerData {

    private String img;
    private String url;
    private HashMap<String, String> event_params;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
