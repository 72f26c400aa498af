/*
 * Shows a doctor's profile page, either as a native screen or, when a web path is stored under
 * "is_webdoctor", as an H5 page opened in its place. On the native path, the doctor head request
 * decides the layout. When sixin is "0", a plain layout fills three short lists with three
 * separate requests. When it is "1", an invited layout shows a service list, review and post lists
 * taken from the same head payload, two WebViews and a sticky tab bar driven by section offsets.
 * Follow state, collect state and share content each come from their own request into fields that
 * click handlers read later. Many clicks also send an AutoSendApi and AutoSendApi2 pair carrying
 * the hospital id and a position code.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.AutoSendApi;
import com.module.commonview.module.api.AutoSendApi2;
import com.module.commonview.module.api.BaikeFourApi;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.api.IsCollectApi;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.api.SecurityCodeApi;
import com.module.commonview.module.api.SendEMSApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.IsFocuData;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.doctor.controller.adapter.DiaryListAdapter;
import com.module.doctor.controller.adapter.DocDiaryListAdapter;
import com.module.doctor.controller.adapter.TeyaoFabiaoAdapter;
import com.module.doctor.controller.adapter.TeyaoTaoAdapter;
import com.module.doctor.controller.api.DocDeBBsListApi;
import com.module.doctor.controller.other.DoctorDetailsWebViewClien;
import com.module.doctor.model.api.DoctorHeadMessageApi;
import com.module.doctor.model.api.RiJiListApi;
import com.module.doctor.model.api.ShareDataApi;
import com.module.doctor.model.api.TaoListDataApi;
import com.module.doctor.model.bean.DocHeadData;
import com.module.doctor.model.bean.DocShareData;
import com.module.home.controller.adapter.TaoAdpter623;
import com.module.my.controller.activity.TypeProblemActivity;
import com.module.my.controller.activity.YuYueDocActivity;
import com.module.my.model.bean.Group;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.netWork.netWork.WebSignData;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyScrollView;
import com.nordarel.view.MyToast;
import com.nordarel.view.NoScrollListView;
import com.nordarel.xinxuan.R;
import com.nordarel.xinxuan.interfaces.ScrollViewScrolCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;
import org.kymjs.aframe.database.KJDB;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 医生主页
 */
public class DoctorDetailsActivity592 extends BaseActivity {

    private String TAG = "DoctorDetails";
    /**
     * Always this activity. It is set in onCreate and again in onResume, and it is passed as the
     * Context to every API call, adapter, dialog and page jump in the class.
     */
    private DoctorDetailsActivity592 mContext;
    /**
     * These four views live in the phone-consult popup, not in the activity layout. The
     * PopupWindows constructor assigns them, so sendEMS, initCode1 and ifPhoneNumber can only run
     * after findViewById has built that popup.
     */
    EditText phoneEt;
    EditText codeEt;
    RelativeLayout getCodeRly;
    TextView getCodeTv;
    private RelativeLayout back;
    @BindView(id = R.id.teyao_doc_ardent_tv)
    private TextView teyaoArdentTv;
    @BindView(id = R.id.teyao_doc_attention_tv)
    private TextView teyaoAttentionTv;
    @BindView(id = R.id.teyao_doc_persign_tv)
    private TextView teyaoDocDescTv;
    @BindView(id = R.id.doc_detail_docba_iv)
    private ImageView teyaoBigDocIv;
    /**
     * These three lists belong to the plain layout. Each one shows at most three rows, and its
     * matching "more" row opens the full list screen when the server sent more than three.
     */
    @BindView(id = R.id.listView1)
    private NoScrollListView taoList;
    @BindView(id = R.id.listView2)
    private NoScrollListView rijiList;
    @BindView(id = R.id.listView3)
    private NoScrollListView bbsList;
    @BindView(id = R.id.doc_detail_docname_tv)
    private TextView teyaoDocnameTv;
    @BindView(id = R.id.doc_detail_hosname_tv)
    private TextView teyaoHosNameTv;
    @BindView(id = R.id.doc_detail_subname_tv)
    private TextView teyaoDocSubNameTv;
    /**
     * Gradient overlay on the invited header image. Its bottom margin is set at layout time to
     * half the hospital label's height, so it ends level with the label's vertical centre.
     */
    @BindView(id = R.id.doc_teyao_head_jianbian_rly)
    private RelativeLayout teyaoHeadJianbianRly;
    @BindView(id = R.id.teyao_doc_persign_ly)
    private LinearLayout teyaoDocDescLy;
    @BindView(id = R.id.doc_nodata_ly)
    private LinearLayout docNodescLy;
    @BindView(id = R.id.taolist_more_tv)
    private TextView moretaoTv;
    @BindView(id = R.id.rijilist_more_tv)
    private TextView morerijiTv;
    @BindView(id = R.id.bbslist_more_tv)
    private TextView morebbsTv;
    @BindView(id = R.id.taolist_content_ly)
    private LinearLayout taolistLy;
    @BindView(id = R.id.rijilist_content_ly)
    private LinearLayout rijilistLy;
    @BindView(id = R.id.bbslist_content_ly)
    private LinearLayout bbslistLy;
    /**
     * The "more" rows stay visible unless the matching init method gets three rows or fewer, in
     * which case it hides them.
     */
    @BindView(id = R.id.tao_list_more_ly)
    private LinearLayout moretaolistLy;
    @BindView(id = R.id.riji_list_more_ly)
    private LinearLayout morerijilistLy;
    @BindView(id = R.id.bbs_list_more_ly)
    private LinearLayout morebbslistLy;
    /**
     * Two button pairs. toSixinBt and toYuyueBt sit in the invited bottom bar; toQuestionBt and
     * tiYuyueBt serve the plain layout. The head response relabels them: tiYuyueBt by sixin,
     * toQuestionBt by is_rongyun and cooperation, toSixinBt by the hour of day.
     */
    @BindView(id = R.id.doc_detail_to_question_bt1)
    private Button toSixinBt;
    @BindView(id = R.id.doc_detail_to_yuyue_bt1)
    private Button toYuyueBt;
    @BindView(id = R.id.doc_detail_to_question_bt)
    private Button toQuestionBt;
    @BindView(id = R.id.doc_detail_to_yuyue_bt)
    private Button tiYuyueBt;
    @BindView(id = R.id.titlebar_name_iv_ly)
    private LinearLayout titlenameivLy;
    @BindView(id = R.id.getweb_hhhh)
    private LinearLayout getwebH;

    private RelativeLayout collectRly;
    private ImageView collectIv;
    private RelativeLayout shareRly;
    /**
     * Created only by initWebview in the invited branch, so it stays null for plain doctors.
     * LodUrl and onDestroy both check for null for that reason.
     */
    private WebView bbsDetWeb;
    private PageJumpManager pageJumpManager;
    @BindView(click = true, id = R.id.slide_pic_linearlayout)
    private LinearLayout contentWeb;
    @BindView(id = R.id.wan_beautifu_linearlayout4)
    private LinearLayout contentWeb22;
    @BindView(id = R.id.teyao_doc_bottom_content_rly)
    private RelativeLayout teyaoBtom;
    /**
     * Two scroll views with separate jobs. myscroll switches the title bar between the text title
     * and the name-with-avatar strip. scroll1 drives the sticky tab bar and is the one forced back
     * to the top after loads.
     */
    @BindView(id = R.id.tao_detail_scroll1)
    private MyScrollView myscroll;
    @BindView(id = R.id.tao_detail_scroll_top)
    private MyScrollView scroll1;
    @BindView(id = R.id.tao_detail_bottom_content_rly)
    private RelativeLayout putongBtom;
    /**
     * Arrow next to the description. It is shown only when the description wraps past
     * maxDescripLine lines, and it rotates 180 degrees each time the description is expanded or
     * collapsed.
     */
    View expandView;
    @BindView(id = R.id.tao_bottom_zixun_rly)
    private RelativeLayout phoneZixun;

    /**
     * Share fields start empty and are overwritten by initShareData on every onResume. A share tap
     * before the first response arrives uses empty strings and a null mWechat.
     */
    private DocShareData mDocShareData = new DocShareData();
    private ShareWechat mWechat;
    private String shareUrl = "";
    private String shareImgUrl = "";
    private String shareContent = "";

    private KJDB kjdb;
    ImageOptions imageOptions;
    ImageOptions imageOptions1;
    private BaseWebViewClientMessage baseWebViewClientMessage;
    private DoctorDetailsWebViewClien doctorDetailsWebViewClien;
    private String docName;
    /**
     * Current collect state. ifCollect, collectHttp and deleCollectHttp set it, and the collect
     * button reads it to choose between the add and the cancel request.
     */
    private boolean ifcollect;
    /**
     * User id from Utils.getUid(). It is re-read in onCreate, onResume and on each collect tap.
     * onResume treats "0" as no user and skips the per-user requests.
     */
    private String uid;
    /**
     * Built once in findViewById but not shown by its constructor. initCode1 dismisses it after a
     * code is verified, and so does the popup's own cancel button.
     */
    private PopupWindows zixunPop;
    private String phoneStr = "";
    private String partId;
    private TextView titleBarTV1;
    private TextView titleBarTV2;
    /**
     * Parsed head payload from initDocheadMessage. toChatActivity reads its title, image and
     * hospital id, so it is only usable after that response has arrived.
     */
    private DocHeadData dhdata;
    private ImageView titleIv;
    private ImageView fnegmianIv;
    private ImageView docHeadIv;
    private TextView docNameTv;
    private TextView hosTv;
    private ImageView guanzhuIv;
    private ImageView hotxinIv;
    @BindView(id = R.id.content_all_ly)
    private LinearLayout allcontent;

    /**
     * Each list pair works the same way: the first list holds the full server result, and the "1"
     * list receives only its first three rows when there are more than three. The adapter and
     * click handler then use the "1" list.
     */
    private List<HomeTaoData> lvHomeTaoData = new ArrayList<>();
    private List<HomeTaoData> lvHomeTaoData1 = new ArrayList<>();
    private List<BBsListData550> lvrijiBBslistData = new ArrayList<>();
    private List<BBsListData550> lvrijiBBslistData1 = new ArrayList<>();
    private List<BBsListData550> lvBBslistData = new ArrayList<>();
    private List<BBsListData550> lvBBslistData1 = new ArrayList<>();

    private TaoAdpter623 homeTaoAdpter;
    private DiaryListAdapter bbsrijiListAdapter;
    private BBsListAdapter bbsListAdapter;
    @BindView(id = R.id.description_layout)
    private LinearLayout docDescLy;
    /**
     * po, isyuyue, ifsixin, hosid, phoneTel, hos_userid and is_rongyun are copied from the head
     * response. Until it arrives they are null, so button handlers that read them before then see
     * null.
     */
    private String po;
    private String docId;
    private String isyuyue;
    private String isAutoSend = "";

