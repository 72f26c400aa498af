/*
 * Looks up the six views of CeshiCeshiActivity by id, assigns them to its fields, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has a different type. unbind may
 * run only once.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class CeshiCeshiActivity_ViewBinding implements Unbinder {
    private CeshiCeshiActivity target;

    @UiThread
    public CeshiCeshiActivity_ViewBinding(CeshiCeshiActivity target) {
        // The decor view holds the layout only after setContentView has run, so binding must come
        // after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CeshiCeshiActivity_ViewBinding(CeshiCeshiActivity target, View source) {
        this.target = target;

        target.listH = Utils.findRequiredViewAsType(source, R.id.activity_ceshi_ceshi1, "field 'listH'", Button.class);
        target.listS = Utils.findRequiredViewAsType(source, R.id.activity_ceshi_ceshi2, "field 'listS'", Button.class);
        target.biaoge = Utils.findRequiredViewAsType(source, R.id.activity_ceshi_ceshi3, "field 'biaoge'", Button.class);
        target.pubu = Utils.findRequiredViewAsType(source, R.id.activity_ceshi_ceshi4, "field 'pubu'", Button.class);
        target.start = Utils.findRequiredViewAsType(source, R.id.activity_ceshi_ceshi5, "field 'start'", Button.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.activity_ceshi_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CeshiCeshiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so a second unbind fails
        // at the check above instead of touching the activity again.
        this.target = null;

        target.listH = null;
        target.listS = null;
        target.biaoge = null;
        target.pubu = null;
        target.start = null;
        target.mList = null;
    }
}
