// Stand-in for Baidu location's BDLocationListener: receives LocationClient's answer.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
