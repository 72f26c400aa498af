/*
 * Binds the views of ApplyMoneyBackActivity's layout to the activity's fields, using ButterKnife.
 * The constructor looks up 17 views by id and casts each one to its field type. Eight of them also
 * get a debounced click listener that forwards to the activity's single onViewClicked method. The
 * binding keeps those eight views so that unbind() can remove their listeners after it has nulled
 * every field on the activity.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class ApplyMoneyBackActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind() sets it to null, which marks the binding as cleared.
     */
    private ApplyMoneyBackActivity target;

    /**
     * These eight views are the ones with click listeners. They are kept only so unbind() can
     * detach those listeners.
     */
    private View orderPhoneTestBackView;
    private View odeMoneyBackDesRlyView;
    private View cancelResonCheck1View;
    private View cancelResonCheck2View;
    private View moneyBackPersonClickView;
    private View moneyBackHosClickView;
    private View moneyBackBtnView;
    private View backmoneyTitleTvRightView;

    @UiThread
    public ApplyMoneyBackActivity_ViewBinding(ApplyMoneyBackActivity target) {
        // With only the activity given, lookups start from the window's decor view, so every id in
        // the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyMoneyBackActivity_ViewBinding(final ApplyMoneyBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that includes this description if the
        // id is missing, so a layout without this view fails at bind time and never leaves a null
        // field.
        view = Utils.findRequiredView(source, R.id.order_phone_test_back, "field 'mOrderPhoneTestBack' and method 'onViewClicked'");
        // castView checks that the found view really is a RelativeLayout before it is assigned,
        // and reports the field name if it is not.
        target.mOrderPhoneTestBack = Utils.castView(view, R.id.order_phone_test_back, "field 'mOrderPhoneTestBack'", RelativeLayout.class);
        orderPhoneTestBackView = view;
        // Every clickable view shares onViewClicked, so the handler has to tell views apart by the
        // View it receives. The debouncing listener filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the typed cast in one step, for views that
        // need no listener.
        target.mBackmoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.backmoney_title_tv, "field 'mBackmoneyTitleTv'", TextView.class);
        target.mSelfIvTiezi = Utils.findRequiredViewAsType(source, R.id.self_iv_tiezi, "field 'mSelfIvTiezi'", ImageView.class);
        target.mOrderTimeDateTv = Utils.findRequiredViewAsType(source, R.id.order_time_date_tv, "field 'mOrderTimeDateTv'", TextView.class);
        target.mMoneybackPrice = Utils.findRequiredViewAsType(source, R.id.moneyback_price, "field 'mMoneybackPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.oder_money_back_des_rly, "field 'mOderMoneyBackDesRly' and method 'onViewClicked'");
        target.mOderMoneyBackDesRly = Utils.castView(view, R.id.oder_money_back_des_rly, "field 'mOderMoneyBackDesRly'", RelativeLayout.class);
        odeMoneyBackDesRlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMoneybackList = Utils.findRequiredViewAsType(source, R.id.moneyback_list, "field 'mMoneybackList'", RecyclerView.class);
        // The two CheckBoxes use the same click path. When onViewClicked runs, the box has already
        // toggled its own checked state.
        view = Utils.findRequiredView(source, R.id.cancel_reson_check1, "field 'mCancelResonCheck1' and method 'onViewClicked'");
        target.mCancelResonCheck1 = Utils.castView(view, R.id.cancel_reson_check1, "field 'mCancelResonCheck1'", CheckBox.class);
        cancelResonCheck1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_reson_check2, "field 'mCancelResonCheck2' and method 'onViewClicked'");
        target.mCancelResonCheck2 = Utils.castView(view, R.id.cancel_reson_check2, "field 'mCancelResonCheck2'", CheckBox.class);
        cancelResonCheck2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOrderTimeAllLy = Utils.findRequiredViewAsType(source, R.id.order_time_all_ly, "field 'mOrderTimeAllLy'", LinearLayout.class);
        target.mSildingFinishLayout = Utils.findRequiredViewAsType(source, R.id.sildingFinishLayout, "field 'mSildingFinishLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.money_back_person_click, "field 'mMoneyBackPersonClick' and method 'onViewClicked'");
        target.mMoneyBackPersonClick = Utils.castView(view, R.id.money_back_person_click, "field 'mMoneyBackPersonClick'", RelativeLayout.class);
        moneyBackPersonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_back_hos_click, "field 'mMoneyBackHosClick' and method 'onViewClicked'");
        target.mMoneyBackHosClick = Utils.castView(view, R.id.money_back_hos_click, "field 'mMoneyBackHosClick'", RelativeLayout.class);
        moneyBackHosClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_back_btn, "field 'mMoneyBackBtn' and method 'onViewClicked'");
        target.mMoneyBackBtn = Utils.castView(view, R.id.money_back_btn, "field 'mMoneyBackBtn'", Button.class);
        moneyBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonTxt = Utils.findRequiredViewAsType(source, R.id.person_txt, "field 'mPersonTxt'", TextView.class);
        target.mHosTxt = Utils.findRequiredViewAsType(source, R.id.hos_txt, "field 'mHosTxt'", TextView.class);
        // This field name is used as declared, and its description string follows that name.
        view = Utils.findRequiredView(source, R.id.backmoney_title_tv_right, "field 'backmoney_title_tv_right' and method 'onViewClicked'");
        target.backmoney_title_tv_right = Utils.castView(view, R.id.backmoney_title_tv_right, "field 'backmoney_title_tv_right'", TextView.class);
        backmoneyTitleTvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy so the field can be cleared before the views are released.
        ApplyMoneyBackActivity target = this.target;
        // A second call to unbind() finds target null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds views from its layout.
        target.mOrderPhoneTestBack = null;
        target.mBackmoneyTitleTv = null;
        target.mSelfIvTiezi = null;
        target.mOrderTimeDateTv = null;
        target.mMoneybackPrice = null;
        target.mOderMoneyBackDesRly = null;
        target.mMoneybackList = null;
        target.mCancelResonCheck1 = null;
        target.mCancelResonCheck2 = null;
        target.mOrderTimeAllLy = null;
        target.mSildingFinishLayout = null;
        target.mMoneyBackPersonClick = null;
        target.mMoneyBackHosClick = null;
        target.mMoneyBackBtn = null;
        target.mPersonTxt = null;
        target.mHosTxt = null;
        target.backmoney_title_tv_right = null;

        // Detaching each listener matters because the anonymous listeners capture target. Without
        // this, a view outliving the binding would keep the activity reachable.
        orderPhoneTestBackView.setOnClickListener(null);
        orderPhoneTestBackView = null;
        odeMoneyBackDesRlyView.setOnClickListener(null);
        odeMoneyBackDesRlyView = null;
        cancelResonCheck1View.setOnClickListener(null);
        cancelResonCheck1View = null;
        cancelResonCheck2View.setOnClickListener(null);
        cancelResonCheck2View = null;
        moneyBackPersonClickView.setOnClickListener(null);
        moneyBackPersonClickView = null;
        moneyBackHosClickView.setOnClickListener(null);
        moneyBackHosClickView = null;
        moneyBackBtnView.setOnClickListener(null);
        moneyBackBtnView = null;
        backmoneyTitleTvRightView.setOnClickListener(null);
        backmoneyTitleTvRightView = null;
    }
}
