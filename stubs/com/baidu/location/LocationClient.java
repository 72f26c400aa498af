// Stand-in for Baidu location's LocationClient: no location service here; start answers each listener once, on the main thread,
// with the location the run gives in the system property "stub.location" ("latitude,longitude,city[,address]"), or with no fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "stub.location";
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The option is kept but unused here; unlike the real client, coordinates are not converted to
     * its coorType.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = located();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation located() {
        String[] parts = System.getProperty(SETTING, "").split(",", 4);
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    parts[2].trim(), parts.length > 3 ? parts[3].trim() : parts[2].trim());
        } catch (RuntimeException noFix) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        }
    }
}
