/*
 * Holds the single qiniu_token string, which stays null until set.
 */
package com.module.commonview.module.bean;

public class QiNiuBean {

    private String qiniu_token;

    public String getQiniu_token() {
        return qiniu_token;
    }

    public void setQiniu_token(String qiniu_token) {
        this.qiniu_token = qiniu_token;
    }
}
