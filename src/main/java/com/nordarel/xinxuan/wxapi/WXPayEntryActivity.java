/*
 * Receives payment results from the WeChat SDK. handleIntent turns the launching intent into an
 * onResp call. onResp either records a membership payment result or hands the response to the
 * static callback, and in both cases it closes the screen.
 */
package com.nordarel.xinxuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.module.base.view.FunctionManager;
import com.module.my.controller.activity.OpeningMemberActivity;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.interfaces.PayStatusCallBack;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信把支付结果交回这里，转给支付页设置的回调（开通会员的结果记给会员页），然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so it outlives any one screen and stays set for later payments until it is replaced.
     */
    private static PayStatusCallBack payStatusCallBack;
    private IWXAPI api;

    public static void setPayStatusCallBack(PayStatusCallBack callBack) {
        payStatusCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with a null app id; handleIntent then dispatches the intent to onReq or onResp
        // on this handler.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when a running instance is reused for a new result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if ("3".equals(Cfg.loadStr(this, "pay_sao", ""))) {
            // 开通会员（OpeningMemberManage 记下 pay_sao "3"）：结果留给会员页 onResume 读，1 成功、2 失败、3 取消
            Cfg.saveStr(this, "pay_sao", "");
            // pay_sao was cleared just above, so a later ordinary payment takes the callback path;
            // for example, an errCode of ERR_COMM maps to 2.
            int state = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 3 : 2;
            new FunctionManager(this).saveInt(OpeningMemberActivity.PAY_STATE, state);
        } else if (payStatusCallBack != null) {
            payStatusCallBack.onPayStatusCallBack(resp);
        }
        finish();
    }
}
