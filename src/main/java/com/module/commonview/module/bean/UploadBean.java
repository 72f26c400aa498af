/*
 * Describes one media item with eleven fields. Nine of them match PicBean in
 * PostoperativeRecoverBean, and name and myself are added. Sizes and ids are strings, while
 * is_cover and myself are primitive booleans.
 */
package com.module.commonview.module.bean;

public class UploadBean {

    private String name;
    /**
     * Primitive boolean, so an object built without calling setMyself reads as false.
     */
    private boolean myself;
    private boolean is_cover;
    /**
     * Height, width and weight are strings, so they must be converted before arithmetic. For
     * example, width "1080" and height "1920" give a ratio of 1080f / 1920f = 0.5625 only after
     * parsing.
     */
    private String height;
    private String images;
    private String img;
    private String is_video;
    private String pic_id;
    private String weight;
    private String width;
    private String video_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    public boolean isIs_cover() {
        return is_cover;
    }

    public void setIs_cover(boolean is_cover) {
        this.is_cover = is_cover;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getPic_id() {
        return pic_id;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
