package com.module.home.model.bean;

/**
 * Each constant's meaning is in the comment above it. Reordering the constants changes their
 * ordinal values.
 */
public enum SearchSortTaoEnum {
    //综合
    DATA,
    //新品人气
    METHODS,
    //价格
    ACTIVITY,
    //销售
    LIKE,
    //变体文字
    CHANGE_WORD
}
