/*
 * Binds the two views of a postoperative row holder by resource id and clears them again on
 * unbind. The constructor fills the holder's title field and nested list field from the row view
 * and fails if either view is missing. unbind sets both fields to null and may be called only
 * once.
 */
package com.module.commonview.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class PostoperativeAdapter$PrViewHolder_ViewBinding implements Unbinder {
    private PostoperativeAdapter.PrViewHolder target;

    @UiThread
    public PostoperativeAdapter$PrViewHolder_ViewBinding(PostoperativeAdapter.PrViewHolder target, View source) {
        this.target = target;

        target.mItemTitle2 = Utils.findRequiredViewAsType(source, R.id.item_title2, "field 'mItemTitle2'", TextView.class);
        target.mMyselfPostoperativeRecyclerview = Utils.findRequiredViewAsType(source, R.id.myself_postoperative_recyclerview, "field 'mMyselfPostoperativeRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostoperativeAdapter.PrViewHolder target = this.target;
        // A second call finds the target already cleared and throws instead of succeeding
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemTitle2 = null;
        target.mMyselfPostoperativeRecyclerview = null;
    }
}
