/*
 * Binds BalancePaymentActivity's top bar and web-content FrameLayout through ButterKnife. Both are
 * required views, looked up by id and cast to their field types. There are no listeners, so
 * unbind() only nulls the two fields, and a second call to unbind() throws an
 * IllegalStateException.
 */
package com.module.my.view.orderpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class BalancePaymentActivity_ViewBinding implements Unbinder {

    private BalancePaymentActivity target;

    @UiThread
    public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BalancePaymentActivity_ViewBinding(final BalancePaymentActivity target, View source) {
        this.target = target;

        target.mTop = Utils.findRequiredViewAsType(source, R.id.balance_payment_top, "field 'mTop'", CommonTopBar.class);
        target.contentWeb = Utils.findRequiredViewAsType(source, R.id.balance_problems_content, "field 'contentWeb'", FrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BalancePaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTop = null;
        target.contentWeb = null;

    }
}
