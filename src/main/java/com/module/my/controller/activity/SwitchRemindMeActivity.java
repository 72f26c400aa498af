/*
 * Switches reminders for new answers, which rely on push and on a server binding through
 * InitBindOpenApi. Setup runs in initWidget. The close checkmark is shown when the local Cfg key
 * "message" holds "2", and the current ids are sent to the server. Tapping open starts push if it
 * is not yet bound, sends flag "1", saves "1", and opens SelfSettingActivity. Tapping close stops
 * push, sends flag "2" and saves "2". In both cases the flag extra "1" is passed on, and this
 * screen finishes. Server responses are only logged, so the local value is saved whether or not
 * the request succeeds.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.InitBindOpenApi;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 新回答提醒开关
**/
public class SwitchRemindMeActivity extends BaseActivity {

	@BindView(id = R.id.switch_message_top, click = false)
	private CommonTopBar mTop;

	@BindView(id = R.id.meesage_close, click = true)
	private RelativeLayout closeRly;
	@BindView(id = R.id.meesage_open, click = true)
	private RelativeLayout openRly;

	@BindView(id = R.id.message_open_iv, click = true)
	private ImageView opneIv;
	@BindView(id = R.id.message_close_iv, click = true)
	private ImageView closeIv;

	private Context mContext;
	private String userid = "";
	private String channelId = "";
	private String uid = "";
	/**
	 * Value sent as "flag" by initOpen and initHttp. widgetClick sets it to "1" or "2" just before
	 * calling initHttp.
	 */
	private String flag = "";

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_switch_message);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		// Assigned first because initOpen and the click handlers pass mContext to the API and to
		// Cfg.
		mContext = this;
		mTop.setCenterText("新回答提醒");
		uid = Utils.getUid();
		String closeflag = Cfg.loadStr(mContext, "message", "");
		// Only the exact value "2" changes the marks. Any other stored value, or none, leaves the
		// layout's default marks.
		if ("2".equals(closeflag)) {
			opneIv.setVisibility(View.GONE);
			closeIv.setVisibility(View.VISIBLE);
		}

		initOpen();

		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {
				SwitchRemindMeActivity.this.finish();
			}
		});
		mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	/**
	 * The ids are read fresh from Utils on each call, through locals, rather than from this
	 * class's fields.
	 */
	void initOpen() {
		String userId = Utils.userId;
		String channelId = Utils.channelId;
		String uid = Utils.getUid();

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("ymid", uid);
		maps.put("channelid", channelId);
		maps.put("userid", userId);
		maps.put("laiyuan", "0");
		maps.put("flag", flag);
		maps.put("token", "0");

		// The callback only logs serverData.data and does not change the checkmarks.
		new InitBindOpenApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				Log.e("AAAAAAAAAAA", "baidu====" + serverData.data);
			}
		});

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.meesage_open:
				opneIv.setVisibility(View.VISIBLE);
				closeIv.setVisibility(View.GONE);
				binBaidu();
				// Must be set before initHttp, which reads this field to build its request.
				flag = "1";
				initHttp();
				binBaidu();
				onBackPressed();
				// The local state is saved regardless of the server's answer, since initHttp only
				// logs it.
				Cfg.saveStr(mContext, "message", "1");//1为开 2为关
				// After leaving, this opens SelfSettingActivity with the extra flag "1" and
				// finishes this screen.
				Intent intent = new Intent(this, SelfSettingActivity.class);
				intent.putExtra("flag", "1");
				startActivity(intent);
				finish();
				break;

			case R.id.meesage_close:
				Log.e("66666", "1111111111");
				opneIv.setVisibility(View.GONE);
				closeIv.setVisibility(View.VISIBLE);
				// 基础推送通知,停止百度推送
				PushManager.stopWork(getApplicationContext());
				flag = "2";
				initHttp();
				onBackPressed();
				Cfg.saveStr(mContext, "message", "2");
				Intent intent1 = new Intent(this, SelfSettingActivity.class);
				intent1.putExtra("flag", "1");
				startActivity(intent1);
				finish();
				break;
		}
	}

	/**
	 * Caches the log text from Utils.getLogText into the static Utils.logStringCache. It calls
	 * PushManager.startWork only when Utils.hasBind reports no existing binding for this app
	 * context.
	 */
	void binBaidu() {
		// 把LogText的内容存入logStringCache静态变量
		Utils.logStringCache = Utils.getLogText(getApplicationContext());

		if (!Utils.hasBind(getApplicationContext())) {
			PushManager.startWork(getApplicationContext(), 0,
					"YOUR_BAIDU_PUSH_API_KEY");
		}
	}

	/**
	 * Builds the same parameter set as initOpen but with the flag just chosen. Only the response
	 * code is logged.
	 */
	void initHttp() {
		String userId = Utils.userId;
		String channelId = Utils.channelId;
		String uid = Utils.getUid();

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("ymid", uid);
		maps.put("channelid", channelId);
		maps.put("userid", userId);
		maps.put("laiyuan", "0");
		maps.put("flag", flag);
		maps.put("token", "0");

		new InitBindOpenApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				Log.e("AAAAAAAAAAA", "baidu====" + serverData.code);
			}
		});

	}

	/**
	 * Starts the analytics sessions. Each call here is paired with its onPause counterpart.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		TCAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
		TCAgent.onPause(this);
	}

}
