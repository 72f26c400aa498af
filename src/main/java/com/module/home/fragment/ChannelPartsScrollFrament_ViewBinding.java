/*
 * Finds the tab strip, the pager, the title-bar views and the list of a ChannelPartsScrollFrament
 * inside its root view and stores them in the fragment's fields; unbind sets the same nine fields
 * back to null. The fragment obtains this binding through ButterKnife.bind in onCreateView and
 * unbinds it in onDestroyView, so each binding covers one view lifetime.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.home.view.AdaptiveHighlyViewPager;
import com.nordarel.xinxuan.R;

public class ChannelPartsScrollFrament_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which relies on the null to refuse a second
   * call.
   */
  private ChannelPartsScrollFrament target;

  @UiThread
  public ChannelPartsScrollFrament_ViewBinding(ChannelPartsScrollFrament target, View source) {
    this.target = target;

    // Each view must exist under source with its id and have the stated class; the quoted text
    // only names the field in the failure message. The pager is looked up as
    // AdaptiveHighlyViewPager, so the layout must declare that type for this id.
    target.fragmentBottomChannelTab = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_channel_tab, "field 'fragmentBottomChannelTab'", TabLayout.class);
    target.fragmentBottomChannelPager = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_channel_pager, "field 'fragmentBottomChannelPager'", AdaptiveHighlyViewPager.class);
    target.mTitlebarGoback = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_goback, "field 'mTitlebarGoback'", LinearLayout.class);
    target.mTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_title, "field 'mTitlebarTitle'", TextView.class);
    target.mTitlebarSearch = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_search, "field 'mTitlebarSearch'", LinearLayout.class);
    target.mTitlebarShopcar = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_shopcar, "field 'mTitlebarShopcar'", RelativeLayout.class);
    target.mTitlebarNum = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_num, "field 'mTitlebarNum'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.activity_channel_parts_titlebar, "field 'mTitlebar'", LinearLayout.class);
    target.mFragmentRec = Utils.findRequiredViewAsType(source, R.id.fragment_channel_parts_list, "field 'mFragmentRec'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPartsScrollFrament target = this.target;
    // Throws on a repeated unbind instead of clearing a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment survives to
    // receive a later view.
    target.fragmentBottomChannelTab = null;
    target.fragmentBottomChannelPager = null;
    target.mTitlebarGoback = null;
    target.mTitlebarTitle = null;
    target.mTitlebarSearch = null;
    target.mTitlebarShopcar = null;
    target.mTitlebarNum = null;
    target.mTitlebar = null;
    target.mFragmentRec = null;
  }
}
