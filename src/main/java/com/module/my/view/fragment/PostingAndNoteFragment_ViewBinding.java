/*
 * Connects PostingAndNoteFragment's view fields to views in its layout and later releases them.
 * The constructor looks up each view by id under the given root with Utils.findRequiredViewAsType
 * and assigns it to the matching target field. unbind() sets those same fields back to null. The
 * binding holds the target until unbind, and unbind may run only once.
 */
package com.module.my.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.my.view.view.PostAndNoteAfterDay;
import com.module.my.view.view.PostAndNoteContentEditText;
import com.module.my.view.view.PostAndNoteTitle;
import com.module.my.view.view.PostAndNoteVideoCover;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

public class PostingAndNoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private PostingAndNoteFragment target;

  @UiThread
  public PostingAndNoteFragment_ViewBinding(PostingAndNoteFragment target, View source) {
    this.target = target;

    // The first block of lookups covers the video cover, title, days-after, content editor, the
    // two switches with their containers, and the label area.
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.post_note_video_cover, "field 'mVideoCover'", PostAndNoteVideoCover.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.post_note_title, "field 'mTitle'", PostAndNoteTitle.class);
    target.mAfterTime = Utils.findRequiredViewAsType(source, R.id.post_note_after_time, "field 'mAfterTime'", PostAndNoteAfterDay.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.post_post_content, "field 'mContent'", PostAndNoteContentEditText.class);
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.post_note_chat_container, "field 'mChatContainer'", LinearLayout.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.post_note_chat, "field 'mChat'", Switch.class);
    target.mNoOffContainer = Utils.findRequiredViewAsType(source, R.id.post_note_no_off_container, "field 'mNoOffContainer'", LinearLayout.class);
    target.mNoOff = Utils.findRequiredViewAsType(source, R.id.post_note_no_off, "field 'mNoOff'", Switch.class);
    target.mLabelTitle = Utils.findRequiredViewAsType(source, R.id.post_note_label_title, "field 'mLabelTitle'", TextView.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.post_note_label, "field 'mLabel'", FlowLayout.class);
    // The remaining lookups cover the vote section: the edit text, vote list, containers and the
    // multiple-choice switch.
    target.tvEditVote = Utils.findRequiredViewAsType(source, R.id.tv_edit_vote, "field 'tvEditVote'", TextView.class);
    target.rvVote = Utils.findRequiredViewAsType(source, R.id.rv_vote, "field 'rvVote'", RecyclerView.class);
    target.llVoteList = Utils.findRequiredViewAsType(source, R.id.ll_vote_list, "field 'llVoteList'", RelativeLayout.class);
    target.mTv_vote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'mTv_vote'", TextView.class);
    target.llInitiateVote = Utils.findRequiredViewAsType(source, R.id.ll_initiate_vote, "field 'llInitiateVote'", LinearLayout.class);
    target.switchIfMultiple = Utils.findRequiredViewAsType(source, R.id.switch_if_multiple, "field 'switchIfMultiple'", Switch.class);
    target.llVote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    target.llPushVote = Utils.findRequiredViewAsType(source, R.id.ll_push_vote, "field 'llPushVote'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostingAndNoteFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind.
    target.mVideoCover = null;
    target.mTitle = null;
    target.mAfterTime = null;
    target.mContent = null;
    target.mChatContainer = null;
    target.mChat = null;
    target.mNoOffContainer = null;
    target.mNoOff = null;
    target.mLabelTitle = null;
    target.mLabel = null;
    target.tvEditVote = null;
    target.rvVote = null;
    target.llVoteList = null;
    target.mTv_vote = null;
    target.llInitiateVote = null;
    target.switchIfMultiple = null;
    target.llVote = null;
    target.llPushVote = null;
  }
}
