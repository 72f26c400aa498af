/*
 * Binds MyFansActivity's three view fields from a root view and clears them again in unbind; the
 * one-argument constructor uses the window's decor view as the root. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws if the view is missing or has the wrong type.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    target.mFansNot = Utils.findRequiredViewAsType(source, R.id.my_fans_not, "field 'mFansNot'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.fans_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.my_fans_list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFansNot = null;
    target.mRefresh = null;
    target.mListView = null;
  }
}
