/*
 * Fills in an order for one item and submits it. initData asks InitOrderMessage for the item's
 * title, price and phone. The phone, the insured person and the coupon are then edited in other
 * screens opened for a result, and the results are kept in fields. submit sends them with the
 * intent's extras to order/saveorder. On success it hands the order data to OrderMethodActivity594
 * in a Bundle and closes this screen.
 */
package com.module.my.view.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.activity.InSureActivity;
import com.module.my.controller.activity.OrderPreferentialActivity639;
import com.module.my.model.api.InitOrderMessage;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.model.bean.YouHuiCoupons;
import com.nordarel.util.Cfg;
import com.nordarel.xinxuan.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 写订单（商品详情的预订弹窗打开）："id" 商品，"payType"（"3" 付定金，"4" 全款），"source"、"objid"、"type"、
 * "group_id"（拼团）、"postStr"、"u"。订单信息来自 order/taoinfo；可改手机号（结果码 1）、填保险人（99）、
 * 选优惠券（2）。提交后去付款页
 */
public class OrderWriteMessageActivity639 extends YMBaseActivity {

    private static final String TAG = "OrderWriteMessage";
    /**
     * onActivityResult picks the branch by result code, not by request code, so each child screen
     * must finish with its own value as the result code.
     */
    private static final int PHONE = 1, INSURE = 99, PREFERENTIAL = 2;

