/*
 * Holds an hb list and a momo object whose boy and girl lists use the same HbFenqiItem type. Each
 * list is null until filled reflectively, so check before iterating.
 */
package com.module.my.model.bean;

import java.util.List;

public class HBMMFenqi {

    private List<HbFenqiItem> hb;
    private MomoBean momo;

    public List<HbFenqiItem> getHb() {
        return hb;
    }

    public MomoBean getMomo() {
        return momo;
    }

    public static class MomoBean {

        private List<HbFenqiItem> boy;
        private List<HbFenqiItem> girl;

        public List<HbFenqiItem> getBoy() {
            return boy;
        }

        public List<HbFenqiItem> getGirl() {
            return girl;
        }
    }
}
