/*
 * Implements the screen for writing a diary post. The user types a body through WriteFontActivity
 * and may add a title and three ratings. The post carries either a list of after photos or one
 * video with a cover, plus up to four before photos in fixed slots and an optional consumer
 * voucher image. Picked images and the video are uploaded as soon as they are chosen. Most helpers
 * report back through mHandler with the what codes declared below, and the handler stores the
 * returned width, height and key JSON in mSameData, drr_ or mVoucher. While an upload runs,
 * notClick is true and most taps, including submit, only show a wait toast. postTextQue later
 * reads those maps together with the intent extras and sends one request through PostTextQueApi.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.QiNiuTokenApi;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.module.bean.QiNiuBean;
import com.module.commonview.utils.StatisticalManage;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.controller.activity.SurgeryAfterTimeActivity;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.adapter.ImageUploadAdapter2;
import com.module.my.model.api.PostTextQueApi;
import com.module.my.model.bean.ForumTextData;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.QiNiuConfigration;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quicklyack.emoji.Expressions;
import com.quicklyack.photo.FileUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.entity.WriteResultData;
import com.nordarel.entity.WriteVideoResult;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.MyUploadImage;
import com.nordarel.util.MyUploadImage2;
import com.nordarel.util.Utils;
import com.nordarel.util.VideoUploadUpyun;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.view.ProcessImageView;
import com.nordarel.view.WritePicPopWindow;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

/**
 * 写日记 页面
 */
public class WriteNoteActivity extends BaseActivity {

    /**
     * Request code for SurgeryAfterTimeActivity. Its result carries the chosen day count as a
     * string under "tiem", which onActivityResult parses into postoTime and shows in afterDay.
     */
    public static final int POSTOPERATIVE_TIME = 666;
    /**
     * Root layout. onGlobalLayout compares its height with the window's root view height to detect
     * the soft keyboard, and the slot picker PopupWindows is shown on it.
     */
    @BindView(id = R.id.rootview_lyly)
    private LinearLayout rootview;
    @BindView(id = R.id.write_note_top)
    private CommonTopBar mTop;
    /**
     * Each of the four before slots is a sized container, a ProcessImageView that shows the photo
     * and its upload state, a delete Button and a label. Slot n uses index n-1 of drr_ and the key
     * "n" in beforeMap, beforeKey and errorDrrNum. The number n is what shCover holds when that
     * slot is the comparison image.
     */
    @BindView(id = R.id.rl_sq_zm)
    private RelativeLayout sq_zm;
    @BindView(id = R.id.add_iv1)
    private ProcessImageView addIv1;
    @BindView(id = R.id.add_iv1_bt1)
    private Button addIvBt1;
    @BindView(id = R.id.tv_sqzm)
    private TextView sqzmTex;
    @BindView(id = R.id.rl_sq_cm45)
    private RelativeLayout sq_cm45;
    @BindView(id = R.id.add_iv2)
    private ProcessImageView addIv2;
    @BindView(id = R.id.add_iv1_bt2)
    private Button addIvBt2;
    @BindView(id = R.id.tv_sqcm45)
    private TextView sqcm45Tex;
    @BindView(id = R.id.rl_sq_cm90)
    private RelativeLayout sq_cm90;
    @BindView(id = R.id.add_iv3)
    private ProcessImageView addIv3;
    @BindView(id = R.id.add_iv1_bt3)
    private Button addIvBt3;
    @BindView(id = R.id.tv_sqcm90)
    private TextView sqcm90Tex;
    @BindView(id = R.id.rl_sq_qt)
    private RelativeLayout sq_qt;
    @BindView(id = R.id.add_iv4)
    private ProcessImageView addIv4;
    @BindView(id = R.id.add_iv1_bt4)
    private Button addIvBt4;
    @BindView(id = R.id.tv_sqqt)
    private TextView sqqtTex;
    /**
     * Title field. For enabling the submit text it counts only with at least 4 trimmed characters.
     * It is the title that gets sent unless the intent supplied noteiv.
     */
    @BindView(id = R.id.write_exp_title_et)
    private EditText writeExptitleEt;
    /**
     * The three rating bars feed ratN1, ratN2 and ratN3, which are sent as service, effect and
     * pf_doctor. Type "2" posts need all three set.
     */
    @BindView(id = R.id.room_ratingbar1)
    private RatingBar rating1;
    @BindView(id = R.id.room_ratingbar2)
    private RatingBar rating2;
    @BindView(id = R.id.room_ratingbar3)
    private RatingBar rating3;
    @BindView(id = R.id.rating_tv1)
    private TextView ratingTv1;
    @BindView(id = R.id.rating_tv2)
    private TextView ratingTv2;
    @BindView(id = R.id.rating_tv3)
    private TextView ratingTv3;
    /**
     * Body field. onCreate makes it non-focusable so a tap reaches its click listener, which edits
     * the text in WriteFontActivity instead of opening the keyboard here.
     */
    @BindView(id = R.id.write_exp_content_et)
    private EditText postContent;
    @BindView(id = R.id.write_number_zi_tv)
    private TextView zinumberTv;
    @BindView(id = R.id.write_question_tips_photo_rly)
    private RelativeLayout tipsPhoto;
    /**
     * Grid of after photos plus the extra video and add cells. It is hidden while a video is
     * attached and shown again when the video is deleted.
     */
    private GridView gridview;
    /**
     * Tip popup, created by the two delayed timers and shown at most once per flag stored in Cfg.
     */
    private WritePicPopWindow wpicPop;
    private ImageUploadAdapter2 adapter;
    @BindView(id = R.id.biaoqing_shuru_content_ly1)
    private LinearLayout biaoqingContentLy;
    @BindView(id = R.id.colse_biaoqingjian_bt)
    private ImageButton closeImBt;
    @BindView(id = R.id.biaoqing_ly_content)
    private LinearLayout biaoqingBtRly;


    /**
     * Names and drawable ids for the three emoji pages, copied from Expressions in onCreate. Index
     * i of a names array describes the drawable at index i of the matching images array.
     */
    private String[] expressionImageNames;
    private int[] expressionImages;
    private String[] expressionImageNames1;
    private int[] expressionImages1;
    private String[] expressionImageNames2;
    private int[] expressionImages2;
    /**
     * Set by VIDEO_SUCCESS and cleared when the video is deleted. While it is non-null,
     * postTextQue adds the video JSON and refuses to submit without videoCoverUrl.
     */
    private WriteVideoResult videoResult;
    /**
     * JSON from setJson after a cover upload succeeds; it stays null until then.
     */
    private JSONObject videoCoverUrl;

    private ViewPager viewPager;
    private LinearLayout page_select;
    private GridView gView1;
    private GridView gView2;
    private GridView gView3;
    private ArrayList<GridView> grids;

    private ImageView page0;
    private ImageView page1;
    private ImageView page2;

    /**
     * Base dimension from R.dimen.dp. setGridViewSize uses 9.4 times it as both the grid column
     * width and the row height.
     */
    private float dp;
    private final String TAG = "WriteNoteActivity";
    /**
     * Activity request codes. They share number ranges with the handler codes below:
     * ACTION_REQUEST_EDITIMAGE and VIDEO_FAILURE are both 9, and CAMERA_REQUEST_CODE and START_S_C
     * are both 1. One set goes to onActivityResult and the other to mHandler, so equal values
     * never meet.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESIZE_REQUEST_CODE = 2;
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int FONT = 4;
    private static final int VIDEO_REQUEST_CODE = 76;
    public static final int FROM_GALLERY = 777;
    private static final int EDITOR_COVER = 79;
    private static final int REQUEST_CODE = 732;
    public static final int ACTION_REQUEST_EDITIMAGE = 9;
    /**
     * Handler codes for the four before slots, sent by MyUploadImage2 with the slot number 1 to 4
     * in arg1.
     */
    public static final int IMAG_BEFORE_PROGRESS = 10;    //进度
    public static final int IMAG_BEFORE_SUCCESS = 11;    //成功
    public static final int IMAG_BEFORE_FAILURE = 12;    //失败

    /**
     * Handler codes for the after-photo uploads. START_S_C begins an upload for the index in arg1
     * and JIN_DU reports progress. The S_C success and failure pair ends one step of the chain and
     * moves to the next photo, while the C_X pair ends a single retry.
     */
    public static final int START_S_C = 1;    //开始上传
    public static final int JIN_DU = 2;    //进度

    public static final int WANCHENG_S_C = 3;    //上传完成
    public static final int SHIBAI_S_C = 4;    //上传失败

    public static final int WANCHENG_C_X = 5;    //完成重新上传
    public static final int SHIBAI_C_X = 6;    //重新上传失败

    /**
     * Video upload codes posted by VideoUploadUpyun. arg1 carries progress, and obj carries the
     * WriteVideoResult or the failed File.
     */
    public static final int VIDEO_PROGRESS = 7;    //视频上传进度
    public static final int VIDEO_SUCCESS = 8;    //视频上传成功
    public static final int VIDEO_FAILURE = 9;    //视频上传失败
    /**
     * Voucher upload codes. START is posted from onActivityResult after a voucher is picked, and
     * the other three are handled as upload progress, success and failure.
     */
    public static final int CONSUMER_CERTIFICATE_START = 13;
    public static final int CONSUMER_CERTIFICATE_LODING = 14;
    public static final int CONSUMER_CERTIFICATE_SUCCESS = 15;
    public static final int CONSUMER_CERTIFICATE_FAILURE = 16;

    /**
     * Ratings kept as strings, where "0" means not rated. Each rating listener writes "1" to "5",
     * or "0" back.
     */
    private String ratN1 = "0";
    private String ratN2 = "0";
    private String ratN3 = "0";
    private String content = "";
    /**
     * Defaults for the submitted fields. initView overwrites them from intent extras, which may be
     * null, and of these only hosname, docname, fee and noteId are put back to "0" when missing.
     */
    private String visibility = "0";
    private String hosname = "0";
    private String docname = "0";
    private String fee = "0";
    private String cateid = "0";
    private String uid;
    private String userid = "0";
    private String hosid = "0";
    private String taoid = "0";
    private String server_id = "0";
    /**
     * Surgery date in year-month-day form without zero padding. initView falls back to today when
     * the intent gives none, and it is the first argument to Utils.getDaySub.
     */
    private String sharetime = "";
    private String noteId = "0";
    private String noteTitle = "";

    /**
     * Any character in one of these three ranges, in the title or the body, makes submit show a
     * toast and stop. java.util.regex reads each surrogate pair in the class as one code point.
     */
    @BindView(id = R.id.child_scroll)
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Set once in the constructor, so "today" below means the moment the activity object was
     * created.
     */
    private final Calendar mCalendar;
    private int day;
    private int month;
    private int year;
    private String dateStr = "";
    private String pic_id1 = "0";
    private boolean isIv1 = false;

    private String pic_id2 = "0";
    private boolean isIv2 = false;
    private String pic_id3 = "0";
    private boolean isIv3 = false;
    private String pic_id4 = "0";
    private boolean isIv4 = false;
    /**
     * The noteiv extra. When it is non-empty, the post adds to an existing diary shown in
     * addNoteLy, the title comes from noteTitle instead of the field, and submit skips the title
     * and voucher checks.
     */
    private String mAddIv = "";
    private String mTitle = "";
    private String mFtitle = "";
    private String pageStr = "";
    /**
     * Paths of the after photos in grid order. Every map keyed by path, such as mSameData,
     * mErrorImg and processImages, uses these strings, and index 0 is the default cover.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Voucher selection from the single-pick selector. Index 0 is the file that gets uploaded and
     * the key under which mVoucher stores its JSON.
     */
    private ArrayList<String> mResults2 = new ArrayList<>();
    private String textStr;
    private String titleStr;

    @BindView(id = R.id.add_note_ly)
    private LinearLayout addNoteLy;
    @BindView(id = R.id.note_select_list_iv)
    private ImageView mIv;
    @BindView(id = R.id.note_select_title_tv)
    private TextView mTitleTv;
    @BindView(id = R.id.note_select_page_tv)
    private TextView mPageTv;
    @BindView(id = R.id.note_select_subtitle)
    private TextView mSubTitleTv;
    private String wType;

    @BindView(id = R.id.pingfen_content_ly)
    private LinearLayout pingfenLy;
    @BindView(id = R.id.ll_shuqian_container)
    private LinearLayout shuqian;

    private String addtype = "1";
    private Uri mOutputUri;

    /**
     * Set true by mySendMessage, gridviewVideoInit and the video retry, and cleared by the
     * handler's success and failure cases. Each click handler that checks it shows a wait toast
     * instead of acting, and submit words the toast for video or image depending on selectNum.
     */
    private boolean notClick = false;
    /**
     * Slot number "1" to "4" whose popup was opened last. showResizeImage uses it to decide which
     * slot receives the cropped photo.
     */
    private String iv_type = "1";
    /**
     * Upload JSON for the four before slots, at index n-1 for slot n. A null or empty entry means
     * the slot is empty, and the slot click uses that to choose between picking a photo and
     * selecting the cover.
     */
    private JSONObject[] drr_ = new JSONObject[4];
    /**
     * Path of the chosen video. An empty string means no video, which the cover tap, the grid
     * video cell and the submit wait toast all test.
     */
    private String selectNum = "";
    /**
     * The file reported by VIDEO_FAILURE. While it is non-null, the grid video cell and the video
     * area retry the upload instead of picking or playing. VIDEO_SUCCESS and the video delete
     * button clear it.
     */
    private File errorFile = null;

