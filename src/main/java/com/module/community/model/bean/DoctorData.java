/*
 * Doctor card of a search result: avatar image, hospital name, and booking and diary counts held
 * as strings, read only through getters.
 */
package com.module.community.model.bean;

public class DoctorData {

    private String doc_img;
    private String book_num;
    private String diary_num;
    private String hospital_name;

    public String getDoc_img() {
        return doc_img;
    }

    public String getBook_num() {
        return book_num;
    }

    public String getDiary_num() {
        return diary_num;
    }

    public String getHospital_name() {
        return hospital_name;
    }
}
