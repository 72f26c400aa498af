/*
 * Connects a PostContentFragment to the views of its inflated layout, and later disconnects them,
 * under Butter Knife's Unbinder contract. The constructor looks up each resource ID under the
 * given root view, checks its type and stores it in the matching fragment field. unbind() reverses
 * this by setting the same fields to null. The binding keeps the fragment in its own field between
 * the two calls, and that field is also the guard that lets unbind() succeed only once. The
 * constructor must run before fragment code reads these fields, and unbind() after the last such
 * read.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.DiariesAndPostPicView1;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.commonview.view.ViewPagerPageIndicator;
import com.module.doctor.view.MzRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

/**
 * Implements Unbinder so the fragment can release the fields this class filled through a single
 * unbind() call, without knowing the field list.
 */
public class PostContentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind() and null afterwards, which is how a
   * repeated unbind() is detected.
   */
  private PostContentFragment target;

  @UiThread
  public PostContentFragment_ViewBinding(PostContentFragment target, View source) {
    // Stored before any lookup. If a later lookup throws, this object is never returned, so the
    // fragment fields assigned up to that point stay set and nothing can clear them.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the ID. It throws IllegalStateException
    // naming the quoted field if the ID is absent, and throws again if the view found is not of
    // the given class. The quoted text is used only in those messages. For example, if the layout
    // has post_list_scroll_refresh but not post_list_scroll, the next call throws and only
    // mScrollRefresh has been set.
    target.mScrollRefresh = Utils.findRequiredViewAsType(source, R.id.post_list_scroll_refresh, "field 'mScrollRefresh'", SmartRefreshLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.post_list_scroll, "field 'mScroll'", NestedScrollView.class);
    // The ID here does not share the field's name. Matching is by R.id value only, so renaming
    // either the layout ID or the field must keep the pair in step.
    target.mPicView = Utils.findRequiredViewAsType(source, R.id.post_details_viodeo_image_container, "field 'mPicView'", DiariesAndPostPicView1.class);
    target.mListSuckTop = Utils.findRequiredViewAsType(source, R.id.post_list_suck_top, "field 'mListSuckTop'", ViewPagerPageIndicator.class);
    // The pager, its underline indicator and the enclosing card are looked up independently; no
    // wiring between them happens in this class.
    target.otherGoodsGroup3 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_group3, "field 'otherGoodsGroup3'", ViewPager.class);
    target.otherGoodsIndicator3 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_indicator3, "field 'otherGoodsIndicator3'", UnderlinePageIndicator.class);
    target.otherGoodsIndicatorCardVIew = Utils.findRequiredViewAsType(source, R.id.diary_list_other_cardview, "field 'otherGoodsIndicatorCardVIew'", CardView.class);
    target.mPostContentText = Utils.findRequiredViewAsType(source, R.id.post_content_text, "field 'mPostContentText'", TextView.class);
    target.mPostTextRecycler = Utils.findRequiredViewAsType(source, R.id.post_list_recycler_text, "field 'mPostTextRecycler'", RecyclerView.class);
    target.mPostTaoRecycler = Utils.findRequiredViewAsType(source, R.id.post_list_recycler_tao, "field 'mPostTaoRecycler'", RecyclerView.class);
    target.tv_title_post = Utils.findRequiredViewAsType(source, R.id.tv_title_post, "field 'tv_title_post'", TextView.class);
    target.mPostPeopleText = Utils.findRequiredViewAsType(source, R.id.post_list_people_text, "field 'mPostPeopleText'", TextView.class);
    target.mPostPeopleRecycler = Utils.findRequiredViewAsType(source, R.id.post_list_recycler_people, "field 'mPostPeopleRecycler'", RecyclerView.class);
    // The view inflated for this ID must be a FlowLayout or a subclass of it; otherwise the type
    // check throws even though the ID is found.
    target.mPostFlowLayout = Utils.findRequiredViewAsType(source, R.id.diary_list_post_tag_container, "field 'mPostFlowLayout'", FlowLayout.class);
    target.mPostHosContainer = Utils.findRequiredViewAsType(source, R.id.post_list_hos_container, "field 'mPostHosContainer'", LinearLayout.class);
    target.mPostHosImg = Utils.findRequiredViewAsType(source, R.id.post_list_goods_hos_img, "field 'mPostHosImg'", ImageView.class);
    target.mPostHosName = Utils.findRequiredViewAsType(source, R.id.post_list_goods_hos_name, "field 'mPostHosName'", TextView.class);
    target.mPostHosBar = Utils.findRequiredViewAsType(source, R.id.post_list_goods_hos_bar, "field 'mPostHosBar'", MzRatingBar.class);
    target.mPostHosCase = Utils.findRequiredViewAsType(source, R.id.post_list_goods_hos_case, "field 'mPostHosCase'", TextView.class);
    target.mPostHosAddress = Utils.findRequiredViewAsType(source, R.id.post_list_goods_hos_address, "field 'mPostHosAddress'", TextView.class);
    // The vote views come in two sets, one with plain names and one with names ending in Ordinary,
    // each with its own IDs. Both sets are required here, so the layout must define every one of
    // these IDs.
    target.tvTitleVoteState = Utils.findRequiredViewAsType(source, R.id.tv_title_vote_state, "field 'tvTitleVoteState'", TextView.class);
    target.tvSingleMultiple = Utils.findRequiredViewAsType(source, R.id.tv_single_multiple, "field 'tvSingleMultiple'", TextView.class);
    target.llToPk = Utils.findRequiredViewAsType(source, R.id.ll_to_pk, "field 'llToPk'", LinearLayout.class);
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvButton1 = Utils.findRequiredViewAsType(source, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    target.tvButton2 = Utils.findRequiredViewAsType(source, R.id.tv_button2, "field 'tvButton2'", TextView.class);
    target.llVoteButtonType1 = Utils.findRequiredViewAsType(source, R.id.ll_vote_button_type1, "field 'llVoteButtonType1'", LinearLayout.class);
    target.ivVoteProgress1 = Utils.findRequiredViewAsType(source, R.id.iv_vote_progress1, "field 'ivVoteProgress1'", ImageView.class);
    // findRequiredView skips the type check, so any view type in the layout is accepted for
    // progressInterval. The same holds for progressIntervalOrdinary below.
    target.progressInterval = Utils.findRequiredView(source, R.id.progress_interval, "field 'progressInterval'");
    target.ivVoteProgress2 = Utils.findRequiredViewAsType(source, R.id.iv_vote_progress2, "field 'ivVoteProgress2'", ImageView.class);
    target.tvSupportNum1 = Utils.findRequiredViewAsType(source, R.id.tv_support_num1, "field 'tvSupportNum1'", TextView.class);
    target.tvSupportNum2 = Utils.findRequiredViewAsType(source, R.id.tv_support_num2, "field 'tvSupportNum2'", TextView.class);
    target.llVotePrograssType1 = Utils.findRequiredViewAsType(source, R.id.ll_vote_prograss_type1, "field 'llVotePrograssType1'", LinearLayout.class);
    target.llVoteType1 = Utils.findRequiredViewAsType(source, R.id.ll_vote_type1, "field 'llVoteType1'", LinearLayout.class);
    target.tvTitleVoteStateOrdinary = Utils.findRequiredViewAsType(source, R.id.tv_title_vote_state_ordinary, "field 'tvTitleVoteStateOrdinary'", TextView.class);
    target.tvButton1Ordinary = Utils.findRequiredViewAsType(source, R.id.tv_button1_ordinary, "field 'tvButton1Ordinary'", TextView.class);
    target.tvButton2Ordinary = Utils.findRequiredViewAsType(source, R.id.tv_button2_ordinary, "field 'tvButton2Ordinary'", TextView.class);
    target.llVoteButtonType1Ordinary = Utils.findRequiredViewAsType(source, R.id.ll_vote_button_type1_ordinary, "field 'llVoteButtonType1Ordinary'", LinearLayout.class);
    target.tv1ProgressType1Ordinary = Utils.findRequiredViewAsType(source, R.id.tv1_progress_type1_ordinary, "field 'tv1ProgressType1Ordinary'", TextView.class);
    target.tv2ProgressType1Ordinary = Utils.findRequiredViewAsType(source, R.id.tv2_progress_type1_ordinary, "field 'tv2ProgressType1Ordinary'", TextView.class);
    target.ivVoteProgress1Ordinary = Utils.findRequiredViewAsType(source, R.id.iv_vote_progress1_ordinary, "field 'ivVoteProgress1Ordinary'", ImageView.class);
    target.progressIntervalOrdinary = Utils.findRequiredView(source, R.id.progress_interval_ordinary, "field 'progressIntervalOrdinary'");
    target.ivVoteProgress2Ordinary = Utils.findRequiredViewAsType(source, R.id.iv_vote_progress2_ordinary, "field 'ivVoteProgress2Ordinary'", ImageView.class);
    target.tvSupportNum1Ordinary = Utils.findRequiredViewAsType(source, R.id.tv_support_num1_ordinary, "field 'tvSupportNum1Ordinary'", TextView.class);
    target.tvSupportNum2Ordinary = Utils.findRequiredViewAsType(source, R.id.tv_support_num2_ordinary, "field 'tvSupportNum2Ordinary'", TextView.class);
    target.llVotePrograssType1Ordinary = Utils.findRequiredViewAsType(source, R.id.ll_vote_prograss_type1_ordinary, "field 'llVotePrograssType1Ordinary'", LinearLayout.class);
    target.llVoteType1Ordinary = Utils.findRequiredViewAsType(source, R.id.ll_vote_type1_ordinary, "field 'llVoteType1Ordinary'", LinearLayout.class);
    // RecyclerViews are only located here; no adapter or layout manager is set by this class.
    target.rvVoteType2Ordinary = Utils.findRequiredViewAsType(source, R.id.rv_vote_type2_ordinary, "field 'rvVoteType2Ordinary'", RecyclerView.class);
    target.tvVoteType2Ordinary = Utils.findRequiredViewAsType(source, R.id.tv_vote_type2_ordinary, "field 'tvVoteType2Ordinary'", TextView.class);
    target.llVoteType2Ordinary = Utils.findRequiredViewAsType(source, R.id.ll_vote_type2_ordinary, "field 'llVoteType2Ordinary'", LinearLayout.class);
    target.rvVoteType2 = Utils.findRequiredViewAsType(source, R.id.rv_vote_type2, "field 'rvVoteType2'", RecyclerView.class);
    target.tvVoteType2 = Utils.findRequiredViewAsType(source, R.id.tv_vote_type2, "field 'tvVoteType2'", TextView.class);
    target.llVoteType2 = Utils.findRequiredViewAsType(source, R.id.ll_vote_type2, "field 'llVoteType2'", LinearLayout.class);
    // The three root containers are bound after their children. Lookup order does not affect
    // success, only which fields are already set when a missing ID stops the constructor.
    target.llVoteRootOrdinary = Utils.findRequiredViewAsType(source, R.id.ll_vote_root_ordinary, "field 'llVoteRootOrdinary'", LinearLayout.class);
    target.llVoteRootSku = Utils.findRequiredViewAsType(source, R.id.ll_vote_root_sku, "field 'llVoteRootSku'", LinearLayout.class);
    target.llVoteRoot = Utils.findRequiredViewAsType(source, R.id.ll_vote_root, "field 'llVoteRoot'", LinearLayout.class);
    // The reply views come last, so a missing reply_img fails only after all the vote fields above
    // have been assigned.
    target.replyImg = Utils.findRequiredViewAsType(source, R.id.reply_img, "field 'replyImg'", ImageView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are nulled.
    PostContentFragment target = this.target;
    // A second call finds the field already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first drops the binding's reference to the fragment, so a binding that is kept
    // around afterwards no longer keeps the fragment reachable.
    this.target = null;

    // Only the fragment's fields are reset. The views themselves, any listeners on them and the
    // layout are left as they are, so another reference to a view still keeps it alive. Fragment
    // code that reads these fields after this point gets null.
    target.mScrollRefresh = null;
    target.mScroll = null;
    target.mPicView = null;
    target.mListSuckTop = null;
    target.otherGoodsGroup3 = null;
    target.otherGoodsIndicator3 = null;
    target.otherGoodsIndicatorCardVIew = null;
    target.mPostContentText = null;
    target.mPostTextRecycler = null;
    target.mPostTaoRecycler = null;
    target.tv_title_post = null;
    target.mPostPeopleText = null;
    target.mPostPeopleRecycler = null;
    target.mPostFlowLayout = null;
    target.mPostHosContainer = null;
    target.mPostHosImg = null;
    target.mPostHosName = null;
    target.mPostHosBar = null;
    target.mPostHosCase = null;
    target.mPostHosAddress = null;
    target.tvTitleVoteState = null;
    target.tvSingleMultiple = null;
    target.llToPk = null;
    target.ivPic1 = null;
    target.tvTitle1 = null;
    target.tvPrice1 = null;
    target.ivPic2 = null;
    target.tvTitle2 = null;
    target.tvPrice2 = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.llVoteButtonType1 = null;
    target.ivVoteProgress1 = null;
    // Nulled like the typed fields, even though it was found without a type check.
    target.progressInterval = null;
    target.ivVoteProgress2 = null;
    target.tvSupportNum1 = null;
    target.tvSupportNum2 = null;
    target.llVotePrograssType1 = null;
    target.llVoteType1 = null;
    target.tvTitleVoteStateOrdinary = null;
    target.tvButton1Ordinary = null;
    target.tvButton2Ordinary = null;
    target.llVoteButtonType1Ordinary = null;
    target.tv1ProgressType1Ordinary = null;
    target.tv2ProgressType1Ordinary = null;
    target.ivVoteProgress1Ordinary = null;
    target.progressIntervalOrdinary = null;
    target.ivVoteProgress2Ordinary = null;
    target.tvSupportNum1Ordinary = null;
    target.tvSupportNum2Ordinary = null;
    target.llVotePrograssType1Ordinary = null;
    target.llVoteType1Ordinary = null;
    target.rvVoteType2Ordinary = null;
    target.tvVoteType2Ordinary = null;
    target.llVoteType2Ordinary = null;
    target.rvVoteType2 = null;
    target.tvVoteType2 = null;
    target.llVoteType2 = null;
    target.llVoteRootOrdinary = null;
    target.llVoteRootSku = null;
    target.llVoteRoot = null;
    target.replyImg = null;
    target.replyTv = null;
    // A field added to the constructor needs a matching line in this method; otherwise the
    // fragment keeps holding that view after unbind().
    target.llReply = null;
  }
}
