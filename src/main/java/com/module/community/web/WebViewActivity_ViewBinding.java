/*
 * Butter Knife binding that finds the web activity's root layout, WebView container and
 * pull-to-refresh container by id. It assigns them to the activity's fields and sets them back to
 * null on unbind.
 */
package com.module.community.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.nordarel.xinxuan.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the lookup root, so each of the three ids must exist in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has a different type, and
    // the message names the field.
    target.activityWebView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'activityWebView'", LinearLayout.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebViewContainer'", FrameLayout.class);
    target.mRefreshWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_refresh_container, "field 'mRefreshWebViewContainer'", MyPullRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWebView = null;
    target.mWebViewContainer = null;
    target.mRefreshWebViewContainer = null;
  }
}
