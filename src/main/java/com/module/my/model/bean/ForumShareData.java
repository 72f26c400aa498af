/*
 * Mutable bundle of fourteen strings describing a forum post: text, images, video and cover,
 * category, visibility, push and sixin flags, and a vote block. Every field has a getter and a
 * setter. Fields start as null, setters accept any value without checks, and getters return the
 * last value set.
 */
package com.module.my.model.bean;

public class ForumShareData {

    /**
     * askorshare holds a single string; the class does not limit which values it may take.
     */
    private String askorshare;
    private String cateid;
    private String content;
    private String cover_photo;
    private String image;
    /**
     * is_push and is_sixin are strings rather than booleans, so whatever text the caller stores is
     * what a reader of the getter sees.
     */
    private String is_push;
    private String is_sixin;
    private String title;
    private String video;
    private String visibility;
    /**
     * The four vote_ fields are independent; nothing here requires them to be set together or
     * checks that vote_type matches the others.
     */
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

    /**
     * Setters follow the getters in the same field order; none trims, validates or copies its
     * argument.
     */
    public void setAskorshare(String askorshare) {
        this.askorshare = askorshare;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public void setIs_sixin(String is_sixin) {
        this.is_sixin = is_sixin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setVote_tao(String vote_tao) {
        this.vote_tao = vote_tao;
    }

    public void setVote_text(String vote_text) {
        this.vote_text = vote_text;
    }

    public void setVote_title(String vote_title) {
        this.vote_title = vote_title;
    }

    public void setVote_type(String vote_type) {
        this.vote_type = vote_type;
    }
}
