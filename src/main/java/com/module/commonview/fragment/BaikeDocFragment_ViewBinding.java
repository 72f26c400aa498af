/*
 * Binds the four views of BaikeDocFragment from the inflated layout by id and clears them again on
 * unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.ScreenTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class BaikeDocFragment_ViewBinding implements Unbinder {
    private BaikeDocFragment target;

    @UiThread
    public BaikeDocFragment_ViewBinding(BaikeDocFragment target, View source) {
        this.target = target;

        target.mScreen = Utils.findRequiredViewAsType(source, R.id.baike_doc_screen, "field 'mScreen'", ScreenTitleView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.baike_doc_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.baike_doc_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mNotView = Utils.findRequiredViewAsType(source, R.id.baike_doc_not_view, "field 'mNotView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaikeDocFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released once
        // only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's null checks on mRefresh and mNotView skip UI work
        // in late callbacks.
        target.mScreen = null;
        target.mRefresh = null;
        target.mRecycler = null;
        target.mNotView = null;
    }
}
