/*
 * Handles in-app links raised by the order-detail web page. otherJump parses each link's
 * parameters into a JSON object and switches on its type to do one of four things: open a diary
 * post, open a hospital map, show a date picker for changing the arrival time, or open the phone
 * dialer. The tel value is read for every type and split into a number and an extension that
 * phoneCall later uses. For a time change, the order id is saved before the picker opens.
 * onDateSet then rejects past dates, formats the chosen date and sends it with the uid through
 * changeTime, which reloads the page on success.
 */
package com.module.my.controller.other;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.Time;
import android.util.Log;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.MapHospitalWebActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.doctor.model.bean.GroupRongIMData;
import com.module.my.model.api.ChangeTimeApi;
import com.module.my.view.orderpay.OrderDetailActivity;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mirko.android.datetimepicker.date.DatePickerDialog;

import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class OrderDetailWebViewClient implements BaseWebViewClientCallback{

	public static final String TAG = "OrderDetailWebViewClien";
	private final OrderDetailActivity mActivity;
	private final Intent intent;
	private String uid;
	private String mPhone400;

	public OrderDetailWebViewClient(OrderDetailActivity activity){
		this.mActivity = activity;
		this.intent = new Intent();
	}

	@Override
	public void otherJump(String url) throws Exception {
		showWebDetail(url);
	}

	/**
	 * The uid is read here so that changeTime, which runs later from the picker callback, sends
	 * the uid current at the latest link. JSONObject.getString throws when a key is missing.
	 * Because tel is read before the switch, a link without tel fails for every type, and the
	 * exception leaves through otherJump.
	 */
	private void showWebDetail(String url) throws Exception{

	     uid = Utils.getUid();

		ParserPagramsForWebUrl webUrl = new ParserPagramsForWebUrl();
		webUrl.parserPagrms(url);
		JSONObject jsonObject = webUrl.jsonObject;

		String type = jsonObject.getString("type");
		mPhone400 = jsonObject.getString("tel");
		// A value like "main,ext" is split: the first part becomes the number and the second the
		// extension, and any further parts are ignored. Without a comma, mPhoneFen is left as it
		// was, which is empty unless an earlier link set it.
		if(mPhone400.contains(",")){
			String[] split = mPhone400.split(",");
			mPhone400 = split[0];
			mPhoneFen = split[1];
		}
		switch (type) {
			case "6":
				String parpamsUrl = jsonObject.getString("link");
				String qid = jsonObject.getString("id");

				Intent intent = new Intent();
				intent.setClass(mActivity, DiariesAndPostsActivity.class);
				intent.putExtra("url", parpamsUrl);
				intent.putExtra("qid", qid);
				mActivity.startActivity(intent);
				break;
			case "6079":

				GroupRongIMData groupRIMdata1 = mActivity.groupRIMdata1;

				break;
			case "443":
				// The order id must be stored before the picker shows, because onDateSet reads it
				// only when the user confirms a date.
				time_order_id = jsonObject.getString("order_id");
				datePickerDialog.show(mActivity.getFragmentManager(), "");

				break;
			case "535":
				ViewInject.toast("正在拨打中·····");
				// From Android 6.0 CALL_PHONE is a runtime permission, so it is requested first
				// and phoneCall runs only when it is granted; older versions call straight away.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					Acp.getInstance(mActivity).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
							new AcpListener() {
								@Override
								public void onGranted() {
									phoneCall();
								}

								@Override
								public void onDenied(List<String> permissions) {
									ViewInject.toast("没有电话权限");
								}
							});
				}else{
					phoneCall();
				}
				break;
			case "541":
				String hosid = jsonObject.getString("hosid");

				// This reuses the intent field rather than a fresh Intent, and sets the class and
				// hosid on it each time before starting the map screen.
				this.intent.setClass(mActivity, MapHospitalWebActivity.class);
				this.intent.putExtra("hosid",hosid);
				mActivity.startActivity(this.intent);

				
				break;
			default:
				break;
		}

	}

	private String time_order_id;
	/**
	 * Today's date is captured once, when the client is built; onDateSet compares against these
	 * values, not against the date at the moment of selection.
	 */
	private final Calendar mCalendar = Calendar.getInstance();
	// 日
	private int day = mCalendar.get(Calendar.DAY_OF_MONTH);
	// 月
	private int month = mCalendar.get(Calendar.MONTH);
	// 年
	private int year = mCalendar.get(Calendar.YEAR);
	private String dateStr = "";
	private String mPhoneFen = "";
	/**
	 * The picker is built during construction with today preselected. onDateSet compares year,
	 * then month, then day against the stored date. Any earlier date clears dateStr and shows a
	 * toast, while today or later is formatted and sent.
	 */
	final DatePickerDialog datePickerDialog = DatePickerDialog
			.newInstance(new DatePickerDialog.OnDateSetListener() {

				public void onDateSet(DatePickerDialog dialog, int selectedYear,
						int monthOfYear, int dayOfMonth) {

					if (selectedYear < year) {
						dateStr = "";
						ViewInject.toast("预约时间无效");
					} else if (selectedYear == year) {
						if (monthOfYear < month) {
							dateStr = "";
							ViewInject.toast("预约时间无效");
						} else if (monthOfYear == month) {
							if (dayOfMonth < day) {
								dateStr = "";
								ViewInject.toast("预约时间无效");
							} else {
								// Months are zero-based, so monthOfYear 0 with dayOfMonth 7 gives
								// "<year>-1-7"; no zero padding is added.
								dateStr = selectedYear+ "-"
										+ (monthOfYear + 1)
										+ "-" + dayOfMonth;
								changeTime(time_order_id, dateStr);
							}
						} else {
							dateStr = selectedYear+ "-"
									+ (monthOfYear + 1)
									+ "-" + dayOfMonth;
							changeTime(time_order_id, dateStr);
						}
					} else {
						dateStr = selectedYear+ "-"
								+ (monthOfYear + 1) + "-"
								+ dayOfMonth;
						changeTime(time_order_id, dateStr);
					}

				}
			}, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
					mCalendar.get(Calendar.DAY_OF_MONTH));

	/**
	 * Posts arrive_time, order_id and uid through ChangeTimeApi. Only a response code of "1" shows
	 * a success toast and reloads the web page; any other code leaves the screen unchanged.
	 */
	void changeTime(String orderid,String arriveTime){
		
		Map<String, Object> maps = new HashMap<String, Object>();
	    maps.put("arrive_time", arriveTime);
		maps.put("order_id", orderid);
		maps.put("uid", uid);
		
		new ChangeTimeApi().getCallBack(mActivity,maps,new BaseCallBackListener<ServerData>(){
			@Override
			public void onSuccess(ServerData serverData) {
				if("1".equals(serverData.code)){
					ViewInject.toast("修改成功");
					mActivity.webReload();
				}
			}
		});
		
	}


	/**
	 * Opens the dialer only between 09:30 and 21:30 local time. Hours 10 to 20 pass the first
	 * test, hour 9 needs minute 30 or more, and hour 21 needs minute 30 or less. So 21:30 still
	 * dials, but 21:31 or 09:29 does nothing and shows no message.
	 */
	private void phoneCall(){

		Time t = new Time();
		t.setToNow(); // 取得系统时间。

		int hour = t.hour; // 0-23
		int minute = t.minute;
		int second = t.second;

		Log.e(TAG,"hour === "+hour);

		if (hour > 9 && hour < 21) {

			ViewInject.toast("正在拨打中·····");
			// With no extension the plain number is dialed. Otherwise the two commas put pauses
			// into the dial string, so the extension is sent after the main number connects. The
			// same pair of forms repeats in the two branches below.
			if ("".equals(mPhoneFen)) {
				Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone400));
				mActivity.startActivity(intent1);
			} else {

				Intent intent1 = new Intent(Intent.ACTION_DIAL);
				intent1.setData(Uri.fromParts("tel", mPhone400 + ",," + mPhoneFen, null));
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mActivity.startActivity(intent1);

			}
		} else if (hour == 9 && minute >= 30) {
			ViewInject.toast("正在拨打中·····");
			if ("".equals(mPhoneFen)) {
				Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone400));
				mActivity.startActivity(intent1);
			} else {

				Intent intent1 = new Intent(Intent.ACTION_DIAL);
				intent1.setData(Uri.fromParts("tel", mPhone400 + ",," + mPhoneFen, null));
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mActivity.startActivity(intent1);

			}
		} else if (hour == 21 && minute <= 30) {
			ViewInject.toast("正在拨打中·····");

			if ("".equals(mPhoneFen)) {
				Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone400));
				mActivity.startActivity(intent1);
			} else {

				Intent intent1 = new Intent(Intent.ACTION_DIAL);
				intent1.setData(Uri.fromParts("tel", mPhone400 + ",," + mPhoneFen, null));
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mActivity.startActivity(intent1);

			}

		}
	}


}
