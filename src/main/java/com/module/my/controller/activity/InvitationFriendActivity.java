/*
 * Shows the user's invitation code and the rules for inviting friends, and lets the user share an
 * invitation through a share board. onCreate starts a request, keyed by the user id, for the code,
 * share URL and logo, and then builds the page. When the request succeeds, its callback fills the
 * code view and the fields that sharing needs. The invite button opens the share board only once a
 * URL has come back. Results from other apps reach the share SDK through onActivityResult.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.my.model.api.ShareDataApi;
import com.module.my.model.bean.GetCodeData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 介绍好友注册
 * */
public class InvitationFriendActivity extends BaseActivity  {
	private final String TAG=InvitationFriendActivity.class.getSimpleName();
	private InvitationFriendActivity mContex;
	
	@BindView(id = R.id.share_code_top)
	private CommonTopBar mTop;
	
	@BindView(id = R.id.invi_code_tv)
	private TextView inviCodeTv;
	
	@BindView(id = R.id.invi_you_tv1)
	private TextView contetnTv1;
	
	@BindView(id = R.id.invi_you_tv2)
	private TextView contetnTv2;
	
	@BindView(id = R.id.invi_you_tv3)
	private TextView contetnTv3;
	
	@BindView(id = R.id.share_code_title_iv)
	private ImageView titleIv;
	
	@BindView(click = true, id = R.id.invi_bt)
	private Button inviBt;
	
	private int windowsWight;
	
	private String type;
	private GetCodeData getCodeData;
	/**
	 * Filled only by the share-data callback; while shareUrl stays null the invite button does
	 * nothing.
	 */
	private String uid,shareCode,shareUrl,logoUrl;
	
