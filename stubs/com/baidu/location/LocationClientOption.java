// Stand-in for Baidu location's LocationClientOption: what a LocationClient is asked for.
package com.baidu.location;

public class LocationClientOption {
    private String addrType;
    private String coorType;

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
