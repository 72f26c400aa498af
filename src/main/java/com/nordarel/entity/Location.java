/*
 * Pairs an address string with a GeoPoint from the Baidu map SDK; the two are set separately, and
 * nothing keeps them consistent with each other.
 */
package com.nordarel.entity;

import com.baidu.mapapi.model.inner.GeoPoint;

public class Location {

    private String address;
    private GeoPoint geoPoint;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(GeoPoint geoPoint) {
        this.geoPoint = geoPoint;
    }
}
