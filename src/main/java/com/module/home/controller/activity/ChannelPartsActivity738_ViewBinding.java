/*
 * Looks up fifteen views of ChannelPartsActivity738 from a root view and stores them in its
 * fields, then sets all of them back to null in unbind. Each lookup requires the view to exist
 * with the given type, so a layout missing one of these ids, or using another view class for it,
 * fails at bind time.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.home.view.AdaptiveHighlyViewPager;
import com.nordarel.xinxuan.R;

public class ChannelPartsActivity738_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null afterward marks the bindings as cleared.
     */
    private ChannelPartsActivity738 target;

    @UiThread
    public ChannelPartsActivity738_ViewBinding(ChannelPartsActivity738 target) {
        // The window's decor view serves as the root when none is given, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelPartsActivity738_ViewBinding(ChannelPartsActivity738 target, View source) {
        this.target = target;

        // Title bar group: back, title, search, cart container, cart count and the bar itself.
        target.mTitlebarGoback = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_goback, "field 'mTitlebarGoback'", LinearLayout.class);
        target.mTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_title, "field 'mTitlebarTitle'", TextView.class);
        target.mTitlebarSearch = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_search, "field 'mTitlebarSearch'", LinearLayout.class);
        target.mTitlebarShopcar = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_shopcar, "field 'mTitlebarShopcar'", RelativeLayout.class);
        target.mTitlebarNum = Utils.findRequiredViewAsType(source, R.id.channel_parts_titlebar_num, "field 'mTitlebarNum'", TextView.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.activity_channel_parts_titlebar, "field 'mTitlebar'", LinearLayout.class);
        target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
        // Upper tab strip, paired with its AdaptiveHighlyViewPager.
        target.fragment_top_channel_tab = Utils.findRequiredViewAsType(source, R.id.fragment_top_channel_tab, "field 'fragment_top_channel_tab'", TabLayout.class);
        target.fragment_top_channel_pager = Utils.findRequiredViewAsType(source, R.id.fragment_top_channel_pager, "field 'fragment_top_channel_pager'", AdaptiveHighlyViewPager.class);
        target.fragment_channel_parts_list = Utils.findRequiredViewAsType(source, R.id.fragment_channel_parts_list, "field 'fragment_channel_parts_list'", RecyclerView.class);
        // Coordinator and app bar layouts of the screen.
        target.home_coordinator_layout = Utils.findRequiredViewAsType(source, R.id.home_coordinator_layout, "field 'home_coordinator_layout'", CoordinatorLayout.class);
        target.channel_appbar = Utils.findRequiredViewAsType(source, R.id.channel_appbar, "field 'channel_appbar'", AppBarLayout.class);
        // Lower tab strip, paired with a plain ViewPager.
        target.fragment_bottom_channel_tab = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_channel_tab, "field 'fragment_bottom_channel_tab'", TabLayout.class);
        target.fragment_bottom_channel_pager = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_channel_pager, "field 'fragment_bottom_channel_pager'", ViewPager.class);
        // The quoted text names the field in the error raised when the view is missing or has
        // another type.
        target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelPartsActivity738 target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the views, so the activity keeps none of them after
        // unbind.
        target.mTitlebarGoback = null;
        target.mTitlebarTitle = null;
        target.mTitlebarSearch = null;
        target.mTitlebarShopcar = null;
        target.mTitlebarNum = null;
        target.mTitlebar = null;
        target.ll_head = null;
        target.fragment_top_channel_tab = null;
        target.fragment_top_channel_pager = null;
        target.fragment_channel_parts_list = null;
        target.home_coordinator_layout = null;
        target.channel_appbar = null;
        target.fragment_bottom_channel_tab = null;
        target.fragment_bottom_channel_pager = null;
        target.iv_open = null;
    }
}
