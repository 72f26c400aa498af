/*
 * Connects OpeningMemberActivity's annotated fields to views found by id under a root view, and
 * routes row, submit and agreement clicks to the activity's handler methods. Clickable views are
 * kept in fields here so that unbind can later detach their listeners. unbind nulls every bound
 * field and listener, and it may run only once per binding.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.module.my.view.view.BannedClickRadioButton;
import com.nordarel.xinxuan.R;

public class OpeningMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks that the bindings are already gone.
     */
    private OpeningMemberActivity target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View view2131755785;
    private View view2131755787;
    private View view2131755789;
    private View view2131755791;
    private View view2131755792;

    @UiThread
    public OpeningMemberActivity_ViewBinding(OpeningMemberActivity target) {
        // The one-argument form searches from the window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpeningMemberActivity_ViewBinding(final OpeningMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is absent or the view
        // has the wrong type, so a layout change shows up here.
        target.mTop = Utils.findRequiredViewAsType(source, R.id.opening_member_top, "field 'mTop'", CommonTopBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.opening_member_title, "field 'mTitle'", TextView.class);
        target.mModel = Utils.findRequiredViewAsType(source, R.id.opening_member_model, "field 'mModel'", TextView.class);
        target.mServicePrice = Utils.findRequiredViewAsType(source, R.id.opening_member_service_price, "field 'mServicePrice'", TextView.class);
        target.mPreferentialPriceLine = Utils.findRequiredView(source, R.id.opening_member_preferential_price_line, "field 'mPreferentialPriceLine'");
        target.mPreferentialPriceClick = Utils.findRequiredViewAsType(source, R.id.opening_member_preferential_price_click, "field 'mPreferentialPriceClick'", LinearLayout.class);
        target.mPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.opening_member_preferential_price, "field 'mPreferentialPrice'", TextView.class);
        target.mRemainingPay = Utils.findRequiredViewAsType(source, R.id.opening_member_remaining_pay, "field 'mRemainingPay'", TextView.class);
        // Each clickable row is found once, stored here, cast into the activity's field, and given
        // a listener that forwards to its handler.
        view2131755785 = Utils.findRequiredView(source, R.id.opening_member_zhifubao_click, "field 'zhifubaoLl' and method 'onZhifubaoClicked'");
        target.zhifubaoLl = Utils.castView(view2131755785, R.id.opening_member_zhifubao_click, "field 'zhifubaoLl'", LinearLayout.class);
        // The debouncing listener ignores a click that comes while an earlier click is still being
        // dispatched, so a quick double tap runs the handler once.
        view2131755785.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZhifubaoClicked();
            }
        });
        target.mZhifubaoRb = Utils.findRequiredViewAsType(source, R.id.opening_member_zhifubao_rb, "field 'mZhifubaoRb'", BannedClickRadioButton.class);
        view2131755787 = Utils.findRequiredView(source, R.id.opening_member_weixin_click, "field 'weixinoLl' and method 'onWeixinClicked'");
        target.weixinoLl = Utils.castView(view2131755787, R.id.opening_member_weixin_click, "field 'weixinoLl'", LinearLayout.class);
        view2131755787.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeixinClicked();
            }
        });
        target.mWeixinRb = Utils.findRequiredViewAsType(source, R.id.opening_member_weixin_rb, "field 'mWeixinRb'", BannedClickRadioButton.class);
        view2131755789 = Utils.findRequiredView(source, R.id.opening_member_yinlian_click, "field 'yinlianLl' and method 'onYinlianClicked'");
        target.yinlianLl = Utils.castView(view2131755789, R.id.opening_member_yinlian_click, "field 'yinlianLl'", LinearLayout.class);
        view2131755789.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYinlianClicked();
            }
        });
        target.mYinlianRb = Utils.findRequiredViewAsType(source, R.id.opening_member_yinlian_rb, "field 'mYinlianRb'", BannedClickRadioButton.class);
        view2131755791 = Utils.findRequiredView(source, R.id.opening_member_submit, "field 'mSubmit' and method 'onSubmitClicked'");
        target.mSubmit = Utils.castView(view2131755791, R.id.opening_member_submit, "field 'mSubmit'", Button.class);
        view2131755791.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        // The agreement view has no field in the activity; only its listener is set, and the view
        // is kept here so unbind can detach it.
        view2131755792 = Utils.findRequiredView(source, R.id.opening_member_agreement, "method 'onAgreementClicked'");
        view2131755792.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgreementClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpeningMemberActivity target = this.target;
        // A second unbind throws instead of failing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to views it may no longer show.
        target.mTop = null;
        target.mTitle = null;
        target.mModel = null;
        target.mServicePrice = null;
        target.mPreferentialPriceLine = null;
        target.mPreferentialPriceClick = null;
        target.mPreferentialPrice = null;
        target.mRemainingPay = null;
        target.zhifubaoLl = null;
        target.mZhifubaoRb = null;
        target.weixinoLl = null;
        target.mWeixinRb = null;
        target.yinlianLl = null;
        target.mYinlianRb = null;
        target.mSubmit = null;

        // Removing each listener breaks the link from the views back to the activity; the view
        // fields are then nulled as well.
        view2131755785.setOnClickListener(null);
        view2131755785 = null;
        view2131755787.setOnClickListener(null);
        view2131755787 = null;
        view2131755789.setOnClickListener(null);
        view2131755789 = null;
        view2131755791.setOnClickListener(null);
        view2131755791 = null;
        view2131755792.setOnClickListener(null);
        view2131755792 = null;
    }
}