    /**
     * groupId counts as a group order only when it is neither empty nor "0".
     */
    private String taoId, payType, groupId;
    /**
     * Filled by initData; mPrice is the amount shown and the fallback price for the payment
     * screen.
     */
    private String mTitle = "", mPrice = "";
    private String mPhone = "";
    /**
     * Null until the insured-person screen returns; sent back to it on the next open, and sent
     * with the order only when a name is set.
     */
    private String insureName, insurePhone, insureCard, insureSex;
    /**
     * Null means no coupon chosen.
     */
    private YouHuiCoupons mYouHui;
    private TextView mTitleTv, mPriceTv, mPhoneTv, mInsureTv, mCouponTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_write_message639;
    }

    @Override
    protected void initView() {
        taoId = getIntent().getStringExtra("id");
        payType = getIntent().getStringExtra("payType");
        groupId = getIntent().getStringExtra("group_id");
        CommonTopBar top = findViewById(R.id.order_write_top);
        top.setCenterText("填写订单");
        mTitleTv = findViewById(R.id.order_write_title);
        mPriceTv = findViewById(R.id.order_write_price);
        mPhoneTv = findViewById(R.id.order_write_phone);
        mInsureTv = findViewById(R.id.order_write_insure);
        mCouponTv = findViewById(R.id.order_write_coupon);
        Button submit = findViewById(R.id.order_write_submit);
        setMultiOnClickListener(mPhoneTv, mInsureTv, mCouponTv, submit);
    }

    @Override
    protected void initData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", taoId);
        maps.put("source", getIntent().getStringExtra("source"));
        maps.put("objid", getIntent().getStringExtra("objid"));
        new InitOrderMessage().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // Any code but "1" shows the server's message and leaves the fields empty.
                if (!"1".equals(data.code)) {
                    mFunctionManager.showShort(data.message);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data.data);
                    mTitle = obj.optString("title");
                    // 付定金时付的是定金
                    mPrice = "3".equals(payType) ? obj.optString("dingjin") : obj.optString("price");
                    mPhone = obj.optString("phone");
                    mTitleTv.setText(mTitle);
                    mPriceTv.setText("¥" + mPrice);
                    mPhoneTv.setText(mPhone);
                } catch (JSONException e) {
                    Log.e(TAG, "e == " + e);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_write_phone:
                startActivityForResult(new Intent(mContext, OrderPhoneModifyActivity.class), PHONE);
                break;
            case R.id.order_write_insure:
                Intent insure = new Intent(mContext, InSureActivity.class);
                insure.putExtra("taoid", taoId);
                insure.putExtra("insure_name", insureName);
                insure.putExtra("insure_phone", insurePhone);
                insure.putExtra("insure_card", insureCard);
                insure.putExtra("insure_sex", insureSex);
                startActivityForResult(insure, INSURE);
                break;
            case R.id.order_write_coupon:
                Intent coupon = new Intent(mContext, OrderPreferentialActivity639.class);
                coupon.putExtra("youhui_coupon", mYouHui);
                startActivityForResult(coupon, PREFERENTIAL);
                break;
            case R.id.order_write_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen closed without a result intent changes nothing.
        if (data == null) {
            return;
        }
        if (resultCode == PHONE) {
            mPhone = data.getStringExtra("phone");
            mPhoneTv.setText(mPhone);
        } else if (resultCode == INSURE) {
            insureName = data.getStringExtra("name");
            insurePhone = data.getStringExtra("phone");
            insureCard = data.getStringExtra("card");
            insureSex = data.getStringExtra("sex");
            // An empty name puts back the prompt text.
            mInsureTv.setText(TextUtils.isEmpty(insureName) ? "填写被保险人" : insureName);
        } else if (resultCode == PREFERENTIAL) {
            mYouHui = data.getParcelableExtra("youhui_coupon");
            mCouponTv.setText(mYouHui == null ? "不使用优惠券" : "已选优惠券");
        }
    }

    private void submit() {
        // The phone is the one required field; without it nothing is sent.
        if (TextUtils.isEmpty(mPhone)) {
            mFunctionManager.showShort("请填写手机号");
            return;
        }
        // e.g. group_id null or "0" sends "0" and is_group "0"; "17" sends "17" and is_group "1".
        final boolean isGroup = !TextUtils.isEmpty(groupId) && !"0".equals(groupId);
        BaseNetWorkCallBackApi api = new BaseNetWorkCallBackApi("order", "saveorder");
        api.addData("id", taoId);
        api.addData("pay_type", payType);
        api.addData("phone", mPhone);
        api.addData("source", getIntent().getStringExtra("source"));
        api.addData("objid", getIntent().getStringExtra("objid"));
        api.addData("type", getIntent().getStringExtra("type"));
        api.addData("group_id", isGroup ? groupId : "0");
        api.addData("u", getIntent().getStringExtra("u"));
        api.addData("postStr", getIntent().getStringExtra("postStr"));
        if (!TextUtils.isEmpty(insureName)) {
            api.addData("insure_name", insureName);
            api.addData("insure_phone", insurePhone);
            api.addData("insure_card", insureCard);
            api.addData("insure_sex", insureSex);
        }
        // The chosen coupon's card id; "0" means no coupon
        api.addData("deposit_coupons_card_id", mYouHui != null && !TextUtils.isEmpty(mYouHui.getCard_id()) ? mYouHui.getCard_id() : "0");
        // The loading dialog is stopped when the response arrives.
        mDialog.startLoading();
        api.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                mDialog.stopLoading();
                if (!"1".equals(data.code)) {
                    mFunctionManager.showShort(data.message);
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data.data);
                    Bundle bundle = new Bundle();
                    // The returned price is used when present, else the price shown on this
                    // screen.
                    bundle.putString("price", obj.optString("price", mPrice));
                    bundle.putString("tao_title", mTitle);
                    bundle.putString("server_id", obj.optString("server_id"));
                    bundle.putString("order_id", obj.optString("order_id"));
                    bundle.putString("taoid", taoId);
                    bundle.putString("order_time", obj.optString("order_time"));
                    // These values are the same for every order sent from this screen.
                    bundle.putString("type", "1");
                    bundle.putString("sku_type", "1");
                    bundle.putString("is_repayment", "0");
                    bundle.putString("is_repayment_mimo", "0");
                    bundle.putString("weikuan", "0");
                    bundle.putString("number", "1");
                    bundle.putString("is_group", isGroup ? "1" : "0");
                    bundle.putString("group_id", groupId);
                    // The title is also saved under "taotitle" in Cfg.
                    Cfg.saveStr(mContext, "taotitle", mTitle);
                    mFunctionManager.goToActivity(OrderMethodActivity594.class, bundle);
                    // Finishing removes the order form, so going back from payment doesn't return
                    // here.
                    finish();
                } catch (JSONException e) {
                    Log.e(TAG, "e == " + e);
                }
            }
        });
    }
}
