/*
 * Runs the login screen and its three routes to a session. The first is SMS login: sendEMS
 * requests a code for the typed phone, and initCode1 posts the phone and code. The second is
 * username-or-email plus password through LoginApi. The third is third-party OAuth, where
 * umAuthListener fills the shared profile fields and then calls loginOtherHttp. On a server code
 * of "1", each of these routes saves the returned id under "home_uid" and passes it to
 * Utils.getUserInfoLogin, and referrer values read in initData are attached when present. The
 * agreement checkbox gates the visible login button, and a popup checks a picture captcha through
 * yanzhengCode.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.module.MyApplication;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.utils.StatisticalManage;
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.CallAndSecurityCodeApi;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.InitCode1Api;
import com.module.my.model.api.LoginApi;
import com.module.my.model.api.LoginOtherHttpApi;
import com.module.my.model.api.SendEMSApi;
import com.module.my.model.bean.UserData;
import com.module.my.view.view.AutoLoginPop;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordarel.service.NotificationService;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.PropertyAnimation;
import com.nordarel.util.Utils;
import com.nordarel.view.GetPhoneCodePopWindow;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.kjframe.utils.SystemTool;

/**
 * Builds its views through the getLayoutId, initView and initData hooks and handles every
 * registered click in the one onClick switch below.
 */
public class LoginActivity605 extends YMBaseActivity {
	private final String TAG = "LoginActivity605";

	@BindView(R.id.login_top)
	CommonTopBar mTop;

	// 验证码输入
	@BindView(R.id.no_pass_login_code_et)
	EditText codeEt;

	//输入手机号
	@BindView(R.id.no_pass_login_phone_et)
	EditText phoneNumberEt;

	//获取验证码
	@BindView(R.id.no_pass_yanzheng_code_rly)
	RelativeLayout sendEMSRly;

	//app协议
	@BindView(R.id.yueme_agremment) TextView nordarelAgremment;

	//隐私协议
	@BindView(R.id.nordarel_yinsi_ly)
	LinearLayout nordarelYinsiLy;

	//协议的选择
	@BindView(R.id.yinsi_check)
	CheckBox nordarelYinsiCheck;

	//自动登录
	@BindView(R.id.nordarel_auto_login)
	TextView nordarelAutoLoginTxt;

	/**
	 * Root layout used as the anchor when the captcha popup and AutoLoginPop are shown.
	 */
	@BindView(R.id.order_time_all_ly)
	LinearLayout allcontent;

	//短信登录
	@BindView(R.id.no_pass_login_bt)
	Button np_loginBt;

	//验证码
	@BindView(R.id.yanzheng_code_tv)
	TextView emsTv;

	//语音验证码
	@BindView(R.id.nocde_message_tv)
	TextView noCodeTv;

	@BindView(R.id.login_username)
	EditText userNameEt;

	@BindView(R.id.login_password)
	EditText userPasswordEt;

	@BindView(R.id.login_bt)
	Button loginBt;

	@BindView(R.id.login_forget_mima_tv)
	TextView forgetMimaTv;

	/**
	 * Container of login route 1, shown when setCutLoginType gets "1" and hidden otherwise.
	 */
	@BindView(R.id.login_type_1)
	LinearLayout loginTypeLy1;

	/**
	 * Container of login route 2, shown for any type other than "1".
	 */
	@BindView(R.id.login_type_2)
	LinearLayout loginTypeLy2;

	/**
	 * Tab for route 1; setCutLoginType clears the background of the selected tab and gives the
	 * other tab the bordered drawable.
	 */
	@BindView(R.id.login_caidan_type1)
	RelativeLayout loginType1;

	@BindView(R.id.login_caidan_type2)
	RelativeLayout loginType2;

	/**
	 * Tapping this opens or closes qqweiboweixinLy, depending on whether that row is currently
	 * GONE.
	 */
	@BindView(R.id.login_disanfang_onandoff)
	LinearLayout onAndoffLy;

	@BindView(R.id.login_qq_bt_rly)
	RelativeLayout qqBt;

	@BindView(R.id.login_weibo_bt_rly)
	RelativeLayout weiboBt;

	@BindView(R.id.login_line_qqweibo_jiantou_iv)
	ImageView qqweiboJiantouIv;

	@BindView(R.id.login_qq_weiobo_ly)
	LinearLayout qqweiboweixinLy;

	/**
	 * Toggles the password field between masked and plain text, with passIsShow recording the
	 * current mode.
	 */
	@BindView(R.id.password_if_ming_iv)
	ImageView passIfShowIv;

	@BindView(R.id.login_weixin_bt_rly)
	RelativeLayout weixinBt;

