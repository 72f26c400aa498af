// Stand-in for the WeChat SDK's BaseResp: the answer to a request, with WeChat's error codes.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    /** The type of the request this answers (PayReq.getType() for a payment). */
    public int getType() {
        return type;
    }
}
