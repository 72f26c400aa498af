/*
 * Hospital card of a search result: image, name, rating scale, booking and diary counts, distance,
 * promotion icon, district and type. All of these are strings and are read only through getters.
 */
package com.module.community.model.bean;

public class HospitalData {

    private String hos_img;
    /**
     * Text, so no numeric range is enforced here.
     */
    private String rateScale;
    private String hos_name;
    private String book_num;
    private String diary_num;
    /**
     * Held as text like the counts, so this class checks no unit or number.
     */
    private String distance;
    private String big_promotion_icon;
    private String business_district;
    private String hospital_type;

    public String getHos_img() {
        return hos_img;
    }

    public String getRateScale() {
        return rateScale;
    }

    public String getHos_name() {
        return hos_name;
    }

    public String getBook_num() {
        return book_num;
    }

    public String getDiary_num() {
        return diary_num;
    }

    public String getDistance() {
        return distance;
    }

    public String getBig_promotion_icon() {
        return big_promotion_icon;
    }

    public String getBusiness_district() {
        return business_district;
    }

    public String getHospital_type() {
        return hospital_type;
    }
}
