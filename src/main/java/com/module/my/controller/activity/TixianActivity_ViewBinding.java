/*
 * Connects the views of the TixianActivity layout to that activity's fields, routes six of them to
 * its onViewClicked handler, and undoes all of it on unbind. The constructor looks up each view
 * under the given source root and assigns it straight into the activity's package-visible fields.
 * For each clickable view it also keeps its own reference, so that unbind can later remove the
 * listener. Construction must happen after the activity's content view is set, because every
 * lookup is required and fails if the view is absent. unbind may run only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class TixianActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null so that a second unbind is detected.
     */
    private TixianActivity target;

    /**
     * Each of these six fields keeps one clickable view found in the constructor, only so that
     * unbind can detach its click listener. They are assigned in the same order the views are
     * bound.
     */
    private View view2131756082;
    private View view2131756089;
    private View view2131756091;
    private View view2131756093;
    private View view2131756095;
    private View view2131756096;

    @UiThread
    public TixianActivity_ViewBinding(TixianActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be somewhere in
        // the activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TixianActivity_ViewBinding(final TixianActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class.
        // The quoted text names the field in that error message.
        target.mTixianContent = Utils.findRequiredViewAsType(source, R.id.tixian_content, "field 'mTixianContent'", LinearLayout.class);
        target.mTixianMessage = Utils.findRequiredViewAsType(source, R.id.tixian_message, "field 'mTixianMessage'", TextView.class);
        target.mWalletTixianTitle = Utils.findRequiredViewAsType(source, R.id.wallet_tixian_title, "field 'mWalletTixianTitle'", CommonTopBar.class);
        target.mTixianAccountTxt = Utils.findRequiredViewAsType(source, R.id.tixian_account_txt, "field 'mTixianAccountTxt'", TextView.class);
        target.mYmwalletAccountTxt = Utils.findRequiredViewAsType(source, R.id.ymwallet_account_txt, "field 'mYmwalletAccountTxt'", TextView.class);
        // A clickable view takes two steps: the untyped lookup gives a view for the listener, then
        // castView checks its type for the field.
        view = Utils.findRequiredView(source, R.id.tixian_shoukuan_rly, "field 'mTixianShoukuanRly' and method 'onViewClicked'");
        target.mTixianShoukuanRly = Utils.castView(view, R.id.tixian_shoukuan_rly, "field 'mTixianShoukuanRly'", RelativeLayout.class);
        view2131756082 = view;
        // Every click listener here forwards the clicked view itself to target.onViewClicked. That
        // single method therefore receives clicks from all six views and gets the clicked view as
        // its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        target.mTixianMoneyTxt = Utils.findRequiredViewAsType(source, R.id.tixian_money_txt, "field 'mTixianMoneyTxt'", TextView.class);
        target.mTixianMoneyEt = Utils.findRequiredViewAsType(source, R.id.tixian_money_et, "field 'mTixianMoneyEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tixian_clear, "field 'mTixianClear' and method 'onViewClicked'");
        target.mTixianClear = Utils.castView(view, R.id.tixian_clear, "field 'mTixianClear'", ImageView.class);
        view2131756089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        target.mTixianTipTxt = Utils.findRequiredViewAsType(source, R.id.tixian_tip_txt, "field 'mTixianTipTxt'", TextView.class);
        target.mTixianAskIv = Utils.findRequiredViewAsType(source, R.id.tixian_ask_iv, "field 'mTixianAskIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tixian_shuoming_ll, "field 'mTixianShuomingLl' and method 'onViewClicked'");
        target.mTixianShuomingLl = Utils.castView(view, R.id.tixian_shuoming_ll, "field 'mTixianShuomingLl'", LinearLayout.class);
        view2131756091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = Utils.findRequiredView(source, R.id.tixian_all_txt, "field 'mTixianAllTxt' and method 'onViewClicked'");
        target.mTixianAllTxt = Utils.castView(view, R.id.tixian_all_txt, "field 'mTixianAllTxt'", TextView.class);
        view2131756093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = Utils.findRequiredView(source, R.id.tixian_tip2, "field 'mTixianTip2' and method 'onViewClicked'");
        target.mTixianTip2 = Utils.castView(view, R.id.tixian_tip2, "field 'mTixianTip2'", TextView.class);
        view2131756095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = Utils.findRequiredView(source, R.id.tixian_btn, "field 'mTixianBtn' and method 'onViewClicked'");
        target.mTixianBtn = Utils.castView(view, R.id.tixian_btn, "field 'mTixianBtn'", Button.class);
        view2131756096 = view;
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
        TixianActivity target = this.target;
        // A second call finds target null and throws instead of touching the cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no view references after unbinding.
        target.mTixianContent = null;
        target.mTixianMessage = null;
        target.mWalletTixianTitle = null;
        target.mTixianAccountTxt = null;
        target.mYmwalletAccountTxt = null;
        target.mTixianShoukuanRly = null;
        target.mTixianMoneyTxt = null;
        target.mTixianMoneyEt = null;
        target.mTixianClear = null;
        target.mTixianTipTxt = null;
        target.mTixianAskIv = null;
        target.mTixianShuomingLl = null;
        target.mTixianAllTxt = null;
        target.mTixianTip2 = null;
        target.mTixianBtn = null;

        // Listeners are detached from the kept views so those views no longer call back into the
        // activity. Each kept reference is then dropped.
        view2131756082.setOnClickListener(null);
        view2131756082 = null;
        view2131756089.setOnClickListener(null);
        view2131756089 = null;
        view2131756091.setOnClickListener(null);
        view2131756091 = null;
        view2131756093.setOnClickListener(null);
        view2131756093 = null;
        view2131756095.setOnClickListener(null);
        view2131756095 = null;
        view2131756096.setOnClickListener(null);
        view2131756096 = null;
    }
}
