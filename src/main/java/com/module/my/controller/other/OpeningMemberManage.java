/*
 * Starts a membership payment through Alipay, WeChat or UnionPay. Each pay method posts product
 * name, order number and price to a server API. On code "1" it passes the returned data to that
 * channel's SDK; otherwise it toasts the server message. Alipay runs on a new thread and reports
 * resultStatus to the registered PayStatusCallback. WeChat saves order values with Cfg and sends a
 * PayReq, and UnionPay launches its pay activity with the returned id. There is one shared
 * instance, and each getInstance call replaces the static Activity used by later calls and
 * callbacks, so call it with the current activity before paying.
 */
package com.module.my.controller.other;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.api.PayALiPay;
import com.module.my.model.api.PayWeixinApi;
import com.module.my.model.api.PayYinlianApi;
import com.module.my.model.bean.ALiPayData;
import com.module.other.netWork.netWork.ServerData;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.nordarel.entity.PrePayIdData;
import com.nordarel.entity.Result;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

/**
 * 开通会员
 * */
public class OpeningMemberManage {
	private static OpeningMemberManage openingMemberManage;
	private PayStatusCallback payStatusCallback;
	/**
	 * Static and overwritten by every getInstance call, so a callback that fires later uses
	 * whichever activity was passed last.
	 */
	private static Activity mAtivity;
	private String TAG = "OpeningMemberManage";

	private OpeningMemberManage() {

	}

	/**
	 * Synchronized so concurrent first calls still create a single instance.
	 */
	public synchronized static OpeningMemberManage getInstance(Activity activity) {
		mAtivity = activity;
		if (openingMemberManage == null) {
			openingMemberManage = new OpeningMemberManage();
		}
		return openingMemberManage;
	}

