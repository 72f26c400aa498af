/*
 * Lets a logged-in user write a free-chat post with up to nine photos and inline expression
 * images, then submit it to the server. Picked photos are compressed and uploaded one at a time:
 * mySendMessage posts a message to mHandler, which calls postFileQue, and the handler's result
 * cases either chain the next index or unlock the screen. mResults holds photo paths in grid
 * order, and mSameData and mErrorImg, both keyed by path, record successful uploads and failed
 * ones. While an upload runs, notClick is true and every click handler refuses with a toast, so
 * postFileQue's shared fields mKey and mImageWidthHeight are read by setJson before the next
 * upload overwrites them. On submit, postTextQue sends the text plus the image JSON stored for
 * each path, then opens the next screen and asks for a points result.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.adapter.ImageUploadAdapter;
import com.module.my.model.api.PostTextQueApi;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.emoji.Expressions;
import com.quicklyack.photo.FileUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.entity.WriteResultData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.MyUploadImage;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.view.ProcessImageView;
import com.nordarel.view.WritePicPopWindow;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.image.ImageOptions;

/**
 * 写随便聊页面
 */
public class WriteSuibianLiaoActivity extends BaseActivity {

    private String TAG = "WriteSuibianLiaoActivity";
    private WriteSuibianLiaoActivity mContext;

    /**
     * Request code for the multi-image selector; its result replaces mResults in onActivityResult.
     */
    private static final int REQUEST_CODE = 732; // 多选的requestCode
    /**
     * Request code for the image editor started from toXIangce; its result either replaces or
     * removes one path.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 9;    // 编辑标签board

    private GridView gridview;
    private ImageUploadAdapter adapter;
    /**
     * Topic category sent with the post; Init overwrites it with the "cateid" intent extra, which
     * can be null if the caller did not set it.
     */
    private String cateid = "0";
    /**
     * Pixel size of the dp dimension resource, read in Init; setGridViewSize multiplies it by 9.4
     * to get each photo cell's width.
     */
    private float dp;
    private String uid;
    /**
     * Trimmed text captured at submit time; postTextQue sends this value rather than rereading the
     * EditText.
     */
    private String contentStr = "";
    private LoadingProgress mDialog;
    /**
     * Submit rejects the text if any character falls in these two surrogate-pair ranges or the
     * single-char symbol range; find() means one match anywhere is enough.
     */
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @BindView(id = R.id.colse_biaoqingjian_bt)
    private ImageButton closeImBt;
    /**
     * Both option sets are built in onCreate; the second adds a corner radius of 6.
     */
    ImageOptions imageOptions;
    ImageOptions imageOptions1;

    /**
     * ---------------布局控件-----------------
     */
    @BindView(id = R.id.write_suibianliao_top)
    private CommonTopBar mTop;
    // 随便聊内容
    @BindView(id = R.id.write_que_content_et)
    private EditText postContent;
    // 图片上传父布局
    @BindView(id = R.id.tuppppppppppp_fly)
    private FrameLayout tuPicFly;
    @BindView(id = R.id.write_question_tips_photo_rly)
    private RelativeLayout tipsPhoto;
    @BindView(id = R.id.biaoqing_shuru_content_ly1)
    private LinearLayout biaoqingContentLy;
    @BindView(id = R.id.biaoqing_ly_content)
    private LinearLayout biaoqingRly;
    @BindView(id = R.id.ll_suibian_context)
    private LinearLayout llSuibianContext;
    @BindView(id = R.id.ll_bottom_container)
    private RelativeLayout llBottomContainer;

    /**
     * -------------------常量-------------------
     */
    // 0一键上传   1逐个上传    2进度条走动中    3成功改变背景色    4失败修改背景色
    public static final int START_S_C = 1;
    /**
     * mySendMessage is only ever called with what = 1 in this class, so START_S_C is the only code
     * posted here; the other codes are handled in mHandler, where arg1 is always an index into
     * mResults.
     */
    public static final int JIN_DU = 2;
    public static final int WANCHENG_S_C = 3;
    public static final int SHIBAI_S_C = 4;
    // 5完成  中选中上传 6失败  中选中上传
    public static final int WANCHENG_C_X = 5;
    public static final int SHIBAI_C_X = 6;


