/*
 * Connects HomePersonActivity to the views of its inflated layout: each view is found by resource
 * id under a root view, cast to the field's declared type, and stored into the matching activity
 * field. Twenty of those views also get a click listener that forwards the tapped view to the
 * activity's single onClick method. Those same twenty views are also kept in this object's own
 * fields, next to target, so that unbind can later clear the activity's fields and detach every
 * listener. Construct it on the UI thread after the activity's content is in place, and call
 * unbind at most once.
 */
package com.module.my.controller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.base.view.ui.YMBanner;
import com.module.my.view.view.VipScrollView;
import com.nordarel.xinxuan.R;

/**
 * Implements Unbinder so whoever holds this binding can release all view references and listeners
 * through one unbind call.
 */
public class HomePersonActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value means the bindings were
   * already released, and unbind uses it as its guard.
   */
  private HomePersonActivity target;

  /**
   * This field and each view field after it holds one view that got a click listener in the
   * constructor. They are kept only so unbind can remove those listeners again, and each is nulled
   * there right after.
   */
  private View view2131757211;

  private View view2131757212;

  private View view2131757215;

  private View view2131757210;

  private View view2131757227;

  private View view2131757228;

  private View view2131757226;

  private View view2131755531;

  private View view2131755532;

  private View view2131755558;

  private View view2131757216;

  private View view2131757218;

  private View view2131757220;

  private View view2131757222;

  private View view2131757224;

  private View view2131755533;

  private View view2131755535;

  private View view2131755537;

  private View view2131755539;

  private View view2131755541;

  @UiThread
  public HomePersonActivity_ViewBinding(HomePersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePersonActivity_ViewBinding(final HomePersonActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the same instance is cast into the activity field, stored in
    // a holder field, and given the listener.
    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // A clickable view is found and cast in two separate steps, unlike the plain lookups. The raw
    // View from the first step is what gets stored and given the listener, while the cast result
    // goes to the typed field.
    view = Utils.findRequiredView(source, R.id.riv_user_head, "field 'personHeadIv' and method 'onClick'");
    target.personHeadIv = Utils.castView(view, R.id.riv_user_head, "field 'personHeadIv'", ImageView.class);
    view2131757211 = view;
    // The debouncing listener drops repeat clicks that arrive before the first click has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onClick with the tapped view. The
        // activity must tell them apart itself, for example by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'personNameTv' and method 'onClick'");
    target.personNameTv = Utils.castView(view, R.id.tv_user_name, "field 'personNameTv'", TextView.class);
    view2131757212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data are found and cast in one call. They get no listener, so no
    // holder field is kept for them.
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.mPlusBiaoshi = Utils.findRequiredViewAsType(source, R.id.plus_biaoshi, "field 'mPlusBiaoshi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_modifieddata, "field 'myModifiedData' and method 'onClick'");
    target.myModifiedData = Utils.castView(view, R.id.tv_my_modifieddata, "field 'myModifiedData'", TextView.class);
    view2131757215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_loginclick, "field 'rlMyLoginclick' and method 'onClick'");
    target.rlMyLoginclick = Utils.castView(view, R.id.rl_my_loginclick, "field 'rlMyLoginclick'", RelativeLayout.class);
    view2131757210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two membership containers, mPlusYikaitong and mPlusWeikaitong, are both bound and both
    // clickable. Each is found and given its listener independently of the other.
    view = Utils.findRequiredView(source, R.id.puls_kaitong, "field 'mPlusYikaitong' and method 'onClick'");
    target.mPlusYikaitong = Utils.castView(view, R.id.puls_kaitong, "field 'mPlusYikaitong'", LinearLayout.class);
    view2131757227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.puls_weikaikong, "field 'mPlusWeikaitong' and method 'onClick'");
    target.mPlusWeikaitong = Utils.castView(view, R.id.puls_weikaikong, "field 'mPlusWeikaitong'", LinearLayout.class);
    view2131757228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pulsText = Utils.findRequiredViewAsType(source, R.id.puls_text, "field 'pulsText'", TextView.class);
    target.plusYujiVisibity = Utils.findRequiredViewAsType(source, R.id.plus_yuji_visibity, "field 'plusYujiVisibity'", LinearLayout.class);
    // plusContent is the clickable container around pulsText and plusYujiVisibity, which were
    // bound just above it. A click on it also goes to onClick.
    view = Utils.findRequiredView(source, R.id.plus_content, "field 'plusContent' and method 'onClick'");
    target.plusContent = Utils.castView(view, R.id.plus_content, "field 'plusContent'", RelativeLayout.class);
    view2131757226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // newuserRedpacket and muOrderClick are stored in holder fields whose numbers follow a
    // separate sequence from the views above. Their order here doesn't affect behaviour, because
    // every lookup searches the same root.
    view = Utils.findRequiredView(source, R.id.newuser_redpacket, "field 'newuserRedpacket' and method 'onClick'");
    target.newuserRedpacket = Utils.castView(view, R.id.newuser_redpacket, "field 'newuserRedpacket'", ImageView.class);
    view2131755531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mu_order_click, "field 'muOrderClick' and method 'onClick'");
    target.muOrderClick = Utils.castView(view, R.id.mu_order_click, "field 'muOrderClick'", RelativeLayout.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two lists and a banner are bound as their concrete widget types; the casts fail if the
    // layout declares a different class for these ids.
    target.myIconList = Utils.findRequiredViewAsType(source, R.id.my_icon_list, "field 'myIconList'", RecyclerView.class);
    target.homePersonBanner = Utils.findRequiredViewAsType(source, R.id.home_person_banner, "field 'homePersonBanner'", YMBanner.class);
    target.bannerVisorgone = Utils.findRequiredViewAsType(source, R.id.banner_visorgone, "field 'bannerVisorgone'", LinearLayout.class);
    target.myTaoList = Utils.findRequiredViewAsType(source, R.id.my_tao_list, "field 'myTaoList'", RecyclerView.class);
    // homePersonSview is bound as VipScrollView, so the layout must use that class (or a subclass)
    // for home_person_sview.
    target.homePersonSview = Utils.findRequiredViewAsType(source, R.id.home_person_sview, "field 'homePersonSview'", VipScrollView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.homePersonBgRly = Utils.findRequiredViewAsType(source, R.id.home_person_bg_rly, "field 'homePersonBgRly'", RelativeLayout.class);
    target.mySetting = Utils.findRequiredViewAsType(source, R.id.my_setting, "field 'mySetting'", TextView.class);
    // personSettingNewIv and titleLine are bound as plain View with no cast, so the layout may use
    // any widget type for those ids.
    target.personSettingNewIv = Utils.findRequiredView(source, R.id.person_setting_new_iv, "field 'personSettingNewIv'");
    target.titleLine = Utils.findRequiredView(source, R.id.home_person_bg_line, "field 'titleLine'");
    // selfSetting is the only clickable view in this stretch, while mySetting just above gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.self_setting, "field 'selfSetting' and method 'onClick'");
    target.selfSetting = Utils.castView(view, R.id.self_setting, "field 'selfSetting'", RelativeLayout.class);
    view2131755558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, counter TextViews are bound just before their click containers: diary,
    // invitation, footmark, attention and fans. Each container sends its taps to onClick.
    target.tvMyDiaryNum = Utils.findRequiredViewAsType(source, R.id.tv_my_diary_num, "field 'tvMyDiaryNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_diary_click, "field 'llDiaryClick' and method 'onClick'");
    target.llDiaryClick = Utils.castView(view, R.id.ll_diary_click, "field 'llDiaryClick'", LinearLayout.class);
    view2131757216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyInvitaonNum = Utils.findRequiredViewAsType(source, R.id.tv_my_invitaon_num, "field 'tvMyInvitaonNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invitaon_click, "field 'llInvitaonClick' and method 'onClick'");
    target.llInvitaonClick = Utils.castView(view, R.id.ll_invitaon_click, "field 'llInvitaonClick'", LinearLayout.class);
    view2131757218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyFootmarkNum = Utils.findRequiredViewAsType(source, R.id.tv_my_footmark_num, "field 'tvMyFootmarkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_footmark_click, "field 'llFootmarkClick' and method 'onClick'");
    target.llFootmarkClick = Utils.castView(view, R.id.ll_footmark_click, "field 'llFootmarkClick'", LinearLayout.class);
    view2131757220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_my_attention_num, "field 'tvMyAttentionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_attention_click, "field 'llAttentionClick' and method 'onClick'");
    target.llAttentionClick = Utils.castView(view, R.id.ll_attention_click, "field 'llAttentionClick'", LinearLayout.class);
    view2131757222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyFansNum = Utils.findRequiredViewAsType(source, R.id.tv_my_fans_num, "field 'tvMyFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans_click, "field 'llFansClick' and method 'onClick'");
    target.llFansClick = Utils.castView(view, R.id.ll_fans_click, "field 'llFansClick'", LinearLayout.class);
    view2131757224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pending-order badges are bound in the same way, one badge per click container. Some
    // field names differ from their ids: stayConsumNews comes from person_comment_new_iv and
    // stayEvaluationNews from person_evaluation_new_iv. Renaming an id means changing it here as
    // well.
    target.stayPayNews = Utils.findRequiredViewAsType(source, R.id.my_staypay_news, "field 'stayPayNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_staypay_click, "field 'myStaypayClick' and method 'onClick'");
    target.myStaypayClick = Utils.castView(view, R.id.my_staypay_click, "field 'myStaypayClick'", LinearLayout.class);
    view2131755533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stayConsumNews = Utils.findRequiredViewAsType(source, R.id.person_comment_new_iv, "field 'stayConsumNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_stayconsume_click, "field 'myStayconsumeClick' and method 'onClick'");
    target.myStayconsumeClick = Utils.castView(view, R.id.my_stayconsume_click, "field 'myStayconsumeClick'", LinearLayout.class);
    view2131755535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stayWriteDiaryNews is bound just before myEvaluationClick, and stayEvaluationNews just
    // before myStaywritediaryClick. The pairing goes by these ids, not by the order of the names.
    target.stayWriteDiaryNews = Utils.findRequiredViewAsType(source, R.id.my_stay_writediary_news, "field 'stayWriteDiaryNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_evaluation_click, "field 'myEvaluationClick' and method 'onClick'");
    target.myEvaluationClick = Utils.castView(view, R.id.my_evaluation_click, "field 'myEvaluationClick'", LinearLayout.class);
    view2131755537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stayEvaluationNews = Utils.findRequiredViewAsType(source, R.id.person_evaluation_new_iv, "field 'stayEvaluationNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_staywritediary_click, "field 'myStaywritediaryClick' and method 'onClick'");
    target.myStaywritediaryClick = Utils.castView(view, R.id.my_staywritediary_click, "field 'myStaywritediaryClick'", LinearLayout.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myRefundClick is clickable, but no badge TextView is bound for it.
    view = Utils.findRequiredView(source, R.id.my_refund_click, "field 'myRefundClick' and method 'onClick'");
    target.myRefundClick = Utils.castView(view, R.id.my_refund_click, "field 'myRefundClick'", LinearLayout.class);
    view2131755541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar, ball and red-packet views that close the method are display-only lookups, so
    // unbind only nulls their fields.
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendarContainer'", RelativeLayout.class);
    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", TextView.class);
    target.calendarBtn = Utils.findRequiredViewAsType(source, R.id.calendar_btn, "field 'calendarBtn'", Button.class);
    target.iv_bg_ball = Utils.findRequiredViewAsType(source, R.id.iv_bg_ball, "field 'iv_bg_ball'", ImageView.class);
    target.ll_ball = Utils.findRequiredViewAsType(source, R.id.ll_ball, "field 'll_ball'", LinearLayout.class);
    target.fl_ball = Utils.findRequiredViewAsType(source, R.id.fl_ball, "field 'fl_ball'", FrameLayout.class);
    target.rv_ball = Utils.findRequiredViewAsType(source, R.id.rv_ball, "field 'rv_ball'", RecyclerView.class);
    target.mRedPacketIsGone = Utils.findRequiredViewAsType(source, R.id.red_packet_isgone, "field 'mRedPacketIsGone'", FrameLayout.class);
    target.mRedPacketList = Utils.findRequiredViewAsType(source, R.id.my_red_list, "field 'mRedPacketList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePersonActivity target = this.target;
    // Example: after a first unbind sets this.target to null, a second unbind reads null here and
    // throws IllegalStateException before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree. Any later
    // access through these fields then sees null and not a stale view.
    target.iv_head = null;
    target.personHeadIv = null;
    target.personNameTv = null;
    target.tvUserLevel = null;
    target.mPlusBiaoshi = null;
    target.myModifiedData = null;
    target.rlMyLoginclick = null;
    target.mPlusYikaitong = null;
    target.mPlusWeikaitong = null;
    target.pulsText = null;
    target.plusYujiVisibity = null;
    target.plusContent = null;
    target.newuserRedpacket = null;
    target.muOrderClick = null;
    target.myIconList = null;
    target.homePersonBanner = null;
    target.bannerVisorgone = null;
    target.myTaoList = null;
    target.homePersonSview = null;
    target.titleName = null;
    target.homePersonBgRly = null;
    target.mySetting = null;
    target.personSettingNewIv = null;
    target.titleLine = null;
    target.selfSetting = null;
    target.tvMyDiaryNum = null;
    target.llDiaryClick = null;
    target.tvMyInvitaonNum = null;
    target.llInvitaonClick = null;
    target.tvMyFootmarkNum = null;
    target.llFootmarkClick = null;
    target.tvMyAttentionNum = null;
    target.llAttentionClick = null;
    target.tvMyFansNum = null;
    target.llFansClick = null;
    target.stayPayNews = null;
    target.myStaypayClick = null;
    target.stayConsumNews = null;
    target.myStayconsumeClick = null;
    target.stayWriteDiaryNews = null;
    target.myEvaluationClick = null;
    target.stayEvaluationNews = null;
    target.myStaywritediaryClick = null;
    target.myRefundClick = null;
    target.calendarContainer = null;
    target.calendarTitle = null;
    target.calendarBtn = null;
    target.iv_bg_ball = null;
    target.ll_ball = null;
    target.fl_ball = null;
    target.rv_ball = null;
    target.mRedPacketIsGone = null;
    target.mRedPacketList = null;

    // Each clickable view's anonymous listener captures target. Setting the listener to null cuts
    // the link from the view back to the activity, and nulling the holder field then drops this
    // object's own reference. The pairs run in the same order the views were bound.
    view2131757211.setOnClickListener(null);
    view2131757211 = null;
    view2131757212.setOnClickListener(null);
    view2131757212 = null;
    view2131757215.setOnClickListener(null);
    view2131757215 = null;
    view2131757210.setOnClickListener(null);
    view2131757210 = null;
    view2131757227.setOnClickListener(null);
    view2131757227 = null;
    view2131757228.setOnClickListener(null);
    view2131757228 = null;
    view2131757226.setOnClickListener(null);
    view2131757226 = null;
    view2131755531.setOnClickListener(null);
    view2131755531 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755558.setOnClickListener(null);
    view2131755558 = null;
    view2131757216.setOnClickListener(null);
    view2131757216 = null;
    view2131757218.setOnClickListener(null);
    view2131757218 = null;
    view2131757220.setOnClickListener(null);
    view2131757220 = null;
    view2131757222.setOnClickListener(null);
    view2131757222 = null;
    view2131757224.setOnClickListener(null);
    view2131757224 = null;
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
    view2131755537.setOnClickListener(null);
    view2131755537 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755541.setOnClickListener(null);
    view2131755541 = null;
  }
}
