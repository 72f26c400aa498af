package com.module.shopping.model.bean;

public class MakeSureOrderSkuNumberTao {

    private String _id;
    private String number;
    private String extension_user;
    private String postStr;

    public String get_id() {
        return _id;
    }

    public String getNumber() {
        return number;
    }

    public String getExtension_user() {
        return extension_user;
    }

    public String getPostStr() {
        return postStr;
    }
}
