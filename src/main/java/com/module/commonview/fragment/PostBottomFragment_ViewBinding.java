/*
 * Binds the three bottom focus views of a PostBottomFragment by id from an inflated source view,
 * and unbind sets them back to null. unbind may run once after the constructor, and a second call
 * throws IllegalStateException.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class PostBottomFragment_ViewBinding implements Unbinder {
  private PostBottomFragment target;

  @UiThread
  public PostBottomFragment_ViewBinding(PostBottomFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    target.mBoottonFocus = Utils.findRequiredViewAsType(source, R.id.adiary_list_bootton_focus, "field 'mBoottonFocus'", LinearLayout.class);
    target.mBoottonFocusImage = Utils.findRequiredViewAsType(source, R.id.adiary_list_bootton_focus_image, "field 'mBoottonFocusImage'", ImageView.class);
    target.mBoottonFocusTitle = Utils.findRequiredViewAsType(source, R.id.adiary_list_bootton_focus_title, "field 'mBoottonFocusTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoottonFocus = null;
    target.mBoottonFocusImage = null;
    target.mBoottonFocusTitle = null;
  }
}
