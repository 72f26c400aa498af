/*
 * Connects the activity's @BindView fields to views found by id under a root view, and later
 * clears them. The one-argument constructor uses the window's decor view as root, so the layout
 * must already be set. Each lookup fails with an error naming the field if the id is absent or the
 * view has another type. unbind nulls every bound field and the stored target.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class GetCouponsCentreWebActivity_ViewBinding implements Unbinder {
    private GetCouponsCentreWebActivity target;

    @UiThread
    public GetCouponsCentreWebActivity_ViewBinding(GetCouponsCentreWebActivity target) {
        // The decor view covers the whole window, including the content from getLayoutId.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetCouponsCentreWebActivity_ViewBinding(GetCouponsCentreWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step; the quoted text appears only in its
        // error message.
        target.signPaentContainer = Utils.findRequiredViewAsType(source, R.id.sign_paent_container, "field 'signPaentContainer'", RelativeLayout.class);
        target.wanBeautifulWebBack = Utils.findRequiredViewAsType(source, R.id.wan_beautiful_web_back, "field 'wanBeautifulWebBack'", RelativeLayout.class);
        target.wanBeautifuDocname = Utils.findRequiredViewAsType(source, R.id.wan_beautifu_docname, "field 'wanBeautifuDocname'", TextView.class);
        target.signContainer = Utils.findRequiredViewAsType(source, R.id.sign_container, "field 'signContainer'", RelativeLayout.class);
        target.allLy = Utils.findRequiredViewAsType(source, R.id.all_ly, "field 'allLy'", LinearLayout.class);
        target.taoWebView = Utils.findRequiredViewAsType(source, R.id.sign_web_view, "field 'taoWebView'", SmartRefreshLayout.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCouponsCentreWebActivity target = this.target;
        // The target is cleared before the fields, so a second unbind fails here rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signPaentContainer = null;
        target.wanBeautifulWebBack = null;
        target.wanBeautifuDocname = null;
        target.signContainer = null;
        target.allLy = null;
        target.taoWebView = null;
        target.iv_share = null;
        target.tvLocation = null;
        target.ivLocation = null;
        target.rlLocation = null;
        target.tvType = null;
        target.ivType = null;
        target.rlType = null;
    }
}
