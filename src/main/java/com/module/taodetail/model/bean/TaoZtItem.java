/*
 * Holds one block with an image, a link url, event_params and a list of TaoZtItemTao entries, each
 * of which carries its own image, title, prices and id.
 */
package com.module.taodetail.model.bean;

import java.util.HashMap;
import java.util.List;

public class TaoZtItem {

    private String img;
    private HashMap<String, String> event_params;
    private String url;
    /**
     * Null until setTao runs; the list is stored as given, not copied, so later changes by the
     * caller are seen here.
     */
    private List<TaoZtItemTao> tao;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public HashMap<String, String> getEvent_params() {
        return event_params;
    }

    public void setEvent_params(HashMap<String, String> event_params) {
        this.event_params = event_params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<TaoZtItemTao> getTao() {
        return tao;
    }

    public void setTao(List<TaoZtItemTao> tao) {
        this.tao = tao;
    }
}
