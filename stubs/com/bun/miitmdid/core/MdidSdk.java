// Stand-in for MSA's MdidSdk (device advertising ids): there are no ids here, so InitSdk answers that the device is not supported
// and gives the listener nothing.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public int InitSdk(Context context, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
