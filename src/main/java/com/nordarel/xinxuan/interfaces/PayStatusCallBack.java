/*
 * Receives the payment response that WXPayEntryActivity passes on.
 */
package com.nordarel.xinxuan.interfaces;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * 微信支付的结果
 */
public interface PayStatusCallBack {
    void onPayStatusCallBack(BaseResp resp);
}
