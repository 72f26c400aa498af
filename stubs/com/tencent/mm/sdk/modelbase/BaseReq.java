// Stand-in for the WeChat SDK's BaseReq: a request handed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
