/*
 * Exposes methods to JavaScript in a WebView for the check-in reminder. Through it the page can
 * ask whether system notifications are enabled and whether the reminder is on, switch the
 * reminder, and record a check-in. The reminder state is kept as sign_flag in the "sign" shared
 * preferences and is applied by starting or stopping NotificationService. Bridge methods run off
 * the UI thread, so answers go back by posting javascript: URLs to the WebView, and dialogs are
 * shown through runOnUiThread. When notifications are off, the page receives no answer and a
 * dialog offers to open this app's settings page.
 */
package com.module.my.controller.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.module.MyApplication;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.WebSignData;
import com.nordarel.service.NotificationService;
import com.nordarel.util.Cfg;
import com.nordarel.view.NordaRelDialog;

public class SignCallBack {

	private String TAG = "SignCallBack";
    private WebView mWebView;
	private Activity mContext;

    public SignCallBack(Activity activity, WebView webView){
		Log.e(TAG,"SignCallBack ====>");
		mContext = activity;
		mWebView = webView;
    }

    @JavascriptInterface
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void getAppNoticeStatus(){
		Log.e(TAG,"getAppNoticeStatus ====>");

		String isopen = "";
		String issign = "";

		if(NotificationManagerCompat.from(mContext).areNotificationsEnabled()){
			isopen = "1";
		}else{
			isopen = "0";
		}

		issign = MyApplication.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE).getString("sign_flag","0");

		final String a = isopen+"|"+issign;

		Log.e(TAG,"isopen=="+isopen+"  issign=="+issign);

