// Stand-in for Baidu map's GeoPoint: a point in integer microdegrees.
package com.baidu.mapapi.model.inner;

public class GeoPoint {
    public final int latitudeE6;
    public final int longitudeE6;

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }
}
