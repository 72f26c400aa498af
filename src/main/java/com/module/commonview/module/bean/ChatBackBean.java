/*
 * Models a title plus a list of ComparedDoctorsBean entries. Each entry carries display text,
 * count strings, a list of DoctorScore items, a distance, a jump URL and a nested
 * TypeControlParamsBean with two string flags. Data flows in only through setters and out through
 * getters; no method computes, validates or converts anything. Every numeric-looking value, such
 * as the order, inquiry and verify counts and the distance, is held as a string, so parsing and
 * its failure cases sit with whoever reads it. Lists are stored and returned by reference.
 */
package com.module.commonview.module.bean;

import com.module.home.model.bean.DoctorScore;

import java.util.List;

public class ChatBackBean {

    private String comparedTitle;
    private List<ComparedDoctorsBean> comparedDoctors;

    public String getComparedTitle() {
        return comparedTitle;
    }

    public void setComparedTitle(String comparedTitle) {
        this.comparedTitle = comparedTitle;
    }

    public List<ComparedDoctorsBean> getComparedDoctors() {
        return comparedDoctors;
    }

    public void setComparedDoctors(List<ComparedDoctorsBean> comparedDoctors) {
        this.comparedDoctors = comparedDoctors;
    }

    /**
     * One entry in the compared list; every field stays null until its setter is called.
     */
    public static class ComparedDoctorsBean {

        private String doctorsImg;
        private String doctorsName;
        private String doctorsTitle;
        private String hospitalName;
        /**
         * Count values arrive as strings; nothing here ensures they are numeric or non-negative.
         */
        private String sku_order_num;
        /**
         * Stored by reference, and the getter returns this same list, so edits made through it
         * change the entry.
         */
        private List<DoctorScore> doctor_score;
        private String sku_inquiry_num;
        private String sku_verify_order_num;
        private String diary_pf;
        /**
         * Text, not a number; any unit or formatting is whatever the setter received.
         */
        private String distance;
        /**
         * Optional nested object that is null when never set, so readers must check it before
         * calling its getters.
         */
        private TypeControlParamsBean typeControlParams;
        /**
         * Passed through unchanged; no URL format is checked here.
         */
        private String jumpUrl;

        public String getDoctorsImg() {
            return doctorsImg;
        }

        public void setDoctorsImg(String doctorsImg) {
            this.doctorsImg = doctorsImg;
        }

        public String getDoctorsName() {
            return doctorsName;
        }

        public void setDoctorsName(String doctorsName) {
            this.doctorsName = doctorsName;
        }

        public String getDoctorsTitle() {
            return doctorsTitle;
        }

        public void setDoctorsTitle(String doctorsTitle) {
            this.doctorsTitle = doctorsTitle;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getSku_order_num() {
            return sku_order_num;
        }

        public void setSku_order_num(String sku_order_num) {
            this.sku_order_num = sku_order_num;
        }

        public List<DoctorScore> getDoctor_score() {
            return doctor_score;
        }

        public void setDoctor_score(List<DoctorScore> doctor_score) {
            this.doctor_score = doctor_score;
        }

        public String getSku_inquiry_num() {
            return sku_inquiry_num;
        }

        public void setSku_inquiry_num(String sku_inquiry_num) {
            this.sku_inquiry_num = sku_inquiry_num;
        }

        public String getSku_verify_order_num() {
            return sku_verify_order_num;
        }

        public void setSku_verify_order_num(String sku_verify_order_num) {
            this.sku_verify_order_num = sku_verify_order_num;
        }

        public String getDiary_pf() {
            return diary_pf;
        }

        public void setDiary_pf(String diary_pf) {
            this.diary_pf = diary_pf;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public TypeControlParamsBean getTypeControlParams() {
            return typeControlParams;
        }

        public void setTypeControlParams(TypeControlParamsBean typeControlParams) {
            this.typeControlParams = typeControlParams;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * Two flags kept as strings; this class gives their values no meaning and does not map
         * them to booleans.
         */
        public static class TypeControlParamsBean {

            private String isHide;
            private String isRefresh;

            public String getIsHide() {
                return isHide;
            }

            public void setIsHide(String isHide) {
                this.isHide = isHide;
            }

            public String getIsRefresh() {
                return isRefresh;
            }

            public void setIsRefresh(String isRefresh) {
                this.isRefresh = isRefresh;
            }
        }
    }
}
