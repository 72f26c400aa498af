/*
 * Wraps a HashMap of strings in a Serializable class, so the whole map can go through Java
 * serialization as one object.
 */
package com.module.commonview.module.bean;

import java.io.Serializable;
import java.util.HashMap;

public class SerMap implements Serializable {

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
