/*
 * Connects the three ChannelBottomFragment view fields to their layout views by id when the
 * fragment's view is bound, and clears them again on unbind. A required view that is missing or of
 * the wrong type makes the lookup fail with the quoted field name.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class ChannelBottomFragment_ViewBinding implements Unbinder {
  private ChannelBottomFragment target;

  @UiThread
  public ChannelBottomFragment_ViewBinding(ChannelBottomFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.channel_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_channel_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_channel_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelBottomFragment target = this.target;
    // A second unbind throws, because the target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
