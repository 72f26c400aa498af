/*
 * Groups three lists, each with its own getter and setter: tag of TaoTagItem, zt of TaoZtItem and
 * board of TaoBoardItem. Any of them can be null independently of the others.
 */
package com.nordarel.entity;

import com.module.taodetail.model.bean.TaoBoardItem;
import com.module.taodetail.model.bean.TaoTagItem;
import com.module.taodetail.model.bean.TaoZtItem;

import java.util.List;

public class TaoData623 {

    /**
     * Lists are stored and returned by reference, so changing a returned list changes this object.
     */
    private List<TaoTagItem> tag;
    private List<TaoZtItem> zt;
    private List<TaoBoardItem> board;

    public List<TaoTagItem> getTag() {
        return tag;
    }

    public void setTag(List<TaoTagItem> tag) {
        this.tag = tag;
    }

    public List<TaoZtItem> getZt() {
        return zt;
    }

    public void setZt(List<TaoZtItem> zt) {
        this.zt = zt;
    }

    public List<TaoBoardItem> getBoard() {
        return board;
    }

    public void setBoard(List<TaoBoardItem> board) {
        this.board = board;
    }
}
