/*
 * Holds only a list of Tuijshare items, read through its getter.
 */
package com.module.home.model.bean;

import java.util.List;

public class ShareListNewData2 {

    private List<Tuijshare> list;

    public List<Tuijshare> getList() {
        return list;
    }
}