	// 支付宝
	public void payALiPay(String productName, String orderNo, String orderPrice) {
		Map<String, Object> maps = new HashMap<>();
		maps.put("product_name", productName);
		maps.put("order_no", orderNo);
		maps.put("order_price", orderPrice);
		// Both extra fields are always sent as "0" for this request.
		maps.put("installments_num", "0"); // 分期
		maps.put("weikuan", "0");

		Log.e(TAG, "支付宝product_name == " + productName);
		Log.e(TAG, "支付宝order_no == " + orderNo);
		Log.e(TAG, "支付宝order_price == " + orderPrice);
		new PayALiPay().getCallBack(mAtivity, maps, new BaseCallBackListener<ServerData>() {

			@Override
			public void onSuccess(ServerData paramT) {
				if("1".equals(paramT.code)){
					try {
						// A parse failure here lands in the catch below, which only prints the
						// stack trace: no toast is shown and the callback is not called.
						ALiPayData aLiPayData = JSONUtil.TransformSingleBean(paramT.data, ALiPayData.class);
						final String payinfo = aLiPayData.getPayInfo();
						
						  
						Runnable payRunnable = new Runnable() { 
							@Override
							public void run() {
								PayTask alipay = new PayTask(mAtivity);
								// PayTask.pay blocks until the Alipay flow ends, so the callback
								// below runs on this worker thread, not the UI thread, and
								// receivers must switch threads before touching views.
								String pay = alipay.pay(payinfo, true);  
								String resultStatus= new Result(pay).resultStatus;
								// With no callback registered, the result is discarded.
								if (payStatusCallback != null) {
									Log.e(TAG, "result === " + pay);
									Log.e(TAG, "resultStatus === " + resultStatus);
									payStatusCallback.PayStatus(resultStatus);
								}
							}   
						};     
						// 必须异步调用
						Thread payThread = new Thread(payRunnable);
						payThread.start();   
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(mAtivity, paramT.message, Toast.LENGTH_LONG).show();
				}
			};
		});
	};

	// 微信
	public void payWeixin(String productName, String orderNo, String orderPrice) {
		Map<String, Object> maps = new HashMap<>();
		maps.put("product_name", productName);
		maps.put("order_no", orderNo);
		maps.put("order_price", orderPrice);
		
		Log.e(TAG, "微信product_name == " + productName);
		Log.e(TAG, "微信order_no == " + orderNo);
		Log.e(TAG, "微信order_price == " + orderPrice);

		new PayWeixinApi().getCallBack(mAtivity, maps, new BaseCallBackListener<ServerData>() {

			@Override
			public void onSuccess(ServerData paramT) {

				if (paramT.code.equals("1")) {
					PrePayIdData prePayIdShare = JSONUtil.TransformWXpayidShare(paramT.data);
					String prepay_id = prePayIdShare.getPrepay_id();
					String sign = prePayIdShare.getSign();
					String noncestr = prePayIdShare.getNoncestr();
					String timestamp = prePayIdShare.getTimestamp();
					String ordr_id = prePayIdShare.getOrder_id();
					// The order id and two status values are stored before the WeChat request is
					// sent, so they are already saved when the WeChat app hands control back.
					Cfg.saveStr(mAtivity, "order_id", ordr_id);
					Cfg.saveStr(mAtivity, "pay_sao", "3");
					Cfg.saveStr(mAtivity, "is_group", "0");
					genPayReq(prepay_id, sign, noncestr, timestamp);

				} else {
					ViewInject.toast(paramT.message);
				}

			};
		});

	};
	

	private void genPayReq(String prepayid, String sign, String noncestr, String timestamp) {
		PayReq req = new PayReq();
		req.appId = "YOUR_WX_APP_ID";
		req.partnerId = "YOUR_WX_PARTNER_ID";
		req.prepayId = prepayid;
		// For example, prepay id "wx123" gives packageValue "prepay_id=wx123".
		req.packageValue = "prepay_id=" + prepayid;
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.sign = sign;
		req.getType();
		StringBuffer sb = new StringBuffer();
		sb.append("sign\n" + req.sign + "\n\n");
		IWXAPI msgApi = WXAPIFactory.createWXAPI(mAtivity, null);
		// The app id is registered on the API object before sendReq, and it matches req.appId
		// above.
		msgApi.registerApp("YOUR_WX_APP_ID");
		msgApi.sendReq(req);
	}

	// 银联
	public void payYinlian(String productName, String orderNo, String orderPrice) {
		Map<String, Object> maps = new HashMap<>();
		maps.put("product_name", productName);
		maps.put("order_no", orderNo);
		maps.put("order_price", orderPrice);

		new PayYinlianApi().getCallBack(mAtivity, maps, new BaseCallBackListener<ServerData>() {

			@Override
			public void onSuccess(ServerData paramT) {
				if("1".equals(paramT.code)){
					String prepay_id = "";
					PrePayIdData prePayIdShare = JSONUtil.TransformWXpayidShare(paramT.data); 
					prepay_id = prePayIdShare.getPrepay_id();
					// An empty or null prepay id shows a retry toast instead of opening the
					// UnionPay screen.
					if (!TextUtils.isEmpty(prepay_id)) {
						// Opens UnionPay's PayActivity with the returned id as the transaction
						// number and the mode string "00".
						UPPayAssistEx.startPayByJAR(mAtivity, PayActivity.class, null, null, prepay_id, "00");
					}else{
						ViewInject.toast("请稍后重试");
					}
				}else{
					ViewInject.toast(paramT.message);
				}
				
			};
		});
	};

	/**
	 * Replaces any earlier callback on the shared instance; only the Alipay path reports through
	 * it.
	 */
	public void setPayStatusCallback(PayStatusCallback payStatusCallback) {
		this.payStatusCallback = payStatusCallback;
	}

	/**
	 * PayStatus receives the resultStatus parsed from the Alipay result string.
	 */
	public interface PayStatusCallback {
		public void PayStatus(String status);
	}

}
