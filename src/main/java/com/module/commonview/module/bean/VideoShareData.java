/*
 * Holds the share fields of TaoShareData plus askorshare, with a nested ShareWechat under wechat.
 * Its setters return this, so a complete value can be built in one chained expression.
 */
package com.module.commonview.module.bean;

public class VideoShareData {

    private String url;
    private String title;
    private String content;
    private String img_weibo;
    private String img_weix;
    private String askorshare;
    private ShareWechat wechat;

    public String getUrl() {
        return url;
    }

    /**
     * Returns this to allow chaining. For example, new VideoShareData().setUrl(u).setTitle(t) sets
     * both fields and yields the same object.
     */
    public VideoShareData setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VideoShareData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public VideoShareData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getImg_weibo() {
        return img_weibo;
    }

    public VideoShareData setImg_weibo(String img_weibo) {
        this.img_weibo = img_weibo;
        return this;
    }

    public String getImg_weix() {
        return img_weix;
    }

    public VideoShareData setImg_weix(String img_weix) {
        this.img_weix = img_weix;
        return this;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public VideoShareData setAskorshare(String askorshare) {
        this.askorshare = askorshare;
        return this;
    }

    public ShareWechat getWechat() {
        return wechat;
    }

    /**
     * Stores the given ShareWechat by reference, so later changes to it show through getWechat.
     */
    public VideoShareData setWechat(ShareWechat wechat) {
        this.wechat = wechat;
        return this;
    }
}
