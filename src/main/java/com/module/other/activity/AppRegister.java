/*
 * On each broadcast it receives, it creates a WeChat API object and registers the app ID with it.
 */
package com.module.other.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);//第二个参数可以使用null
        api.registerApp("YOUR_WX_APP_ID");
    }
}
