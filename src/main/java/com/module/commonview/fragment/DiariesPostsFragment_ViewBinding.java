/*
 * ButterKnife binding for DiariesPostsFragment: the constructor writes the pull-refresh web
 * container and the bottom frame into the fragment's fields, and unbind nulls both. unbind may run
 * only once.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.refresh.MyPullRefresh;
import com.nordarel.xinxuan.R;

public class DiariesPostsFragment_ViewBinding implements Unbinder {
  private DiariesPostsFragment target;

  @UiThread
  public DiariesPostsFragment_ViewBinding(DiariesPostsFragment target, View source) {
    this.target = target;

    // Required lookup: a layout without this id, or one whose view is not a MyPullRefresh, throws
    // when binding.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.diary_posts_web_view, "field 'webViewContainer'", MyPullRefresh.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.fragment_diary_posts_bottom_container, "field 'bottomContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiariesPostsFragment target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.bottomContainer = null;
  }
}
