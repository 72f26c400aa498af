/*
 * Binds the annotated view fields of TagSearchActivity to views found by id under a root view, and
 * clears those fields again on unbind. The target reference is kept so that unbind can reach the
 * same activity later.
 */
package com.module.other.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

public class TagSearchActivity_ViewBinding implements Unbinder {
  private TagSearchActivity target;

  /**
   * Uses the window's decor view as the root, so all seven ids are looked up across the whole
   * activity window.
   */
  @UiThread
  public TagSearchActivity_ViewBinding(TagSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagSearchActivity_ViewBinding(TagSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type; the description string is used only in that message.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.tag_search_top, "field 'mTop'", CommonTopBar.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEt'", EditText.class);
    target.cancelOrSearchBt = Utils.findRequiredViewAsType(source, R.id.search_cancel_or_rly, "field 'cancelOrSearchBt'", RelativeLayout.class);
    target.cancleOrsearchTv = Utils.findRequiredViewAsType(source, R.id.search_cancel_or_tv, "field 'cancleOrsearchTv'", TextView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.ivDeleteText, "field 'searchIv'", ImageView.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.pop_list_tao_project_list, "field 'mlist'", ListView.class);
    target.nodataTv = Utils.findRequiredViewAsType(source, R.id.my_collect_post_tv_nodata, "field 'nodataTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagSearchActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views after unbinding.
    target.mTop = null;
    target.inputEt = null;
    target.cancelOrSearchBt = null;
    target.cancleOrsearchTv = null;
    target.searchIv = null;
    target.mlist = null;
    target.nodataTv = null;
  }
}
