/*
 * Wires eight views of the SelectSendPostsActivity layout into the activity's fields and nulls
 * them on unbind. No listeners are set here, so the activity attaches its own. The layout must be
 * set before binding, and unbind works only once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class SelectSendPostsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SelectSendPostsActivity target;

  @UiThread
  public SelectSendPostsActivity_ViewBinding(SelectSendPostsActivity target) {
    // The decor view can serve as the search root only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSendPostsActivity_ViewBinding(SelectSendPostsActivity target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. A missing id or a wrong class throws with the
    // field name, and any field after it is left unset.
    target.cancelBt = Utils.findRequiredViewAsType(source, R.id.send_to_post_cancel_rly, "field 'cancelBt'", RelativeLayout.class);
    target.suibianRly = Utils.findRequiredViewAsType(source, R.id.send_to_posts_suibian, "field 'suibianRly'", RelativeLayout.class);
    target.tiwenRly = Utils.findRequiredViewAsType(source, R.id.sen_to_posts_message, "field 'tiwenRly'", RelativeLayout.class);
    target.experRly = Utils.findRequiredViewAsType(source, R.id.send_to_posts_experience, "field 'experRly'", RelativeLayout.class);
    target.contentLy = Utils.findRequiredViewAsType(source, R.id.all_content, "field 'contentLy'", LinearLayout.class);
    target.ivTel2 = Utils.findRequiredViewAsType(source, R.id.setting_iv_tel2, "field 'ivTel2'", ImageView.class);
    target.iv_initiate_vote = Utils.findRequiredViewAsType(source, R.id.iv_initiate_vote, "field 'iv_initiate_vote'", ImageView.class);
    target.initiate_vote_rl = Utils.findRequiredViewAsType(source, R.id.initiate_vote_rl, "field 'initiate_vote_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw. Subclasses that override
    // unbind must call this version.
    SelectSendPostsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBt = null;
    target.suibianRly = null;
    target.tiwenRly = null;
    target.experRly = null;
    target.contentLy = null;
    target.ivTel2 = null;
    target.iv_initiate_vote = null;
    target.initiate_vote_rl = null;
  }
}
