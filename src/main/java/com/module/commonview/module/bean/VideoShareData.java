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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_weibo() {
        return img_weibo;
    }

    public void setImg_weibo(String img_weibo) {
        this.img_weibo = img_weibo;
    }

    public String getImg_weix() {
        return img_weix;
    }

    public void setImg_weix(String img_weix) {
        this.img_weix = img_weix;
    }

    public String getAskorshare() {
        return askorshare;
    }

    public void setAskorshare(String askorshare) {
        this.askorshare = askorshare;
    }

    public ShareWechat getWechat() {
        return wechat;
    }

    public void setWechat(ShareWechat wechat) {
        this.wechat = wechat;
    }
}
