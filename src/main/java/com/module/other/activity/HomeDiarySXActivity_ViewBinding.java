/*
 * Looks up 25 views of HomeDiarySXActivity by id, assigns them to its fields, and releases them on
 * unbind. The one-argument constructor searches the activity's decor view, while the two-argument
 * form searches any given root. findRequiredViewAsType throws if a required id is missing or the
 * view has another type, so every id must exist in the layout being bound. unbind clears its own
 * target first, so a second call throws IllegalStateException.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

public class HomeDiarySXActivity_ViewBinding implements Unbinder {
  private HomeDiarySXActivity target;

  @UiThread
  public HomeDiarySXActivity_ViewBinding(HomeDiarySXActivity target) {
    // The decor view contains the inflated layout only after setContentView, so this constructor
    // must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDiarySXActivity_ViewBinding(HomeDiarySXActivity target, View source) {
    this.target = target;

    // Binds the city selector's container and its label.
    target.docCityRly = Utils.findRequiredViewAsType(source, R.id.tab_doc_city_rly, "field 'docCityRly'", RelativeLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tab_doc_list_city_tv, "field 'cityTv'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.home_diary_top, "field 'mTop'", CommonTopBar.class);
    // This id comes from com.mylhyl.acp.R rather than the app's R. The layout must therefore
    // contain a LinearLayout with that library's id, or the lookup throws.
    target.contentLy = Utils.findRequiredViewAsType(source, com.mylhyl.acp.R.id.content, "field 'contentLy'", LinearLayout.class);
    // Typed as DropDownListView, so the view with this id must be that class or a subclass of it.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.my_doc_list_view, "field 'mlist'", DropDownListView.class);
    target.mDiary_select_show = Utils.findRequiredViewAsType(source, R.id.diary_select_show, "field 'mDiary_select_show'", LinearLayout.class);
    // Binds the part picker's container and label, which are separate from the part list and
    // search area bound further down.
    target.partRly = Utils.findRequiredViewAsType(source, R.id.project_part_pop_rly1, "field 'partRly'", RelativeLayout.class);
    target.partTv = Utils.findRequiredViewAsType(source, R.id.project_part_pop_tv, "field 'partTv'", TextView.class);
    target.mSort_content = Utils.findRequiredViewAsType(source, R.id.sort_content, "field 'mSort_content'", LinearLayout.class);
    // Binds four sort tabs, each as a click area, a background and a text view, in the order
    // recommend, popularity, hot and new. Changing a tab means keeping all three of its ids in
    // step.
    target.mTab_recommend_click = Utils.findRequiredViewAsType(source, R.id.tab_recommend_click, "field 'mTab_recommend_click'", LinearLayout.class);
    target.mTab_recommend_bg = Utils.findRequiredViewAsType(source, R.id.tab_recommend_bg, "field 'mTab_recommend_bg'", LinearLayout.class);
    target.mTab_recommend_tv = Utils.findRequiredViewAsType(source, R.id.tab_recommend_tv, "field 'mTab_recommend_tv'", TextView.class);
    target.mTab_popularity_click = Utils.findRequiredViewAsType(source, R.id.tab_popularity_click, "field 'mTab_popularity_click'", LinearLayout.class);
    target.mTab_popularity_bg = Utils.findRequiredViewAsType(source, R.id.tab_popularity_bg, "field 'mTab_popularity_bg'", LinearLayout.class);
    target.mTab_popularity_tv = Utils.findRequiredViewAsType(source, R.id.tab_popularity_tv, "field 'mTab_popularity_tv'", TextView.class);
    target.mTab_hot_click = Utils.findRequiredViewAsType(source, R.id.tab_hot_click, "field 'mTab_hot_click'", LinearLayout.class);
    target.mTab_hot_bg = Utils.findRequiredViewAsType(source, R.id.tab_hot_bg, "field 'mTab_hot_bg'", LinearLayout.class);
    target.mTab_hot_tv = Utils.findRequiredViewAsType(source, R.id.tab_hot_tv, "field 'mTab_hot_tv'", TextView.class);
    target.mTab_new_click = Utils.findRequiredViewAsType(source, R.id.tab_new_click, "field 'mTab_new_click'", LinearLayout.class);
    target.mTab_new_bg = Utils.findRequiredViewAsType(source, R.id.tab_new_bg, "field 'mTab_new_bg'", LinearLayout.class);
    target.mTab_new_tv = Utils.findRequiredViewAsType(source, R.id.tab_new_tv, "field 'mTab_new_tv'", TextView.class);
    target.otherRly = Utils.findRequiredViewAsType(source, R.id.ly_content_ly1, "field 'otherRly'", RelativeLayout.class);
    target.partSearchLy = Utils.findRequiredViewAsType(source, R.id.part_search_ly, "field 'partSearchLy'", LinearLayout.class);
    // Binds the part list as a plain ListView, unlike the main list above.
    target.partlist = Utils.findRequiredViewAsType(source, R.id.pop_project_listview, "field 'partlist'", ListView.class);
    // nodataTv is looked up as a LinearLayout, so the activity field must accept that type.
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.my_collect_post_tv_nodata, "field 'nodataTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiarySXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before any field is touched, so a repeated unbind fails at
    // the check above.
    this.target = null;

    // Clears every field that the constructor set, in the same order. A view added to or removed
    // from one list must be changed in the other too.
    target.docCityRly = null;
    target.cityTv = null;
    target.mTop = null;
    target.contentLy = null;
    target.mlist = null;
    target.mDiary_select_show = null;
    target.partRly = null;
    target.partTv = null;
    target.mSort_content = null;
    target.mTab_recommend_click = null;
    target.mTab_recommend_bg = null;
    target.mTab_recommend_tv = null;
    target.mTab_popularity_click = null;
    target.mTab_popularity_bg = null;
    target.mTab_popularity_tv = null;
    target.mTab_hot_click = null;
    target.mTab_hot_bg = null;
    target.mTab_hot_tv = null;
    target.mTab_new_click = null;
    target.mTab_new_bg = null;
    target.mTab_new_tv = null;
    target.otherRly = null;
    target.partSearchLy = null;
    target.partlist = null;
    target.nodataTv = null;
  }
}
