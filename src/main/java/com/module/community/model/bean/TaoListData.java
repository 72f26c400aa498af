/*
 * One row of a SKU list. The type field gives the row kind, and the other fields hold the possible
 * payloads: the SKU entry, the compared doctors, the liked items, the recommended list and a tip.
 * Each field is set through its setter and stays null otherwise.
 */
package com.module.community.model.bean;

import com.module.home.model.bean.RecommentTaoList;
import com.module.home.model.bean.SearchResultLike;

import java.util.List;

public class TaoListData {

    /**
     * Null until setType is called; a switch over a null enum throws NullPointerException.
     */
    private TaoListType type;
    /**
     * SKU entry payload; null unless set.
     */
    private TaoListDataType taoList;
    private TaoListDoctors doctors;
    private List<SearchResultLike> likeList;
    private RecommentTaoList recommentTaoList;
    /**
     * Plain tip text kept beside the recommended list.
     */
    private String recomendTips;

    public TaoListType getType() {
        return type;
    }

    public void setType(TaoListType type) {
        this.type = type;
    }

    public TaoListDataType getTaoList() {
        return taoList;
    }

    public void setTaoList(TaoListDataType taoList) {
        this.taoList = taoList;
    }

    public TaoListDoctors getDoctors() {
        return doctors;
    }

    public void setDoctors(TaoListDoctors doctors) {
        this.doctors = doctors;
    }

    public List<SearchResultLike> getLikeList() {
        return likeList;
    }

    public void setLikeList(List<SearchResultLike> likeList) {
        this.likeList = likeList;
    }

    public RecommentTaoList getRecommentTaoList() {
        return recommentTaoList;
    }

    public void setRecommentTaoList(RecommentTaoList recommentTaoList) {
        this.recommentTaoList = recommentTaoList;
    }

    public String getRecomendTips() {
        return recomendTips;
    }

    public void setRecomendTips(String recomendTips) {
        this.recomendTips = recomendTips;
    }
}
