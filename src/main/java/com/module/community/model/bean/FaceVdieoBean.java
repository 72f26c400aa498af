package com.module.community.model.bean;

import java.util.Map;

/**
 * What a SkuVideoChatDialog is opened with: the request parameters, the page and hospital id of a hit doctor, or
 * the channel id of a finished video call.
 */
public class FaceVdieoBean {

    private String hit_doctors_url;
    private String hit_hospital_account_id;
    private String channel_id;
    private Map<String, Object> params;

    /**
     * For when only params or channel_id will be set afterwards.
     */
    public FaceVdieoBean() {
    }

    /**
     * For a hit doctor; channel_id and params stay null until set.
     */
    public FaceVdieoBean(String hit_doctors_url, String hit_hospital_account_id) {
        this.hit_doctors_url = hit_doctors_url;
        this.hit_hospital_account_id = hit_hospital_account_id;
    }

    public String getHit_doctors_url() {
        return hit_doctors_url;
    }

    public String getHit_hospital_account_id() {
        return hit_hospital_account_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
