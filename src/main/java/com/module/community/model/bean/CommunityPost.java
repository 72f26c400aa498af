/*
 * Holds a post summary nested in CommunityKaFive: a title, a user name and image, and view and
 * answer counts, all stored as strings with getters only.
 */
package com.module.community.model.bean;

public class CommunityPost {

    private String title;
    private String user_name;
    private String user_img;
    private String view_num;
    private String answer_num;

    public String getTitle() {
        return title;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getView_num() {
        return view_num;
    }

    public String getAnswer_num() {
        return answer_num;
    }
}
