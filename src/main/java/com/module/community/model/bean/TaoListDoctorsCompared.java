/*
 * Comparison data for doctors shown in a SKU list: the block it belongs to, a position string,
 * event parameters for two actions and the doctor groups. Every field is mutable and starts null.
 */
package com.module.community.model.bean;

import java.util.HashMap;
import java.util.List;

public class TaoListDoctorsCompared {

    private TaoListDoctorsEnum doctorsEnum;
    /**
     * A string rather than an int, so it must be parsed before use as a list index.
     */
    private String showSkuListPosition;
    /**
     * The setter stores the HashMap it is given, so later changes the caller makes to that map
     * show up here.
     */
    private HashMap<String, String> changeOneEventParams;
    private HashMap<String, String> exposureEventParams;
    /**
     * Each entry is one group of doctors with its own selected flag.
     */
    private List<TaoListDoctorsComparedData> doctorsList;

    public TaoListDoctorsEnum getDoctorsEnum() {
        return doctorsEnum;
    }

    public void setDoctorsEnum(TaoListDoctorsEnum doctorsEnum) {
        this.doctorsEnum = doctorsEnum;
    }

    public String getShowSkuListPosition() {
        return showSkuListPosition;
    }

    public void setShowSkuListPosition(String showSkuListPosition) {
        this.showSkuListPosition = showSkuListPosition;
    }

    public HashMap<String, String> getChangeOneEventParams() {
        return changeOneEventParams;
    }

    public void setChangeOneEventParams(HashMap<String, String> changeOneEventParams) {
        this.changeOneEventParams = changeOneEventParams;
    }

    public HashMap<String, String> getExposureEventParams() {
        return exposureEventParams;
    }

    public void setExposureEventParams(HashMap<String, String> exposureEventParams) {
        this.exposureEventParams = exposureEventParams;
    }

    public List<TaoListDoctorsComparedData> getDoctorsList() {
        return doctorsList;
    }

    public void setDoctorsList(List<TaoListDoctorsComparedData> doctorsList) {
        this.doctorsList = doctorsList;
    }
}