		// WebView.loadUrl must run on the WebView's own thread, so the call is posted instead of
		// being made from the bridge thread.
		mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:appNoticeStatusCallBack(\""+a+"\")");
            }
        });

	}

	@JavascriptInterface
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void appOpenOrCloseCheckInNotice(String str){

        String[] split = str.split("\\|");
        String signNotifi = split[0];
        String isSign = split[1];

		Log.e(TAG, "appOpenOrCloseCheckInNotice ==>"+ "signNotifi->"+signNotifi+
                "isSign->"+isSign);

		// While notifications are disabled, no state changes and no callback reaches the page;
		// only the settings dialog appears.
		if(!NotificationManagerCompat.from(mContext).areNotificationsEnabled()){

			mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			final NordaRelDialog nordaRelDialog = new NordaRelDialog(mContext, "检测到您没有打开通知权限，是否去打开?",
					"取消", "确定");
			nordaRelDialog.setCanceledOnTouchOutside(false);
			nordaRelDialog.show();

			nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
				@Override
				public void leftBtnClick() {
					nordaRelDialog.dismiss();
					// Both buttons record a message_show_alert event, "no" for cancel and "yes"
					// for opening settings, after closing the dialog.
					YmStatistics.getInstance().tongjiApp( new EventParamData("message_show_alert","no","0","1"));


				}

				@Override
				public void rightBtnClick() {

					nordaRelDialog.dismiss();
					YmStatistics.getInstance().tongjiApp( new EventParamData("message_show_alert","yes","0","1"));

					Intent localIntent = new Intent();
					localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Version 9 and later open the system app-details screen for this package;
					// older versions use the legacy InstalledAppDetails settings activity.
					if (Build.VERSION.SDK_INT >= 9) {
						localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
						localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
					} else if (Build.VERSION.SDK_INT <= 8) {
						localIntent.setAction(Intent.ACTION_VIEW);
						localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
						localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
					}
					mContext.startActivity(localIntent);
				}
			});
			}
			});

		}else{

            // When switching on, sign_flag is written and the service started only if the service
            // is not already running. The page is answered with 1 whatever isSign holds.
            if("1".equals(signNotifi)){

				if(!NotificationService.isRunning(mContext)){

					MyApplication.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE)
							.edit().putString("sign_flag","1").apply();

					Intent startIntent = new Intent(mContext, NotificationService.class);
					mContext.startService(startIntent);

					Log.e(TAG, "startService");
				}

				if("0".equals(isSign)){
					Log.e(TAG, "openOrCloseCallBack==>" + 1);


					final String a = "1";
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:openOrCloseCallBack(\""+a+"\")");
						}
					});
				}else{
					Log.e(TAG, "openOrCloseCallBack==>" + 1);

					final String a = "1";

					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:openOrCloseCallBack(\""+a+"\")");
						}
					});
				}
			}else{
				// Switching off mirrors the branch above: the flag is set to 0 and the service
				// stopped only when it is running, and the page is then answered with 0 in both
				// isSign cases.
				if(NotificationService.isRunning(mContext)){

					MyApplication.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE)
							.edit().putString("sign_flag","0").apply();

					Intent startIntent = new Intent(mContext, NotificationService.class);
					mContext.stopService(startIntent);

					Log.e(TAG, "stopService");
					Log.e(TAG, Cfg.loadStr(MyApplication.getContext(),"sign_flag","0"));

				}

				if("0".equals(isSign)){
					Log.e(TAG, "openOrCloseCallBack==>" + 0);

					final String a = "0";

					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:openOrCloseCallBack(\""+a+"\")");
						}
					});
				}else{
					Log.e(TAG, "openOrCloseCallBack==>" + 0);

					final String a = "0";

					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:openOrCloseCallBack(\""+a+"\")");
						}
					});
				}
			}
		}
    }

    @JavascriptInterface
	public void userCheckedIn(){
		Log.e(TAG,"userCheckedIn ====>");

		// Stored through Cfg under is_sign, a key separate from the sign_flag preference that the
		// other methods read and write.
		Cfg.saveStr(MyApplication.getContext(), "is_sign", "1");


	}

    @JavascriptInterface
	public void openAppNoticeAuth(){
		Log.e(TAG,"openAppNoticeAuth ====>");

		// If notifications are already on, the page gets the same status string as from
		// getAppNoticeStatus, with isopen fixed to 1. Otherwise the settings dialog is shown and
		// the page gets no answer.
		if(NotificationManagerCompat.from(mContext).areNotificationsEnabled()){

			String issign = "";
			issign = MyApplication.getContext().getSharedPreferences("sign", Context.MODE_PRIVATE).getString("sign_flag","0");

			final String a = "1"+"|"+issign;

			Log.e(TAG,"isopen==1"+"  issign=="+issign);

			mWebView.post(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl("javascript:appNoticeStatusCallBack(\""+a+"\")");
				}
			});
		}else{
			mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			final NordaRelDialog nordaRelDialog = new NordaRelDialog(mContext, "检测到您没有打开通知权限，是否去打开?",
					"取消", "确定");
			nordaRelDialog.setCanceledOnTouchOutside(false);
			nordaRelDialog.show();

			nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
				@Override
				public void leftBtnClick() {
					nordaRelDialog.dismiss();
					YmStatistics.getInstance().tongjiApp( new EventParamData("message_show_alert","no","0","1"));

				}

				@Override
				public void rightBtnClick() {

					nordaRelDialog.dismiss();
					YmStatistics.getInstance().tongjiApp( new EventParamData("message_show_alert","yes","0","1"));

					Intent localIntent = new Intent();
					localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (Build.VERSION.SDK_INT >= 9) {
						localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
						localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
					} else if (Build.VERSION.SDK_INT <= 8) {
						localIntent.setAction(Intent.ACTION_VIEW);
						localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
						localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
					}
					mContext.startActivity(localIntent);
				}
			});
			}
			});
		}


	}

    @JavascriptInterface
	public void refreshWebView(){
		Log.e(TAG,"refreshWebView==>");


	}

    /**
     * Loads the address and headers produced by SignUtils.getAddressAndHead instead of the raw
     * url. It calls the WebView directly, so callers must already be on the UI thread.
     */
    protected void loadUrl(String url) {

        WebSignData noHttpReferer =
                SignUtils.getAddressAndHead(url);

        mWebView.loadUrl(noHttpReferer.getUrl(),
                noHttpReferer.getHttpHeaders());
    }

}
