/*
 * Result of matching a doctor for a video chat: a hit flag kept as text, chat and face-video
 * addresses, a doctor info address and a message to show.
 */
package com.module.community.model.bean;

public class MatchVideoDoctorBean {

    /**
     * A string rather than a boolean, so a test on it must compare exact text.
     */
    private String is_hit_doctors;
    private String chat_url;
    private String face_video_url;
    private String hit_doctors_info_url;
    private String show_message;

    public String getIs_hit_doctors() {
        return is_hit_doctors;
    }

    public String getChat_url() {
        return chat_url;
    }

    public String getFace_video_url() {
        return face_video_url;
    }

    public String getHit_doctors_info_url() {
        return hit_doctors_info_url;
    }

    public String getShow_message() {
        return show_message;
    }
}
