/*
 * ButterKnife binding for CommentsAndRecommendFragment. The constructor fills fifteen view fields
 * from the fragment's root: the comment count and list, the related list and the recommendations
 * grid, two recommendation frames, the reply row and the question container. unbind is its
 * counterpart. It nulls the same fifteen fields and may run only once per binding.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class CommentsAndRecommendFragment_ViewBinding implements Unbinder {
  private CommentsAndRecommendFragment target;

  /**
   * Runs on the UI thread. Every lookup below is required, so a layout missing any of these ids
   * throws at bind time.
   */
  @UiThread
  public CommentsAndRecommendFragment_ViewBinding(CommentsAndRecommendFragment target, View source) {
    this.target = target;

    target.mCommentsImg = Utils.findRequiredViewAsType(source, R.id.diary_list_comments_img, "field 'mCommentsImg'", ImageView.class);
    target.mCommentsNum = Utils.findRequiredViewAsType(source, R.id.diary_list_comments_num, "field 'mCommentsNum'", TextView.class);
    target.mCommentsRelease = Utils.findRequiredViewAsType(source, R.id.diary_list_comments_list_release, "field 'mCommentsRelease'", TextView.class);
    target.mCommentsRecycler = Utils.findRequiredViewAsType(source, R.id.diary_list_comments_list, "field 'mCommentsRecycler'", RecyclerView.class);
    target.mCommentsRecyclerMore = Utils.findRequiredViewAsType(source, R.id.diary_list_comments_list_more, "field 'mCommentsRecyclerMore'", LinearLayout.class);
    target.mCommentsRecyclerContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_comments_list_container, "field 'mCommentsRecyclerContainer'", LinearLayout.class);
    target.mCommentLookMore = Utils.findRequiredViewAsType(source, R.id.diary_list_look_more, "field 'mCommentLookMore'", TextView.class);
    target.mRelatedTitle = Utils.findRequiredViewAsType(source, R.id.diary_list_related_title, "field 'mRelatedTitle'", TextView.class);
    target.mRelatedList = Utils.findRequiredViewAsType(source, R.id.diary_list_related, "field 'mRelatedList'", RecyclerView.class);
    // The recommendations title and grid use ids spelled aiary_list_related..., which differ from
    // diary_list_related just above. The two pairs are bound to separate views.
    target.mRecommTitle = Utils.findRequiredViewAsType(source, R.id.aiary_list_related_title, "field 'mRecommTitle'", TextView.class);
    target.mRecommGridView = Utils.findRequiredViewAsType(source, R.id.aiary_list_related_recommended, "field 'mRecommGridView'", RecyclerView.class);
    target.diaryRecommended1 = Utils.findRequiredViewAsType(source, R.id.diary_list_diary_recommended1, "field 'diaryRecommended1'", FrameLayout.class);
    target.diaryRecommended2 = Utils.findRequiredViewAsType(source, R.id.diary_list_diary_recommended2, "field 'diaryRecommended2'", FrameLayout.class);
    // ll_reply and questionContainer keep the field names the fragment declares; ButterKnife
    // writes them directly, so they must not be private there.
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    target.questionContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_container, "field 'questionContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAndRecommendFragment target = this.target;
    // A second unbind throws here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on these views after its view is destroyed.
    target.mCommentsImg = null;
    target.mCommentsNum = null;
    target.mCommentsRelease = null;
    target.mCommentsRecycler = null;
    target.mCommentsRecyclerMore = null;
    target.mCommentsRecyclerContainer = null;
    target.mCommentLookMore = null;
    target.mRelatedTitle = null;
    target.mRelatedList = null;
    target.mRecommTitle = null;
    target.mRecommGridView = null;
    target.diaryRecommended1 = null;
    target.diaryRecommended2 = null;
    target.ll_reply = null;
    target.questionContainer = null;
  }
}
