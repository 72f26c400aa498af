/*
 * Lets the user turn night-time do-not-disturb on or off, with the state kept on the server
 * through DisturbApi. On create it reads the uid and queries the current state with flag "1": a
 * response type of "2" shows the close checkmark, and any other type shows the open one. Tapping a
 * row swaps the checkmarks at once, stores type "1" (open) or "2" (close), and sends it with flag
 * "2". On success it toasts and leaves; on failure it only toasts. The analytics SDKs are started
 * and stopped with onResume and onPause.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.my.model.api.DisturbApi;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 夜晚防打扰
 *
**/
public class SwitchBotherMeActivity extends BaseActivity {
	/**
	 * Static join point describing onCreate. It is filled once in the static initializer, before
	 * any instance exists, and onCreate hands it to both aspects.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	@BindView(id = R.id.switch_bother_top, click = false)
	private CommonTopBar mTop;

	/**
	 * With click = true, the view's taps are routed to widgetClick. Only the two row ids are
	 * handled there, so taps on the image views fall through the switch.
	 */
	@BindView(id = R.id.bother_close, click = true)
	private RelativeLayout closeRly;
	@BindView(id = R.id.bother_open, click = true)
	private RelativeLayout openRly;

	@BindView(id = R.id.bother_open_iv, click = true)
	private ImageView opneIv;
	@BindView(id = R.id.bother_close_iv, click = true)
	private ImageView closeIv;

	private Context mContext;
	private String uid = "";
	/**
	 * Last choice made by the user, "1" for open or "2" for close. initHttp reads this field, so
	 * it must be set before that call.
	 */
	private String type = "";

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SwitchBotherMeActivity.java", SwitchBotherMeActivity.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.SwitchBotherMeActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 64);
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_switch_bother);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The aspects are notified before super.onCreate. mTop is only used after super.onCreate
		// returns.
		JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		AspectJPath.aspectOf().methodCreate(makeJP);
		PushStatistical.aspectOf().methodCreate(makeJP);
		super.onCreate(savedInstanceState);
		// Kept so the anonymous callbacks can pass this activity as a Context to the API and
		// toasts.
		mContext = this;

		mTop.setCenterText("夜晚防打扰");
		uid = Utils.getUid();
		// Must follow getUid, because initOpen sends the uid field in its request.
		initOpen();

		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

			@Override
			public void onSildingFinish() {
				SwitchBotherMeActivity.this.finish();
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
	@SuppressLint("NewApi")
	public void onBackPressed() {
		super.onBackPressed();
		// The incoming screen has no animation (0), and this one slides out to the right.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	protected void initWidget() {
		super.initWidget();

	}

	/**
	 * Reads the saved state from the server. If the response code is not "1", no branch runs and
	 * the checkmarks keep their layout defaults.
	 */
	void initOpen() {
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("uid", uid);
		maps.put("flag", "1");
		new DisturbApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				if ("1".equals(serverData.code)) {
					// Example: data with type "2" hides the open mark and shows the close mark.
					// Type "1", or any other value, does the reverse.
					if (JSONUtil.TransformBotherData(serverData.data).getType().equals("2")) {
						opneIv.setVisibility(View.GONE);
						closeIv.setVisibility(View.VISIBLE);

					} else {
						opneIv.setVisibility(View.VISIBLE);
						closeIv.setVisibility(View.GONE);
					}

				}
			}
		});

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		// The UI is updated before the request and is not rolled back if the request fails.
		case R.id.bother_open:
			opneIv.setVisibility(View.VISIBLE);
			closeIv.setVisibility(View.GONE);
			type = "1";
			initHttp();
			break;
		case R.id.bother_close:
			opneIv.setVisibility(View.GONE);
			closeIv.setVisibility(View.VISIBLE);
			type = "2";
			initHttp();
			break;
		}
	}

	void initHttp() {

		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("uid", uid);
		maps.put("type", type);
		maps.put("flag", "2");
		new DisturbApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData serverData) {
				if (serverData.code.equals("1")) {
					MyToast.makeTextToast2(mContext, serverData.message, 0).show();
					// On success the screen closes with the same slide-out as the back button.
					onBackPressed();
				} else {
					MyToast.makeTextToast2(mContext, serverData.message, 0).show();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each SDK call here is paired with its onPause counterpart below.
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
