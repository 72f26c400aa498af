package com.module.community.model.bean;

/**
 * Which of the two compared-doctor blocks (upper or lower) a row belongs to.
 */
public enum TaoListDoctorsEnum {

    /**
     * A new TaoListDoctorsCompared has no block until setDoctorsEnum is called.
     */
    TOP, BOTTOM
}
