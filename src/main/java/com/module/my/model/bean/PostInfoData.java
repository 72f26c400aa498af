/*
 * Read-only record of strings paired as ids and names (doc_id/docname, hos_id/hosname, plus
 * server_id), text fields such as title, effect, service, status and money, and a list of
 * PostInfoPic entries. No member assigns a field, so values can only arrive from outside the
 * class's own code, and each getter returns null for a field that was never filled.
 */
package com.module.my.model.bean;

import java.util.List;

public class PostInfoData {

    private String doc_id;
    private String docname;
    private String effect;
    private String hos_id;
    private String hosname;
    private String is_consumer_voucher;
    private String money;
    private String pf_doctor;
    private List<PostInfoPic> pic;
    private String server_id;
    private String service;
    private String status;
    private String title;

    public String getDoc_id() {
        return doc_id;
    }

    public String getDocname() {
        return docname;
    }

    public String getEffect() {
        return effect;
    }

    public String getHos_id() {
        return hos_id;
    }

    public String getHosname() {
        return hosname;
    }

    public String getIs_consumer_voucher() {
        return is_consumer_voucher;
    }

    public String getMoney() {
        return money;
    }

    public String getPf_doctor() {
        return pf_doctor;
    }

    public List<PostInfoPic> getPic() {
        return pic;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getService() {
        return service;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