    @BindView(id = R.id.v_fengexian)
    private View vFengexian;
    @BindView(id = R.id.tuppppppppppp_fly)
    private FrameLayout tuPicFly;
    @BindView(id = R.id.tv_title_num)
    private TextView tvTitleNum;

    @BindView(id = R.id.piv_note_video)
    private ProcessImageView thumVideo;
    @BindView(id = R.id.ll_note_video)
    private LinearLayout noteVideo;
    @BindView(id = R.id.rl_note_video)
    private RelativeLayout replaceVideo;
    @BindView(id = R.id.rl_note_picture)
    private RelativeLayout pictureVideo;
    @BindView(id = R.id.rl_video_del)
    private RelativeLayout delVideo;
    @BindView(id = R.id.tv_surgery_before)
    private LinearLayout surgeryBefore;
    @BindView(id = R.id.ll_riji_title)
    private LinearLayout llRijiTitle;

    /**
     * Path-to-view map taken from the adapter in postFileQue. The handler looks up the view for a
     * finished index through it, so it reflects the adapter as it was when the last upload
     * started.
     */
    private HashMap<String, ProcessImageView> processImages;
    /**
     * Slot keys whose upload failed, each mapped to itself. A tap on such a slot retries the
     * upload instead of opening the picker.
     */
    private HashMap<String, String> errorDrrNum = new HashMap<>();
    /**
     * Width and height of the file last prepared for upload. setJson reads this value when the
     * next success arrives.
     */
    private int[] mImageWidthHeight;
    /**
     * Path of the grid photo sent to EditImageActivity. It is compared with the returned path to
     * tell whether the image changed and must be uploaded again.
     */
    private String mZhipaths;
    /**
     * Pre-surgery day value from the intent, set to "0" when missing. It is a lower bound for
     * postoTime and is also passed to SurgeryAfterTimeActivity.
     */
    private String beforeMaxDay;

    /**
     * Local file path and storage key of each before slot's latest photo, so a failed slot can
     * retry with the same file and the same key.
     */
    private HashMap<String, String> beforeMap = new HashMap<>();
    private HashMap<String, String> beforeKey = new HashMap<>();
    /**
     * Storage key of the latest upload, made by QiNuConfig.getKey() before each upload and written
     * into the JSON by setJson.
     */
    private String mKey;

    @BindView(id = R.id.iv_note_cover)
    private ImageView noteCover;
    @BindView(id = R.id.tv_cover_title)
    private TextView titleCover;
    @BindView(id = R.id.fl_editor_cover)
    private FrameLayout editorCover;

    /**
     * Local path of the video cover. It is first the frame saved by savePicture and later any
     * image returned by SetCoverActivity.
     */
    private String imgCoverPath = "";

    /**
     * Display size of the cover: a fixed height with the width scaled to the frame's aspect. It is
     * reused when an edited cover comes back.
     */
    private int coverImgWidth;
    private int coverImgHeight;

    /**
     * True at start and after a successful cover upload, false after a failed one. When false, the
     * next cover tap retries the upload instead of opening the editor.
     */
    private boolean videoCoverState = true;

    private String videoDuration = "";
    @BindView(id = R.id.ll_after_time)
    private LinearLayout afterTime;
    @BindView(id = R.id.tv_after_time)
    private TextView afterDay;
    /**
     * Path of the grid photo marked as cover, passed to the adapter. A grid delete resets it to
     * the first remaining photo, or to empty when none are left.
     */
    private String mImgCover = "";
    /**
     * Number 1 to 4 of the before slot used as the "before" image in the compare JSON. The slot
     * clicks move it and redraw both the old and the new cover slot.
     */
    private int shCover = 1;

    /**
     * The consumer_certificate extra. "1" shows the voucher row and, for posts that need a title,
     * makes a finished voucher upload a condition of submitting.
     */
    private String mConsumer_certificate;

    private LinearLayout click_consumer_certificate;
    /**
     * Set true only by CONSUMER_CERTIFICATE_SUCCESS; submit checks it when the voucher row is on.
     */
    private boolean consumer_certificate = false;

