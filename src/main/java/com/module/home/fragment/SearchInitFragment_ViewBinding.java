/*
 * Looks up the four views of the search start layout by id in the given root view and stores them
 * in the fragment's fields. The lookup fails if a view is missing or has a different type. unbind
 * sets those fields back to null.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

public class SearchInitFragment_ViewBinding implements Unbinder {
  private SearchInitFragment target;

  @UiThread
  public SearchInitFragment_ViewBinding(SearchInitFragment target, View source) {
    this.target = target;

    target.mRecord = Utils.findRequiredViewAsType(source, R.id.search_init_record, "field 'mRecord'", LinearLayout.class);
    target.mRecordRemove = Utils.findRequiredViewAsType(source, R.id.search_init_record_remove, "field 'mRecordRemove'", ImageView.class);
    target.mRecordRecycler = Utils.findRequiredViewAsType(source, R.id.search_init_record_recycler, "field 'mRecordRecycler'", FlowLayout.class);
    target.mBottomList = Utils.findRequiredViewAsType(source, R.id.search_init_bottom, "field 'mBottomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInitFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecord = null;
    target.mRecordRemove = null;
    target.mRecordRecycler = null;
    target.mBottomList = null;
  }
}
