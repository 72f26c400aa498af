package com.module.community.model.bean;

/**
 * Page code and object id of the screen that led to a login, kept as JSON under "exposure_login".
 */
public class ExposureLoginData {

    private String referrer;
    private String referrer_id;

    /**
     * Both values are stored as given; null is accepted and kept.
     */
    public ExposureLoginData(String referrer, String referrer_id) {
        this.referrer = referrer;
        this.referrer_id = referrer_id;
    }

    public String getReferrer() {
        return referrer;
    }

    public String getReferrer_id() {
        return referrer_id;
    }
}