    /**
     * -------------------其他参数-----------------
     */
    private int[] mImageWidthHeight; // 宽 高
    /**
     * Overwritten by every postFileQue call and read back by setJson when a success message
     * arrives, so the stored JSON belongs to the most recently started upload.
     */
    private String mKey; // 获取的上传成功图片key
    /**
     * Taken from the adapter in postFileQue, mapping each path to its progress view; the handler
     * cases look views up here, so a result message is only safe after postFileQue has run.
     */
    private HashMap<String, ProcessImageView> processImages;
    private LinearLayout page_select;
    private ImageView page0;
    private ImageView page1;
    /**
     * Two pages for the expression ViewPager: gView1 is filled at setup, gView2 only when its page
     * is selected.
     */
    private ArrayList<GridView> grids;
    private GridView gView1;
    private GridView gView2;
    /**
     * Resource id arrays paired by index with the name arrays below; the pickers read 28 entries
     * from each.
     */
    private int[] expressionImages;
    private int[] expressionImages1;
    private String[] expressionImageNames;
    private String[] expressionImageNames1;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private ViewPager viewPager;
    private WritePicPopWindow wpicPop;

    /**
     * Grid order of chosen photo paths; it is replaced wholesale by the selector result, so
     * gridviewInit must rebuild the adapter afterwards.
     */
    private ArrayList<String> mResults = new ArrayList<>();// 保存所有路径
    // mSameData保存图片上传成功后的数据   mErrorImg标记上传失败的图片
    // mSameData,mErrorImg互斥
    private boolean notClick = false;  // 是否可以点击
    HashMap<String, JSONObject> mSameData = new HashMap<>();
    HashMap<String, String> mErrorImg = new HashMap<>();

    Button cancelBt;
    Button trueBt;

    /**
     * Supplies the layout before the base class binds the annotated views.
     */
    @Override
    @SuppressLint("NewApi")
    public void setRootView() {
        setContentView(R.layout.acty_write_suibianliao);
    }