	//输入的手机号
	private String phone;
	//输入的短信的验证码
	private String np_codeStr;
	//输入的手机号
	private String np_phone;

	//注册界面的请求码
	private final int BACK3 = 3;
	//返回时的结果码
	public static final int REQUEST_CODE = 1006;

	/**
	 * From here down to userData, the fields are filled by the OAuth profile callbacks and then
	 * read by loginOtherHttp. They persist across attempts, so a value not set by the current
	 * platform keeps whatever an earlier attempt left.
	 */
	private String fromSite;
	private String loginSex;
	private String loginName;
	private String iconurl = "";
	private String oauthId;
	/**
	 * Overwritten by the SMS and third-party success handlers; the password route parses into its
	 * own local variable instead.
	 */
	private UserData userData;

	/**
	 * Embedded in the agreement text, so initAgremment must run after this is set.
	 */
	private String appName;
	private final int BACK2 = 2;
	/**
	 * Copy of the "sign_flag" preference; "1" makes the login handlers start NotificationService
	 * if it is not already running.
	 */
	private String localDelivery;

	//语音对话框
	ImageView codeIv;
	/**
	 * Reassigned by every PopupWindows constructor, so these always refer to the most recently
	 * built captcha popup.
	 */
	EditText codeEt1;

	//加载框
	private LoadingProgress mDialog;

	private String skuJump = "0";
	//定位的城市和省份
	private String mCity, mProvince;
	//用于切换密码的明文和暗文
	boolean passIsShow = false;

	/**
	 * Null until initData assigns it, and the OAuth clicks and onActivityResult both dereference
	 * it.
	 */
	private UMShareAPI mShareAPI = null;
	/**
	 * Defaults to "" so loginOtherHttp posts an empty string when a platform never sets it; the
	 * Sina path sets neither openid nor unionid.
	 */
	private String openid = "";
	private String unionid = "";
	/**
	 * Set to "1" by the SMS and password clicks and to "2" before an OAuth verification starts.
	 */
	private String loginType = "1";
	private String loginUser = "";
	/**
	 * Value of the "news" intent extra; getStringExtra gives null when the extra is absent.
	 */
	private String newsCode;
	//语音的验证的弹框
	PopupWindows yuyinCodePop;

	private GetPhoneCodePopWindow phoneCodePop;

	//登录用户id
	private String mId;
	/**
	 * Referrer pair parsed from the "exposure_login" preference in initData; each login request
	 * adds them only when they are non-empty.
	 */
	private String mReferrer;
	private String mReferrerId;
	private String mRegistrationID;
	//登录中提示的消息
	private final int LOGIN_WAIT = 1;
	/**
	 * Each LOGIN_WAIT message shows a long toast and posts the same message again one second
	 * later, so once started the reminder repeats until the message is removed from the queue.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == LOGIN_WAIT) {
				Toast.makeText(mContext, "登录中", Toast.LENGTH_LONG).show();
				mHandler.sendEmptyMessageDelayed(LOGIN_WAIT, 1000L);
			}
		}
	};

	/**
	 * Receives the WeChat profile map through putAll, and loginOtherHttp logs its keys. The local
	 * maps named hashMap in initData and the callbacks shadow this field.
	 */
	HashMap<String, String> hashMap = new HashMap<>();

	@Override
	protected int getLayoutId(){
		return R.layout.acty_login_605;
	}

