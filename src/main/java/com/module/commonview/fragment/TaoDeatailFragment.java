/*
 * Builds the detail page for one item inside a fragment. TaoDataApi fetches the item, and the
 * success handler in initSkuData fills a long scroll view section by section: gallery, price
 * block, member row, service tags, poster, repayment rows, related specs, comments, diaries, ask
 * list, hospital card and doctor card. Two web views load the TAO_DETAIL and TUI_JIAN pages. The
 * host activity supplies the TabLayout, bottom expand views and outer container through setters,
 * and receives data and navigation requests through OnEventCallBack, which the success handler
 * calls directly, so it must be set before a response arrives. Tabs and scrolling are linked
 * through anchorList: a tab tap scrolls to its section, and a finger-driven scroll moves the
 * indicator, gated by the isScroll flag. initSkuData can run again for another item id, and
 * callers first clear the service-tag and repayment containers because the loader only appends to
 * them.
 */
package com.module.commonview.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.MapHospitalWebActivity;
import com.module.commonview.activity.SpeltActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.SellOutAdapter;
import com.module.commonview.adapter.SkuCommentListAdapter;
import com.module.commonview.adapter.SkuDiaryListAdapter;
import com.module.commonview.module.api.AutoSendApi;
import com.module.commonview.module.api.AutoSendApi2;
import com.module.commonview.module.api.TaoDataApi;
import com.module.commonview.module.api.TongjiClickApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.SerMap;
import com.module.commonview.module.other.TaoDetailWebViewClient;
import com.module.commonview.view.AskallItemView;
import com.module.commonview.view.CouponsPriceAfterPop;
import com.module.commonview.view.DropDownMultiPagerView;
import com.module.commonview.view.IdeaScrollView;
import com.module.commonview.view.LGallery;
import com.module.commonview.view.RepaymentTextView;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.SkuProjectDetailPop;
import com.module.commonview.view.SkuSpecPopwindow;
import com.module.commonview.view.TagView;
import com.module.commonview.view.YanzhibiPopwindow;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.model.bean.BBsListData550;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.view.StaScoreBar;
import com.module.my.controller.activity.LoginActivity605;
import com.module.my.controller.activity.OpeningMemberActivity;
import com.module.my.controller.activity.PlusVipActivity;
import com.module.my.controller.activity.VideoPlayerActivity;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.module.other.other.EmptyUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.entity.AdertAdv;
import com.nordarel.entity.AppRaisalBean;
import com.nordarel.entity.AppraisalListBean;
import com.nordarel.entity.ChatClickData;
import com.nordarel.entity.ClickData;
import com.nordarel.entity.CouponPriceInfo;
import com.nordarel.entity.Coupons;
import com.nordarel.entity.CouponsData;
import com.nordarel.entity.DiaryListBean;
import com.nordarel.entity.DocTopRank;
import com.nordarel.entity.GroupBean;
import com.nordarel.entity.HospitalTop;
import com.nordarel.entity.RepaymentBean;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.entity.TaoPsoter;
import com.nordarel.entity.TaoUserCoupons;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.CountDownView;
import com.nordarel.view.DacuCountDownView;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.TimerTextView;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.kymjs.aframe.ui.ViewInject;

public class TaoDeatailFragment extends YMBaseFragment {
    public static final String TAG = "TaoDeatailFragment";
    /**
     * Request code used when opening VideoPlayerActivity; onActivityResult matches it to read back
     * the playback position the player returns.
     */
    public static final int VIDEO_CONTROL = 111;
    /**
     * Tab labels. Their order must match the order of anchorList built in initView, because
     * onTabSelected and onScroll use the same index i in both lists. The list size also bounds the
     * scroll loop.
     */
    private ArrayList<String> tabTxt = new ArrayList<String>(Arrays.asList("商品", "评价", "日记", "详情", "推荐"));

    /**
     * Default "0". onCreate overwrites it from the arguments, every data request sends it, and it
     * is forwarded to SpeltActivity; Bundle.getString yields null when the key is absent.
     */
    public String source = "0";
    public String objid = "0";
    /**
     * 商品Id
     */
    private String mSkuId;
    /**
     * Tab index last passed to setScrollPos. Comparing against it means the indicator is only
     * moved when the visible section changes.
     */
    private int lastPos = 0;
    /**
     * Views whose getTop marks the start of each tab's section. Index i belongs to tab i.
     */
    private List<View> anchorList = new ArrayList<>();
    /**
     * 跳转客服列表的数据
     */
    HashMap<String, String> showMap = new HashMap<>();
    /**
     * One-shot guard for the two auto-send requests that fire once the scroll offset passes 4300.
     * It is cleared after they fire, and only setFlag(true) re-arms it.
     */
    boolean flag = true;
    /**
     * Kept as a field so the item-click callback can dismiss the same popup it was created from.
     */
    private DropDownMultiPagerView dropDownMultiPagerView;

    /**
     * tally time
     */
    public long detailTime = 0;
    /**
     * Hospital and doctor block of the last successful load. Address, hospital, phone, doctor and
     * chat handlers all read it, so they only work after a load has finished.
     */
    private TaoDetailBean.HosDocBean mHos_doc;
    /**
     * Number to dial. When the server phone contains a comma, only the part before the first comma
     * is kept here and the next part goes to mPhoneFen.
     */
    private String phone400;
    private RelativeLayout skuContainer;
    /**
     * Last parsed response. Click handlers, chat helpers and popups read it long after the load,
     * so it always reflects the most recently loaded spec.
     */
    private TaoDetailBean mTaoDetailBean;
    /**
     * 记录mVideoview的currentPosition，以便回来后接着播放
     */
    private int currentPosition;
    /**
     * Video view captured when the gallery's full-screen video is tapped. onResume, onPause and
     * onDestroyView restart, suspend and stop it.
     */
    private NordaRelVideoView mVideoView;
    /**
     * Saved by setPintuanStyle so the promotion-plan click in onViewClicked can read its URL
     * later.
     */
    private TaoDetailBean.ProInfoBean proInfo;
    /**
     * Parameters signed into the detail and recommendation page URLs; initDetailWebview puts only
     * the item id here.
     */
    private HashMap<String, Object> urlTaoMap = new HashMap<>();
    private HashMap<String, Object> kepuMap = new HashMap<>();
    /**
     * Request parameters for TaoDataApi, shared across loads; each initSkuData call overwrites the
     * id, source and objid keys.
     */
    Map<String, Object> maps = new HashMap<>();

    private PageJumpManager pageJumpManager;

