/*
 * Routes links tapped on the points web page. showWebDetail parses the URL's parameters into a
 * JSON object and acts on its "type": it opens a diary or post detail screen, submits a sign-in or
 * other points action, or closes the page and switches the main bottom tab. A points submission
 * sends flag and uid to the server. Its callback toasts any earned points or experience and
 * reloads the points page. uid is set in showWebDetail before sumitHttpCode reads it, so
 * submissions depend on that order.
 */
package com.module.my.controller.other;

import android.content.Intent;
import android.util.Log;

import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.my.controller.activity.MyPointsActivity;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.util.Cfg;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyPointsWebViewClient implements BaseWebViewClientCallback {
	private String TAG="MyPointsWebViewClient";
	private MyPointsActivity mActivity;
	/**
	 * Created once in the constructor and reused by both detail cases, so extras put by an earlier
	 * jump stay on it unless the same key is put again.
	 */
	private Intent intent;
	/**
	 * Set on every jump in showWebDetail and read by sumitHttpCode, which sends it as the uid
	 * parameter.
	 */
	private String uid;
	private static final int SHOW_TIME=1000;

	public MyPointsWebViewClient(MyPointsActivity mActivity){
		this.mActivity=mActivity;
		intent=new Intent();
	}

	@Override
	public void otherJump(String finalUrl) throws Exception {
		showWebDetail(finalUrl);

	}

	/**
	 * 根据Url链接分类
	 *
	 * @param url
	 */

	private void showWebDetail(String url) throws Exception{
		uid= Utils.getUid();
		ParserPagramsForWebUrl parserPagramsForWebUrl=new ParserPagramsForWebUrl();
		parserPagramsForWebUrl.parserPagrms(url);
		JSONObject jsonObject=parserPagramsForWebUrl.jsonObject;
		// getString throws JSONException when "type" is absent, and the exception leaves through
		// otherJump, which declares throws Exception.
		String type=jsonObject.getString("type");
		switch (type) {
			case "1":  //日记详情
				String link1 = jsonObject.getString("link");
				String qid1 = jsonObject.getString("id");
				intent.setClass(mActivity,DiariesAndPostsActivity.class);
				intent.putExtra("url", link1);
				intent.putExtra("qid", qid1);
				mActivity.startActivity(intent);
				break;
			case "4":  //点击签到 
				String flag = jsonObject.getString("flag");
				String qd = jsonObject.getString("qd");
				// Only a qd of "1" submits the sign-in; any other value just shows the
				// already-signed-in toast.
				if ("1".equals(qd)) {
					sumitHttpCode(flag);
				} else {
					MyToast.makeImgAndTextToast(mActivity, mActivity.getResources().getDrawable(R.drawable.tips_smile), "今日已经签到", SHOW_TIME).show();
				}
				break;

			case "6":  //帖子详情
				String link2 = jsonObject.getString("link");
				String qid2 = jsonObject.getString("id");
				// The post link is relative: it is appended to a fixed base address followed by
				// FinalConstant.VER.
				intent.putExtra("url", "https://m.shop.example/"+ FinalConstant.VER+link2);
				intent.putExtra("qid", qid2);
				intent.setClass(mActivity, DiariesAndPostsActivity.class);
				mActivity.startActivity(intent);
				break;


			// Submits the flag directly, with no qd check as in case "4".
			case "6133":
				
				String flag6133 = jsonObject.getString("flag");
				sumitHttpCode(flag6133);
				break;

			case "6104":  //关闭当前页并切换底部导航
				Log.e("TAG", "11111");
				mActivity.finish();
				// -1 is the default when no community_index is stored, and it falls back to tab
				// position 2; a stored value of 0 selects the first tab.
				int community_index = Cfg.loadInt(mActivity, "community_index", -1);
				if (community_index != -1) {
					MainTableActivity.mainBottomBar.setCheckedPos(community_index);
				} else {
					MainTableActivity.mainBottomBar.setCheckedPos(2);
				}
				break;
			default:
				break;
		}

	}

	void sumitHttpCode(final String flag){
		SumitHttpAip sumitHttpAip=new SumitHttpAip();
		Map<String,Object> parms=new HashMap<>();
		parms.put("flag",flag);
		parms.put("uid",uid);
		sumitHttpAip.getCallBack(mActivity, parms, new BaseCallBackListener<JFJY1Data>() {
			@Override
			public void onSuccess(JFJY1Data jfjy1Data) {
				if (jfjy1Data != null) {
					String moneyjf = jfjy1Data.getIntegral();
					String moneyjy = jfjy1Data.getExperience();
					Log.e(TAG,"code==1"+"__flag="+flag);
					// Each non-"0" amount decides the toast: integral "5" and experience "3" show
					// the combined toast, "5" and "0" show only the points toast, and "0" and "0"
					// show none.
					if (!moneyjf.equals("0") && !moneyjy.equals("0")) {
						MyToast.makeTexttext4Toast(mActivity, moneyjf, moneyjy, SHOW_TIME).show();
					} else if (!moneyjf.equals("0")) {
						MyToast.makeTexttext2Toast(mActivity, moneyjf, SHOW_TIME).show();

					} else if (!moneyjy.equals("0")) {
						MyToast.makeTexttext3Toast(mActivity, moneyjy, SHOW_TIME).show();
					}

					// Runs for any non-null response, even when no toast was shown, so the page
					// always refreshes after a reply with data.
					mActivity.LodUrl1(FinalConstant.MY_POINTS_URL);
				}
			}
		});
	}

}
