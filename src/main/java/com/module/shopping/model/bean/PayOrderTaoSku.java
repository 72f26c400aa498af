/*
 * Write-only holder of one item's tao_id, number, extension_user, is_insure and postStr strings,
 * used as the entries of PayOrderTao's taodata. With no getters, only reflective code such as a
 * serializer reads them.
 */
package com.module.shopping.model.bean;

public class PayOrderTaoSku {

    private String tao_id;
    private String number;
    private String extension_user;
    private String is_insure;
    private String postStr;

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setExtension_user(String extension_user) {
        this.extension_user = extension_user;
    }

    public void setIs_insure(String is_insure) {
        this.is_insure = is_insure;
    }

    public void setPostStr(String postStr) {
        this.postStr = postStr;
    }
}