    private String ifsixin;
    public JSONObject obj_http;
    private String hosid;
    private IsFocuData mIsFocuData;
    private FocusAndCancelData mFocusAndCancelData;
    @BindView(id = R.id.doc_fans1)
    private LinearLayout docFans1;
    @BindView(id = R.id.doc_fans2)
    private LinearLayout docFans2;
    @BindView(id = R.id.doc_center_fans1)
    private TextView centerFans1;
    @BindView(id = R.id.doc_imgage_fans1)
    private ImageView imgageFans1;
    @BindView(id = R.id.doc_center_fans2)
    private TextView centerFans2;
    @BindView(id = R.id.doc_imgage_fans2)
    private ImageView imgageFans2;
    private String phoneTel;
    private String hos_userid;
    private String is_rongyun;
    /**
     * Optional intent extra. When it is non-empty, it replaces the "id/<docId>/" tail of the H5
     * doctor URL built in onCreate.
     */
    private String params;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_doc_details_);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands a join point for this call to the two statistics aspects before anything else
        // runs. onDestroy does the same with its own static part.
        JoinPoint makeJP = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(makeJP);
        PushStatistical.aspectOf().methodCreate(makeJP);
        Intent intent = getIntent();
        // An empty result, the default, keeps the native screen; any stored path switches to the
        // H5 page.
        String doctorUrl = Cfg.loadStr(DoctorDetailsActivity592.this, "is_webdoctor", "");
        partId = intent.getStringExtra("partId");
        docName = intent.getStringExtra("docName");
        docId = intent.getStringExtra("docId");
        isAutoSend = intent.getStringExtra("isAutoSend");
        params = intent.getStringExtra("params");
        Log.e(TAG, "doctorUrl ==" + doctorUrl);
        // The URL is the base address, FinalConstant.VER, the stored path, and then either
        // "id/<docId>/" or, when params is set, params itself. For example, path "doc/" with docId
        // "12" and no params ends in "doc/id/12/". finish() only asks for the close, so the rest
        // of onCreate still runs and still sends its requests.
        if (!TextUtils.isEmpty(doctorUrl)) {
            String url = "https://h5.clinic-app.example/" + FinalConstant.VER + doctorUrl + "id/" + docId + "/";
            if (!EmptyUtils.isEmpty(params)) {
                url = "https://h5.clinic-app.example/" + FinalConstant.VER + doctorUrl + params;
            }
            Log.e(TAG, "url ==" + url);
            WebData mWebData = new WebData(url);
            mWebData.setShowTitle(false);
            mWebData.setThemeResid(R.style.AppThemeprice);
            WebUtil.getInstance().startWebActivity(DoctorDetailsActivity592.this, mWebData);
            finish();
        }
        // No layout view is touched before this call; everything below it uses bound or looked-up
        // views.
        super.onCreate(savedInstanceState);
        mContext = DoctorDetailsActivity592.this;
        uid = Utils.getUid();
        kjdb = KJDB.create(mContext, "nordarel_group");
        // Records a JSON exposure marker with type "3" and this doctor id under "exposure_login",
        // replacing any earlier value.
        ExposureLoginData mExposureLoginData = new ExposureLoginData("3", docId);
        String turnExposureLoginJson = new Gson().toJson(mExposureLoginData);
        Cfg.saveStr(DoctorDetailsActivity592.this, "exposure_login", turnExposureLoginJson);
        // One shared client serves both WebViews. The doctor callback holds partId, docName and
        // docId from the intent, and the head response later replaces docName through setDocName.
        baseWebViewClientMessage = new BaseWebViewClientMessage(DoctorDetailsActivity592.this, "9");
        baseWebViewClientMessage.setView(allcontent);

        doctorDetailsWebViewClien = new DoctorDetailsWebViewClien(mContext, partId, docName, docId);
        baseWebViewClientMessage.setBaseWebViewClientCallback(doctorDetailsWebViewClien);
        pageJumpManager = new PageJumpManager(mContext);
        // The screen width in pixels is captured here, before findViewById, because findViewById
        // sizes the header image from it and the layout listeners compute margins from it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowsWight = dm.widthPixels;
        findViewById();
        // The follow buttons get click listeners only inside the isFocu callback. For a logged-out
        // user they are drawn but have no listener.
        if (Utils.isLogin()) {
            isFocu();
        }
    }

    /**
     * Collapsed height of the description, in lines. It is also the threshold for showing the
     * expand arrow.
     */
    int maxDescripLine = 3;
    private int windowsWight;

    void findViewById() {
        // Setup order matters. The intro WebView is attached first, the image options are built
        // before the head response can bind images, the head request starts before the listeners
        // are set, and pointYs is allocated before any scroll can reach the callbacks that read
        // it.
        back = (RelativeLayout) findViewById(R.id.wan_beautiful_web_back);
        titleBarTV1 = (TextView) findViewById(R.id.wan_beautifu_docname);
        titleBarTV2 = (TextView) findViewById(R.id.wan_beautifu_docname1);
        titleIv = (ImageView) findViewById(R.id.doc_list_head_image_iv11);
        shareRly = (RelativeLayout) findViewById(R.id.hos_web_share_rly);
        collectRly = (RelativeLayout) findViewById(R.id.doc_web_collect);
        collectIv = (ImageView) findViewById(R.id.doc_web_if_collect);
        fnegmianIv = (ImageView) findViewById(R.id.doc_fengmian_iv);

        docHeadIv = (ImageView) findViewById(R.id.self_head_image_iv);
        docNameTv = (TextView) findViewById(R.id.doc_detail_name_tv);
        hosTv = (TextView) findViewById(R.id.hos_name_tv);
        guanzhuIv = (ImageView) findViewById(R.id.item_baike_guanzhu_iv);
        hotxinIv = (ImageView) findViewById(R.id.item_baike_grexin_iv);
        descriptionView = (TextView) findViewById(R.id.description_view);
        expandView = findViewById(R.id.expand_view);

        initWebview22();

        imageOptions = new ImageOptions.Builder().setCircular(true)
                .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.radius_gray80)
                .setFailureDrawableId(R.drawable.radius_gray80).build();

        imageOptions1 = new ImageOptions.Builder()
                .setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.radius_gray80)
                .setFailureDrawableId(R.drawable.radius_gray80).build();
        // Header image height keeps a 750:534 ratio to the screen width, using integer division.
        // For example, a width of 1080 gives 1080*534/750 = 768 px. The layout listener in the
        // head response uses the same expression for margins.
        ViewGroup.LayoutParams imgcla = teyaoBigDocIv.getLayoutParams();
        imgcla.height = windowsWight * 534 / 750;
        teyaoBigDocIv.setLayoutParams(imgcla);
        // Built up front so its form views exist. The constructor does not call showAtLocation, so
        // nothing appears yet.
        zixunPop = new PopupWindows(DoctorDetailsActivity592.this, allcontent);
        initDocheadMessage();
        setListener();
        myscroll.fullScroll(View.FOCUS_UP);
        // Four section tops for the tab bar. They stay at zero until the layout listener in
        // initTeyaoTaolistData fills them.
        pointYs = new int[4];

        // One-shot three-second timer that does nothing per tick and, when it finishes, scrolls
        // scroll1 back to the top, after content that loaded in the meantime may have moved it.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                DoctorDetailsActivity592.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scroll1.fullScroll(View.FOCUS_UP);
                    }
                });

            }
        };
        timer.start(); //开始
    }

    @BindView(id = R.id.tab1_tv)
    private TextView tabTv1;
    @BindView(id = R.id.tab2_tv)
    private TextView tabTv2;
    @BindView(id = R.id.tab3_tv)
    private TextView tabTv3;
    @BindView(id = R.id.tab4_tv)
    private TextView tabTv4;
    @BindView(id = R.id.tab1_line)
    private View tabLine1;
    @BindView(id = R.id.tab2_line)
    private View tabLine2;
    @BindView(id = R.id.tab3_line)
    private View tabLine3;
    @BindView(id = R.id.tab4_line)
    private View tabLine4;
    @BindView(id = R.id.tab1_rlly)
    private RelativeLayout tabRlly1;
    @BindView(id = R.id.tab2_rlly)
    private RelativeLayout tabRlly2;
    @BindView(id = R.id.tab3_rlly)
    private RelativeLayout tabRlly3;
    @BindView(id = R.id.tab4_rlly)
    private RelativeLayout tabRlly4;
    @BindView(id = R.id.tab_content_lly)
    private LinearLayout tabContent;

    /**
     * Highlights exactly one of the four tabs: its underline becomes visible and its text turns
     * #ff5c77, while the other three hide their lines and use #333333. An index outside 1 to 4
     * matches no branch and leaves the tabs as they were.
     */
    void setTab(int index) {
        if (index == 1) {
            tabLine1.setVisibility(View.VISIBLE);
            tabLine2.setVisibility(View.GONE);
            tabLine3.setVisibility(View.GONE);
            tabLine4.setVisibility(View.GONE);
            tabTv1.setTextColor(Color.parseColor("#ff5c77"));
            tabTv2.setTextColor(Color.parseColor("#333333"));
            tabTv3.setTextColor(Color.parseColor("#333333"));
            tabTv4.setTextColor(Color.parseColor("#333333"));
        }
        if (index == 2) {
            tabLine1.setVisibility(View.GONE);
            tabLine2.setVisibility(View.VISIBLE);
            tabLine3.setVisibility(View.GONE);
            tabLine4.setVisibility(View.GONE);
            tabTv1.setTextColor(Color.parseColor("#333333"));
            tabTv2.setTextColor(Color.parseColor("#ff5c77"));
            tabTv3.setTextColor(Color.parseColor("#333333"));
            tabTv4.setTextColor(Color.parseColor("#333333"));
        }
        if (index == 3) {
            tabLine1.setVisibility(View.GONE);
            tabLine2.setVisibility(View.GONE);
            tabLine3.setVisibility(View.VISIBLE);
            tabLine4.setVisibility(View.GONE);
            tabTv1.setTextColor(Color.parseColor("#333333"));
            tabTv2.setTextColor(Color.parseColor("#333333"));
            tabTv3.setTextColor(Color.parseColor("#ff5c77"));
            tabTv4.setTextColor(Color.parseColor("#333333"));
        }
        if (index == 4) {
            tabLine1.setVisibility(View.GONE);
            tabLine2.setVisibility(View.GONE);
            tabLine3.setVisibility(View.GONE);
            tabLine4.setVisibility(View.VISIBLE);
            tabTv1.setTextColor(Color.parseColor("#333333"));
            tabTv2.setTextColor(Color.parseColor("#333333"));
            tabTv3.setTextColor(Color.parseColor("#333333"));
            tabTv4.setTextColor(Color.parseColor("#ff5c77"));
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi"})
    public void initWebview22() {
        // 初始化医生介绍WebView
        docDetWeb22 = new WebView(mContext);
        // Intro WebView for the invited layout. It is created and added to contentWeb22 during
        // findViewById, but it loads only when LodUrl2 runs in the invited branch. Caching is off,
        // so every load goes to the network.
        docDetWeb22.getSettings().setPluginState(WebSettings.PluginState.ON);
        docDetWeb22.getSettings().setAllowFileAccess(true);
        docDetWeb22.getSettings().setLoadWithOverviewMode(true);
        docDetWeb22.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Compatibility mode lets HTTPS pages load HTTP images but not HTTP scripts. The check is
        // strictly greater than LOLLIPOP, so it applies from API 22 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            docDetWeb22.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Shares baseWebViewClientMessage with bbsDetWeb, so link handling in both pages goes
        // through the same doctor callback.
        docDetWeb22.setWebViewClient(baseWebViewClientMessage);
        docDetWeb22.getSettings().setJavaScriptEnabled(true); // 可用JS
        docDetWeb22.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        docDetWeb22.getSettings().setUseWideViewPort(true);
        docDetWeb22.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        docDetWeb22.setScrollBarStyle(0);
        // Wrap-content sizing lets the page height grow inside the outer scroll view instead of
        // scrolling on its own.
        docDetWeb22.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb22.addView(docDetWeb22);
    }

    private WebView docDetWeb22;
    TextView descriptionView;

    private void isFocu() {
        // Asks the follow status for object type "1" and this doctor id. The response "0" means
        // not followed, "1" followed and "2" mutual; any other value leaves the button style
        // unchanged.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("objid", docId);
        paramsMap.put("type", "1");
        IsFocuApi mIsFocuApi = new IsFocuApi();
        mIsFocuApi.getCallBack(mContext, paramsMap, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData mIsFocuDatas) {
                mIsFocuData = mIsFocuDatas;
                switch (mIsFocuData.getFolowing()) {
                    case "0":
                        setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                        break;
                    case "1":
                        setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                        break;
                    case "2":
                        setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.each_focus, "#999999", "互相关注");
                        break;
                }
                // Listeners are attached only after the status arrives, so mIsFocuData is never
                // null when they run. Both read the current status, which FocusAndCancel updates
                // after each toggle.
                docFans1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "1111111 === " + mIsFocuData.getFolowing());
                        // isLoginAndBind covers both checks here. The second button below spells
                        // them out and jumps to login or phone binding itself.
                        if (Utils.isLoginAndBind(mContext)) {
                            switch (mIsFocuData.getFolowing()) {
                                case "0":
                                    // Shows "followed" before the toggle response arrives. The
                                    // callback in FocusAndCancel then redraws from the server's
                                    // answer and stores it in mIsFocuData.
                                    FocusAndCancel();
                                    setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                                    break;
                                case "1":
                                case "2":
                                    // Followed and mutual both mean the tap would unfollow, so the
                                    // user is asked to confirm first.
                                    showDialogExitEdit();
                                    break;
                            }
                        }
                    }
                });
                docFans2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "222222 === " + mIsFocuData.getFolowing());
                        if (Utils.isLogin()) {
                            if (Utils.isBind()) {
                                switch (mIsFocuData.getFolowing()) {
                                    case "0":
                                        FocusAndCancel();
                                        setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                                        break;
                                    case "1":
                                    case "2":
                                        showDialogExitEdit();
                                        break;
                                }
                            } else {
                                Utils.jumpBindingPhone(mContext);
                            }
                        } else {
                            Utils.jumpLogin(mContext);
                        }
                    }
                });
            }
        });
    }

    private void showDialogExitEdit() {
        // Confirmation for unfollowing. The button with id cancel_btn1_edit is relabelled "确认" and
        // performs the unfollow; confirm_btn1_edit is relabelled "取消" and only closes the dialog.
        // Touching outside does not close it.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView content_tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        content_tv.setText("确定取消关注？");
        content_tv.setHeight(50);
        final Button cancelBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBtn.setText("确认");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sends the toggle and shows the not-followed style at once. The toggle callback
                // corrects the view if the server reports otherwise.
                FocusAndCancel();
                setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                editDialog.dismiss();
            }
        });

        final Button confirmBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirmBtn.setText("取消");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }

    private void FocusAndCancel() {
        // The same request both follows and unfollows; the server toggles and replies with the new
        // state in is_following. Nothing happens unless the code is "1". A parse failure is
        // printed, and the optimistic view set by the caller stays as it was.
        Map<String, Object> params = new HashMap<>();
        params.put("objid", docId);
        params.put("type", "1");
        FocusAndCancelApi mFocusAndCancelApi = new FocusAndCancelApi();
        mFocusAndCancelApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        mFocusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                        switch (mFocusAndCancelData.getIs_following()) {
                            case "0":
                                // Storing the new state in mIsFocuData keeps the next tap on the
                                // right branch: "0" follows, while "1" or "2" asks before
                                // unfollowing.
                                mIsFocuData.setFolowing("0");
                                setFocusView(R.drawable.shape_focu_gradient_ff5c77, R.drawable.focus_plus_sign, "#ffffff", "关注");
                                break;
                            case "1":
                                mIsFocuData.setFolowing("1");
                                setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.focus_plus_sign_yes, "#999999", "已关注");
                                // A new follow also sends the tracking pair with position "8": one
                                // request with the hospital id, one with the hospital user id as
                                // the object.
                                HashMap<String, Object> params1 = new HashMap<>();
                                params1.put("hos_id", hosid);
                                params1.put("pos", "8");
                                AutoSendApi mAutoSendApi = new AutoSendApi();
                                mAutoSendApi.getCallBack(mContext, params1, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            Log.e(TAG, data.message);
                                        }
                                    }
                                });
                                HashMap<String, Object> params2 = new HashMap<>();
                                params2.put("obj_type", "8");
                                params2.put("obj_id", hos_userid);
                                params2.put("hos_id", hosid);
                                AutoSendApi2 mAutoSendApi2 = new AutoSendApi2();
                                mAutoSendApi2.getCallBack(mContext, params2, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                        }
                                    }
                                });
                                break;
                            case "2":
                                mIsFocuData.setFolowing("2");
                                setFocusView(R.drawable.shape_focu_gradient_fffff, R.drawable.each_focus, "#999999", "互相关注");
                                break;
                        }
                        // The server message is toasted for every parsed success, whatever the new
                        // state.
                        Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * @param drawable_int    背景
     * @param imgage_icon_int 图标
     * @param color_htmp      字色
     * @param center          关注字样
     */
    private void setFocusView(int drawable_int, int imgage_icon_int, String color_htmp, String center) {
        // Styles both follow buttons the same way and sizes them by label length: 2 characters
        // gives 68dp, 3 gives 78dp and 4 gives 90dp. For example, "已关注" has 3 characters, so 78dp.
        // Any other length keeps the current width.
        docFans1.setBackground(ContextCompat.getDrawable(mContext, drawable_int));
        imgageFans1.setImageResource(imgage_icon_int);
        centerFans1.setTextColor(Color.parseColor(color_htmp));
        centerFans1.setText(center);

        docFans2.setBackground(ContextCompat.getDrawable(mContext, drawable_int));
        imgageFans2.setImageResource(imgage_icon_int);
        centerFans2.setTextColor(Color.parseColor(color_htmp));
        centerFans2.setText(center);

        ViewGroup.LayoutParams docfans1La = docFans1.getLayoutParams();
        ViewGroup.LayoutParams docfans2La = docFans2.getLayoutParams();
        switch (center.length()) {
            case 2:
                docfans1La.width = Utils.dip2px(mContext, 68);
                docfans2La.width = Utils.dip2px(mContext, 68);
                break;
            case 3:
                docfans1La.width = Utils.dip2px(mContext, 78);
                docfans2La.width = Utils.dip2px(mContext, 78);
                break;
            case 4:
                docfans1La.width = Utils.dip2px(mContext, 90);
                docfans2La.width = Utils.dip2px(mContext, 90);
                break;
        }
        docFans1.setLayoutParams(docfans1La);
        docFans2.setLayoutParams(docfans2La);
    }

    // 初始化医生头相关信息
    void initDocheadMessage() {
        // Loads the doctor head data and builds most of the page from it. The sixin value picks
        // the plain or invited branch, and the code after the branches fills the counts, buttons,
        // avatar, badges and description in both. The final scroll to the top runs even when the
        // code is not "1".
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", docId);
        DoctorHeadMessageApi myd = new DoctorHeadMessageApi();
        myd.getCallBack(mContext, paramsMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData itemData) {
                if (itemData.code.equals("1")) {
                    dhdata = JSONUtil.TransformDodecHead(itemData.data);
                    // These fields outlive the callback: button handlers, tracking requests and
                    // the chat page read them later.
                    hosid = dhdata.getHospital_id();
                    po = dhdata.getPo();
                    ifsixin = dhdata.getSixin();
                    is_rongyun = dhdata.getIs_rongyun();
                    hos_userid = dhdata.getHos_userid();
                    phoneTel = dhdata.getTel();
                    /** 埋点 begin **/
                    if (!flag) {
                        // Runs only on the first successful head response of this activity, and
                        // flag is set even when nothing is sent. The tracking pair uses the
                        // isAutoSend extra as both the position and the object type, and it needs
                        // a non-empty extra and a logged-in user.
                        if (!TextUtils.isEmpty(isAutoSend)) {
                            if (Utils.isLogin()) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("hos_id", hosid);
                                params.put("pos", isAutoSend);
                                AutoSendApi mAutoSendApi = new AutoSendApi();
                                mAutoSendApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            Log.e(TAG, data.message);
                                        }
                                    }
                                });
                                HashMap<String, Object> params2 = new HashMap<>();
                                params2.put("obj_type", isAutoSend);
                                params2.put("obj_id", hos_userid);
                                params2.put("hos_id", hosid);
                                AutoSendApi2 mAutoSendApi2 = new AutoSendApi2();
                                mAutoSendApi2.getCallBack(mContext, params2, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                        }
                                    }
                                });
                            }
                        }
                        flag = true;
                    }
                    /** 埋点 end **/

                    if (ifsixin.equals("0")) { // 不可咨询
                        // Plain doctor. The three short lists each load by their own request, and
                        // the invited containers are hidden. A sixin value other than "0" or "1"
                        // takes neither branch, but the shared code after the branches still runs.
                        tiYuyueBt.setText("向TA提问");

                        titleBarTV1.setText("医生主页");
                        initTaolistData();
                        initRijiListData();
                        initBbsData();

                        teyaoContentLy.setVisibility(View.GONE);
                        contentWeb.setVisibility(View.GONE);
                        putongDocLy.setVisibility(View.VISIBLE);
                        putongBtom.setVisibility(View.VISIBLE);
                        teyaoBtom.setVisibility(View.GONE);
                    } else if (ifsixin.equals("1")) { // 可以咨询
                        // Invited doctor. The service list comes from its own request, while the
                        // review and post lists come from this payload.
                        tiYuyueBt.setText("咨询");
                        titleBarTV1.setText("安颜特邀医生");
                        initTeyaoTaolistData();
                        // Opens the doctor's full post list screen with the doctor id.
                        teyaoMoreFabiaoRly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intentDeatil = new Intent(DoctorDetailsActivity592.this.mContext, DoctorSaidActivity.class);
                                intentDeatil.putExtra("id", docId);
                                startActivity(intentDeatil);
                            }
                        });
                        teyaoMoreShareRly.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.putExtra("docid", docId);       // 医生ID
                                intent.setClass(mContext, DocDeRijiListActivity.class);  // 跳转的界面
                                startActivity(intent);
                            }
                        });
                        // The "view all" row appears only when the server total is larger than the
                        // rows sent. For example, shareNum "12" with 3 rows shows "查看全部12个评价 >",
                        // while "3" with 3 rows hides the row. shareNum must parse as an integer.
                        lvBBslistTeyaoPingjiaData = dhdata.getSharelist();
                        int bbssize = lvBBslistTeyaoPingjiaData.size();
                        Log.e("TAG", "sssize = " + bbssize);
                        String bbsnum = dhdata.getShareNum();
                        if (Integer.parseInt(bbsnum) > bbssize) {
                            teyaoMoreShareRly.setVisibility(View.VISIBLE);
                            teyaoMoreShareTv.setText("查看全部" + bbsnum + "个评价 >");
                        } else {
                            teyaoMoreShareRly.setVisibility(View.GONE);
                        }
                        if (bbssize > 0) {
                            for (int i = 0; i < bbssize; i++) {
                                // Rows are copied into the list the adapter owns, and click
                                // positions index that same list.
                                lvBBslistTeyaoPingjiaData1.add(lvBBslistTeyaoPingjiaData.get(i));
                            }
                            bbsListShareAdapter = new DocDiaryListAdapter(mContext, lvBBslistTeyaoPingjiaData1);
                            teyaoShaerlist.setAdapter(bbsListShareAdapter);
                            teyaoShaerlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    String id = lvBBslistTeyaoPingjiaData1.get(arg2).getQ_id();
                                    Utils.tongjiApp(mContext, "doctor_post", id, docId, "9");
                                    String appmurl = lvBBslistTeyaoPingjiaData1.get(arg2).getAppmurl();
                                    // Each row opens through its appmurl, resolved by
                                    // WebUrlTypeUtil.
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                                }
                            });
                        } else {
                            zanwuShareTv.setText("暂无口碑日记");
                        }

                        // Posts follow the same rule as reviews, comparing postNum with the number
                        // of rows sent.
                        lvBBslistTeyaoFabiaoData = dhdata.getPostlist();
                        int zhushunum = lvBBslistTeyaoFabiaoData.size();
                        String zhuangshu = dhdata.getPostNum();
                        if (Integer.parseInt(zhuangshu) > zhushunum) {
                            teyaoMoreFabiaoRly.setVisibility(View.VISIBLE);
                            teyaoMoreFabiaoTv.setText("查看全部" + zhuangshu + "个发表 >");
                        } else {
                            teyaoMoreFabiaoRly.setVisibility(View.GONE);
                        }
                        if (zhushunum > 0) {
                            for (int i = 0; i < zhushunum; i++) {
                                lvBBslistTeyaoFabiaoData1.add(lvBBslistTeyaoFabiaoData.get(i));
                            }
                            teyaoFabiaoAdapter = new TeyaoFabiaoAdapter(mContext, lvBBslistTeyaoFabiaoData1);
                            teyaoFabiaolist.setAdapter(teyaoFabiaoAdapter);
                            teyaoFabiaolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    String id = lvBBslistTeyaoFabiaoData1.get(arg2).getQ_id();
                                    Utils.tongjiApp(mContext, "doctor_post", id, docId, "9");
                                    String url = lvBBslistTeyaoFabiaoData1.get(arg2).getUrl();
                                    String appmurl = lvBBslistTeyaoFabiaoData1.get(arg2).getAppmurl();
                                    Log.e(TAG, "url == " + url);
                                    Log.e(TAG, "id == " + id);
                                    Log.e(TAG, "appmurl == " + appmurl);
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                                }
                            });
                        } else {
                            zanwuFabiaoTv.setText("暂无医生发表");
                        }
                        // Runs once, after the first layout, because the hospital label's height
                        // is needed. Each top margin is the header bottom, width*534/750, minus
                        // half the label height, so the label straddles the header's lower edge.
                        // The follow button sits 40dp higher, the subtitle 75dp and the name
                        // 110dp. For example, a width of 1080 and a label height of 60 give the
                        // label a top margin of 738.
                        teyaoHosNameTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                teyaoHosNameTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                int teyaoHosNameTvHeight = teyaoHosNameTv.getHeight();
                                ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) teyaoHosNameTv.getLayoutParams();
                                // The 80 side margins are raw pixels, not dp.
                                margin3.setMargins(80, windowsWight * 534 / 750 - teyaoHosNameTv.getHeight() / 2, 80, 0);

                                teyaoHosNameTv.setLayoutParams(margin3);

                                ViewGroup.MarginLayoutParams myCodeButtonLayoutParams2 = (ViewGroup.MarginLayoutParams) docFans2.getLayoutParams();
                                myCodeButtonLayoutParams2.setMargins(0, windowsWight * 534 / 750 - teyaoHosNameTv.getHeight() / 2 - Utils.dip2px(mContext, 40), 0, 0);

                                docFans2.setLayoutParams(myCodeButtonLayoutParams2);

                                ViewGroup.MarginLayoutParams margin6 = (ViewGroup.MarginLayoutParams) teyaoDocSubNameTv.getLayoutParams();
                                margin6.setMargins(0, windowsWight * 534 / 750 - teyaoHosNameTv.getHeight() / 2 - Utils.dip2px(mContext, 75), 0, 0);

                                teyaoDocSubNameTv.setLayoutParams(margin6);

                                ViewGroup.MarginLayoutParams margin5 = (ViewGroup.MarginLayoutParams) teyaoDocnameTv.getLayoutParams();
                                margin5.setMargins(0, windowsWight * 534 / 750 - teyaoHosNameTv.getHeight() / 2 - Utils.dip2px(mContext, 110), 0, 0);

                                teyaoDocnameTv.setLayoutParams(margin5);

                                ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) teyaoHeadJianbianRly.getLayoutParams();
                                margin2.setMargins(0, 0, 0, teyaoHosNameTv.getHeight() / 2);

                                teyaoHeadJianbianRly.setLayoutParams(margin2);
                            }
                        });

                        x.image().bind(teyaoBigDocIv, dhdata.getBig_img(), imageOptions1);
                        // Joins all hospital names with "<br/>" and no trailing break. For
                        // example, ["A", "B"] becomes "A<br/>B", which Html.fromHtml shows as two
                        // lines.
                        int qh = dhdata.getHospital_name().size();
                        String h = "";
                        for (int i = 0; i < qh; i++) {
                            String n = dhdata.getHospital_name().get(i);
                            h = h + n;
                            if (i < qh - 1) {
                                h = h + "<br/>";
                            }
                        }
                        teyaoHosNameTv.setText(Html.fromHtml(h));
                        teyaoHosNameTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the hospital page, then sends the tracking pair with
                                // position "10".
                                Intent intent = new Intent();
                                intent.setClass(mContext, HosDetailActivity.class);
                                intent.putExtra("hosid", hosid);
                                startActivity(intent);
                                HashMap<String, Object> paramss = new HashMap<>();
                                paramss.put("hos_id", hosid);
                                paramss.put("pos", "10");
                                AutoSendApi mAutoSendApi = new AutoSendApi();
                                mAutoSendApi.getCallBack(mContext, paramss, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            Log.e(TAG, data.message);
                                        }
                                    }
                                });
                                HashMap<String, Object> paramsss = new HashMap<>();
                                paramsss.put("obj_type", "10");
                                paramsss.put("obj_id", hos_userid);
                                paramsss.put("hos_id", hosid);
                                AutoSendApi2 mAutoSendApi2 = new AutoSendApi2();
                                mAutoSendApi2.getCallBack(mContext, paramsss, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                        }
                                    }
                                });
                            }
                        });
                        teyaoDocnameTv.setText(dhdata.getDoctor_name());
                        // A null or "0" work year shows the title alone; otherwise the title is
                        // followed by ",从业N年".
                        if (dhdata.getWork_year() == null || dhdata.getWork_year().equals("0")) {
                            teyaoDocSubNameTv.setText(dhdata.getTitle());
                        } else {
                            teyaoDocSubNameTv.setText(dhdata.getTitle() + ",从业" + dhdata.getWork_year() + "年");
                        }
                        teyaoArdentTv.setText(dhdata.getTaoNum());
                        if (dhdata.getShareNum().equals("0")) {
                            // INVISIBLE keeps the block's space in the layout while hiding it when
                            // there are no diaries.
                            teyaoAttentionCly.setVisibility(View.INVISIBLE);
                        } else {
                            teyaoAttentionTv.setText(dhdata.getShareNum());
                        }

                        if (dhdata.getPersign() != null && dhdata.getPersign().length() > 0) {
                            teyaoDocDescLy.setVisibility(View.VISIBLE);
                            teyaoDocDescTv.setText(Html.fromHtml(dhdata.getPersign()));
                        } else {
                            teyaoDocDescLy.setVisibility(View.GONE);
                        }

                        // LodUrl2 loads the intro page into the WebView made in findViewById.
                        // initWebview must come before LodUrl, because LodUrl does nothing while
                        // bbsDetWeb is null.
                        LodUrl2();
                        teyaoContentLy.setVisibility(View.VISIBLE);
                        contentWeb.setVisibility(View.GONE);
                        putongDocLy.setVisibility(View.GONE);
                        putongBtom.setVisibility(View.GONE);
                        teyaoBtom.setVisibility(View.VISIBLE);

                        initWebview();
                        LodUrl();


                        // Uses the device's local hour. Hours 9 through 21 label the button "私信";
                        // any other hour labels it "请留言". For example, 8:59 has hour 8 and so
                        // shows "请留言".
                        Time t;
                        t = new Time();
                        t.setToNow();//取得系统时间
                        int hour = t.hour;    //0-23
                        if (hour > 8 && hour < 22) {
                            toSixinBt.setText("私信");
                        } else {
                            toSixinBt.setText("请留言");
                        }
                    }

                    // Shared by both layouts. A diary count of "0" drops the number from the
                    // label.
                    String taonum = dhdata.getTaoNum();
                    moretaoTv.setText("查看全部" + taonum + "个服务");
                    String rijinum = dhdata.getShareNum();
                    if ("0".equals(rijinum)) {
                        morerijiTv.setText("查看全部");
                    } else {
                        morerijiTv.setText("查看全部" + rijinum + "个日记");
                    }
                    String bbsnum = dhdata.getPostNum();
                    morebbsTv.setText("查看全部" + bbsnum + "个帖子");
                    // An is_rongyun value of "3" makes this a private-message button. Otherwise a
                    // cooperation value of "2" allows booking, and any other value greys it out.
                    if ("3".equals(is_rongyun)) {
                        toQuestionBt.setText("私信");
                    } else {
                        isyuyue = dhdata.getCooperation();
                        if (isyuyue.equals("2")) {
                            toQuestionBt.setText("预约TA");
                        } else {
                            toQuestionBt.setText("预约TA（未开通）");
                            toQuestionBt.setTextSize(13);
                            toQuestionBt.setBackgroundResource(R.drawable.shape_hui_bian);
                            // Must come after setListener, which already ran from findViewById.
                            // setOnClickListener makes a view clickable, so turning clickability
                            // off only lasts when it happens afterwards.
                            toQuestionBt.setClickable(false);
                            toQuestionBt.setTextColor(getResources().getColor(R.color._bb));
                        }
                    }
                    titleBarTV2.setText(dhdata.getDoctor_name());
                    x.image().bind(docHeadIv, dhdata.getImg(), imageOptions);
                    x.image().bind(titleIv, dhdata.getImg(), imageOptions);
                    // The cover badge is shown only when coverp is exactly "1"; null or any other
                    // value hides it.
                    if (dhdata.getCoverp() != null && dhdata.getCoverp().equals("1")) {
                        fnegmianIv.setVisibility(View.VISIBLE);
                    } else {
                        fnegmianIv.setVisibility(View.GONE);
                    }
                    // The server name replaces the one from the intent for the title, the web
                    // client and the more-posts screen.
                    docName = dhdata.getDoctor_name();
                    doctorDetailsWebViewClien.setDocName(docName);
                    docNameTv.setText(dhdata.getDoctor_name());
                    if (dhdata.getHospital_name().size() != 0) {
                        hosTv.setText(dhdata.getHospital_name().get(0));
                    }
                    // Attention levels "0" to "5" pick the matching drawable; null or other values
                    // leave the badge untouched. Ardent below uses the same mapping but without
                    // the null check.
                    if (dhdata.getAttention() != null) {
                        String attention = dhdata.getAttention();
                        if (attention.equals("0")) {
                            guanzhuIv.setBackgroundResource(R.drawable.item_bk_d0);
                        } else if (attention.equals("1")) {
                            guanzhuIv.setBackgroundResource(R.drawable.item_bk_d1);
                        } else if (attention.equals("2")) {
                            guanzhuIv.setBackgroundResource(R.drawable.item_bk_d2);
                        } else if (attention.equals("3")) {
                            guanzhuIv.setBackgroundResource(R.drawable.item_bk_d3);
                        } else if (attention.equals("4")) {
                            guanzhuIv.setBackgroundResource(R.drawable.item_bk_d4);
                        } else if (attention.equals("5")) {
                            guanzhuIv.setBackgroundResource(R.drawable.item_bk_d5);
                        }
                    }
                    String ardent = dhdata.getArdent();
                    if (ardent.equals("0")) {
                        hotxinIv.setBackgroundResource(R.drawable.item_bk_d0);
                    } else if (ardent.equals("1")) {
                        hotxinIv.setBackgroundResource(R.drawable.item_bk_d1);
                    } else if (ardent.equals("2")) {
                        hotxinIv.setBackgroundResource(R.drawable.item_bk_d2);
                    } else if (ardent.equals("3")) {
                        hotxinIv.setBackgroundResource(R.drawable.item_bk_d3);
                    } else if (ardent.equals("4")) {
                        hotxinIv.setBackgroundResource(R.drawable.item_bk_d4);
                    } else if (ardent.equals("5")) {
                        hotxinIv.setBackgroundResource(R.drawable.item_bk_d5);
                    }
                    if (dhdata.getDesc() != null && dhdata.getDesc().length() > 0) {
                        docDescLy.setVisibility(View.VISIBLE);
                        docNodescLy.setVisibility(View.GONE);
                        descriptionView.setText(Html.fromHtml(dhdata.getDesc()));

                        // Collapses the description to three lines. Its line count is read in a
                        // posted runnable, after layout has wrapped the text, and the arrow is
                        // shown only above three lines.
                        descriptionView.setHeight(descriptionView.getLineHeight() * maxDescripLine);
                        descriptionView.post(new Runnable() {
                            @Override
                            public void run() {
                                expandView.setVisibility(descriptionView.getLineCount() > maxDescripLine ? View.VISIBLE : View.GONE);
                            }
                        });
                        findViewById(R.id.description_layout).setOnClickListener(new View.OnClickListener() {
                            // Per-listener toggle state, false at first, so the first tap expands.
                            boolean isExpand;

                            @Override
                            public void onClick(View view) {
                                isExpand = !isExpand;
                                descriptionView.clearAnimation();
                                // Animates from the current height to either the full text height
                                // or three lines over 350 ms. For example, with a line height of
                                // 40 and 7 lines, expanding goes from 120 to 280, a distance of
                                // 160, and halfway through the height is 200. clearAnimation first
                                // stops a run that is still in progress.
                                final int startValue = descriptionView.getHeight();
                                final int endValue;
                                if (isExpand) {
                                    endValue = descriptionView.getLineHeight() * descriptionView.getLineCount();
                                    RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
                                    animation.setDuration(350);
                                    animation.setFillAfter(true);
                                    expandView.startAnimation(animation);
                                } else {
                                    endValue = descriptionView.getLineHeight() * maxDescripLine;
                                    RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
                                    animation.setDuration(350);
                                    animation.setFillAfter(true);
                                    expandView.startAnimation(animation);
                                }
                                final int distanceValue = endValue - startValue;
                                Animation animation = new Animation() {
                                    @Override
                                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                                        descriptionView.setHeight((int) (startValue + distanceValue * interpolatedTime));
                                    }
                                };
                                animation.setDuration(350);
                                descriptionView.startAnimation(animation);
                            }
                        });
                    } else {
                        docDescLy.setVisibility(View.GONE);
                        docNodescLy.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every head response, including failures, so the page starts at the top
                // once content can change its height.
                scroll1.fullScroll(View.FOCUS_UP);
            }
        });
    }
    //在加载网页的时候
    // request header参数处理
    public void LodUrl() {
        // Signs the doctor detail address with id and flag "1" through SignUtils, then loads it
        // with the returned headers. startLoading on the shared client is called even when
        // bbsDetWeb is null and the load is skipped.
        baseWebViewClientMessage.startLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", docId);
        params.put("flag", "1");
        Log.e(TAG, "docId == " + docId);
        final WebSignData addressAndHead = SignUtils.getAddressAndHead(FinalConstant.DOC_DETAIL, params);
        // 加载URL地址和http header
        if (bbsDetWeb != null) {
            bbsDetWeb.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }
    //在加载网页的时候
    // request header参数处理
    private void LodUrl2() {
        // Same signing as LodUrl but for the intro address, with only the id. It does not call
        // startLoading.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", docId);
        Log.e(TAG, "docId == " + docId);
        final WebSignData addressAndHead = SignUtils.getAddressAndHead(FinalConstant.ABOUTDOC, params);
        // 加载URL地址和http header
        if (docDetWeb22 != null) {
            docDetWeb22.loadUrl(addressAndHead.getUrl(), addressAndHead.getHttpHeaders());
        }
    }

    // 初始化话分享数据
    void initShareData() {
        // Builds the share text from the doctor name, the hospital name and the range, adding "，"
        // after each of the first two only when it is non-empty. For example, name "Li", an empty
        // hospital and range "Nose" give "Li，Nose". Each part must be non-null for its length
        // check.
        Map<String, Object> params = new HashMap<>();
        params.put("id", docId);
        ShareDataApi mShareDataApi = new ShareDataApi();
        mShareDataApi.getCallBack(mContext, params, new BaseCallBackListener<DocShareData>() {
            @Override
            public void onSuccess(DocShareData docdata) {
                mDocShareData = docdata;
                shareUrl = mDocShareData.getUrl();  // 分享的网址也页面的网址
                shareImgUrl = mDocShareData.getImg();
                shareContent = "";
                if (mDocShareData.getDoc_name().length() > 0) {
                    shareContent = shareContent + mDocShareData.getDoc_name() + "，";
                }
                if (mDocShareData.getHos_name().length() > 0) {
                    shareContent = shareContent + mDocShareData.getHos_name() + "，";
                }
                if (mDocShareData.getRange().length() > 0) {
                    shareContent = shareContent + mDocShareData.getRange();
                }
                mWechat = mDocShareData.getWechat();
            }
        });
    }

    /**
     * Containers of the invited layout. Their tops feed pointYs for the tab bar.
     */
    @BindView(id = R.id.docleitao_content_ly)
    private LinearLayout teyaoTaoLLy;
    @BindView(id = R.id.listView_leitao)
    private NoScrollListView teyaoTaolist;
    @BindView(id = R.id.qiumeituijian_ly)
    private LinearLayout teyaoAttentionCly;
    @BindView(id = R.id.docsharelist_content_ly)
    private LinearLayout teyaoPingjiaLLy;
    @BindView(id = R.id.listView_sharelit)
    private NoScrollListView teyaoShaerlist;
    private DocDiaryListAdapter bbsListShareAdapter;
    @BindView(id = R.id.listView_docfabiao)
    private NoScrollListView teyaoFabiaolist;
    @BindView(id = R.id.docfabiaolist_content_ly)
    private LinearLayout teyaoFabiaoLLy;
    @BindView(id = R.id.teyao_doc_content_ly)
    private LinearLayout teyaoContentLy;
    @BindView(id = R.id.putong_doc_content_ly)
    private LinearLayout putongDocLy;
    @BindView(id = R.id.teyao_fabiao_more_rly)
    private RelativeLayout teyaoMoreFabiaoRly;
    @BindView(id = R.id.teyao_share_more_rly)
    private RelativeLayout teyaoMoreShareRly;
    @BindView(id = R.id.teyao_share_more_tv)
    private TextView teyaoMoreShareTv;
    private List<BBsListData550> lvBBslistTeyaoFabiaoData = new ArrayList<>();
    private List<BBsListData550> lvBBslistTeyaoFabiaoData1 = new ArrayList<>();
    private List<BBsListData550> lvBBslistTeyaoPingjiaData = new ArrayList<>();
    private List<BBsListData550> lvBBslistTeyaoPingjiaData1 = new ArrayList<>();
    private TeyaoFabiaoAdapter teyaoFabiaoAdapter;
    @BindView(id = R.id.zanwu_fabiao_tv)
    private TextView zanwuFabiaoTv;
    @BindView(id = R.id.zanwu_pingjia_tv)
    private TextView zanwuShareTv;
    @BindView(id = R.id.tao_detail_leitaolit_ly_zanwu)
    private LinearLayout zanwuTaoTv;
    @BindView(id = R.id.teyao_fabiao_more_tv)
    private TextView teyaoMoreFabiaoTv;

    private TeyaoTaoAdapter teyaoTaoAdapter;
    private List<HomeTaoData> lvteyaoTaoData = new ArrayList<>();

    /**
     * Loads the invited service list, page 1, showing every row with no three-row cap. When the
     * code is not "1", nothing is shown, not even the empty view.
     */
    void initTeyaoTaolistData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("id", docId);
        TaoListDataApi myd = new TaoListDataApi();
        myd.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData.code.equals("1")) {
                    lvteyaoTaoData = JSONUtil.TransformHomeTao548(serverData.data);
                    if (lvteyaoTaoData != null && lvteyaoTaoData.size() > 0) {
                        teyaoTaoAdapter = new TeyaoTaoAdapter(mContext, lvteyaoTaoData);
                        teyaoTaolist.setAdapter(teyaoTaoAdapter);
                        // Records the four section tops once, on the first layout after the
                        // adapter is set. When the list is empty this listener is never added and
                        // pointYs stays all zeros.
                        teyaoTaoLLy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                teyaoTaoLLy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                int teyaoTaoLLyHeight = teyaoTaoLLy.getHeight();
                                pointYs[0] = teyaoTaoLLy.getTop();
                                pointYs[1] = teyaoPingjiaLLy.getTop();
                                pointYs[2] = teyaoFabiaoLLy.getTop();
                                pointYs[3] = contentWeb22.getTop();
                            }
                        });
                        teyaoTaolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                // The click opens the service detail with source "9" and this
                                // doctor as objid. For a logged-in user it also sends the tracking
                                // pair with position "5" and the service id as the object.
                                String taoid = lvteyaoTaoData.get(arg2).get_id();
                                Intent intent = new Intent();
                                intent.putExtra("id", taoid);
                                intent.putExtra("source", "9");
                                intent.putExtra("objid", docId);
                                intent.setClass(mContext, TaoDetailActivity.class);
                                startActivity(intent);
                                if (Utils.isLogin()) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("hos_id", hosid);
                                    params.put("pos", "5");
                                    AutoSendApi mAutoSendApi = new AutoSendApi();
                                    mAutoSendApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
                                        @Override
                                        public void onSuccess(ServerData data) {
                                            if ("1".equals(data.code)) {
                                                Log.e(TAG, data.message);
                                            }
                                        }
                                    });

                                    HashMap<String, Object> paramss = new HashMap<>();
                                    paramss.put("obj_type", "5");
                                    paramss.put("obj_id", taoid);
                                    paramss.put("hos_id", hosid);
                                    AutoSendApi2 mAutoSendApi2 = new AutoSendApi2();
                                    mAutoSendApi2.getCallBack(mContext, paramss, new BaseCallBackListener<ServerData>() {
                                        @Override
                                        public void onSuccess(ServerData data) {
                                            if ("1".equals(data.code)) {
                                                Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        scroll1.fullScroll(View.FOCUS_UP);
                    } else {
                        zanwuTaoTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //推荐手术列表信息
    void initTaolistData() {
        // Loads the plain layout's service list, page 1. More than three rows shows the first
        // three and keeps the "more" row; three or fewer shows all of them and hides it. For
        // example, 5 rows gives 3 shown plus "more", and 3 rows gives 3 shown without it.
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("id", docId);
        TaoListDataApi myd = new TaoListDataApi();
        myd.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    lvHomeTaoData = JSONUtil.TransformHomeTao548(serverData.data);
                    if (lvHomeTaoData != null && lvHomeTaoData.size() > 0) {
                        taolistLy.setVisibility(View.VISIBLE);
                        if (lvHomeTaoData.size() > 3) {
                            lvHomeTaoData1.add(lvHomeTaoData.get(0));
                            lvHomeTaoData1.add(lvHomeTaoData.get(1));
                            lvHomeTaoData1.add(lvHomeTaoData.get(2));
                            Log.e("TaoAdpter623", "222222");
                            homeTaoAdpter = new TaoAdpter623(mContext, lvHomeTaoData1);
                            taoList.setAdapter(homeTaoAdpter);
                            taoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    String taoid = lvHomeTaoData1.get(arg2).get_id();
                                    // Each tap is recorded as "doctor_tao" before the detail page
                                    // opens. The tracking pair follows only for logged-in users.
                                    Utils.tongjiApp(mContext, "doctor_tao", taoid, docId, "9");
                                    Intent intent = new Intent();
                                    intent.putExtra("id", taoid);
                                    intent.putExtra("source", "9");
                                    intent.putExtra("objid", docId);
                                    intent.setClass(mContext, TaoDetailActivity.class);
                                    startActivity(intent);
                                    if (Utils.isLogin()) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("hos_id", hosid);
                                        params.put("pos", "5");
                                        AutoSendApi mAutoSendApi = new AutoSendApi();
                                        mAutoSendApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData data) {
                                                if ("1".equals(data.code)) {
                                                    Log.e(TAG, data.message);
                                                }
                                            }
                                        });
                                        HashMap<String, Object> paramss = new HashMap<>();
                                        paramss.put("obj_type", "5");
                                        paramss.put("obj_id", taoid);
                                        paramss.put("hos_id", hosid);
                                        AutoSendApi2 mAutoSendApi2 = new AutoSendApi2();
                                        mAutoSendApi2.getCallBack(mContext, paramss, new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData data) {
                                                if ("1".equals(data.code)) {
                                                    Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            moretaolistLy.setVisibility(View.GONE);
                            Log.e("TaoAdpter623", "33333");
                            homeTaoAdpter = new TaoAdpter623(mContext, lvHomeTaoData);
                            taoList.setAdapter(homeTaoAdpter);
                            taoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    String taoid = lvHomeTaoData.get(arg2).get_id();
                                    Utils.tongjiApp(mContext, "doctor_tao", taoid, docId, "9");
                                    Intent intent = new Intent();
                                    intent.putExtra("id", taoid);
                                    intent.putExtra("source", "9");
                                    intent.putExtra("objid", docId);
                                    intent.setClass(mContext, TaoDetailActivity.class);
                                    startActivity(intent);
                                    if (Utils.isLogin()) {
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("hos_id", hosid);
                                        params.put("pos", "5");
                                        AutoSendApi mAutoSendApi = new AutoSendApi();
                                        mAutoSendApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData data) {
                                                if ("1".equals(data.code)) {
                                                    Log.e(TAG, data.message);
                                                }
                                            }
                                        });
                                        HashMap<String, Object> paramss = new HashMap<>();
                                        paramss.put("obj_type", "5");
                                        paramss.put("obj_id", taoid);
                                        paramss.put("hos_id", hosid);
                                        AutoSendApi2 mAutoSendApi2 = new AutoSendApi2();
                                        mAutoSendApi2.getCallBack(mContext, paramss, new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData data) {
                                                if ("1".equals(data.code)) {
                                                    Log.e(TAG, "AutoSendApi2 ==" + data.message);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } else {
                        // The section is hidden both for an empty or null list and for a non-"1"
                        // code.
                        taolistLy.setVisibility(View.GONE);
                    }
                } else {
                    taolistLy.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the plain layout's diary list with the same three-row rule. The request counts as
     * having data only when the API's raw JSON is non-empty; otherwise the section is hidden.
     */
    void initRijiListData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("id", docId);
        final RiJiListApi mRiJiListApi = new RiJiListApi();
        mRiJiListApi.getCallBack(mContext, params, new BaseCallBackListener<ArrayList<BBsListData550>>() {
            @Override
            public void onSuccess(ArrayList<BBsListData550> datas) {
                String json = mRiJiListApi.getJson();
                if (json != null && json.length() > 0) {
                    lvrijiBBslistData = datas;
                    if (lvrijiBBslistData != null && lvrijiBBslistData.size() > 0) {
                        rijilistLy.setVisibility(View.VISIBLE);
                        if (lvrijiBBslistData.size() > 3) {
                            lvrijiBBslistData1.add(lvrijiBBslistData.get(0));
                            lvrijiBBslistData1.add(lvrijiBBslistData.get(1));
                            lvrijiBBslistData1.add(lvrijiBBslistData.get(2));
                            bbsrijiListAdapter = new DiaryListAdapter(mContext, lvrijiBBslistData1, "");
                            rijiList.setAdapter(bbsrijiListAdapter);
                            rijiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    String id = lvrijiBBslistData1.get(arg2).getQ_id();
                                    Utils.tongjiApp(mContext, "doctor_post", id, docId, "9");
                                    String url = lvrijiBBslistData1.get(arg2).getUrl();
                                    String appmurl = lvrijiBBslistData1.get(arg2).getAppmurl();

                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                                }
                            });
                        } else {
                            morerijilistLy.setVisibility(View.GONE);
                            bbsrijiListAdapter = new DiaryListAdapter(mContext, lvrijiBBslistData, "");
                            rijiList.setAdapter(bbsrijiListAdapter);
                            rijiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                    String id = lvrijiBBslistData.get(arg2).getQ_id();
                                    Utils.tongjiApp(mContext, "doctor_post", id, docId, "9");
                                    String url = lvrijiBBslistData.get(arg2).getUrl();
                                    String appmurl = lvrijiBBslistData.get(arg2).getAppmurl();
                                    WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                                }
                            });
                        }
                    } else {
                        rijilistLy.setVisibility(View.GONE);
                    }
                } else {
                    rijilistLy.setVisibility(View.GONE);
                }
            }
        });
    }

    // 初始化帖子相关的数据
    void initBbsData() {
        // Loads the plain layout's post list with the same three-row rule. It has no code check: a
        // null or empty list just hides the section.
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("id", docId);
        DocDeBBsListApi bbsnetwork = new DocDeBBsListApi();
        bbsnetwork.getCallBack(mContext, params, new BaseCallBackListener<List<BBsListData550>>() {
            @Override
            public void onSuccess(List<BBsListData550> datas) {
                lvBBslistData = datas;
                if (lvBBslistData != null && lvBBslistData.size() > 0) {
                    bbslistLy.setVisibility(View.VISIBLE);
                    if (lvBBslistData.size() > 3) {
                        lvBBslistData1.add(lvBBslistData.get(0));
                        lvBBslistData1.add(lvBBslistData.get(1));
                        lvBBslistData1.add(lvBBslistData.get(2));
                        bbsListAdapter = new BBsListAdapter(mContext, lvBBslistData1);
                        bbsList.setAdapter(bbsListAdapter);
                        bbsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1,
                                                    int arg2, long arg3) {
                                String id = lvBBslistData1.get(arg2).getQ_id();
                                Utils.tongjiApp(mContext, "doctor_diary", id, docId, "9");
                                String url = lvBBslistData1.get(arg2).getUrl();
                                String appmurl = lvBBslistData1.get(arg2).getAppmurl();
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                            }
                        });
                    } else {
                        morebbslistLy.setVisibility(View.GONE);
                        bbsListAdapter = new BBsListAdapter(mContext, lvBBslistData);
                        bbsList.setAdapter(bbsListAdapter);
                        bbsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> arg0, View arg1,
                                                    int arg2, long arg3) {
                                String id = lvBBslistData.get(arg2).getQ_id();
                                Utils.tongjiApp(mContext, "doctor_diary", id, docId, "9");
                                String url = lvBBslistData.get(arg2).getUrl();
                                String appmurl = lvBBslistData.get(arg2).getAppmurl();
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl, "0", "0");
                            }
                        });
                    }
                } else {
                    bbslistLy.setVisibility(View.GONE);
                }
            }
        });
    }

    private List<Group> groupList;

    void setListener() {
        // Attaches every static click and scroll handler. Many of them read fields filled later by
        // the head, share or collect responses, so they see the values current at tap time.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 监听滚动事件
        myscroll.setOnScrollChangedCallback(new ScrollViewScrolCallBack() {

            @Override
            public void scrolChanged(int x, int y) {
                // Past 40 px of scroll, the text title is replaced by the name-and-avatar strip.
                if (y > 40) {
                    titleBarTV1.setVisibility(View.GONE);
                    titlenameivLy.setVisibility(View.VISIBLE);
                } else {
                    titleBarTV1.setVisibility(View.VISIBLE);
                    titlenameivLy.setVisibility(View.GONE);
                }
            }
        });


        scroll1.setOnScrollChangedCallback(new ScrollViewScrolCallBack() {

            @Override
            public void scrolChanged(int x, int y) {
                // The sticky tab bar shows once the scroll passes 10 px above the service section.
                // While pointYs is still zero, any y of 0 or more shows it.
                if (y > (pointYs[0] - 10)) {
                    tabContent.setVisibility(View.VISIBLE);
                }else{
                    tabContent.setVisibility(View.GONE);
                }
                // Each tab owns the range from its section top minus 30 up to the next section's
                // top minus 30. For example, with tops {500, 1200, 1900, 2600}, y = 1180 picks tab
                // 2 and y = 1160 picks tab 1; below 470 no tab changes. While pointYs is all
                // zeros, every y falls in the last range and picks tab 4.
                if ((y >= pointYs[0]- 30) && (y < (pointYs[1])- 30)) {
                    setTab(1);
                } else if (((y >= pointYs[1]- 30) && (y < (pointYs[2]- 30)))) {
                    setTab(2);
                } else if (((y >= pointYs[2]- 30) && (y < (pointYs[3]- 30)))) {
                    setTab(3);
                } else if (y >= (pointYs[3]- 30)) {
                    setTab(4);
                }
            }
        });
        tabRlly1.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Scrolling to the section top minus 30 lands exactly at the start of this tab's
                // range, so the scroll callback keeps the same tab highlighted.
                scroll1.smoothScrollTo(0, pointYs[0]- 30);
                setTab(1);
            }
        });
        tabRlly2.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                scroll1.smoothScrollTo(0, pointYs[1]- 30);
                setTab(2);
            }
        });
        tabRlly3.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                scroll1.smoothScrollTo(0, pointYs[2]- 30);
                setTab(3);
            }
        });
        tabRlly4.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                scroll1.smoothScrollTo(0, pointYs[3]- 30);
                setTab(4);
            }
        });

        shareRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Uses whatever the latest initShareData stored. The Sina text appends the share
                // URL and a fixed attribution suffix, and the SMS text appends only the URL.
                Utils.tongjiApp(mContext, "doctor_share", "doctor", docId, "9");
                BaseShareView basesv = new BaseShareView(mContext);
                basesv.setShareContent(shareContent)           //设置微信分享内容
                        .ShareAction(mWechat);                // 设置微信分享内容
                basesv.getShareBoardlistener().setSinaText(shareContent + "，点击查看更多" + shareUrl + "分享自@安颜微整形APP").setSmsText(shareContent + "，点击查看更多" + shareUrl).setSinaThumb(new UMImage(mContext, shareImgUrl))
                        .setTencentUrl(shareUrl)
                        .setTencentTitle(shareContent)
                        .setTencentThumb(new UMImage(mContext, shareImgUrl))
                        .setTencentDescription(shareContent)
                        .setTencentText(shareContent)
                        .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {
                        // A success toast appears for every platform except SMS; errors are
                        // ignored.
                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            Toast.makeText(DoctorDetailsActivity592.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onShareErrorClick(SHARE_MEDIA share_media, Throwable throwable) {
                    }
                });
            }
        });


        collectRly.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Utils.tongjiApp(mContext, "doctor_collect", "doctor", docId, "9");
                // Re-reads the uid, because the user may have logged in since onResume. Both a
                // login and a bound phone are required before either collect request is sent.
                uid = Utils.getUid();
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        if (ifcollect) {
                            deleCollectHttp();
                        } else {
                            collectHttp();
                        }
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }
            }
        });
        moretaolistLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("docid", docId);       // 医生ID
                intent.setClass(mContext, DocDeTaoListActivity.class);  // 跳转的界面
                startActivity(intent);
            }
        });
        morerijilistLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("docid", docId);       // 医生ID
                intent.setClass(mContext, DocDeRijiListActivity.class);  // 跳转的界面
                startActivity(intent);
            }
        });
        morebbslistLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                // Passes docName as it stands now, which is the server name once the head response
                // has arrived.
                intent.putExtra("docname", docName);
                intent.putExtra("docid", docId);
                intent.setClass(mContext, DocBbsListActivity.class);
                startActivity(intent);
            }
        });

        toQuestionBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With is_rongyun "3" this opens chat: directly when Utils.noLoginChat() allows
                // it, otherwise only after the login-and-bind check passes. Any other value
                // records a booking event and opens the booking form with "0" for the share, city
                // and part ids.
                if ("3".equals(is_rongyun)) {
                    if (Utils.noLoginChat()) {
                        toChatActivity();
                    } else {
                        if (Utils.isLoginAndBind(mContext)) {
                            toChatActivity();
                        }
                    }
                } else {
                    /** 埋点 **/
                    Utils.tongjiApp(mContext, "doctor_order", "doctor", docId, "9");
                    /** 埋点 **/

                    Intent intent = new Intent();
                    intent.setClass(mContext, WantBeautifulActivity548.class);
                    intent.putExtra("po", po);
                    intent.putExtra("hosid", hosid);
                    intent.putExtra("docid", docId);
                    intent.putExtra("shareid", "0");
                    intent.putExtra("cityId", "0");
                    intent.putExtra("partId", "0");
                    intent.putExtra("partId_two", "0");
                    startActivity(intent);
                }
            }
        });
        tiYuyueBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before the head response, sixin is null and the tap is ignored. "0" opens the
                // question screen, and any other value goes to chat through the same login rule as
                // above.
                if (ifsixin == null) {
                    return;
                }
                if (ifsixin.equals("0")) {
                    Intent intent = new Intent(mContext, TypeProblemActivity.class);
                    startActivity(intent);
                } else {
                    if (Utils.noLoginChat()) {
                        toChatActivity();
                    } else {
                        if (Utils.isLoginAndBind(mContext)) {
                            toChatActivity();
                        }
                    }
                }
            }
        });
        toSixinBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens chat only when is_rongyun is "3"; for any other value the tap does
                // nothing, logged in or not.
                if (Utils.noLoginChat()) {
                    if ("3".equals(is_rongyun)) {
                        toChatActivity();
                    }
                } else {
                    if (Utils.isLoginAndBind(mContext)) {
                        if ("3".equals(is_rongyun)) {
                            toChatActivity();
                        }
                    }
                }
            }
        });
        toYuyueBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.tongjiApp(mContext, "doctor_order", "doctor", docId, "9");
                Intent intent = new Intent();
                intent.setClass(mContext, YuYueDocActivity.class);
                intent.putExtra("docid", docId);
                intent.putExtra("partId", "0");
                intent.putExtra("docname", docName);
                // Request code 88 ties this booking screen to the confirmation popup in
                // onActivityResult.
                startActivityForResult(intent, 88);
            }
        });
        phoneZixun.setOnClickListener(new View.OnClickListener() {

            @Override
            @SuppressLint("MissingPermission")
            public void onClick(View v) {
                Utils.tongjiApp(mContext, "doctor_tel", "doctor", docId, "9");
                // Dials only when the head response gave a non-empty phone number. Any exception
                // from startActivity is printed, and the call is dropped.
                if (phoneTel != null && phoneTel.length() > 0) {
                    ViewInject.toast("正在拨打中·····");
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + phoneTel));
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 跳转到聊天页面
     */
    private void toChatActivity() {
        // Needs dhdata, because it reads the title and the image. The chat targets the hospital
        // user, with object type "3" and this doctor as the object. A chat tracking event with
        // position "doctor" and referrer "17" is then sent.
        ChatParmarsData chatData = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(hos_userid)
                .setObjId(docId)
                .setObjType("3")
                .setTitle(dhdata.getTitle())
                .setImg(dhdata.getImg())
                .setYmClass("3")
                .setYmId(docId)
                .build();

        //跳转
        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
        pageJumpManager.jumpToChatBaseActivity(chatData);

        TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
                .setEvent_name("chat_hospital")
                .setEvent_pos("doctor")
                .setHos_id(dhdata.getHospital_id())
                .setDoc_id(docId)
                .setTao_id("0")
                .setEvent_others(dhdata.getHospital_id())
                .setId(docId)
                .setReferrer("17")
                .setType("3")
                .build();

        Utils.chatTongJi(mContext, tongJiParams);


    }

    // 收藏
    void collectHttp() {
        // Adds the doctor to the user's collection, object type "1". Any success callback marks it
        // collected; the toast appears only when isOtherCode is false.
        BaikeFourApi bc = new BaikeFourApi();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("objid", docId);
        params.put("type", "1");
        bc.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                ifcollect = true;
                collectIv.setImageResource(R.drawable.sku_collect_select);
                if (!data.isOtherCode) {
                    MyToast.makeImgAndTextToast(mContext, getResources().getDrawable(R.drawable.tips_smile), "收藏成功", 1000).show();
                }
            }
        });
    }

    // 取消收藏
    void deleCollectHttp() {
        // Removes the collection entry and resets the icon to the black star on any success
        // callback.
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("objid", docId);
        params.put("type", "1");
        cancelCollectApi.getCallBack(mContext, params, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object result) {
                ifcollect = false;
                collectIv.setImageResource(R.drawable.start_black);
                MyToast.makeImgAndTextToast(mContext, getResources().getDrawable(R.drawable.tips_smile), "取消收藏", 1000).show();
            }
        });
    }

    void ifCollect() {
        // Only "1" counts as collected and shows the pink star; any other string counts as not
        // collected.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("objid", docId);
        params.put("type", "1");
        IsCollectApi insCollect = new IsCollectApi();
        insCollect.getCallBack(mContext, params, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String isCollect) {
                if (isCollect.equals("1")) {
                    ifcollect = true;
                    collectIv.setImageResource(R.drawable.start_pink);
                } else {
                    ifcollect = false;
                    collectIv.setImageResource(R.drawable.start_black);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // The result is forwarded to the share SDK so it can finish its own flows. Request 88 with
        // non-null data shows the booking confirmation popup, which displays itself as soon as it
        // is constructed.
        super.onActivityResult(requestCode, resultCode, intent);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 88 && intent != null) {
            intent.getStringExtra("code");
            new TiJiaoPopupWindows(mContext, allcontent);
        }

    }

    /**
     * Detail WebView, created only in the invited branch and added to contentWeb with full width.
     * It must exist before LodUrl runs.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initWebview() {
        bbsDetWeb = new WebView(mContext);
        bbsDetWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
        bbsDetWeb.getSettings().setAllowFileAccess(true);
        bbsDetWeb.getSettings().setLoadWithOverviewMode(true);
        bbsDetWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bbsDetWeb.getSettings().setJavaScriptEnabled(true);
        bbsDetWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bbsDetWeb.getSettings().setUseWideViewPort(true);
        bbsDetWeb.getSettings().supportMultipleWindows();
        bbsDetWeb.getSettings().setNeedInitialFocus(true);
        bbsDetWeb.setWebViewClient(baseWebViewClientMessage);
        bbsDetWeb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentWeb.addView(bbsDetWeb);
    }

    /**
     * Full-screen confirmation popup that shows itself at the bottom of the parent from its
     * constructor. Its only button dismisses it. The empty background, together with focusable and
     * outside-touchable, lets taps outside close it as well.
     */
    public class TiJiaoPopupWindows extends PopupWindow {

        @SuppressWarnings("deprecation")
        public TiJiaoPopupWindows(Context mContext, View parent) {

            View view = View.inflate(mContext, R.layout.pop_yuyue_sumbit, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button btn = (Button) view.findViewById(R.id.iknown_bt);
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TiJiaoPopupWindows.this.dismiss();
                }
            });
        }
    }

    /**
     * Phone-consult form. Its constructor assigns the activity's phoneEt, codeEt, getCodeRly and
     * getCodeTv fields but does not show the popup.
     */
    public class PopupWindows extends PopupWindow {
        @SuppressWarnings("deprecation")
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_zixun_getphone,
                    null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            Button btncancel = (Button) view.findViewById(R.id.cancel_bt);
            Button btnConfirm = (Button) view.findViewById(R.id.zixun_bt);
            phoneEt = (EditText) view.findViewById(R.id.no_pass_login_phone_et);
            codeEt = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            getCodeRly = (RelativeLayout) view
                    .findViewById(R.id.no_pass_yanzheng_code_rly);
            getCodeTv = (TextView) view.findViewById(R.id.yanzheng_code_tv);
            // Checks run in order: a non-empty phone, then a valid mobile format, then a non-empty
            // code. Only when all pass is the code verified, and each failure shows its own toast.
            btnConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String phone = phoneEt.getText().toString();
                    String code = codeEt.getText().toString();
                    if (phone.length() > 0) {
                        if (ifPhoneNumber()) {
                            if (code.length() > 0) {
                                initCode1();
                            } else {
                                ViewInject.toast("请输入验证码");
                            }
                        } else {
                            ViewInject.toast("请输入正确的手机号");
                        }
                    } else {
                        ViewInject.toast("请输入手机号");
                    }
                }
            });

            getCodeRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (phoneEt.getText().toString().length() > 0) {
                        if (ifPhoneNumber()) {
                            sendEMS();
                        } else {
                            ViewInject.toast("请输入正确的手机号");
                        }
                    } else {
                        ViewInject.toast("请输入手机号");
                    }
                }
            });

            btncancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closes through the activity field, which is the same instance once
                    // findViewById has assigned it.
                    zixunPop.dismiss();

                }
            });
        }
    }

    private boolean ifPhoneNumber() {
        // Mobile-format check delegated to Utils.isMobile on the phone field's current text.
        return Utils.isMobile(phoneEt.getText().toString());
    }

    void sendEMS() {
        // Requests an SMS code with flag "1". On success the get-code row is locked for 120
        // seconds and counts down by whole seconds, e.g. 90,400 ms left shows "(90)重新获取". When the
        // timer finishes, the row is enabled again with resend text.
        String phone = phoneEt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("phone", phone);
        params.put("flag", "1");
        SendEMSApi myd = new SendEMSApi();
        myd.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    ViewInject.toast("请求成功");
                    getCodeRly.setClickable(false);
                    codeEt.requestFocus();
                    CountDownTimer timer = new CountDownTimer(1000 * 120, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                            getCodeTv.setTextColor(getResources().getColor(R.color.button_zi));
                            getCodeTv.setText("(" + millisUntilFinished / 1000 + ")" + "重新获取");
                        }

                        @Override
                        public void onFinish() {
                            getCodeTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                            getCodeRly.setClickable(true);
                            getCodeTv.setText("重发验证码");
                        }
                    };
                    timer.start();
                } else {
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    void initCode1() {
        // Verifies the SMS code. On success the phone is saved under "phone", the popup is closed
        // and chat opens with object id "0" and docName as the title, not the head-data title used
        // by toChatActivity. Both outcomes call stopLoading.
        final String code = codeEt.getText().toString();
        phoneStr = phoneEt.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("phone", phoneStr);
        params.put("code", code);
        params.put("flag", "1");
        SecurityCodeApi myd = new SecurityCodeApi();
        myd.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    //保存手机号
                    Cfg.saveStr(mContext, "phone", phoneStr);
                    zixunPop.dismiss();
                    baseWebViewClientMessage.stopLoading();
                    ChatParmarsData chatData = new ChatParmarsData.ChatParmarsBuilder()
                            .setDirectId(hos_userid)
                            .setObjId("0")
                            .setObjType("3")
                            .setTitle(docName)
                            .setYmClass("3")
                            .setYmId(docId)
                            .build();

                    PageJumpManager pageJumpManager = new PageJumpManager(mContext);
                    pageJumpManager.jumpToChatBaseActivity(chatData);
                } else {
                    baseWebViewClientMessage.stopLoading();
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed each time the screen returns, because login state may have changed elsewhere.
        // A uid of "0" skips the collect check and the saved-phone read. Share data is fetched on
        // every resume.
        mContext = this;
        uid = Utils.getUid();
        if (!"0".equals(uid)) {
            // 获取是否收藏了
            ifCollect();
            phoneStr = Cfg.loadStr(mContext, "phone", "");
        }
        // 获取分享内容
        initShareData();
        // Resumes the three analytics SDKs; onPause pauses the same three.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Statistics aspects get the destroy join point before the base class tears down.
        JoinPoint makeJP = Factory.makeJP(onDestroyStaticPart, this, this);
        AspectJPath.aspectOf().methodDestroy(makeJP);
        PushStatistical.aspectOf().methodDestroy(makeJP);
        super.onDestroy();
        // The WebView is detached from its container before it is cleared. onPause() pauses
        // only this WebView, leaving other WebViews in the process running.
        contentWeb.removeAllViews();
        // Only the invited layout creates this WebView. After clearing it, the field is nulled so
        // nothing else can load into it.
        if (bbsDetWeb != null) {
            bbsDetWeb.clearHistory();
            bbsDetWeb.clearCache(true);
            bbsDetWeb.loadUrl("about:blank");
            bbsDetWeb.freeMemory();
            bbsDetWeb.onPause();
            bbsDetWeb = null;
        }
    }

    /**
     * Set after the first successful head response, so its one-time tracking block never runs
     * twice for this activity instance.
     */
    private boolean flag = false;

    /**
     * Static join-point descriptions for onCreate(Bundle) and onDestroy(), both of kind
     * method-execution. The static block creates them once when the class loads, and the lifecycle
     * methods reuse them for every instance.
     */
    private static JoinPoint.StaticPart onCreateStaticPart;
    private static JoinPoint.StaticPart onDestroyStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DoctorDetailsActivity592.java", DoctorDetailsActivity592.class);
        onCreateStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.module.doctor.controller.activity.DoctorDetailsActivity592", "android.os.Bundle", "savedInstanceState", "", "void"), 396);
        onDestroyStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.module.doctor.controller.activity.DoctorDetailsActivity592", "", "", "", "void"), 2286);
    }

    /**
     * Scroll offsets of the four invited sections: services, reviews, posts and the intro page, in
     * that order. They are written once by the service list's layout listener and read by the tab
     * bar scroll callback and the tab clicks.
     */
    private int[] pointYs;
}
