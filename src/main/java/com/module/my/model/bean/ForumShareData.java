package com.module.my.model.bean;

public class ForumShareData {

    private String askorshare;
    private String cateid;
    private String content;
    private String cover_photo;
    private String image;
    private String is_push;
    private String is_sixin;
    private String title;
    private String video;
    private String visibility;
    private String vote_tao;
    private String vote_text;
    private String vote_title;
    private String vote_type;

    public String getAskorshare() {
        return askorshare;
    }

    public String getCateid() {
        return cateid;
    }

    public String getContent() {
        return content;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getImage() {
        return image;
    }

    public String getIs_push() {
        return is_push;
    }

    public String getIs_sixin() {
        return is_sixin;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getVote_tao() {
        return vote_tao;
    }

    public String getVote_text() {
        return vote_text;
    }

    public String getVote_title() {
        return vote_title;
    }

    public String getVote_type() {
        return vote_type;
    }
}
