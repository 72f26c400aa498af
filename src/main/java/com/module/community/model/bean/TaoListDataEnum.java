package com.module.community.model.bean;

/**
 * Whether a SKU row comes from the searched list or from the recommended list under it.
 */
public enum TaoListDataEnum {

    /**
     * A new TaoListDataType has no type until setType is called.
     */
    LIST, RECOMMENDED
}