    /**
     * Runs on the main thread and drives uploads. START_S_C picks continuous ("0") or single ("1")
     * mode from msg.obj. JIN_DU redraws progress. The WANCHENG and SHIBAI cases store the result
     * and, in continuous mode, move to the next index. The first argument passed to startHua
     * matches these codes: 2 for progress, 3 for success with 100, 4 for failure with 0.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_S_C:
                    // 选择识别单张上传还是连续上传
                    String s = (String) msg.obj;
                    if ("0".equals(s)) { // 连续
                        // Continuous mode: a result for this index will start the next one until
                        // the last index is reached.
                        postFileQue(msg.arg1, true);
                    } else if ("1".equals(s)) { // 单张
                        postFileQue(msg.arg1, false);
                    } else {
                        Toast.makeText(WriteSuibianLiaoActivity.this, "没有设置是否连续上传", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case JIN_DU:
                    int pos = msg.arg1;
                    ProcessImageView process = (ProcessImageView) msg.obj;
                    // msg.obj carries the view itself rather than a path, and arg1 is the progress
                    // value passed through.
                    process.startHua(2, pos);
                    break;
                case WANCHENG_S_C:
                    Log.e("TAG", "1111");
                    // 连续上传完成一个
                    int position = msg.arg1;
                    // setJson reads mKey and the size saved by the postFileQue call for this
                    // index, which holds because uploads run one after another.
                    JSONObject json = setJson();
                    mSameData.put(mResults.get(position), json);
                    ProcessImageView process6 = processImages.get(mResults.get(position));
                    process6.startHua(3, 100);
                    // Example with three photos started at 0: success at 0 posts 1, success at 1
                    // posts 2, and success at 2 equals size - 1, so the run ends and editing is
                    // re-enabled.
                    if (position != mResults.size() - 1) {
                        mySendMessage(position + 1, "0", 1);
                    } else {
                        notClick = false;
                        setContentSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case SHIBAI_S_C:
                    // 连续上传，其中之一失败了
                    int pos1 = msg.arg1;
                    // The path is stored as both key and value; only presence is tested elsewhere.
                    mErrorImg.put(mResults.get(pos1), mResults.get(pos1));
                    Log.e("TAG", "连续上传，其中一个失败了999999999999");
                    ProcessImageView process7 = processImages.get(mResults.get(pos1));
                    process7.startHua(4, 0);
                    // A failure does not stop the chain; the next photo is still uploaded, and the
                    // failed one can be retried later by tapping it (see toXIangce).
                    if (pos1 != mResults.size() - 1) {
                        mySendMessage(pos1 + 1, "0", 1);
                    } else {
                        notClick = false;
                        setContentSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case WANCHENG_C_X:
                    // 完成成功选中的
                    int pos2 = msg.arg1;
                    JSONObject json2 = setJson();
                    mSameData.put(mResults.get(pos2), json2);
                    // 清除上传失败的
                    if (mErrorImg.get(mResults.get(pos2)) != null) {
                        mErrorImg.remove(mResults.get(pos2));
                    }
                    ProcessImageView process2 = processImages.get(mResults.get(pos2));
                    process2.startHua(3, 100);
                    notClick = false;
                    setContentSelected(true);
                    adapter.notifyDataSetChanged();
                    break;
                // Single-upload failure: marks the path failed and unlocks the screen without
                // starting another upload.
                case SHIBAI_C_X:
                    // 失败选中的
                    int pos3 = msg.arg1;
                    mErrorImg.put(mResults.get(pos3), mResults.get(pos3));
                    ProcessImageView process3 = processImages.get(mResults.get(pos3));
                    process3.startHua(4, 0);
                    notClick = false;
                    setContentSelected(true);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds a join point for this onCreate call and hands it to the AspectJPath and
        // PushStatistical aspects before the base class setup runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(joinPoint);
        PushStatistical.aspectOf().methodCreate(joinPoint);
        super.onCreate(savedInstanceState);

        mContext = this;

        mDialog = new LoadingProgress(mContext);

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

        // Page dots for the expression pager; GuidePageChangeListener swaps their drawables.
        page_select = (LinearLayout) findViewById(R.id.page_select);
        page0 = (ImageView) findViewById(R.id.page0_select);
        page1 = (ImageView) findViewById(R.id.page1_select);

        // 获取字符串表情
        expressionImages = Expressions.expressionImgs;
        expressionImageNames = Expressions.expressionImgNames;
        expressionImages1 = Expressions.expressionImgs1;
        expressionImageNames1 = Expressions.expressionImgNames1;

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        initViewPager();

        // Init reads the intent, builds the photo grid and wires the submit button.
        Init();

        // 顶部栏
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                // Leaves at once when there is neither text nor a photo; otherwise asks for
                // confirmation so the draft is not lost.
                if (postContent.getText().toString().length() <= 0 && mResults.size() <= 0) {
                    finish();
                } else {
                    showDialogExitEdit();
                }
            }
        });

        // Submit starts disabled; initBtIfClick turns it on once the text is non-empty.
        mTop.getTv_right().setClickable(false);

        postContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called from all three callbacks; beforeTextChanged still sees the old text, and
                // afterTextChanged's call settles the final state.
                initBtIfClick();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                initBtIfClick();
            }

            @Override
            public void afterTextChanged(Editable s) {
                initBtIfClick();
            }
        });

        postContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box closes the expression panel and shows the bar that reopens
                // it.
                if (notClick) {
                    Toast.makeText(WriteSuibianLiaoActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    biaoqingContentLy.setVisibility(View.GONE);
                    biaoqingRly.setVisibility(View.VISIBLE);
                }
            }
        });

        llSuibianContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notClick) {
                    Toast.makeText(WriteSuibianLiaoActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    postContent.setFocusable(true);
                    postContent.setFocusableInTouchMode(true);
                    postContent.requestFocus();
                }
            }
        });


        biaoqingRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before showing the expression panel so the two do not
                // overlap.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                biaoqingRly.setVisibility(View.GONE);
                biaoqingContentLy.setVisibility(View.VISIBLE);
            }
        });

        // 关闭表情键盘
        closeImBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                biaoqingContentLy.setVisibility(View.GONE);
                biaoqingRly.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput brings the keyboard back when the expression panel closes.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    /**
     * Greys out and disables the submit text when the box is empty, and makes it red and clickable
     * otherwise; the length and emoji rules are only checked on click.
     */
    void initBtIfClick() {
        if (TextUtils.isEmpty(postContent.getText())) {
            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
            mTop.getTv_right().setClickable(false);
        } else {
            mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
            mTop.getTv_right().setClickable(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshed on every start so a login made on another screen is picked up.
        uid = Utils.getUid();
    }

    /**
     * 最核心的
     */
    public void Init() {
        // 你的话题分类
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, leaving cateid null rather than "0".
            cateid = intent.getStringExtra("cateid");
        }
        // The dp value must be read before gridviewInit, since setGridViewSize uses it for the
        // cell width.
        dp = getResources().getDimension(R.dimen.dp);

        gridview = (GridView) findViewById(R.id.noScrollgridview2);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        gridviewInit();

        // 提交按钮
        mTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {

            @Override
            public void onClick(View v) {
                if (notClick) {
                    Toast.makeText(mContext, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    // The login check comes before any text check, so a logged-out user goes to
                    // login even with invalid text.
                    uid = Utils.getUid();
                    if (Utils.isLogin()) {
                        String content1 = postContent.getText().toString().trim();
                        contentStr = content1;
                        if (emoji.matcher(contentStr).find()) {// 过滤表情
                            Toast.makeText(WriteSuibianLiaoActivity.this, "暂不支持表情输入", Toast.LENGTH_SHORT).show();
                        } else {
                            // The text is already trimmed, so spaces alone count as empty.
                            if (content1.length() > 0 && !"".equals(content1)) {
                                // More than five characters are needed: "hello" (5) is refused and
                                // "hello!" (6) is sent.
                                if (content1.length() > 5) {
                                    // Submit is disabled and the loading dialog shown before the
                                    // request, so a second tap cannot send a duplicate post.
                                    mTop.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
                                    mTop.getTv_right().setClickable(false);
                                    mDialog.startLoading();
                                    //开启网络请求
                                    postTextQue();
                                } else {
                                    ViewInject.toast("亲，内容至少要大于5个字哟！");
                                }

                            } else {
                                ViewInject.toast("内容不能为空！");
                            }
                        }
                    } else {
                        Utils.jumpLogin(mContext);
                    }
                }
            }
        });
    }

    void showDialogExitEdit() {
        // Outside taps cannot dismiss it, so the user must choose cancel or confirm.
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
                editDialog.dismiss();
                // Confirming discards the draft; no text or upload state is saved.
                finish();
            }
        });

    }

    /**
     * 设置控件是否能被选中
     *
     * @param states
     */
    private void setContentSelected(boolean states) {
        // With false, the text box stops taking focus while uploads run; requestFocus is called in
        // both cases, and it only takes effect when focusable is true.
        postContent.setFocusable(states);
        postContent.setFocusableInTouchMode(states);
        postContent.requestFocus();
    }

    /**
     * 被选中的这张照片放在json中
     *
     * @return
     */
    private JSONObject setJson() {

        // Builds one image entry for postTextQue from the fields set by the latest postFileQue; if
        // that call never ran, mImageWidthHeight is still null.
        JSONObject jsonImage = new JSONObject();
        try {
            jsonImage.put("width", mImageWidthHeight[0]);
            jsonImage.put("height", mImageWidthHeight[1]);
            jsonImage.put("img", mKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonImage;
    }


    //实例化 GridView
    public void gridviewInit() {

        // Rebuilt on each call so the adapter sees the current mResults object, which
        // onActivityResult may have replaced; the two maps are passed as the same shared
        // instances.
        adapter = new ImageUploadAdapter(this, mResults, mSameData, mErrorImg);

        setGridViewSize();

        gridview.setAdapter(adapter);
        // The colour string is ARGB, so its first byte is alpha.
        llBottomContainer.setBackgroundColor(Color.parseColor("#EEF1EFF5"));
        //删除图片
        adapter.setOnItemDeleteClickListener(new ImageUploadAdapter.onItemDeleteListener() {

            @Override
            public void onDeleteClick(int p) {
                if (notClick) {
                    Toast.makeText(WriteSuibianLiaoActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    // Both maps are cleared for the path before the list entry is removed, so no
                    // status is left behind for a photo that is gone.
                    if (mErrorImg.get(mResults.get(p)) != null) {
                        mErrorImg.remove(mResults.get(p));
                    }
                    if (mSameData.get(mResults.get(p)) != null) {
                        mSameData.remove(mResults.get(p));
                    }
                    mResults.remove(p);
                    // Rebuilding resizes the grid and brings back the add cell if the count drops
                    // below nine.
                    gridviewInit();
                }
            }
        });

        // 选择照片 选中的跳转到裁剪，其他的选择照片
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                if (notClick) {
                    Toast.makeText(WriteSuibianLiaoActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.hideSoftKeyboard(mContext);
                    biaoqingContentLy.setVisibility(View.GONE);
                    biaoqingRly.setVisibility(View.VISIBLE);
                    // On API 23 and above, camera and storage access are requested first; if they
                    // are denied nothing happens.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Acp.getInstance(WriteSuibianLiaoActivity.this).request(
                                new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA
                                                , Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        toXIangce(position);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {

                                    }
                                });
                    } else {
                        toXIangce(position);
                    }
                }
            }
        });

    }

    /**
     * 动态改变gridView高度
     */
    private void setGridViewSize() {
        int viewWidth;
        int viewHeight;
        int size;
        // One extra cell is kept for the add button until nine photos are chosen.
        if (mResults.size() < 9) {
            size = mResults.size() + 1;
        } else {
            size = mResults.size();
        }
        if (mResults.size() == 0) {
            tipsPhoto.setVisibility(View.VISIBLE);
        } else {
            tipsPhoto.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        int row;
        // Four cells per row: size 1–4 gives one row, 5–8 two, 9 or more three. Example: five
        // photos give size 6, so two rows, and the height is 2 * (9.4 * dp) + 20.
        if (size > 4) {
            if (size > 8) {
                row = 3;
            } else {
                row = 2;
            }
        } else {
            row = 1;
        }
        if (row == 3) {
            viewHeight = 12;
        } else if (row == 3) {
            viewHeight = 30;
        } else if (row == 2) {
            viewHeight = 20;
        } else {
            viewHeight = 10;
        }
        viewWidth = (int) (9.4f * dp);
        params.height = row * viewWidth + viewHeight;
        gridview.setLayoutParams(params);
        gridview.setColumnWidth(viewWidth);
    }

    /**
     * Index p equal to the list size is the add cell, which opens the picker; a failed photo is
     * re-uploaded on its own; any other photo opens the editor.
     */
    void toXIangce(int p) {
        if (p == mResults.size()) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                Intent intent = new Intent(WriteSuibianLiaoActivity.this, ImagesSelectorActivity.class);
                // The current paths are passed as the initial selection, so the picker returns the
                // full new list rather than only new picks.
                intent.putExtra("selector_max_image_number", 9);
                intent.putExtra("selector_min_image_size", 50000);
                intent.putExtra("selector_show_camera", true);
                intent.putStringArrayListExtra("selector_initial_selected_list", mResults);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                Toast.makeText(getApplicationContext(), "sdcard已拔出，不能选择照片", Toast.LENGTH_SHORT).show();
            }
        } else {
            String filePath = mResults.get(p);
            if (mErrorImg.get(filePath) != null) {
                Log.e("TAG", "是上传失败的图片");
                // "1" selects single mode, so only this photo is retried and the chain does not
                // continue.
                mySendMessage(p, "1", 1);
            } else {
                // 编辑图片
                Intent intent = new Intent(WriteSuibianLiaoActivity.this, EditImageActivity.class);
                intent.putExtra("file_path", filePath);
                intent.putExtra("extra_cover", "0");
                // Sets a fresh output file named with the current time, so each edit writes a new
                // file instead of overwriting the source.
                intent.putExtra("extra_output", FileUtils.getEmptyFile("pictura" + System.currentTimeMillis() + ".jpg").getAbsolutePath());
                // The index is sent as a string and comes back in the result's "pos" extra, where
                // it is parsed to find the entry to replace or remove.
                intent.putExtra("pos", "" + p);
                startActivityForResult(intent, ACTION_REQUEST_EDITIMAGE);
            }
        }
        initBtIfClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTION_REQUEST_EDITIMAGE) {
            if (null != data) {
                final String newFilePath = data.getStringExtra("save_file_path");
                String p = data.getStringExtra("pos");
                String d = data.getStringExtra("dele");
                // "dele" of "0" means the edit was kept: the new path takes that slot and is
                // uploaded alone; any other value removes the slot.
                if (d.equals("0")) {
                    Log.e("AAAAA", "newFilePath==" + newFilePath);
                    mResults.set(Integer.parseInt(p), newFilePath);
                    gridviewInit();
                    mySendMessage(Integer.parseInt(p), "1", 1);
                } else {
                    mResults.remove(Integer.parseInt(p));
                    gridviewInit();
                }
            }
        } else if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Replaces the whole list, and the adapter is rebuilt at once so it shows the
                    // new paths.
                    mResults = data.getStringArrayListExtra("selector_results");
                    gridviewInit();
                    // 图片重新排列
                    if (mResults.size() > 0) {
                        pictureReorder();
                    }
                    // The hint pop-up waits 350 ms and shows only once: the "poppop" flag is saved
                    // as "1" after it is first displayed.
                    CountDownTimer countDownTimer = new CountDownTimer(350, 100) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            // Skips the pop-up if the activity is no longer valid when the timer
                            // ends.
                            if (Utils.isValidContext(mContext)) {
                                String poppop = Cfg.loadStr(mContext, "poppop", "");
                                // 判断是否是第一次进入PopWindow
                                if (!poppop.equals("1")) {
                                    wpicPop = new WritePicPopWindow(mContext);
                                    int sdk = Build.VERSION.SDK_INT;
                                    if (sdk < 24) {
                                        wpicPop.showAsDropDown(tuPicFly, 0, -300);
                                    } else {
                                        int[] location = new int[2];
                                        tuPicFly.getLocationOnScreen(location);

                                        int x = location[0];
                                        int y = location[1];
                                        Log.e("xxxxxx", "x : " + x + ", y : " + y);

                                        // On API 24 and above the pop-up is placed from tuPicFly's
                                        // screen position: its y minus half its height minus 20
                                        // pixels.
                                        wpicPop.showAtLocation(tuPicFly, Gravity.NO_GRAVITY,
                                                0, (y - (tuPicFly.getHeight() / 2)) - 20);
                                    }
                                    Cfg.saveStr(mContext, "poppop", "1");
                                }
                            }
                        }
                    };
                    if (mResults.size() > 0) {
                        countDownTimer.start();
                    }
                }
            }
        }
    }

    /**
     * 图片重新排列顺序
     */
    private void pictureReorder() {

        // Starts a continuous run at the first path with no success or failure entry. Example:
        // paths A, B, C with A already uploaded start at 1. If every path already has an entry,
        // pos stays 0.
        if (mSameData.size() != 0 || mErrorImg.size() != 0) {
            int pos = 0;
            for (int i = 0; i < mResults.size(); i++) {
                if (mSameData.get(mResults.get(i)) == null && mErrorImg.get(mResults.get(i)) == null) {
                    pos = i;
                    break;
                }
            }
            mySendMessage(pos, "0", 1);
        } else { // 如果都没上传过
            mySendMessage(0, "0", 1);
        }
    }

    /**
     * Every upload starts here: the screen is locked and editing disabled before the message is
     * queued, so no click can change mResults while the handler works.
     */
    private void mySendMessage(int p, String msg, int m) {
        notClick = true; // 开始上传设置不能被点击
        setContentSelected(false);
        Message message = Message.obtain();
        message.arg1 = p;
        message.obj = msg;
        message.what = m;
        mHandler.sendMessage(message);
    }

    /**
     * ---------------提交网络请求----------------
     * 压缩图片 上传图片 上传内容
     *
     * @param pos
     */
    void postFileQue(int pos, boolean s) {
        // Submit stays disabled while an image uploads.
        mTop.getTv_right().setClickable(false);
        // Compressed copies go into a PicturaImage folder in external storage, created if missing.
        String SDFilePath = Environment.getExternalStorageDirectory().toString() + "/PicturaImage";
        File f = new File(SDFilePath);
        if (!f.exists()) { // 如果文件夹不是存在就直接创建文件夹
            f.mkdirs();
        }
        // The unary plus leaves the time as a number, so pos 2 gives "pictura_2" followed by the
        // milliseconds and ".JPEG".
        String local = "pictura_" + pos + +System.currentTimeMillis() + ".JPEG";
        File file = new File(f, local);
        String localCompress = file.getPath();
        FileUtils.compressPicture(mResults.get(pos), localCompress);

        // The view map is fetched here, which fills processImages before the handler's result
        // cases read it.
        processImages = adapter.getProcessImage();
        ProcessImageView process = processImages.get(mResults.get(pos));

        // Width and height come from the compressed file, since that is the one uploaded.
        mImageWidthHeight = FileUtils.getImageWidthHeight(localCompress);

        /* 压缩后的路径上传图片并实现回调 */
        mKey = QiNuConfig.getKey();
        MyUploadImage.getMyUploadImage(WriteSuibianLiaoActivity.this
                , pos, mHandler, localCompress, process, s).uploadImage(mKey);
    }

    /**
     * 上传内容
     */
    void postTextQue() {
        // Adds image entries in grid order, skipping paths that failed or were never uploaded, so
        // the post has only stored images.
        ArrayList<JSONObject> jsonList = new ArrayList<>();
        for (int i = 0; i < mResults.size(); i++) {
            if (mSameData.get(mResults.get(i)) != null) {
                jsonList.add(mSameData.get(mResults.get(i)));
            }
        }
        uid = Utils.getUid();

        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", uid); // 登录用户ID
        maps.put("cateid", cateid); // 选择的分类
        maps.put("content", contentStr); // 话题内容
        // The request always sends these fixed values for visibility, hospital, doctor, fee and
        // post type; only uid, cateid, content, image and city change.
        maps.put("visibility", "0"); // 公开
        maps.put("hosname", "0"); // 选择的医院
        maps.put("docname", "0");
        maps.put("fee", "0"); // 费用
        maps.put("askorshare", "4"); // 聊 问
        maps.put("image", jsonList.toString()); // 上传的图片

        String cityDingwei = Cfg.loadStr(mContext, "city_dingwei", "");
        // The city is sent only when a saved location string is present.
        if (cityDingwei.length() > 0) {
            maps.put("city", cityDingwei);
        }

        new PostTextQueApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // The loading dialog stops before the code is checked, so it closes on both
                // success and server error.
                mDialog.stopLoading();
                if ("1".equals(serverData.code)) {
                    WriteResultData dataEntity = JSONUtil.TransformWriteResult(serverData.data);

                    MyToast.makeImgToast(mContext, getResources().getDrawable(R.drawable.tips_submit_success2x), MyToast.SHOW_TIME).show();

                    String oneLogin = dataEntity.getOnelogin();
                    String appmurl = dataEntity.getAppmurl();
                    String qid = dataEntity.get_id();

                    String first2 = Cfg.loadStr(mContext, "first2", "");
                    StatService.onEvent(WriteSuibianLiaoActivity.this, "003", "随便聊聊", 1);
                    // Once "first2" has been saved, every later post goes straight to the detail
                    // screen; before that, a onelogin of "1" opens the success screen and sets
                    // "first2".
                    if (first2.equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", appmurl); // 问
                        intent.putExtra("qid", qid);
                        intent.setClass(mContext, DiariesAndPostsActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (oneLogin.equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SubmitSuccess1Activity.class);
                        intent.putExtra("url", appmurl); // 问
                        intent.putExtra("qid", qid);
                        startActivity(intent);
                        Cfg.saveStr(mContext, "first2", "1");
                        finish();
                    } else {
                        // 直接跳转到帖子详情
                        Intent intent = new Intent();
                        intent.putExtra("url", appmurl); // 问
                        intent.putExtra("qid", qid);
                        intent.setClass(mContext, DiariesAndPostsActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    // Runs after the navigation call; flag "30" asks for the points and experience
                    // earned by this post.
                    sumitHttpCode("30");

                } else {
                    StatService.onEvent(WriteSuibianLiaoActivity.this, "017", "随便聊聊帖", 1);
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    /* 随便聊聊分享提交后 */
    void sumitHttpCode(String flag) {
        // Shows one toast chosen by which values are not "0": both gives the combined toast, only
        // integral the second, only experience the third, neither none.
        SumitHttpAip aip = new SumitHttpAip();
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", flag);
        maps.put("uid", uid);
        aip.getCallBack(mContext, maps, new BaseCallBackListener<JFJY1Data>() {
            @Override
            public void onSuccess(JFJY1Data data) {
                if (data != null) {
                    String jf = data.getIntegral();
                    String jy = data.getExperience();

                    if (!jf.equals("0") && !jy.equals("0")) {
                        MyToast.makeTexttext4Toast(mContext, jf, jy, MyToast.SHOW_TIME).show();
                    } else if (!jf.equals("0")) {
                        MyToast.makeTexttext2Toast(mContext, jf, MyToast.SHOW_TIME).show();
                    } else if (!jy.equals("0")) {
                        MyToast.makeTexttext3Toast(mContext, jy, MyToast.SHOW_TIME).show();
                    }
                }
            }
        });
    }

    /**
     * 捕获按返回键事件
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键时，有内容则提示是否退出编辑
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Same rule as the top bar's back button; super is skipped for this key so the default
            // back handling does not also run.
            if (postContent.getText().toString().length() <= 0 && mResults.size() <= 0) {
                finish();
            } else {
                showDialogExitEdit();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics sessions start here and are paired with the onPause calls below.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }


    /**
     *  表情初始化
     */
    @SuppressWarnings("deprecation")
    private void initViewPager() {
        // 获取页卡
        LayoutInflater inflater = LayoutInflater.from(this);

        grids = new ArrayList<GridView>();
        // The first page is filled now; the second page's adapter is only set when that page is
        // first selected.
        gView1 = (GridView) inflater.inflate(R.layout.grid1, null);
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        // Fills 28 cells from expressionImages; index 27 acts as the delete key, not an
        // expression.
        for (int i = 0; i < 28; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            listItem.put("image", expressionImages[i]);
            listItems.add(listItem);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, listItems,
                R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image});
        gView1.setAdapter(simpleAdapter);

        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 27) {
                    // Sends a DEL key to the EditText so the last character, or an expression's
                    // text, is removed as if typed.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    postContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    Bitmap bitmap = null;
                    bitmap = BitmapFactory.decodeResource(getResources(), expressionImages[position % expressionImages.length]);
                    // The integer expression 94 / 2 gives 47, so each expression is scaled to 47
                    // by 47 pixels.
                    bitmap = zoomImage(bitmap, 94 / 2, 94 / 2);// 缩放图片大小

                    ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                    String str = expressionImageNames[position];
                    // 对一些特殊符号转换后字符做处理
                    str = str.substring(1, str.length() - 1);
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(imageSpan, 0, expressionImageNames[position].length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Appends at the end of the text, not at the cursor.
                    postContent.append(spannableString);
                }
            }
        });


        grids.add(gView1);

        gView2 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView2);

        // 填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Pages are the GridViews themselves, so the object from instantiateItem is
                // compared to the view by identity.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return grids.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }
        };

        viewPager.setAdapter(mPagerAdapter);
        // The listener updates the page dots and fills the second grid when its page is shown.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /*
     * 放缩images
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        // Scale factors are target size over source size. Example: a 94-pixel-wide bitmap scaled
        // to 47 gives 0.5.
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Uses the whole source area with the matrix and filtering on, so the result has the
        // target size.
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics sessions started in onResume.
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Only pages 0 and 1 exist; each selection swaps the focused and unfocused dot
            // drawables.
            switch (arg0) {
                case 0:
                    page0.setImageDrawable(getResources().getDrawable(
                            R.drawable.page_focused));
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));

                    break;
                case 1:
                    page1.setImageDrawable(getResources().getDrawable(R.drawable.page_focused));
                    page0.setImageDrawable(getResources().getDrawable(R.drawable.page_unfocused));

                    // The second page's adapter and click listener are rebuilt each time this page
                    // is selected, not only the first time.
                    List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < 28; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();

                        listItem.put("image", expressionImages1[i]);
                        listItems.add(listItem);
                    }
                    SimpleAdapter simpleAdapter = new SimpleAdapter(mContext, listItems,
                            R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image});
                    gView2.setAdapter(simpleAdapter);


                    gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Same layout as the first page: index 27 deletes, and other cells
                            // insert the matching entry from the second expression set.
                            if (position == 27) {
                                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                postContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                            } else {
                                Bitmap bitmap = null;
                                bitmap = BitmapFactory.decodeResource(getResources(), expressionImages1[position % expressionImages1.length]);
                                bitmap = zoomImage(bitmap, 94 / 2, 94 / 2);

                                ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                                String str = expressionImageNames1[position];
                                str = str.substring(1, str.length() - 1);
                                SpannableString spannableString = new SpannableString(str);
                                spannableString.setSpan(imageSpan, 0, expressionImageNames1[position].length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                postContent.append(spannableString);
                            }
                        }
                    });

                    break;
            }
        }

    }

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any onCreate builds its join
        // point.
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory =
                new Factory("WriteSuibianLiaoActivity.java", WriteSuibianLiaoActivity.class);
        // Describes the execution of onCreate(Bundle) in this class; onCreate passes this static
        // part to Factory.makeJP.
        ajc$tjp_0 =
                factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate",
                        "com.module.my.controller.activity.WriteSuibianLiaoActivity",
                        "android.os.Bundle",
                        "savedInstanceState",
                        "",
                        "void"),
                        173);
    }

}
