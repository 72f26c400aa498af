/*
 * Holds the data for one photo-browsing entry: a PhotoBrowsListTaoData object, a list of
 * PhotoBrowsListPic items, and strings for url, content, two titles, an is_agree flag and a
 * previous and next id. It only stores and returns values and derives nothing from them.
 */
package com.module.commonview.module.bean;

import java.util.List;

public class PhotoBrowsListData {

    private PhotoBrowsListTaoData taoData;
    private String url;
    private String content;
    private List<PhotoBrowsListPic> pic;
    private String title;
    private String diary_title;
    /**
     * is_agree is a string, not a boolean, so callers test its text.
     */
    private String is_agree;
    /**
     * prev_id and next_id are plain strings; null means neither was set, and nothing here ties
     * them to this entry's own data.
     */
    private String prev_id;
    private String next_id;

    public PhotoBrowsListTaoData getTaoData() {
        return taoData;
    }

    public void setTaoData(PhotoBrowsListTaoData taoData) {
        this.taoData = taoData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object's data.
     */
    public List<PhotoBrowsListPic> getPic() {
        return pic;
    }

    public void setPic(List<PhotoBrowsListPic> pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiary_title() {
        return diary_title;
    }

    public void setDiary_title(String diary_title) {
        this.diary_title = diary_title;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public String getPrev_id() {
        return prev_id;
    }

    public void setPrev_id(String prev_id) {
        this.prev_id = prev_id;
    }

    public String getNext_id() {
        return next_id;
    }

    public void setNext_id(String next_id) {
        this.next_id = next_id;
    }
}
