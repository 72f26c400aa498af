/*
 * Binds the six view fields of MakeNewNoteActivity2 to their layout views by id, and sets them
 * back to null on unbind.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class MakeNewNoteActivity2_ViewBinding implements Unbinder {
    private MakeNewNoteActivity2 target;

    @UiThread
    public MakeNewNoteActivity2_ViewBinding(MakeNewNoteActivity2 target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeNewNoteActivity2_ViewBinding(MakeNewNoteActivity2 target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mLeftRecy = Utils.findRequiredViewAsType(source, R.id.rv_left_mu, "field 'mLeftRecy'", RecyclerView.class);
        target.rightList = Utils.findRequiredViewAsType(source, R.id.lv_right_mu, "field 'rightList'", ListView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_zhong, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTopWenan = Utils.findRequiredViewAsType(source, R.id.tv_top_wenan, "field 'tvTopWenan'", TextView.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.make_note_top, "field 'mTop'", CommonTopBar.class);
        target.searchRlyClick = Utils.findRequiredViewAsType(source, R.id.search_rly_click, "field 'searchRlyClick'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeNewNoteActivity2 target = this.target;
        // A second unbind throws, because the first one clears the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftRecy = null;
        target.rightList = null;
        target.mRecyclerView = null;
        target.tvTopWenan = null;
        target.mTop = null;
        target.searchRlyClick = null;
    }
}
