/*
 * Drives the personal-center screen: initView sizes and fades the title bar, builds a grid of
 * shortcut cells from the paired myIconName and myIcon lists, and wires the calendar views and the
 * header background. initData starts three independent requests: a version check, the recommended
 * product list (rendered by dataToview) and the service phone. onResume refreshes every
 * login-dependent view through loginOrCancle, may show the expiring-coupon dialog at most once a
 * day, and reloads products when the city has changed. The icon list is shared state: loadUserData
 * and loginOrCancle append or remove cells at its end, while onItemClickJump maps grid positions
 * to destinations by fixed index, so the list order and that switch must change together. Fields
 * such as mUser_more, mIsShowBargain, isphone and phone are filled by network callbacks and read
 * later by click handlers.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.module.api.VersionApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.ui.YMBanner;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.InstructionWebActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.commonview.utils.DialogUtils;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.community.web.WebViewUrlLoading;
import com.module.my.controller.adapter.MyIconAdapter;
import com.module.my.controller.adapter.PersonGvBallAdapter;
import com.module.my.controller.adapter.RedpacketAdapter;
import com.module.my.model.api.DiscountExpiredApi;
import com.module.my.model.api.MyRedpacketApi;
import com.module.my.model.api.MyTaoListApi;
import com.module.my.model.api.ShenHeApi;
import com.module.my.model.bean.DiscountExpiredInfo;
import com.module.my.model.bean.MyIconBean;
import com.module.my.model.bean.MyRedpacketBean;
import com.module.my.model.bean.RecoveryReminder;
import com.module.my.model.bean.ScheduleBean;
import com.module.my.model.bean.ShenHeData;
import com.module.my.model.bean.UserData;
import com.module.my.view.view.VipScrollView;
import com.module.other.activity.HomeDiarySXActivity;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.module.shopping.model.api.CartSkuNumberApi;
import com.module.shopping.model.bean.CartSkuNumberData;
import com.module.taodetail.model.bean.HomePersonTao;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.model.bean.HuanDengData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIObservableScrollView;
import com.quicklyack.constant.FinalConstant;
import com.youth.banner.listener.OnBannerListener;
import com.nordarel.entity.AdertAdv;
import com.nordarel.entity.VersionJCData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.CustomDialog;
import com.nordarel.view.NordaRelDialog2;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.SystemTool;
import org.xutils.common.util.DensityUtil;

/**
 * mContext and myIconAdapter are assigned only in initView, and onResume uses both through
 * loginOrCancle, so initView has to have run before the first onResume.
 */
