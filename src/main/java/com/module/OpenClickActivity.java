/*
 * Handles a tap on a push notification, sends the user on, then finishes itself. onCreate reads
 * the link, extra and flag intent extras: a non-empty link is routed directly by WebUrlTypeUtil.
 * Otherwise a non-empty extra string is sent to statistics and shown through
 * BaseWebViewClientMessage. With neither, the payload is read from the intent's data or its
 * JMessageExtra extra. Both handlers register an otherJump callback that either routes the link in
 * the app or starts SplashActivity, and mFlag, shared by both paths, picks the branch.
 */
package com.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.ExtrasBean;
import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
	private static final String TAG = "OpenClickActivity";
	private static final String KEY_TITLE = "n_title";
	private static final String KEY_CONTENT = "n_content";
	private static final String KEY_EXTRAS = "n_extras";
	private static final String KEY_MSGID = "msg_id";
	private static final String KEY_WHICH_PUSH_SDK = "rom_type";
	/**
	 * Descriptors for onCreate and handleOpenClick(String), built once in the static block and
	 * used to make the join points passed to the statistics aspects.
	 */
	private static final JoinPoint.StaticPart ON_CREATE_PART;
	private static final JoinPoint.StaticPart OPEN_CLICK_PART;
	/**
	 * Starts as "0" but onCreate overwrites it with the flag extra, which is null when absent; the
	 * callbacks compare with "1".equals, so null takes the SplashActivity branch.
	 */
	private String mFlag = "0";
	private String mExtra;
	private String mLink;

	// Join point descriptors handed to the statistics aspects
	static {
		Factory factory = new Factory("OpenClickActivity.java", OpenClickActivity.class);
		ON_CREATE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.module.OpenClickActivity", "android.os.Bundle",
						"savedInstanceState", "", "void"), 55);
		OPEN_CLICK_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "handleOpenClick", "com.module.OpenClickActivity", "java.lang.String",
						"extras", "", "void"), 143);
	}

	public OpenClickActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The join point goes to both aspects before super.onCreate, so they see the call before
		// any of the activity's own setup.
		JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
		AspectJPath.aspectOf().methodCreate(point);
		PushStatistical.aspectOf().methodCreate(point);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mExtra = intent.getStringExtra("extra");
		mFlag = intent.getStringExtra("flag");
		mLink = intent.getStringExtra("link");
		Log.e(TAG, "flag" + mFlag);
		// A non-empty link wins over extra, and extra counts only if non-null and non-empty; for
		// example link="" with extra="{...}" goes to handleOpenClick(extra).
		if(!TextUtils.isEmpty(mLink)) {
			handleClick();
		} else {
			if(mExtra != null && !"".equals(mExtra)) {
				handleOpenClick(mExtra);
			} else {
				handleOpenClick();
			}
		}
	}


	private void handleClick() {
		WebUrlTypeUtil.getInstance(OpenClickActivity.this).urlToApp(mLink, "0", "0");
		// The activity shows no UI of its own, so it closes right after handing the link on.
		finish();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	private void handleOpenClick() {
		Log.e(TAG, "用户点击打开了通知");

		// The notification payload comes from the intent data or the JMessageExtra extra
		String data = null;
		if(this.getIntent().getData() != null) {
			data = this.getIntent().getData().toString();
		}
		if(TextUtils.isEmpty(data)) {
			if(this.getIntent().getExtras() != null) {
				data = this.getIntent().getExtras().getString("JMessageExtra");
			}
		}
		// With no payload from either source the method returns here, before finish() is reached.
		if(TextUtils.isEmpty(data)) {
			return;
		}

		try {
			JSONObject nJsonObject = new JSONObject(data);
			String msgId = nJsonObject.optString(KEY_MSGID);
			// optInt gives 0 when rom_type is missing, and the value is narrowed to a byte for
			// reportNotificationOpened.
			byte which_push_sdk = (byte) nJsonObject.optInt(KEY_WHICH_PUSH_SDK);
			String title = nJsonObject.optString(KEY_TITLE);
			String content = nJsonObject.optString(KEY_CONTENT);
			// optString gives an empty string when n_extras is missing; the same string is parsed
			// again inside otherJump, where new JSONObject throws for text that is not JSON.
			String extras = nJsonObject.optString(KEY_EXTRAS);
			Log.e(TAG, "extras" + extras);
			BaseWebViewClientMessage baseWebViewClientMessage = new BaseWebViewClientMessage(OpenClickActivity.this, mFlag);
			baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
				@Override
				public void otherJump(String url) throws Exception {
					JSONObject jsonObject = new JSONObject(url);
					String link = jsonObject.optString("link");
					Log.e(TAG, "" + link);
					// Flag "1" routes the link inside the app; any other value, null included,
					// starts SplashActivity, which gets link and params only when the extras carry
					// a non-empty type.
					if("1".equals(mFlag)) {
						WebUrlTypeUtil.getInstance(OpenClickActivity.this).urlToApp(link, "0", "0");
					} else {
						JSONObject dataJsonObject = new JSONObject(extras);
						String type = dataJsonObject.optString("type");
						Intent intent = new Intent(OpenClickActivity.this, SplashActivity.class);
						if(!TextUtils.isEmpty(type)) {
							intent.putExtra("params", type);
							intent.putExtra("link", link);
						}
						startActivity(intent);
					}

				}
			});
			baseWebViewClientMessage.showWebDetail(extras);
			//上报通知已被点击的消息
			JPushInterface.reportNotificationOpened(this, msgId, which_push_sdk);

		} catch(JSONException e) {
			// A parse failure skips showWebDetail and the open report, but control still falls
			// through to finish().
			Log.w(TAG, "parse notification error");
		}

		finish();
	}

	private void handleOpenClick(final String extras) {
		JoinPoint point = Factory.makeJP(OPEN_CLICK_PART, this, this, extras);
		// Only this overload reports to PushStatistical.openClickCreate; the no-argument overload
		// does not.
		PushStatistical.aspectOf().openClickCreate(point);
		Log.e(TAG, "handleOpenClick ====" + "extras" + extras);
		//上报通知已被点击的消息
		ExtrasBean extrasBean = JSONUtil.TransformSingleBean(extras, ExtrasBean.class);
		// Params are copied with key u renamed to extension_user, so {u: 12, id: 3} is sent as
		// {extension_user: 12, id: 3} with the push_five_click event; no event is sent when params
		// is null.
		Map<String, String> map = extrasBean.getParams();
		if(map != null) {
			HashMap<String, String> hashMap = new HashMap<>();
			Set<String> keySet = map.keySet();
			for(String key : keySet) {
				if("u".equals(key)) {
					hashMap.put("extension_user", map.get(key));
				} else {
					hashMap.put(key, map.get(key));
				}
			}
			YmStatistics.getInstance().tongjiApp(new EventParamData("push_five_click","0"), hashMap);
		}
		Log.e(TAG, "BaseWebViewClientMessage ====" + mFlag);
		BaseWebViewClientMessage baseWebViewClientMessage = new BaseWebViewClientMessage(OpenClickActivity.this, mFlag);
		baseWebViewClientMessage.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
			@Override
			public void otherJump(String url) throws Exception {
				Log.e(TAG, "otherJump ====" + "extras" + url);
				JSONObject jsonObject = new JSONObject(url);
				String link = jsonObject.optString("link");
				Log.e(TAG, "" + link);
				if("1".equals(mFlag)) {
					Log.e(TAG, " 111handleOpenClick(String extras )=====");
					WebUrlTypeUtil.getInstance(OpenClickActivity.this).urlToApp(link, "0", "0");
				} else {
					Log.e(TAG, " 222handleOpenClick(String extras )=====");
					JSONObject dataJsonObject = new JSONObject(extras);
					String type = dataJsonObject.optString("type");
					Log.e(TAG, "otherJump: type==" + type);
					Intent intent = new Intent(OpenClickActivity.this, SplashActivity.class);
					if(!TextUtils.isEmpty(type)) {
						intent.putExtra("link", link);
						intent.putExtra("params", type);
					}
					startActivity(intent);
				}

			}
		});
		baseWebViewClientMessage.showWebDetail(extras);
		finish();
	}

	/**
	 * Returns the raw extra string, null before onCreate or when the intent had none.
	 */
	public String getExtra(){
		return mExtra;
	}
}
