/*
 * Connects a DiaryListMyFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id inside the given root view and stores it in the
 * matching fragment field, so the fragment can use those fields only once this binding exists.
 * unbind() reverses the work by dropping the stored target and setting each bound field back to
 * null; it may be called once per binding.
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

public class DiaryListMyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; non-null from construction until unbind(), which uses
   * its null value to detect a second call.
   */
  private DiaryListMyFragment target;

  /**
   * Runs on the main thread because it reads the view hierarchy. Every lookup is required: if an
   * id is absent from source or the view is not of the requested class, ButterKnife throws
   * IllegalStateException, leaving earlier fields assigned and later ones untouched.
   */
  @UiThread
  public DiaryListMyFragment_ViewBinding(DiaryListMyFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message when this lookup fails; it has no
    // effect on the binding itself.
    target.mBeforeContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_before_photo_container, "field 'mBeforeContainer'", RelativeLayout.class);
    target.mBeforeBackgrod = Utils.findRequiredViewAsType(source, R.id.diary_list_before_photo_backgrod, "field 'mBeforeBackgrod'", LinearLayout.class);
    target.mBeforePhoto = Utils.findRequiredViewAsType(source, R.id.diary_list_before_photo, "field 'mBeforePhoto'", ImageView.class);
    target.mBeforeAtlasClick = Utils.findRequiredViewAsType(source, R.id.diary_list_before_atlas_click, "field 'mBeforeAtlasClick'", LinearLayout.class);
    target.mBeforeAtlas = Utils.findRequiredViewAsType(source, R.id.diary_list_before_atlas, "field 'mBeforeAtlas'", LinearLayout.class);
    target.mBeforeAtlasNum = Utils.findRequiredViewAsType(source, R.id.diary_list_before_atlas_num, "field 'mBeforeAtlasNum'", TextView.class);
    target.mBeforeEditor = Utils.findRequiredViewAsType(source, R.id.diary_list_before_editor, "field 'mBeforeEditor'", TextView.class);
    target.mAfterContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_after_photo_container, "field 'mAfterContainer'", RelativeLayout.class);
    target.mAfterBackgrod = Utils.findRequiredViewAsType(source, R.id.diary_list_after_photo_backgrod, "field 'mAfterBackgrod'", LinearLayout.class);
    target.mAfterPhoto = Utils.findRequiredViewAsType(source, R.id.diary_list_after_photo, "field 'mAfterPhoto'", ImageView.class);
    target.mAfterAtlasClick = Utils.findRequiredViewAsType(source, R.id.diary_list_after_atlas_click, "field 'mAfterAtlasClick'", LinearLayout.class);
    target.mAfterAtlas = Utils.findRequiredViewAsType(source, R.id.diary_list_after_atlas, "field 'mAfterAtlas'", LinearLayout.class);
    target.mAfterAtlasNum = Utils.findRequiredViewAsType(source, R.id.diary_list_after_atlas_num, "field 'mAfterAtlasNum'", TextView.class);
    target.mAfterEditor = Utils.findRequiredViewAsType(source, R.id.diary_list_after_editor, "field 'mAfterEditor'", TextView.class);
    // This id and the one for userServiceClick carry an adiary_ prefix, so the layout has to
    // declare them under exactly that name.
    target.myCashBackContainer = Utils.findRequiredViewAsType(source, R.id.adiary_list_cash_back_container, "field 'myCashBackContainer'", FrameLayout.class);
    target.myserviceEditor = Utils.findRequiredViewAsType(source, R.id.diary_list_service_editor, "field 'myserviceEditor'", ImageView.class);
    target.userServiceClick = Utils.findRequiredViewAsType(source, R.id.adiary_my_user_service_click, "field 'userServiceClick'", LinearLayout.class);
    target.userFlowLayout = Utils.findRequiredViewAsType(source, R.id.diary_list_other_tag_container, "field 'userFlowLayout'", FlowLayout.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_sku_card_top_title = Utils.findRequiredViewAsType(source, R.id.tv_sku_card_top_title, "field 'tv_sku_card_top_title'", TextView.class);
    // The pager and its indicator are only looked up here; nothing in this class links them, so
    // any pairing happens after binding.
    target.otherGoodsGroup2 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_group2, "field 'otherGoodsGroup2'", ViewPager.class);
    target.otherGoodsIndicator2 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_indicator2, "field 'otherGoodsIndicator2'", UnderlinePageIndicator.class);
    target.otherServicecontainer = Utils.findRequiredViewAsType(source, R.id.other_illustrated_service_container, "field 'otherServicecontainer'", LinearLayout.class);
    target.otherRoomContainer = Utils.findRequiredViewAsType(source, R.id.other_illustrated_room_container, "field 'otherRoomContainer'", LinearLayout.class);
    target.otherServiceNum = Utils.findRequiredViewAsType(source, R.id.other_illustrated_service_num, "field 'otherServiceNum'", TextView.class);
    target.otherOperationNum = Utils.findRequiredViewAsType(source, R.id.other_illustrated_operation_num, "field 'otherOperationNum'", TextView.class);
    target.otherHosNum = Utils.findRequiredViewAsType(source, R.id.other_illustrated_hos_num, "field 'otherHosNum'", TextView.class);
    // The element with this id must be a StaScoreBar or a subclass of it, otherwise the type check
    // in the lookup fails.
    target.otherRoomRatingbar = Utils.findRequiredViewAsType(source, R.id.other_illustrated_room_ratingbar, "field 'otherRoomRatingbar'", StaScoreBar.class);
    target.tv_title1_ask = Utils.findRequiredViewAsType(source, R.id.tv_title1_ask, "field 'tv_title1_ask'", TextView.class);
    target.tvAskNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_num, "field 'tvAskNum'", TextView.class);
    target.tv_ask_title2 = Utils.findRequiredViewAsType(source, R.id.tv_ask_title2, "field 'tv_ask_title2'", TextView.class);
    target.askallContainer = Utils.findRequiredViewAsType(source, R.id.askall_container, "field 'askallContainer'", LinearLayout.class);
    target.llAskEveryone = Utils.findRequiredViewAsType(source, R.id.ll_ask_everyone, "field 'llAskEveryone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryListMyFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as spent, so the check above trips on any
    // later call.
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree after its views are
    // torn down; fragment code running after unbind sees null here.
    target.mBeforeContainer = null;
    target.mBeforeBackgrod = null;
    target.mBeforePhoto = null;
    target.mBeforeAtlasClick = null;
    target.mBeforeAtlas = null;
    target.mBeforeAtlasNum = null;
    target.mBeforeEditor = null;
    target.mAfterContainer = null;
    target.mAfterBackgrod = null;
    target.mAfterPhoto = null;
    target.mAfterAtlasClick = null;
    target.mAfterAtlas = null;
    target.mAfterAtlasNum = null;
    target.mAfterEditor = null;
    target.myCashBackContainer = null;
    target.myserviceEditor = null;
    target.userServiceClick = null;
    target.userFlowLayout = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_sku_card_top_title = null;
    target.otherGoodsGroup2 = null;
    target.otherGoodsIndicator2 = null;
    target.otherServicecontainer = null;
    target.otherRoomContainer = null;
    target.otherServiceNum = null;
    target.otherOperationNum = null;
    target.otherHosNum = null;
    target.otherRoomRatingbar = null;
    target.tv_title1_ask = null;
    target.tvAskNum = null;
    target.tv_ask_title2 = null;
    target.askallContainer = null;
    // This list mirrors the constructor one for one; a field bound there but not cleared here
    // would keep its view reachable after unbind.
    target.llAskEveryone = null;
  }
}