public class HomePersonActivity
        extends YMBaseActivity {

    /**
     * Log tag for the scroll alpha trace, the service phone value and call failures.
     */
    private final String TAG = "HomePersonActivity";
    /**
     * Holds this activity as set in initView; every request, Glide load and Cfg read or write in
     * this class goes through it.
     */
    private Activity mContext;

    @BindView(R.id.tv_user_name)
    TextView personNameTv;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    /**
     * Cell labels, index-paired with myIcon: entry i here and entry i there form one grid cell.
     * The index is also the case label in onItemClickJump, from 0 for 购物车 to 13 for 电话咨询, so
     * inserting or reordering must update all three together.
     */
    private ArrayList<String> myIconName = new ArrayList<String>(
            Arrays.asList("购物车", "我的收藏", "优惠券/红包", "星禾钱包", "签到有奖", "任务中心", "我的问答", "我的回复", "优惠中心", "安心保障", "颜值币商城", "问医生", "在线客服", "电话咨询"));
    /**
     * Drawable ids for the 14 labels above, in the same order.
     */
    private ArrayList<Integer> myIcon = new ArrayList<Integer>(
            Arrays.asList(R.drawable.my_shopping_cart, R.drawable.my_collect,
                    R.drawable.my_daijinquan, R.drawable.ymwallet, R.drawable.sign_person,
                    R.drawable.task_center, R.drawable.my_question, R.drawable.my_answer,
                    R.drawable.lingquanzhongxing, R.drawable.secure, R.drawable.my_mall,
                    R.drawable.my_ask_doc, R.drawable.my_onlineservice, R.drawable.my_phone));

    //积分
    @BindView(R.id.tv_my_diary_num)
    TextView tvMyDiaryNum;
    /**
     * These counters show sharenum, postnum, browsenum, followingnum and followingmenum from
     * loadUserData, and the logged-out branch of loginOrCancle blanks them.
     */
    @BindView(R.id.tv_my_invitaon_num)
    TextView tvMyInvitaonNum;
    @BindView(R.id.tv_my_footmark_num)
    TextView tvMyFootmarkNum;
    @BindView(R.id.tv_my_attention_num)
    TextView tvMyAttentionNum;
    @BindView(R.id.tv_my_fans_num)
    TextView tvMyFansNum;
    //订单
    /**
     * 待付款
     */
    @BindView(R.id.my_staypay_news)
    TextView stayPayNews;
    /**
     * 待消费
     */
    @BindView(R.id.person_comment_new_iv)
    TextView stayConsumNews;
    /**
     * 待写日记
     */
    @BindView(R.id.my_stay_writediary_news)
    TextView stayWriteDiaryNews;
    /**
     * City seen when the product list was last requested; onResume compares it with
     * Utils.getCity() and, on a change, stores the new city and calls loadTaoData again.
     */
    private String mCity;
    /**
     * 待评价
     */
    @BindView(R.id.person_evaluation_new_iv)
    TextView stayEvaluationNews;
    /**
     * Server isphone flag from loadUserData, passed unchanged as the isphone extra to
     * ModifyMyDataActivity; it stays null until the first user load succeeds.
     */
    private String isphone;
    /**
     * Phone value from the user data; loadUserData saves it under the "phone" key, storing an
     * empty string when it is empty or "0".
     */
    private String phoneStr;
    @BindView(R.id.tv_my_modifieddata)
    TextView myModifiedData;
    // Set by HomePersonActivity_ViewBinding, which binds these clickable rows to onClick
    RelativeLayout rlMyLoginclick, plusContent, muOrderClick;
    LinearLayout llDiaryClick, llInvitaonClick, llFootmarkClick, llAttentionClick, llFansClick, myStaypayClick, myStayconsumeClick, myEvaluationClick, myStaywritediaryClick, myRefundClick;
    /**
     * Created in initView; used only by the 我的问答 cell (case 6).
     */
    private PageJumpManager pageJumpManager;
    /**
     * Badge next to the name: plus_biaoshi for members, keduoduobiaoshi for non-member 客多多 users,
     * hidden otherwise and when logged out.
     */
    @BindView(R.id.plus_biaoshi)
    ImageView mPlusBiaoshi;
    /**
     * mPlusYikaitong is shown for members and mPlusWeikaitong for everyone else; loadUserData and
     * loginOrCancle switch them as a pair.
     */
    @BindView(R.id.puls_kaitong)
    LinearLayout mPlusYikaitong;
    @BindView(R.id.puls_weikaikong)
    LinearLayout mPlusWeikaitong;
    @BindView(R.id.home_person_banner)
    YMBanner homePersonBanner;
    /**
     * Image urls for homePersonBanner, cleared and refilled from huandeng on each dataToview call.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Outer scroll view whose offset drives the title bar fade set up in initView; the product
     * RecyclerView has nested scrolling turned off so it moves with this view.
     */
    @BindView(R.id.home_person_sview)
    VipScrollView homePersonSview;
    @BindView(R.id.home_person_bg_rly)
    RelativeLayout homePersonBgRly;
    @BindView(R.id.home_person_bg_line)
    View titleLine;
    /**
     * is_show_bargain from loadUserData; "1" appends the 我的砍价 cell and lets position 14 fall back
     * to the bargain page when no 客多多 cell sits there.
     */
    private String mIsShowBargain;
    @BindView(R.id.puls_text)
    TextView pulsText;
    @BindView(R.id.plus_yuji_visibity)
    LinearLayout plusYujiVisibity;
    @BindView(R.id.self_setting)
    RelativeLayout selfSetting;
    /**
     * Banner container: visible when dataToview shows huandeng images, gone when it falls back to
     * the red packet strip, and left as it is when the promotion ball is shown.
     */
    @BindView(R.id.banner_visorgone)
    LinearLayout bannerVisorgone;
    @BindView(R.id.calendar_container)
    RelativeLayout calendarContainer;

    /**
     * New-user red packet GIF, shown only to logged-out users depending on the "isshow"
     * preference; tapping it opens a fixed promotion page.
     */
    @BindView(R.id.newuser_redpacket)
    ImageView newuserRedpacket;
    /**
     * fl_ball, iv_bg_ball and rv_ball form the promotion ball block filled by initBall; once mData
     * is non-empty, that block replaces the banner and the red packet strip.
     */
    @BindView(R.id.fl_ball)
    FrameLayout fl_ball;
    @BindView(R.id.ll_ball)
    LinearLayout ll_ball;
    @BindView(R.id.iv_bg_ball)
    ImageView iv_bg_ball;
    @BindView(R.id.rv_ball)
    RecyclerView rv_ball;
    /**
     * Promotion ball entries parsed from the "home_banner_tab_top_data" preference; entry 0
     * supplies the background image and its click target, and entries 1 onward fill the grid.
     */
    private List<AdertAdv.BigPromotionBallBean> mData;

    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Red dot on settings, shown by initVsersion when the server version number is higher than the
     * local one.
     */
    @BindView(R.id.person_setting_new_iv)
    View personSettingNewIv;
    @BindView(R.id.my_setting)
    TextView mySetting;

    /**
     * Product list replaced by tao.getList() in dataToview; the item click looks up event params
     * here by adapter position, so positions must match this list's indices.
     */
    private List<HomeTaoData> lvHotIssueData = new ArrayList<>();
    @BindView(R.id.my_red_list)
    RecyclerView mRedPacketList;
    /**
     * Red packet strip container, shown when the weekly schedule is non-empty and hidden when it
     * is empty or parsing fails.
     */
    @BindView(R.id.red_packet_isgone)
    FrameLayout mRedPacketIsGone;

    @BindView(R.id.calendar_title)
    TextView calendarTitle;
    @BindView(R.id.calendar_btn)
    Button calendarBtn;
    /**
     * Event params from the user's RecoveryReminder, sent with each calendar tap once loadUserData
     * has stored a reminder; null until then.
     */
    private HashMap<String, String> mRecoveryReminderEvent_params;
    /**
     * user_more from loadUserData; "1" appends the 客多多 cell, picks the keduoduobiaoshi badge for
     * non-members, blocks Plus signup with a dialog and routes position 14 to PlusVipActivity.
     */
    private String mUser_more;
    @BindView(R.id.riv_user_head)
    ImageView personHeadIv;
    /**
     * Header background, loaded in initView from the "other_background_data" preference or the
     * bundled person_back_2x image.
     */
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.my_icon_list)
    RecyclerView myIconList;
    @BindView(R.id.my_tao_list)
    RecyclerView myTaoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_person;
    }


    /**
     * One-time setup: sizes the title bar, hooks the scroll fade, builds the icon grid and its
     * click routing, wires both calendar views and loads the header background. Nothing here
     * depends on login; login-specific grid changes come later from onResume.
     */
    @Override
    protected void initView() {
        mContext = HomePersonActivity.this;
        mCity = Utils.getCity();
        QMUIStatusBarHelper.setStatusBarDarkMode(mContext);
        // The title bar and the settings row are both 50dp plus the status bar height, so they
        // start below the status bar; for example, at density 3 with a 72px status bar each
        // becomes 150 + 72 = 222px.
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        //标题栏高度设置
        ViewGroup.LayoutParams layoutParams = homePersonBgRly.getLayoutParams();
        layoutParams.height = Utils.dip2px(50) + statusbarHeight;
        homePersonBgRly.setLayoutParams(layoutParams);
        //设置按钮区域高度
        ViewGroup.LayoutParams layoutParams2 = selfSetting.getLayoutParams();
        layoutParams2.height = Utils.dip2px(50) + statusbarHeight;
        selfSetting.setLayoutParams(layoutParams2);

        pageJumpManager = new PageJumpManager(mContext);
        //监听滑动
        homePersonSview.setSpringback();
        homePersonSview.addOnScrollChangedListener(new QMUIObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(QMUIObservableScrollView observableScrollView, int l, int t, int oldl, int oldt) {
                // The title background stays gone for the first 100dp of scroll and appears only
                // past that point.
                if (t > Utils.dip2px(100)) {
                    homePersonBgRly.setVisibility(View.VISIBLE);
                    // Alpha rises linearly over the distance from 100dp to 237dp minus the bar
                    // height; the float factor makes this a float division. At density 3 with a
                    // 222px bar the denominator is 711 - 222 = 489, so t = 400 gives (400 - 300) /
                    // 489 ≈ 0.20 and t = 789 gives 1.0. Further scrolling pushes it above 1.
                    float alpha = (t - Utils.dip2px(100)) / (Utils.dip2px(237) - homePersonBgRly.getHeight() * 1f);
                    Log.e(TAG, "alpha == " + alpha);

                    // Above 0.3 the setting text switches from white to _33 as the bar behind it
                    // becomes more opaque.
                    if (alpha > 0.3) {
                        mySetting.setTextColor(Utils.getLocalColor(mContext, R.color._33));

                    } else {
                        mySetting.setTextColor(Utils.getLocalColor(mContext, R.color.white));

                    }
                    // The divider under the title shows only once alpha reaches 1.
                    if (alpha < 1) {
                        titleLine.setVisibility(View.GONE);
                    } else {
                        titleLine.setVisibility(View.VISIBLE);
                    }
                    homePersonBgRly.setAlpha(alpha);
                } else {
                    homePersonBgRly.setVisibility(View.GONE);
                }
            }
        });

        // Rebuilds myIconBeans from scratch, so running this setup again does not duplicate cells.
        myIconBeans.clear();
        for (int i = 0; i < myIconName.size(); i++) {

            String iconName = myIconName.get(i);

            // 判断伪装
            if ("问医生".equals(iconName)) {
                // When the stored "isshenhe" value is "1", 问医生 and 在线客服 are left out. The grid
                // then holds 12 built-in cells and 电话咨询 moves from index 13 to 11; the click
                // listener below adds 2 to compensate.
                String isshenhe = Cfg.loadStr(mContext, "isshenhe", "0");
                if ("1".equals(isshenhe)) {

                } else {
                    MyIconBean iconBean = new MyIconBean();
                    iconBean.setName(myIconName.get(i));
                    iconBean.setIcon(myIcon.get(i));
                    myIconBeans.add(iconBean);
                }

            } else if ("在线客服".equals(iconName)) {
                String isshenhe = Cfg.loadStr(mContext, "isshenhe", "0");
                if ("1".equals(isshenhe)) {

                } else {
                    MyIconBean iconBean = new MyIconBean();
                    iconBean.setName(myIconName.get(i));
                    iconBean.setIcon(myIcon.get(i));
                    myIconBeans.add(iconBean);
                }
            } else {
                // Every other label is always added, so indexes 0 to 10 are the same with or
                // without the isshenhe filter; later code relies on index 4 being 签到有奖.
                MyIconBean iconBean = new MyIconBean();
                iconBean.setName(myIconName.get(i));
                iconBean.setIcon(myIcon.get(i));
                myIconBeans.add(iconBean);
            }
        }
        // Four cells per row.
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(mContext, 4);
        gridLayoutManager.setScrollEnable(false);
        myIconList.setLayoutManager(gridLayoutManager);
        myIconAdapter = new MyIconAdapter(R.layout.my_icon_list_item, myIconBeans, windowsWight);
        myIconList.setAdapter(myIconAdapter);

        // Positions 0, 4, 5, 10, 11, 12 and the current last cell open without login; any other
        // cell must first pass Utils.isLoginAndBind. With isshenhe "1" and no appended cells (12
        // cells), tapping 11 skips the login branch, meets the second test and calls
        // onItemClickJump(13), the phone dialog. An appended 客多多 at 12 becomes 14 the same way.
        // Without the filter (14 cells), tapping 13 is the last cell and jumps to 13 directly.
        myIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //购物车、签到有奖、任务中心、颜值币商城、问医生、在线客服及最后一项无需登录
                if (position != 0 && position != myIconBeans.size() - 1 && position != 4 && position != 5 && position != 10
                        && position != 11 && position != 12
                        ) {
                    if (Utils.isLoginAndBind(mContext)) {
                        onItemClickJump(position);
                    }
                } else if (position >= 11 && "1".equals(Cfg.loadStr(mContext, "isshenhe", "0"))) {
                    //伪装时隐藏了两项，后面的位置顺延
                    onItemClickJump(position + 2);
                } else {
                    onItemClickJump(position);
                }
            }
        });

        // Taps on the calendar area and on its button run the same steps. Logged-out users first
        // log a fixed calendar_enter_click event. The reminder params follow if loadUserData
        // stored any, and then the HOME_PERSON_CALENDER page opens without a title bar.
        calendarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日历点击统计
                if (!Utils.isLogin()) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("event_name", "calendar_enter_click");
                    eventParams.put("type", "62");
                    eventParams.put("to_page_type", "160");
                    eventParams.put("to_page_id", "0");
                    YmStatistics.getInstance().tongjiApp(eventParams);
                }
                if (mRecoveryReminderEvent_params != null) {
                    YmStatistics.getInstance().tongjiApp(mRecoveryReminderEvent_params);
                }

                WebData webData = new WebData(FinalConstant.HOME_PERSON_CALENDER);
                webData.setShowTitle(false);
                WebUtil.getInstance().startWebActivity(mContext, webData);
            }
        });

        // The Button is clickable on its own, so its taps reach this listener rather than the
        // container's; both listeners run identical code.
        calendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日历点击统计
                if (!Utils.isLogin()) {
                    HashMap<String, String> eventParams = new HashMap<>();
                    eventParams.put("event_name", "calendar_enter_click");
                    eventParams.put("type", "62");
                    eventParams.put("to_page_type", "160");
                    eventParams.put("to_page_id", "0");
                    YmStatistics.getInstance().tongjiApp(eventParams);
                }
                if (mRecoveryReminderEvent_params != null) {
                    YmStatistics.getInstance().tongjiApp(mRecoveryReminderEvent_params);
                }

                WebData webData = new WebData(FinalConstant.HOME_PERSON_CALENDER);
                webData.setShowTitle(false);
                WebUtil.getInstance().startWebActivity(mContext, webData);
            }
        });

        // 个人中心背景图片
        AdertAdv.OtherBackgroundImgBean otherBackgroundImgBean =
                JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "other_background_data", ""), AdertAdv.OtherBackgroundImgBean.class);
        // Glide is skipped once the activity is destroyed; a missing preference, or one without
        // img, falls back to the bundled image.
        if (!Utils.isDestroy(mContext)) {
            if (otherBackgroundImgBean != null && otherBackgroundImgBean.getImg() != null) {
                Glide.with(mContext)
                        .load(otherBackgroundImgBean.getImg()).into(iv_head);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.person_back_2x).into(iv_head);

            }
        }
    }


    /**
     * Created in initView; loginOrCancle and loadUserData change cells through it, so both need
     * initView to have run.
     */
    private MyIconAdapter myIconAdapter;
    /**
     * Backing list handed to MyIconAdapter. The code changes its length only through the adapter's
     * addData and removeData and then reads it back by index, treating both as one list.
     */
    private ArrayList<MyIconBean> myIconBeans = new ArrayList<>();
    /**
     * Last parsed expiring-coupon response; the dialog's item and see-all callbacks read coupons
     * and url from it when tapped.
     */
    private DiscountExpiredInfo discountExpiredInfo;
    /**
     * Service phone from initShenHe, filled asynchronously; until that reply arrives it is null,
     * and phoneCall then shows "数据获取错误".
     */
    private String phone;


    /**
     * Starts three requests that do not depend on each other, so their callbacks may land in any
     * order. The red packet strip is requested later from dataToview, and the coupon dialog from
     * onResume.
     */
    @Override
    protected void initData() {
        initVsersion();
        loadTaoData();
        initShenHe();

    }

    /**
     * 初始化红包
     */
    private void initRedpacketData() {
        // Requests the weekly red packet schedule; response codes other than "1" leave the strip
        // as it was.
        new MyRedpacketApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        MyRedpacketBean data = JSONUtil.TransformSingleBean(serverData.data, MyRedpacketBean.class);
                        final String url = data.getUrl();
                        final int week = data.getWeek();
                        List<ScheduleBean> schedule = data.getSchedule();

                        if (EmptyUtils.isEmpty(schedule)) {
                            mRedPacketIsGone.setVisibility(View.GONE);
                        } else {
                            mRedPacketIsGone.setVisibility(View.VISIBLE);
                            // Labels weekdays 1 to 6 as 周一 to 周六; any other number, 7 included,
                            // gets an empty label.
                            for (int i = 0; i < schedule.size(); i++) {
                                int week1 = schedule.get(i).getWeek();
                                switch (week1) {
                                    case 1:
                                        schedule.get(i).setThis_week("周一");
                                        break;
                                    case 2:
                                        schedule.get(i).setThis_week("周二");
                                        break;
                                    case 3:
                                        schedule.get(i).setThis_week("周三");
                                        break;
                                    case 4:
                                        schedule.get(i).setThis_week("周四");
                                        break;
                                    case 5:
                                        schedule.get(i).setThis_week("周五");
                                        break;
                                    case 6:
                                        schedule.get(i).setThis_week("周六");
                                        break;
                                    default:
                                        schedule.get(i).setThis_week("");
                                        break;
                                }
                            }

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                            mRedPacketList.setLayoutManager(linearLayoutManager);
                            // Drops the last schedule entry before binding, so 7 entries become 6
                            // cells; the response's own week value is passed separately to
                            // RedpacketAdapter.
                            schedule.remove(schedule.size() - 1);
                            RedpacketAdapter redpacketAdapter = new RedpacketAdapter(R.layout.my_redpacket_list_item, schedule, week);

                            mRedPacketList.setAdapter(redpacketAdapter);

                            // A cell tap and a tap on the strip both open the same url from the
                            // response.
                            redpacketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                                }
                            });
                            mRedPacketIsGone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewUrlLoading.getInstance().showWebDetail(mContext, url);

                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any failure while parsing or binding, such as a null data body, hides
                        // the strip.
                        e.printStackTrace();
                        mRedPacketIsGone.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /*
     * Rv布局
     * */
    private void initBall(List<AdertAdv.BigPromotionBallBean> mData) {
        // Expects a non-empty list, which dataToview checks. The grid gets one column per entry
        // after the first; for example, 5 entries give a background from entry 0 and 4 columns for
        // entries 1 to 4.
        fl_ball.setVisibility(View.VISIBLE);
        if (!Utils.isDestroy(mContext)) {
            Glide.with(mContext).load(mData.get(0).getImg_new())
                    .bitmapTransform(new CenterCrop(mContext), new GlideRoundTransform(mContext, DensityUtil.dip2px(5)))
                    .into(iv_bg_ball);
        }
        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(mContext, mData.size() - 1);
        gridLayoutManager.setScrollEnable(false);
        PersonGvBallAdapter personGvBallAdapter = new PersonGvBallAdapter(mContext, R.layout.item_person_ball, mData.subList(1, mData.size()), windowsWight);
        rv_ball.setLayoutManager(gridLayoutManager);
        rv_ball.setAdapter(personGvBallAdapter);
        // A tap on the background reports entry 0's event params, then routes its url through
        // WebUrlTypeUtil.
        iv_bg_ball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计
                YmStatistics.getInstance().tongjiApp(mData.get(0).getEvent_params());
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mData.get(0).getUrl());
            }
        });
    }

    /**
     * 版本提示
     */
    void initVsersion() {

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", Utils.getUid());
        new VersionApi().getCallBack(mContext, hashMap, new BaseCallBackListener<VersionJCData>() {
            @Override
            public void onSuccess(VersionJCData versionJCData) {
                int Vernum = Integer.parseInt(versionJCData.getVer().replace(".", ""));

                String versionName = Utils.getVersionName();
                String substring = versionName;

                if (substring.length() == 3) {
                    substring = substring + "0";
                }

                int num = Integer.parseInt(substring);
                if (num < Vernum) {
                    personSettingNewIv.setVisibility(View.VISIBLE);
                } else {
                    personSettingNewIv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called on every onResume, using this class's isLogin (the "home_uid" preference) rather than
     * Utils.isLogin. When logged in, it refreshes user data, hides the new-user red packet and
     * shows the cached cart count on cell 0. When logged out, it resets the header, counters and
     * badges, drops cells added for a logged-in user, clears the sign flag, refetches the cart
     * count and stores an exposure record.
     */
    private void loginOrCancle() {
        if (isLogin()) {
            loadUserData();
            newuserRedpacket.setVisibility(View.GONE);
            String cart_number = Cfg.loadStr(mContext, "cart_number", "0");
            // Cell 0 (购物车) gets the cached count only when that count is non-empty and not "0".
            if (!TextUtils.isEmpty(cart_number) && !"0".equals(cart_number)) {
                myIconBeans.get(0).setNum(cart_number);
                myIconAdapter.notifyDataSetChanged();
            }
        } else {
            if (!Utils.isDestroy(mContext)) {
                Glide.with(mContext)
                        .load(R.drawable.default_head)
                        .transform(new GlideCircleTransform(mContext))
                        .placeholder(R.drawable.default_head)
                        .error(R.drawable.default_head)
                        .into(personHeadIv);
            }
            personNameTv.setText("快来登录吧~");
            tvUserLevel.setVisibility(View.GONE);
            myModifiedData.setVisibility(View.VISIBLE);
            mPlusBiaoshi.setVisibility(View.GONE);
            myModifiedData.setText("登录/注册");
            mPlusYikaitong.setVisibility(View.GONE);
            mPlusWeikaitong.setVisibility(View.VISIBLE);
            plusYujiVisibity.setVisibility(View.GONE);
            tvMyDiaryNum.setText("");
            tvMyInvitaonNum.setText("");
            tvMyFootmarkNum.setText("");
            tvMyAttentionNum.setText("");
            tvMyFansNum.setText("");

            stayPayNews.setVisibility(View.GONE);
            stayConsumNews.setVisibility(View.GONE);
            stayWriteDiaryNews.setVisibility(View.GONE);
            stayEvaluationNews.setVisibility(View.GONE);
            String isshow = Cfg.loadStr(mContext, "isshow", "1");
            // The animated red packet appears only when the stored "isshow" value is empty; a
            // missing key reads as "1" and keeps it hidden.
            if (TextUtils.isEmpty(isshow)) {
                newuserRedpacket.setVisibility(View.VISIBLE);
                if (!Utils.isDestroy(mContext)) {
                    Glide.with(mContext).load(R.drawable.newuser_redpacket).asGif().into(newuserRedpacket);
                }
            } else {
                newuserRedpacket.setVisibility(View.GONE);
            }

            // Each check looks only at the current last entry, by name, to drop icons that
            // loadUserData appended for a logged-in user. 我的砍价 goes first, as it follows 客多多
            // when both were appended.
            if ("我的砍价".equals(myIconBeans.get(myIconBeans.size() - 1).getName())) {
                myIconAdapter.removeData(myIconBeans.size() - 1);
            }
            if ("客多多".equals(myIconBeans.get(myIconBeans.size() - 1).getName())) {
                myIconAdapter.removeData(myIconBeans.size() - 1);
            }
            // Index 4 is 签到有奖 whether or not the isshenhe filter ran, since only later cells are
            // filtered.
            myIconBeans.get(4).setIsSign("0");
            myIconAdapter.notifyItemChanged(4);

            CartSkuNumberApi cartSkuNumberApi = new CartSkuNumberApi();
            // The cart count is fetched and cached for logged-out users as well.
            cartSkuNumberApi.getCallBack(mContext, cartSkuNumberApi.getmCartSkuNumberHashMap(), new BaseCallBackListener<CartSkuNumberData>() {
                @Override
                public void onSuccess(CartSkuNumberData cartSkuNumberData) {
                    // Counts of 100 or more are cached as "99+" (150 → "99+", 42 → "42"); later
                    // refreshes read this cached value.
                    if (Integer.parseInt(cartSkuNumberData.getCart_number()) >= 100) {
                        Cfg.saveStr(mContext, "cart_number", "99+");
                    } else {
                        Cfg.saveStr(mContext, "cart_number", cartSkuNumberData.getCart_number());
                    }

                    String cart_number = cartSkuNumberData.getCart_number();
                    if (!TextUtils.isEmpty(cart_number) && !"0".equals(cart_number)) {
                        myIconBeans.get(0).setNum(cart_number);
                        myIconAdapter.notifyDataSetChanged();
                    }
                }
            });


            // 曝光上报后台
            ExposureLoginData exposureLoginData = new ExposureLoginData("62", "0");
            Gson gson = new Gson();
            Cfg.saveStr(mContext, "exposure_login", gson.toJson(exposureLoginData));

        }
    }


    /**
     * Logged in when "home_uid" holds something other than "0" or an empty string; a missing key
     * reads as "0".
     */
    private boolean isLogin() {
        String uid = Cfg.loadStr(mContext, "home_uid", "0");
        if ("0".equals(uid) || TextUtils.isEmpty(uid)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fetches the service phone into phone; a null reply leaves the previous value.
     */
    private void initShenHe() {
        new ShenHeApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ShenHeData>() {
            @Override
            public void onSuccess(ShenHeData shenHeData) {
                if (shenHeData != null) {
                    phone = shenHeData.getPhone();
                    Log.e(TAG, "phone ==" + phone);
                }

            }
        });
    }

    /**
     * Fetches the profile for Utils.getUid(). On code "1" it fills the counters, order badges,
     * cart badge, appended cells, sign flag, member state, avatar, name and calendar reminder,
     * then caches profile fields in preferences. Any other code only shows the server message.
     */
    private void loadUserData() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", Utils.getUid());

        new BBsDetailUserInfoApi().getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                    String uid = userData.get_id();
                    String img = userData.getImg();
                    String nickname = userData.getNickname();
                    String sex = userData.getSex();
                    String birthday = userData.getBirthday();
                    String province = userData.getProvince();
                    String city = userData.getCity();
                    final String level = userData.getLevel();
                    String loginphone = userData.getLoginphone();
                    String name = userData.getReal_name();
                    Cfg.saveStr(mContext, "real_name", name);
                    isphone = userData.getIsphone();
                    phoneStr = userData.getPhone();
                    String sharenum = userData.getSharenum();
                    String postnum = userData.getPostnum();
                    String followingnum = userData.getFollowingnum();
                    String followingmenum = userData.getFollowingmenum();
                    String browsenum = userData.getBrowsenum();


                    tvMyDiaryNum.setText(sharenum);
                    tvMyInvitaonNum.setText(postnum);
                    tvMyFootmarkNum.setText(browsenum);
                    tvMyAttentionNum.setText(followingnum);
                    tvMyFansNum.setText(followingmenum);
                    mUser_more = userData.getUser_more();
                    String setuser_desc = userData.getSetuser_desc();

                    mIsShowBargain = userData.getIs_show_bargain();

                    //设置红点数量
                    String nopaynum = userData.getNopaynum();
                    String paynum = userData.getPaynum();
                    String evaluationnum = userData.getEvaluationnum();
                    String nodiarynum = userData.getNodiarynum();
                    // Each order badge becomes visible only for a non-empty count other than "0"
                    // and shows "99+" above 99, so "150" → "99+" and "7" → "7".
                    if (!TextUtils.isEmpty(nopaynum)) {
                        if (!"0".equals(nopaynum)) {
                            stayPayNews.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(nopaynum) > 99) {
                                stayPayNews.setText("99+");
                            } else {
                                stayPayNews.setText(nopaynum);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(paynum)) {
                        if (!"0".equals(paynum)) {
                            stayConsumNews.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(paynum) > 99) {
                                stayConsumNews.setText("99+");
                            } else {
                                stayConsumNews.setText(paynum);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(evaluationnum)) {
                        if (!"0".equals(evaluationnum)) {
                            stayEvaluationNews.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(evaluationnum) > 99) {
                                stayEvaluationNews.setText("99+");
                            } else {
                                stayEvaluationNews.setText(evaluationnum);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(nodiarynum)) {
                        if (!"0".equals(nodiarynum)) {
                            stayWriteDiaryNews.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(nodiarynum) > 99) {
                                stayWriteDiaryNews.setText("99+");
                            } else {
                                stayWriteDiaryNews.setText(nodiarynum);
                            }
                        }
                    }

                    // The cart badge on cell 0 comes from the cached preference, not from this
                    // response.
                    MyIconBean myIconBean = myIconBeans.get(0);
                    String cart_number = Cfg.loadStr(mContext, "cart_number", "0");
                    if (!TextUtils.isEmpty(cart_number) && !"0".equals(cart_number)) {
                        myIconBean.setNum(cart_number);
                        myIconAdapter.notifyItemChanged(0);
                    }

                    // Reading size - 2 needs at least two cells, which the 12 or 14 built-in cells
                    // provide.
                    if ("1".equals(mUser_more)) {
                        MyIconBean myIconBean1 = new MyIconBean();
                        myIconBean1.setName("客多多");
                        myIconBean1.setIcon(R.drawable.keduoduo);
                        // 客多多 is the last entry, or the one before 我的砍价, once appended, so a
                        // repeated onResume does not append a second 客多多.
                        if (!"客多多".equals(myIconBeans.get(myIconBeans.size() - 1).getName())
                                && !"客多多".equals(myIconBeans.get(myIconBeans.size() - 2).getName())) {
                            myIconAdapter.addData(myIconBeans.size(), myIconBean1);
                        }
                    }

                    // 我的砍价
                    if ("1".equals(mIsShowBargain)) {
                        MyIconBean myIconBean1 = new MyIconBean();
                        myIconBean1.setName("我的砍价");
                        myIconBean1.setIcon(R.drawable.home_person_bargain);
                        // 我的砍价 is appended after 客多多, so it ends up last when both apply and
                        // checking the last entry is enough here.
                        if (!"我的砍价".equals(myIconBeans.get(myIconBeans.size() - 1).getName())) {
                            myIconAdapter.addData(myIconBeans.size(), myIconBean1);
                        }
                    }
                    // 签到
                    if ("0".equals(userData.getIs_signin())) {
                        myIconBeans.get(4).setIsSign("0");
                        myIconAdapter.notifyItemChanged(4);
                    } else {
                        myIconBeans.get(4).setIsSign("1");
                        myIconAdapter.notifyItemChanged(4);
                    }


                    String is_member = userData.getIs_member();
                    String member_discount = userData.getMember_discount();

                    // The expected-saving row is shown for every loaded profile as "¥" plus
                    // member_discount, so "30" → "¥30".
                    plusYujiVisibity.setVisibility(View.VISIBLE);
                    pulsText.setText("¥" + member_discount);
                    // With a null level, the level label, badge and Plus rows keep whatever state
                    // they had.
                    if (level != null) {
                        tvUserLevel.setVisibility(View.VISIBLE);
                        tvUserLevel.setText("Lv." + level);
                        if ("1".equals(is_member)) {

                            myModifiedData.setVisibility(View.GONE);
                            mPlusBiaoshi.setVisibility(View.VISIBLE);
                            mPlusBiaoshi.setBackgroundResource(R.drawable.plus_biaoshi);//Plus会员显示标识
                            mPlusYikaitong.setVisibility(View.VISIBLE);
                            mPlusYikaitong.setClickable(true);
                            mPlusWeikaitong.setVisibility(View.GONE);
                        } else {
                            if ("1".equals(mUser_more)) {//客多多用户/
                                mPlusBiaoshi.setVisibility(View.VISIBLE);
                                mPlusBiaoshi.setBackgroundResource(R.drawable.keduoduobiaoshi);
                            } else {
                                mPlusBiaoshi.setVisibility(View.GONE);
                            }

                            myModifiedData.setVisibility(View.VISIBLE);
                            mPlusYikaitong.setVisibility(View.GONE);
                            mPlusWeikaitong.setVisibility(View.VISIBLE);
                            mPlusWeikaitong.setClickable(true);
                            myModifiedData.setText(setuser_desc);
                        }
                    }

                    if (!Utils.isDestroy(mContext)) {
                        Glide.with(mContext)
                                .load(img)
                                .transform(new GlideCircleTransform(mContext))
                                .placeholder(R.drawable.default_head)
                                .error(R.drawable.default_head)
                                .into(personHeadIv);
                    }
                    personNameTv.setText(nickname);

                    //日历提醒
                    RecoveryReminder recoveryReminder = userData.getRecoveryReminder();
                    // Title and button text change only when show_title is non-empty; the event
                    // params are kept even when it is empty.
                    if (recoveryReminder != null) {
                        String show_button_title = recoveryReminder.getShow_button_title();
                        String show_title = recoveryReminder.getShow_title();
                        String show_type = recoveryReminder.getShow_type();
                        mRecoveryReminderEvent_params = recoveryReminder.getEvent_params();
                        if (!TextUtils.isEmpty(show_title)) {
                            calendarTitle.setText(show_title);
                            calendarBtn.setText(show_button_title);
                        }
                    }

                    // Caches the uid and the profile fields in preferences.
                    Utils.setUid(uid);
                    Cfg.saveStr(mContext, "headimg", img);
                    Cfg.saveStr(mContext, "nickname", nickname);
                    Cfg.saveStr(mContext, "province", province);
                    Cfg.saveStr(mContext, "city", city);
                    Cfg.saveStr(mContext, "sex", sex);
                    Cfg.saveStr(mContext, "birthday", birthday);

                    // An empty phone or "0" is cached as an empty string, otherwise the value
                    // itself; loginphone and isphone below follow the same rule.
                    if (phoneStr.length() > 0) {
                        if (phoneStr.equals("0")) {
                            Cfg.saveStr(mContext, "phone", "");
                        } else {
                            Cfg.saveStr(mContext, "phone", phoneStr);
                        }

                    } else {
                        Cfg.saveStr(mContext, "phone", "");
                    }
                    if (!"".equals(loginphone)) {
                        if (!"0".equals(loginphone)) {
                            Cfg.saveStr(mContext, "loginphone", loginphone);
                        } else {
                            Cfg.saveStr(mContext, "loginphone", "");
                        }
                    } else {
                        Cfg.saveStr(mContext, "loginphone", "");
                    }


                    if (!"".equals(isphone)) {
                        if (!"0".equals(isphone)) {
                            Cfg.saveStr(mContext, "isphone", isphone);
                        } else {
                            Cfg.saveStr(mContext, "isphone", "");
                        }
                    } else {
                        Cfg.saveStr(mContext, "isphone", "");
                    }

                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }


    /**
     * Requested from initData and again from onResume when the city changes; a successful reply
     * goes to dataToview, and anything else shows the server message.
     */
    private void loadTaoData() {
        //初始化数据请求类
        new MyTaoListApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    HomePersonTao tao = JSONUtil.TransformSingleBean(serverData.data, HomePersonTao.class);
                    dataToview(tao);
                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }

    /**
     * Called from onResume for logged-in users whose stored "coupon_expired_data" date differs
     * from today's. The date is written only when the reply has coupons, just before the dialog
     * shows, so the dialog appears at most once per day. A reply without coupons lets the next
     * resume ask again.
     */
    private void getDiscountExpiredData() {
        new DiscountExpiredApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    discountExpiredInfo = JSONUtil
                            .TransformSingleBean(serverData.data,
                                    DiscountExpiredInfo.class);
                    if (discountExpiredInfo.getCoupons() != null && discountExpiredInfo.getCoupons().size() != 0) {
                        String coupon_expired_data = Cfg.loadStr(mContext, "coupon_expired_data", "");

                        String dateToString = Utils.getDateToString(System.currentTimeMillis());
                        if (!coupon_expired_data.equals(dateToString)) {
                            //保存当前日期
                            Cfg.saveStr(mContext, "coupon_expired_data", Utils.getDateToString(System.currentTimeMillis()));
                            YmStatistics.getInstance().tongjiApp(discountExpiredInfo.getEvent_params_show());
                            DialogUtils.showDiscountExpiredDialog(mContext, discountExpiredInfo.getDesc(),
                                    discountExpiredInfo, new DialogUtils.CallBack() {
                                        @Override
                                        public void onDismiss() {

                                        }

                                        @Override
                                        public void onItemClick(int position) {
                                            // The tapped position indexes the coupon list from the
                                            // same response.
                                            WebUrlTypeUtil.getInstance(mContext).urlToApp(discountExpiredInfo.getCoupons().get(position).getUrl());
                                        }

                                        @Override
                                        public void onSee() {
                                            WebUrlTypeUtil.getInstance(mContext).urlToApp(discountExpiredInfo.getUrl());
                                        }
                                    });
                        }
                    }

                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }

    /**
     * Picks one of three blocks in priority order: the promotion ball from preferences, else the
     * huandeng banner, else the red packet strip. It then binds the product list. Any exception is
     * printed and the remaining steps are skipped; for example, a null tao stops everything before
     * the list is built.
     */
    void dataToview(HomePersonTao tao) {
        try {
            bannerList.clear();
            lvHotIssueData = tao.getList();
            final List<HuanDengData> huandeng = tao.getHuandeng();

            // The stored JSON is parsed only when it is neither empty nor the text "null";
            // otherwise mData keeps its earlier value.
            if (!TextUtils.isEmpty(Cfg.loadStr(mContext, "home_banner_tab_top_data", "")) && !Cfg.loadStr(mContext, "home_banner_tab_top_data", "").equals("null")) {
                mData = JSONUtil.jsonToArrayList(Cfg.loadStr(mContext, "home_banner_tab_top_data", ""), AdertAdv.BigPromotionBallBean.class);
            }

            if (mData != null && mData.size() > 0) {
                initBall(mData);
            } else {
                if (!EmptyUtils.isEmpty(huandeng)) {
                    bannerVisorgone.setVisibility(View.VISIBLE);
                    for (int i = 0; i < huandeng.size(); i++) {
                        bannerList.add(huandeng.get(i).getImg());
                    }

                    homePersonBanner.setBannerStyle(1);

                    homePersonBanner.setImagesData(bannerList);

                    homePersonBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            // Repeated quick taps are ignored.
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }

                            // The banner event carries a 1-based position, so the third image
                            // reports "3", along with that image's own params.
                            YmStatistics.getInstance().tongjiApp(
                                    new EventParamData("my_huandeng", (position + 1) + ""), huandeng.get(position).getEvent_params());
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(huandeng.get(position).getUrl(), "0", "0");

                        }
                    });
                } else {
                    bannerVisorgone.setVisibility(View.GONE);
                    //红包数据
                    initRedpacketData();
                }
            }

            TaoListAdapter taoListAdapter = new TaoListAdapter(mContext, lvHotIssueData);
            AutoLinearLayoutManager layoutManager = new AutoLinearLayoutManager(mContext);

            // Nested scrolling is off so the list scrolls with the outer VipScrollView instead of
            // on its own.
            myTaoList.setHasFixedSize(true);
            myTaoList.setNestedScrollingEnabled(false);
            myTaoList.setFocusableInTouchMode(false);

            myTaoList.setAdapter(taoListAdapter);
            myTaoList.setLayoutManager(layoutManager);

            taoListAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TaoListDataType taoListDataType, int position) {

                    if (Utils.isFastDoubleClick()) {
                        return;
                    }

                    // The product id goes to TaoDetailActivity as "id", with source and objid
                    // fixed at "0".
                    String postID = taoListDataType.getTao().get_id();

                    // Uses position + 1 for the event and the same position in lvHotIssueData for
                    // its params, so the adapter's positions must line up with that list.
                    YmStatistics.getInstance().tongjiApp(new EventParamData("my_taolist", (position + 1) + ""), lvHotIssueData.get(position).getEvent_params());

                    Intent intent = new Intent();
                    intent.putExtra("id", postID);
                    intent.putExtra("source", "0");
                    intent.putExtra("objid", "0");
                    intent.setClass(mContext, TaoDetailActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on every return to the screen, in this order: warn if offline, refresh login state,
     * check expiring coupons for logged-in users, and reload products if the city changed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Being offline only shows a toast; the requests below still go out.
        if (!SystemTool.checkNet(mContext)) {
            mFunctionManager.showShort(getResources().getString(R.string.no_wifi_tips));
        }

        //登录或取消任务
        loginOrCancle();

        if (Utils.isLogin()) {
            String coupon_expired_data = Cfg.loadStr(mContext, "coupon_expired_data", "");

            String dateToString = Utils.getDateToString(System.currentTimeMillis());
            // This daily gate skips the coupon request when the dialog already showed today.
            if (!coupon_expired_data.equals(dateToString)) {
                getDiscountExpiredData();
            }
        }

        if (!mCity.equals(Utils.getCity())) {
            mCity = Utils.getCity();
            loadTaoData();
        }
    }

    /**
     * Cases 0 to 13 follow the built-in cell order; 14 and 15 are the cells loadUserData appends.
     * Case 14 is 客多多 when mUser_more is "1", and otherwise 我的砍价 appended alone; 15 is 我的砍价 after
     * 客多多. With the isshenhe filter, the caller adds 2 to positions from 11 on so they land on
     * these same cases.
     */
    private void onItemClickJump(int position) {
        switch (position) {
            case 0:
                //购物车
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "cart"));
                Intent intent0 = new Intent(mContext, ShoppingCartActivity.class);
                startActivity(intent0);
                break;
            case 1:
                //我的收藏
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "collect"));
                Intent intent = new Intent();
                intent.setClass(mContext, MyCollectActivity550.class);
                startActivity(intent);
                break;
            case 2:
                //优惠券
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "mycoupons"));
                Intent intent2 = new Intent();
                intent2.setClass(mContext, MyDaijinjuanActivity.class);
                intent2.putExtra("link", "");
                startActivity(intent2);
                break;
            case 3:
                //钱包
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "wallet"));
                Intent intent3 = new Intent();
                intent3.setClass(mContext,
                        NordarelWalletActitivy.class);
                startActivity(intent3);
                break;
            case 4:
                //签到有奖
                Intent intent4 = new Intent(mContext, SignWebActivity.class);
                // 签到有奖 and 任务中心 both open SignWebActivity with different link paths; only 签到有奖
                // records an event.
                intent4.putExtra("link", "/task/checkinpage/");
                startActivity(intent4);

                // 统计 签到有奖
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "checkinPrize"), new ActivityTypeData("62"));
                break;
            case 5:
                //任务中心
                Intent intent5 = new Intent(mContext, SignWebActivity.class);
                intent5.putExtra("link", "/task/taskhub/");
                startActivity(intent5);
                break;
            case 6:
                //我的问答
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "myask"));
                pageJumpManager.jumpToQuestionAnswerActivity(FinalConstant.QUESTION_ANSWER_URL, "我的问答");
                break;
            case 7:
                //我的回复
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "myreply"));
                Intent intent7 = new Intent();
                intent7.setClass(mContext,
                        MyPostsActivity.class);
                intent7.putExtra("tid", 2);
                startActivity(intent7);
                break;
            case 8:
                //优惠中心
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "coupons_center"));
                // Wraps the coupon-center address under FinalConstant.VER in a type and link
                // descriptor string and passes that to showWebDetail instead of a bare address.
                String link = "https://xin.mall.example/" + FinalConstant.VER + "/coupons/collectioncenter/";
                String d = "type:eq:" + 6491 + ":and:" + "link" + ":eq:" + link;
                WebViewUrlLoading.getInstance().showWebDetail(mContext, d);
                break;
            case 9:
                //安心保障
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "peace_of_mind"));
                Intent is = new Intent();
                // InstructionWebActivity receives type "6".
                is.putExtra("type", "6");
                is.setClass(mContext,
                        InstructionWebActivity.class);
                startActivity(is);
                break;
            case 10:
                //颜值币商城
                WebUtil.getInstance().startWebActivity(mContext, FinalConstant.YANZHIBI);
                break;

            case 11: {
                //问医生
                YmStatistics.getInstance().tongjiApp(new EventParamData("ask_entry", "mine"));
                Intent intent_question = new Intent(mContext, TypeProblemActivity.class);
                startActivity(intent_question);
                break;
            }
            case 12:
                //在线客服
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "zxkf"));
                Intent intent1 = new Intent();
                intent1.setClass(mContext,
                        OnlineKefuWebActivity.class);
                intent1.putExtra("link", "/service/zxzx/");
                intent1.putExtra("title", "在线客服");
                startActivity(intent1);
                break;
            case 13:
                //电话咨询
                YmStatistics.getInstance().tongjiApp(new EventParamData("mine_click", "tel"));
                // Opens the call confirmation; the number comes from initShenHe.
                showDialog1();
                break;
            case 14:
                // 跳转客多多VIP
                if ("1".equals(mUser_more)) {
                    startActivity(new Intent(mContext, PlusVipActivity.class));
                } else if ("1".equals(mIsShowBargain)) {
                    WebUtil.getInstance().startWebActivity(mContext, FinalConstant.BARGAIN);
                }
                break;
            case 15:
                // 跳转我的砍价
                WebUtil.getInstance().startWebActivity(mContext, FinalConstant.BARGAIN);
                break;
        }
    }

    /**
     * Shows the number in a confirm dialog. On 拨打 it shows a toast, then on Android 6.0 and later
     * requests CALL_PHONE at runtime through Acp and calls only when granted. Older versions grant
     * the permission at install, so there it calls directly. 取消 just closes the dialog.
     */
    private void showDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext); //创建Builder对象
        builder.setMessage("拨打" + phone); //设置内容，即提示信息
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {//添加positive按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //通过Toast短暂显示一个提示信息
                ViewInject.toast("正在拨打中·····");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions("android.permission.CALL_PHONE").build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    phoneCall();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ViewInject.toast("没有电话权限");
                                }
                            });
                } else {
                    phoneCall();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * The lint suppression rests on showDialog1 having asked for CALL_PHONE first. Calls go out
     * from 9:30 through 21:59 local time: 10:00 to 21:59 match the first branch and 9:30 to 9:59
     * the second. At 9:15 or 22:05, for example, it shows "不在营业时间内" instead.
     */
    @SuppressLint("MissingPermission")
    private void phoneCall() {

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "数据获取错误",
                    Toast.LENGTH_SHORT).show();

        } else {
            Time time = new Time();
            time.setToNow();
            int hour = time.hour;
            int minute = time.minute;
            if (hour > 9 && hour < 22) {
                ViewInject.toast("正在拨打中·····");
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                try {
                    // If the call cannot start, for example because no app handles ACTION_CALL,
                    // the error is only logged.
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "e === " + e.toString());
                    e.printStackTrace();
                }
            } else if (hour == 9 && minute >= 30) {
                ViewInject.toast("正在拨打中·····");
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (hour == 21 && minute <= 30) {
                ViewInject.toast("正在拨打中·····");
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + phone));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 判断当前时间是否在营业时间内
                Toast.makeText(mContext, "不在营业时间内",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Butterknife routes the listed ids here. Every target except newuser_redpacket and
     * self_setting must first pass Utils.isLoginAndBind.
     */
    @Override
    @OnClick({R.id.newuser_redpacket, R.id.mu_order_click, R.id.my_staypay_click, R.id.my_stayconsume_click,
            R.id.my_evaluation_click, R.id.my_staywritediary_click, R.id.my_refund_click, R.id.self_setting,
            R.id.rl_my_loginclick, R.id.riv_user_head, R.id.tv_user_name, R.id.tv_my_modifieddata, R.id.ll_diary_click, R.id.ll_invitaon_click,
            R.id.ll_footmark_click, R.id.ll_attention_click, R.id.ll_fans_click, R.id.plus_content, R.id.puls_kaitong, R.id.puls_weikaikong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newuser_redpacket:
                WebUrlTypeUtil.getInstance(mContext).urlToApp("https://m.mall.example/tao_zt/6025.html", "0", "0");
                break;
            case R.id.mu_order_click:
                if (Utils.isLoginAndBind(mContext)) {
                    // The orders screen opens here without an item extra; the order shortcuts
                    // below pass item 1, 2, 3 or 4.
                    Intent intent = new Intent(mContext,
                            MyOrdersActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_staypay_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext,
                            MyOrdersActivity.class);
                    intent.putExtra("item", 1);
                    startActivity(intent);
                }
                break;
            case R.id.my_stayconsume_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext,
                            MyOrdersActivity.class);
                    intent.putExtra("item", 2);
                    startActivity(intent);
                }
                break;
            case R.id.my_evaluation_click:
                if (Utils.isLoginAndBind(mContext)) {
                    // Pending reviews open a web comment list without a refresh control, rather
                    // than the orders screen.
                    WebData webData = new WebData(FinalConstant1.BASE_VER_URL + "/comment/commentlist/");
                    webData.setShowRefresh(false);
                    WebUtil.getInstance().startWebActivity(mContext, webData);
                }
                break;
            case R.id.my_staywritediary_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext,
                            MyOrdersActivity.class);
                    intent.putExtra("item", 3);
                    startActivity(intent);
                }
                break;

            case R.id.my_refund_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext,
                            MyOrdersActivity.class);
                    intent.putExtra("item", 4);
                    startActivity(intent);
                }
                break;
            case R.id.self_setting:
                jumpSettingActivity();
                break;
            case R.id.rl_my_loginclick:
                if (Utils.isLoginAndBind(mContext)) {
                    // The profile row, avatar, name and description line all open
                    // ModifyMyDataActivity with the same type, flag and isphone extras.
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "1");
                    intent.putExtra("isphone", isphone);
                    intent.setClass(mContext, ModifyMyDataActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.riv_user_head:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "1");
                    intent.putExtra("isphone", isphone);
                    intent.setClass(mContext, ModifyMyDataActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.tv_user_name:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "1");
                    intent.putExtra("isphone", isphone);
                    intent.setClass(mContext, ModifyMyDataActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_modifieddata:

                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "1");
                    intent.putExtra("flag", "1");
                    intent.putExtra("isphone", isphone);
                    intent.setClass(mContext, ModifyMyDataActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_diary_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.putExtra("flag", "1");
                    intent.setClass(mContext, HomeDiarySXActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_invitaon_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyPostsActivity.class);
                    intent.putExtra("tid", 1);
                    startActivity(intent);
                }
                break;

            case R.id.ll_footmark_click:
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent();
                    // 足迹 opens MyDaizhifuActivity with name and zid extras set to 我的足迹 and 足迹.
                    intent.putExtra("name", "我的足迹");
                    intent.putExtra("zid", "足迹");
                    intent.setClass(mContext, MyDaizhifuActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_attention_click:

                if (Utils.isLoginAndBind(mContext)) {
                    startActivity(new Intent(mContext, MyFocusActivity.class));
                }
                break;

            case R.id.ll_fans_click:
                if (Utils.isLoginAndBind(mContext)) {
                    startActivity(new Intent(mContext, MyFansActivity.class));
                }
                break;
            case R.id.plus_content:
                if (Utils.isLoginAndBind(mContext)) {
                    // 客多多 users get a dialog that closes only through its button; everyone else
                    // goes to PlusVipActivity. puls_weikaikong below does the same, while
                    // puls_kaitong opens PlusVipActivity for any logged-in user.
                    if ("1".equals(mUser_more)) {
                        final NordaRelDialog2 nordaRelDialog2 = new NordaRelDialog2(mContext, "此活动不支持客多多用户开通", "确定");

                        nordaRelDialog2.setCanceledOnTouchOutside(false);
                        nordaRelDialog2.show();
                        nordaRelDialog2.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                            @Override
                            public void BtnClick() {
                                nordaRelDialog2.dismiss();
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, PlusVipActivity.class));
                    }
                }
                break;
            case R.id.puls_kaitong:
                if (Utils.isLoginAndBind(mContext)) {
                    startActivity(new Intent(mContext, PlusVipActivity.class));
                }
                break;
            case R.id.puls_weikaikong:
                if (Utils.isLoginAndBind(mContext)) {
                    if ("1".equals(mUser_more)) {
                        final NordaRelDialog2 nordaRelDialog2 = new NordaRelDialog2(mContext, "此活动不支持客多多用户开通", "确定");

                        nordaRelDialog2.setCanceledOnTouchOutside(false);
                        nordaRelDialog2.show();
                        nordaRelDialog2.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                            @Override
                            public void BtnClick() {
                                nordaRelDialog2.dismiss();
                            }
                        });
                    } else {
                        startActivity(new Intent(mContext, PlusVipActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Settings open without any login check.
     */
    private void jumpSettingActivity() {
        Intent intent = new Intent();
        intent.setClass(this,
                SelfSettingActivity.class);
        startActivity(intent);
    }


    /**
     * A back key press shows a CustomDialog that an outside tap cannot dismiss and skips the
     * superclass handling for that key; other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            final CustomDialog dialog = new CustomDialog(this,
                    R.style.mystyle, R.layout.customdialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
