package com.module.my.controller.other;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the parameters of an in-app link to the page it opens, in a Bundle under "params".
 */
public class ParamsMap implements Serializable {

    /**
     * This object can go into a Bundle only if the map is serializable too, such as a HashMap;
     * otherwise writing the Bundle fails.
     */
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
