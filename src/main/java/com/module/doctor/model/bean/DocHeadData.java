/*
 * Read-only holder for a doctor page header: names, images, counts, contact fields and two lists
 * of posts typed as BBsListData550. Every field is a String except hospital_name, a list of
 * strings, and postlist and sharelist. Counts such as postNum, shareNum and taoNum are strings and
 * need parsing before any arithmetic. The class defines only getters, so every field stays null
 * unless filled from outside this class.
 */
package com.module.doctor.model.bean;

import com.module.community.model.bean.BBsListData550;

import java.util.List;

public class DocHeadData {

    private String ardent;
    private String attention;
    private String big_img;
    private String cooperation;
    private String coverp;
    private String desc;
    private String doctor_name;
    private String hos_userid;
    private String hospital_id;
    /**
     * A list, unlike the other name fields, so it can hold several hospital names.
     */
    private List<String> hospital_name;
    private String img;
    private String is_rongyun;
    private String persign;
    private String po;
    private String postNum;
    /**
     * Same element type as DocDiaryListAdapter's rows, so this list can be handed to it directly.
     */
    private List<BBsListData550> postlist;
    private String shareNum;
    /**
     * Also BBsListData550, usable with the same adapter as postlist.
     */
    private List<BBsListData550> sharelist;
    private String sixin;
    private String taoNum;
    private String tel;
    private String title;
    private String work_year;

    public String getArdent() {
        return ardent;
    }

    public String getAttention() {
        return attention;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getCooperation() {
        return cooperation;
    }

    public String getCoverp() {
        return coverp;
    }

    public String getDesc() {
        return desc;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getHos_userid() {
        return hos_userid;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public List<String> getHospital_name() {
        return hospital_name;
    }

    public String getImg() {
        return img;
    }

    public String getIs_rongyun() {
        return is_rongyun;
    }

    public String getPersign() {
        return persign;
    }

    public String getPo() {
        return po;
    }

    public String getPostNum() {
        return postNum;
    }

    public List<BBsListData550> getPostlist() {
        return postlist;
    }

    public String getShareNum() {
        return shareNum;
    }

    public List<BBsListData550> getSharelist() {
        return sharelist;
    }

    public String getSixin() {
        return sixin;
    }

    public String getTaoNum() {
        return taoNum;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public String getWork_year() {
        return work_year;
    }
}
