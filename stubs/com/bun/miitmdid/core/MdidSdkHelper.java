// Stand-in for MSA's MdidSdkHelper: the same answer as MdidSdk (no ids: the device is not supported).
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return new MdidSdk().InitSdk(context, listener);
    }
}