    private ArrayList<String> mListExtra;
    private TextView modification;

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_write_note);
    }



    /**
     * Captures today's date once. Calendar.MONTH counts from 0, so one is added to get the month
     * number used in the date strings.
     */
    public WriteNoteActivity() {
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH) + 1;
        year = mCalendar.get(Calendar.YEAR);
    }

    private PageJumpManager pageJumpManager;
    private WriteNoteActivity mContext;
    private LoadingProgress mDialog;
    private Gson mGson;
    ImageOptions imageOptions;
    ImageOptions imageOptions1;

    /**
     * Hands a join point for this call to the AspectJPath and PushStatistical aspects, then builds
     * helpers, the emoji pager, the intent-driven views, the slot sizes and every listener. The
     * bound fields are used right after super.onCreate, so they must be bound by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The join point bundles this instance and the saved-state argument with the static part
        // ajc$tjp_0. Both aspects receive it before super.onCreate runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        mContext = this;
        mGson = new Gson();
        pageJumpManager = new PageJumpManager(mContext);
        mDialog=new LoadingProgress(mContext);

        imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.radius_gray80)
                .setFailureDrawableId(R.drawable.radius_gray80)
                .build();
        imageOptions1 = new ImageOptions.Builder()
                .setRadius(6)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.radius_gray80)
                .setFailureDrawableId(R.drawable.radius_gray80)
                .build();

        page_select= (LinearLayout) findViewById(R.id.page_select);
        page0 = (ImageView) findViewById(R.id.page0_select);
        page1 = (ImageView) findViewById(R.id.page1_select);
        page2 = (ImageView) findViewById(R.id.page2_select);

        modification = (TextView) findViewById(R.id.modification);
        click_consumer_certificate = (LinearLayout) findViewById(R.id.click_consumer_certificate);



        // These arrays must be assigned before initViewPager, which fills the first emoji page
        // from expressionImages at once.
        expressionImages = Expressions.expressionImgs;
        expressionImageNames = Expressions.expressionImgNames;
        expressionImages1 = Expressions.expressionImgs1;
        expressionImageNames1 = Expressions.expressionImgNames1;
        expressionImages2 = Expressions.expressionImgs2;
        expressionImageNames2 = Expressions.expressionImgNames2;

        // viewpager中原有view
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // 引导页的ViewPager界面,并在界面中初始化具体表情数据,同时为GridView注册监听器
        initViewPager();

        initView();

        // Hides the keyboard when the screen opens. Combined with the non-focusable body field
        // below, the body never takes the keyboard on this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Keeps the body field out of focus so taps run its click listener. setContentSelected
        // repeats these three calls so later state changes keep the same routing.
        postContent.setFocusable(false);
        postContent.setFocusableInTouchMode(false);
        postContent.requestFocus();


        // The before-slot row height and each slot container are set to one cell width. That width
        // is the screen width minus 15dp margins on both sides and three 11dp gaps, divided by
        // four. For a 1080px screen at density 3 it is (1080 - 90 - 99) / 4 = 222px, and the image
        // inside each slot is 8dp smaller, 198px.
        ViewGroup.LayoutParams shuqianParams = shuqian.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        Log.e(TAG, "screenWidth == " + screenWidth);
        //根据UI给的间隙和边距计算每格宽度
        int with = (screenWidth - DensityUtil.dip2px(15) * 2 - DensityUtil.dip2px(11) * 3) / 4;
        shuqianParams.height = with;
        shuqian.setLayoutParams(shuqianParams);

        ViewGroup.LayoutParams lp1 = sq_zm.getLayoutParams();
        lp1.width = with;
        lp1.height = with;
        sq_zm.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp11 = addIv1.getLayoutParams();
        lp11.width = with - DensityUtil.dip2px(8);
        lp11.height = with - DensityUtil.dip2px(8);
        addIv1.setLayoutParams(lp11);

        ViewGroup.LayoutParams lp2 = sq_cm45.getLayoutParams();
        lp2.width = with;
        lp2.height = with;
        sq_cm45.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp22 = addIv2.getLayoutParams();
        lp22.width = with - DensityUtil.dip2px(8);
        lp22.height = with - DensityUtil.dip2px(8);
        addIv2.setLayoutParams(lp22);


        ViewGroup.LayoutParams lp3 = sq_cm90.getLayoutParams();
        lp3.width = with;
        lp3.height = with;
        sq_cm90.setLayoutParams(lp3);

        ViewGroup.LayoutParams lp33 = addIv3.getLayoutParams();
        lp33.width = with - DensityUtil.dip2px(8);
        lp33.height = with - DensityUtil.dip2px(8);
        addIv3.setLayoutParams(lp33);


        ViewGroup.LayoutParams lp4 = sq_qt.getLayoutParams();
        lp4.width = with;
        lp4.height = with;
        sq_qt.setLayoutParams(lp4);

        ViewGroup.LayoutParams lp44 = addIv4.getLayoutParams();
        lp44.width = with - DensityUtil.dip2px(8);
        lp44.height = with - DensityUtil.dip2px(8);
        addIv4.setLayoutParams(lp44);


        // Updates the character counter and decides whether submit is allowed. The submit text
        // turns red and clickable only when the trimmed body has at least 20 characters and, for
        // types other than "1" and "3", the trimmed title has at least 4. Otherwise it is gray and
        // not clickable.
        postContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts untrimmed characters, so spaces count here even though the submit rule
                // trims them.
                if (s.length() > 0) {
                    zinumberTv.setText("已输入" + s.length() + "个字符");
                } else {
                    zinumberTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both fields are reread on each change, and the same rule applies whether or not
                // mAddIv is set. Example: a type "2" post with 25 body characters and a
                // 3-character title stays gray.
                textStr = postContent.getText().toString().trim();
                titleStr = writeExptitleEt.getText().toString().trim();
                Log.e("6666", "mAddIv === " + mAddIv);
                Log.e("6666", "wType === " + wType);
                Log.e("6666", "textStr.length() === " + textStr.length());
                Log.e("6666", "titleStr.length() === " + titleStr.length());
                if (mAddIv != null && mAddIv.length() > 0) {
                    if ("3".equals(wType) || "1".equals(wType)) {
                        if (textStr.length() >= 20) {
                            mTop.getTv_right().setClickable(true);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                        }else{
                            mTop.getTv_right().setClickable(false);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                        }
                    }else {
                        if (textStr.length() >= 20 && titleStr.length() >= 4) {
                            mTop.getTv_right().setClickable(true);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                        } else {
                            mTop.getTv_right().setClickable(false);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                        }
                    }
                } else {
                    if ("3".equals(wType) || "1".equals(wType)) {
                        if (textStr.length() >= 20) {
                            mTop.getTv_right().setClickable(true);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                        }else{
                            mTop.getTv_right().setClickable(false);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                        }
                    }else {
                        if (textStr.length() >= 20 && titleStr.length() >= 4) {
                            mTop.getTv_right().setClickable(true);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                        } else {
                            mTop.getTv_right().setClickable(false);
                            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                        }
                    }
                }
            }
        });

        // Voucher row. It is blocked while any upload runs. On API 23 and up it first asks for
        // camera and storage permission through Acp and opens the single-image selector only when
        // granted; a denial does nothing.
        click_consumer_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (notClick) {
                    MyToast.nordarelToast(mContext, "图片正在上传，请稍候再试...").show();
                } else {

                    if (Build.VERSION.SDK_INT >= 23) {
                        //权限判定 是否 需要 请求
                        Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                            @Override
                            public void onGranted() {


                                toXIangce();

                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                    } else {
                        toXIangce();
                    }
                }
            }
        });


        // Title watcher. It applies the body-and-title rule regardless of wType and updates the
        // length label.
        writeExptitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                textStr = postContent.getText().toString().trim();
                titleStr = writeExptitleEt.getText().toString().trim();
                if (textStr.length() >= 20 && titleStr.length() >= 4) {
                    mTop.getTv_right().setClickable(true);
                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
                } else {
                    mTop.getTv_right().setClickable(false);
                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                }
                // Shows the untrimmed title length over 18, for example "7/18"; this method does
                // not enforce the limit.
                tvTitleNum.setText(writeExptitleEt.getText().toString().length() + "/18");
            }
        });


        // Runs on every layout pass. When the window's root view is more than 300px taller than
        // the content root, the difference is taken as the soft keyboard and the emoji button bar
        // is shown; otherwise the bar is hidden.
        rootview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int hight = rootview.getRootView().getHeight() - rootview.getHeight();

                if (hight > 300) {
                    biaoqingBtRly.setVisibility(View.VISIBLE);
                } else {
                    biaoqingBtRly.setVisibility(View.GONE);
                }
            }
        });

        biaoqingBtRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // peekDecorView returns null when the window has no decor view yet; in that case
                // only the panel is shown.
                View view = getWindow().peekDecorView();//用来操作 软键盘的显示与影藏
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);

                }
                biaoqingContentLy.setVisibility(View.VISIBLE);
            }
        });


        // Closing the emoji panel toggles the soft input state, so the keyboard can come back once
        // the panel is gone.
        closeImBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                biaoqingContentLy.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        // Opens WriteFontActivity with the current text. The edited text returns under the same
        // "text_str" key with request code FONT.
        postContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (notClick) {
                    Toast.makeText(mContext, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    String textStr = postContent.getText().toString();
                    Intent intent1 = new Intent();//自定义一个Intent
                    intent1.putExtra("text_str", textStr);
                    intent1.setClass(mContext, WriteFontActivity.class);
                    startActivityForResult(intent1, FONT);
                }
            }
        });


        // Maps whole-star values 1 to 5 to a label and the matching string. Any other value, such
        // as 0 after clearing, empties the label and stores "0", which tijiaoData treats as
        // unrated for type "2". The other two bars use the same mapping.
        rating1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                if (rating == 1) {
                    ratingTv1.setText("差");
                    ratN1 = "1";
                } else if (rating == 2) {
                    ratingTv1.setText("不满意");
                    ratN1 = "2";
                } else if (rating == 3) {
                    ratingTv1.setText("一般");
                    ratN1 = "3";
                } else if (rating == 4) {
                    ratingTv1.setText("比较满意");
                    ratN1 = "4";
                } else if (rating == 5) {
                    ratingTv1.setText("非常满意");
                    ratN1 = "5";
                } else {
                    ratingTv1.setText("");
                    ratN1 = "0";
                }
            }
        });

        rating2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {

                if (rating == 1) {
                    ratingTv2.setText("差");
                    ratN2 = "1";
                } else if (rating == 2) {
                    ratingTv2.setText("不满意");
                    ratN2 = "2";
                } else if (rating == 3) {
                    ratingTv2.setText("一般");
                    ratN2 = "3";
                } else if (rating == 4) {
                    ratingTv2.setText("比较满意");
                    ratN2 = "4";
                } else if (rating == 5) {
                    ratingTv2.setText("非常满意");
                    ratN2 = "5";
                } else {
                    ratingTv2.setText("");
                    ratN2 = "0";
                }
            }
        });


        rating3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {

                if (rating == 1) {
                    ratingTv3.setText("差");
                    ratN3 = "1";
                } else if (rating == 2) {
                    ratingTv3.setText("不满意");
                    ratN3 = "2";
                } else if (rating == 3) {
                    ratingTv3.setText("一般");
                    ratN3 = "3";
                } else if (rating == 4) {
                    ratingTv3.setText("比较满意");
                    ratN3 = "4";
                } else if (rating == 5) {
                    ratingTv3.setText("非常满意");
                    ratN3 = "5";
                } else {
                    ratingTv3.setText("");
                    ratN3 = "0";
                }
            }
        });


        // A tap on slot 1 has three cases. A failed upload is retried. An empty slot hides the
        // keyboard and opens the camera-or-gallery popup for slot 1. A filled slot becomes the
        // comparison cover: it is redrawn with the five-argument startHua call and the previous
        // cover slot is redrawn with the two-argument one. Slots 2 to 4 below follow the same
        // pattern with their own numbers.
        addIv1.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                if ("1".equals(errorDrrNum.get("1"))) {

                    String filePath = beforeMap.get("1");
                    mKey = beforeKey.get("1");
                    // The retry reuses the stored path and the key from beforeKey rather than a
                    // new key. mKey is set too, because setJson reads it when IMAG_BEFORE_SUCCESS
                    // arrives.
                    MyUploadImage2.getMyUploadImage(mContext, 1, mHandler, filePath, addIv1).uploadImage(mKey);
                } else {
                    if (drr_[0] == null || drr_[0].length() <= 0) {
                        View view = getWindow().peekDecorView();//用来操作 软键盘的显示与影藏
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        new PopupWindows(mContext, rootview);
                        // iv_type is set right after the popup is built. The popup starts an
                        // activity only when a button is tapped, so showResizeImage sees this
                        // value when the crop returns.
                        iv_type = "1";
                    } else {
                        // Tapping the slot that is already the cover changes nothing.
                        if (shCover != 1) {
                            addIv1.startHua(WANCHENG_S_C, 100, false, true, false);
                            if (shCover == 2) {
                                addIv2.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 3) {
                                addIv3.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 4) {
                                addIv4.startHua(WANCHENG_S_C, 100);
                            }
                            shCover = 1;
                        }
                    }
                }
            }
        });
        addIv2.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                if ("2".equals(errorDrrNum.get("2"))) {
                    String filePath = beforeMap.get("2");
                    mKey = beforeKey.get("2");
                    MyUploadImage2.getMyUploadImage(mContext, 2, mHandler, filePath, addIv2).uploadImage(mKey);
                } else {
                    if (drr_[1] == null || drr_[1].length() <= 0) {
                        View view = getWindow().peekDecorView();//用来操作 软键盘的显示与影藏
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        new PopupWindows(mContext, rootview);
                        iv_type = "2";
                    } else {
                        if (shCover != 2) {
                            addIv2.startHua(WANCHENG_S_C, 100, false, true, false);
                            if (shCover == 1) {
                                addIv1.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 3) {
                                addIv3.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 4) {
                                addIv4.startHua(WANCHENG_S_C, 100);
                            }
                            shCover = 2;
                        }
                    }
                }
            }
        });
        addIv3.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                if ("3".equals(errorDrrNum.get("3"))) {
                    String filePath = beforeMap.get("3");
                    mKey = beforeKey.get("3");
                    MyUploadImage2.getMyUploadImage(mContext, 3, mHandler, filePath, addIv3).uploadImage(mKey);
                } else {
                    if (drr_[2] == null || drr_[2].length() <= 0) {
                        View view = getWindow().peekDecorView();//用来操作 软键盘的显示与影藏
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        new PopupWindows(mContext, rootview);
                        iv_type = "3";

                    } else {
                        if (shCover != 3) {
                            addIv3.startHua(WANCHENG_S_C, 100, false, true, false);
                            if (shCover == 1) {
                                addIv1.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 2) {
                                addIv2.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 4) {
                                addIv4.startHua(WANCHENG_S_C, 100);
                            }
                            shCover = 3;
                        }
                    }
                }
            }
        });


        addIv4.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                if ("4".equals(errorDrrNum.get("4"))) {
                    String filePath = beforeMap.get("4");
                    mKey = beforeKey.get("4");
                    MyUploadImage2.getMyUploadImage(mContext, 4, mHandler, filePath, addIv4).uploadImage(mKey);
                } else {
                    if (drr_[3] == null || drr_[3].length() <= 0) {
                        View view = getWindow().peekDecorView();//用来操作 软键盘的显示与影藏
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        new PopupWindows(mContext, rootview);
                        iv_type = "4";

                    } else {
                        if (shCover != 4) {
                            addIv4.startHua(WANCHENG_S_C, 100, false, true, false);
                            if (shCover == 1) {
                                addIv1.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 2) {
                                addIv2.startHua(WANCHENG_S_C, 100);
                            } else if (shCover == 3) {
                                addIv3.startHua(WANCHENG_S_C, 100);
                            }
                            shCover = 4;
                        }
                    }
                }
            }
        });

        // Deleting slot 1 clears its image, error flag, path and upload JSON. If slot 1 was the
        // cover, shCover moves to the first slot that still has JSON; with none left it stays 1.
        // Example: slots 1 and 3 filled with cover 1, then delete 1: drr_[0] is now null, the loop
        // stops at index 2, and shCover becomes 3, which is then highlighted. The other three
        // delete buttons work the same way for their own slot.
        addIvBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addIvBt1.setVisibility(View.GONE);
                addIv1.setImageDrawable(null);
                if (!pic_id1.equals("0")) {
                    isIv1 = true;
                }
                errorDrrNum.remove("1");
                beforeMap.remove("1");
                drr_[0] = null;

                if (shCover == 1) {
                    for (int i = 0; i < drr_.length; i++) {
                        if (drr_[i] != null && drr_[i].length() > 0) {
                            shCover = i + 1;
                            break;
                        }
                    }
                }
                if (shCover == 1) {
                    addIv1.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 2) {
                    addIv2.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 3) {
                    addIv3.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 4) {
                    addIv4.startHua(WANCHENG_S_C, 100, false, true, false);
                }
            }
        });
        addIvBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addIvBt2.setVisibility(View.GONE);
                addIv2.setImageDrawable(null);
                if (!pic_id2.equals("0")) {
                    isIv2 = true;
                }
                errorDrrNum.remove("2");
                beforeMap.remove("2");
                drr_[1] = null;
                if (shCover == 2) {
                    for (int i = 0; i < drr_.length; i++) {
                        if (drr_[i] != null && drr_[i].length() > 0) {
                            shCover = i + 1;
                            break;
                        }
                    }
                }
                if (shCover == 1) {
                    addIv1.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 2) {
                    addIv2.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 3) {
                    addIv3.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 4) {
                    addIv4.startHua(WANCHENG_S_C, 100, false, true, false);
                }
            }
        });
        addIvBt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addIvBt3.setVisibility(View.GONE);
                addIv3.setImageDrawable(null);
                if (!pic_id3.equals("0")) {
                    isIv3 = true;
                }
                errorDrrNum.remove("3");
                beforeMap.remove("3");
                drr_[2] = null;
                if (shCover == 3) {
                    for (int i = 0; i < drr_.length; i++) {
                        if (drr_[i] != null && drr_[i].length() > 0) {
                            shCover = i + 1;
                            break;
                        }
                    }
                }
                if (shCover == 1) {
                    addIv1.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 2) {
                    addIv2.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 3) {
                    addIv3.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 4) {
                    addIv4.startHua(WANCHENG_S_C, 100, false, true, false);
                }
            }
        });
        addIvBt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addIvBt4.setVisibility(View.GONE);
                addIv4.setImageDrawable(null);
                if (!pic_id4.equals("0")) {
                    isIv4 = true;
                }
                errorDrrNum.remove("4");
                beforeMap.remove("4");
                drr_[3] = null;
                if (shCover == 4) {
                    for (int i = 0; i < drr_.length; i++) {
                        if (drr_[i] != null && drr_[i].length() > 0) {
                            shCover = i + 1;
                            break;
                        }
                    }
                }
                if (shCover == 1) {
                    addIv1.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 2) {
                    addIv2.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 3) {
                    addIv3.startHua(WANCHENG_S_C, 100, false, true, false);
                } else if (shCover == 4) {
                    addIv4.startHua(WANCHENG_S_C, 100, false, true, false);
                }
            }
        });

        writeExptitleEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (notClick) {
                    Toast.makeText(mContext, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Cover tap, which needs a chosen video. If no cover upload has failed, it opens
        // SetCoverActivity with the video and the current cover. After a failed upload it retries
        // uploading the current cover file instead.
        editorCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != selectNum && selectNum.length() > 0) {

                    if (videoCoverState) {
                        Intent editorCover = new Intent(mContext, SetCoverActivity.class);
                        editorCover.putExtra("selectNum", selectNum);
                        editorCover.putExtra("imgCoverPath", imgCoverPath);
                        startActivityForResult(editorCover, EDITOR_COVER);
                    } else {
                        uploadCoverImage(imgCoverPath);
                    }
                } else {
                    Toast.makeText(mContext, "请先选择视频", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the day picker with the current day difference and beforeMaxDay. The answer
        // returns under POSTOPERATIVE_TIME.
        afterTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SurgeryAfterTimeActivity.class);
                // The surgery day count and the pre-surgery limit go as strings, as the screen
                // reads them.
                intent.putExtra("afterDay", surgeryafterdays + ""); //手术的天数
                intent.putExtra("beforemaxday", beforeMaxDay);
                startActivityForResult(intent, POSTOPERATIVE_TIME);
                overridePendingTransition(R.anim.activity_left_to_right_open, 0);
            }
        });

    }
    /**
     * Day difference between sharetime and today, computed by Utils.getDaySub in initView.
     */
    private long surgeryafterdays;
    /**
     * Day count sent as surgeryafterdays. At start it is the larger of surgeryafterdays and
     * beforeMaxDay; afterwards it is whatever value SurgeryAfterTimeActivity returns.
     */
    private long postoTime;

    /**
     * The body field always stays non-focusable, and only the title field's focusability follows
     * select. Uploads call this with false to keep the title from taking input and with true when
     * they finish.
     */
    @SuppressWarnings("deprecation")
    private void setContentSelected(boolean select) {

        postContent.setFocusable(false);
        postContent.setFocusableInTouchMode(false);
        postContent.requestFocus();

        writeExptitleEt.setFocusable(select);
        writeExptitleEt.setFocusableInTouchMode(select);
        writeExptitleEt.requestFocus();

    }

    /**
     * Starts the camera with its output set to AsampleImage/sample.JPEG on external storage. The
     * name is fixed because onActivityResult rebuilds the same File to crop it, so each capture
     * overwrites the previous one. Any exception is printed and nothing else happens.
     */
    public void photo() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String path = Environment.getExternalStorageDirectory().toString()
                    + "/AsampleImage";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            File f = new File(file, "sample.JPEG");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriFromFile(this, f));
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * On API 24 and later a file URI passed to another app throws, so a content URI is built
     * through FileProvider with the authority "package name + .FileProvider". Earlier versions get
     * a plain file URI.
     */
    public Uri uriFromFile(Activity context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // uid is reread on every start, so sumitHttpCode sends the current login after the user
        // returns from a login screen.
        uid = Utils.getUid();

    }

    /**
     * Reads every setting from the launching intent and fills defaults. It then computes the day
     * count, shows or hides sections by wType, builds the photo grid, schedules the one-time tip
     * and registers the top bar's back and submit handlers.
     */
    void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            cateid = intent.getStringExtra("cateid");
            userid = intent.getStringExtra("userid");
            docname = intent.getStringExtra("docname");
            hosname = intent.getStringExtra("hosname");
            hosid = intent.getStringExtra("hosid");
            fee = intent.getStringExtra("fee");
            taoid = intent.getStringExtra("taoid");
            server_id = intent.getStringExtra("server_id");
            wType = intent.getStringExtra("type");
            sharetime = intent.getStringExtra("sharetime");
            noteId = intent.getStringExtra("noteid");
            noteTitle = intent.getStringExtra("notetitle");
            beforeMaxDay = intent.getStringExtra("beforemaxday");
            mConsumer_certificate = intent.getStringExtra("consumer_certificate");

            // Only the value "1" shows the voucher row and its divider; a missing extra hides
            // both.
            if ("1".equals(mConsumer_certificate)){
                vFengexian.setVisibility(View.VISIBLE);
                click_consumer_certificate.setVisibility(View.VISIBLE);
            }else {
                vFengexian.setVisibility(View.GONE);
                click_consumer_certificate.setVisibility(View.GONE);
            }

            Log.e(TAG, "cateid === " + cateid);
            Log.e(TAG, "userid === " + userid);
            Log.e(TAG, "docname === " + docname);
            Log.e(TAG, "hosname === " + hosname);
            Log.e(TAG, "hosid === " + hosid);
            Log.e(TAG, "fee === " + fee);
            Log.e(TAG, "taoid === " + taoid);
            Log.e(TAG, "server_id === " + server_id);
            Log.e(TAG, "wType === " + wType);
            Log.e(TAG, "sharetime === " + sharetime);
            Log.e(TAG, "noteId === " + noteId);
            Log.e(TAG, "noteTitle === " + noteTitle);
            Log.e(TAG, "beforeMaxDay === " + beforeMaxDay);

            // Defaulted because it is parsed with Integer.parseInt just below, which throws on
            // null or an empty string.
            if (beforeMaxDay == null || "".equals(beforeMaxDay)) {
                beforeMaxDay = "0";
            }

            Log.e(TAG, "beforeMaxDay == " + beforeMaxDay);

            // These extras describe the existing diary when adding to one. Any of them may be
            // null, and only mAddIv is checked before use.
            mAddIv = intent.getStringExtra("noteiv");
            mTitle = intent.getStringExtra("notetitle_");
            mFtitle = intent.getStringExtra("notefutitle");
            pageStr = intent.getStringExtra("page");
            addtype = intent.getStringExtra("addtype");

            if (hosname == null || hosname.length() <= 0) {
                hosname = "0";
            }
            if (docname == null || docname.length() <= 0) {
                docname = "0";
            }

            if (fee == null || fee.length() == 0) {
                fee = "0";
            }

            if (noteId == null || noteId.length() <= 0) {
                noteId = "0";
            }
        }

        // dateStr and sharetime fall back to today's date in the same unpadded form, so the day
        // difference below then compares today with today.
        if (sharetime != null && sharetime.length() > 0) {
            dateStr = sharetime;
        } else {
            dateStr = year + "-" + month + "-" + day;
            sharetime = year + "-" + month + "-" + day;
        }

        Log.e(TAG, "sharetime == " + sharetime);
        Log.e(TAG, "year == " + year);
        Log.e(TAG, "month == " + month);
        Log.e(TAG, "day == " + day);

        // postoTime takes the larger of the two values. Example: if getDaySub gives 10 and
        // beforeMaxDay is "3", the label shows day 10 after surgery; if it gives 0 and
        // beforeMaxDay is "5", it shows day 5. Only a result of 0 shows the surgery-day label.
        surgeryafterdays = Utils.getDaySub(sharetime, "" + year + "-" + month + "-" + day);

        if (surgeryafterdays >= Integer.parseInt(beforeMaxDay)) {
            postoTime = surgeryafterdays;
        } else {
            postoTime = Integer.parseInt(beforeMaxDay);
        }
        if (postoTime == 0) {
            afterDay.setText("手术当天");
        } else {
            afterDay.setText("术后第" + postoTime + "天");
        }


        Log.e(TAG, "wType666 == " + wType);
        Log.e(TAG, "mAddIv666 == " + mAddIv);

        // Type "1" adds to an existing diary: it hides the title, before slots and ratings, and
        // shows the diary card when noteiv has an image. Type "3" hides the same sections and the
        // card. Any other type, including null, shows the title, before slots and ratings.
        if ("1".equals(wType)) {
            vFengexian.setVisibility(View.GONE);
            llRijiTitle.setVisibility(View.GONE);
            surgeryBefore.setVisibility(View.GONE);
            pingfenLy.setVisibility(View.GONE);
            addNoteLy.setVisibility(View.VISIBLE);
            if (mAddIv != null && mAddIv.length() > 0) {

                Glide.with(mContext).load(mAddIv).transform(new GlideRoundTransform(mContext, Utils.dip2px(5))).into(mIv);
                mTitleTv.setText(mTitle);
                if (wType.equals("1")) {
                    mPageTv.setText("更新至第" + pageStr + "页");
                    mSubTitleTv.setText(mFtitle + "最后编辑");
                } else {
                    mPageTv.setText(mFtitle);
                }
            } else {
                addNoteLy.setVisibility(View.GONE);
            }

        } else if ("3".equals(wType)) {
            llRijiTitle.setVisibility(View.GONE);
            surgeryBefore.setVisibility(View.GONE);
            pingfenLy.setVisibility(View.GONE);
            addNoteLy.setVisibility(View.GONE);
        } else {
            llRijiTitle.setVisibility(View.VISIBLE);
            surgeryBefore.setVisibility(View.VISIBLE);
            pingfenLy.setVisibility(View.VISIBLE);
            addNoteLy.setVisibility(View.GONE);
        }

        // The grid is built here, after wType is read, with whatever mResults holds, which is
        // empty on first start.
        dp = getResources().getDimension(R.dimen.dp);
        gridview = (GridView) findViewById(R.id.noScrollgridview3);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridviewInit();

        // Waits 350ms so tuPicFly has a screen position, then shows the video tip once. The tip is
        // placed at that view's top minus half its height and 10dp. The "popvideo" flag in Cfg
        // stops it showing again, and the tick callback is unused.
        new CountDownTimer(350, 100) {

            @Override
            public void onTick(long arg0) {

            }

            @Override
            public void onFinish() {
                // Returns early when Utils.isValidContext rejects the activity at the end of the
                // wait.
                if (!Utils.isValidContext(mContext)) return;
                String popvideo = Cfg.loadStr(mContext, "popvideo", "");
                if (!popvideo.equals("1")) {
                    wpicPop = new WritePicPopWindow(mContext, R.drawable.video_word_gray2x);
                    int i[] = new int[2];
                    tuPicFly.getLocationOnScreen(i);
                    int x = i[0];
                    int y = i[1];
                    wpicPop.showAtLocation(tuPicFly, Gravity.NO_GRAVITY, 0, y - tuPicFly.getHeight() / 2 - DensityUtil.dip2px(10));
                    Cfg.saveStr(mContext, "popvideo", "1");
                }

            }
        }.

                start();
        // The top bar's back button asks for confirmation when the trimmed body is non-empty or
        // any photo is attached; otherwise it closes the screen.
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack()

        {
            @Override
            public void onClick(View v) {

                if (postContent.getText().toString().trim().length() > 0 || mResults.size() > 0) {
                    showDialogExitEdit();
                } else {
                    finish();
                }
            }
        });

        // Submit checks run in this order: uploads finished, user logged in, date present, no
        // emoji in title or body, body non-empty with at least 20 trimmed characters, and then the
        // type-specific title and voucher rules before tijiaoData.
        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack()

        {
            @Override
            public void onClick(View v) {

                if (notClick) {
                    if (selectNum.length() > 0) {
                        Toast.makeText(mContext, "视频正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // uid is refreshed before the login check, so the later sumitHttpCode call
                    // uses the logged-in user.
                    uid = Utils.getUid();
                    if (!Utils.isLogin()) { //判断登录
                        Utils.jumpLogin(mContext);
                    } else {

                        if (dateStr.length() > 1) {

                            content = postContent.getText().toString().trim();

                            // Without an existing diary the title comes from the field. With one,
                            // noteTitle keeps the intent's notetitle.
                            if (mAddIv == null || mAddIv.length() == 0) {
                                noteTitle = writeExptitleEt.getText().toString().trim();
                            }

                            // Both matchers use find, so a single matching character anywhere
                            // blocks the submit.
                            Matcher matcherFont = emoji.matcher(noteTitle);
                            Matcher matcher = emoji.matcher(content);

                            if (matcher.find() || matcherFont.find()) {

                                Toast.makeText(mContext, "提交失败，请去掉非本应用表情或其他特殊字符后在尝试提交", Toast.LENGTH_SHORT).show();
                            } else {

                                if (content.length() > 0 && !"".equals(content)) {

                                    // More than 19 means at least 20 characters after trimming,
                                    // the same threshold the watchers use.
                                    if (content.length() > 19) {
                                        Log.e("NNNN", "noteTitle === " + noteTitle);
                                        // New posts of types other than "1" and "3" need a title
                                        // of at least one character. When the voucher row is on,
                                        // they also need a finished voucher upload. Posts that add
                                        // to an existing diary skip both checks.
                                        if (mAddIv == null || mAddIv.length() == 0) {
                                            if ("3".equals(wType) || "1".equals(wType)) {
                                                tijiaoData();
                                            } else {
                                                if (noteTitle.length() >= 1) {
                                                    if ("1".equals(mConsumer_certificate)){
                                                        if (consumer_certificate){
                                                            tijiaoData();
                                                        }else {
                                                            showDialogExitEdit3("为了确保您所做的项目真实有效，请上传您的消费凭证", "我知道了");
                                                        }

                                                    }else {
                                                        tijiaoData();
                                                    }
                                                } else {
                                                    ViewInject.toast("亲，标题至少要大于1个字哟！");
                                                }
                                            }
                                        } else {
                                            tijiaoData();
                                        }
                                    } else {
                                        ViewInject.toast("亲，内容至少要大于20个字哟！");
                                    }
                                } else {
                                    ViewInject.toast("内容不能为空！");
                                }
                            }
                        } else {
                            ViewInject.toast("请选择手术时间！");
                        }
                    }
                }
            }
        });
    }

    /**
     * Type "2" needs all three ratings. Every path that posts first makes the submit text
     * unclickable and shows the loading dialog; postTextQue and its callback turn these back.
     */
    private void tijiaoData() {

        if (wType.equals("2")) {
            if (!ratN1.equals("0") && !ratN2.equals("0") && !ratN3.equals("0")) {
                mTop.getTv_right().setClickable(false);
                mDialog.startLoading();
                try {
                    postTextQue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ViewInject.toast("服务评价不能为空！");
            }
        } else {
            mTop.getTv_right().setClickable(false);
            mDialog.startLoading();
            try {
                postTextQue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Buttons of the exit dialog, kept as fields and replaced each time the dialog is built.
     */
    Button cancelBt;
    Button trueBt;
    /**
     * 退出编辑提示
     */
    void showDialogExitEdit() {
        // Confirm closes the screen and drops the draft, and Utils.isFastDoubleClick filters out a
        // second quick tap. Cancel only dismisses the dialog.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        cancelBt = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        trueBt = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        trueBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                editDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Builds {"width", "height", "img"} from the current mImageWidthHeight and mKey rather than
     * from arguments. It must therefore run before another upload replaces them; the handler calls
     * it on each success message.
     */
    private JSONObject setJson() {
        JSONObject joo = new JSONObject();
        try {
            joo.put("width", mImageWidthHeight[0]);
            joo.put("height", mImageWidthHeight[1]);
            joo.put("img", mKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joo;
    }

    /**
     * 添加图片显示gridview
     */
    public void gridviewInit() {
        // Rebuilds the adapter from the current photo list, upload maps and cover, then resizes
        // the grid and reattaches both listeners. Each delete, edit or new selection calls it
        // again.
        adapter = new ImageUploadAdapter2(this, mResults, mSameData, mErrorImg, mImgCover);
        setGridViewSize();
        gridview.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new ImageUploadAdapter2.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                if (notClick) {
                    Toast.makeText(mContext, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    // Upload state is keyed by path, so the entries are removed before the path
                    // leaves mResults.
                    if (mErrorImg.get(mResults.get(i)) != null) {
                        mErrorImg.remove(mResults.get(i));
                    }
                    if (mSameData.get(mResults.get(i)) != null) {
                        mSameData.remove(mResults.get(i));
                    }
                    mResults.remove(i);
                    // The cover moves to the first remaining photo whichever photo was deleted.
                    if (mResults.size() > 0) {
                        mImgCover = mResults.get(0);
                    } else {
                        mImgCover = "";
                    }
                    gridviewInit();
                }
            }
        });

        // Grid taps are blocked during uploads. Otherwise the keyboard and emoji panel are hidden
        // and, on API 23 and up, camera and storage permission are requested before toXIangce
        // handles the position.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                if (notClick) {
                    Toast.makeText(mContext, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {

                    Utils.hideSoftKeyboard(mContext);

                    biaoqingContentLy.setVisibility(View.GONE);


                    //权限判断
                    if (Build.VERSION.SDK_INT >= 23) {
                        Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                toXIangce(pos);

                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                    } else {//小于6.0直接开启相册
                        toXIangce(pos);

                    }

                }
            }
        });
    }

    /**
     * The cell count is the number of photos plus two below 9 photos, and plus one from 9 on.
     * toXIangce treats position mResults.size() as the video cell and mResults.size()+1 as the add
     * cell. Up to 4 cells take one row, 5 to 8 take two rows, and more take three. Example: 3
     * photos give 5 cells and 2 rows, so the height is (int)(dp * 9.4) * 2 + 20.
     */
    private void setGridViewSize() {
        int size = 0;
        if (mResults.size() < 9) {
            size = mResults.size() + 2;
        } else {
            size = mResults.size() + 1;
        }
        if (mResults.size() == 0) {
            tipsPhoto.setVisibility(View.VISIBLE);
        } else {
            tipsPhoto.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        int line = 1;
        if (size > 4) {
            if (size > 8) {
                line = 3;
            } else {
                line = 2;
            }
        }
        // Extra pixels added under the rows: 12 for three rows, 20 for two and 10 for one.
        int ls = line == 3 ? 12 : line == 3 ? 30 : line == 2 ? 20 : 10;
        params.height = ((int) (dp * 9.4f)) * line + ls;

        gridview.setLayoutParams(params);
        gridview.setColumnWidth((int) (dp * 9.4f));
    }


    /**
     * Opens the multi-image selector for the voucher with at most one image, a minimum size of
     * 50000 and a camera cell. The previous voucher is preselected, and the pick returns as
     * FROM_GALLERY.
     */
    void toXIangce() {
        Log.e(TAG, "mResults2 === " + mResults2.size());

        Intent intent = new Intent(WriteNoteActivity.this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", 1);
        intent.putExtra("selector_min_image_size", 50000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults2);
        startActivityForResult(intent, FROM_GALLERY);
    }


    /**
     * Handles a grid position. The video cell refuses when photos exist, retries a failed video,
     * or opens SelectVideoActivity. The add cell opens the selector for up to 9 photos if external
     * storage is mounted. A photo cell retries a failed upload on its own, or opens
     * EditImageActivity with a fresh output file, its position and whether it is the cover.
     */
    void toXIangce(int i) {

        if (i == mResults.size()) {
            if(mResults.size()>0){
                showDialogExitEdit3("一篇日记内容只能选择视频或图片一种形式", "我知道了");
            }else{
                if (errorFile != null) { //视频 上传失败走 重新上传视频
                    gridviewVideoInit(selectNum);
                } else {
                    Intent intentVideo = new Intent(mContext, SelectVideoActivity.class);
                    intentVideo.putExtra("selectNum", selectNum);
                    startActivityForResult(intentVideo, VIDEO_REQUEST_CODE);
                    overridePendingTransition(R.anim.activity_open, 0);
                }
            }
        } else if (i == mResults.size() + 1) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                pageJumpManager.jumpToImagesSelectorActivity(REQUEST_CODE, 9, 50000, true, mResults);

            } else {
                Toast.makeText(getApplicationContext(), "sdcard已拔出，不能选择照片", Toast.LENGTH_SHORT).show();
            }
        } else {
            mZhipaths = mResults.get(i);
            if (mErrorImg.get(mZhipaths) != null) {
                Log.e("TAG", "是上传失败的图片");
                // Flag "1" reaches postFileQue as isAdd false, unlike the "0" flag that
                // pictureReorder uses.
                mySendMessage(i, "1", START_S_C);
            } else {
                Intent intentEditImage = new Intent(mContext, EditImageActivity.class);
                intentEditImage.putExtra("file_path", mZhipaths);
                intentEditImage.putExtra("extra_cover", "1");
                // The editor output is a new timestamped file separate from the input path, so a
                // returned path that differs from mZhipaths marks a changed image.
                intentEditImage.putExtra("extra_output", FileUtils.getEmptyFile("sample" + System.currentTimeMillis() + ".jpg").getAbsolutePath());
                intentEditImage.putExtra("pos", "" + i);
                if (mImgCover.equals(mZhipaths)) {
                    intentEditImage.putExtra("isCover", true);
                } else {
                    intentEditImage.putExtra("isCover", false);
                }
                startActivityForResult(intentEditImage, ACTION_REQUEST_EDITIMAGE);
            }
        }
    }



    /**
     * Each result first ensures the AsampleImage folder exists and names a timestamped crop file;
     * only the gallery and camera cases use that file.
     */
    @SuppressWarnings("unused")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = Environment.getExternalStorageDirectory().toString() + "/AsampleImage";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File mOutput = new File(file, "sample_crop_" + System.currentTimeMillis() + ".JPEG");
        switch (requestCode) {
            // A gallery pick is cropped before use; without data nothing happens.
            case IMAGE_REQUEST_CODE:
                if (data != null) {
                    resizeImage(data.getData(), mOutput);
                }
                break;

            // The camera result carries no data, so the fixed file written by photo() is read back
            // and cropped.
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    File f = new File(file, "sample.JPEG");
                    Uri uri = uriFromFile(this, f);
                    resizeImage(uri, mOutput);
                }
                break;

            case RESIZE_REQUEST_CODE:
                if (data != null && resultCode == RESULT_OK) {
                    showResizeImage(data);
                }
                break;

            // setText runs the body watcher synchronously, which refreshes textStr to the trimmed
            // new text before setSelection reads it. The cursor therefore lands at the trimmed
            // length.
            case FONT:
                if (data != null) {
                    postContent.setFocusable(true);
                    postContent.setFocusableInTouchMode(true);
                    postContent.requestFocus();

                    String comments = data.getStringExtra("text_str");
                    if (comments != null) {
                        postContent.setText(comments);
                        postContent.setSelection(textStr.length());
                    }
                }
                break;

            // The selector result replaces the whole photo list. Photos that were already uploaded
            // keep their mSameData entries by path, so pictureReorder starts at the first photo
            // without a result. The tip popup appears once after a non-empty selection, gated by
            // the "poppop" flag.
            case REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    mResults = data.getStringArrayListExtra("selector_results");
                    if (mResults != null && mResults.size() > 0) {
                        // An existing cover is kept; only an empty cover takes the first new
                        // photo.
                        if (mImgCover == null || "".equals(mImgCover)) {
                            mImgCover = mResults.get(0);
                        }
                    }
                    gridviewInit();
                    if (mResults.size() > 0) {
                        pictureReorder();
                    }
                    if (mResults.size() > 0) {
                        new CountDownTimer(350, 100) {

                            @Override
                            public void onTick(long arg0) {

                            }

                            @Override
                            public void onFinish() {
                                if (!Utils.isValidContext(mContext)) return;
                                if(!Cfg.loadStr(mContext, "poppop", "").equals("1")){
                                    wpicPop = new WritePicPopWindow(mContext);
                                    if (Build.VERSION.SDK_INT > 24) {
                                        int i[] = new int[2];
                                        tuPicFly.getLocationOnScreen(i);
                                        int x = i[0];
                                        int y = i[1];
                                        Log.e("xxxxxx", "7.0以上x : " + x + ", 7.0以上y : " + y);
                                        wpicPop.showAtLocation(tuPicFly, Gravity.NO_GRAVITY, 0, y - tuPicFly.getHeight() / 2 - DensityUtil.dip2px(10));
                                    } else {
                                        int i[] = new int[2];
                                        tuPicFly.getLocationOnScreen(i);
                                        int x = i[0];
                                        int y = i[1];
                                        Log.e("xxxxxx", "7.0  7.0以下x : " + x + ", 7.0y : " + y);
                                        wpicPop.showAtLocation(tuPicFly, Gravity.NO_GRAVITY, 0, y - tuPicFly.getHeight() / 2 - DensityUtil.dip2px(10));
                                    }

                                    Cfg.saveStr(mContext, "poppop", "1");
                                }

                            }
                        }.start();
                    }

                }
                break;


            // A chosen video switches the editor to video mode: the cover and video areas show,
            // the photo grid hides, and gridviewVideoInit starts the upload. A null or empty
            // selectNum leaves everything as it was.
            case VIDEO_REQUEST_CODE:
                String resultData = "";
                if (data != null) {
                    resultData = data.getStringExtra("selectNum");
                }
                if (resultData != null && resultData.length() > 0) {
                    // Duration is kept as the string from SelectVideoActivity. postTextQue divides
                    // its integer value by 1000 for video_time.
                    videoDuration = data.getStringExtra("duration");
                    Log.e(TAG, "videoDuration111 == " + videoDuration);
                    selectNum = resultData;
                    editorCover.setVisibility(View.VISIBLE);
                    noteVideo.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);

                    gridviewVideoInit(selectNum);
                }

                break;
            // A dele value of "0" means the edited image is kept: it replaces the path at pos, the
            // cover follows the returned isCover flag, and a changed path is re-uploaded on its
            // own. Any other dele value removes the photo and its uploaded data, and moves the
            // cover to the first photo when the removed one was the cover.
            case ACTION_REQUEST_EDITIMAGE:
                if (data != null) {
                    String newFilePath = data.getStringExtra("save_file_path");
                    String poss = data.getStringExtra("pos");
                    String dele = data.getStringExtra("dele");
                    boolean isCover = data.getBooleanExtra("isCover", false);

                    Log.e(TAG, "newFilePath === " + newFilePath);
                    Log.e(TAG, "poss === " + poss);
                    Log.e(TAG, "dele === " + dele);
                    Log.e(TAG, "isCover === " + isCover);

                    if (dele.equals("0")) {
                        // poss is the position string sent to the editor as "pos" and echoed back,
                        // so it indexes the same photo.
                        mResults.set(Integer.parseInt(poss), newFilePath);
                        if (isCover) {
                            mImgCover = newFilePath;
                        } else {
                            // When the returned image is not flagged as cover but its path equals
                            // the cover path, the cover falls back to the first photo.
                            if (mImgCover.equals(newFilePath)) {
                                mImgCover = mResults.get(0);
                            }
                        }
                        gridviewInit();
                        // Only a changed path needs a new upload, and the mSameData entry under
                        // the new path is dropped first; an unchanged path keeps its existing
                        // result.
                        if (!mZhipaths.equals(newFilePath)) {
                            mSameData.remove(mResults.get(Integer.parseInt(poss)));
                            mySendMessage(Integer.parseInt(poss), "1", START_S_C);
                        }
                    } else {
                        mSameData.remove(mResults.get(Integer.parseInt(poss)));
                        mResults.remove(Integer.parseInt(poss));
                        Log.e(TAG, "mResults == " + mResults.size());
                        Log.e(TAG, "mResults == " + mResults);
                        if (isCover && mResults.size() > 0) {
                            mImgCover = mResults.get(0);
                        }
                        gridviewInit();
                    }
                }

                break;

            // The edited cover keeps the size computed from the video frame. It is shown and
            // uploaded at once, and videoCoverUrl is replaced when that upload succeeds.
            case EDITOR_COVER:
                if (data != null) {
                    imgCoverPath = data.getStringExtra("imgPath");
                    ViewGroup.LayoutParams lp = noteCover.getLayoutParams();
                    lp.width = coverImgWidth;
                    lp.height = coverImgHeight;
                    noteCover.setLayoutParams(lp);
                    Glide.with(mContext).load(imgCoverPath).into(noteCover);
                    uploadCoverImage(imgCoverPath);
                }

                break;


            case POSTOPERATIVE_TIME:
                if (data != null) {
                    String time = data.getStringExtra("tiem");
                    if (time != null && !"".equals(time)) {
                        // The picked day count replaces postoTime directly, even when it is lower
                        // than beforeMaxDay.
                        postoTime = Integer.parseInt(time);
                        if (postoTime == 0) {
                            afterDay.setText("手术当天");
                        } else {
                            afterDay.setText("术后第" + postoTime + "天");
                        }
                    }
                }
                break;


            // A non-empty voucher pick is handed to the handler, whose CONSUMER_CERTIFICATE_START
            // case compresses and uploads it.
            case FROM_GALLERY:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        mResults2 = data.getStringArrayListExtra("selector_results");

                        if (mResults2 != null && mResults2.size() > 0) {
                            Message msg = Message.obtain();
                            msg.what = CONSUMER_CERTIFICATE_START;
                            mHandler.sendMessage(msg);
                        }
                    }
                }


                break;
            default:
                break;
        }
    }


    /**
     * Compresses the first voucher image into the SampleImage folder under a timestamped name,
     * records its size and a new key, and uploads it. The handler's success case then pairs that
     * key with the voucher path in mVoucher.
     */
    void upLoadFile() {

        String path1 = Environment.getExternalStorageDirectory() + "/SampleImage";
        File dir = new File(path1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String filepath1 = new File(dir, "sample_" + System.currentTimeMillis() + ".jpg").getPath();
        FileUtils.compressPicture(mResults2.get(0), filepath1);
        mImageWidthHeight = FileUtils.getImageWidthHeight(filepath1);
        mKey = QiNuConfig.getKey();
        MyUploadImage.getMyUploadImage(mContext, mHandler, filepath1).upConsumerCertificate(mKey);
    }

    /**
     * Starts the system crop action for a square 150 by 150 JPEG written to mOutput. return-data
     * is false, so showResizeImage reads the file at mOutputUri rather than a bitmap in the
     * result.
     */
    public void resizeImage(Uri uri, File mOutput) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        setIntentDataAndType(this, intent, "image/*", uri, true);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("noFaceDetection", false);
        mOutputUri = Uri.fromFile(mOutput);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        intent.putExtra("return-data", false);// 设置为不返回数据
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESIZE_REQUEST_CODE);
    }

    /**
     * On API 24 and up the receiving app needs an explicit read grant, and optionally a write
     * grant, for a content URI. Older versions only get the data and type.
     */
    public void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean grantWrite) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grantWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(uri, type);
        }
    }

    /**
     * Enters video mode. It locks the editor, shows the local video as a thumbnail, starts the
     * video upload, saves and uploads a cover frame, and sets the three video area listeners. It
     * is also the retry path from the grid when errorFile is set.
     */
    private void gridviewVideoInit(final String path) {
        tipsPhoto.setVisibility(View.GONE);
        setContentSelected(false);
        notClick = true;
        /*先给他一个默认图*/
        Glide.with(mContext).load(Uri.fromFile(new File(path))).into(thumVideo);
        // The thumbnail is first drawn with WANCHENG_S_C and 0. The VIDEO_PROGRESS, VIDEO_SUCCESS
        // and VIDEO_FAILURE cases then redraw it with the three-argument startHua.
        thumVideo.startHua(WANCHENG_S_C, 0);
        // Uploads selectNum, not path; at both call sites they are the same string.
        VideoUploadUpyun.getVideoUploadUpyun(mContext, mHandler).uploadVideo(selectNum);
        // savePicture runs on this thread right after the upload is started, and it starts the
        // cover upload itself.
        savePicture(path);

        replaceVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (notClick) {
                    Toast.makeText(mContext, "视频上传中请稍后再试...", Toast.LENGTH_SHORT).show();
                } else if (errorFile != null && errorFile.length() > 0) {
                    // After a failed upload the video area retries; otherwise it plays the video
                    // with its duration.
                    setContentSelected(false);
                    notClick = true;
                    VideoUploadUpyun.getVideoUploadUpyun(mContext, mHandler).uploadVideo(selectNum);
                } else {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("selectNum", selectNum);
                    Log.e(TAG, "videoDuration === " + videoDuration);
                    intent.putExtra("duration", videoDuration);
                    startActivity(intent);
                }
            }
        });


        pictureVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (notClick) {
                    Toast.makeText(mContext, "视频上传中请稍后再试...", Toast.LENGTH_SHORT).show();
                } else {
                    showDialogExitEdit3("一篇日记内容只能选择视频或图片一种形式", "我知道了");
                }
            }
        });

        // Deleting the video resets the video state and brings the photo grid back. It is blocked
        // while the upload runs.
        delVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (notClick) {
                    Toast.makeText(mContext, "视频上传中请稍后再试...", Toast.LENGTH_SHORT).show();
                } else {
                    videoResult = null;
                    tipsPhoto.setVisibility(View.VISIBLE);
                    selectNum = "";
                    errorFile = null;
                    noteVideo.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                    editorCover.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Uploads the cover with the token saved in Cfg under "qiniutoken" and a fresh key, after
     * recording the image size for setJson. On success the cover JSON is stored and the editor may
     * be opened. An "expired token" error fetches a new token through QiNiuTokenApi, saves it and
     * retries with imgCoverPath. Any other failure, including a null response, shows the retry
     * label and sets videoCoverState to false.
     */
    private void uploadCoverImage(String filePath) {

        String QiniuToken = Cfg.loadStr(mContext, "qiniutoken", "");
        titleCover.setText("上传封面中");
        UploadManager uploadManager = QiNiuConfigration.getInstance().init();
        File videoFile = new File(filePath);
        mImageWidthHeight = FileUtils.getImageWidthHeight(filePath);
        mKey = QiNuConfig.getKey();
        uploadManager.put(videoFile, mKey, QiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {

                        if (info.isOK()) {
                            Log.e(TAG, "Upload Success");
                            JSONObject videoCoverUrl = setJson();

                            titleCover.setText("编辑视频封面");
                            videoCoverState = true;
                            WriteNoteActivity.this.videoCoverUrl = videoCoverUrl;
                        } else {
                            try {
                                if (null != response){
                                    if ("expired token".equals(response.getString("error"))) {
                                        new QiNiuTokenApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData serverData) {
                                                String code = serverData.code;
                                                if ("1".equals(code)) {
                                                    try {
                                                        /*存储七牛token*/
                                                        QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                        Cfg.saveStr(mContext, "qiniutoken", qiNiuBean.getQiniu_token());
                                                        uploadCoverImage(imgCoverPath);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        Log.e(TAG, "Upload Fail");
                                        titleCover.setText("上传失败，点击重试");
                                        videoCoverState = false;
                                    }
                                } else {
                                    Log.e(TAG, "Upload Fail");
                                    titleCover.setText("上传失败，点击重试");
                                    videoCoverState = false;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e(TAG, ("key==" + key + "info==" + info + "response==" + response));
                    }
                }, null);
    }

    /**
     * 这里获取保存封面
     */
    private void savePicture(String path) {

        // getFrameAtTime takes microseconds, so this asks for the sync frame closest to the very
        // start of the video.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        // The cover is shown at a fixed height of 99dp with the width scaled to the frame's
        // aspect. Example: a 1920 by 1080 frame at density 3 gives a height of 297px and a width
        // of 1920 * 297 / 1080 = 528px.
        int imageWidth =  bitmap.getWidth();
        int imageHeitht = bitmap.getHeight();

        //按固定高度计算出宽

        coverImgHeight = DensityUtil.dip2px(99);
        coverImgWidth = imageWidth * coverImgHeight / imageHeitht;

        ViewGroup.LayoutParams lp = noteCover.getLayoutParams();
        lp.width = coverImgWidth;
        lp.height = coverImgHeight;
        noteCover.setLayoutParams(lp);

        FileOutputStream out;
        String imagePath = Environment.getExternalStorageDirectory().toString() + "/SampleImage";
        File dir = new File(imagePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Timestamped file name in SampleImage; the frame is saved there as JPEG at quality 80 and
        // then uploaded as the first cover.
        imagePath += "/sample_" + System.currentTimeMillis() + ".jpg";
        try {
            out = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

            // imgCoverPath is set only after the file is written and closed, so a failed write
            // leaves the previous cover path in place.
            imgCoverPath = imagePath;

            Glide.with(mContext).load(new File(imgCoverPath)).into(noteCover);
            uploadCoverImage(imgCoverPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cropped file, saves it again through FileUtils under a timestamped name, and
     * uploads that copy into the slot named by iv_type. The path and key are kept per slot for
     * retries, and MyUploadImage2 reports back with IMAG_BEFORE codes that carry the slot number.
     */
    private void showResizeImage(Intent data) {
        if (data != null) {
            Bitmap photo = null;
            try {
                photo = BitmapFactory.decodeStream(getContentResolver()
                        .openInputStream(mOutputUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String newpath = "sample" + System.currentTimeMillis();
            FileUtils.saveBitmap(photo, newpath);
            // The saved file sits at FileUtils.SDPATH plus the name plus ".jpg"; that is the path
            // measured and uploaded below.
            String path = FileUtils.SDPATH + newpath + ".jpg";
            @SuppressWarnings("deprecation")
            BitmapDrawable drawable = new BitmapDrawable(photo);
            mImageWidthHeight = FileUtils.getImageWidthHeight(path);

            mKey = QiNuConfig.getKey();

            if (iv_type.equals("1")) {
                addIv1.setImageDrawable(drawable);
                addIvBt1.setVisibility(View.VISIBLE);
                beforeMap.put("1", path);
                beforeKey.put("1", mKey);
                MyUploadImage2.getMyUploadImage(mContext, 1, mHandler, path, addIv1).uploadImage(mKey);
            } else if (iv_type.equals("2")) {
                addIv2.setImageDrawable(drawable);
                addIvBt2.setVisibility(View.VISIBLE);
                beforeMap.put("2", path);
                beforeKey.put("2", mKey);
                MyUploadImage2.getMyUploadImage(mContext, 2, mHandler, path, addIv2).uploadImage(mKey);
            } else if (iv_type.equals("3")) {
                addIv3.setImageDrawable(drawable);
                addIvBt3.setVisibility(View.VISIBLE);
                beforeMap.put("3", path);
                beforeKey.put("3", mKey);
                MyUploadImage2.getMyUploadImage(mContext, 3, mHandler, path, addIv3).uploadImage(mKey);
            } else if (iv_type.equals("4")) {
                addIv4.setImageDrawable(drawable);
                addIvBt4.setVisibility(View.VISIBLE);
                beforeMap.put("4", path);
                beforeKey.put("4", mKey);
                MyUploadImage2.getMyUploadImage(mContext, 4, mHandler, path, addIv4).uploadImage(mKey);
            }
        }
    }

    /**
     * Starts the chained upload at the first photo that has neither an uploaded result nor a
     * failure. Example: photos a, b and c with a uploaded give index 1. When every photo has one
     * of the two, the loop finds none and the chain starts at 0.
     */
    private void pictureReorder() {
        //为了把之前没上传的图片先上传
        if (mSameData.size() != 0 || mErrorImg.size() != 0) {
            int po = 0;
            for (int i = 0; i < mResults.size(); i++) {
                if (mSameData.get(mResults.get(i)) != null || mErrorImg.get(mResults.get(i)) != null) {

                } else {
                    po = i;
                    break;
                }
            }
            // Flag "0" makes postFileQue run with isAdd true. Each chain success or failure then
            // asks for the next index until the last photo.
            mySendMessage(po, "0", START_S_C);
        } else {
            mySendMessage(0, "0", START_S_C);
        }


    }

    /**
     * The handler is created while the activity is constructed on the main thread, so every upload
     * result changes views and the shared maps on that thread. Each case reads its index or slot
     * from arg1 and, for progress, the target view from obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case START_S_C:
                    // obj is the flag string from mySendMessage; any value other than "0" or "1"
                    // starts nothing.
                    String nofly = (String) msg.obj;
                    if ("0".equals(nofly)) {
                        postFileQue(msg.arg1, true);
                    } else if ("1".equals(nofly)) {
                        postFileQue(msg.arg1, false);
                    }
                    break;
                case JIN_DU:
                    int progress = msg.arg1;
                    ProcessImageView processImageView1 = (ProcessImageView) msg.obj;
                    processImageView1.startHua(JIN_DU, progress);
                    break;
                // Chain success: stores the JSON for photo gg, marks its view done and asks for
                // photo gg+1. At the last photo the editor unlocks. Example with three photos:
                // success for 0 sends 1, success for 1 sends 2, and success for 2 clears notClick.
                case WANCHENG_S_C:
                    Log.e("TAG","1111");
                    int gg = msg.arg1;
                    JSONObject joo = setJson();
                    mSameData.put(mResults.get(gg), joo);
                    // processImages is the map fetched when the upload started, so the view
                    // belongs to the grid of that moment.
                    ProcessImageView processImageView2 = processImages.get(mResults.get(gg));
                    processImageView2.startHua(WANCHENG_S_C, 100);
                    if (gg != mResults.size() - 1) {
                        mySendMessage(gg + 1, "0", START_S_C);
                    } else {
                        // Only the last index clears notClick, so the editor stays locked through
                        // the whole chain.
                        notClick = false;
                        setContentSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // A chain failure is recorded by path in mErrorImg and the chain still moves on,
                // so one failed photo does not stop the rest. A later tap on it retries.
                case SHIBAI_S_C:
                    int ll = msg.arg1;
                    mErrorImg.put(mResults.get(ll), mResults.get(ll));
                    ProcessImageView processImageView3 = processImages.get(mResults.get(ll));
                    processImageView3.startHua(SHIBAI_S_C, 0);
                    if (ll != mResults.size() - 1) {
                        mySendMessage(ll + 1, "0", START_S_C);
                    } else {

                        notClick = false;
                        setContentSelected(true);

                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Single retry success: the photo's result replaces its error entry and the editor
                // unlocks without touching other photos.
                case WANCHENG_C_X:
                    int hh = msg.arg1;
                    JSONObject joo2 = setJson();
                    mSameData.put(mResults.get(hh), joo2);
                    if (mErrorImg.get(mResults.get(hh)) != null) {
                        mErrorImg.remove(mResults.get(hh));
                    }
                    ProcessImageView processImageView4 = processImages.get(mResults.get(hh));
                    processImageView4.startHua(WANCHENG_S_C, 100);
                    notClick = false;
                    setContentSelected(true);
                    adapter.notifyDataSetChanged();
                    break;
                // Single retry failure keeps the photo marked as failed and unlocks the editor;
                // unlike WANCHENG_C_X, it does not refresh the adapter.
                case SHIBAI_C_X:
                    int uu = msg.arg1;
                    mErrorImg.put(mResults.get(uu), mResults.get(uu));
                    ProcessImageView processImageView5 = processImages.get(mResults.get(uu));
                    processImageView5.startHua(SHIBAI_S_C, 0);
                    notClick = false;
                    setContentSelected(true);
                    break;
                case IMAG_BEFORE_PROGRESS:
                    int before_progress = msg.arg1;
                    ProcessImageView processImageView = (ProcessImageView) msg.obj;
                    processImageView.startHua(JIN_DU, before_progress);
                    break;
                // Before-slot success stores the JSON at index p-1 and clears the slot's error, so
                // the slot click now treats the slot as filled. Slot 1 is drawn highlighted when
                // it is the cover; slots 2 to 4 are drawn with the two-argument call.
                case IMAG_BEFORE_SUCCESS:
                    int p = msg.arg1;
                    JSONObject joo1 = setJson();
                    drr_[p - 1] = joo1;
                    errorDrrNum.remove("" + p);
                    if (p == 1) {
                        if (shCover == 1) {
                            addIv1.startHua(WANCHENG_S_C, 100, false, true, false);
                        } else {
                            addIv1.startHua(WANCHENG_S_C, 100);
                        }
                    } else if (p == 2) {
                        addIv2.startHua(WANCHENG_S_C, 100);
                    } else if (p == 3) {
                        addIv3.startHua(WANCHENG_S_C, 100);
                    } else if (p == 4) {
                        addIv4.startHua(WANCHENG_S_C, 100);
                    }
                    break;
                // A failure marks the slot in errorDrrNum so its next tap retries, and drr_ keeps
                // its old value.
                case IMAG_BEFORE_FAILURE:
                    int d = msg.arg1;
                    errorDrrNum.put("" + d, "" + d);
                    if (d == 1) {
                        if (shCover == 1) {
                            addIv1.startHua(SHIBAI_S_C, 0, false, true, false);
                        } else {
                            addIv1.startHua(SHIBAI_S_C, 0);
                        }

                    } else if (d == 2) {
                        addIv2.startHua(SHIBAI_S_C, 0);
                    } else if (d == 3) {
                        addIv3.startHua(SHIBAI_S_C, 0);
                    } else if (d == 4) {
                        addIv4.startHua(SHIBAI_S_C, 0);
                    }
                    break;
                /*视频上传*/
                case VIDEO_PROGRESS:
                    // A progress of 100 already unlocks the editor before the success message with
                    // the result arrives.
                    int p_video = msg.arg1;
                    Log.e(TAG, "prog == " + p_video);
                    thumVideo.startHua(JIN_DU, p_video, true);
                    if (p_video == 100) {
                        notClick = false;
                        setContentSelected(true);
                    }
                    break;
                // postTextQue reads the url, size and mimetype from this result object.
                case VIDEO_SUCCESS:
                    videoResult = (WriteVideoResult) msg.obj;
                    thumVideo.startHua(WANCHENG_S_C, 100, true);
                    errorFile = null;
                    notClick = false;
                    setContentSelected(true);
                    break;
                // The failed file is kept so the grid video cell and the video area retry instead
                // of selecting or playing.
                case VIDEO_FAILURE:
                    errorFile = (File) msg.obj;
                    Log.e("GGG","errorFile == " + errorFile);
                    thumVideo.startHua(SHIBAI_S_C, 0, true);
                    notClick = false;
                    setContentSelected(true);
                    break;

                case CONSUMER_CERTIFICATE_START:
                    // Sent from onActivityResult after a voucher image is picked. The voucher row
                    // stays unclickable until CONSUMER_CERTIFICATE_SUCCESS or _FAILURE arrives.
                    upLoadFile();
                    click_consumer_certificate.setClickable(false);
                    break;
                case CONSUMER_CERTIFICATE_LODING:
                    modification.setText("上传中");
                    click_consumer_certificate.setClickable(false);
                    break;
                // The voucher JSON is stored under the selected path, which postTextQue looks up
                // to add consumer_voucher.
                case CONSUMER_CERTIFICATE_SUCCESS:
                    click_consumer_certificate.setClickable(true);

                    modification.setText("修改");
                    ViewInject.toast("消费凭证上传成功！ ");

                    consumer_certificate = true;

                    JSONObject joo3 = setJson();
                    mVoucher.put(mResults2.get(0), joo3);

                    break;
                case CONSUMER_CERTIFICATE_FAILURE:
                    // The row opens again so that another voucher can be picked.
                    click_consumer_certificate.setClickable(true);
                    modification.setText("上传失败");
                    break;

            }
        }
    };
    /**
     * Upload JSON per after-photo path. A missing entry means the photo is not uploaded, and
     * postTextQue sends only photos that have one.
     */
    HashMap<String, Object> mSameData = new HashMap<>();
    /**
     * After-photo paths whose last upload failed, each mapped to itself; the adapter receives this
     * map with the others.
     */
    HashMap<String, String> mErrorImg = new HashMap<>();
    /**
     * Voucher JSON keyed by the voucher's path.
     */
    HashMap<String, Object> mVoucher = new HashMap<>();

    /**
     * Locks the editor before posting, so the lock is already on when the handler later starts the
     * upload. Message.obtain reuses a pooled message, and it is handled on a later turn of the
     * main loop.
     */
    private void mySendMessage(int po, String obj, int what) {
        notClick = true;
        setContentSelected(false);
        Message msg = Message.obtain();
        msg.arg1 = po;
        msg.obj = obj;
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    /**
     * Compresses the photo at the given index into SampleImage, with the index and the time in the
     * file name. It records the image size, refreshes processImages from the adapter and uploads
     * with a new key. Progress and results come back to mHandler with the same index in arg1.
     */
    void postFileQue(int progress, boolean isAdd) {

        String path1 = Environment.getExternalStorageDirectory() + "/SampleImage";
        File dir = new File(path1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String filepath1 = new File(dir, "sample_" + progress + System.currentTimeMillis() + ".jpg").getPath();
        FileUtils.compressPicture(mResults.get(progress), filepath1);
        mImageWidthHeight = FileUtils.getImageWidthHeight(filepath1);
        processImages = adapter.getProcessImage();
        ProcessImageView processImageView = processImages.get(mResults.get(progress));
        mKey = QiNuConfig.getKey();
        MyUploadImage.getMyUploadImage(mContext, progress, mHandler, filepath1, processImageView, isAdd).uploadImage(mKey);

    }

    /**
     * Gathers the uploaded photo JSON in grid order, the before slots as a map keyed "1" to "4", a
     * compare pair, the video JSON and the form fields, then posts them. A video without an
     * uploaded cover stops here with a dialog and the submit text enabled again.
     */
    void postTextQue() {
        // setEnabled is turned off for the request and back on in the callback; tijiaoData has
        // already made the text unclickable.
        mTop.getTv_right().setEnabled(false); //这里用来控制不能重复点击的
        List listPossibly = new ArrayList<>();
        // Photos without an upload result are skipped, so a failed photo is left out of the post
        // rather than blocking it.
        for (int i = 0; i < mResults.size(); i++) {
            Log.e(TAG, "mResults" + mResults.get(i));
            if (mSameData.get(mResults.get(i)) != null) {
                Log.e(TAG, "mSameData" + mSameData.get(mResults.get(i)));
                listPossibly.add(mSameData.get(mResults.get(i)));
            }
        }

        Log.e(TAG, "image===---" + listPossibly.toString());

        // Example: slots 1 and 3 uploaded give {"1": {...}, "3": {...}}, and empty slots are not
        // sent.
        Map<String, JSONObject> map = new HashMap<>();
        for (int i = 0; i < drr_.length; i++) {
            if (drr_[i] != null && drr_[i].length() > 0) {
                map.put("" + (i+1), drr_[i]);
                Log.d("WriteNoteActivity", "beforeData:==>" + (i+1) + drr_[i]);
            }
        }
        String beforeimage = "";
        try {
            beforeimage = JSONUtil.toJSONString(map);
            Log.e(TAG, "beforeimage===---" + beforeimage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map3 = new HashMap<>();
        // The compare pair uses the cover slot as "before" and the first grid photo's result as
        // "after"; either part is left out when it is missing.
        if (drr_[shCover - 1] != null) {
            map3.put("before", drr_[shCover - 1]);
            Log.d("WriteNoteActivity", "contrastData:==>before--" + drr_[shCover - 1].toString());
        }
        if (mResults.size() > 0 && mSameData.get(mResults.get(0)) != null) {
            map3.put("after", mSameData.get(mResults.get(0)));
            Log.d("WriteNoteActivity", "contrastData:==>after--" + mSameData.get(mResults.get(0)));
        }


        String compare = "";
        try {
            compare = JSONUtil.toJSONString(map3);
            Log.e(TAG, "compare===---" + compare);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String mVideoUrls = "";
        if (null != videoResult) {

            if (null==videoCoverUrl){
                mDialog.stopLoading();
                mTop.getTv_right().setClickable(true);
                mTop.getTv_right().setEnabled(true);
                showDialogExitEdit3("上传视频封面失败，请重试", "确定");
                return;
            }

            Map<String, Object> videoUrls = new HashMap<>();
            Log.e(TAG, "videoResult.getFile_size() == " + videoResult.getFile_size());
            Log.e(TAG, "videoResult.getMimetype() == " + videoResult.getMimetype());
            Log.e(TAG, "videoResult.getUrl() == " + videoResult.getUrl());
            Log.e(TAG, "(Integer.parseInt(videoDuration) / 1000) == " + Integer.parseInt(videoDuration) / 1000);
            Log.e(TAG, "videoCoverUrl == " + videoCoverUrl);
            videoUrls.put("file_size", videoResult.getFile_size() + "");
            videoUrls.put("mimetype", videoResult.getMimetype());
            videoUrls.put("url", videoResult.getUrl());
            // Example: a duration of "15300" gives a video_time of "15".
            videoUrls.put("video_time", (Integer.parseInt(videoDuration) / 1000) + "");
            videoUrls.put("cover", videoCoverUrl);
            try {
                mVideoUrls = JSONUtil.toJSONString(videoUrls);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(TAG, "videoUrls == " + mVideoUrls);

        }
        content = postContent.getText().toString().trim();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("cateid", cateid);
        Log.e(TAG, "mGson.toJson(new ForumTextData(content)) === " + mGson.toJson(new ForumTextData(content)));
        // The body is sent as the Gson JSON of a ForumTextData rather than as plain text.
        map2.put("content", mGson.toJson(new ForumTextData(content)));
        map2.put("visibility", visibility);
        map2.put("hosname", hosname);
        map2.put("docname", docname);
        map2.put("fee", fee);
        map2.put("hosid", hosid);
        map2.put("userid", userid);
        map2.put("taoid", taoid);
        map2.put("server_id", server_id);
        // dateStr and postoTime are the values on screen, so the day count can come from the
        // picker rather than from the date.
        map2.put("sharetime", dateStr);
        map2.put("surgeryafterdays",postoTime+"");
        map2.put("service", ratN1);
        map2.put("effect", ratN2);
        map2.put("pf_doctor", ratN3);
        // List.toString joins the JSON objects with ", " inside brackets, which yields JSON array
        // text such as [{"width":640,"height":480,"img":"k1"}]. An empty list gives "[]".
        map2.put("image", listPossibly.toString());
        map2.put("beforeimage", beforeimage);
        map2.put("compare", compare);

        // The voucher is sent only when an upload succeeded for the currently selected voucher
        // path.
        if (mVoucher.size()>0 && mResults2.size()>0 && mVoucher.get(mResults2.get(0)) != null){

            map2.put("consumer_voucher", mVoucher.get(mResults2.get(0)).toString());
        }

        // The video field is omitted when no video was uploaded, or when the JSON conversion above
        // failed.
        if (!TextUtils.isEmpty(mVideoUrls)) {
            map2.put("video", mVideoUrls);
        }
        map2.put("title", noteTitle);
        map2.put("id", noteId);
        map2.put("cover", "");

        // On code "1" it reports analytics, shows the success toast and leaves the screen. When
        // the "first2" flag is not yet set and onelogin is "1", it opens SubmitSuccess1Activity
        // and sets the flag; every other case opens appmurl through WebUrlTypeUtil. Then
        // sumitHttpCode("4") reports the action. Other codes show the server message and make the
        // submit text clickable again.
        new PostTextQueApi().getCallBack(mContext, map2, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                mDialog.stopLoading();
                mTop.getTv_right().setEnabled(true);
                String code = serverData.code;
                if ("1".equals(code)) {
                    Calendar mCal = Calendar.getInstance();    //创建日历对象
                    int year = mCal.get(Calendar.YEAR);    //获取年份
                    int month = mCal.get(Calendar.MONTH) + 1;    //获取月份
                    int day = mCal.get(Calendar.DATE);    //获取日
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("Time", (year + month + day) + "");
                    StatisticalManage.getInstance().growingIO("Keep_diary", hashMap);
                    //日记贴
                    StatService.onEvent(mContext, "003", "日记贴", 1);

                    WriteResultData writeResultData = null;
                    try {
                        writeResultData = JSONUtil.TransformSingleBean(serverData.data, WriteResultData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MyToast.makeImgToast(mContext, getResources().getDrawable(R.drawable.tips_submit_success2x), MyToast.SHOW_TIME).show();

                    String onelogin = writeResultData.getOnelogin();
                    String appmurl = writeResultData.getAppmurl();
                    String qid = writeResultData.get_id();
                    String appmurl1 = writeResultData.getAppmurl();
                    if (Cfg.loadStr(mContext, "first2", "").equals("1")) {
                        if (addtype != null && addtype.equals("2")) {
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl1, "0", "0");
                            finish();
                        } else {
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl1, "0", "0");
                            finish();
                        }
                    } else {
                        if (onelogin.equals("1")) {
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, SubmitSuccess1Activity.class);
                            intent1.putExtra("url", appmurl);
                            intent1.putExtra("qid", qid);
                            startActivity(intent1);
                            Cfg.saveStr(mContext, "first2", "1");
                            finish();
                        } else {
                            if (addtype != null && addtype.equals("2")) {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl1, "0", "0");
                                finish();
                            } else {
                                WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl1, "0", "0");
                                finish();
                            }
                        }
                    }
                    sumitHttpCode("4");

                } else {
                    ViewInject.toast(serverData.message);
                    mTop.getTv_right().setClickable(true);
                    //写日记
                    StatService.onEvent(mContext, "017", "写日记", 1);
                    TCAgent.onEvent(mContext, "帖子提交失败", "日记贴0");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Same aspect hand-off as onCreate, using the onDestroy static part, before
        // super.onDestroy runs.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        AspectJPath.aspectOf().methodDestroy(point);
        PushStatistical.aspectOf().methodDestroy(point);
        super.onDestroy();

    }

    /**
     * Posts the flag and the current uid. The returned integral and experience choose the toast:
     * both non-"0" shows both, exactly one non-"0" shows that one, and both "0" shows nothing.
     */
    void sumitHttpCode(String flag) {
        SumitHttpAip mSumitHttpAip = new SumitHttpAip();
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", flag);
        maps.put("uid", uid);
        mSumitHttpAip.getCallBack(mContext, maps, new BaseCallBackListener<JFJY1Data>() {

            @Override
            public void onSuccess(JFJY1Data jfjy1Data) {
                if (jfjy1Data != null) {
                    String integral = jfjy1Data.getIntegral();
                    String experience = jfjy1Data.getExperience();
                    if (!integral.equals("0") && !experience.equals("0")) {
                        MyToast.makeTexttext4Toast(mContext, integral, experience, MyToast.SHOW_TIME).show();
                    } else if (!integral.equals("0")) {
                        MyToast.makeTexttext2Toast(mContext, integral, MyToast.SHOW_TIME).show();
                    } else if (!experience.equals("0")) {
                        MyToast.makeTexttext3Toast(mContext, experience, MyToast.SHOW_TIME).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for confirmation when the untrimmed body is non-empty or photos exist,
        // and closes the screen otherwise. Returning false without calling super skips the base
        // class's back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (postContent.getText().toString().length() > 0 || mResults.size() > 0) {
                showDialogExitEdit();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resumes the sessions of the three analytics SDKs; onPause pauses them.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    /**
     * Only the first emoji page is filled now, with 28 cells from expressionImages. Pages 2 and 3
     * are inflated empty and are filled by GuidePageChangeListener each time they are selected.
     * The pager adds and removes these same three GridViews rather than creating new ones.
     */
    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        grids = new ArrayList<GridView>();
        // 表情
        gView1 = (GridView) inflater.inflate(R.layout.grid1, null);
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 28; i++) {// 在此处初始化表情
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", expressionImages[i]);
            listItems.add(listItem);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, listItems, R.layout.singleexpression,
                new String[]{"image"}, new int[]{R.id.image});
        gView1.setAdapter(simpleAdapter);
        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cell 27, the last of the 28, acts as backspace by sending a delete key event to
                // the body field.
                if (position == 27) { // 如果点击了最后一个图标 那么现在对应的是删除符号
                    // 这里就是要模拟按下的删除键
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    postContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);

                } else {// 如果点击的不是删除图标，插入表情
                    // The emoji is inserted as its name text with the first and last characters
                    // dropped, covered by a 47 by 47 image span. Example: a name of 6 characters
                    // gives 4 characters of text and a span over positions 0 to 4.
                    Bitmap bitmap = null;
                    bitmap = BitmapFactory.decodeResource(getResources(),
                            expressionImages[position % expressionImages.length]);
                    bitmap = zoomImage(bitmap, 47, 47);
                    // 将经过缩放后的位图作为要显示的图像资源创建新的ImageSpan对象
                    ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                    // 根据图像资源所在的位置下标从相应的位置取出该表情所对应的字符串
                    SpannableString spannableString = new SpannableString(expressionImageNames[position]
                            .substring(1, expressionImageNames[position].length() - 1));
                    // 应用宽和高缩放过之后的位图显示指定表情所对应的文本
                    spannableString.setSpan(imageSpan, 0, expressionImageNames[position].length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 将选择的图片追加到EditText中光标所在的位置
                    int index = postContent.getSelectionStart(); // 获取光标所在位置
                    Editable edit = postContent.getEditableText();// 获取EditText的文本
                    // A cursor at the end, or a missing cursor (-1), appends the emoji; otherwise
                    // it is inserted at the cursor.
                    if (index < 0 || index >= edit.length()) { // 如果没有光标，则追加到后面
                        edit.append(spannableString);
                    } else { // 如果有则插入到指定位置
                        edit.insert(index, spannableString);
                    }
                }
            }
        });
        grids.add(gView1); // 这个gView1是初始化的时候就显示的

        gView2 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView2);

        gView3 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView3);

        // 填充ViewPager的数据适配器
        PagerAdapter pagerAdapter = new PagerAdapter() {

            // instantiateItem returns the GridView itself as the key, so a page view matches its
            // key only when they are the same object.
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            // 获得当前界面数
            public int getCount() {
                return grids.size();
            }

            // 显示ViewPager内容
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }

            // 删除ViewPager内容，销毁当前界面
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));
            }
        };
        // 绑定适配器
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * One-button notice dialog with the given message and button text; the button only closes it.
     */
    private void showDialogExitEdit3(String toast, String which) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView tv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        tv.setText(toast);
        Button trueBtt = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        trueBtt.setText(which);
        trueBtt.setTextColor(Color.parseColor("#ffa5cc"));
        trueBtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }


    // ViewPager的滑动事件监听器类，主要用来标识当前处于那个viewPager界面
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Updates the three page dots. For pages 1 and 2 it also builds a new adapter and click
         * listener each time the page is selected, while page 0 keeps the adapter from
         * initViewPager.
         */
        public void onPageSelected(int arg0) {
            switch (arg0) {
                // 如果当前是第0个viewPager界面
                case 0:
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    page2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    break;
                case 1:
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    page2.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    List<Map<String, Object>> listItems1 = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < 28; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("image", expressionImages1[i]);
                        listItems1.add(listItem);
                    }
                    SimpleAdapter simpleAdapter1 = new SimpleAdapter(mContext, listItems1, R.layout.singleexpression,
                            new String[]{"image"}, new int[]{R.id.image});
                    gView2.setAdapter(simpleAdapter1);
                    gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 27) { // 如果点击了最后一个图标 那么现在对应的是删除符号
                                // 这里就是要模拟按下的删除键
                                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                postContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);

                            } else {// 如果点击的不是删除图标，插入表情
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeResource(getResources(),
                                        expressionImages1[position % expressionImages1.length]);
                                bitmap = zoomImage(bitmap, 47, 47);
                                // 将经过缩放后的位图作为要显示的图像资源创建新的ImageSpan对象
                                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                                // 根据图像资源所在的位置下标从相应的位置取出该表情所对应的字符串
                                SpannableString spannableString = new SpannableString(expressionImageNames1[position]
                                        .substring(1, expressionImageNames1[position].length() - 1));
                                // 应用宽和高缩放过之后的位图显示指定表情所对应的文本
                                spannableString.setSpan(imageSpan, 0, expressionImageNames1[position].length() - 2,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // 将选择的图片追加到EditText中光标所在的位置
                                int index = postContent.getSelectionStart(); // 获取光标所在位置
                                Editable edit = postContent.getEditableText();// 获取EditText的文本
                                if (index < 0 || index >= edit.length()) { // 如果没有光标，则追加到后面
                                    edit.append(spannableString);
                                } else { // 如果有则插入到指定位置
                                    edit.insert(index, spannableString);
                                }
                            }
                        }
                    });
                    break;

                case 2:
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));
                    page2.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    List<Map<String, Object>> listItems2 = new ArrayList<Map<String, Object>>();
                    // The third page holds 15 emoji from expressionImages2.
                    for (int i = 0; i < 15; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("image", expressionImages2[i]);
                        listItems2.add(listItem);
                    }
                    SimpleAdapter simpleAdapter2 = new SimpleAdapter(mContext, listItems2, R.layout.singleexpression,
                            new String[]{"image"}, new int[]{R.id.image});
                    gView3.setAdapter(simpleAdapter2);
                    gView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position == 27) { // 如果点击了最后一个图标 那么现在对应的是删除符号
                                // 这里就是要模拟按下的删除键
                                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                postContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);

                            } else {// 如果点击的不是删除图标，插入表情
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeResource(getResources(),
                                        expressionImages2[position % expressionImages2.length]);
                                bitmap = zoomImage(bitmap, 47, 47);
                                // 将经过缩放后的位图作为要显示的图像资源创建新的ImageSpan对象
                                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                                // 根据图像资源所在的位置下标从相应的位置取出该表情所对应的字符串
                                SpannableString spannableString = new SpannableString(expressionImageNames2[position]
                                        .substring(1, expressionImageNames2[position].length() - 1));
                                // 应用宽和高缩放过之后的位图显示指定表情所对应的文本
                                spannableString.setSpan(imageSpan, 0, expressionImageNames2[position].length() - 2,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // 将选择的图片追加到EditText中光标所在的位置
                                int index = postContent.getSelectionStart(); // 获取光标所在位置
                                Editable edit = postContent.getEditableText();// 获取EditText的文本
                                if (index < 0 || index >= edit.length()) { // 如果没有光标，则追加到后面
                                    edit.append(spannableString);
                                } else { // 如果有则插入到指定位置
                                    edit.insert(index, spannableString);
                                }
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Scales a bitmap to the given size using separate width and height factors. Example: a 72 by
     * 72 source scaled to 47 by 47 uses 47/72, about 0.653, on both axes. createBitmap with
     * filtering applies the matrix to the whole source.
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 弹出框的点击事件
     *
     */
    public class PopupWindows extends PopupWindow {

        /**
         * Full-screen popup anchored at the bottom of parent, with camera, gallery and cancel
         * buttons. It shows itself from the constructor, so callers only create it. A tap released
         * above the ll_popup panel dismisses it.
         */
        @SuppressWarnings("deprecation")
        public PopupWindows(Context mContext, View parent) {

            final View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);

            // 拍照
            bt1.setOnClickListener(new View.OnClickListener() {
                // photo() starts the camera and the popup closes right after. The result returns
                // as CAMERA_REQUEST_CODE and goes through the crop to the slot in iv_type.
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {

                // Returns true for every touch, so touches on the area around the panel are
                // consumed by the popup.
                public boolean onTouch(View v, MotionEvent event) {

                    int height = view.findViewById(R.id.ll_popup).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
            // 从相册中选择
            bt2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    // ACTION_PICK for any image type. The result returns as IMAGE_REQUEST_CODE and
                    // is cropped like a camera photo.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_PICK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    dismiss();
                }
            });

            // 取消
            bt3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
    /**
     * Static join point descriptions for onCreate and onDestroy. They are built once in the static
     * initializer and combined with this instance by Factory.makeJP before the aspects are called.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WriteNoteActivity.java", WriteNoteActivity.class);
        // The "4" in each signature is the java.lang.reflect.Modifier value for protected,
        // matching the two lifecycle methods.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.WriteNoteActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 409);
        ajc$tjp_1 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4", "onDestroy", "com.module.my.controller.activity.WriteNoteActivity", "", "", "", "void"), 2673);
    }
}
