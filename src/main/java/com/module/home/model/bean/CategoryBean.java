/*
 * Holds a grouped list of items plus alert settings and exposure event parameters; each item is a
 * TaoListBean carrying its own id, title, price, image, hospital name, labels and event
 * parameters. Nothing in these classes assigns the fields, so every getter returns null until the
 * fields are filled from outside.
 */
package com.module.home.model.bean;

import java.util.HashMap;
import java.util.List;

public class CategoryBean {

    private String alert_type;
    private HashMap<String, String> exposure_event_params;
    private String is_show_alert;
    /**
     * A list of groups: the outer list orders the groups and each inner list holds that group's
     * items.
     */
    private List<List<TaoListBean>> tao_list;

    public String getAlert_type() {
        return alert_type;
    }

    public HashMap<String, String> getExposure_event_params() {
        return exposure_event_params;
    }

    public String getIs_show_alert() {
        return is_show_alert;
    }

    public List<List<TaoListBean>> getTao_list() {
        return tao_list;
    }

    public static class TaoListBean {

        private HashMap<String, String> event_params;
        private String hospital_name;
        private List<String> icon_label;
        private String id;
        private String price;
        private String tao_img;
        private String title;

        public HashMap<String, String> getEvent_params() {
            return event_params;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public List<String> getIcon_label() {
            return icon_label;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTao_img() {
            return tao_img;
        }

        public String getTitle() {
            return title;
        }
    }
}