	@Override
	protected void initView() {
		// Created before anything else because the SMS login click and the login callbacks call
		// startLoading and stopLoading on it.
		mDialog = new LoadingProgress(mContext);

		newsCode = getIntent().getStringExtra("news");
		// Replaces the "0" default, and becomes null when the intent has no "skujump" extra.
		skuJump = getIntent().getStringExtra("skujump");
		mRegistrationID=JPushInterface.getRegistrationID(mContext);
		appName = this.getResources().getString(R.string.app_name);
		// Called after appName is read, because the agreement text embeds the app name.
		initAgremment();

		// 顶部
		mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mContext, RegisterActivity548.class);
				startActivityForResult(intent, BACK3);
			}
		});

		// Enables or disables whichever login button is visible, and swaps its background between
		// the active and faded drawable. A button whose own visibility is not VISIBLE is left
		// unchanged.
		nordarelYinsiCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(np_loginBt.getVisibility()  == View.VISIBLE){
					if (b) {
						np_loginBt.setEnabled(true);
						np_loginBt.setClickable(true);
						np_loginBt.setBackground(ContextCompat.getDrawable(LoginActivity605.this,R.drawable.bt_login));
					} else {
						np_loginBt.setEnabled(false);
						np_loginBt.setClickable(false);
						np_loginBt.setBackground(ContextCompat.getDrawable(LoginActivity605.this,R.drawable.shap_f6cbd1));
					}
				}
				if(loginBt.getVisibility() == View.VISIBLE){
					if (b) {
						loginBt.setEnabled(true);
						loginBt.setClickable(true);
						loginBt.setBackground(ContextCompat.getDrawable(LoginActivity605.this,R.drawable.bt_login));
					} else {
						loginBt.setEnabled(false);
						loginBt.setClickable(false);
						loginBt.setBackground(ContextCompat.getDrawable(LoginActivity605.this,R.drawable.shap_f6cbd1));
					}
				}
			}
		});

		//修改标志位
		Cfg.saveStr(LoginActivity605.this, "is_jump_login","0");

		// Routes clicks on these views to onClick. nordarelYinsiLy and nordarelAutoLoginTxt have
		// no case in the switch, so their clicks reach only super.onClick.
		setMultiOnClickListener(loginBt,forgetMimaTv,weixinBt,qqBt,weiboBt,passIfShowIv,loginType1,loginType2,np_loginBt,sendEMSRly,noCodeTv,onAndoffLy,nordarelYinsiLy,nordarelAutoLoginTxt);

	}

	private void initAgremment() {
		// With a two-character appName, index 8 is the first 《, indices 8 to 17 span 《name用户使用协议》,
		// index 18 is the second 《, and 19 to the end is 隐私政策》. Because the offsets below are
		// fixed, a different name length shifts the titles relative to the spans.
		SpannableString sp = new SpannableString("我同意并愿意遵守《"+appName+"用户使用协议》《隐私政策》");
		// Grey covers the first seven characters, and blue runs from index 8 to the end.
		sp.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4d7bbc")), 8, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// The first span opens the user agreement and the second opens the privacy policy.
		sp.setSpan(new Clickable(clickListener), 8, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sp.setSpan(new Clickable(clickListener2), 19, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		nordarelAgremment.setText(sp);
		// Without LinkMovementMethod, the TextView would not send taps to the ClickableSpans.
		nordarelAgremment.setMovementMethod(LinkMovementMethod.getInstance());
	}


	@Override
	protected void initData() {
		//设置虚拟键盘
		LoginActivity605.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// With no saved exposure data, the statistics event reports "0" for both referrer fields,
		// while mReferrer stays null so the login requests leave the referrer out.
		String exposureLogin = Cfg.loadStr(this, "exposure_login","");
		HashMap<String,String> hashMap=new HashMap<>();
		if(!TextUtils.isEmpty(exposureLogin)){
			ExposureLoginData exposureLoginData = new Gson().fromJson(exposureLogin, ExposureLoginData.class);
			mReferrer = exposureLoginData.getReferrer();
			mReferrerId = exposureLoginData.getReferrer_id();
			hashMap.put("referrer",mReferrer);
			hashMap.put("referrer_id",mReferrerId);
		}else {
			hashMap.put("referrer","0");
			hashMap.put("referrer_id","0");
		}
		Log.e("LoginActivity605","hashMap == "+hashMap.toString());
		// Reports the login exposure event together with the referrer pair built above.
		YmStatistics.getInstance().tongjiApp(new EventParamData("login_baoguang"),hashMap,new ActivityTypeData("155"));


		// The reminder switch is kept in the "sign" preferences (SignCallBack, SignInActivity write it there)
		String delivery = getSharedPreferences("sign", Context.MODE_PRIVATE).getString("sign_flag", "0");
		localDelivery = delivery;
		mCity = Cfg.loadStr(this, "city_dingwei", "");
		mProvince = Cfg.loadStr(this, "dw_province", "");

		// Must run before any OAuth button is tapped, since the click cases call isInstall on this
		// instance.
		mShareAPI = UMShareAPI.get(this); // 友盟初始化

		// The screen always opens on route 1.
		setCutLoginType("1");
	}

	@Override
	public void onBackPressed() {
		// Reports REQUEST_CODE (1006) as the result code to the caller. The BACK3 path in
		// onActivityResult comes through here too, so it reports the same code.
		setResult(REQUEST_CODE, new Intent());
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The three analytics agents are paired with the matching calls in onPause.
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		TCAgent.onResume(this);
	}

	/**
	 * "1" shows panel 1 and hides panel 2; any other string does the reverse. The selected tab
	 * loses its border while the other tab gets the bordered drawable.
	 */
	void setCutLoginType(String loginType) {
		if (loginType.equals("1")) {
			loginType1.setBackground(null);
			loginType2.setBackgroundResource(R.drawable.bian_ecec_dbdb);
			loginTypeLy1.setVisibility(View.VISIBLE);
			loginTypeLy2.setVisibility(View.GONE);
		} else {
			loginType1.setBackgroundResource(R.drawable.bian_ecec_dbdb);
			loginType2.setBackground(null);
			loginTypeLy1.setVisibility(View.GONE);
			loginTypeLy2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * @Description 点击事件
	 */
	@Override
	public void onClick(View v) {
		// The base class handles the click first, then this switch dispatches on the view id.
		super.onClick(v);
		switch (v.getId()) {
			//获取验证码
			case R.id.no_pass_yanzheng_code_rly:
				// Drops a second tap that comes too soon after the first, so one tap sends a
				// single code request.
				if (Utils.isFastDoubleClick()) {
					return;
				}
				if (Utils.isNetworkAvailable(mContext)){
					phone = phoneNumberEt.getText().toString().trim();
					// Checks run in this order: empty input, then mobile format, then the request.
					// The "not received" link appears as soon as the request is sent, before the
					// server replies.
					if (phone.length() > 0) {
						if(ifPhoneNumber()){
							sendEMS();
							noCodeTv.setVisibility(View.VISIBLE);
							noCodeTv.setText(Html.fromHtml("<u>没收到验证码？</u>"));
						}else {
							MyToast.nordarelToast(mContext, "请输入正确的手机号").show();
						}
					} else {
						MyToast.nordarelToast(mContext, "请输入手机号").show();
					}
				}else{
					MyToast.nordarelToast(mContext, "请检查当前手机是否连接网络").show();
				}
				break;
			//短信登录
			case R.id.no_pass_login_bt:
				if (Utils.isFastDoubleClick()) {
					return;
				}
				if (!Utils.isNetworkAvailable(mContext)) {
					mFunctionManager.showShort("网络不可用");
				}

				loginType = "1";
				// initCode1 reads this field again itself; only the phone is trimmed.
				np_codeStr = codeEt.getText().toString();
				np_phone = phoneNumberEt.getText().toString().trim();
				if (np_phone.length() > 0) {
					if (np_codeStr.length() > 0) {
						// The loading dialog started here is stopped in both branches of
						// initCode1's callback.
						mDialog.startLoading();
						initCode1();// 进行登录
					} else {
						ViewInject.toast("请输入验证码！");
					}
				} else {
					ViewInject.toast("请输入手机号！");
				}
				break;
			//短信验证码收不到
			case R.id.nocde_message_tv:
				// Builds a new popup on every tap; the field keeps the latest one so that
				// yanzhengCode can dismiss it.
				yuyinCodePop = new PopupWindows(mContext, allcontent);
				yuyinCodePop.showAtLocation(allcontent, Gravity.BOTTOM, 0, 0);
				break;
			// 短信登录显示界面
			case R.id.login_caidan_type1:
				setCutLoginType("1");
				break;
			// 用户名登录界面
			case R.id.login_caidan_type2:
				setCutLoginType("2");
				break;
			// 用户密码的明文和暗文
			case R.id.password_if_ming_iv:
				if (passIsShow) {
					passIfShowIv.setBackgroundResource(R.drawable.miwen_);
					// 设置不可见
					userPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					Editable etable = userPasswordEt.getText();
					Selection.setSelection(etable, etable.length());
					passIsShow = false;
				} else {
					passIfShowIv.setBackgroundResource(R.drawable.mingwen_);
					// 设置可见
					userPasswordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					Editable etable = userPasswordEt.getText();
					Selection.setSelection(etable, etable.length());
					passIsShow = true;
				}
				break;
			//登录
			case R.id.login_bt:
				if(Utils.isFastDoubleClick()){
					return;
				}
				loginType = "1";
				if (!Utils.isNetworkAvailable(mContext)) {
					mFunctionManager.showShort("网络不可用");
				}

				// The username is validated before the password is read, so a bad username returns
				// early without touching the button.
				if (!judgeEmailAndPhone()) {
					ViewInject.toast("请输入正确的手机号或邮箱");
					return;
				}

				loginUser = userNameEt.getText().toString().trim();
				String UserPass = userPasswordEt.getText().toString();
				if (!TextUtils.isEmpty(UserPass)) {
					// The button goes into a busy state while the request runs. If the
					// "no_network" preference is "1", it is restored at once.
					loginBt.setBackgroundResource(R.drawable.shape_f6cbd1);
					loginBt.setText("登录中...");
					loginBt.setClickable(false);
					if ("1".equals(Cfg.loadStr(MyApplication.getContext(), "no_network", "0"))) {
						loginBt.setBackgroundResource(R.drawable.login_bt);
						loginBt.setText("登录");
						loginBt.setClickable(true);
					}
					// 进行登录
					Map<String,Object> maps = new HashMap<>();
					maps.put("user","login");
					maps.put("username",loginUser);
					maps.put("password",UserPass);
					if(!TextUtils.isEmpty(mReferrer)){
						maps.put("referrer", mReferrer);
					}
					if(!TextUtils.isEmpty(mReferrerId)){
						maps.put("referrer_id", mReferrerId);
					}
					new LoginApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
						@Override
						public void onSuccess(ServerData data) {
							// Unlike the SMS route, this check runs before the result code is
							// examined, so the service can start even when login fails.
							if ("1".equals(localDelivery) && !NotificationService.isRunning(LoginActivity605.this)) {
								Intent intent = new Intent(LoginActivity605.this, NotificationService.class);
								startService(intent);
							}

							if ("1".equals(data.code)) {
								//注入数据
								UserData userData = JSONUtil.TransformLogin1(data.data);
								mId = userData.get_id();

								mFunctionManager.showShort(data.message);

								Cfg.saveStr(mContext, "home_uid", mId);
								Utils.getUserInfoLogin(mContext, mId, "1");
							} else {
								// Only a failure restores the button; after success it stays in
								// the busy state.
								mFunctionManager.showShort(data.message);
								loginBt.setBackgroundResource(R.drawable.login_bt);
								loginBt.setText("登录");
								loginBt.setClickable(true);
							}

							HashMap<String,String> hashMap=new HashMap<>();
							hashMap.put("id",data.code);
							// phone is the field set by the get-code click, so it stays null here
							// unless a code was requested earlier in this screen.
							YmStatistics.getInstance().tongjiApp(new EventParamData("loginclick",data.message,phone),hashMap);
						}
					});

				} else {
					ViewInject.toast("请输入密码");
				}
				break;
			//忘记密码
			case R.id.login_forget_mima_tv:
				Intent intent = new Intent();
				// Opens the reset-password screen with type "1".
				intent.putExtra("type", "1");
				intent.setClass(mContext, RestPassWordActivity.class);
				startActivity(intent);
				break;
			// 第三方登录的开和关
			case R.id.login_disanfang_onandoff:
				PropertyAnimation propertyAnimation = new PropertyAnimation(this);
				// GONE means closed, so the row is opened and the arrow is rotated open; any other
				// visibility closes both.
				if (qqweiboweixinLy.getVisibility() == View.GONE) {
					propertyAnimation.animateOpen(qqweiboweixinLy);
					propertyAnimation.animationIvOpen(qqweiboJiantouIv);
				} else {
					propertyAnimation.animateClose(qqweiboweixinLy);
					propertyAnimation.animationIvClose(qqweiboJiantouIv);
				}
				break;
			// 微信登录
			case R.id.login_weixin_bt_rly:
				// Verification runs only when the client app is installed. Its result returns
				// through onActivityResult into mShareAPI, which then calls umAuthListener.
				if (mShareAPI.isInstall(LoginActivity605.this, SHARE_MEDIA.WEIXIN)) {
					loginType = "2";
					mShareAPI.doOauthVerify(LoginActivity605.this, SHARE_MEDIA.WEIXIN,umAuthListener);
				} else {
					mFunctionManager.showShort("请安装微信客户端");
				}
				break;
			// QQ登录
			case R.id.login_qq_bt_rly:
				if (mShareAPI.isInstall(LoginActivity605.this, SHARE_MEDIA.QQ)) {
					loginType = "2";
					mShareAPI.doOauthVerify(LoginActivity605.this, SHARE_MEDIA.QQ,umAuthListener);
				} else {
					mFunctionManager.showShort("请安装QQ客户端");
				}
				break;
			// 微博登录
			case R.id.login_weibo_bt_rly:
				if (mShareAPI.isInstall(LoginActivity605.this, SHARE_MEDIA.SINA)) {
					loginType = "2";
					mShareAPI.doOauthVerify(LoginActivity605.this,SHARE_MEDIA.SINA, umAuthListener);
				} else {
					mFunctionManager.showShort("请安装新浪微博客户端");
				}
				break;
		}

	}

	private void showJumpPop() {
		// Dims the window to half opacity while AutoLoginPop is shown; the dismiss listener
		// restores full opacity.
		WindowManager.LayoutParams lp2 = getWindow().getAttributes();  //获取窗口当前的参数值
		lp2.alpha = 0.5f;    //设置为原来的0.5 倍
		getWindow().setAttributes(lp2);
		AutoLoginPop autoLoginPop = new AutoLoginPop(mContext);
		autoLoginPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp2 = LoginActivity605.this.getWindow().getAttributes();  //获取窗口当前的参数值
				lp2.alpha = 1f;    //恢复原来的透明度
				LoginActivity605.this.getWindow().setAttributes(lp2);
			}
		});

		autoLoginPop.showAtLocation(allcontent, Gravity.CENTER, 0, 0);
	}
	// 短信登录
	void initCode1() {
		// Posts the phone saved by the click together with the current code field. On code "1" it
		// may start the notification service, saves the id, fetches user info and hides the
		// keyboard. Both branches stop the loading dialog.
		np_codeStr = codeEt.getText().toString();
		Map<String,Object> maps = new HashMap<>();
		maps.put("phone",np_phone);
		maps.put("code",np_codeStr);
		if(!TextUtils.isEmpty(mReferrer)){
			maps.put("referrer", mReferrer);
		}
		if(!TextUtils.isEmpty(mReferrerId)){
			maps.put("referrer_id", mReferrerId);
		}
		new InitCode1Api().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData data) {
				if ("1".equals(data.code)) {
					if ("1".equals(localDelivery) && !NotificationService.isRunning(LoginActivity605.this)) {
						Log.e("TAG", "NotificationService.isRunning(this) == "+NotificationService.isRunning(LoginActivity605.this));
						Intent intent = new Intent(LoginActivity605.this, NotificationService.class);
						startService(intent);
					}

					mDialog.stopLoading();
					userData = JSONUtil.TransformLogin(data.data);
					String login_id = userData.get_id();
					StatisticalManage.getInstance().growingIO("logon");
					Cfg.saveStr(mContext, "home_uid",login_id); // 保存ID

					Utils.getUserInfoLogin(mContext, login_id, "1");//获取用户信息

					SystemTool.hideKeyBoard(LoginActivity605.this);// 关闭键盘

				} else {
					mDialog.stopLoading();
					mFunctionManager.showShort(data.message);
				}
			}
		});

	}

	// 第三方登录
	@SuppressLint("NewApi")
	void loginOtherHttp() {
		// Reads the fields the profile callbacks filled just before calling this. Because nothing
		// clears them between attempts, a QQ login after a WeChat attempt still sends the earlier
		// unionid.
		Map<String,Object> maps = new HashMap<>();
		maps.put("from_site",fromSite);
		maps.put("oauth_id",oauthId);
		maps.put("openid",openid);
		maps.put("unionid",unionid);
		maps.put("name",loginName);
		maps.put("sex",loginSex);
		maps.put("avatar",iconurl);
		if(!TextUtils.isEmpty(mReferrer)){
			maps.put("referrer", mReferrer);
		}
		if(!TextUtils.isEmpty(mReferrerId)){
			maps.put("referrer_id", mReferrerId);
		}

		Log.e(TAG,  "map == " + hashMap.keySet());
		Log.e(TAG,  "iconurl == " + iconurl);
		Log.e(TAG,  "fromSite == " + fromSite);
		Log.e(TAG,  "oauthId == " + oauthId);
		Log.e(TAG,  "openid == " + openid);
		Log.e(TAG,  "unionid == " + unionid);
		Log.e(TAG,  "loginName == " + loginName);
		Log.e(TAG,  "loginSex == " + loginSex);

		new LoginOtherHttpApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData data) {
				// stopLoading runs before the code check, so the dialog is hidden on both
				// outcomes.
				mDialog.stopLoading();
				if ("1".equals(data.code)) {
					userData = JSONUtil.TransformLogin(data.data);
					String login_id = userData.get_id();
					Log.e(TAG, "----->" + login_id);
					StatisticalManage.getInstance().growingIO("logon");
					Cfg.saveStr(mContext, "home_uid",login_id); // 保存ID

					Utils.getUserInfoLogin(mContext, login_id, "1");
				} else {
					ViewInject.toast(data.message);
				}
			}
		});

	}


	/**
	 * @Description  判断用户输入的 邮箱和手机号是否正确
	 */
	private boolean judgeEmailAndPhone() {
		String sss = userNameEt.getText().toString().trim();
		if (sss.contains("@")) {
			return Utils.emailFormat(sss);
		} else {
			return Utils.isMobile(sss);
		}

	}

	/**
	 * 判断用户输入的手机号是否正确
	 */
	private boolean ifPhoneNumber() {
		return Utils.isMobile(phoneNumberEt.getText().toString().trim());
	}

	// 短信验证码
	void sendEMS() {
		// Reads the phone again so that np_phone matches what initCode1 later sends, and posts it
		// with flag "1".
		np_phone = phoneNumberEt.getText().toString().trim();
		Map<String,Object> maps = new HashMap<>();
		Log.e(TAG,  "np_phone == "+np_phone);
		maps.put("phone",np_phone);
		maps.put("flag","1");

		new SendEMSApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData data) {
				if ("1".equals(data.code)) {// 1为验证码发送成功
					MyToast.nordarelToast(mContext, data.message).show();
					sendEMSRly.setClickable(false);
					codeEt.requestFocus();
					// The timer runs for 120 s with 1 s ticks, so the label counts from about 120
					// down to 1 while the button is unclickable. onFinish makes the button
					// clickable again with the resend text.
					new CountDownTimer(120000, 1000) {// 修改按钮的状态
						public void onTick(long millisUntilFinished) {
							sendEMSRly.setBackgroundResource(R.drawable.biankuang_hui);
							emsTv.setTextColor(getResources().getColor(R.color.button_zi));
							emsTv.setText("(" + millisUntilFinished / 1000 + ")重新获取");
						}

						public void onFinish() {
							sendEMSRly.setBackgroundResource(R.drawable.shape_bian_ff5c77);
							emsTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
							sendEMSRly.setClickable(true);
							emsTv.setText("重发验证码");
						}
					}.start();
				} else {
					MyToast.nordarelToast(mContext, data.message).show();
				}

				// Both outcomes are reported under "getcode" with the server code as the id.
				HashMap<String,String> hashMap=new HashMap<>();
				hashMap.put("id",data.code);
				YmStatistics.getInstance().tongjiApp(new EventParamData("getcode",data.message,phone),hashMap);
			}
		});

	}

	/**
	 * @Description 第三方登录回调及注册界面回传
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Forwarding to the share API comes first, because that is how OAuth results reach
		// umAuthListener. For BACK3 with non-null data, onBackPressed sets result 1006 and closes
		// this screen.
		mShareAPI.onActivityResult(arg0, arg1, arg2);
		switch (arg0) {
			//注册界面回传
			case BACK3:
				if(arg2!=null) {
					onBackPressed();
				}
				break;
			default:
				break;
		}
	}

	// 友盟登录
	private UMAuthListener umAuthListener = new UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA platform) {
			//授权开始的回调
			Log.e(TAG,  "onStart==");
		}

		// Each platform branch fetches the profile and then calls loginOtherHttp. QQ and Sina take
		// oauthId from this authorization map, while WeChat takes it from the profile's unionid.
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			//授权成功的回调
			Log.e(TAG,  "onComplete==" + data.keySet());

			if (platform.equals(SHARE_MEDIA.WEIXIN)) {
				mShareAPI.getPlatformInfo(LoginActivity605.this, platform, new UMAuthListener() {
					@Override
					public void onStart(SHARE_MEDIA platform) {
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
						// Concatenating with "" turns a missing key into the string "null" instead
						// of null, so every posted field is non-null.
						loginSex = data.get("gender") + "";
						loginName = data.get("screen_name") + "";
						fromSite = "weixin";
						oauthId = data.get("unionid") + "";
						openid = data.get("openid") + "";
						unionid = data.get("unionid") + "";
						iconurl = data.get("profile_image_url") + "";
						// Copies the whole WeChat profile into the hashMap field, whose keys
						// loginOtherHttp logs.
						hashMap.putAll(data);
						loginOtherHttp();
					}

					@Override
					public void onError(SHARE_MEDIA platform, int action, Throwable t) {
					}

					@Override
					public void onCancel(SHARE_MEDIA platform, int action) {
					}
				});
			} else if (platform.equals(SHARE_MEDIA.QQ)) {
				// QQ sets oauthId and openid before the profile request, but never sets unionid.
				oauthId = data.get("openid") + "";
				openid = data.get("openid") + "";
				mShareAPI.getPlatformInfo(LoginActivity605.this, platform, new UMAuthListener() {

					@Override
					public void onStart(SHARE_MEDIA platform) {
					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
						loginSex = data.get("gender") + "";
						iconurl = data.get("iconurl") + "";
						loginName = data.get("name") + "";
						// "男" maps to "1", and anything else, including the "null" from a missing
						// key, maps to "2".
						if(loginSex.equals("男")){
							loginSex = "1";
						}else{
							loginSex = "2";
						}
						// Overwrites the name read a few lines above, so screen_name is the value
						// that gets posted.
						loginName = data.get("screen_name") + "";
						fromSite = "qq";
						loginOtherHttp();
					}

					@Override
					public void onError(SHARE_MEDIA platform, int action, Throwable t) {
					}

					@Override
					public void onCancel(SHARE_MEDIA platform, int action) {
					}
				});

			} else if (platform.equals(SHARE_MEDIA.SINA)) {
				oauthId = data.get("uid") + "";
				mShareAPI.getPlatformInfo(LoginActivity605.this, platform,
						new UMAuthListener() {

							@Override
							public void onStart(SHARE_MEDIA platform) {
							}

							@Override
							public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
								String loginSex1 = data.get("gender") + "";
								loginName = data.get("name") + "";
								iconurl = data.get("iconurl") + "";
								// Sina's "m" maps to "1"; any other value maps to "2".
								if(loginSex1.equals("m")){
									loginSex = "1";
								}else{
									loginSex = "2";
								}
								// As with QQ, screen_name replaces the earlier name value.
								loginName = data.get("screen_name") + "";
								fromSite = "sina";
								loginOtherHttp();
							}

							@Override
							public void onError(SHARE_MEDIA platform, int action, Throwable t) {
							}

							@Override
							public void onCancel(SHARE_MEDIA platform, int action) {
							}
						});
			}
		}

		// Failures only show a toast and log, so loginOtherHttp is not called.
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			//授权失败的回调
			Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
			Log.e("AAAAA",  "onError==" + t);

		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			//授权取消的回调
			Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
		}
	};

	// 用户协议
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra(UserAgreementWebActivity.mIsNordaRelAgremment, 1);
			intent.setClass(mContext, UserAgreementWebActivity.class);
			startActivity(intent);
		}
	};

	// 隐私条款
	private View.OnClickListener clickListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.putExtra(UserAgreementWebActivity.mIsNordaRelAgremment, 0);
			intent.setClass(mContext, UserAgreementWebActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * Wraps a View.OnClickListener so that each agreement title can reuse an ordinary listener.
	 */
	private class Clickable extends ClickableSpan {
		private final View.OnClickListener mListener;

		public Clickable(View.OnClickListener l) {
			mListener = l;
		}

		@Override
		public void onClick(View view) {
			mListener.onClick(view);
		}

		/**
		 * The empty override skips ClickableSpan's default link color and underline, so the
		 * ForegroundColorSpan color set in initAgremment stays visible.
		 */
		@Override
		public void updateDrawState(TextPaint ds) {
			//去掉下划线
		}
	}

	/**
	 * Sends the phone from the main field together with the picture code and flag "codelogin".
	 * Only a "1" reply dismisses the latest popup; either way the server message is shown.
	 */
	void yanzhengCode(String code) {
		String phoneNumber = phoneNumberEt.getText().toString().trim();
		Map<String,Object> maps = new HashMap<>();
		maps.put("phone",phoneNumber);
		maps.put("code",code);
		maps.put("flag","codelogin");

		new CallAndSecurityCodeApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
			@Override
			public void onSuccess(ServerData data) {
				if ("1".equals(data.code)) {// 1为成功
					yuyinCodePop.dismiss();
					Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * @info   对话框
	 */
	public class PopupWindows extends PopupWindow {
		/**
		 * Builds a full-screen, focusable popup. The empty BitmapDrawable background together with
		 * setOutsideTouchable lets a touch outside close it.
		 */
		public PopupWindows(Context mContext, View parent) {
			View view = View.inflate(mContext, R.layout.pop_yuyincode, null);
			view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.MATCH_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			update();

			Button cancleBt = (Button) view.findViewById(R.id.cancel_bt);
			Button yanzhengBt = (Button) view.findViewById(R.id.zixun_bt);
			codeEt1 = (EditText) view.findViewById(R.id.no_pass_login_code_et);
			codeIv = (ImageView) view.findViewById(R.id.yuyin_code_iv);

			//获取验证码
			RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);
			// Memory and disk caching are both skipped, so every load, including each tap on the
			// refresh area below, fetches a fresh captcha image.
			Glide.with(LoginActivity605.this).load("https://user.captcha.example/user/getCaptcha/code/9/").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);

			relativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Glide.with(LoginActivity605.this).load("https://user.captcha.example/user/getCaptcha/code/9/").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);
				}
			});


			yanzhengBt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String codeStr = codeEt1.getText().toString();
					// At least two characters are required before the code is sent.
					if (codeStr.length() > 1) {
						yanzhengCode(codeStr);
					} else {
						Toast.makeText(mContext, "请输入图中数字", Toast.LENGTH_SHORT).show();
					}
				}
			});
			cancleBt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}

	/**
	 * Ends the analytics sessions that onResume started.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
		TCAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		Cfg.saveStr(MyApplication.getContext(), "0", "0");
	}
}