    /**
     * Second part of a comma-separated server phone. phoneCall appends it after two commas, which
     * a dialer treats as pauses, so it is dialed after the main number connects.
     */
    private String mPhoneFen;
    @BindView(R.id.tao_detail_container)
    public IdeaScrollView mTaoDetailContainer;
    @BindView(R.id.tao_detail_refresh)
    SmartRefreshLayout ptrlayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tao_sku_ly_content)
    LinearLayout mTaoSkuLyContent;
    @BindView(R.id.sku_detail_container)
    LinearLayout mSkuDetailCotainer;
    @BindView(R.id.sku_recommend_container)
    LinearLayout mSkuRecommendCotainer;
    @BindView(R.id.sku_kepu_container)
    LinearLayout mSkuKepuContainer;
    @BindView(R.id.sku_detail_webview)
    WebView DetailWebview;
    @BindView(R.id.sku_recommend_webview)
    WebView LiuchengWebview;
    @BindView(R.id.sku_kepu_webview)
    WebView kePuWebview;
    /**
     * Single WebViewClient shared by all three web views; initView routes its callbacks to
     * taoDetailWebViewClient.
     */
    private BaseWebViewClientMessage baseWebViewClientMessage;
    @BindView(R.id.lgallery)
    LGallery mLgallery;
    @BindView(R.id.sku_title)
    TextView mSkuTitle;
    @BindView(R.id.sku_desc)
    TextView mSkuDesc;
    @BindView(R.id.sku_city)
    TextView mSkuCity;                              //城市 + 订单

    @BindView(R.id.sku_plus_vibility)
    RelativeLayout mSkuPlusVibility;                //plus会员
    @BindView(R.id.sku_plus_title)
    TextView mSkuPlusTitle;
    @BindView(R.id.sku_plus_desc)
    TextView mSkuPlusDesc;
    @BindView(R.id.sku_plus_line)
    View skuPlusLine;
    /**
     * Join-membership button inside the member row; hidden when user_is_member is "1".
     */
    @BindView(R.id.sku_click_plus_kaitong)
    LinearLayout mSkuClickPlusKaitong;

    @BindView(R.id.sku_bargain_visorgone)
    RelativeLayout mSkuBargainVibility;             //砍价
    @BindView(R.id.sku_top_vibility)
    RelativeLayout mSkuTopVibility;                 //排名
    @BindView(R.id.sku_top_title)
    TextView mSkuTopTitle;

    @BindView(R.id.service_title)
    ImageView mSkuServiceTitle;                     //保障
    @BindView(R.id.sku_tag_llt)
    FlowLayout mSkuTagLlt;
    @BindView(R.id.service_jump_click)
    RelativeLayout mSkuServiceJumpClick;

    @BindView(R.id.sku_metro_click)
    RelativeLayout mSkuMetroVisorgone;              //地铁图
    @BindView(R.id.sku_metro_img)
    ImageView mSkuMetroImg;
    @BindView(R.id.sku_metro_content)
    TextView mSkuMetroContent;

    @BindView(R.id.sku_repay_container)
    LinearLayout mSkuRePayContainer;                 //分期容器
    @BindView(R.id.sku_repay)
    TextView mSkuRepay;
    @BindView(R.id.sku_repay_click)
    LinearLayout mSkuRepayClick;                     //点击容器
    @BindView(R.id.sku_repay_visorgone)
    RelativeLayout mSkuRepayVisorgone;

    @BindView(R.id.sku_select_project_click)
    RelativeLayout mSkuSelectProjectClick;
    @BindView(R.id.sku_spec_container)
    FlowLayout mSkuSpecContainer;                   //关联项目
    @BindView(R.id.sku_spec_content)
    TextView mSkuSelectProjectTxt;

    @BindView(R.id.sku_explain)
    TextView mSkuExplainTxt;                            //温馨提示

    @BindView(R.id.sku_project_explain_click)
    RelativeLayout mSkuProcjetExplainClick;             //项目说明点击
    @BindView(R.id.sku_baike_click)
    RelativeLayout mSkuProcjetBaikeClick;               //项目百科点击
    @BindView(R.id.sku_project_baike_text)
    TextView mSkuProcjetBaikeText;


    /**
     * 评论
     */
    @BindView(R.id.sku_comment_container)
    LinearLayout mSkuCommentContainer;               //口碑评价容器
    @BindView(R.id.sku_comment_visorgone)
    LinearLayout mSkuCommentVisorgone;
    @BindView(R.id.sku_comment_koubei_click)
    LinearLayout mSkuCommentKoubeiClick;             //口碑点击
    @BindView(R.id.sku_comment_koubei_title)
    TextView mSkuCommentKoubeiTitle;
    @BindView(R.id.sku_comment_koubei_num)
    TextView mSkuCommentKoubeiNum;
    @BindView(R.id.sku_comment_koubei_check)
    TextView mSkuCommentKoubeiCheck;               //好评率
    @BindView(R.id.sku_comment_list)
    RecyclerView mSkuCommentRecycler;
    @BindView(R.id.sku_nocomment_visorgone)
    LinearLayout mSkuNoCommentVisorgone;
    @BindView(R.id.sku_nocomment_margin)
    RelativeLayout mSkuNoCommentMargin;

    @BindView(R.id.sku_comment_askall_visorgone)
    LinearLayout mSkuCommentAskallVisorgone;        //问答栏目
    @BindView(R.id.sku_comment_ask_title)
    TextView mSkuCommentAskTitle;
    @BindView(R.id.sku_comment_ask_desc)
    TextView mSkuCommentAskDesc;
    @BindView(R.id.sku_comment_ask_check)
    TextView mSkuCommentAskCheck;                   //点击查看所有问答
    @BindView(R.id.sku_askall_container)
    LinearLayout mSkuAskallContainer;               //问答容器

    @BindView(R.id.comment_line)
    View mCommentLine;

    @BindView(R.id.sku_goask_visorgone)
    RelativeLayout mSkuGoaskVisorgone;
    @BindView(R.id.sku_goask_title)
    TextView mSkuGoaskNodataTitle;                  //评价，问答，数据title
    @BindView(R.id.sku_commetn_goask)
    Button mSkuCommetnGoask;                        //立即提问


    @BindView(R.id.sku_diary_container)
    LinearLayout mSkuDiaryContainer;                //日记容器
    @BindView(R.id.sku_diary_visorgone)
    LinearLayout mSkuDiaryVisorgone;
    @BindView(R.id.sku_diary_click)
    RelativeLayout mSkuDiaryClick;
    @BindView(R.id.sku_diary_title)
    TextView mSkuDiaryTitle;
    @BindView(R.id.sku_diary_list)
    RecyclerView mSkuDiaryList;
    @BindView(R.id.sku_diary_nodata_visorgone)
    LinearLayout mSkuDiaryNodataVisorgone;

    @BindView(R.id.sku_sell_out)
    LinearLayout mSkuSellOutVisorgone;              //卖完了推荐
    @BindView(R.id.sku_sellout_list)
    RecyclerView mSkuSelloutList;                   //卖完了推荐列表
    @BindView(R.id.sku_disscount)
    TextView mSkuDisscount;                         //折扣
    @BindView(R.id.sku_common_price)
    TextView mSkuCommonPrice;                       //普通价格
    @BindView(R.id.sku_common_spec)
    TextView mSkuCommonSpec;                        //普通模式下的特殊规格


    @BindView(R.id.sku_price_visorgone)
    LinearLayout mSkuPriceVisorgone;
    @BindView(R.id.sku_plus_visorgone)
    LinearLayout mSkuCommonPlusVisorgone;           //plus模块
    @BindView(R.id.sku_comprice_visorgone)
    RelativeLayout mSkuCompriceVisorgone;
    @BindView(R.id.sku_plus_price)
    TextView mSkuPlusPrice;

    @BindView(R.id.sku_hosprice_voiorgone)
    LinearLayout mSkuHsopriceVisorgone;             //原价

    @BindView(R.id.sku_conpos_visorgone)
    LinearLayout mSkuConposVisorgone;               //优惠券显示
    @BindView(R.id.sku_conpns_price)
    TextView mSkuConposPrice;                       //优惠券价格

    @BindView(R.id.sku_low_price_visorgone)
    FrameLayout mSkuLowPriceVisorgone;
    @BindView(R.id.sku_low_price_txt)
    TextView mSkuLowPriceTxt;
    @BindView(R.id.sku_ask_click)
    FrameLayout mSkuLowAskClick;

    /**
     * 大促活动容器
     */
    @BindView(R.id.sku_dacu_visorgone)
    RelativeLayout mSkuDacuVisorgone;
    @BindView(R.id.sku_dacu_background)
    ImageView mSkuDacuBackground;
    @BindView(R.id.sku_dacu_shenyu)
    TextView mSkuDacuShenyu;
    @BindView(R.id.sku_dacu_spec)
    TextView mSkuDacuSpec;
    @BindView(R.id.sku_dacu_price)
    TextView mSkuDacuPrice;
    @BindView(R.id.sku_dacu_price_desc)
    TextView mSkuDacuPriceDesc;
    @BindView(R.id.sku_dacu_typeprice)
    TextView mSkuDacuTypePrice;

    @BindView(R.id.sku_dachu_hosprice_visorgoen)
    LinearLayout mSkuDacuHospriceVisorgone;
    @BindView(R.id.sku_dacu_hosprice)
    TextView mSkuDacuHosprice;                          //dacu--- 原价

    @BindView(R.id.dacu_plus_visorgone)
    LinearLayout mSkuDacuPlusVisorgone;
    @BindView(R.id.dacu_plus_price)
    TextView mSkuDacuPlusPrice;                         //plus

    @BindView(R.id.coupons_price_after_isgone)
    LinearLayout mCouponsPriceAfterIsGone;
    @BindView(R.id.coupons_price_after_plus_icon)
    ImageView mCouponsPriceAfterPlusIcon;           //plus会员的加号icon
    @BindView(R.id.coupons_price_after_text)
    TextView mCouponsPriceAfterText;                //优惠券背后的内容
    @BindView(R.id.coupons_price_after_desc)
    TextView mCouponsPriceAfterDesc;                //优惠券折价
    @BindView(R.id.coupons_price_after_tip)
    ImageView mCouponsPriceAfterTip;                //优惠券提示icon
    @BindView(R.id.coupons_price_after_click)
    RelativeLayout mCouponsPriceAfterClick;         //折价券的点击事件
    @BindView(R.id.coupons_price_after_container)
    LinearLayout mCouponsPriceAfterContainer;       //折价券容器

    @BindView(R.id.coupons_price_after_click2)
    RelativeLayout mCouponsPriceAfterClick2;         //折价券的点击事件
    @BindView(R.id.coupons_price_after_container2)
    LinearLayout mCouponsPriceAfterContainer2;       //折价券容器

    @BindView(R.id.sku_dacuceo_click)
    RelativeLayout mSkuDacuceoVisorgone;
    @BindView(R.id.sku_ceo_content)
    TextView mSkuDacuceoContent;

    @BindView(R.id.sku_time_container)
    LinearLayout mSkuTimeContainer;                 //倒计时

    @BindView(R.id.is_sku_group)
    LinearLayout mIsSkuGroup;

    @BindView(R.id.group_user_img1)
    ImageView mGroupUserImg1;
    @BindView(R.id.group_user_name1)
    TextView mGroupUserName1;
    @BindView(R.id.group_time1)
    TimerTextView mGroupTime1;
    @BindView(R.id.btn_tuxedo1)
    Button mBtnTuxedo1;
    @BindView(R.id.group_complete_people1)
    TextView mGroupCompletePeople1;

    @BindView(R.id.group_user_img2)
    ImageView mGroupUserImg2;
    @BindView(R.id.group_user_name2)
    TextView mGroupUserName2;
    @BindView(R.id.group_time2)
    TimerTextView mGroupTime2;
    @BindView(R.id.btn_tuxedo2)
    Button mBtnTuxedo2;
    @BindView(R.id.group_complete_people2)
    TextView mGroupCompletePeople2;


    @BindView(R.id.sku_group1)
    LinearLayout mSkuGroup1;
    @BindView(R.id.sku_group2)
    LinearLayout mSkuGroup2;

    /**
     * 机构
     */
    @BindView(R.id.hos_hospatil_container)
    LinearLayout mHosHospatilContainer;
    @BindView(R.id.hos_detaile_togao_ly)
    LinearLayout mHosDetaileTogaoLy;
    @BindView(R.id.sku_hos_img)
    ImageView mSkuHosImg;
    @BindView(R.id.sku_hos_img_renzheng)
    ImageView mSkuHosImgRenzheng;
    @BindView(R.id.sku_hos_name)
    TextView mSkuHosName;
    @BindView(R.id.sku_hos_ratingbar)
    StaScoreBar mHosRatingBar;
    @BindView(R.id.sku_hos_praise_rate)
    TextView mHosPraiseRate;
    @BindView(R.id.hos_area)
    TextView mHosArea;
    @BindView(R.id.hos_address_tv)
    TextView mHosAddressTv;
    @BindView(R.id.hos_distance)
    TextView mHosDistanceTv;
    @BindView(R.id.sku_hos_phone)
    ImageView mSkuHosPhone;
    @BindView(R.id.sku_hos_chat)
    ImageView mSkuHosChat;

    @BindView(R.id.doc_zhuye_rly)
    LinearLayout mDocZhuyeRly;

    /**
     * 医生
     */
    @BindView(R.id.sku_doc_chat)
    ImageView mTaoDocChat;
    @BindView(R.id.sku_doc_img_renzheng)
    ImageView mSkuDocImgRenzheng;
    @BindView(R.id.sku_doc_praise_rate)
    TextView mSkuDocPraiseRate;
    @BindView(R.id.sku_doc_line1)
    View mSkuDocLine1;
    @BindView(R.id.sku_doc_sku_order_num)
    TextView mSkuDocSkuOrderNum;
    @BindView(R.id.sku_doc_line2)
    View mSkuDocLine2;
    @BindView(R.id.sku_doc_diary_num)
    TextView mSkuDocDiaryNum;
    @BindView(R.id.tao_list_top_tag_container)
    LinearLayout mSkuTopTagContainer;
    @BindView(R.id.doc_list_item_level)
    TextView mSkuDocItemLevel;
    @BindView(R.id.tao_list_top_tag)
    TextView mSkuDocTopTag;
    @BindView(R.id.sku_doc_skilled_visorgone)
    LinearLayout mTaoDocSkilledVisorgone;
    @BindView(R.id.sku_doc_skilled_container)
    LinearLayout mTaoDocSkilledContainer;

    @BindView(R.id.sku_hosprice)
    TextView mSkuHosprice;                          //原价 -- 未选中

    /**
     * Assigned in showDialogExitEdit from the dialog's own layout each time the dialog opens.
     */
    TextView titleTv1;
    Button trueBt11;
    Button cancelBt;
    /**
     * 点击底部动画
     */
    TextView mBottomExpandTxt;
    /**
     * Bottom button whose width is animated when scrolling stops; set by the host through
     * setBottomExpandView.
     */
    LinearLayout mBottomExpandView;
    /**
     * 导航栏
     */
    TabLayout mTabLayout;
    @BindView(R.id.hos_address_content)
    ImageButton hosAdressContent;

    /**
     * doc的切换
     */
    @BindView(R.id.doc_img)
    ImageView mTaotaoDocImg;
    @BindView(R.id.taotao_doc_name_tv)
    TextView mTaotaoDocNameTv;
    @BindView(R.id.taotao_doc_zhiwei_tv)
    TextView mTaotaoDocZhiweiTv;

    /**
     * 判断时候滚动，避免第一次进入程序
     */
    private boolean isScroll;
    /**
     * Read from Cfg only by the single-group button; the other buttons pass whatever value it
     * holds.
     */
    private String kefu_nickName = "";
    /**
     * 大促背景
     */
    private boolean isDacuBackground = false;
    /**
     * basedata status of the last load. Only "1" hides the replacement grid and allows the coupon
     * banner, so setPintuanStyle must run after it is assigned.
     */
    private String mStatus;
    /**
     * Ensures tabs are added only once, even if initSkuData runs again with isFirst true.
     */
    private boolean firstLoad = true;


    /**
     * Host callback. initSkuData, the countdown code and the comment and diary handlers call it
     * without checking for null.
     */
    private OnEventCallBack mOnEventCallBack;

    /**
     * Must be called before initData for the tab listener to be attached, and before the first
     * load for the tabs to be added.
     */
    public void setTabLayout(TabLayout tabLayout) {
        mTabLayout = tabLayout;
    }

    /**
     * Anchor for the bottom popups in onViewClicked; they are shown at Gravity.BOTTOM relative to
     * this view.
     */
    public void setSkuContainer(RelativeLayout relativeLayout) {
        skuContainer = relativeLayout;
    }

    /**
     * Re-arms or disables the one-shot auto-send done in onScroll.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setBottomExpandView(LinearLayout linearLayout) {
        mBottomExpandView = linearLayout;
    }

    public void setBottomExpandTxt(TextView textView) {
        mBottomExpandTxt = textView;
    }

    /**
     * Stores the three values in arguments so that onCreate can read them back after the fragment
     * is recreated.
     */
    public static TaoDeatailFragment newInstance(String skuId, String source, String objid) {
        TaoDeatailFragment taoDeatailFragment = new TaoDeatailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skuId", skuId);
        bundle.putString("source", source);
        bundle.putString("objid", objid);
        taoDeatailFragment.setArguments(bundle);
        return taoDeatailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSkuId = getArguments().getString("skuId");
        source = getArguments().getString("source");
        objid = getArguments().getString("objid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tao_detail;
    }

    @Override
    protected void initView(View mMainView) {
        /**
         * 各个tab对应的锚点容器，用于tab与滚动位置联动
         */
        anchorList.add(mLgallery);
        anchorList.add(mSkuCommentContainer);
        anchorList.add(mSkuDiaryContainer);
        anchorList.add(mSkuDetailCotainer);
        anchorList.add(mSkuRecommendCotainer);

        pageJumpManager = new PageJumpManager(mContext);
        baseWebViewClientMessage = new BaseWebViewClientMessage(mContext);
        // The cast requires the host to be TaoDetailActivity.
        taoDetailWebViewClient = new TaoDetailWebViewClient((TaoDetailActivity) getActivity());
        baseWebViewClientMessage.setBaseWebViewClientCallback(taoDetailWebViewClient);

        // Must come after baseWebViewClientMessage is built, because initWebview installs it on
        // each web view.
        initDetailWebview();

    }

    private TaoDetailWebViewClient taoDetailWebViewClient;

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData(View mMainView) {
        initSkuData(mSkuId, true);

        if (mTabLayout != null) {
            // Parses the cached JSON stored under "other_background_data". A bean with an image
            // switches the tabs to white text and a white indicator.
            AdertAdv.OtherBackgroundImgBean otherBackgroundImgBean = JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "other_background_data", ""), AdertAdv.OtherBackgroundImgBean.class);
            if (otherBackgroundImgBean != null && otherBackgroundImgBean.getImg() != null) {
                isDacuBackground = true;
            }
            if (isDacuBackground) {
                mTabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.white));
                mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.white));
            }
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (isDacuBackground) {
                        // The custom view is created lazily from tab_layout_text the first time a
                        // tab changes state; afterwards only its text1 style is updated.
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.tab_layout_text);
                        }
                        TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabTextView.setTextColor(mTabLayout.getTabTextColors());
                        tabTextView.setTypeface(Typeface.DEFAULT);
                        tabTextView.setTextSize(16);
                    }
                    /**
                     * 点击的时候改变为 false,防止干扰
                     */
                    isScroll = false;
                    int position = tab.getPosition();
                    // getTop is relative to the anchor's parent, and the scroll lands 300 px above
                    // it. For example, a comment section at top 1800 scrolls to 1500.
                    int top = anchorList.get(position).getTop();
                    // Records the tap under the stats key that matches the tab index.
                    clickNivagation(position);
                    Log.e(TAG, "top == " + top);
                    mTaoDetailContainer.smoothScrollTo(0, top - 300);

                    if (mOnEventCallBack != null) {
                        mOnEventCallBack.onTabClick(top);
                    }


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (isDacuBackground) {
                        if (tab.getCustomView() == null) {
                            tab.setCustomView(R.layout.tab_layout_text);
                        }
                        TextView tabTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                        tabTextView.setTypeface(Typeface.DEFAULT);
                        tabTextView.setTextSize(14);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        /**
         * 手指按下时标记为滚动，滚动时联动tab
         */
        mTaoDetailContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });

        mTaoDetailContainer.setOnScrollListener(new IdeaScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(IdeaScrollView view, int scrollState) {
                // State 1 hides the bottom button. State 0 shows it and widens it from 56 px to 63
                // dp, unless the "isshenhe" setting is "1".
                switch (scrollState) {
                    case 1://滚动中
                        mBottomExpandView.setVisibility(View.GONE);
                        break;
                    case 0://静止
                        if (!"1".equals(Cfg.loadStr(getActivity(), "isshenhe", ""))) {
                            mBottomExpandView.setVisibility(View.VISIBLE);
                            changeViewWidthAnimatorStart(mBottomExpandView, 56, Utils.dip2px(63), scrollState);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(IdeaScrollView view, boolean isScrollDown, int l, int t, int oldl, int oldt) {
                // Walks the sections from last to first and stops at the first whose top is above
                // t. For each section it passes before that, the host's onScrollChanged runs once;
                // for example, with tops 0, 1800, 2600, 3400 and 5000 and t = 2700, the host is
                // called for indexes 4 and 3, then index 2 matches and the method returns.
                if (isScroll) {
                    for (int i = tabTxt.size() - 1; i >= 0; i--) {
                        if (t > anchorList.get(i).getTop()) {
                            // Any position past the diary section refreshes detailTime, whichever
                            // section matched.
                            if (t > anchorList.get(2).getTop()) {
                                detailTime = System.currentTimeMillis();
                            }
                            setScrollPos(i);
                            // Beyond a scroll offset of 4300, a logged-in user triggers the two
                            // auto-send requests for the hospital once. flag blocks repeats until
                            // setFlag(true).
                            if (t > 4300) {
                                Log.e(TAG, "flag====>" + flag);
                                if (flag && Utils.isLogin()) {
                                    flag = false;
                                    if (mTaoDetailBean != null) {
                                        TaoDetailBean.HosDocBean hos_doc = mTaoDetailBean.getHos_doc();
                                        HashMap<String, Object> maps = new HashMap<String, Object>();
                                        maps.put("hos_id", hos_doc.getHospital_id());
                                        maps.put("pos", "6");
                                        new AutoSendApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData data) {
                                                if ("1".equals(data.code)) {
                                                    Log.e(TAG, data.message);
                                                }
                                            }
                                        });
                                        HashMap<String, Object> maps1 = new HashMap<String, Object>();
                                        maps1.put("obj_type", "6");
                                        maps1.put("obj_id", mSkuId);
                                        maps1.put("hos_id", hos_doc.getHospital_id());
                                        new AutoSendApi2().getCallBack(mContext, maps1, new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData data) {
                                                if ("1".equals(data.code)) {
                                                    Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                            // Returning here skips the host callback for the matched section and
                            // every section above it.
                            return;
                        }
                        if (mOnEventCallBack != null) {
                            mOnEventCallBack.onScrollChanged(t, mLgallery.getHeight());
                        }
                    }
                }
            }
        });

        mLgallery.setOnAdapterClickListener(new LGallery.OnAdapterClickListener() {

            @Override
            public void onMaxVideoClick(NordaRelVideoView videoView, String videoUri, int current) {
                mVideoView = videoView;
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("is_network_video", true);
                intent.putExtra("selectNum", videoUri);
                intent.putExtra("progress", videoView.getCurrentPosition());
                //和videoview进度有关系
                startActivityForResult(intent, VIDEO_CONTROL);
            }
        });

        // Records the address click and opens the map page for the hospital. Both this button and
        // the address text need mHos_doc from a finished load.
        hosAdressContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.统计
                HashMap<String, String> event_params = mHos_doc.getAddressClickData().getEvent_params();
                YmStatistics.getInstance().tongjiApp(event_params);

                Intent intent = new Intent(mContext, MapHospitalWebActivity.class);
                intent.putExtra("hosid", mHos_doc.getHospital_id());
                startActivity(intent);
            }
        });


        mHosAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.统计
                HashMap<String, String> event_params = mHos_doc.getAddressClickData().getEvent_params();
                YmStatistics.getInstance().tongjiApp(event_params);

                Intent intent = new Intent(mContext, MapHospitalWebActivity.class);
                intent.putExtra("hosid", mHos_doc.getHospital_id());
                startActivity(intent);
            }
        });

        /**
         * 下拉刷新
         */
        if (ptrlayout != null) {
            // Ends the refresh animation at once. A logged-in user gets a popup of other items,
            // and choosing one opens a new TaoDetailActivity with source and objid "0"; otherwise
            // the page reloads.
            ptrlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    ptrlayout.finishRefresh();
                    if (Utils.isLogin()) {
                        dropDownMultiPagerView = new DropDownMultiPagerView(mContext, mSkuId);
                        dropDownMultiPagerView.show();
                        dropDownMultiPagerView.setOnDropDownMultiPagerViewItemClick(new DropDownMultiPagerView.OnDropDownMultiPagerViewItemClick() {
                            @Override
                            public void onItemClick(int index, String skuId, HashMap<String, String> event_params) {
                                dropDownMultiPagerView.dismiss();
                                // The event params from the popup get the current item id added
                                // under "id" before they are recorded.
                                event_params.put("id", mSkuId);
                                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_browse_tao_click"), event_params, new ActivityTypeData("2"));
                                Intent intent = new Intent();
                                intent.putExtra("id", skuId);
                                intent.putExtra("source", "0");
                                intent.putExtra("objid", "0");
                                intent.setClass(mContext, TaoDetailActivity.class);
                                startActivity(intent);

                            }
                        });
                    } else {
                        refreshData();
                    }
                }
            });
        }
    }

    /**
     * 点击选项的统计
     *
     * @param position
     */
    private void clickNivagation(int position) {
        HashMap<String, String> event_params = new HashMap<>();
        event_params.put("id", mSkuId);
        switch (position) {
            case 0:
                YmStatistics.getInstance().tongjiApp(new EventParamData("taonav_click", "tao"), event_params, new ActivityTypeData("2"));
                break;
            case 1:
                YmStatistics.getInstance().tongjiApp(new EventParamData("taonav_click", "post"), event_params, new ActivityTypeData("2"));
                break;
            case 2:
                YmStatistics.getInstance().tongjiApp(new EventParamData("taonav_click", "diary"), event_params, new ActivityTypeData("2"));
                break;
            case 3:
                YmStatistics.getInstance().tongjiApp(new EventParamData("taonav_click", "taoinfo"), event_params, new ActivityTypeData("2"));
                break;
            case 4:
                YmStatistics.getInstance().tongjiApp(new EventParamData("taonav_click", "recomend"), event_params, new ActivityTypeData("2"));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            if (currentPosition != 0) {
                mVideoView.videoRestart(currentPosition);
                currentPosition = 0;
            } else {
                mVideoView.videoRestart();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.videoSuspend();
        }
    }

    @Override
    public void onDestroyView() {
        if (mVideoView != null) {
            mVideoView.videoStopPlayback();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the player's RETURN_VIDEO_PROGRESS result carries current_position; data is read without a
        // null check.
        if (requestCode == VIDEO_CONTROL && resultCode == VideoPlayerActivity.RETURN_VIDEO_PROGRESS) {
            currentPosition = data.getIntExtra("current_position", 0);
        }
    }

    /**
     * @param skuId
     * @param isFirst true 第一次加载的时候，需要加载tablayout
     */
    void initSkuData(String skuId, boolean isFirst) {
        maps.put("id", skuId);
        maps.put("source", source);
        maps.put("objid", objid);

        mDialog.startLoading();
        new TaoDataApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            // Per-request lists. Each call creates a new callback, so they start empty, and most
            // are then replaced by the bean's own lists.
            private List<TaoDetailBean.VideoBean> videoBeanList = new ArrayList<>();
            private List<TaoDetailBean.PicBean> picBeanList = new ArrayList<>();
            private List<TaoDetailBean.RelTaoBeanX.RelTaoBean> mRel_tao1 = new ArrayList<>();
            private List<RepaymentBean> mRepayment = new ArrayList<>();
            private List<TaoDetailBean.ServiceBean.DataBean> mService = new ArrayList<>();
            private List<String> mPromotion = new ArrayList<>();

            @Override
            public void onSuccess(ServerData data) {
                // Stopped before the code check, so the dialog also closes on a failed response.
                mDialog.stopLoading();
                if ("1".equals(data.code)) {
                    try {
                        // The bean is parsed generically first, then "appraisal" is read again on
                        // its own. It is typed as AppRaisalBean only when it is a JSON object; any
                        // other shape keeps what the generic parse produced, and later code checks
                        // instanceof. A missing key makes get return null, and that case also
                        // keeps what the generic parse produced.
                        mTaoDetailBean = JSONUtil.TransformSingleBean(data.data, TaoDetailBean.class);
                        Gson gson = new Gson();
                        JsonElement mJsonElement2 = new JsonParser().parse(data.data).getAsJsonObject().get("appraisal");
                        if (mJsonElement2 != null && mJsonElement2.isJsonObject()) {
                            AppRaisalBean mAppraisal = gson.fromJson(mJsonElement2, AppRaisalBean.class);
                            mTaoDetailBean.setAppraisal(mAppraisal);
                        }
                        /**
                         * 回调数据给页面
                         */
                        if (isFirst) {
                            if (mTaoDetailBean != null) {
                                mOnEventCallBack.onLoadDataCallBck(mTaoDetailBean, isFirst);
                                /**
                                 * 初始化
                                 */
                                if (firstLoad) {
                                    for (int i = 0; i < tabTxt.size(); i++) {
                                        mTabLayout.addTab(mTabLayout.newTab().setText(tabTxt.get(i)));
                                    }
                                    firstLoad = false;
                                }
                            }
                        } else {
                            if (mTaoDetailBean != null) {
                                mOnEventCallBack.onLoadDataCallBck(mTaoDetailBean, isFirst);
                            }
                        }
                        picBeanList.clear();
                        videoBeanList.clear();
                        // From here on the lists are the bean's own, not copies.
                        picBeanList = mTaoDetailBean.getPic();
                        videoBeanList = mTaoDetailBean.getVideo();
                        TaoDetailBean.BasedataBean basedata = mTaoDetailBean.getBasedata();
                        //gallery数据数据
                        mLgallery.setData(picBeanList, videoBeanList, skuId);
                        //title
                        mSkuTitle.setText(basedata.getTitle());
                        //副标题
                        String subTitle = basedata.getSubtitle();
                        //skuid
                        mSkuId = basedata.getId();
                        mStatus = basedata.getStatus();

                        /**
                         * 透传卖完状态
                         */
                        mLgallery.setSellOut(mStatus);

                        if (!TextUtils.isEmpty(subTitle)) {
                            mSkuDesc.setVisibility(View.VISIBLE);
                            mSkuDesc.setText(subTitle);
                        } else {
                            mSkuDesc.setVisibility(View.GONE);
                        }
                        //城市
                        String tao_city_name = basedata.getTao_city_name();
                        //订单
                        String order_num = basedata.getOrder_num();
                        // City and order count: both non-empty gives "A B", one gives that value
                        // alone, and neither hides the row with empty text.
                        String commonSKu;
                        if (!TextUtils.isEmpty(tao_city_name) && !TextUtils.isEmpty(order_num)) {
                            mSkuCity.setVisibility(View.VISIBLE);
                            commonSKu = tao_city_name + " " + order_num;
                        } else {
                            mSkuCity.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tao_city_name)) {
                                commonSKu = tao_city_name;
                            } else if (!TextUtils.isEmpty(order_num)) {
                                commonSKu = order_num;
                            } else {
                                commonSKu = "";
                                mSkuCity.setVisibility(View.GONE);
                            }
                        }
                        mSkuCity.setText(commonSKu);

                        /**
                         * 拼团前的准备数据
                         */
                        setPintuanStyle();


                        /**
                         * 卖完了推荐
                         */
                        if (!"1".equals(mStatus)) {
                            mSkuSellOutVisorgone.setVisibility(View.VISIBLE);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                            SellOutAdapter mSellOutAdapter = new SellOutAdapter(mContext, R.layout.sku_sell_out_item, mTaoDetailBean.getSale_rec_tao());
                            mSkuSelloutList.setHasFixedSize(true);
                            mSkuSelloutList.setNestedScrollingEnabled(false);
                            mSkuSelloutList.setFocusableInTouchMode(false);
                            mSkuSelloutList.setLayoutManager(gridLayoutManager);
                            mSkuSelloutList.setAdapter(mSellOutAdapter);
                            mSellOutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    String skuId = mTaoDetailBean.getSale_rec_tao().get(position).getId();
                                    Intent intent = new Intent();
                                    intent.putExtra("id", skuId);
                                    intent.putExtra("source", "0");
                                    intent.putExtra("objid", "0");
                                    intent.setClass(mContext, TaoDetailActivity.class);
                                    mContext.startActivity(intent);
                                }
                            });

                        } else {
                            mSkuSellOutVisorgone.setVisibility(View.GONE);
                        }

                        //plus会员（正常情况）
                        TaoDetailBean.MemberDataBean member_data = mTaoDetailBean.getMember_data();
                        if (member_data != null) {
                            String is_show_member = member_data.getIs_show_member(); //1 显示  0 不显示
                            String user_is_member = member_data.getUser_is_member();  // 是否会员
                            String member_price = member_data.getMember_price();     //plus 价格
                            if (!EmptyUtils.isEmpty(member_price)) {
                                // The parsed value is discarded. A non-numeric price throws here,
                                // and the outer catch then skips every later section.
                                Double.parseDouble(member_price);
                                if (("1".equals(is_show_member))) {
                                    //1.显示plus属性
                                    mSkuPlusVibility.setVisibility(View.VISIBLE);
                                    skuPlusLine.setVisibility(View.VISIBLE);
                                    //2.plus会员
                                    if ("1".equals(user_is_member)) {
                                        mSkuClickPlusKaitong.setVisibility(View.GONE);
                                    } else {
                                        mSkuClickPlusKaitong.setVisibility(View.VISIBLE);
                                    }
                                    String title = mTaoDetailBean.getMember_data().getTitle();
                                    String desc = mTaoDetailBean.getMember_data().getDesc();
                                    ViewGroup.LayoutParams mPlusVibilityLayoutParams = mSkuPlusVibility.getLayoutParams();
                                    // With both title and desc, the row is 58dp tall with a plain
                                    // desc. With only one of them, the row is 43dp and the present
                                    // one is bold.
                                    if (!EmptyUtils.isEmpty(title) && !EmptyUtils.isEmpty(desc)) {
                                        //1.显示title
                                        mPlusVibilityLayoutParams.height = Utils.dip2px(58);
                                        mSkuPlusTitle.setVisibility(View.VISIBLE);
                                        mSkuPlusTitle.setText(Html.fromHtml(title));
                                        mSkuPlusDesc.setVisibility(View.VISIBLE);
                                        mSkuPlusDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                        mSkuPlusDesc.setText(Html.fromHtml(desc));
                                    } else {
                                        //不显示title
                                        mPlusVibilityLayoutParams.height = Utils.dip2px(43);
                                        if (!EmptyUtils.isEmpty(title)) {
                                            //显示title
                                            mSkuPlusTitle.setVisibility(View.VISIBLE);
                                            mSkuPlusTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            mSkuPlusTitle.setText(Html.fromHtml(title));
                                        } else {
                                            mSkuPlusTitle.setVisibility(View.GONE);

                                        }
                                        if (!EmptyUtils.isEmpty(desc)) {
                                            mSkuPlusDesc.setVisibility(View.VISIBLE);
                                            mSkuPlusDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                            mSkuPlusDesc.setText(Html.fromHtml(desc));
                                        } else {
                                            mSkuPlusDesc.setVisibility(View.GONE);

                                        }
                                    }
                                    mSkuPlusVibility.setLayoutParams(mPlusVibilityLayoutParams);
                                } else {
                                    mSkuPlusVibility.setVisibility(View.GONE);
                                    skuPlusLine.setVisibility(View.GONE);
                                }
                            } else {
                                mSkuPlusVibility.setVisibility(View.GONE);
                                skuPlusLine.setVisibility(View.GONE);
                            }
                        } else {
                            mSkuPlusVibility.setVisibility(View.GONE);
                            skuPlusLine.setVisibility(View.GONE);
                        }

                        /**
                         * 砍价
                         */
                        String bargain_url = mTaoDetailBean.getBargain_url();
                        if (!TextUtils.isEmpty(bargain_url)) {
                            mSkuBargainVibility.setVisibility(View.VISIBLE);
                        } else {
                            mSkuBargainVibility.setVisibility(View.GONE);
                        }

                        /**
                         * 排名
                         */
                        HospitalTop hospital_top = mTaoDetailBean.getHospital_top();
                        if (hospital_top != null && !TextUtils.isEmpty(hospital_top.getDesc())) {
                            mSkuTopVibility.setVisibility(View.VISIBLE);
                            String desc = hospital_top.getDesc();
                            String level = hospital_top.getLevel();
                            mSkuTopTitle.setText("入选『" + desc + "』" + "NO." + level);
                        } else {
                            mSkuTopVibility.setVisibility(View.GONE);
                        }

                        /**
                         * 服务保障
                         */
                        TaoDetailBean.ServiceBean service = mTaoDetailBean.getService();
                        // A non-empty data list shows the row. A tap opens jumpUrl in a web page
                        // and records the jump params, and tags are appended to mSkuTagLlt without
                        // clearing it here.
                        if (service != null) {
                            //正常情况
                            String jumpUrl = service.getJumpUrl();
                            HashMap<String, String> jumpEventParams = service.getJumpEventParams();
                            mService.clear();
                            mService = service.getData();
                            if (!EmptyUtils.isEmpty(mService)) {
                                mSkuServiceJumpClick.setVisibility(View.VISIBLE);
                            } else {
                                mSkuServiceJumpClick.setVisibility(View.GONE);
                            }
                            mSkuServiceJumpClick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewUrlLoading.getInstance().showWebDetail(mContext, jumpUrl);
                                    YmStatistics.getInstance().tongjiApp(jumpEventParams);
                                }
                            });
                            for (int i = 0; i < mService.size(); i++) {
                                TagView tagView = new TagView(mContext);
                                TaoDetailBean.ServiceBean.DataBean dataBean = mService.get(i);
                                //设置容器
                                String title1 = dataBean.getTitle();
                                tagView.setContent(title1);
                                String img = dataBean.getTitleImg();
                                tagView.setTagImageView(img);
                                mSkuTagLlt.addView(tagView);
                            }
                        } else {
                            //不正常情况
                            mSkuServiceJumpClick.setVisibility(View.VISIBLE);
                        }


                        /**
                         * 地铁图
                         */
                        TaoPsoter taoPsoter = mTaoDetailBean.getTaoPoster();
                        // metro_type "2" shows an image banner; any other value shows a two-color
                        // gradient banner with text. Both open skuMetroJump on click, and the
                        // image path loads through Glide bound to mContext.
                        if (taoPsoter != null) {
                            String metro_type = taoPsoter.getMetro_type();
                            if ("2".equals(metro_type)) {
                                //图片
                                String photo = taoPsoter.getPhoto();
                                String height = taoPsoter.getHeight();
                                mSkuMetroVisorgone.setVisibility(View.GONE);
                                mSkuMetroImg.setVisibility(View.VISIBLE);
                                /**
                                 * 1.设置图片高度
                                 */
                                ViewGroup.LayoutParams mSkuMetroImgLayoutParams = mSkuMetroImg.getLayoutParams();
                                // Scales the height from a 750-wide design to the screen width.
                                // For example, height 200 on a 1080-wide screen gives 200 × 1080 /
                                // 750 = 288 px; an empty or "0" height gives 43dp.
                                if (!TextUtils.isEmpty(height) && !"0".equals(height)) {
                                    mSkuMetroImgLayoutParams.height = (int) (Integer.parseInt(height) * (windowsWight / 750F));
                                    mSkuMetroImg.setLayoutParams(mSkuMetroImgLayoutParams);
                                } else {
                                    mSkuMetroImgLayoutParams.height = Utils.dip2px(43);
                                    mSkuMetroImg.setLayoutParams(mSkuMetroImgLayoutParams);
                                }
                                /**
                                 * 2.设置图片背景
                                 */
                                Glide.with(mContext).load(photo).into(mSkuMetroImg);
                                /**
                                 * 3.设置点击事件
                                 */
                                mSkuMetroImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        skuMetroJump(taoPsoter);
                                    }
                                });
                            } else {
                                String color_value = taoPsoter.getColor_value();
                                String colour_value = taoPsoter.getColour_value();
                                String description = taoPsoter.getDescription();

                                // The gradient is built only when both colour strings are set. If
                                // either is missing, neither poster view changes visibility in
                                // this load. Color.parseColor throws on an unparseable colour,
                                // which the outer catch handles.
                                if (!TextUtils.isEmpty(color_value) && !TextUtils.isEmpty(colour_value)) {
                                    mSkuMetroVisorgone.setVisibility(View.VISIBLE);
                                    mSkuMetroImg.setVisibility(View.GONE);
                                    /**
                                     * 1.背景
                                     */
                                    GradientDrawable drawable = new GradientDrawable(
                                            GradientDrawable.Orientation.LEFT_RIGHT,
                                            new int[]{Color.parseColor(color_value), Color.parseColor(colour_value)});
                                    mSkuMetroVisorgone.setBackground(drawable);

                                    mSkuMetroContent.setText(description);
                                    /**
                                     * 3.设置点击事件
                                     */
                                    mSkuMetroVisorgone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            skuMetroJump(taoPsoter);
                                        }
                                    });

                                }
                            }
                        } else {
                            mSkuMetroVisorgone.setVisibility(View.GONE);
                            mSkuMetroImg.setVisibility(View.GONE);
                        }


                        /**
                         * 分期
                         */
                        mRepayment = mTaoDetailBean.getRepayment();
                        // Each entry becomes a title line plus a content line in which the
                        // "[replace]" placeholder is replaced by the entry's replacement text and
                        // coloured.
                        if (mRepayment.size() != 0) {
                            mSkuRepayVisorgone.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mRepayment.size(); i++) {
                                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mLayoutParams.setMargins(0, 0, 15, 7);
                                RepaymentTextView repaymentTextView = new RepaymentTextView(mContext);

                                String desc = mRepayment.get(i).getDesc();
                                String replaceStr = mRepayment.get(i).getReplace();

                                // The coloured range begins at the length of the first piece split
                                // out of desc, minus one, and spans replaceStr.length()
                                // characters.
                                int start = desc.split("[replace]")[0].length() - 1;
                                int end = start + replaceStr.length() ;

                                String content = desc.replace("[replace]", replaceStr);
                                repaymentTextView.getSkuRepayTitle().setText(mRepayment.get(i).getTitle());
                                TextView contentTextView = repaymentTextView.getSkuRepayContent();
                                contentTextView.setTextSize(12);
                                contentTextView.setTextColor(ContextCompat.getColor(mContext, R.color._3));

                                SpannableString spannableString = new SpannableString(content);
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF92B3")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                contentTextView.setText(spannableString);
                                contentTextView.setLayoutParams(mLayoutParams);
                                mSkuRePayContainer.addView(repaymentTextView);
                            }
                            // mRepayment is the bean's own list, so this empties the repayment
                            // data held by mTaoDetailBean as well.
                            mRepayment.clear();
                        } else {
                            mSkuRepayVisorgone.setVisibility(View.GONE);
                        }

                        /**
                         * 关联项目
                         */
                        TaoDetailBean.RelTaoBeanX rel_tao = mTaoDetailBean.getRel_tao();
                        String spec = "";
                        String specName;
                        // For each checked entry, adds its name plus one neighbour: the next entry
                        // when it is first, otherwise the previous one. A count tag follows. For
                        // example, three specs with index 1 checked give tags spec1, spec0 and
                        // 共3个项目可选; with several checked entries, the text shows the last one.
                        if (rel_tao != null) {
                            mSkuSelectProjectClick.setVisibility(View.VISIBLE);
                            /**
                             * 清空选中状态
                             */
                            mSkuSpecContainer.removeAllViews();
                            mSkuSpecContainer.setMaxLine(1);
                            mRel_tao1 = rel_tao.getRel_tao();
                            for (int i = 0; i < mRel_tao1.size(); i++) {
                                String isCheckStatus = mRel_tao1.get(i).getChecked();
                                if ("1".equals(isCheckStatus)) {
                                    specName = mRel_tao1.get(i).getSpe_name();
                                    addTag(specName);
                                    spec = specName;
                                    //展示选中项旁边的一个规格名称
                                    if (i == 0 && i + 1 < mRel_tao1.size()) {
                                        String specNmae2 = mRel_tao1.get(i + 1).getSpe_name();
                                        addTag(specNmae2);
                                    } else if (i - 1 >= 0) {
                                        String specNmae2 = mRel_tao1.get(i - 1).getSpe_name();
                                        addTag(specNmae2);
                                    }
                                }
                            }
                            String checkNum = "共" + mRel_tao1.size() + "个项目可选";
                            addTag(checkNum);
                            mSkuSelectProjectTxt.setText(spec);
                        } else {
                            mSkuSelectProjectClick.setVisibility(View.GONE);
                        }

                        /**
                         * 温馨提示
                         */
                        mSkuExplainTxt.setText(mTaoDetailBean.getWarm_tips());

                        /**
                         * 项目百科
                         */
                        int baikeId = mTaoDetailBean.getBaike_id();
                        // Shown only for a positive id. Tapping it selects tab 4 through
                        // onViewClicked.
                        if (baikeId > 0) {
                            mSkuProcjetBaikeClick.setVisibility(View.VISIBLE);
                            mSkuProcjetBaikeText.setText("医美百科-" + mTaoDetailBean.getBaike_title());
                        } else {
                            mSkuProcjetBaikeClick.setVisibility(View.GONE);
                        }


                        /**
                         * 评价
                         */
                        TaoDetailBean.TaoAskBean tao_ask = mTaoDetailBean.getTao_ask();
                        Object mAppraisalObj = mTaoDetailBean.getAppraisal();
                        // Only an AppRaisalBean goes to SetCommentStyle. Any other non-null shape
                        // hides the comment block and shows the no-comment block when ask data
                        // exists. A null appraisal leaves both blocks unchanged.
                        if (mAppraisalObj != null) {
                            if (mAppraisalObj instanceof AppRaisalBean) {
                                /**
                                 * 口碑
                                 */
                                AppRaisalBean mTaoAppraisal = (AppRaisalBean) mAppraisalObj;
                                SetCommentStyle(mTaoAppraisal);
                            } else {
                                mSkuCommentVisorgone.setVisibility(View.GONE);
                                if (!EmptyUtils.isEmpty(tao_ask.getData())) {
                                    mSkuNoCommentVisorgone.setVisibility(View.VISIBLE);
                                }
                            }
                        }


                        /**
                         * 日记
                         */
                        DiaryListBean diaryListBeanList = mTaoDetailBean.getDiaryList();
                        setDiaryData(diaryListBeanList);

                        /**
                         * 问答
                         */
                        SetAskallStyle(tao_ask);

                        //在线客服
                        if ("1".equals(Cfg.loadStr(mContext, "isshenhe", ""))) {
                            mSkuHosChat.setVisibility(View.GONE);
                            mTaoDocChat.setVisibility(View.GONE);
                        } else {
                            mSkuHosChat.setVisibility(View.VISIBLE);
                            mTaoDocChat.setVisibility(View.VISIBLE);
                        }

                        /**
                         * 顶部机构数据，底部医生
                         */
                        mHos_doc = mTaoDetailBean.getHos_doc();
                        String hospitalId = mHos_doc.getHospital_id();
                        if (!EmptyUtils.isEmpty(hospitalId) && !"0".equals(hospitalId)) {
                            mHosHospatilContainer.setVisibility(View.VISIBLE);
                            phone400 = mHos_doc.getPhone();
                            // For a phone "A,B", phone400 becomes "A" and mPhoneFen becomes "B".
                            if (!EmptyUtils.isEmpty(phone400) && phone400.contains(",")) {
                                String[] splitPhone = phone400.split(",");
                                phone400 = splitPhone[0];
                                mPhoneFen = splitPhone[1];
                            }
                            String hos_img = mHos_doc.getHos_img();
                            Glide.with(mContext).load(hos_img)
                                    .transform(new GlideCircleTransform(mContext))
                                    .placeholder(R.drawable.ten_ball_placeholder)
                                    .error(R.drawable.ten_ball_placeholder)
                                    .into(mSkuHosImg);
                            mSkuHosName.setText(mHos_doc.getHospital_name());

                            String rateScale = mHos_doc.getRateScale();
                            // Parsed as an int. A non-numeric value throws, which the outer catch
                            // handles, and the remaining sections are then skipped.
                            if (!TextUtils.isEmpty(rateScale)) {
                                int rateProgress = Integer.parseInt(rateScale);
                                mHosRatingBar.setProgressBar(rateProgress);
                            }
                            String praiseRate = mHos_doc.getPraise_rate();
                            if (!EmptyUtils.isEmpty(praiseRate)) {
                                mHosPraiseRate.setVisibility(View.VISIBLE);
                                mHosPraiseRate.setText(praiseRate);
                            } else {
                                mHosPraiseRate.setVisibility(View.GONE);
                            }

                            String zzrz = mHos_doc.getZzrz();
                            if (!EmptyUtils.isEmpty(zzrz)) {
                                mHosArea.setVisibility(View.VISIBLE);
                                mHosArea.setText(zzrz);
                            } else {
                                mHosArea.setVisibility(View.GONE);
                            }

                            mHosAddressTv.setText(mHos_doc.getHospital_address());

                            String distRance = mHos_doc.getDistance();
                            // An empty distance leaves whatever text the view already had.
                            if (!TextUtils.isEmpty(distRance)) {
                                mHosDistanceTv.setText(distRance);
                            }

                            String doc_name = mHos_doc.getDoc_name();
                            String doc_user_id = mHos_doc.getDoc_user_id();

                            /**
                             * 主治医生
                             */
                            mTaotaoDocZhiweiTv.setText(mHos_doc.getDoc_title());


                            if (!TextUtils.isEmpty(doc_name)) {
                                mDocZhuyeRly.setVisibility(View.VISIBLE);
                                String doc_img = mHos_doc.getDoc_img();
                                Glide.with(mContext).load(doc_img)
                                        .placeholder(R.drawable.sku_doc_img)
                                        .error(R.drawable.sku_doc_img)
                                        .transform(new GlideCircleTransform(mContext))
                                        .into(mTaotaoDocImg);
                                mTaotaoDocNameTv.setText(doc_name);
                                String kind = mHos_doc.getKind();
                                // The hospital badge is decided here, inside the doctor branch, so
                                // it keeps its earlier state when doc_name is empty.
                                if ("1".equals(kind) || "2".equals(kind)) {
                                    mSkuHosImgRenzheng.setVisibility(View.VISIBLE);
                                } else {
                                    mSkuHosImgRenzheng.setVisibility(View.GONE);
                                }

                                /**
                                 * 医生的认证标识
                                 */
                                String doc_type = mHos_doc.getDoc_type();
                                // doc_type "1" and "2" pick two different badge backgrounds; any
                                // other value, or an empty one, hides the badge.
                                if (!TextUtils.isEmpty(doc_type)) {
                                    mSkuDocImgRenzheng.setVisibility(View.VISIBLE);
                                    if ("1".equals(doc_type)) {
                                        mSkuDocImgRenzheng.setBackgroundResource(R.drawable.sku_doc_vrenzheng);
                                    } else if ("2".equals(doc_type)) {
                                        mSkuDocImgRenzheng.setBackgroundResource(R.drawable.sku_doc_teyao);
                                    } else {
                                        mSkuDocImgRenzheng.setVisibility(View.GONE);
                                    }
                                } else {
                                    mSkuDocImgRenzheng.setVisibility(View.GONE);
                                }

                                String doc_praise_rate = mHos_doc.getDoc_praise_rate();
                                String doc_sku_order_num = mHos_doc.getDoc_sku_order_num();
                                String doc_diary_num = mHos_doc.getDoc_diary_num();
                                mSkuDocPraiseRate.setText(doc_praise_rate);
                                if (!EmptyUtils.isEmpty(doc_sku_order_num)) {
                                    mSkuDocLine1.setVisibility(View.VISIBLE);
                                    mSkuDocSkuOrderNum.setText(doc_sku_order_num);
                                } else {
                                    mSkuDocLine1.setVisibility(View.GONE);
                                }

                                if (!EmptyUtils.isEmpty(doc_diary_num)) {
                                    mSkuDocLine2.setVisibility(View.VISIBLE);
                                    mSkuDocDiaryNum.setText(doc_diary_num);
                                } else {
                                    mSkuDocLine2.setVisibility(View.GONE);
                                }

                                /**
                                 * 医生积分榜排名
                                 */
                                DocTopRank doc_top_rank = mHos_doc.getDoc_top_rank();
                                if (doc_top_rank != null) {
                                    int level = doc_top_rank.getLevel();
                                    String desc = doc_top_rank.getDesc();
                                    // Only a positive level shows the tag, as "NO." + level. When
                                    // the doctor has no good_board entries, the tag gets a 7dp
                                    // bottom margin instead.
                                    if (level > 0) {
                                        mSkuTopTagContainer.setVisibility(View.VISIBLE);
                                        mSkuDocItemLevel.setText("NO." + level);
                                        mSkuDocTopTag.setText(desc);
                                        List<String> good_board = mHos_doc.getGood_board();
                                        ViewGroup.MarginLayoutParams lt = (ViewGroup.MarginLayoutParams) mSkuTopTagContainer.getLayoutParams();
                                        if (EmptyUtils.isEmpty(good_board)) {
                                            lt.bottomMargin = Utils.dip2px(7);
                                            mSkuTopTagContainer.setLayoutParams(lt);
                                        }
                                    } else {
                                        mSkuTopTagContainer.setVisibility(View.GONE);
                                    }
                                } else {
                                    mSkuTopTagContainer.setVisibility(View.GONE);
                                }

                                /**
                                 * 擅长项目
                                 */
                                List<String> good_board = mHos_doc.getGood_board();
                                // The container is cleared first, so each load shows only the
                                // current doctor's tags.
                                if (CollectionUtils.isNotEmpty(good_board)) {
                                    mTaoDocSkilledVisorgone.setVisibility(View.VISIBLE);
                                    mTaoDocSkilledContainer.removeAllViews();
                                    for (int i = 0; i < good_board.size(); i++) {
                                        LinearLayout.LayoutParams skilledLayoutParams = new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        skilledLayoutParams.setMargins(0, 0, 7, 0);
                                        TextView skilledTxt = new TextView(mContext);
                                        skilledTxt.setLayoutParams(skilledLayoutParams);
                                        skilledTxt.setTextSize(11);
                                        skilledTxt.setTextColor(ContextCompat.getColor(mContext, R.color._7b));
                                        skilledTxt.setText(good_board.get(i));
                                        skilledTxt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_doc_good_shap));
                                        skilledTxt.setPadding(8, 1, 8, 1);
                                        mTaoDocSkilledContainer.addView(skilledTxt);
                                    }
                                } else {
                                    mTaoDocSkilledVisorgone.setVisibility(View.GONE);
                                }
                            } else {
                                mDocZhuyeRly.setVisibility(View.GONE);
                            }
                        } else {
                            mHosHospatilContainer.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (ll_root != null) {
                        ll_root.setVisibility(View.VISIBLE);
                    }
                } else {
                    mFunctionManager.showShort(data.message);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });

    }

    /**
     * SignUtils turns the URL and params into a signed URL plus headers, and both are passed to
     * loadUrl. A null web view is skipped.
     */
    public void LodUrl(WebView mWebView, String mUrl, Map<String, Object> maps) {
        Log.e(TAG, "LodUrl1 === " + mUrl);
        WebSignData sign = SignUtils.getAddressAndHead(mUrl, maps);
        if (mWebView != null) {
            mWebView.loadUrl(sign.getUrl(), sign.getHttpHeaders());
        }
    }

    /**
     * Chooses the price mode in priority order: is_group "1", then is_seg "1", then isBigPromotion
     * "1", then coupon_type > 0, then a non-empty low_price link. Any of these sets pinTuanStyle
     * and builds the promotion layout. Otherwise the plain layout is built, with the coupon banner
     * only when the user has a coupon, its money is not "0" and status is "1". It runs inside
     * initSkuData's try block, so its parse errors stop the rest of population.
     */
    private void setPintuanStyle() {
        /**
         * 价格样式：拼团、秒杀、大促、优惠券、普通
         */
        TaoDetailBean.BasedataBean basedata = mTaoDetailBean.getBasedata();
        TaoDetailBean.MemberDataBean member_data = mTaoDetailBean.getMember_data();
        TaoDetailBean.GroupInfoBean groupInfo = mTaoDetailBean.getGroupInfo();
        TaoDetailBean.RegInfoBean regInfo = mTaoDetailBean.getRegInfo();
        String isMonthBigPromotion = basedata.getIsMonthBigPromotion();
        CouponPriceInfo couponPriceInfo = mTaoDetailBean.getCouponPriceInfo();
        proInfo = mTaoDetailBean.getProInfo();
        TaoUserCoupons taoUseCoupons = mTaoDetailBean.getTaoUseCoupons();

        // Both flags start at 0. Only one of them is set in a given call, and it selects which
        // layout is built below.
        int couponStyle = 0;     //显示红包
        int pinTuanStyle = 0;    //显示拼团
        String is_group = groupInfo.getIs_group();
        String is_seg = regInfo.getIs_seg();
        String isBigPromotion = proInfo.getIsBigPromotion();
        int coupon_type = couponPriceInfo.getCoupon_type();
        String showPrice ;
        String desc = "";
        String title = "";
        //计时时间，当前时间，结束时间
        String timer = "";
        String now_time = "";
        String end_time = "";
        String type_title = "";
        // The group branch takes the group price and its own timestamps, but takes the title from
        // proInfo.
        if ("1".equals(is_group)) {
            showPrice = groupInfo.getGroup_price();
            desc = "拼团价";
            timer = "距结束仅剩";
            title = "拼团价";
            now_time = groupInfo.getNowTime();
            end_time = groupInfo.getEndTime();
            type_title = proInfo.getBigPromotionTitle();
            mSkuLowPriceVisorgone.setVisibility(View.GONE);
            pinTuanStyle = 1;
        } else {
            if ("1".equals(is_seg)) {
                showPrice = basedata.getPrice_discount();
                desc = "秒杀价";
                title = "秒杀价";
                timer = regInfo.getTime_str();
                now_time = regInfo.getNowTime();
                end_time = regInfo.getEndTime();
                type_title = regInfo.getBigPromotionTitle();
                mSkuLowPriceVisorgone.setVisibility(View.GONE);
                pinTuanStyle = 1;
            } else if ("1".equals(isBigPromotion)) {
                showPrice = basedata.getPrice_discount();
                desc = "大促价";
                title = "大促价";
                timer = proInfo.getTime_str();
                now_time = proInfo.getNowTime();
                end_time = proInfo.getEndTime();
                type_title = proInfo.getBigPromotionTitle();
                mSkuLowPriceVisorgone.setVisibility(View.GONE);
                pinTuanStyle = 1;
            } else if (coupon_type > 0) {
                String price_discount = basedata.getPrice_discount();
                TaoDetailBean.MemberDataBean memberDataBean = mTaoDetailBean.getMember_data();
                String user_is_member_plus = memberDataBean.getUser_is_member();    //是否是会员
                String member_price = memberDataBean.getMember_price();            //会员价格（非会员情况）
                if (!EmptyUtils.isEmpty(member_price) && Utils.isNumber(member_price) && "1".equals(user_is_member_plus) && Integer.parseInt(member_price) >= 0) {
                    showPrice = member_price;
                    title = "会员价";
                } else {
                    showPrice = price_discount;
                    title = "悦美价";
                }
                pinTuanStyle = 1;
            } else {
                String TaoLowPricedLink = mTaoDetailBean.getLow_price();
                showPrice = "";
                //低价
                if (TextUtils.isEmpty(TaoLowPricedLink)) {
                    mSkuLowPriceVisorgone.setVisibility(View.GONE);
                    if (taoUseCoupons != null && !"0".equals(taoUseCoupons.getMoney()) && "1".equals(mStatus)) {
                        couponStyle = 1;
                    }
                } else {
                    desc = basedata.getZekou() + "折";
                    showPrice = basedata.getPrice_discount();
                    mSkuLowPriceVisorgone.setVisibility(View.VISIBLE);
                    mSkuLowPriceTxt.setText(TaoLowPricedLink);
                    pinTuanStyle = 1;
                }
            }
        }

        //大促、拼团、秒杀等价格样式
        if (pinTuanStyle != 0) {
            mSkuDacuVisorgone.setVisibility(View.VISIBLE);
            String bigPromotionImg = proInfo.getBigPromotionImg();
            Glide.with(mContext).load(bigPromotionImg).placeholder(R.drawable.sku_dacu_background2).error(R.drawable.sku_dacu_background2).into(mSkuDacuBackground);
            mSkuPriceVisorgone.setVisibility(View.VISIBLE);
            mSkuConposVisorgone.setVisibility(View.GONE);
            mSkuHsopriceVisorgone.setVisibility(View.GONE);
            //剩余
            String show_str = basedata.getShow_str();
            if (!TextUtils.isEmpty(show_str)) {
                mSkuDacuShenyu.setVisibility(View.VISIBLE);
                mSkuDacuShenyu.setText(show_str);
            } else {
                mSkuDacuShenyu.setVisibility(View.GONE);
            }
            // With no coupon descriptions, the title gets an 8dp top margin.
            if (couponPriceInfo.getCoupons().getData() == null || EmptyUtils.isEmpty(couponPriceInfo.getCoupons().getData().getDesc())) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mSkuTitle.getLayoutParams();
                marginLayoutParams.topMargin = Utils.dip2px(8);
                mSkuTitle.setLayoutParams(marginLayoutParams);
            }
            String feeScale = basedata.getFeeScale();
            if (!TextUtils.isEmpty(feeScale)) {
                mSkuDacuSpec.setVisibility(View.VISIBLE);
                mSkuDacuSpec.setText(feeScale);
            } else {
                mSkuDacuSpec.setVisibility(View.GONE);
            }
            if (coupon_type > 0) {
                //角标
                mSkuDacuPrice.setText(showPrice);
                mSkuDacuPriceDesc.setVisibility(View.GONE);      //折扣
                mSkuDacuPlusVisorgone.setVisibility(View.GONE);
                mCouponsPriceAfterIsGone.setVisibility(View.VISIBLE);
                mCouponsPriceAfterTip.setVisibility(View.GONE);
                mSkuDacuHospriceVisorgone.setVisibility(View.VISIBLE);
                //红包信息
                List<Integer> money = couponPriceInfo.getCoupons().getData() != null ? couponPriceInfo.getCoupons().getData().getMoney() : null;
                // Adds up every coupon amount; for example, amounts 50 and 30 give 80. With no
                // coupon data the total stays 0.
                int cou_price = 0;
                if (CollectionUtils.isNotEmpty(money)) {
                    for (int i = 0; i < money.size(); i++) {
                        Integer price = money.get(i);
                        cou_price += price;
                    }
                }

                if (member_data != null) {
                    String member_price = member_data.getMember_price();  //价格
                    String is_member = member_data.getUser_is_member(); //1：会员
                    if (!EmptyUtils.isEmpty(member_price)) {
                        double memberPrice = Double.parseDouble(member_price);
                        ViewGroup.MarginLayoutParams lt = (ViewGroup.MarginLayoutParams) mCouponsPriceAfterText.getLayoutParams();
                        // Members with a member price of 0 or more get the plus background, the
                        // plus icon, dark text and 券后¥. Everyone else gets the red style and
                        // 券后到手¥.
                        if ("1".equals(is_member) && memberPrice >= 0) {
                            //正常情况
                            mCouponsPriceAfterIsGone.setVisibility(View.VISIBLE);
                            mCouponsPriceAfterIsGone.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_detail_copus_plus_shap));
                            mCouponsPriceAfterPlusIcon.setVisibility(View.VISIBLE);
                            lt.leftMargin = Utils.dip2px(3);
                            mCouponsPriceAfterText.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                            mCouponsPriceAfterDesc.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                            mCouponsPriceAfterText.setText("券后¥");
                        } else {
                            //不正常情况
                            mCouponsPriceAfterIsGone.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_detail_copus_shap));
                            mCouponsPriceAfterPlusIcon.setVisibility(View.GONE);
                            lt.leftMargin = Utils.dip2px(7);
                            mCouponsPriceAfterText.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff527f));
                            mCouponsPriceAfterText.setText("券后到手¥");
                            mCouponsPriceAfterDesc.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff527f));
                        }
                        mCouponsPriceAfterDesc.setText(couponPriceInfo.getCouponPrice());
                        mCouponsPriceAfterText.setLayoutParams(lt);
                    } else {
                        mCouponsPriceAfterIsGone.setVisibility(View.GONE);
                    }
                } else {
                    mCouponsPriceAfterIsGone.setVisibility(View.GONE);
                }

                /**
                 * 设置红包
                 */
                String red_envelope_money = mTaoDetailBean.getRed_envelope_money();

                // Builds the price breakdown, for example 会员价¥800 - 优惠券¥80 - 红包¥20. The coupon
                // part is dropped when there is a red envelope but the coupon total is 0. With no
                // red envelope, the coupon part is always shown, even when it is ¥0.
                if (EmptyUtils.isEmpty(red_envelope_money) || "0".equals(red_envelope_money)) {
                    //没有红包
                    mSkuDacuTypePrice.setText(title + "¥" + showPrice + " - 优惠券¥" + cou_price);
                } else {
                    //红包不为0
                    if (cou_price != 0) {
                        //和优惠券
                        mSkuDacuTypePrice.setText(title + "¥" + showPrice + " - 优惠券¥" + cou_price + " - 红包¥" + red_envelope_money);
                    } else {
                        //没有优惠券
                        mSkuDacuTypePrice.setText(title + "¥" + showPrice + " - 红包¥" + red_envelope_money);
                    }
                }
            } else {
                //角标
                mSkuDacuPrice.setText(showPrice);
                mCouponsPriceAfterClick.setVisibility(View.GONE);
                mCouponsPriceAfterIsGone.setVisibility(View.GONE);
                mCouponsPriceAfterTip.setVisibility(View.GONE);
                mSkuDacuHospriceVisorgone.setVisibility(View.VISIBLE);
                //plus价格
                String member_price = member_data.getMember_price();
                // A member price of 0 or more shows the plus price and hides the original price
                // and the discount tag. A negative value hides the plus row, and the original
                // price is struck through only when it parses above 0. The discount-tag block after this runs later, so a
                // non-empty desc shows the tag again even when this branch hid it.
                if (!EmptyUtils.isEmpty(member_price)) {
                    if (Double.parseDouble(member_price) >= 0) {
                        mSkuDacuPlusVisorgone.setVisibility(View.VISIBLE);
                        mSkuDacuHospriceVisorgone.setVisibility(View.GONE);
                        mSkuDacuPlusPrice.setText("¥" + member_price);
                        mSkuDacuPriceDesc.setVisibility(View.GONE);      //折扣
                    } else {
                        mSkuDacuPlusVisorgone.setVisibility(View.GONE);
                        String price = basedata.getPrice();
                        if (Integer.parseInt(price) > 0) {
                            mSkuDacuHosprice.setText("原价 ¥" + price);
                            mSkuDacuHosprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            mSkuDacuHosprice.getPaint().setAntiAlias(true);
                        }
                    }
                }

                //折扣
                if (!TextUtils.isEmpty(desc)) {
                    mSkuDacuPriceDesc.setVisibility(View.VISIBLE);
                    mSkuDacuPriceDesc.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff527f));
                    mSkuDacuPriceDesc.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_ff1848));
                    mSkuDacuPriceDesc.setText(desc);
                } else {
                    mSkuDacuPriceDesc.setVisibility(View.GONE);
                }
                // In group mode, the breakdown line shows the single-buyer price instead.
                if ("1".equals(is_group)) {
                    mSkuDacuTypePrice.setText("单人购买¥" + basedata.getPrice_discount());
                }
            }
            // Adds at most the first two description strings as tags. The row is shown only when
            // the list is non-empty, and null data leaves it unchanged.
            CouponsData data = couponPriceInfo.getCoupons().getData();
            if (data != null) {
                List<String> descS = data.getDesc();
                if (CollectionUtils.isNotEmpty(descS)) {
                    mCouponsPriceAfterContainer.removeAllViews();
                    mCouponsPriceAfterClick.setVisibility(View.VISIBLE);
                    for (int i = 0; i < descS.size(); i++) {
                        if (i < 2) {
                            //减
                            TextView textView = new TextView(mContext);
                            LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            tvparams.setMargins(0, 0, 10, 0);
                            textView.setLayoutParams(tvparams);
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color._ff002a));
                            textView.setTextSize(13);
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_coupons_price));
                            textView.setPadding(Utils.dip2px(4), Utils.dip2px(1), Utils.dip2px(4), Utils.dip2px(1));
                            textView.setText(descS.get(i));
                            mCouponsPriceAfterContainer.addView(textView);
                        }
                    }
                } else {
                    mCouponsPriceAfterClick.setVisibility(View.GONE);
                }
            }
            // Converts both server timestamps, takes the first four values of their difference and
            // starts a countdown. isMonthBigPromotion "1" selects DacuCountDownView and any other
            // value selects CountDownView with the timer label. The host receives the view through
            // the matching callback.
            if (!TextUtils.isEmpty(now_time) && !TextUtils.isEmpty(end_time)) {
                mSkuTimeContainer.setVisibility(View.VISIBLE);
                now_time = Utils.stampToPhpDate(now_time);
                end_time = Utils.stampToPhpDate(end_time);
                long[] mTimes = Utils.getTimeSub(now_time, end_time);
                long[] mTimes2 = new long[]{mTimes[0], mTimes[1], mTimes[2], mTimes[3]};
                mSkuTimeContainer.removeAllViews();
                if ("1".equals(isMonthBigPromotion)) {
                    DacuCountDownView countDownView = new DacuCountDownView(mContext);
                    countDownView.setTimes(mTimes2);
                    if (!countDownView.isRun()) {
                        countDownView.beginRun();
                    }
                    mSkuTimeContainer.addView(countDownView);
                    mOnEventCallBack.onDacuCountDownCallBack(countDownView);
                } else {
                    CountDownView countDownView = new CountDownView(mContext);
                    countDownView.setSkuTimeDesc(timer);
                    countDownView.setTimes(mTimes2);
                    if (!countDownView.isRun()) {
                        countDownView.beginRun();
                    }
                    mSkuTimeContainer.addView(countDownView);
                    mOnEventCallBack.onCountDwonViewCallBack(countDownView);

                }
            } else {
                mSkuTimeContainer.setVisibility(View.GONE);
            }

            // The plan row is shown only when the title is non-blank after trimming.
            if (!TextUtils.isEmpty(type_title.trim())) {
                mSkuDacuceoVisorgone.setVisibility(View.VISIBLE);
                mSkuDacuceoContent.setText(type_title);
            } else {
                mSkuDacuceoVisorgone.setVisibility(View.GONE);
            }
            /**
             * 拼团
             */
            List<GroupBean> group = groupInfo.getGroup();
            // One group fills only the first row. Two or more fill both rows from the first two
            // entries. Each row gets its own countdown from the group's start and end times.
            if (group.size() > 0) {
                mIsSkuGroup.setVisibility(View.VISIBLE);
                if (group.size() == 1) {
                    mSkuGroup1.setVisibility(View.VISIBLE);
                    mSkuGroup2.setVisibility(View.GONE);
                    final GroupBean groupBean1 = group.get(0);
                    Glide.with(mContext).load(groupBean1.getGroup_user_img()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(mGroupUserImg1);
                    mGroupUserName1.setText(groupBean1.getGroup_user_name());
                    mGroupCompletePeople1.setText(groupBean1.getGroup_complete_people());
                    String group_start_time = Utils.stampToPhpDate(groupBean1.getGroup_start_time());
                    String group_end_time = Utils.stampToPhpDate(groupBean1.getGroup_end_time());
                    long[] mTimes = Utils.getTimeSub(group_start_time, group_end_time);
                    long[] mTimes2 = new long[]{mTimes[0], mTimes[1], mTimes[2], mTimes[3]};
                    mGroupTime1.setTimes(mTimes2);
                    mGroupTime1.setCopywriting("仅剩");
                    if (!mGroupTime1.isRun()) {
                        mGroupTime1.beginRun();
                    }
                    mBtnTuxedo1.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logged in and bound: opens SpeltActivity with this group's id and
                            // num 0. Not bound: opens phone binding. Not logged in: opens login.
                            if (Utils.isLogin()) {
                                if (Utils.isBind()) {
                                    // Only this single-group button reloads the nickname before
                                    // launching.
                                    kefu_nickName = Cfg.loadStr(mContext, "nickname", "");
                                    SerMap serMap = new SerMap();
                                    serMap.setMap(showMap);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("serMap", serMap);
                                    Intent intent = new Intent(mContext, SpeltActivity.class);
                                    intent.putExtra("sku_id", mSkuId);
                                    intent.putExtra("type", "0");
                                    intent.putExtra("source", source);
                                    intent.putExtra("objid", objid);
                                    intent.putExtra("kefu_nickName", kefu_nickName);
                                    intent.putExtra("group_id", groupBean1.getGroup_id());
                                    intent.putExtra("num", 0);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    Utils.jumpBindingPhone(mContext);
                                }
                            } else {
                                Utils.jumpLogin(mContext);
                            }
                        }
                    }));
                } else {
                    mSkuGroup1.setVisibility(View.VISIBLE);
                    mSkuGroup2.setVisibility(View.VISIBLE);
                    GroupBean groupBean1 = group.get(0);
                    Glide.with(mContext).load(groupBean1.getGroup_user_img()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(mGroupUserImg1);
                    mGroupUserName1.setText(groupBean1.getGroup_user_name());
                    mGroupCompletePeople1.setText(groupBean1.getGroup_complete_people());
                    String group_start_time = Utils.stampToPhpDate(groupBean1.getGroup_start_time());
                    String group_end_time = Utils.stampToPhpDate(groupBean1.getGroup_end_time());
                    long[] mTimes = Utils.getTimeSub(group_start_time, group_end_time);
                    long[] mTimes2 = new long[]{mTimes[0], mTimes[1], mTimes[2], mTimes[3]};
                    mGroupTime1.setTimes(mTimes2);
                    mGroupTime1.setCopywriting("仅剩");
                    if (!mGroupTime1.isRun()) {
                        mGroupTime1.beginRun();
                    }
                    mBtnTuxedo1.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String fenqi = showMap.get("fenqi");
                            final String refund = showMap.get("refund");
                            final String taoId = showMap.get("taoid");
                            final String subhead = showMap.get("subhead");
                            final String is_rongyun = showMap.get("is_rongyun");
                            final String hos_userid = showMap.get("hos_userid");
                            final String mTitle = showMap.get("mTitle");
                            final String priceDiscount = showMap.get("priceDiscount");
                            final String mImg = showMap.get("mImg");
                            final String relTitle = showMap.get("relTitle");
                            final String sku_type = showMap.get("sku_type");
                            Log.e(TAG, "source == " + source);
                            Log.e(TAG, "objid == " + objid);
                            Log.e(TAG, "groupId == " + groupBean1.getGroup_id());
                            Log.e(TAG, "kefu_nickName == " + kefu_nickName);
                            Log.e(TAG, "fenqi == " + fenqi);
                            Log.e(TAG, "refund == " + refund);
                            Log.e(TAG, "taoid == " + taoId);
                            Log.e(TAG, "subhead == " + subhead);
                            Log.e(TAG, "is_rongyun == " + is_rongyun);
                            Log.e(TAG, "hos_userid == " + hos_userid);
                            Log.e(TAG, "mTitle == " + mTitle);
                            Log.e(TAG, "priceDiscount == " + priceDiscount);
                            Log.e(TAG, "mImg == " + mImg);
                            Log.e(TAG, "relTitle == " + relTitle);
                            Log.e(TAG, "sku_type == " + sku_type);
                            if (Utils.isLogin()) {
                                if (Utils.isBind()) {
                                    SerMap serMap = new SerMap();
                                    serMap.setMap(showMap);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("serMap", serMap);
                                    Intent intent = new Intent(mContext, SpeltActivity.class);
                                    intent.putExtra("sku_id", mSkuId);
                                    intent.putExtra("type", "0");
                                    intent.putExtra("source", source);
                                    intent.putExtra("objid", objid);
                                    intent.putExtra("kefu_nickName", kefu_nickName);
                                    intent.putExtra("group_id", groupBean1.getGroup_id());
                                    intent.putExtra("num", 0);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    Utils.jumpBindingPhone(mContext);
                                }
                            } else {
                                Utils.jumpLogin(mContext);
                            }
                        }
                    }));

                    GroupBean groupBean2 = group.get(1);
                    Glide.with(mContext).load(groupBean2.getGroup_user_img()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(mGroupUserImg2);
                    mGroupUserName2.setText(groupBean2.getGroup_user_name());
                    mGroupCompletePeople2.setText(groupBean2.getGroup_complete_people());

                    String group_start_time1 = Utils.stampToPhpDate(groupBean2.getGroup_start_time());
                    String group_end_time1 = Utils.stampToPhpDate(groupBean2.getGroup_end_time());
                    long[] mTimes1 = Utils.getTimeSub(group_start_time1, group_end_time1);
                    long[] mTimes3 = new long[]{mTimes1[0], mTimes1[1], mTimes1[2], mTimes1[3]};
                    mGroupTime2.setTimes(mTimes3);
                    mGroupTime2.setCopywriting("仅剩");
                    if (!mGroupTime2.isRun()) {
                        mGroupTime2.beginRun();
                    }
                    // Launches with the second group's id and num 1; otherwise it follows the same
                    // login and binding gate.
                    mBtnTuxedo2.setOnClickListener((new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String fenqi = showMap.get("fenqi");
                            final String refund = showMap.get("refund");
                            final String taoId = showMap.get("taoid");
                            final String subhead = showMap.get("subhead");
                            final String is_rongyun = showMap.get("is_rongyun");
                            final String hos_userid = showMap.get("hos_userid");
                            final String mTitle = showMap.get("mTitle");
                            final String priceDiscount = showMap.get("priceDiscount");
                            final String mImg = showMap.get("mImg");
                            final String relTitle = showMap.get("relTitle");
                            final String sku_type = showMap.get("sku_type");
                            Log.e(TAG, "source == " + source);
                            Log.e(TAG, "objid == " + objid);
                            Log.e(TAG, "groupId == " + groupBean1.getGroup_id());
                            Log.e(TAG, "kefu_nickName == " + kefu_nickName);
                            Log.e(TAG, "fenqi == " + fenqi);
                            Log.e(TAG, "refund == " + refund);
                            Log.e(TAG, "taoid == " + taoId);
                            Log.e(TAG, "subhead == " + subhead);
                            Log.e(TAG, "is_rongyun == " + is_rongyun);
                            Log.e(TAG, "hos_userid == " + hos_userid);
                            Log.e(TAG, "mTitle == " + mTitle);
                            Log.e(TAG, "priceDiscount == " + priceDiscount);
                            Log.e(TAG, "mImg == " + mImg);
                            Log.e(TAG, "relTitle == " + relTitle);
                            Log.e(TAG, "sku_type == " + sku_type);
                            if (Utils.isLogin()) {
                                if (Utils.isBind()) {
                                    SerMap serMap = new SerMap();
                                    serMap.setMap(showMap);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("serMap", serMap);
                                    Intent intent = new Intent(mContext, SpeltActivity.class);
                                    intent.putExtra("sku_id", mSkuId);
                                    intent.putExtra("type", "0");
                                    intent.putExtra("source", source);
                                    intent.putExtra("objid", objid);
                                    intent.putExtra("kefu_nickName", kefu_nickName);
                                    intent.putExtra("group_id", groupBean2.getGroup_id());
                                    intent.putExtra("num", 1);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    Utils.jumpBindingPhone(mContext);
                                }
                            } else {
                                Utils.jumpLogin(mContext);
                            }
                        }
                    }));
                }
            } else {
                mIsSkuGroup.setVisibility(View.GONE);
            }
        } else {
            // Plain layout: the promotion container is hidden, and the discounted price, the spec
            // text and a 4dp title margin are shown.
            mSkuDacuVisorgone.setVisibility(View.GONE);
            mSkuHsopriceVisorgone.setVisibility(View.VISIBLE);
            mSkuCommonPrice.setText(basedata.getPrice_discount());
            String feeScale = basedata.getFeeScale();
            if (!TextUtils.isEmpty(feeScale)) {
                mSkuCommonSpec.setVisibility(View.VISIBLE);
                mSkuCommonSpec.setText(feeScale);
            } else {
                mSkuCommonSpec.setVisibility(View.GONE);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mSkuTitle.getLayoutParams();
            marginLayoutParams.topMargin = Utils.dip2px(4);
            mSkuTitle.setLayoutParams(marginLayoutParams);
            if (member_data != null) {
                String member_price = member_data.getMember_price();
                // Plain layout. A member price of 0 or more shows the plus price and hides the
                // original price and the discount. A negative value shows the struck-through
                // original price (only when above 0) and the 折 discount (only when zekou is
                // non-empty). An empty member_price is treated like a negative one.
                if (!EmptyUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                    mSkuCommonPlusVisorgone.setVisibility(View.VISIBLE);
                    mSkuPlusPrice.setText(member_price);
                    mSkuHosprice.setVisibility(View.GONE);
                    mSkuDisscount.setVisibility(View.GONE);
                } else {
                    mSkuCommonPlusVisorgone.setVisibility(View.GONE);
                    String price = basedata.getPrice();
                    // Only a positive original price is shown struck through. A non-numeric value
                    // throws, which the caller's catch handles.
                    if (Integer.parseInt(price) > 0) {
                        mSkuHosprice.setVisibility(View.VISIBLE);
                        mSkuHosprice.setText("¥" + price);
                        mSkuHosprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        mSkuHosprice.getPaint().setAntiAlias(true);
                    } else {
                        mSkuHosprice.setVisibility(View.GONE);
                    }

                    String zekou = basedata.getZekou();
                    if (!TextUtils.isEmpty(zekou)) {
                        mSkuDisscount.setVisibility(View.VISIBLE);
                        mSkuDisscount.setText(zekou + "折");
                    } else {
                        mSkuDisscount.setVisibility(View.GONE);
                    }
                }
            }

            //隐藏拼团
            mSkuPriceVisorgone.setVisibility(View.GONE);

            //优惠券
            if (couponStyle != 0) {
                mSkuDacuVisorgone.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.sku_dacu_background2).placeholder(R.drawable.sku_dacu_background2).error(R.drawable.sku_dacu_background2).into(mSkuDacuBackground);
                mSkuConposVisorgone.setVisibility(View.VISIBLE);
                int coupons_type = taoUseCoupons.getCoupons_type();  //  1 定金券 2 尾款券
                String couponsValue = taoUseCoupons.getMoney();      //优惠劵价格
                String promptMsg = "";
                if (coupons_type == 1) {
                    promptMsg = "您有一张" + couponsValue + "元订金券下单可立减";
                } else {
                    promptMsg = "您有一张" + couponsValue + "元尾款红包下单可立减";
                }
                mSkuConposPrice.setText(promptMsg);

                String endtime = taoUseCoupons.getEndtime();
                if (!TextUtils.isEmpty(endtime)) {
                    // Both the current time and the coupon end time go through
                    // stampToJavaAndPhpDate before their difference is taken.
                    now_time = "" + System.currentTimeMillis();
                    now_time = Utils.stampToJavaAndPhpDate(now_time);
                    endtime = Utils.stampToJavaAndPhpDate(endtime);
                    long[] mTimes = Utils.getTimeSub(now_time, endtime);
                    long[] mTime2 = new long[]{mTimes[0], mTimes[1], mTimes[2], mTimes[3]};
                    // When the first value of the difference is below 2, the message is narrowed
                    // to 9 ems and a 即将到期 countdown replaces the container's contents. Otherwise
                    // the container is hidden.
                    if (mTimes[0] < 2) {
                        mSkuConposPrice.setMaxEms(9);
                        mSkuTimeContainer.setVisibility(View.VISIBLE);
                        CountDownView countDownView = new CountDownView(mContext);
                        countDownView.setSkuTimeDesc("即将到期");
                        countDownView.setTimes(mTime2);
                        if (!countDownView.isRun()) {
                            countDownView.beginRun();
                        }
                        mSkuTimeContainer.removeAllViews();
                        mSkuTimeContainer.addView(countDownView);
                    } else {
                        mSkuTimeContainer.setVisibility(View.GONE);
                    }
                } else {
                    mSkuTimeContainer.setVisibility(View.GONE);
                }

            }

            // Same tag building as in the promotion layout, but into the second container and its
            // own click row.
            CouponsData data = couponPriceInfo.getCoupons().getData();
            if (data != null) {
                List<String> descS = data.getDesc();
                if (CollectionUtils.isNotEmpty(descS)) {
                    mCouponsPriceAfterContainer2.removeAllViews();
                    mCouponsPriceAfterClick2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < descS.size(); i++) {
                        if (i < 2) {
                            //减
                            TextView textView = new TextView(mContext);
                            LinearLayout.LayoutParams tvparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            tvparams.setMargins(0, 0, 10, 0);
                            textView.setLayoutParams(tvparams);
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color._ff002a));
                            textView.setTextSize(13);
                            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_coupons_price));
                            textView.setPadding(Utils.dip2px(4), Utils.dip2px(1), Utils.dip2px(4), Utils.dip2px(1));
                            textView.setText(descS.get(i));
                            mCouponsPriceAfterContainer2.addView(textView);
                        }
                    }
                } else {
                    mCouponsPriceAfterClick2.setVisibility(View.GONE);
                }
            }
        }


    }
    /**
     * flag_id "3" routes to_link through the in-app URL handler. Any other flag opens chat, either
     * without login when Utils.noLoginChat allows it, or after the login-and-bind check.
     */
    private void skuMetroJump(TaoPsoter taoPsoter) {
        String flag_id = taoPsoter.getFlag_id();
        String to_link = taoPsoter.getTo_link();
        /**
         * flag_id =3 跳转到APP
         */
        if ("3".equals(flag_id)) {
            WebUrlTypeUtil.getInstance(mContext).urlToApp(to_link);
        } else {
            if (Utils.noLoginChat()) {
                metroChat();
            } else {
                if (Utils.isLoginAndBind(mContext)) {
                    metroChat();
                }
            }
        }
    }

    /**
     * Opens chat only when is_rongyun is "3", and shows a toast otherwise. The chat parameters
     * come from chatData, basedata, the first picture and the member price. It then records a type
     * "1" click and the chat event.
     */
    private void metroChat() {
        if (mTaoDetailBean != null) {
            TaoDetailBean.ChatDataBean chatData = mTaoDetailBean.getChatData();
            String hos_userid = chatData.getHos_userid();
            String is_rongyun = chatData.getIs_rongyun();
            TaoDetailBean.HosDocBean hos_doc = mTaoDetailBean.getHos_doc();
            String hospital_id = hos_doc.getHospital_id();
            String doc_user_id = hos_doc.getDoc_user_id();
            if ("3".equals(is_rongyun)) {
                ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(hos_userid)
                        .setObjId(chatData.getObj_id())
                        .setObjType(chatData.getObj_type() + "")
                        .setTitle(mTaoDetailBean.getBasedata().getTitle())
                        .setPrice(mTaoDetailBean.getBasedata().getPrice_discount())
                        .setImg(mTaoDetailBean.getPic().get(0).getImg())
                        .setMemberPrice(mTaoDetailBean.getMember_data().getMember_price())
                        .setYmClass(chatData.getYmaq_class())
                        .setYmId(chatData.getYmaq_id())
                        .setSkuId(mSkuId)
                        .build();
                new PageJumpManager(mContext).jumpToChatBaseActivity(build);
                tongjiClick("1");
                HashMap<String, String> event_params = chatData.getEvent_params();
                String event_name = chatData.getEvent_name();
                YmStatistics.getInstance().tongjiApp(new EventParamData(event_name, "0"), event_params);
            } else {
                mFunctionManager.showShort("该服务暂未开通在线客服功能");
            }
        }
    }

    /**
     * Appends one grey, unselected-style tag to the single-line spec container, with 8dp side
     * padding and 6dp vertical padding.
     */
    private void addTag(String specName) {
        //设置view
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color._66));
        textView.setText(specName);
        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_tagview_unselect));
        int padding8 = Utils.dip2px(8);
        int padding6 = Utils.dip2px(6);
        textView.setPadding(padding8, padding6, padding8, padding6);
        mSkuSpecContainer.addView(textView);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void SetCommentStyle(AppRaisalBean appraisal) {
        if (appraisal != null && !"0".equals(appraisal.getNum())) {
            mSkuCommentVisorgone.setVisibility(View.VISIBLE);

            String title = appraisal.getTitle();        //口碑评价
            String jumpUrl = appraisal.getJumpUrl();
            String comment_good_rate = appraisal.getComment_good_rate();
            String num = appraisal.getNum();

            mSkuCommentKoubeiTitle.setText(title);
            mSkuCommentKoubeiNum.setText(num + "条");
            mSkuCommentKoubeiCheck.setText(comment_good_rate);

            List<AppraisalListBean> appraisalList = appraisal.getAppraisalList();
            if (appraisalList != null && appraisalList.size() > 0) {
                mSkuCommentRecycler.setVisibility(View.VISIBLE);
                ScrollLayoutManager manager = new ScrollLayoutManager(mContext, 1, false);
                manager.setScrollEnable(false);
                mSkuCommentRecycler.setLayoutManager(manager);
                SkuCommentListAdapter mSkuCommentListAdapter = new SkuCommentListAdapter(R.layout.sku_comment_list, appraisalList);
                mSkuCommentRecycler.setAdapter(mSkuCommentListAdapter);
                mSkuCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //口碑点击
                        Object appraisalObj = mTaoDetailBean.getAppraisal();
                        if (appraisalObj != null && appraisalObj instanceof AppRaisalBean) {
                            AppRaisalBean appraisal = (AppRaisalBean) appraisalObj;
                            HashMap<String, String> event_params = appraisal.getEvent_params();
                            YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "text", "1"), event_params, new ActivityTypeData("2"));
                            CommentFragment fragment = changeFragment(appraisal.getJumpUrl());
                            mOnEventCallBack.onCommentClick(true, "评论详情", fragment);
                        }
                    }
                });
                mSkuCommentListAdapter.setmItemEventClick(new SkuCommentListAdapter.ItemEventClick() {
                    @Override
                    public void onItemHeadClick(View view, int position) {
                        //口碑点击
                        Object appraisalObj = mTaoDetailBean.getAppraisal();
                        if (appraisalObj != null && appraisalObj instanceof AppRaisalBean) {
                            AppRaisalBean appraisal = (AppRaisalBean) appraisalObj;
                            HashMap<String, String> event_params = appraisal.getEvent_params();
                            YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "text", "1"), event_params, new ActivityTypeData("2"));
                            CommentFragment fragment = changeFragment(appraisal.getJumpUrl());
                            mOnEventCallBack.onCommentClick(true, "评论详情", fragment);
                        }
                    }

                    @Override
                    public void onItemButtonClik(View view, int position) {
                        Object appraisalObj = mTaoDetailBean.getAppraisal();
                        if (appraisalObj != null && appraisalObj instanceof AppRaisalBean) {
                            AppRaisalBean appraisal = (AppRaisalBean) appraisalObj;
                            HashMap<String, String> event_params = appraisal.getEvent_params();
                            YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "text", "1"), event_params, new ActivityTypeData("2"));
                            CommentFragment fragment = changeFragment(appraisal.getJumpUrl());
                            mOnEventCallBack.onCommentClick(true, "评论详情", fragment);
                        }
                    }
                });
                // Returning true consumes touches that reach the recycler itself, so the outer
                // scroll view keeps control of the page.
                mSkuCommentRecycler.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } else {
                // With an empty list, the no-comment margin grows to 14dp and the list is hidden.
                RelativeLayout.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mSkuNoCommentMargin.getLayoutParams();
                layoutParams.bottomMargin = Utils.dip2px(14);
                mSkuNoCommentMargin.setLayoutParams(layoutParams);
                mSkuCommentRecycler.setVisibility(View.GONE);
            }

        } else {
            mSkuCommentVisorgone.setVisibility(View.GONE);
            if (!EmptyUtils.isEmpty(mTaoDetailBean.getTao_ask().getData())) {
                mSkuNoCommentVisorgone.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 日记
     */
    private void setDiaryData(DiaryListBean diaryListBean) {
        if (diaryListBean != null) {
            String title = diaryListBean.getTitle();
            List<BBsListData550> diaryList = diaryListBean.getDiaryList();
            if (diaryList != null && diaryList.size() > 0) {
                mSkuDiaryVisorgone.setVisibility(View.VISIBLE);
                mSkuDiaryNodataVisorgone.setVisibility(View.GONE);
                mSkuDiaryTitle.setText(title);
                ScrollLayoutManager manager = new ScrollLayoutManager(mContext, 1, false);
                manager.setScrollEnable(false);
                mSkuDiaryList.setLayoutManager(manager);
                SkuDiaryListAdapter skuDiaryListAdapter = new SkuDiaryListAdapter(R.layout.sku_diary_list, diaryList);
                mSkuDiaryList.setAdapter(skuDiaryListAdapter);
                skuDiaryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        //日记点击
                        DiaryListBean diary = mTaoDetailBean.getDiaryList();
                        HashMap<String, String> event_params = diary.getEvent_params();
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "img", "0"), event_params, new ActivityTypeData("2"));
                        CommentFragment fragment = changeFragment(diary.getJumpUrl());
                        mOnEventCallBack.onCommentClick(true, "日记详情", fragment);

                    }
                });
                skuDiaryListAdapter.setmItemEventClick(new SkuDiaryListAdapter.ItemEventClick() {
                    @Override
                    public void onItemHeadClick(View view, int position) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }

                        DiaryListBean diary = mTaoDetailBean.getDiaryList();
                        HashMap<String, String> event_params = diary.getEvent_params();
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "img", "0"), event_params, new ActivityTypeData("2"));
                        CommentFragment fragment = changeFragment(diary.getJumpUrl());
                        mOnEventCallBack.onCommentClick(true, "日记详情", fragment);

                    }

                    @Override
                    public void onItemButtonClik(View view, int position) {
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }

                        String jumpUrl = diaryListBean.getJumpUrl();
                        HashMap<String, String> event_params = diaryListBean.getEvent_params();
                        YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "img", "1"), event_params, new ActivityTypeData("2"));
                        CommentFragment fragment = changeFragment(jumpUrl);
                        mOnEventCallBack.onCommentClick(true, "日记详情", fragment);
                    }

                    @Override
                    public void onItemFansClick(View view, int position) {

                    }
                });
            } else {
                mSkuDiaryVisorgone.setVisibility(View.GONE);
                mSkuDiaryNodataVisorgone.setVisibility(View.VISIBLE);
            }
        } else {
            mSkuDiaryVisorgone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Non-empty ask data gets one AskallItemView per question, built after clearing the container.
     * Empty data hides the ask block and shows the ask-now row, whose text and divider depend on
     * whether the comment block is hidden. It must therefore run after the comment block is
     * settled.
     */
    private void SetAskallStyle(TaoDetailBean.TaoAskBean tao_ask) {
        List<TaoDetailBean.TaoAskBean.DataBeanX> askData = tao_ask.getData();
        if (askData != null && askData.size() > 0) {
            mSkuCommentAskallVisorgone.setVisibility(View.VISIBLE);
            mSkuGoaskVisorgone.setVisibility(View.GONE);

            String title = tao_ask.getTitle();
            String desc = tao_ask.getDesc();
            String urltitle = tao_ask.getLinkdata().getUrltitle();

            mSkuCommentAskTitle.setText(title);
            mSkuCommentAskDesc.setText(desc);
            mSkuCommentAskCheck.setText(urltitle);

            mSkuAskallContainer.removeAllViews();
            for (int i = 0; i < askData.size(); i++) {
                AskallItemView askallItemView = new AskallItemView(mContext);
                askallItemView.setConent(askData.get(i).getQuestion(), askData.get(i).getAnswer_num());
                mSkuAskallContainer.addView(askallItemView);
            }

        } else {
            mSkuCommentAskallVisorgone.setVisibility(View.GONE);
            if (mSkuCommentVisorgone.getVisibility() == View.GONE) {
                mSkuGoaskNodataTitle.setText("暂无评价与问答");
                mCommentLine.setVisibility(View.GONE);
            } else {
                mSkuGoaskNodataTitle.setText("暂无问答");
                mCommentLine.setVisibility(View.VISIBLE);
            }
            mSkuGoaskVisorgone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 滚动条滚动
     */
    private void setScrollPos(int newPos) {
        Log.e(TAG, "lastPos === " + lastPos);
        Log.e(TAG, "newPos === " + newPos);
        if (lastPos != newPos) {
            mTabLayout.setScrollPosition(newPos, 0.0f, true);
            if (isDacuBackground) {
                if (mTabLayout == null) {
                    return;
                }
            }
        }
        lastPos = newPos;
    }


    /**
     * Clears the two containers the loader appends to, then reloads the current item with isFirst
     * false, so tabs are not added again.
     */
    public void refreshData() {
        if (mSkuTagLlt != null) {
            mSkuTagLlt.removeAllViews();
        }
        mSkuRePayContainer.removeAllViews();
        initSkuData(mSkuId, false);
    }

    /**
     * webview的设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initDetailWebview() {
        initWebview(DetailWebview);
        initWebview(LiuchengWebview);
        initWebview(kePuWebview);
        urlTaoMap.put("id", mSkuId);
        LodUrl(DetailWebview, FinalConstant.TAO_DETAIL, urlTaoMap);
        LodUrl(LiuchengWebview, FinalConstant.TUI_JIAN, urlTaoMap);
    }

    private void initWebview(WebView mWebView) {
        // The mixed-content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setUseWideViewPort(true);                    //设置webview推荐使用的窗口，调整到适合webview大小
        mWebView.getSettings().setSupportZoom(true);                        //设置webview支持缩放
        mWebView.getSettings().setLoadWithOverviewMode(true);               // 缩放至屏幕的大小
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);  //设置启用或者禁用插件
        mWebView.getSettings().setAllowFileAccess(true);                    //设置webview运行访问文件数据
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);     //无本地应用缓存
        mWebView.getSettings().setJavaScriptEnabled(true);                  //支持JavaScript
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //支持JavaScript自动打开窗口

        /**
         * 设置客户端
         */
        mWebView.setWebViewClient(baseWebViewClientMessage);

        /**
         * 设置运行布局
         */
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        /**
         * 设置滚动条显示
         */
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    }

    @OnClick({R.id.sku_comment_koubei_click, R.id.sku_comment_askall_visorgone, R.id.sku_diary_click,
            R.id.sku_commetn_goask, R.id.sku_hos_phone, R.id.sku_hos_chat, R.id.doc_zhuye_rly, R.id.sku_doc_chat,
            R.id.sku_baike_click, R.id.sku_top_vibility, R.id.sku_select_project_click, R.id.hos_detaile_togao_ly,
            R.id.sku_project_explain_click, R.id.sku_bargain_visorgone,
            R.id.sku_repay_click, R.id.sku_dacuceo_click, R.id.coupons_price_after_tip, R.id.coupons_price_after_click,
            R.id.sku_plus_vibility, R.id.sku_click_plus_kaitong, R.id.sku_ask_click, R.id.coupons_price_after_click2})
    public void onViewClicked(View view) {
        // Several cases read mTaoDetailBean, mHos_doc or proInfo, so they depend on a finished
        // load.
        switch (view.getId()) {
            case R.id.sku_comment_koubei_click:
                /**
                 * 口碑
                 */
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (mTaoDetailBean == null) {
                    return;
                }
                Object appraisalObj = mTaoDetailBean.getAppraisal();
                if (appraisalObj != null && appraisalObj instanceof AppRaisalBean) {
                    AppRaisalBean appraisal = (AppRaisalBean) appraisalObj;
                    HashMap<String, String> event_params = appraisal.getEvent_params();
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "text", "0"), event_params, new ActivityTypeData("2"));
                    CommentFragment fragment = changeFragment(appraisal.getJumpUrl());
                    mOnEventCallBack.onCommentClick(true, "评论详情", fragment);
                }
                break;

            case R.id.sku_comment_askall_visorgone:
                /**
                 * 点击查看所有问题
                 */
                if (Utils.isLogin()) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", mSkuId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_ask", "0"), hashMap, new ActivityTypeData("2"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mTaoDetailBean.getTao_ask().getLinkdata().getUrl());
                } else {
                    jumpLogin();
                }
                break;

            case R.id.sku_commetn_goask:
                /**
                 * 提问
                 */
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        // After login and binding, opens the question screen with the first
                        // picture, title, discounted price and original price.
                        if (mTaoDetailBean != null) {
                            pageJumpManager.jumpToQuestionsActivity(
                                    mSkuId,
                                    mTaoDetailBean.getPic().get(0).getImg(),
                                    mTaoDetailBean.getBasedata().getTitle(),
                                    mTaoDetailBean.getBasedata().getPrice_discount(),
                                    mTaoDetailBean.getBasedata().getPrice());
                        }
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    jumpLogin();
                }

                break;
            case R.id.sku_diary_click:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                /**
                 * 日记点击
                 */
                if (mTaoDetailBean == null) {
                    return;
                }
                DiaryListBean diary = mTaoDetailBean.getDiaryList();
                HashMap<String, String> event_params = diary.getEvent_params();
                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_diarylist", "img", "0"), event_params, new ActivityTypeData("2"));
                CommentFragment fragment = changeFragment(diary.getJumpUrl());
                mOnEventCallBack.onCommentClick(true, "日记详情", fragment);
                break;
            case R.id.hos_detaile_togao_ly:
                /**
                 * 机构详情
                 */

                ClickData hospitalClickData = mHos_doc.getHospitalClickData();
                // Nothing happens without click data. With it, the code records the event, posts
                // "1" on the default EventBus and opens the hospital page. Logged-in users also
                // trigger both auto-send requests with pos and obj_type "1".
                if (hospitalClickData != null) {
                    HashMap<String, String> hospitalCDEvent_params = hospitalClickData.getEvent_params();
                    YmStatistics.getInstance().tongjiApp(new EventParamData("0", "top"), hospitalCDEvent_params);

                    String hospitalId = mTaoDetailBean.getHos_doc().getHospital_id();
                    EventBus.getDefault().post("1");
                    Intent intent = new Intent(mContext, HosDetailActivity.class);
                    intent.putExtra("tao_id", mSkuId);
                    intent.putExtra("hosid", hospitalId);
                    startActivity(intent);
                    if (Utils.isLogin()) {
                        HashMap<String, Object> maps = new HashMap<String, Object>();
                        maps.put("hos_id", hospitalId);
                        maps.put("pos", "1");
                        new AutoSendApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData data) {
                                if ("1".equals(data.code)) {
                                    Log.e(TAG, "AutoSendApi ==" + data.message);
                                }
                            }
                        });
                        HashMap<String, Object> maps1 = new HashMap<String, Object>();
                        maps1.put("obj_type", "1");
                        maps1.put("obj_id", hospitalId);
                        maps1.put("hos_id", hospitalId);
                        new AutoSendApi2().getCallBack(mContext, maps1, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData data) {
                                if ("1".equals(data.code)) {
                                    Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.sku_hos_phone:
                /**
                 * 拨打电话
                 */
                //统计
                ClickData telClickData = mHos_doc.getTelClickData();
                if (telClickData != null) {
                    HashMap<String, String> telCDEvent_params = telClickData.getEvent_params();
                    YmStatistics.getInstance().tongjiApp(new EventParamData("0", "top"), telCDEvent_params);
                    // On API 23 and above, the CALL_PHONE permission is requested at runtime
                    // through Acp before dialing; below that, it dials directly. An empty phone
                    // shows a toast.
                    if (!TextUtils.isEmpty(mHos_doc.getPhone())) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.CALL_PHONE).build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            phoneCall();
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            mFunctionManager.showShort("没有电话权限");
                                        }
                                    });
                        } else {
                            phoneCall();
                        }
                    } else {
                        mFunctionManager.showShort("该机构没有开通电话");
                    }
                }
                break;

            case R.id.sku_hos_chat:
                if (Utils.noLoginChat()) {
                    onLineChat();
                } else {
                    if (Utils.isLoginAndBind(mContext)) {
                        onLineChat();
                    }
                }

                break;
            case R.id.doc_zhuye_rly:
                /**
                 * 点击进入主页
                 */
                String doc_user_id = mHos_doc.getDoc_user_id();
                String doc_name = mHos_doc.getDoc_name();
                EventBus.getDefault().post("1");
                // "1" is posted on the EventBus in every case, but stats and navigation to doc_url
                // happen only when doc_user_id is not "0".
                if (!"0".equals(doc_user_id)) {
                    HashMap<String, String> doctorClickData = mHos_doc.getDoctorClickData().getEvent_params();
                    YmStatistics.getInstance().tongjiApp(doctorClickData);
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mHos_doc.getDoc_url());
                }
                break;
            case R.id.sku_doc_chat:
                /**
                 * 点击医生客服入口
                 */
                if (Utils.noLoginChat()) {
                    onLineDocChat();
                } else {
                    if (Utils.isLoginAndBind(mContext)) {
                        onLineDocChat();
                    }
                }

                break;
            case R.id.sku_baike_click:
                /**
                 * 跳转到项目百科
                 */
                if (mTabLayout != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", mSkuId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_click_baike", "0"), hashMap, new ActivityTypeData("2"));
                    // Selecting tab 4 fires onTabSelected, which records the tap and scrolls to
                    // the recommendation section.
                    mTabLayout.getTabAt(4).select();
                }
                break;
            case R.id.sku_plus_vibility:
                /**
                 * Plus会员
                 */
                if (Utils.isLoginAndBind(mContext)) {
                    Intent intent = new Intent(mContext, PlusVipActivity.class);
                    intent.putExtra("id", mSkuId);
                    startActivity(intent);
                }
                break;
            case R.id.sku_click_plus_kaitong:
                if (Utils.isLoginAndBind(mContext)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", mSkuId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_to_member", "0"), hashMap, new ActivityTypeData("2"));
                    Intent intent = new Intent(mContext, OpeningMemberActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.coupons_price_after_tip:
                /**
                 * 券后价说明
                 */
                if (Utils.isFastDoubleClick()) return;
                String coupon_explain = mTaoDetailBean.getCouponPriceInfo().getCoupon_explain();
                // Dims the window to 0.4 alpha while the popup is open and restores 1.0 on
                // dismiss.
                WindowManager.LayoutParams params0 = getActivity().getWindow().getAttributes();
                params0.alpha = 0.4f;
                getActivity().getWindow().setAttributes(params0);
                CouponsPriceAfterPop couponsPriceAfterPop = new CouponsPriceAfterPop(mContext, coupon_explain);
                couponsPriceAfterPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(params);
                    }
                });
                couponsPriceAfterPop.showAtLocation(skuContainer, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.sku_ask_click:
                /**
                 * 颜值币弹窗
                 */
                if (Utils.isFastDoubleClick()) return;
                // Same dimming pattern at 0.3 alpha for this popup.
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 0.3f;
                getActivity().getWindow().setAttributes(layoutParams);
                YanzhibiPopwindow yanzhibiPopwindow = new YanzhibiPopwindow(mContext);
                yanzhibiPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(params);
                    }
                });
                yanzhibiPopwindow.showAtLocation(skuContainer, Gravity.BOTTOM, 0, 0);
                break;

            case R.id.coupons_price_after_click:
            case R.id.coupons_price_after_click2:
                // Both coupon rows route the coupon URL in-app and record its event params.
                Coupons coupons = mTaoDetailBean.getCouponPriceInfo().getCoupons();
                if (coupons != null) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(coupons.getUrl());
                    HashMap<String, String> event_params1 = coupons.getEvent_params();
                    YmStatistics.getInstance().tongjiApp(event_params1);
                }
                break;

            case R.id.sku_bargain_visorgone:
                /**
                 * 砍价
                 */
                String bargain_url = mTaoDetailBean.getBargain_url();
                WebViewUrlLoading.getInstance().showWebDetail(mContext, bargain_url);
                break;

            case R.id.sku_top_vibility:
                /**
                 * 机构排名
                 */
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                HospitalTop hospital_top = mTaoDetailBean.getHospital_top();
                if (hospital_top != null) {
                    HashMap<String, String> hospitalTopParams = hospital_top.getEvent_params();
                    // The server's event map is modified in place by adding the item id. "1" is
                    // posted even when hospital_top is null.
                    hospitalTopParams.put("id", mSkuId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_hospital_top_click"), hospitalTopParams, new ActivityTypeData("2"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(hospital_top.getLink());
                }
                EventBus.getDefault().post("1");

                break;
            case R.id.sku_dacuceo_click:
                /**
                 * 大促-方案
                 */
                String CeoBigPromotionUrl = proInfo.getBigPromotionUrl();
                if (!TextUtils.isEmpty(CeoBigPromotionUrl)) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", mSkuId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_look_zt", "0"), hashMap, new ActivityTypeData("2"));
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(CeoBigPromotionUrl, "0", "0");
                }
                break;
            case R.id.sku_repay_click:
                /**
                 * 查看分期内容
                 */
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("id", mSkuId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_look_repayment", "0"), hashMap, new ActivityTypeData("2"));
                // After recording the tap, the host handles what the repayment view shows.
                mOnEventCallBack.fenqiClick();
                break;
            case R.id.sku_select_project_click:
                /**
                 * 查看关联项目
                 */
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                TaoDetailBean.RelTaoBeanX rel_tao = mTaoDetailBean.getRel_tao();
                if (rel_tao != null) {
                    HashMap<String, String> hashMap0 = new HashMap<>();
                    hashMap0.put("id", mSkuId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_look_rel", "0"), hashMap0, new ActivityTypeData("2"));
                    WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                    params.alpha = 0.4f;
                    getActivity().getWindow().setAttributes(params);
                    SkuSpecPopwindow skuSpecPopwindow = new SkuSpecPopwindow(getActivity(), rel_tao);
                    skuSpecPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                            params.alpha = 1.0f;
                            getActivity().getWindow().setAttributes(params);
                        }
                    });
                    // Choosing a tag clears the two containers the loader appends to, reloads for
                    // the chosen id without adding tabs and posts "1".
                    skuSpecPopwindow.setOnTagClickListener(new SkuSpecPopwindow.OnTagClickListener() {
                        @Override
                        public void onTagClickListener(String tagId) {
                            mSkuTagLlt.removeAllViews();
                            mSkuRePayContainer.removeAllViews();
                            initSkuData(tagId, false);
                            EventBus.getDefault().post("1");

                        }
                    });
                    skuSpecPopwindow.showAtLocation(skuContainer, Gravity.BOTTOM, 0, 0);
                }
                break;

            case R.id.sku_project_explain_click:
                /**
                 * 查看项目说明
                 */
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                HashMap<String, String> itemhashMap = new HashMap<>();
                itemhashMap.put("id", mSkuId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("tao_look_explain", "0"), itemhashMap, new ActivityTypeData("2"));
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 0.4f;
                getActivity().getWindow().setAttributes(params);
                // The popup receives the whole bean and uses the same 0.4 dimming pattern.
                SkuProjectDetailPop skuProjectDetailPop = new SkuProjectDetailPop(mContext, mTaoDetailBean);
                skuProjectDetailPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(params);
                    }
                });
                skuProjectDetailPop.showAtLocation(skuContainer, Gravity.BOTTOM, 0, 0);
                break;


        }
    }

    /**
     * Uses the hospital's chat data; chat opens only when is_rongyun is "3". The title, price,
     * image and member price come from its guiji object, and a type "1" click plus the event
     * params are recorded.
     */
    private void onLineChat() {
        if (mTaoDetailBean != null) {
            ChatClickData chatClickData = mHos_doc.getChatClickData();
            String is_rongyun = chatClickData.getIs_rongyun();
            String hos_userid = chatClickData.getHos_userid();
            if ("3".equals(is_rongyun)) {
                ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(hos_userid)
                        .setObjId(chatClickData.getObj_id())
                        .setObjType(chatClickData.getObj_type() + "")
                        .setTitle(chatClickData.getGuiji().getTitle())
                        .setPrice(chatClickData.getGuiji().getPrice())
                        .setImg(chatClickData.getGuiji().getImage())
                        .setMemberPrice(chatClickData.getGuiji().getMember_price())
                        .setYmClass(chatClickData.getYmaq_class())
                        .setYmId(chatClickData.getYmaq_id())
                        .setSkuId(mSkuId)
                        .build();
                new PageJumpManager(mContext).jumpToChatBaseActivity(build);
                tongjiClick("1");
                HashMap<String, String> event_params = chatClickData.getEvent_params();
                YmStatistics.getInstance().tongjiApp(event_params);
            } else {
                mFunctionManager.showShort("该服务暂未开通在线客服功能");
            }
        }
    }

    /**
     * Same flow as onLineChat, but built from the doctor's chat data.
     */
    private void onLineDocChat() {
        if (mTaoDetailBean != null) {
            ChatClickData chatClickData = mHos_doc.getChatClickDoctorData();
            String is_rongyun = chatClickData.getIs_rongyun();
            String hos_userid = chatClickData.getHos_userid();
            if ("3".equals(is_rongyun)) {
                ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(hos_userid)
                        .setObjId(chatClickData.getObj_id())
                        .setObjType(chatClickData.getObj_type() + "")
                        .setTitle(chatClickData.getGuiji().getTitle())
                        .setPrice(chatClickData.getGuiji().getPrice())
                        .setImg(chatClickData.getGuiji().getImage())
                        .setMemberPrice(chatClickData.getGuiji().getMember_price())
                        .setYmClass(chatClickData.getYmaq_class())
                        .setYmId(chatClickData.getYmaq_id())
                        .setSkuId(mSkuId)
                        .build();
                new PageJumpManager(mContext).jumpToChatBaseActivity(build);
                tongjiClick("1");
                HashMap<String, String> event_params = chatClickData.getEvent_params();
                YmStatistics.getInstance().tongjiApp(event_params);
            } else {
                mFunctionManager.showShort("该服务暂未开通在线客服功能");
            }
        }
    }

    //=======================传值==========================================================

    public void setOnEventCallBack(OnEventCallBack callBack) {
        mOnEventCallBack = callBack;
    }

    /**
     * Implemented by the host. It receives each loaded bean, scroll offsets with the gallery
     * height, tab tap targets, pushed comment fragments, countdown views to manage, and repayment
     * taps.
     */
    public interface OnEventCallBack {
        void onLoadDataCallBck(TaoDetailBean data, boolean isFirst);

        /**
         * Called once for each section below the current scroll offset, together with the gallery
         * height.
         */
        void onScrollChanged(int scrollY, int height);

        void onTabClick(int top);

        /**
         * flag is always true and the title says which page was pushed.
         */
        void onCommentClick(boolean flag, String title, CommentFragment commentFragment);

        void onDacuCountDownCallBack(DacuCountDownView countDownView);

        void onCountDwonViewCallBack(CountDownView countDownView);

        void fenqiClick();
    }

    /**
     * Opens login flagged with skujump "1" for a result coded LOGIN_REFRESH.
     */
    public void jumpLogin() {
        Intent mIntent = new Intent(mContext, LoginActivity605.class);
        mIntent.putExtra("skujump", "1");
        startActivityForResult(mIntent, LOGIN_REFRESH);
    }

    private final int LOGIN_REFRESH = 999;

    //===========================电话咨询====================================================

    @SuppressLint("MissingPermission")
    private void phoneCall() {
        if (TextUtils.isEmpty(phone400)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
        } else {
            tongjiClick("2");
            Time mTime = new Time();
            mTime.setToNow();
            int hour = mTime.hour;
            int minute = mTime.minute;
            Log.e(TAG, "hour === " + hour);
            if (hour > 9 && hour < 22) {
                Log.e(TAG, "phone400 === " + phone400);
                ViewInject.toast("正在拨打中·····");
                if (TextUtils.isEmpty(mPhoneFen)) {
                    startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone400)));
                } else {
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.fromParts("tel", phone400 + ",," + mPhoneFen, null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else if (hour == 9 && minute >= 30) {
                ViewInject.toast("正在拨打中·····");
                if (TextUtils.isEmpty(mPhoneFen)) {
                    startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone400)));
                } else {
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.fromParts("tel", phone400 + ",," + mPhoneFen, null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else if (hour == 21 && minute <= 30) {
                ViewInject.toast("正在拨打中·····");
                if (TextUtils.isEmpty(mPhoneFen)) {
                    startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone400)));
                } else {
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.fromParts("tel", phone400 + ",," + mPhoneFen, null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } else {
                showDialogExitEdit();
            }
        }
    }

    /**
     * Reports the item id, user id and click type; this class uses "1" for chat and "2" for phone.
     * The response is ignored.
     */
    void tongjiClick(String type) {
        String uid = Utils.getUid();
        Map<String, Object> map = new HashMap<>();
        map.put("id", mSkuId);
        map.put("uid", uid);
        map.put("type", type);
        new TongjiClickApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
            }
        });
    }


    /**
     * The dialog cannot be closed by touching outside it. Cancel only dismisses it, while confirm
     * dismisses it and opens chat through dialogChat behind the same login gate as the other chat
     * entries.
     */
    void showDialogExitEdit() {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_dianhuazixun);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        titleTv1 = editDialog.findViewById(R.id.dialog_exit_content_tv);
        titleTv1.setText("电话咨询服务时间为9:30至21:30。此时请留言，小悦会尽快帮您解决的哦！");
        cancelBt = editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                editDialog.dismiss();
            }
        });

        trueBt11 = editDialog.findViewById(R.id.confirm_btn1_edit);
        trueBt11.setText("去留言");
        trueBt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                editDialog.dismiss();
                if (Utils.noLoginChat()) {
                    dialogChat();
                } else {
                    if (Utils.isLoginAndBind(mContext)) {
                        dialogChat();
                    }
                }
            }
        });
    }

    /**
     * Opens chat only when is_rongyun is "3", using the item id as object and fixed type and class
     * values, then reports the chat through Utils.chatTongJi with hospital and doctor ids.
     */
    private void dialogChat() {
        if (mTaoDetailBean != null) {
            TaoDetailBean.ChatDataBean chatData = mTaoDetailBean.getChatData();
            String hos_userid = chatData.getHos_userid();
            String is_rongyun = chatData.getIs_rongyun();
            TaoDetailBean.HosDocBean hos_doc = mTaoDetailBean.getHos_doc();
            if ("3".equals(is_rongyun)) {
                ChatParmarsData build = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(hos_userid)
                        .setObjId(mSkuId)
                        .setObjType("2")
                        .setTitle(mTaoDetailBean.getBasedata().getTitle())
                        .setPrice(mTaoDetailBean.getBasedata().getPrice_discount())
                        .setImg(mTaoDetailBean.getPic().get(0).getImg())
                        .setMemberPrice(mTaoDetailBean.getMember_data().getMember_price())
                        .setYmClass("2")
                        .setYmId(mSkuId)
                        .setSkuId(mSkuId)
                        .build();
                new PageJumpManager(mContext).jumpToChatBaseActivity(build);
                TongJiParams params = new TongJiParams.TongJiParamsBuilder()
                        .setEvent_name("chat_hospital")
                        .setEvent_pos("tao")
                        .setHos_id(hos_doc.getHospital_id())
                        .setDoc_id(hos_doc.getDoc_user_id())
                        .setTao_id(mSkuId)
                        .setEvent_others(hos_doc.getHospital_id())
                        .setId(mSkuId)
                        .setReferrer("17")
                        .setType("2")
                        .build();
                Utils.chatTongJi(mContext, params);
            } else {
                mFunctionManager.showShort("该服务暂未开通在线客服功能");
            }
        }
    }

    /**
     * Adds a CommentFragment with the URL to the activity's sku_container and puts it on the back
     * stack, so back removes it. It hides the tab bar and returns the fragment for the host. The
     * commit is asynchronous.
     */
    private CommentFragment changeFragment(String url) {
        CommentFragment commentFragment = new CommentFragment();
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        commentFragment.setArguments(bundle);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.sku_container, commentFragment);
        transaction.addToBackStack("CommentFragment");
        transaction.commit();
        mTabLayout.setVisibility(View.GONE);
        return commentFragment;
    }

    /**
     * Animates the view's width from startWidth to toWidth over 300 ms; a null view or a negative
     * width does nothing. State 0 shows the text, the expanded background and a 15dp right margin;
     * other states hide the text and remove the margin. For example, at density 3 the width goes
     * from 56 to 189 px.
     */
    public void changeViewWidthAnimatorStart(final View view, int startWidth, int toWidth, int transFormScrollState) {
        if (view != null && startWidth >= 0 && toWidth >= 0) {
            // 底部按钮动画
            ValueAnimator widthValueAnimator = ValueAnimator.ofInt(startWidth, toWidth);
            widthValueAnimator.setDuration(300);
            widthValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.width = (int) animation.getAnimatedValue();
                    view.setLayoutParams(layoutParams);
                    Log.e(TAG, "Animation width==" + animation.getAnimatedValue());
                    if (transFormScrollState == 0) {
                        mBottomExpandTxt.setVisibility(View.VISIBLE);
                        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_bottom_btn_expand));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        marginLayoutParams.rightMargin = Utils.dip2px(15);
                        view.setLayoutParams(marginLayoutParams);
                    } else {
                        mBottomExpandTxt.setVisibility(View.GONE);
                        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_bottom_btn_common));
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        marginLayoutParams.rightMargin = Utils.dip2px(0);
                        view.setLayoutParams(marginLayoutParams);
                    }

                }
            });
            widthValueAnimator.start();
        }
    }


}
