/*
 * Connects a MapModeActivity's fields to the views in its layout and clears them again. The
 * constructor looks up each layout id under a root view and stores the typed view in the matching
 * field of target. unbind sets every one of those fields back to null and drops the reference to
 * the activity. The two steps are used as a pair: bind once, then unbind at most once.
 */
package com.module.home.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.home.view.BottomSheetLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

/**
 * Every field filled in the constructor is nulled in unbind, so adding a view means changing both
 * lists.
 */
public class MapModeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private MapModeActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public MapModeActivity_ViewBinding(MapModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id, and the views must exist under it when this
   * constructor runs.
   */
  @UiThread
  public MapModeActivity_ViewBinding(MapModeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent under source or the view is not of the
    // given class; the quoted field text is used in that error message.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.project_part_pop_rly1 = Utils.findRequiredViewAsType(source, R.id.project_part_pop_rly1, "field 'project_part_pop_rly1'", RelativeLayout.class);
    target.project_part_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_part_pop_tv, "field 'project_part_pop_tv'", TextView.class);
    target.project_part_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_part_pop_iv, "field 'project_part_pop_iv'", ImageView.class);
    target.project_diqu_pop_rly = Utils.findRequiredViewAsType(source, R.id.project_diqu_pop_rly, "field 'project_diqu_pop_rly'", RelativeLayout.class);
    target.project_diqu_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_diqu_pop_tv, "field 'project_diqu_pop_tv'", TextView.class);
    target.project_diqu_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_diqu_pop_iv, "field 'project_diqu_pop_iv'", ImageView.class);
    target.project_sort_pop_rly = Utils.findRequiredViewAsType(source, R.id.project_sort_pop_rly, "field 'project_sort_pop_rly'", RelativeLayout.class);
    target.project_sort_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_sort_pop_tv, "field 'project_sort_pop_tv'", TextView.class);
    target.project_sort_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_sort_pop_iv, "field 'project_sort_pop_iv'", ImageView.class);
    target.project_kind_pop_rly = Utils.findRequiredViewAsType(source, R.id.project_kind_pop_rly, "field 'project_kind_pop_rly'", RelativeLayout.class);
    target.project_kind_pop_tv = Utils.findRequiredViewAsType(source, R.id.project_kind_pop_tv, "field 'project_kind_pop_tv'", TextView.class);
    target.project_kind_pop_iv = Utils.findRequiredViewAsType(source, R.id.project_kind_pop_iv, "field 'project_kind_pop_iv'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.search_title_click = Utils.findRequiredViewAsType(source, R.id.search_title_click, "field 'search_title_click'", LinearLayout.class);
    target.search_title_edit = Utils.findRequiredViewAsType(source, R.id.search_title_edit, "field 'search_title_edit'", EditText.class);
    target.search_title_colse = Utils.findRequiredViewAsType(source, R.id.search_title_colse, "field 'search_title_colse'", ImageView.class);
    // The layout id mapView is bound to the field mMapView, so the field and id names differ here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvVertical = Utils.findRequiredViewAsType(source, R.id.rv_vertical, "field 'rvVertical'", RecyclerView.class);
    // BottomSheetLayout, YMLoadMore and SmartRefreshLayout are custom or library views; the lookup
    // only checks that the view is of that class.
    target.bottom_sheet_layout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottom_sheet_layout'", BottomSheetLayout.class);
    target.refreshMore = Utils.findRequiredViewAsType(source, R.id.refresh_more, "field 'refreshMore'", YMLoadMore.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.searchKeywordsRecycler = Utils.findRequiredViewAsType(source, R.id.search_keywords_recycler, "field 'searchKeywordsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapModeActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this call the binding holds
    // nothing of the activity.
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object lives on.
    target.ll_title = null;
    target.ll_sort = null;
    target.project_part_pop_rly1 = null;
    target.project_part_pop_tv = null;
    target.project_part_pop_iv = null;
    target.project_diqu_pop_rly = null;
    target.project_diqu_pop_tv = null;
    target.project_diqu_pop_iv = null;
    target.project_sort_pop_rly = null;
    target.project_sort_pop_tv = null;
    target.project_sort_pop_iv = null;
    target.project_kind_pop_rly = null;
    target.project_kind_pop_tv = null;
    target.project_kind_pop_iv = null;
    target.iv_close = null;
    target.search_title_click = null;
    target.search_title_edit = null;
    target.search_title_colse = null;
    target.mMapView = null;
    target.vp = null;
    target.tvCount = null;
    target.rvVertical = null;
    target.bottom_sheet_layout = null;
    target.refreshMore = null;
    target.refresh = null;
    target.llContent = null;
    target.searchKeywordsRecycler = null;
  }
}
