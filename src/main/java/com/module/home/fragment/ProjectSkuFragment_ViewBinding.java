/*
 * Attaches seven views of the SKU page's layout to ProjectSkuFragment's fields, and detaches them
 * again. These are the screen header, refresh layout, SKU list, scroll view, load-more view,
 * activity list and empty-state view. The constructor looks each up by id in source and casts it
 * to its field's type. Butter Knife's findRequiredViewAsType throws if any id is missing or of
 * another type, so every view must exist in the layout. unbind nulls each bound field and may run
 * only once.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMLoadMore;
import com.module.commonview.view.TaoScreenTitleView;
import com.module.home.view.ProjectSkuScrollView;
import com.nordarel.xinxuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectSkuFragment_ViewBinding implements Unbinder {
  private ProjectSkuFragment target;

  @UiThread
  public ProjectSkuFragment_ViewBinding(ProjectSkuFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message that is thrown when the view cannot be bound.
    target.mSkuScreen = Utils.findRequiredViewAsType(source, R.id.project_sku_screen, "field 'mSkuScreen'", TaoScreenTitleView.class);
    target.mSkuRefresh = Utils.findRequiredViewAsType(source, R.id.project_sku_refresh, "field 'mSkuRefresh'", SmartRefreshLayout.class);
    target.mSkuRecycler = Utils.findRequiredViewAsType(source, R.id.project_sku_rec, "field 'mSkuRecycler'", RecyclerView.class);
    target.mProjectScrollView = Utils.findRequiredViewAsType(source, R.id.project_sku_scrollView, "field 'mProjectScrollView'", ProjectSkuScrollView.class);
    target.mYmLoadMore = Utils.findRequiredViewAsType(source, R.id.ym_loadmore, "field 'mYmLoadMore'", YMLoadMore.class);
    target.mActivityRecycler = Utils.findRequiredViewAsType(source, R.id.project_activity_recycler, "field 'mActivityRecycler'", RecyclerView.class);
    target.mNotData = Utils.findRequiredViewAsType(source, R.id.fragment_project_details_not, "field 'mNotData'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSkuFragment target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuScreen = null;
    target.mSkuRefresh = null;
    target.mSkuRecycler = null;
    target.mProjectScrollView = null;
    target.mYmLoadMore = null;
    target.mActivityRecycler = null;
    target.mNotData = null;
  }
}
