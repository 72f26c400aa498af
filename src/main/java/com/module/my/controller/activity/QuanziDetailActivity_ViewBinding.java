/*
 * Assigns nine views of the QuanziDetailActivity layout to the activity's fields and nulls them in
 * unbind. They include a ListView inside a SmartRefreshLayout and two FrameLayouts,
 * contentContainer and contentNoData. No listeners are attached here. Binding needs the layout
 * already set, and unbind may run only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuanziDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, and null afterwards.
   */
  private QuanziDetailActivity target;

  @UiThread
  public QuanziDetailActivity_ViewBinding(QuanziDetailActivity target) {
    // The decor view is a usable search root only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanziDetailActivity_ViewBinding(QuanziDetailActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom. The first id missing from the layout, or a view of the wrong
    // class, throws and leaves every later field unassigned.
    target.back = Utils.findRequiredViewAsType(source, R.id.wan_beautiful_web_back, "field 'back'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.wan_beautifu_docname, "field 'titleTv'", TextView.class);
    target.allcontent = Utils.findRequiredViewAsType(source, R.id.all_content_s, "field 'allcontent'", LinearLayout.class);
    target.shareLy = Utils.findRequiredViewAsType(source, R.id.tao_web_share_rly111, "field 'shareLy'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.homepage_bbs_list_view, "field 'mListView'", ListView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.homepage_bbs_list_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.bottomWrite = Utils.findRequiredViewAsType(source, R.id.bbs_detail_bottom_content_rly, "field 'bottomWrite'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.quanzhi_container, "field 'contentContainer'", FrameLayout.class);
    target.contentNoData = Utils.findRequiredViewAsType(source, R.id.quanzhi_nodata, "field 'contentNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanziDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException instead of a repeat
    // of the field clearing.
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.allcontent = null;
    target.shareLy = null;
    target.mListView = null;
    target.mRefresh = null;
    target.bottomWrite = null;
    target.contentContainer = null;
    target.contentNoData = null;
  }
}
