/*
 * Binds the views of an H5HomeActivity layout to that activity's fields. The constructor looks up
 * each view by its resource id under a root view, casts it to the field's type and stores it in
 * the activity. unbind later sets the same fields back to null. Between the two calls the binder
 * keeps the activity in its one field, so the expected order is one construction followed by at
 * most one unbind; a second unbind throws.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMRefreshHeader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

public class H5HomeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind, then null; unbind uses the null to
     * detect a repeated call.
     */
    private H5HomeActivity target;

    @UiThread
    public H5HomeActivity_ViewBinding(H5HomeActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be in the
        // window when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public H5HomeActivity_ViewBinding(H5HomeActivity target, View source) {
        // Each lookup searches under source and throws if the id is absent or the view is not of
        // the requested class; the quoted text names the field in that error.
        this.target = target;

        // Lookups run in order, so when one throws, the fields above it are already set and those
        // below stay untouched.
        target.actyTaoContainer = Utils.findRequiredViewAsType(source, R.id.acty_tao_container, "field 'actyTaoContainer'", LinearLayout.class);
        // The community_web_view id is bound to taoWebView and must resolve to a
        // SmartRefreshLayout.
        target.taoWebView = Utils.findRequiredViewAsType(source, R.id.community_web_view, "field 'taoWebView'", SmartRefreshLayout.class);
        target.mTwoLevelHeader = Utils.findRequiredViewAsType(source, R.id.header_two, "field 'mTwoLevelHeader'", TwoLevelHeader.class);
        target.iv_floor_loading = Utils.findRequiredViewAsType(source, R.id.iv_floor_loading, "field 'iv_floor_loading'", ImageView.class);
        target.fl_floor_content = Utils.findRequiredViewAsType(source, R.id.fl_floor_content, "field 'fl_floor_content'", FrameLayout.class);
        target.iv_floor_placeholder = Utils.findRequiredViewAsType(source, R.id.iv_floor_placeholder, "field 'iv_floor_placeholder'", ImageView.class);
        target.iv_floor_close = Utils.findRequiredViewAsType(source, R.id.iv_floor_close, "field 'iv_floor_close'", ImageView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header_one, "field 'header'", YMRefreshHeader2.class);
        // tv_login is bound from the plain id tv, not from an id matching its name.
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_login'", TextView.class);
        target.tv_login_button = Utils.findRequiredViewAsType(source, R.id.tv_login_button, "field 'tv_login_button'", TextView.class);
        target.ll_login_prompt = Utils.findRequiredViewAsType(source, R.id.ll_login_prompt, "field 'll_login_prompt'", LinearLayout.class);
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
    }

    /**
     * Per CallSuper, a subclass that overrides this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local first, so the activity can still be reached after the field
        // is cleared below.
        H5HomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the view fields are reset makes any later unbind throw instead of
        // running again.
        this.target = null;

        // Every field assigned in the constructor is reset here, so the activity holds no view
        // references after unbind; a binding added above needs a matching line in this list.
        target.actyTaoContainer = null;
        target.taoWebView = null;
        target.mTwoLevelHeader = null;
        target.iv_floor_loading = null;
        target.fl_floor_content = null;
        target.iv_floor_placeholder = null;
        target.iv_floor_close = null;
        target.header = null;
        target.tv_login = null;
        target.tv_login_button = null;
        target.ll_login_prompt = null;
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
    }
}
