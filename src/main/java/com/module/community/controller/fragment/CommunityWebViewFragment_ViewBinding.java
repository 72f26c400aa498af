/*
 * Connects CommunityWebViewFragment's refresh layout and nested scroll view to views found by id
 * under the root view, and nulls both in unbind; the WebView is not among the bound fields.
 */
package com.module.community.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class CommunityWebViewFragment_ViewBinding implements Unbinder {
  private CommunityWebViewFragment target;

  @UiThread
  public CommunityWebViewFragment_ViewBinding(CommunityWebViewFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the found view is of another type.
    target.mRefreshWebView = Utils.findRequiredViewAsType(source, R.id.community_web_view, "field 'mRefreshWebView'", SmartRefreshLayout.class);
    target.mWebViewNested = Utils.findRequiredViewAsType(source, R.id.community_web_view_nested, "field 'mWebViewNested'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityWebViewFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshWebView = null;
    target.mWebViewNested = null;
  }
}