	@Override
	public void setRootView() {
		setContentView(R.layout.acty_share_code);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContex=InvitationFriendActivity.this;
		uid=Utils.getUid();
		// The request is sent before the views are set up; its answer arrives later through the
		// callback, which writes into inviCodeTv.
		getShareData();
		
		mTop.setCenterText("邀请好友");
		
		// The title image height is the saved width divided by 1.89: for example, 1080 gives
		// 571.4, which the int cast truncates to 571; if no width was saved, the default 0 gives a
		// height of 0.
		windowsWight=Cfg.loadInt(mContex, "windowsWight", 0);
		ViewGroup.LayoutParams layoutParams = titleIv.getLayoutParams();
		layoutParams.height=(int) (windowsWight/1.89);
		titleIv.setLayoutParams(layoutParams);
		
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				InvitationFriendActivity.this.finish();
			}
		});
		
		SpannableStringBuilder contentStr = new	 SpannableStringBuilder("1.点击邀请好友，将邀请码分享给好友，好友登录悦美微整形APP，注册成功进入我的颜值币输入邀请码，即可获得50颜值币。");
		ForegroundColorSpan redSpan = new ForegroundColorSpan(
				Color.RED);
		// Offsets count characters in this exact sentence, and 53 to 55 colour the two characters
		// "50"; any change to the wording must move them.
		contentStr.setSpan(redSpan, 53, 55,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		contetnTv1.setText(contentStr);
		
		SpannableStringBuilder contentStr2 = new	 SpannableStringBuilder("2.每日最多可邀请3名好友。");
		ForegroundColorSpan redSpan2 = new ForegroundColorSpan(
				Color.RED);
		// Offset 9 is the "3" in the daily limit, and the end index 10 is exclusive.
		contentStr2.setSpan(redSpan2, 9, 10,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		contetnTv2.setText(contentStr2);
		
		SpannableStringBuilder contentStr3 = new	 SpannableStringBuilder("3.1颜值币等价于1元，可用于淘整形支付使用。");
		ForegroundColorSpan redSpan31 = new ForegroundColorSpan(
				Color.RED);
		// Offsets 2 to 3 and 9 to 10 colour the two "1"s in the exchange rate, one span each.
		contentStr3.setSpan(redSpan31, 2, 3,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		ForegroundColorSpan redSpan32 = new ForegroundColorSpan(
				Color.RED);
		contentStr3.setSpan(redSpan32, 9, 10,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		contetnTv3.setText(contentStr3);
		
		mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	};
	
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		
		super.onBackPressed();
		overridePendingTransition(0,R.anim.base_slide_right_out);
	}
	
	
	/**
	 * 获取分享链接和内容
	 */
	
	void getShareData() {
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("uid", uid);
		// Only onSuccess is overridden here; until it runs, shareCode, shareUrl and logoUrl stay
		// null.
		new ShareDataApi().getCallBack(mContex, maps, new BaseCallBackListener<GetCodeData>() {
			@Override
			public void onSuccess(GetCodeData getCodeData) {
				shareCode=getCodeData.getInvitationCode();
				shareUrl=getCodeData.getUrl();
				logoUrl=getCodeData.getLogo();
				inviCodeTv.setText(shareCode);
			}
		});
	}
	
	@Override
	@SuppressLint("NewApi")
	public void widgetClick(View v) {
		super.widgetClick(v);
		if (v.getId() == R.id.invi_bt) {
			// This guard keeps the share texts from being built with a null URL before the request
			// has returned.
			if(shareUrl!=null){
				setShare();
			}
		}
	}
	
	private void setShare() {
		final MyUMShareListener mUMShareListener;
		
		// Builds the board with a common title, then sets text per platform; each text takes
		// shareUrl, shareCode and logoUrl as they are when the button is pressed.
		BaseShareView baseShareView=new BaseShareView(mContex);
		baseShareView
		.setShareContent("邀请你加入悦美美容整形社区！")
		.ShareAction();
		baseShareView.getShareBoardlistener()
				.setSinaText(
						"小伙伴们，最近我发现了一个不错的美容整形社区，这里的姐妹们通过整形简直美翻了!~特邀你一起加入围观，下载APP地址"+shareUrl+"，注册悦美输入我的邀请号为："+shareCode+"，可以获得xx颜值币（1颜值币=1元）哦！分享自@悦美微整形APP")
				.setSinaThumb(new UMImage(mContex, logoUrl))
				.setSmsText(
						"我刚刚发现了一个不错的整形分享社区，特邀你一起加入，帮忙下载APP地址"
								+ "  "
								+ shareUrl
								+ " ，注册时输入我的邀请号为： "
								+ shareCode
								+ " ，就可获得50颜值币(1颜值币=1元)等价兑换整形优惠！（分享自@悦美微整形APP）")
				// 腾讯微博
				.setTencentUrl(shareUrl)
				.setTencentTitle("邀请你加入悦美美容整形社区！")
				.setTencentThumb(new UMImage(mContex, logoUrl))
				.setTencentDescription(
						"下载悦美APP，注册悦美输入我的邀请号："+shareCode+" ，就可获得50颜值币(1颜值币=1元)等价兑换整形优惠！")
				.setTencentText("下载悦美APP，注册悦美输入我的邀请号："+shareCode+" ，就可获得50颜值币(1颜值币=1元)等价兑换整形优惠！");
		
		// The result listener comes from the board just configured, so it must be taken after the
		// share action is set up.
		mUMShareListener = baseShareView.getShareBoardlistener().getUmShareListener();
		
		mUMShareListener.setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
			
			@Override
			public void onShareResultClick(SHARE_MEDIA platform) {
				// Shows a success toast for every platform except SMS; errors are ignored.
				if (!platform.equals(SHARE_MEDIA.SMS)) {
					Toast.makeText(mContex, " 分享成功啦", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onShareErrorClick(SHARE_MEDIA platform,
					Throwable throwable) {
				
			}
		});
	
	
	}
	
	/**
	 * 分享结果交给友盟处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results from the share target apps on to the share SDK, which needs them to
		// finish its callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts the three analytics sessions; onPause ends the same three.
		MobclickAgent.onResume(mContex);
		StatService.onResume(mContex);
		TCAgent.onResume(mContex);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContex);
		StatService.onPause(mContex);
		TCAgent.onPause(mContex);
	}
	
}
