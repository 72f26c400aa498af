/*
 * Plain holder for a doctor share: doctor and hospital names, an image, a range value, a link and
 * a nested ShareWechat object; only getters exist, so fields not filled from outside stay null.
 */
package com.module.doctor.model.bean;

import com.module.commonview.module.bean.ShareWechat;

public class DocShareData {

    private String doc_name;
    private String hos_name;
    private String img;
    private String range;
    private String url;
    private ShareWechat wechat;

    public String getDoc_name() {
        return doc_name;
    }

    public String getHos_name() {
        return hos_name;
    }

    public String getImg() {
        return img;
    }

    public String getRange() {
        return range;
    }

    public String getUrl() {
        return url;
    }

    public ShareWechat getWechat() {
        return wechat;
    }
}
