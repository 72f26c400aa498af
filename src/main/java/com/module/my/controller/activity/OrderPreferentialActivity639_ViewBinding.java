/*
 * Connects OrderPreferentialActivity639's four annotated view fields to views under a root view,
 * and disconnects them again on unbind. The constructor needs the activity's content to be
 * inflated already; unbind is valid only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class OrderPreferentialActivity639_ViewBinding implements Unbinder {
    private OrderPreferentialActivity639 target;

    @UiThread
    public OrderPreferentialActivity639_ViewBinding(OrderPreferentialActivity639 target) {
        // Uses the window's decor view as the root, so all four ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPreferentialActivity639_ViewBinding(OrderPreferentialActivity639 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.wan_beautiful_web_back, "field 'mBack'", RelativeLayout.class);
        target.shareBt = Utils.findRequiredViewAsType(source, R.id.tao_web_share_rly111, "field 'shareBt'", RelativeLayout.class);
        target.couponsNull = Utils.findRequiredViewAsType(source, R.id.ll_coupons_null, "field 'couponsNull'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.ls_youhuiquan, "field 'mListView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPreferentialActivity639 target = this.target;
        // A second unbind hits the cleared target and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.shareBt = null;
        target.couponsNull = null;
        target.mListView = null;
    }
}
