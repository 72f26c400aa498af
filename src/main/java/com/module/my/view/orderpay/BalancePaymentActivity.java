/*
 * Shows a payment page inside the WebView supplied by YMBaseWebViewActivity. initView takes the
 * url and title from intent extras and places the WebView into a FrameLayout. It upgrades an http
 * address to https, sets a cookie for that address, and loads it. Links the page opens go through
 * BaseWebViewClientMessage or WebUrlTypeUtil. JavaScript alerts appear in a custom dialog. The top
 * bar title comes either from the extra or from the page, and the page reloads whenever the
 * activity restarts.
 */
package com.module.my.view.orderpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.view.YMBaseWebViewActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.umeng.socialize.utils.Log;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

public class BalancePaymentActivity extends YMBaseWebViewActivity {
    /**
     * Starts as the "url" extra. initView may rewrite its scheme to https before loading.
     */
    private String url;
    /**
     * The value "0" means the page's own title is shown instead of this one.
     */
    private String mTitle;
    private String TAG = "BalancePaymentActivity";
    @BindView(R.id.balance_payment_top)
    CommonTopBar mTop;
    @BindView(R.id.balance_problems_content)
    FrameLayout contentWeb;
    private BaseWebViewClientMessage baseWebViewClientMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_payment;
    }

    @Override
    protected void initView() {
        super.initView();
        url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        Log.e(TAG, "尾款结算页 === " + url);
        Log.e(TAG, "mWebView === " + mWebView);
        //加到 自动布局上
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Makes the WebView fill the FrameLayout it is added to next.
        mWebView.setLayoutParams(linearParams);

        contentWeb.addView(mWebView);

        String[] parts = url.split("://");
        if ("http".equals(parts[0])) {
            url = "https://" + parts[1];
        }
        Log.e(TAG, "url === " + url);
        CookieManager cookieManager = CookieManager.getInstance();
        // The cookie is set before loadUrl so that the first request for this address already
        // carries it.
        cookieManager.setCookie(url, "yuemeiinfo=" + Utils.getNordarelInfo());
        cookieManager.getCookie(url);
        mWebView.loadUrl(url);
    }

    @Override
    protected void initData() {
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
    }

    @Override
    protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        int hitType = hitTestResult.getType();
        android.util.Log.e(TAG, "hitTestResult == " + hitTestResult);
        android.util.Log.e(TAG, "hitType == " + hitType);
        android.util.Log.e(TAG, "url == " + url);
        // Addresses starting with "type" are handed to showWebDetail. Every other address goes to
        // urlToApp with "0" for both extra arguments.
        if (url.startsWith("type")) {
            baseWebViewClientMessage.showWebDetail(url);
        } else {
            WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
        }
        // Whatever was routed above, the base class still decides whether the WebView loads the
        // url itself.
        return super.ymShouldOverrideUrlLoading(view, url);
    }

    /**
     * 重写onJsAlert，获取js弹窗，并用系统弹窗显示
     */
    @Override
    protected boolean onYmJsAlert(WebView view, String url, String message, JsResult result) {
        //在这里实现可以让js里面的弹出框，弹出自己写的弹出框
        String[] msgs = message.split("\n");
        // The line count decides the height of the dialog's text view.
        showDialogExitEdit2("确定", message, result, msgs.length);

        // Returning true tells the WebView that the app handled the alert, so no default alert is
        // shown.
        return true;
    }

    @Override
    protected void onYmReceivedTitle(WebView view, String title) {
        super.onYmReceivedTitle(view, title);
        if ("0".equals(mTitle)) {
            mTop.setCenterText(title);
        } else {
            mTop.setCenterText(mTitle);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads so the page reflects any state that changed while the activity was stopped.
        mWebView.reload();
    }

    /**
     * 重写Alert，配置新的弹窗
     */
    void showDialogExitEdit2(String sureMessage, String message, JsResult result, int msgsLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.mystyle);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consumes every key, including back. Together with setCancelable(false), this
                // leaves the button as the only way to close the dialog.
                return true;
            }
        });
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        // Confirms the JavaScript alert right away, so the page's script carries on without
        // waiting for the user to press the button.
        result.confirm();
        dialog.show();
        // The custom layout is set after show(), so it replaces the dialog's own content once that
        // content has been created.
        dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);
        TextView content = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv); // 内容
        content.setText(message);
        // Example: a three-line message gives three times the pixel size of 17sp, plus 10dp of
        // padding.
        int height = Utils.sp2px(17) * msgsLength + Utils.dip2px(mContext, 10);
        content.setHeight(height);
        Button btn1 = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit); // 确定
        btn1.setText(sureMessage);

        // This is an opaque ARGB value, since the alpha byte is ff.
        btn1.setTextColor(0xff1E90FF);
        // 确定
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }
}
