/*
 * Holds one appraisal: the user's image and name, the comment text and a list of Pic objects.
 */
package com.nordarel.entity;

import java.util.List;

public class AppraisalListBean {

    private String user_img;
    private String user_name;
    private String content;
    /**
     * Null until setPic runs; Pic is Parcelable, so single pictures can travel in a Parcel even
     * though this class is not.
     */
    private List<Pic> pic;

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Pic> getPic() {
        return pic;
    }

    public void setPic(List<Pic> pic) {
        this.pic = pic;
    }
}
