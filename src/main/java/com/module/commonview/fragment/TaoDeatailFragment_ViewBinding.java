/*
 * Connects a fragment to the views of its inflated layout, using the ButterKnife library's
 * Unbinder contract. The constructor looks up every required view by id in the given root view,
 * casts it to the declared type and assigns it to a field on the fragment. For 22 of those views
 * it also installs a debouncing click listener that forwards to the fragment's single
 * onViewClicked method, and remembers each such view in a private field. unbind later nulls every
 * fragment field and detaches every listener, so the fragment stops referring to the old layout.
 * The required order is to construct once with the fragment and its root view, then call unbind
 * exactly once; a second unbind throws.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.module.commonview.view.IdeaScrollView;
import com.module.commonview.view.LGallery;
import com.module.doctor.view.StaScoreBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

/**
 * Holds the fragment while bound and keeps the listener-bearing views. A null target marks a
 * binding that has already been cleared, so one instance serves a single bind/unbind cycle and
 * can't be reused.
 */
public class TaoDeatailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the end of construction until the first unbind; unbind reads it, then sets it
     * to null so that any later call fails fast.
     */
    private TaoDeatailFragment target;

    /**
     * Each of these 22 fields keeps one view that received a click listener in the constructor, so
     * unbind can call setOnClickListener(null) on exactly those views without looking them up
     * again. Only the clickable views are stored here; plain lookups are kept solely on the
     * fragment.
     */
    private View view2131759360;
    private View view2131759361;
    private View view2131759370;
    private View view2131759354;
    private View view2131759315;
    private View view2131759314;
    private View view2131759376;
    private View view2131759379;
    private View view2131759382;
    private View view2131759389;
    private View view2131759183;
    private View view2131759244;
    private View view2131759245;
    private View view2131759240;
    private View view2131759257;
    private View view2131759252;
    private View view2131759393;
    private View view2131759396;
    private View view2131759312;
    private View view2131759217;
    private View view2131759191;
    private View view2131759198;

    /**
     * Marked for the UI thread because it reads the view tree and attaches listeners, which
     * Android views only permit on the main thread.
     */
    @UiThread
    public TaoDeatailFragment_ViewBinding(final TaoDeatailFragment target, View source) {
        // The fragment is stored before any lookup. If a lookup below throws, the constructor
        // never returns, so no half-built binding can be handed to a caller and unbound.
        this.target = target;

        // Reused scratch variable for each clickable view: the untyped view is needed both for the
        // cast into the fragment field and for attaching the listener.
        View view;
        // Looks the id up under source and casts it to the given class. In ButterKnife a missing
        // view or a wrong type throws IllegalStateException, and the quoted text is used only to
        // name the field in that message, so every view in this constructor must exist in the
        // layout or binding fails at once.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        // Field names don't always match their ids; here ptrlayout comes from tao_detail_refresh.
        // When a layout id is renamed, search by the R.id name used in this file, not by the field
        // name.
        target.ptrlayout = Utils.findRequiredViewAsType(source, R.id.tao_detail_refresh, "field 'ptrlayout'", SmartRefreshLayout.class);
        target.mLgallery = Utils.findRequiredViewAsType(source, R.id.lgallery, "field 'mLgallery'", LGallery.class);
        target.mSkuDacuPrice = Utils.findRequiredViewAsType(source, R.id.sku_dacu_price, "field 'mSkuDacuPrice'", TextView.class);
        target.mSkuDacuPriceDesc = Utils.findRequiredViewAsType(source, R.id.sku_dacu_price_desc, "field 'mSkuDacuPriceDesc'", TextView.class);
        target.mCouponsPriceAfterDesc = Utils.findRequiredViewAsType(source, R.id.coupons_price_after_desc, "field 'mCouponsPriceAfterDesc'", TextView.class);
        target.mCouponsPriceAfterIsGone = Utils.findRequiredViewAsType(source, R.id.coupons_price_after_isgone, "field 'mCouponsPriceAfterIsGone'", LinearLayout.class);
        target.mCouponsPriceAfterPlusIcon = Utils.findRequiredViewAsType(source, R.id.coupons_price_after_plus_icon, "field 'mCouponsPriceAfterPlusIcon'", ImageView.class);
        target.mCouponsPriceAfterText = Utils.findRequiredViewAsType(source, R.id.coupons_price_after_text, "field 'mCouponsPriceAfterText'", TextView.class);
        target.mSkuDacuPlusVisorgone = Utils.findRequiredViewAsType(source, R.id.dacu_plus_visorgone, "field 'mSkuDacuPlusVisorgone'", LinearLayout.class);
        target.mSkuDacuPlusPrice = Utils.findRequiredViewAsType(source, R.id.dacu_plus_price, "field 'mSkuDacuPlusPrice'", TextView.class);
        target.mSkuDacuHospriceVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_dachu_hosprice_visorgoen, "field 'mSkuDacuHospriceVisorgone'", LinearLayout.class);
        target.mSkuDacuSpec = Utils.findRequiredViewAsType(source, R.id.sku_dacu_spec, "field 'mSkuDacuSpec'", TextView.class);
        target.mSkuDacuHosprice = Utils.findRequiredViewAsType(source, R.id.sku_dacu_hosprice, "field 'mSkuDacuHosprice'", TextView.class);
        target.mSkuDacuTypePrice = Utils.findRequiredViewAsType(source, R.id.sku_dacu_typeprice, "field 'mSkuDacuTypePrice'", TextView.class);
        target.mSkuDacuBackground = Utils.findRequiredViewAsType(source, R.id.sku_dacu_background, "field 'mSkuDacuBackground'", ImageView.class);
        target.mSkuPriceVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_price_visorgone, "field 'mSkuPriceVisorgone'", LinearLayout.class);
        target.mSkuConposVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_conpos_visorgone, "field 'mSkuConposVisorgone'", LinearLayout.class);
        target.mSkuConposPrice = Utils.findRequiredViewAsType(source, R.id.sku_conpns_price, "field 'mSkuConposPrice'", TextView.class);
        target.mSkuTimeContainer = Utils.findRequiredViewAsType(source, R.id.sku_time_container, "field 'mSkuTimeContainer'", LinearLayout.class);
        target.mSkuLowPriceVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_low_price_visorgone, "field 'mSkuLowPriceVisorgone'", FrameLayout.class);
        target.mSkuLowPriceTxt = Utils.findRequiredViewAsType(source, R.id.sku_low_price_txt, "field 'mSkuLowPriceTxt'", TextView.class);
        // The first clickable view. It is found untyped first so the same object can be cast into
        // the field and also given a listener. The description names both the field and the
        // method, so a missing-view error points at both uses.
        view = Utils.findRequiredView(source, R.id.sku_ask_click, "field 'mSkuLowAskClick' and method 'onViewClicked'");
        // castView checks the type against FrameLayout; a layout that declares a different view
        // class for this id fails here rather than at first use in the fragment.
        target.mSkuLowAskClick = Utils.castView(view, R.id.sku_ask_click, "field 'mSkuLowAskClick'", FrameLayout.class);
        // Kept so unbind can later remove this listener; without it the view would still hold a
        // listener that refers to the fragment.
        view2131759360 = view;
        // In ButterKnife, DebouncingOnClickListener uses one static enabled flag shared by all
        // such listeners. After one click is accepted, clicks on any of these 22 views are ignored
        // until a re-enable task posted to the main thread runs. Two taps in the same frame
        // therefore reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click lands in the same fragment method with the clicked view, so
                // onViewClicked has to tell the 22 sources apart from that view alone. A new
                // clickable view added here needs a matching branch there.
                target.onViewClicked(v);
            }
        });
        // The first of two coupon click areas; both use the same handler, so the fragment
        // distinguishes them only through the view it receives.
        view = Utils.findRequiredView(source, R.id.coupons_price_after_click, "field 'mCouponsPriceAfterClick' and method 'onViewClicked'");
        target.mCouponsPriceAfterClick = Utils.castView(view, R.id.coupons_price_after_click, "field 'mCouponsPriceAfterClick'", RelativeLayout.class);
        view2131759361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second coupon click area, bound exactly like the first and likewise stored for unbind.
        view = Utils.findRequiredView(source, R.id.coupons_price_after_click2, "field 'mCouponsPriceAfterClick2' and method 'onViewClicked'");
        target.mCouponsPriceAfterClick2 = Utils.castView(view, R.id.coupons_price_after_click2, "field 'mCouponsPriceAfterClick2'", RelativeLayout.class);
        view2131759370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups of the two coupon containers; they get no listener, so the binding does
        // nothing further with them.
        target.mCouponsPriceAfterContainer = Utils.findRequiredViewAsType(source, R.id.coupons_price_after_container, "field 'mCouponsPriceAfterContainer'", LinearLayout.class);
        target.mCouponsPriceAfterContainer2 = Utils.findRequiredViewAsType(source, R.id.coupons_price_after_container2, "field 'mCouponsPriceAfterContainer2'", LinearLayout.class);
        target.mSkuDacuVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_dacu_visorgone, "field 'mSkuDacuVisorgone'", RelativeLayout.class);
        target.mSkuDacuShenyu = Utils.findRequiredViewAsType(source, R.id.sku_dacu_shenyu, "field 'mSkuDacuShenyu'", TextView.class);
        // An ImageView is made clickable in the same way as the layouts; castView would reject
        // this id if the layout declared another type.
        view = Utils.findRequiredView(source, R.id.coupons_price_after_tip, "field 'mCouponsPriceAfterTip' and method 'onViewClicked'");
        target.mCouponsPriceAfterTip = Utils.castView(view, R.id.coupons_price_after_tip, "field 'mCouponsPriceAfterTip'", ImageView.class);
        view2131759354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuTitle = Utils.findRequiredViewAsType(source, R.id.sku_title, "field 'mSkuTitle'", TextView.class);
        target.mSkuDesc = Utils.findRequiredViewAsType(source, R.id.sku_desc, "field 'mSkuDesc'", TextView.class);
        target.mSkuCommonPrice = Utils.findRequiredViewAsType(source, R.id.sku_common_price, "field 'mSkuCommonPrice'", TextView.class);
        target.mSkuCommonSpec = Utils.findRequiredViewAsType(source, R.id.sku_common_spec, "field 'mSkuCommonSpec'", TextView.class);
        target.mSkuHosprice = Utils.findRequiredViewAsType(source, R.id.sku_hosprice, "field 'mSkuHosprice'", TextView.class);
        target.mSkuDisscount = Utils.findRequiredViewAsType(source, R.id.sku_disscount, "field 'mSkuDisscount'", TextView.class);
        target.mSkuCommonPlusVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_plus_visorgone, "field 'mSkuCommonPlusVisorgone'", LinearLayout.class);
        target.mSkuCompriceVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_comprice_visorgone, "field 'mSkuCompriceVisorgone'", RelativeLayout.class);
        target.mSkuHsopriceVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_hosprice_voiorgone, "field 'mSkuHsopriceVisorgone'", LinearLayout.class);
        target.mSkuPlusPrice = Utils.findRequiredViewAsType(source, R.id.sku_plus_price, "field 'mSkuPlusPrice'", TextView.class);
        target.mSkuCity = Utils.findRequiredViewAsType(source, R.id.sku_city, "field 'mSkuCity'", TextView.class);
        // Clickable LinearLayout. Whether it responds visually depends on the layout; here it only
        // receives the shared forwarding listener.
        view = Utils.findRequiredView(source, R.id.sku_click_plus_kaitong, "field 'mSkuClickPlusKaitong' and method 'onViewClicked'");
        target.mSkuClickPlusKaitong = Utils.castView(view, R.id.sku_click_plus_kaitong, "field 'mSkuClickPlusKaitong'", LinearLayout.class);
        view2131759315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuPlusDesc = Utils.findRequiredViewAsType(source, R.id.sku_plus_desc, "field 'mSkuPlusDesc'", TextView.class);
        target.mSkuPlusTitle = Utils.findRequiredViewAsType(source, R.id.sku_plus_title, "field 'mSkuPlusTitle'", TextView.class);
        // The field name uses "Vibility" while the id uses "vibility"; the binding connects them
        // by id only, and this RelativeLayout is one more source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.sku_plus_vibility, "field 'mSkuPlusVibility' and method 'onViewClicked'");
        target.mSkuPlusVibility = Utils.castView(view, R.id.sku_plus_vibility, "field 'mSkuPlusVibility'", RelativeLayout.class);
        view2131759314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field mSkuBargainVibility is bound to the id sku_bargain_visorgone, another case where
        // the field name differs from the layout id.
        view = Utils.findRequiredView(source, R.id.sku_bargain_visorgone, "field 'mSkuBargainVibility' and method 'onViewClicked'");
        target.mSkuBargainVibility = Utils.castView(view, R.id.sku_bargain_visorgone, "field 'mSkuBargainVibility'", RelativeLayout.class);
        view2131759376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clickable RelativeLayout, stored for listener removal like the others.
        view = Utils.findRequiredView(source, R.id.sku_top_vibility, "field 'mSkuTopVibility' and method 'onViewClicked'");
        target.mSkuTopVibility = Utils.castView(view, R.id.sku_top_vibility, "field 'mSkuTopVibility'", RelativeLayout.class);
        view2131759379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuTopTitle = Utils.findRequiredViewAsType(source, R.id.sku_top_title, "field 'mSkuTopTitle'", TextView.class);
        // Assigned without a listener even though the next id ends in "click"; clicks on
        // service_jump_click are not routed to onViewClicked by this binding and must be handled
        // wherever the fragment sets them up.
        target.mSkuServiceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'mSkuServiceTitle'", ImageView.class);
        target.mSkuServiceJumpClick = Utils.findRequiredViewAsType(source, R.id.service_jump_click, "field 'mSkuServiceJumpClick'", RelativeLayout.class);
        // FlowLayout is the custom layout class from the imported view package; the cast fails if
        // the layout uses any other class for sku_tag_llt.
        target.mSkuTagLlt = Utils.findRequiredViewAsType(source, R.id.sku_tag_llt, "field 'mSkuTagLlt'", FlowLayout.class);
        // The field name says "Visorgone" but the view is bound to sku_dacuceo_click and gets the
        // shared click listener.
        view = Utils.findRequiredView(source, R.id.sku_dacuceo_click, "field 'mSkuDacuceoVisorgone' and method 'onViewClicked'");
        target.mSkuDacuceoVisorgone = Utils.castView(view, R.id.sku_dacuceo_click, "field 'mSkuDacuceoVisorgone'", RelativeLayout.class);
        view2131759382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuDacuceoContent = Utils.findRequiredViewAsType(source, R.id.sku_ceo_content, "field 'mSkuDacuceoContent'", TextView.class);
        // sku_metro_click is bound only as a field with no listener, like service_jump_click
        // above.
        target.mSkuMetroVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_metro_click, "field 'mSkuMetroVisorgone'", RelativeLayout.class);
        target.mSkuMetroContent = Utils.findRequiredViewAsType(source, R.id.sku_metro_content, "field 'mSkuMetroContent'", TextView.class);
        target.mSkuMetroImg = Utils.findRequiredViewAsType(source, R.id.sku_metro_img, "field 'mSkuMetroImg'", ImageView.class);
        // Two parallel slots follow, suffixed 1 and 2, each with an image, name, count, timer,
        // button and container. All twelve views are required, so the layout must always contain
        // both slots even when fewer are shown.
        target.mGroupUserImg1 = Utils.findRequiredViewAsType(source, R.id.group_user_img1, "field 'mGroupUserImg1'", ImageView.class);
        target.mGroupUserName1 = Utils.findRequiredViewAsType(source, R.id.group_user_name1, "field 'mGroupUserName1'", TextView.class);
        target.mGroupCompletePeople1 = Utils.findRequiredViewAsType(source, R.id.group_complete_people1, "field 'mGroupCompletePeople1'", TextView.class);
        // TimerTextView is the imported custom view; the binding only assigns it and starts
        // nothing.
        target.mGroupTime1 = Utils.findRequiredViewAsType(source, R.id.group_time1, "field 'mGroupTime1'", TimerTextView.class);
        // The two Button views in the slots get no listener here, so taps on them don't go through
        // onViewClicked.
        target.mBtnTuxedo1 = Utils.findRequiredViewAsType(source, R.id.btn_tuxedo1, "field 'mBtnTuxedo1'", Button.class);
        target.mSkuGroup1 = Utils.findRequiredViewAsType(source, R.id.sku_group1, "field 'mSkuGroup1'", LinearLayout.class);
        target.mGroupUserImg2 = Utils.findRequiredViewAsType(source, R.id.group_user_img2, "field 'mGroupUserImg2'", ImageView.class);
        target.mGroupUserName2 = Utils.findRequiredViewAsType(source, R.id.group_user_name2, "field 'mGroupUserName2'", TextView.class);
        target.mGroupCompletePeople2 = Utils.findRequiredViewAsType(source, R.id.group_complete_people2, "field 'mGroupCompletePeople2'", TextView.class);
        target.mGroupTime2 = Utils.findRequiredViewAsType(source, R.id.group_time2, "field 'mGroupTime2'", TimerTextView.class);
        target.mBtnTuxedo2 = Utils.findRequiredViewAsType(source, R.id.btn_tuxedo2, "field 'mBtnTuxedo2'", Button.class);
        target.mSkuGroup2 = Utils.findRequiredViewAsType(source, R.id.sku_group2, "field 'mSkuGroup2'", LinearLayout.class);
        target.mIsSkuGroup = Utils.findRequiredViewAsType(source, R.id.is_sku_group, "field 'mIsSkuGroup'", LinearLayout.class);
        target.mSkuSellOutVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_sell_out, "field 'mSkuSellOutVisorgone'", LinearLayout.class);
        // The binding only assigns the RecyclerView; no adapter or layout manager is set here.
        target.mSkuSelloutList = Utils.findRequiredViewAsType(source, R.id.sku_sellout_list, "field 'mSkuSelloutList'", RecyclerView.class);
        target.mSkuRepay = Utils.findRequiredViewAsType(source, R.id.sku_repay, "field 'mSkuRepay'", TextView.class);
        // Clickable repay area, stored for unbind.
        view = Utils.findRequiredView(source, R.id.sku_repay_click, "field 'mSkuRepayClick' and method 'onViewClicked'");
        target.mSkuRepayClick = Utils.castView(view, R.id.sku_repay_click, "field 'mSkuRepayClick'", LinearLayout.class);
        view2131759389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain container lookups; these assignments only make the views reachable from the
        // fragment.
        target.mTaoSkuLyContent = Utils.findRequiredViewAsType(source, R.id.tao_sku_ly_content, "field 'mTaoSkuLyContent'", LinearLayout.class);
        target.mSkuCommentContainer = Utils.findRequiredViewAsType(source, R.id.sku_comment_container, "field 'mSkuCommentContainer'", LinearLayout.class);
        target.mSkuDiaryContainer = Utils.findRequiredViewAsType(source, R.id.sku_diary_container, "field 'mSkuDiaryContainer'", LinearLayout.class);
        target.mSkuCommentKoubeiTitle = Utils.findRequiredViewAsType(source, R.id.sku_comment_koubei_title, "field 'mSkuCommentKoubeiTitle'", TextView.class);
        target.mSkuCommentKoubeiNum = Utils.findRequiredViewAsType(source, R.id.sku_comment_koubei_num, "field 'mSkuCommentKoubeiNum'", TextView.class);
        target.mSkuCommentKoubeiCheck = Utils.findRequiredViewAsType(source, R.id.sku_comment_koubei_check, "field 'mSkuCommentKoubeiCheck'", TextView.class);
        // Clickable container in the comment block, forwarded to the shared handler.
        view = Utils.findRequiredView(source, R.id.sku_comment_koubei_click, "field 'mSkuCommentKoubeiClick' and method 'onViewClicked'");
        target.mSkuCommentKoubeiClick = Utils.castView(view, R.id.sku_comment_koubei_click, "field 'mSkuCommentKoubeiClick'", LinearLayout.class);
        view2131759183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuNoCommentMargin = Utils.findRequiredViewAsType(source, R.id.sku_nocomment_margin, "field 'mSkuNoCommentMargin'", RelativeLayout.class);
        target.mSkuCommentAskTitle = Utils.findRequiredViewAsType(source, R.id.sku_comment_ask_title, "field 'mSkuCommentAskTitle'", TextView.class);
        target.mSkuCommentAskDesc = Utils.findRequiredViewAsType(source, R.id.sku_comment_ask_desc, "field 'mSkuCommentAskDesc'", TextView.class);
        target.mSkuCommentAskCheck = Utils.findRequiredViewAsType(source, R.id.sku_comment_ask_check, "field 'mSkuCommentAskCheck'", TextView.class);
        // Image views are assigned without any loading; the binding sets no content on any view.
        target.mSkuHosImg = Utils.findRequiredViewAsType(source, R.id.sku_hos_img, "field 'mSkuHosImg'", ImageView.class);
        target.mSkuHosImgRenzheng = Utils.findRequiredViewAsType(source, R.id.sku_hos_img_renzheng, "field 'mSkuHosImgRenzheng'", ImageView.class);
        target.mSkuHosName = Utils.findRequiredViewAsType(source, R.id.sku_hos_name, "field 'mSkuHosName'", TextView.class);
        // ImageView used as a click target; it and the next view are separate sources for
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.sku_hos_phone, "field 'mSkuHosPhone' and method 'onViewClicked'");
        target.mSkuHosPhone = Utils.castView(view, R.id.sku_hos_phone, "field 'mSkuHosPhone'", ImageView.class);
        view2131759244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second image click target in this block, stored in its own field for unbind.
        view = Utils.findRequiredView(source, R.id.sku_hos_chat, "field 'mSkuHosChat' and method 'onViewClicked'");
        target.mSkuHosChat = Utils.castView(view, R.id.sku_hos_chat, "field 'mSkuHosChat'", ImageView.class);
        view2131759245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // StaScoreBar comes from the doctor view package; the type check ensures the layout
        // declares that exact class for this id.
        target.mHosRatingBar = Utils.findRequiredViewAsType(source, R.id.sku_hos_ratingbar, "field 'mHosRatingBar'", StaScoreBar.class);
        target.mHosPraiseRate = Utils.findRequiredViewAsType(source, R.id.sku_hos_praise_rate, "field 'mHosPraiseRate'", TextView.class);
        target.mHosArea = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'mHosArea'", TextView.class);
        target.mHosAddressTv = Utils.findRequiredViewAsType(source, R.id.hos_address_tv, "field 'mHosAddressTv'", TextView.class);
        target.mHosDistanceTv = Utils.findRequiredViewAsType(source, R.id.hos_distance, "field 'mHosDistanceTv'", TextView.class);
        target.mHosHospatilContainer = Utils.findRequiredViewAsType(source, R.id.hos_hospatil_container, "field 'mHosHospatilContainer'", LinearLayout.class);
        // Clickable LinearLayout, forwarded and stored like the other listener views.
        view = Utils.findRequiredView(source, R.id.hos_detaile_togao_ly, "field 'mHosDetaileTogaoLy' and method 'onViewClicked'");
        target.mHosDetaileTogaoLy = Utils.castView(view, R.id.hos_detaile_togao_ly, "field 'mHosDetaileTogaoLy'", LinearLayout.class);
        view2131759240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTaotaoDocNameTv = Utils.findRequiredViewAsType(source, R.id.taotao_doc_name_tv, "field 'mTaotaoDocNameTv'", TextView.class);
        target.mTaotaoDocImg = Utils.findRequiredViewAsType(source, R.id.doc_img, "field 'mTaotaoDocImg'", ImageView.class);
        target.mSkuDocImgRenzheng = Utils.findRequiredViewAsType(source, R.id.sku_doc_img_renzheng, "field 'mSkuDocImgRenzheng'", ImageView.class);
        target.mTaotaoDocZhiweiTv = Utils.findRequiredViewAsType(source, R.id.taotao_doc_zhiwei_tv, "field 'mTaotaoDocZhiweiTv'", TextView.class);
        // Field mTaoDocChat is bound to sku_doc_chat; the field and id prefixes differ, so search
        // by id when changing the layout.
        view = Utils.findRequiredView(source, R.id.sku_doc_chat, "field 'mTaoDocChat' and method 'onViewClicked'");
        target.mTaoDocChat = Utils.castView(view, R.id.sku_doc_chat, "field 'mTaoDocChat'", ImageView.class);
        view2131759257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuDocPraiseRate = Utils.findRequiredViewAsType(source, R.id.sku_doc_praise_rate, "field 'mSkuDocPraiseRate'", TextView.class);
        // Uses findRequiredView without a type because the field is a plain View; only presence is
        // checked, not class.
        target.mSkuDocLine1 = Utils.findRequiredView(source, R.id.sku_doc_line1, "field 'mSkuDocLine1'");
        target.mSkuDocSkuOrderNum = Utils.findRequiredViewAsType(source, R.id.sku_doc_sku_order_num, "field 'mSkuDocSkuOrderNum'", TextView.class);
        target.mSkuDocLine2 = Utils.findRequiredView(source, R.id.sku_doc_line2, "field 'mSkuDocLine2'");
        target.mSkuDocDiaryNum = Utils.findRequiredViewAsType(source, R.id.sku_doc_diary_num, "field 'mSkuDocDiaryNum'", TextView.class);
        target.mSkuTopTagContainer = Utils.findRequiredViewAsType(source, R.id.tao_list_top_tag_container, "field 'mSkuTopTagContainer'", LinearLayout.class);
        target.mSkuDocItemLevel = Utils.findRequiredViewAsType(source, R.id.doc_list_item_level, "field 'mSkuDocItemLevel'", TextView.class);
        target.mSkuDocTopTag = Utils.findRequiredViewAsType(source, R.id.tao_list_top_tag, "field 'mSkuDocTopTag'", TextView.class);
        target.mTaoDocSkilledVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_doc_skilled_visorgone, "field 'mTaoDocSkilledVisorgone'", LinearLayout.class);
        target.mTaoDocSkilledContainer = Utils.findRequiredViewAsType(source, R.id.sku_doc_skilled_container, "field 'mTaoDocSkilledContainer'", LinearLayout.class);
        // Clickable LinearLayout, the last listener view in this block.
        view = Utils.findRequiredView(source, R.id.doc_zhuye_rly, "field 'mDocZhuyeRly' and method 'onViewClicked'");
        target.mDocZhuyeRly = Utils.castView(view, R.id.doc_zhuye_rly, "field 'mDocZhuyeRly'", LinearLayout.class);
        view2131759252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuRePayContainer = Utils.findRequiredViewAsType(source, R.id.sku_repay_container, "field 'mSkuRePayContainer'", LinearLayout.class);
        // IdeaScrollView is the custom class from the commonview view package; it is assigned like
        // any other view here.
        target.mTaoDetailContainer = Utils.findRequiredViewAsType(source, R.id.tao_detail_container, "field 'mTaoDetailContainer'", IdeaScrollView.class);
        // mSkuSelectProjectTxt comes from sku_spec_content; here too the field name differs from
        // the id.
        target.mSkuSelectProjectTxt = Utils.findRequiredViewAsType(source, R.id.sku_spec_content, "field 'mSkuSelectProjectTxt'", TextView.class);
        target.mSkuSpecContainer = Utils.findRequiredViewAsType(source, R.id.sku_spec_container, "field 'mSkuSpecContainer'", FlowLayout.class);
        // Clickable RelativeLayout, forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.sku_select_project_click, "field 'mSkuSelectProjectClick' and method 'onViewClicked'");
        target.mSkuSelectProjectClick = Utils.castView(view, R.id.sku_select_project_click, "field 'mSkuSelectProjectClick'", RelativeLayout.class);
        view2131759393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuExplainTxt = Utils.findRequiredViewAsType(source, R.id.sku_explain, "field 'mSkuExplainTxt'", TextView.class);
        // Another clickable RelativeLayout; the field spelling "Procjet" is kept as declared on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.sku_project_explain_click, "field 'mSkuProcjetExplainClick' and method 'onViewClicked'");
        target.mSkuProcjetExplainClick = Utils.castView(view, R.id.sku_project_explain_click, "field 'mSkuProcjetExplainClick'", RelativeLayout.class);
        view2131759396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clickable RelativeLayout bound to sku_baike_click, stored for listener removal.
        view = Utils.findRequiredView(source, R.id.sku_baike_click, "field 'mSkuProcjetBaikeClick' and method 'onViewClicked'");
        target.mSkuProcjetBaikeClick = Utils.castView(view, R.id.sku_baike_click, "field 'mSkuProcjetBaikeClick'", RelativeLayout.class);
        view2131759312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuProcjetBaikeText = Utils.findRequiredViewAsType(source, R.id.sku_project_baike_text, "field 'mSkuProcjetBaikeText'", TextView.class);
        target.mSkuCommentVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_comment_visorgone, "field 'mSkuCommentVisorgone'", LinearLayout.class);
        target.mSkuNoCommentVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_nocomment_visorgone, "field 'mSkuNoCommentVisorgone'", LinearLayout.class);
        // Another untyped lookup: presence of comment_line is required, its class is not checked.
        target.mCommentLine = Utils.findRequiredView(source, R.id.comment_line, "field 'mCommentLine'");
        target.mSkuCommentRecycler = Utils.findRequiredViewAsType(source, R.id.sku_comment_list, "field 'mSkuCommentRecycler'", RecyclerView.class);
        target.mSkuDiaryVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_diary_visorgone, "field 'mSkuDiaryVisorgone'", LinearLayout.class);
        target.mSkuDiaryNodataVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_diary_nodata_visorgone, "field 'mSkuDiaryNodataVisorgone'", LinearLayout.class);
        // Clickable RelativeLayout in the diary block.
        view = Utils.findRequiredView(source, R.id.sku_diary_click, "field 'mSkuDiaryClick' and method 'onViewClicked'");
        target.mSkuDiaryClick = Utils.castView(view, R.id.sku_diary_click, "field 'mSkuDiaryClick'", RelativeLayout.class);
        view2131759217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuDiaryTitle = Utils.findRequiredViewAsType(source, R.id.sku_diary_title, "field 'mSkuDiaryTitle'", TextView.class);
        target.mSkuDiaryList = Utils.findRequiredViewAsType(source, R.id.sku_diary_list, "field 'mSkuDiaryList'", RecyclerView.class);
        // A LinearLayout whose field name ends in "Visorgone" still gets the shared click
        // listener.
        view = Utils.findRequiredView(source, R.id.sku_comment_askall_visorgone, "field 'mSkuCommentAskallVisorgone' and method 'onViewClicked'");
        target.mSkuCommentAskallVisorgone = Utils.castView(view, R.id.sku_comment_askall_visorgone, "field 'mSkuCommentAskallVisorgone'", LinearLayout.class);
        view2131759191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A Button bound with a listener, unlike the two group buttons above, so its taps do reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.sku_commetn_goask, "field 'mSkuCommetnGoask' and method 'onViewClicked'");
        target.mSkuCommetnGoask = Utils.castView(view, R.id.sku_commetn_goask, "field 'mSkuCommetnGoask'", Button.class);
        view2131759198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSkuGoaskVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_goask_visorgone, "field 'mSkuGoaskVisorgone'", RelativeLayout.class);
        target.mSkuGoaskNodataTitle = Utils.findRequiredViewAsType(source, R.id.sku_goask_title, "field 'mSkuGoaskNodataTitle'", TextView.class);
        target.mSkuAskallContainer = Utils.findRequiredViewAsType(source, R.id.sku_askall_container, "field 'mSkuAskallContainer'", LinearLayout.class);
        target.mSkuDetailCotainer = Utils.findRequiredViewAsType(source, R.id.sku_detail_container, "field 'mSkuDetailCotainer'", LinearLayout.class);
        target.mSkuRecommendCotainer = Utils.findRequiredViewAsType(source, R.id.sku_recommend_container, "field 'mSkuRecommendCotainer'", LinearLayout.class);
        // Three WebViews are bound here; the binding only assigns them, and unbind later only
        // clears the references.
        target.DetailWebview = Utils.findRequiredViewAsType(source, R.id.sku_detail_webview, "field 'DetailWebview'", WebView.class);
        target.LiuchengWebview = Utils.findRequiredViewAsType(source, R.id.sku_recommend_webview, "field 'LiuchengWebview'", WebView.class);
        target.mSkuRepayVisorgone = Utils.findRequiredViewAsType(source, R.id.sku_repay_visorgone, "field 'mSkuRepayVisorgone'", RelativeLayout.class);
        target.mSkuKepuContainer = Utils.findRequiredViewAsType(source, R.id.sku_kepu_container, "field 'mSkuKepuContainer'", LinearLayout.class);
        target.kePuWebview = Utils.findRequiredViewAsType(source, R.id.sku_kepu_webview, "field 'kePuWebview'", WebView.class);
        // Assigned as an ImageButton with no listener attached by this binding.
        target.hosAdressContent = Utils.findRequiredViewAsType(source, R.id.hos_address_content, "field 'hosAdressContent'", ImageButton.class);
        // Last lookup; once it returns, every fragment field named in this constructor is
        // non-null.
        target.skuPlusLine = Utils.findRequiredView(source, R.id.sku_plus_line, "field 'skuPlusLine'");
    }

    /**
     * Required by Unbinder. CallSuper obliges any subclass override to call this method, or the
     * fragment's fields and listeners would stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the rest of the method works on the captured fragment
        // after the field itself is cleared.
        TaoDeatailFragment target = this.target;
        // A null target means unbind already ran. For example, a first call clears the bindings
        // and a second call finds null here and throws IllegalStateException with "Bindings
        // already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call made during the clearing below
        // still throws instead of clearing twice.
        this.target = null;

        // Nulls every fragment field that the constructor assigned, so the fragment drops its
        // references to this layout; code that reads these fields after unbind sees null.
        target.ll_root = null;
        target.ptrlayout = null;
        target.mLgallery = null;
        target.mSkuDacuPrice = null;
        target.mSkuDacuPriceDesc = null;
        target.mCouponsPriceAfterDesc = null;
        target.mCouponsPriceAfterIsGone = null;
        target.mCouponsPriceAfterPlusIcon = null;
        target.mCouponsPriceAfterText = null;
        target.mSkuDacuPlusVisorgone = null;
        target.mSkuDacuPlusPrice = null;
        target.mSkuDacuHospriceVisorgone = null;
        target.mSkuDacuSpec = null;
        target.mSkuDacuHosprice = null;
        target.mSkuDacuTypePrice = null;
        target.mSkuDacuBackground = null;
        target.mSkuPriceVisorgone = null;
        target.mSkuConposVisorgone = null;
        target.mSkuConposPrice = null;
        target.mSkuTimeContainer = null;
        target.mSkuLowPriceVisorgone = null;
        target.mSkuLowPriceTxt = null;
        target.mSkuLowAskClick = null;
        target.mCouponsPriceAfterClick = null;
        target.mCouponsPriceAfterClick2 = null;
        target.mCouponsPriceAfterContainer = null;
        target.mCouponsPriceAfterContainer2 = null;
        target.mSkuDacuVisorgone = null;
        target.mSkuDacuShenyu = null;
        target.mCouponsPriceAfterTip = null;
        target.mSkuTitle = null;
        target.mSkuDesc = null;
        target.mSkuCommonPrice = null;
        target.mSkuCommonSpec = null;
        target.mSkuHosprice = null;
        target.mSkuDisscount = null;
        target.mSkuCommonPlusVisorgone = null;
        target.mSkuCompriceVisorgone = null;
        target.mSkuHsopriceVisorgone = null;
        target.mSkuPlusPrice = null;
        target.mSkuCity = null;
        target.mSkuClickPlusKaitong = null;
        target.mSkuPlusDesc = null;
        target.mSkuPlusTitle = null;
        target.mSkuPlusVibility = null;
        target.mSkuBargainVibility = null;
        target.mSkuTopVibility = null;
        target.mSkuTopTitle = null;
        target.mSkuServiceTitle = null;
        target.mSkuServiceJumpClick = null;
        target.mSkuTagLlt = null;
        target.mSkuDacuceoVisorgone = null;
        target.mSkuDacuceoContent = null;
        target.mSkuMetroVisorgone = null;
        target.mSkuMetroContent = null;
        target.mSkuMetroImg = null;
        target.mGroupUserImg1 = null;
        target.mGroupUserName1 = null;
        target.mGroupCompletePeople1 = null;
        target.mGroupTime1 = null;
        target.mBtnTuxedo1 = null;
        target.mSkuGroup1 = null;
        target.mGroupUserImg2 = null;
        target.mGroupUserName2 = null;
        target.mGroupCompletePeople2 = null;
        target.mGroupTime2 = null;
        target.mBtnTuxedo2 = null;
        target.mSkuGroup2 = null;
        target.mIsSkuGroup = null;
        target.mSkuSellOutVisorgone = null;
        target.mSkuSelloutList = null;
        target.mSkuRepay = null;
        target.mSkuRepayClick = null;
        target.mTaoSkuLyContent = null;
        target.mSkuCommentContainer = null;
        target.mSkuDiaryContainer = null;
        target.mSkuCommentKoubeiTitle = null;
        target.mSkuCommentKoubeiNum = null;
        target.mSkuCommentKoubeiCheck = null;
        target.mSkuCommentKoubeiClick = null;
        target.mSkuNoCommentMargin = null;
        target.mSkuCommentAskTitle = null;
        target.mSkuCommentAskDesc = null;
        target.mSkuCommentAskCheck = null;
        target.mSkuHosImg = null;
        target.mSkuHosImgRenzheng = null;
        target.mSkuHosName = null;
        target.mSkuHosPhone = null;
        target.mSkuHosChat = null;
        target.mHosRatingBar = null;
        target.mHosPraiseRate = null;
        target.mHosArea = null;
        target.mHosAddressTv = null;
        target.mHosDistanceTv = null;
        target.mHosHospatilContainer = null;
        target.mHosDetaileTogaoLy = null;
        target.mTaotaoDocNameTv = null;
        target.mTaotaoDocImg = null;
        target.mSkuDocImgRenzheng = null;
        target.mTaotaoDocZhiweiTv = null;
        target.mTaoDocChat = null;
        target.mSkuDocPraiseRate = null;
        target.mSkuDocLine1 = null;
        target.mSkuDocSkuOrderNum = null;
        target.mSkuDocLine2 = null;
        target.mSkuDocDiaryNum = null;
        target.mSkuTopTagContainer = null;
        target.mSkuDocItemLevel = null;
        target.mSkuDocTopTag = null;
        target.mTaoDocSkilledVisorgone = null;
        target.mTaoDocSkilledContainer = null;
        target.mDocZhuyeRly = null;
        target.mSkuRePayContainer = null;
        target.mTaoDetailContainer = null;
        target.mSkuSelectProjectTxt = null;
        target.mSkuSpecContainer = null;
        target.mSkuSelectProjectClick = null;
        target.mSkuExplainTxt = null;
        target.mSkuProcjetExplainClick = null;
        target.mSkuProcjetBaikeClick = null;
        target.mSkuProcjetBaikeText = null;
        target.mSkuCommentVisorgone = null;
        target.mSkuNoCommentVisorgone = null;
        target.mCommentLine = null;
        target.mSkuCommentRecycler = null;
        target.mSkuDiaryVisorgone = null;
        target.mSkuDiaryNodataVisorgone = null;
        target.mSkuDiaryClick = null;
        target.mSkuDiaryTitle = null;
        target.mSkuDiaryList = null;
        target.mSkuCommentAskallVisorgone = null;
        target.mSkuCommetnGoask = null;
        target.mSkuGoaskVisorgone = null;
        target.mSkuGoaskNodataTitle = null;
        target.mSkuAskallContainer = null;
        target.mSkuDetailCotainer = null;
        target.mSkuRecommendCotainer = null;
        target.DetailWebview = null;
        target.LiuchengWebview = null;
        target.mSkuRepayVisorgone = null;
        target.mSkuKepuContainer = null;
        target.kePuWebview = null;
        target.hosAdressContent = null;
        target.skuPlusLine = null;

        // Each anonymous listener holds the fragment through the captured target, so removing the
        // listener breaks the chain from view to listener to fragment. Each field was set by a
        // constructor that returned normally, so none is null on the first unbind.
        view2131759360.setOnClickListener(null);
        view2131759360 = null;
        view2131759361.setOnClickListener(null);
        view2131759361 = null;
        view2131759370.setOnClickListener(null);
        view2131759370 = null;
        view2131759354.setOnClickListener(null);
        view2131759354 = null;
        view2131759315.setOnClickListener(null);
        view2131759315 = null;
        view2131759314.setOnClickListener(null);
        view2131759314 = null;
        view2131759376.setOnClickListener(null);
        view2131759376 = null;
        view2131759379.setOnClickListener(null);
        view2131759379 = null;
        view2131759382.setOnClickListener(null);
        view2131759382 = null;
        view2131759389.setOnClickListener(null);
        view2131759389 = null;
        view2131759183.setOnClickListener(null);
        view2131759183 = null;
        view2131759244.setOnClickListener(null);
        view2131759244 = null;
        view2131759245.setOnClickListener(null);
        view2131759245 = null;
        view2131759240.setOnClickListener(null);
        view2131759240 = null;
        view2131759257.setOnClickListener(null);
        view2131759257 = null;
        view2131759252.setOnClickListener(null);
        view2131759252 = null;
        view2131759393.setOnClickListener(null);
        view2131759393 = null;
        view2131759396.setOnClickListener(null);
        view2131759396 = null;
        view2131759312.setOnClickListener(null);
        view2131759312 = null;
        view2131759217.setOnClickListener(null);
        view2131759217 = null;
        view2131759191.setOnClickListener(null);
        view2131759191 = null;
        // Last listener view released; after this the binding holds no views and no fragment, and
        // can't be used again.
        view2131759198.setOnClickListener(null);
        view2131759198 = null;
    }
}
