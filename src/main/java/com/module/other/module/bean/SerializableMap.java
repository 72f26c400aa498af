/*
 * Wraps a map from strings to strings in a Serializable holder; serializing it works only if the
 * Map implementation that is stored is itself serializable.
 */
package com.module.other.module.bean;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
