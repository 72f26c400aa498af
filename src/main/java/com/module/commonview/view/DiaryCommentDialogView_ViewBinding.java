/*
 * Binds the views of a DiaryCommentDialogView to that object's fields by resource id and releases
 * them again. The one-argument constructor looks views up from the dialog window's decor view. The
 * two-argument constructor accepts any root view and does all the lookups. unbind must be called
 * at most once per binding.
 */
package com.module.commonview.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

/**
 * Holds the dialog until unbind; a null target means the bindings are already cleared.
 */
public class DiaryCommentDialogView_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the constructors set it before any field is bound.
   */
  private DiaryCommentDialogView target;

  /**
   * Needs the dialog's window to already have its content, because every lookup below starts from
   * the decor view.
   */
  @UiThread
  public DiaryCommentDialogView_ViewBinding(DiaryCommentDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every binding is required, so one missing id or a view of a different class stops construction
   * with ButterKnife's error, named by the field text passed with it.
   */
  @UiThread
  public DiaryCommentDialogView_ViewBinding(DiaryCommentDialogView target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when the lookup fails.
    target.sumbitIv1 = Utils.findRequiredViewAsType(source, R.id.bbs_web_sumbit1_iv, "field 'sumbitIv1'", ImageView.class);
    target.sumbitRly1 = Utils.findRequiredViewAsType(source, R.id.bbs_web_sumbit1_rly, "field 'sumbitRly1'", RelativeLayout.class);
    target.sumbitBt1 = Utils.findRequiredViewAsType(source, R.id.bbs_web_sumbit1_bt, "field 'sumbitBt1'", Button.class);
    target.inputContentEt = Utils.findRequiredViewAsType(source, R.id.bbs_web_input_content1_et, "field 'inputContentEt'", EditText.class);
    target.iputly2 = Utils.findRequiredViewAsType(source, R.id.bbs_web_input_content1_ly2, "field 'iputly2'", LinearLayout.class);
    target.upPhotoIv = Utils.findRequiredViewAsType(source, R.id.up_photo_iv, "field 'upPhotoIv'", ImageView.class);
    target.sCPhotoRlyContainer = Utils.findRequiredViewAsType(source, R.id.write_que_bbs_add_photo_rly_container, "field 'sCPhotoRlyContainer'", LinearLayout.class);
    target.sCPhotoRly = Utils.findRequiredViewAsType(source, R.id.write_que_bbs_add_photo_rly, "field 'sCPhotoRly'", RelativeLayout.class);
    target.settingItemIv1 = Utils.findRequiredViewAsType(source, R.id.setting_item_iv1, "field 'settingItemIv1'", ImageView.class);
    target.setPhotoPublicTv1 = Utils.findRequiredViewAsType(source, R.id.set_photo_public_tv1, "field 'setPhotoPublicTv1'", TextView.class);
    target.newIv2 = Utils.findRequiredViewAsType(source, R.id.huifu_new_iv2, "field 'newIv2'", ImageView.class);
    target.biaoqingBt1 = Utils.findRequiredViewAsType(source, R.id.suibian_biaoqing_input_rly1, "field 'biaoqingBt1'", RelativeLayout.class);
    target.photoLy = Utils.findRequiredViewAsType(source, R.id.bbs_input_photo_ly, "field 'photoLy'", LinearLayout.class);
    target.ifPhotoTv = Utils.findRequiredViewAsType(source, R.id.set_photo_public_tv, "field 'ifPhotoTv'", TextView.class);
    target.settingItemIv = Utils.findRequiredViewAsType(source, R.id.setting_item_iv, "field 'settingItemIv'", ImageView.class);
    target.photoIfPublic = Utils.findRequiredViewAsType(source, R.id.set_switch_photo_rly, "field 'photoIfPublic'", RelativeLayout.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.biaoqingshuruUpLine1 = Utils.findRequiredView(source, R.id.biaoqingshuru_up_line1, "field 'biaoqingshuruUpLine1'");
    target.closeImBt = Utils.findRequiredViewAsType(source, R.id.colse_biaoqingjian_bt1, "field 'closeImBt'", ImageButton.class);
    target.chachaLr1 = Utils.findRequiredViewAsType(source, R.id.chacha_lr1, "field 'chachaLr1'", RelativeLayout.class);
    // Only the reference is bound here; no adapter or listener is attached.
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewpager11, "field 'viewPager1'", ViewPager.class);
    target.page01 = Utils.findRequiredViewAsType(source, R.id.page0_select1, "field 'page01'", ImageView.class);
    target.page11 = Utils.findRequiredViewAsType(source, R.id.page1_select1, "field 'page11'", ImageView.class);
    target.pageSelect1 = Utils.findRequiredViewAsType(source, R.id.page_select1, "field 'pageSelect1'", LinearLayout.class);
    target.biaoqingContentLy = Utils.findRequiredViewAsType(source, R.id.biaoqing_shuru_content_ly11, "field 'biaoqingContentLy'", LinearLayout.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.set_switch_photo_rly1, "field 'content1'", RelativeLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.set_switch_photo_rly2, "field 'content2'", RelativeLayout.class);
    // Bound without any layout manager or adapter; the dialog has to set those up itself.
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiaryCommentDialogView target = this.target;
    // A second unbind call ends here with an IllegalStateException instead of running the clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding is marked released even partway
    // through.
    this.target = null;

    // Each field set in the constructor is nulled so the dialog no longer holds these views once
    // unbound.
    target.sumbitIv1 = null;
    target.sumbitRly1 = null;
    target.sumbitBt1 = null;
    target.inputContentEt = null;
    target.iputly2 = null;
    target.upPhotoIv = null;
    target.sCPhotoRlyContainer = null;
    target.sCPhotoRly = null;
    target.settingItemIv1 = null;
    target.setPhotoPublicTv1 = null;
    target.newIv2 = null;
    target.biaoqingBt1 = null;
    target.photoLy = null;
    target.ifPhotoTv = null;
    target.settingItemIv = null;
    target.photoIfPublic = null;
    target.biaoqingshuruUpLine1 = null;
    target.closeImBt = null;
    target.chachaLr1 = null;
    target.viewPager1 = null;
    target.page01 = null;
    target.page11 = null;
    target.pageSelect1 = null;
    target.biaoqingContentLy = null;
    target.content1 = null;
    target.content2 = null;
    target.rv_pic = null;
    target.tv_photo = null;
  }
}
