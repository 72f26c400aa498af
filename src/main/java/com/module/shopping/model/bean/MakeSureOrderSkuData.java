/*
 * Pairs two MakeSureOrderSkuNumberData variants, usemember and nousemember, with an editTextStr
 * that callers can write.
 */
package com.module.shopping.model.bean;

public class MakeSureOrderSkuData {

    private MakeSureOrderSkuNumberData usemember;
    private MakeSureOrderSkuNumberData nousemember;
    /**
     * This is the only settable field, and it starts null.
     */
    private String editTextStr;

    public MakeSureOrderSkuNumberData getUsemember() {
        return usemember;
    }

    public MakeSureOrderSkuNumberData getNousemember() {
        return nousemember;
    }

    public String getEditTextStr() {
        return editTextStr;
    }

    public void setEditTextStr(String editTextStr) {
        this.editTextStr = editTextStr;
    }
}
