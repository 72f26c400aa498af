/*
 * Binds the views of a HomeActivity layout to that activity's fields. The constructor looks up
 * each view by its resource id under a root view, casts it to the field's type and assigns it.
 * unbind later sets the same fields back to null. These views include a toolbar, tabs, an app bar,
 * a view pager, a coordinator layout, refresh layouts and a banner. Many ids here are also looked
 * up by H5HomeActivity's binder, so each layout bound by either class has to define them. One
 * construction and at most one unbind are expected; a repeated unbind throws.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMRefreshHeader2;
import com.module.home.view.HomeBackgroundImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.youth.banner.Banner;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how a second unbind is
     * detected.
     */
    private HomeActivity target;

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target) {
        // Searches the whole window from its decor view, so the layout must be in the window
        // before this runs; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        // Stored before any lookup, so the binder refers to the activity even if a lookup below
        // throws partway through.
        this.target = target;

        // Each call throws if the id is missing under source or the view is not of the given
        // class, naming the field from the quoted text; earlier assignments stay in place when a
        // later one throws.
        target.activityHomeView = Utils.findRequiredViewAsType(source, R.id.activity_home, "field 'activityHomeView'", FrameLayout.class);
        target.mTopBackground = Utils.findRequiredViewAsType(source, R.id.home_top_background, "field 'mTopBackground'", HomeBackgroundImage.class);
        target.llHomeToobar = Utils.findRequiredViewAsType(source, R.id.ll_home_toobar, "field 'llHomeToobar'", Toolbar.class);
        // HomeTopTitle is referenced without an import, so it resolves from this same package.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.home_top_title, "field 'mTopTitle'", HomeTopTitle.class);
        target.mTopFragment = Utils.findRequiredViewAsType(source, R.id.home_top_fragment, "field 'mTopFragment'", FrameLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.home_app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.home_view_page, "field 'mViewPage'", ViewPager.class);
        target.homeCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.home_coordinator_layout, "field 'homeCoordinatorLayout'", CoordinatorLayout.class);
        // homeRefresh and the two headers bound further down come from the refresh library's
        // classes, so the layout must declare those exact types under these ids.
        target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'homeRefresh'", SmartRefreshLayout.class);
        target.newUserIv = Utils.findRequiredViewAsType(source, R.id.new_libao_iv, "field 'newUserIv'", ImageView.class);
        target.mMessageColse = Utils.findRequiredViewAsType(source, R.id.newlibao_colse_iv, "field 'mMessageColse'", ImageView.class);
        target.newUserBaoRly = Utils.findRequiredViewAsType(source, R.id.home_newlibao_rly, "field 'newUserBaoRly'", RelativeLayout.class);
        target.floatingIv = Utils.findRequiredViewAsType(source, R.id.folating_iv, "field 'floatingIv'", ImageView.class);
        target.floatingColseIv = Utils.findRequiredViewAsType(source, R.id.folating_colse_iv, "field 'floatingColseIv'", ImageView.class);
        target.floatingRly = Utils.findRequiredViewAsType(source, R.id.home_floating_rly, "field 'floatingRly'", RelativeLayout.class);
        target.homeCouposTime = Utils.findRequiredViewAsType(source, R.id.home_coupos_time, "field 'homeCouposTime'", TimerTextView.class);
        target.homeCouposRly = Utils.findRequiredViewAsType(source, R.id.home_coupos_rly, "field 'homeCouposRly'", LinearLayout.class);
        target.rlHomeActivity = Utils.findRequiredViewAsType(source, R.id.rl_home_activity, "field 'rlHomeActivity'", RelativeLayout.class);
        target.mBottomTip = Utils.findRequiredViewAsType(source, R.id.home_bottom_tip, "field 'mBottomTip'", TextView.class);
        target.mRecoveryTitleContainer = Utils.findRequiredViewAsType(source, R.id.recovery_title_container, "field 'mRecoveryTitleContainer'", LinearLayout.class);
        target.mRecoveryTitle = Utils.findRequiredViewAsType(source, R.id.recovery_title, "field 'mRecoveryTitle'", TextView.class);
        // The views bound from here on depend on the layout containing the banner, the refresh
        // headers and the floor views, as with the other binder.
        target.mBannerTabTop = Utils.findRequiredViewAsType(source, R.id.banner_tab_top, "field 'mBannerTabTop'", Banner.class);
        target.mTwoLevelHeader = Utils.findRequiredViewAsType(source, R.id.header_two, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
        target.iv_floor_loading = Utils.findRequiredViewAsType(source, R.id.iv_floor_loading, "field 'iv_floor_loading'", ImageView.class);
        target.fl_floor_content = Utils.findRequiredViewAsType(source, R.id.fl_floor_content, "field 'fl_floor_content'", FrameLayout.class);
        target.iv_floor_placeholder = Utils.findRequiredViewAsType(source, R.id.iv_floor_placeholder, "field 'iv_floor_placeholder'", ImageView.class);
        target.iv_floor_close = Utils.findRequiredViewAsType(source, R.id.iv_floor_close, "field 'iv_floor_close'", ImageView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_one, "field 'header'", YMRefreshHeader2.class);
        target.mHomeRecyclerRefesh = Utils.findRequiredViewAsType(source, R.id.home_recycler_refesh, "field 'mHomeRecyclerRefesh'", LinearLayout.class);
        target.mHomeRecyclerRefeshIv = Utils.findRequiredViewAsType(source, R.id.iv_home_recycler_refesh, "field 'mHomeRecyclerRefeshIv'", ImageView.class);
        // Bound from the plain id tv, which H5HomeActivity's binder assigns to a field of another
        // name.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvLoginButton = Utils.findRequiredViewAsType(source, R.id.tv_login_button, "field 'tvLoginButton'", TextView.class);
        target.llLoginPrompt = Utils.findRequiredViewAsType(source, R.id.ll_login_prompt, "field 'llLoginPrompt'", LinearLayout.class);
    }

    /**
     * Per CallSuper, a subclass that overrides this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local first, so the activity stays reachable after the field is
        // cleared.
        HomeActivity target = this.target;
        // Throws on a repeated call, because the first call leaves the field null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets every field the constructor assigned, in the same order, so the activity keeps no
        // view references; a binding added to the constructor needs a matching line here.
        target.activityHomeView = null;
        target.mTopBackground = null;
        target.llHomeToobar = null;
        target.mTopTitle = null;
        target.mTopFragment = null;
        target.mTabLayout = null;
        target.mAppBar = null;
        target.mViewPage = null;
        target.homeCoordinatorLayout = null;
        target.homeRefresh = null;
        target.newUserIv = null;
        target.mMessageColse = null;
        target.newUserBaoRly = null;
        target.floatingIv = null;
        target.floatingColseIv = null;
        target.floatingRly = null;
        target.homeCouposTime = null;
        target.homeCouposRly = null;
        target.rlHomeActivity = null;
        target.mBottomTip = null;
        target.mRecoveryTitleContainer = null;
        target.mRecoveryTitle = null;
        target.mBannerTabTop = null;
        target.mTwoLevelHeader = null;
        target.iv_floor_loading = null;
        target.fl_floor_content = null;
        target.iv_floor_placeholder = null;
        target.iv_floor_close = null;
        target.header = null;
        target.mHomeRecyclerRefesh = null;
        target.mHomeRecyclerRefeshIv = null;
        target.tv = null;
        target.tvLoginButton = null;
        target.llLoginPrompt = null;
    }
}
