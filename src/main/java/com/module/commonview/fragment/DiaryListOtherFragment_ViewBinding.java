/*
 * Connects a DiaryListOtherFragment to the views of an already inflated layout. The constructor
 * looks up each view by resource id in the given source view and stores it in a field of the
 * fragment. unbind later sets those same fields back to null. Between the two calls the binding
 * keeps the fragment in its own target field, and that field also records whether unbind may still
 * run. The constructor comes first, unbind may follow once, and a second call fails.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.UnderlinePageIndicator;
import com.module.doctor.view.StaScoreBar;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

public class DiaryListOtherFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. While it is non-null, the fragment's view fields
   * are still bound, which lets unbind tell a first call from a repeat.
   */
  private DiaryListOtherFragment target;

  /**
   * Must be called on the main thread, with source being a view that contains every id below. Each
   * lookup throws if its id is absent or the view found is not of the requested class, and the
   * quoted field description only feeds that error message. Because the lookups run in order, a
   * throw partway through leaves the earlier fields already assigned.
   */
  @UiThread
  public DiaryListOtherFragment_ViewBinding(DiaryListOtherFragment target, View source) {
    this.target = target;

    // The lines through mBeforeEditor bind the before side. The lines from mAfterContainer mirror
    // them with the same view classes and parallel ids.
    target.mBeforeAndAfterContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_before_after_photo_container, "field 'mBeforeAndAfterContainer'", LinearLayout.class);
    target.mBeforeContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_before_photo_container, "field 'mBeforeContainer'", RelativeLayout.class);
    target.mBeforeBackgrod = Utils.findRequiredViewAsType(source, R.id.diary_list_before_photo_backgrod, "field 'mBeforeBackgrod'", LinearLayout.class);
    target.mBeforePhoto = Utils.findRequiredViewAsType(source, R.id.diary_list_before_photo, "field 'mBeforePhoto'", ImageView.class);
    target.mBeforeAtlas = Utils.findRequiredViewAsType(source, R.id.diary_list_before_atlas, "field 'mBeforeAtlas'", LinearLayout.class);
    target.mBeforeAtlasNum = Utils.findRequiredViewAsType(source, R.id.diary_list_before_atlas_num, "field 'mBeforeAtlasNum'", TextView.class);
    target.mBeforeEditor = Utils.findRequiredViewAsType(source, R.id.diary_list_before_editor, "field 'mBeforeEditor'", TextView.class);
    target.mAfterContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_after_photo_container, "field 'mAfterContainer'", RelativeLayout.class);
    target.mAfterBackgrod = Utils.findRequiredViewAsType(source, R.id.diary_list_after_photo_backgrod, "field 'mAfterBackgrod'", LinearLayout.class);
    target.mAfterPhoto = Utils.findRequiredViewAsType(source, R.id.diary_list_after_photo, "field 'mAfterPhoto'", ImageView.class);
    target.mAfterAtlas = Utils.findRequiredViewAsType(source, R.id.diary_list_after_atlas, "field 'mAfterAtlas'", LinearLayout.class);
    target.mAfterAtlasNum = Utils.findRequiredViewAsType(source, R.id.diary_list_after_atlas_num, "field 'mAfterAtlasNum'", TextView.class);
    target.mAfterEditor = Utils.findRequiredViewAsType(source, R.id.diary_list_after_editor, "field 'mAfterEditor'", TextView.class);
    // The pager and its UnderlinePageIndicator are bound as two separate fields, and nothing in
    // this class connects the indicator to the pager.
    target.otherGoodsGroup2 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_group2, "field 'otherGoodsGroup2'", ViewPager.class);
    target.otherGoodsIndicator2 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_indicator2, "field 'otherGoodsIndicator2'", UnderlinePageIndicator.class);
    // The declared classes, such as StaScoreBar here and FlowLayout below, must match what the
    // layout inflates at those ids, or the lookup throws rather than returning a wrongly typed
    // view.
    target.otherRoomRatingbar = Utils.findRequiredViewAsType(source, R.id.other_illustrated_room_ratingbar, "field 'otherRoomRatingbar'", StaScoreBar.class);
    target.otherServicecontainer = Utils.findRequiredViewAsType(source, R.id.other_illustrated_service_container, "field 'otherServicecontainer'", LinearLayout.class);
    target.otherRoomContainer = Utils.findRequiredViewAsType(source, R.id.other_illustrated_room_container, "field 'otherRoomContainer'", LinearLayout.class);
    target.otherServiceNum = Utils.findRequiredViewAsType(source, R.id.other_illustrated_service_num, "field 'otherServiceNum'", TextView.class);
    target.otherOperationNum = Utils.findRequiredViewAsType(source, R.id.other_illustrated_operation_num, "field 'otherOperationNum'", TextView.class);
    target.otherHosNum = Utils.findRequiredViewAsType(source, R.id.other_illustrated_hos_num, "field 'otherHosNum'", TextView.class);
    target.otherFlowLayout = Utils.findRequiredViewAsType(source, R.id.other_illustrated_tag_container, "field 'otherFlowLayout'", FlowLayout.class);
    target.otherBeautifulProgramVisiable = Utils.findRequiredViewAsType(source, R.id.other_beautiful_program_visiable, "field 'otherBeautifulProgramVisiable'", FrameLayout.class);
    target.otherBeautifulProgramBg = Utils.findRequiredViewAsType(source, R.id.other_beautiful_program_bg, "field 'otherBeautifulProgramBg'", ImageView.class);
    target.otherBeautifulProgramDoctorIcon = Utils.findRequiredViewAsType(source, R.id.other_beautiful_program_doctor_icon, "field 'otherBeautifulProgramDoctorIcon'", ImageView.class);
    target.otherBeautifulProgramTitle = Utils.findRequiredViewAsType(source, R.id.other_beautiful_program_title, "field 'otherBeautifulProgramTitle'", TextView.class);
    target.otherBeautifulProgramDesc = Utils.findRequiredViewAsType(source, R.id.other_beautiful_program_desc, "field 'otherBeautifulProgramDesc'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_sku_card_top_title = Utils.findRequiredViewAsType(source, R.id.tv_sku_card_top_title, "field 'tv_sku_card_top_title'", TextView.class);
    target.tv_title1_ask = Utils.findRequiredViewAsType(source, R.id.tv_title1_ask, "field 'tv_title1_ask'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tv_ask_title2 = Utils.findRequiredViewAsType(source, R.id.tv_ask_title2, "field 'tv_ask_title2'", TextView.class);
    target.askallContainer = Utils.findRequiredViewAsType(source, R.id.askall_container, "field 'askallContainer'", LinearLayout.class);
    target.llAskEveryone = Utils.findRequiredViewAsType(source, R.id.ll_ask_everyone, "field 'llAskEveryone'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the fields below be reset after the binding has already
    // dropped its own reference.
    DiaryListOtherFragment target = this.target;
    // A second call, or any call once the target is cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the field resets marks the binding as spent, so the
    // check above rejects every later call.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no view references
    // afterwards. A field added to the constructor needs a matching reset in this method.
    target.mBeforeAndAfterContainer = null;
    target.mBeforeContainer = null;
    target.mBeforeBackgrod = null;
    target.mBeforePhoto = null;
    target.mBeforeAtlas = null;
    target.mBeforeAtlasNum = null;
    target.mBeforeEditor = null;
    target.mAfterContainer = null;
    target.mAfterBackgrod = null;
    target.mAfterPhoto = null;
    target.mAfterAtlas = null;
    target.mAfterAtlasNum = null;
    target.mAfterEditor = null;
    target.otherGoodsGroup2 = null;
    target.otherGoodsIndicator2 = null;
    target.otherRoomRatingbar = null;
    target.otherServicecontainer = null;
    target.otherRoomContainer = null;
    target.otherServiceNum = null;
    target.otherOperationNum = null;
    target.otherHosNum = null;
    target.otherFlowLayout = null;
    target.otherBeautifulProgramVisiable = null;
    target.otherBeautifulProgramBg = null;
    target.otherBeautifulProgramDoctorIcon = null;
    target.otherBeautifulProgramTitle = null;
    target.otherBeautifulProgramDesc = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_sku_card_top_title = null;
    target.tv_title1_ask = null;
    target.tvAskNum = null;
    target.tv_ask_title2 = null;
    target.askallContainer = null;
    target.llAskEveryone = null;
  }
}
