/*
 * Holds an app id, a channel id, a token, a nonce, an int timestamp, a user id and a gslb list of
 * strings. Each value is read and written through its own getter and setter.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class VideoChatGetTokenBean {

    private String app_id;
    private String channel_id;
    private String token;
    private String nonce;
    /**
     * A 32-bit int, so it holds values up to 2147483647. It defaults to 0 when never set.
     */
    private int timestamp;
    private String user_id;
    /**
     * Null until set. The getter returns this same list, so changes made through it reach this
     * object.
     */
    private List<String> gslb;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<String> getGslb() {
        return gslb;
    }

    public void setGslb(List<String> gslb) {
        this.gslb = gslb;
    }
}
