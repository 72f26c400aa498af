/*
 * Binds the title bar and web view of WalletMingxiActivity into its fields, and nulls them again
 * on unbind. The one-argument constructor searches the activity's decor view, and each lookup
 * throws if its id is absent or the view has the wrong type. There is no click wiring, so unbind
 * only clears the two fields, and a second call throws.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class WalletMingxiActivity_ViewBinding implements Unbinder {
    private WalletMingxiActivity target;

    @UiThread
    public WalletMingxiActivity_ViewBinding(WalletMingxiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletMingxiActivity_ViewBinding(WalletMingxiActivity target, View source) {
        this.target = target;

        target.mWalletMingxiTitle = Utils.findRequiredViewAsType(source, R.id.wallet_mingxi_title, "field 'mWalletMingxiTitle'", CommonTopBar.class);
        target.mWalletWebview = Utils.findRequiredViewAsType(source, R.id.wallet_webview, "field 'mWalletWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletMingxiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWalletMingxiTitle = null;
        target.mWalletWebview = null;
    }
}
