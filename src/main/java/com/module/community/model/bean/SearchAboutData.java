/*
 * One related entry in a search: keywords and a highlighted form, an image, a count, optional
 * doctor and hospital cards, and event parameters.
 */
package com.module.community.model.bean;

import java.util.HashMap;

public class SearchAboutData {

    private String keywords;
    /**
     * A separate string from keywords; nothing here derives one from the other.
     */
    private String high_keywords;
    private String img;
    private String num;
    /**
     * Each card is null unless filled.
     */
    private DoctorData doctors_data;
    private HospitalData hospital_data;
    private HashMap<String, String> event_params;

    public String getKeywords() {
        return keywords;
    }

    public String getHigh_keywords() {
        return high_keywords;
    }

    public String getImg() {
        return img;
    }

    public String getNum() {
        return num;
    }

    public DoctorData getDoctors_data() {
        return doctors_data;
    }

    public HospitalData getHospital_data() {
        return hospital_data;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }
}
