/*
 * Binds ChatActivity's view fields to the views of its layout, sends clicks from six of those
 * views to the activity's one onClick method, and undoes all of it in unbind. The constructor
 * finds each id under a root view, casts it to the field's declared type and stores it on the
 * activity. For the six clickable views it also keeps the view in a private field, so unbind can
 * detach the listener later. Construction needs the activity's content to be in place already.
 * Unbind can run only once, because it clears target and throws on a second call.
 */
package com.module.commonview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.ChatBottomView;
import com.module.commonview.view.PullLoadMoreRecyclerView;
import com.nordarel.xinxuan.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChatActivity target;

  /**
   * The clickable views are held here as well as on the activity, so unbind can still remove their
   * listeners after it has nulled the activity fields.
   */
  private View chatsBackView;
  private View chatsHospitalView;
  private View voiceView;
  private View emojiView;
  private View messIvView;
  private View sendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches from the window's decor view, so every id below must already be present in the
    // activity's inflated hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws IllegalStateException instead of returning
    // null; the description string is used only in that message.
    view = Utils.findRequiredView(source, R.id.chats_back, "field 'chatsBack' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws with the field description
    // if the type does not match.
    target.chatsBack = Utils.castView(view, R.id.chats_back, "field 'chatsBack'", RelativeLayout.class);
    chatsBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once; all six listeners call the same target.onClick, which
    // has to tell the views apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for fields that need no
    // listener.
    target.mDefaultBackground = Utils.findRequiredViewAsType(source, R.id.default_background, "field 'mDefaultBackground'", LinearLayout.class);
    target.mDefaultBackImg = Utils.findRequiredViewAsType(source, R.id.chat_back_img, "field 'mDefaultBackImg'", ImageView.class);
    target.mHospitalImg = Utils.findRequiredViewAsType(source, R.id.chat_hospital_img, "field 'mHospitalImg'", ImageView.class);
    target.chatsTitleTv = Utils.findRequiredViewAsType(source, R.id.chats_title_tv, "field 'chatsTitleTv'", TextView.class);
    target.mChatsIcon = Utils.findRequiredViewAsType(source, R.id.chats_icon, "field 'mChatsIcon'", ImageView.class);
    target.mChatDacuBackground = Utils.findRequiredViewAsType(source, R.id.dacu_backgroud, "field 'mChatDacuBackground'", ImageView.class);
    target.mChatExpandClick = Utils.findRequiredViewAsType(source, R.id.chat_expand_cantainer, "field 'mChatExpandClick'", FrameLayout.class);
    target.mChatExpandImg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'mChatExpandImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chats_hospital_iv, "field 'mChatsHospital' and method 'onClick'");
    target.mChatsHospital = Utils.castView(view, R.id.chats_hospital_iv, "field 'mChatsHospital'", RelativeLayout.class);
    chatsHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullList = Utils.findRequiredViewAsType(source, R.id.content_lv, "field 'pullList'", PullLoadMoreRecyclerView.class);
    target.mChatTipContainer = Utils.findRequiredViewAsType(source, R.id.chat_tip_container, "field 'mChatTipContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.voice, "field 'mVoice' and method 'onClick'");
    target.mVoice = Utils.castView(view, R.id.voice, "field 'mVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecorderButton = Utils.findRequiredViewAsType(source, R.id.voice_btn, "field 'mRecorderButton'", AudioRecorderButton.class);
    target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.mess_et, "field 'mEditTextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.emoji, "field 'emoji' and method 'onClick'");
    target.emoji = Utils.castView(view, R.id.emoji, "field 'emoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mess_iv, "field 'mess_iv' and method 'onClick'");
    target.mess_iv = Utils.castView(view, R.id.mess_iv, "field 'mess_iv'", ImageView.class);
    messIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mess_send, "field 'mSend' and method 'onClick'");
    // The send view must be a Button or a subclass of it, or binding fails here.
    target.mSend = Utils.castView(view, R.id.mess_send, "field 'mSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tongbaoUtils = Utils.findRequiredViewAsType(source, R.id.tongbao_utils, "field 'tongbaoUtils'", LinearLayout.class);
    target.tbbv = Utils.findRequiredViewAsType(source, R.id.other_lv, "field 'tbbv'", ChatBottomView.class);
    target.mKeyboardcontent = Utils.findRequiredViewAsType(source, R.id.keyboard_content, "field 'mKeyboardcontent'", LinearLayout.class);
    target.mReplyContainer = Utils.findRequiredViewAsType(source, R.id.reply_container, "field 'mReplyContainer'", LinearLayout.class);
    target.bottomContainerLl = Utils.findRequiredViewAsType(source, R.id.bottom_container_ll, "field 'bottomContainerLl'", LinearLayout.class);
    // activityRootView is a FrameLayout found under the decor view like the other fields; it is
    // not the decor view itself.
    target.activityRootView = Utils.findRequiredViewAsType(source, R.id.layout_tongbao_rl, "field 'activityRootView'", FrameLayout.class);
    target.chatTipList = Utils.findRequiredViewAsType(source, R.id.chat_tiplist, "field 'chatTipList'", RecyclerView.class);
    target.quickReplyTopVisorgone = Utils.findRequiredViewAsType(source, R.id.quick_reply_top_visorgone, "field 'quickReplyTopVisorgone'", LinearLayout.class);
    target.quickReplyTopList = Utils.findRequiredViewAsType(source, R.id.quick_reply_top_list, "field 'quickReplyTopList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw the exception above instead
    // of touching released views.
    this.target = null;

    // After these assignments, any activity code that reads a bound field gets null, so view
    // access must stop once unbind has run.
    target.chatsBack = null;
    target.mDefaultBackground = null;
    target.mDefaultBackImg = null;
    target.mHospitalImg = null;
    target.chatsTitleTv = null;
    target.mChatsIcon = null;
    target.mChatDacuBackground = null;
    target.mChatExpandClick = null;
    target.mChatExpandImg = null;
    target.mChatsHospital = null;
    target.pullList = null;
    target.mChatTipContainer = null;
    target.mVoice = null;
    target.mRecorderButton = null;
    target.mEditTextContent = null;
    target.emoji = null;
    target.mess_iv = null;
    target.mSend = null;
    target.tongbaoUtils = null;
    target.tbbv = null;
    target.mKeyboardcontent = null;
    target.mReplyContainer = null;
    target.bottomContainerLl = null;
    target.activityRootView = null;
    target.chatTipList = null;
    target.quickReplyTopVisorgone = null;
    target.quickReplyTopList = null;

    // Each listener is removed before its reference is dropped, so a late click can no longer
    // reach onClick on the unbound activity.
    chatsBackView.setOnClickListener(null);
    chatsBackView = null;
    chatsHospitalView.setOnClickListener(null);
    chatsHospitalView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    messIvView.setOnClickListener(null);
    messIvView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
