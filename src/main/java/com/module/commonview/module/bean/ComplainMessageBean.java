package com.module.commonview.module.bean;

/**
 * Complaint text; Gson writes it out as the complaint's JSON body.
 */
public class ComplainMessageBean {

    /**
     * The JSON key is this field's name, so renaming it changes the body.
     */
    private String complainMessage;

    public ComplainMessageBean(String complainMessage) {
        this.complainMessage = complainMessage;
    }
}
