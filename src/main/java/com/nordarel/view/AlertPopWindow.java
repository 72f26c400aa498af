/*
 * Builds a full-screen popup around one ZhuanTi item and reacts to two taps. Both tap handlers
 * first read the extra parameter map stored under "ad_event_params" and report a "newpeoplealert"
 * event to YmStatistics, "yes" for the image and "no" for the close area. The image handler then
 * routes on the item's type string to a detail screen, or falls back to the item's link.
 * Afterwards both handlers store the tap time and the close flag through Cfg and dismiss the
 * popup.
 */
package com.nordarel.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.module.MainTableActivity;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.controller.activity.SlidePicTitieWebActivity;
import com.module.community.model.bean.ZhuanTi;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.ZhuanTiWebActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

/**
 * Full-screen popup showing one ZhuanTi image. Tapping the image opens a screen chosen by the
 * item's type. Tapping the close area only dismisses. Both paths save "time_alert" (the tap
 * time in seconds, which an int holds) and set "alert_close" to "1".
 */
public class AlertPopWindow extends PopupWindow {

	private ImageView alertIv;

	private RelativeLayout alerCloseRly;

	/**
	 * Both arguments are captured by the click handlers below. mContext is the context every
	 * screen is started from, and alerZt must be non-null because its image is read right away.
	 */
	public AlertPopWindow(final Context mContext, final ZhuanTi alerZt){
		View view = View.inflate(mContext, R.layout.pop_adert, null);

		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
		view.startAnimation(animation);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// A background drawable, together with focusable and outside-touchable, lets a back-key
		// press or a touch outside the content dismiss the popup. Older platform versions only do
		// this when a background is set.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		update();

		alertIv = (ImageView) view.findViewById(R.id.pop_aler_iv);
		alerCloseRly = (RelativeLayout) view.findViewById(R.id.pop_aler_close_rly);

		// Glide loads the image asynchronously, so the popup can be shown before the picture
		// appears.
		Glide.with(mContext).load(alerZt.getImg()).into(alertIv);

		alertIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String, String> hashMapData = (HashMap<String, String>) Cfg.getHashMapData(mContext, "ad_event_params");
				YmStatistics.getInstance().tongjiApp(new EventParamData("newpeoplealert", "yes"),hashMapData);

				String type = alerZt.getType();
				// Types are compared with the literal on the left, so a null type matches no
				// branch and ends in the link fallback below.
				if ("1".equals(type)) {
					// 跳日记
					String id = alerZt.get_id();
					String link = alerZt.getLink();
					Intent intent = new Intent();
					intent.putExtra("url", link);
					intent.putExtra("qid", id);
					intent.setClass(mContext, DiariesAndPostsActivity.class);
					mContext.startActivity(intent);
				} else if ("418".equals(type)) {
					// 跳商品详情
					String id = alerZt.get_id();
					Intent intent = new Intent();
					intent.putExtra("id", id);
					// The detail screen receives fixed "0" values for source and objid from this
					// popup.
					intent.putExtra("source", "0");
					intent.putExtra("objid", "0");
					intent.setClass(mContext, TaoDetailActivity.class);
					mContext.startActivity(intent);
				} else if ("999".equals(type)) {
					String link = alerZt.getLink();
					String title = alerZt.getTitle();
					String img = alerZt.getImg();
					Intent intent = new Intent();
					intent.setClass(mContext, SlidePicTitieWebActivity.class);
					intent.putExtra("shareTitle", title);
					intent.putExtra("sharePic", img);
					intent.putExtra("url", link);
					mContext.startActivity(intent);
				} else if ("1000".equals(type)) {
					// 跳专题
					String link = alerZt.getLink();
					String title = alerZt.getTitle();
					String id = alerZt.get_id();
					Intent intent = new Intent();
					intent.setClass(mContext, ZhuanTiWebActivity.class);
					intent.putExtra("url", link);
					intent.putExtra("title", title);
					intent.putExtra("ztid", id);
					mContext.startActivity(intent);
				} else if ("5701".equals(type)) {
					//跳医生详情
					String id = alerZt.get_id();
					String title = alerZt.getTitle();
					Intent intentdoc = new Intent();
					intentdoc.setClass(mContext, DoctorDetailsActivity592.class);
					intentdoc.putExtra("docId", id);
					intentdoc.putExtra("docName", title);
					intentdoc.putExtra("partId", "");
					mContext.startActivity(intentdoc);
				}else if ("511".equals(type)){
					//跳机构
					String id = alerZt.get_id();
					Intent intenthos = new Intent();
					intenthos.setClass(mContext, HosDetailActivity.class);
					intenthos.putExtra("hosid", id);
					mContext.startActivity(intenthos);
				}else{
					// Any other type, e.g. "7" with a non-empty link, is resolved by
					// WebUrlTypeUtil from the link itself. With no link nothing opens, and
					// MainTableActivity.tancengUrl is cleared instead.
					if (!TextUtils.isEmpty(alerZt.getLink())) {
						//按链接跳转
						WebUrlTypeUtil.getInstance(mContext).urlToApp(alerZt.getLink(), "0", "0");
					}else {
						MainTableActivity.tancengUrl = "";
					}
				}
				// Milliseconds are divided by 1000 before the cast, e.g. 12,345,678 ms becomes
				// 12,345 s.
				int time = (int) (System.currentTimeMillis() / 1000);
				//记录点击时间
				Cfg.saveInt(mContext, "time_alert", time);
				Cfg.saveStr(mContext,"alert_close","1");
				dismiss();
			}
		});

		alerCloseRly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String, String> hashMapData = (HashMap<String, String>) Cfg.getHashMapData(mContext, "ad_event_params");
				YmStatistics.getInstance().tongjiApp(new EventParamData("newpeoplealert", "no"),hashMapData);
				// The image path clears tancengUrl only when there is no link, but the close path
				// always clears it.
				MainTableActivity.tancengUrl = "";
				int time = (int) (System.currentTimeMillis() / 1000);
				Cfg.saveInt(mContext, "time_alert", time);
				Cfg.saveStr(mContext,"alert_close","1");
				dismiss();
			}
		});
	}

	public void setPopListener(PopDissmissListener listener){
		mPopListener = listener;
	}

	PopDissmissListener mPopListener;

	public interface  PopDissmissListener{
		void onPopListener(AlertPopWindow m);
	}
}
