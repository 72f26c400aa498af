/*
 * Runs a screen where the user writes a question, picks a body part from a two-level picker, and
 * attaches either several images or one video before submitting. Images upload one at a time:
 * mySendMessage posts START_S_C to mHandler, postFileQue compresses and uploads the image at that
 * index, and each success or failure message moves on to the next index until the last one.
 * Results are kept in mSameData and mErrorImg, keyed by local path. A video goes through
 * VideoUploadUpyun, while a frame taken from it is saved as a cover and sent through a Qiniu
 * UploadManager. The shared notClick flag blocks editing, deleting and submitting while an upload
 * runs, and postTextQue sends the text, category, visibility and uploaded image JSON.
 */
package com.module.doctor.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.QiNiuTokenApi;
import com.module.commonview.module.api.SumitHttpAip;
import com.module.commonview.module.bean.QiNiuBean;
import com.module.commonview.view.CommonTopBar;
import com.module.community.controller.activity.SwitchPhotoPublicIfActivity;
import com.module.doctor.model.api.PartDataApi;
import com.module.doctor.model.bean.PartAskData;
import com.module.home.view.LoadingProgress;
import com.module.my.controller.activity.SelectVideoActivity;
import com.module.my.controller.activity.SetCoverActivity;
import com.module.my.controller.activity.SubmitSuccess1Activity;
import com.module.my.controller.activity.VideoPlayerActivity;
import com.module.my.controller.adapter.ImageUploadAdapter2;
import com.module.my.model.api.PostTextQueApi;
import com.module.other.netWork.netWork.QiNiuConfigration;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quicklyack.photo.FileUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.entity.ProvinceBean;
import com.nordarel.entity.WriteResultData;
import com.nordarel.entity.WriteVideoResult;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.MyUploadImage;
import com.nordarel.util.Utils;
import com.nordarel.util.VideoUploadUpyun;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.view.ProcessImageView;
import com.nordarel.view.WritePicPopWindow;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.common.util.DensityUtil;

/**
 * 写提问页面
 */
public class WriteQuestionActivity extends BaseActivity {

    private final String TAG = "WriteQuestionActivity";
    private Activity mContext;
    private LoadingProgress mDialog; // 加载数据弹框
    /**
     * Both are read from the intent in Init. cateid starts as a part name used to preselect the
     * picker, and becomes "shengID,cityID" once a part is confirmed.
     */
    private String userid = "0";
    private String cateid = "0";
    Button cancelBt;
    Button trueBt;
    private ImageUploadAdapter2 adapter;
    private GridView gridview;
    /**
     * Maps each local image path to its progress view. postFileQue refreshes it from the adapter
     * before each upload, and mHandler looks it up by path to draw progress and the final state.
     */
    public HashMap<String, ProcessImageView> processImages;
    private String uid;
    private String contentStr = "";
    /**
     * Visibility value sent with the question, either "1" or "0". Both the privacy toggle and the
     * result of SwitchPhotoPublicIfActivity write it, so the last one used wins.
     */
    private String visibleStr = "1";
    /**
     * Base size unit from resources; setGridViewSize multiplies it by 9.4 to get the cell width.
     */
    private float dp;
    /**
     * Remembers whether onResume has already turned the submit button on, so it is not done again
     * on every resume while text stays.
     */
    private boolean isCanNext = false;

    /**
     * Request code for the image editor; the same value is also handed to the image selector.
     * VIDEO_FAILURE has the same number, but it is a handler message code, so the two are never
     * compared against each other.
     */
    public static final int ACTION_REQUEST_EDITIMAGE = 9;

    private static final int REQUEST_CODE = 732;

    /**
     * Message codes for mHandler. START_S_C carries the image index in arg1 and "0" or "1" in obj;
     * JIN_DU carries progress in arg1 and the progress view in obj; the image result codes carry
     * the index in arg1; the video codes carry progress in arg1, a WriteVideoResult or the failed
     * File in obj.
     */
    public static final int START_S_C = 1; // 开始上传图片
    public static final int JIN_DU = 2;// 上传图片进度
    public static final int WANCHENG_S_C = 3;// 上传图片成功
    public static final int SHIBAI_S_C = 4; // 上传图片失败
    public static final int WANCHENG_C_X = 5; // 重新上传图片
    public static final int SHIBAI_C_X = 6; // 重新上传图片失败
    public static final int VIDEO_PROGRESS = 7; // 视频上传进度
    public static final int VIDEO_SUCCESS = 8; // 视频上传成功
    public static final int VIDEO_FAILURE = 9; // 视频上传失败
    /**
     * True while an image or video upload is running. Every edit, delete, picker and submit
     * handler checks it and only shows a wait toast. mySendMessage and gridviewVideoInit set it,
     * and the handler's final messages clear it.
     */
    private boolean notClick = false;

    /**
     * Ids of the chosen first- and second-level parts; onOptionsSelect joins them into cateid.
     */
    private String shengID = "";
    private String cityID = "";
    /**
     * Toggle state of the privacy button. It starts true, so the first tap sets it false and
     * visibleStr to "1".
     */
    private boolean ifPublic = true;

    /**
     * Part list from the server. Its indices line up with optionsCityItems and optionsCityItems2,
     * since all three are filled in the same loop.
     */
    private List<PartAskData> partAsk1 = new ArrayList<>();
    /**
     * Local paths of the selected images, in display and upload order. The image selector result
     * replaces the whole list, and the handler and adapter index into it by position.
     */
    public ArrayList<String> mResults = new ArrayList<String>();

    OptionsPickerView pvCityOptions;
    private PageJumpManager pageJumpManager;
    /**
     * Parallel picker data: the first list holds one entry per part, and the second holds, at the
     * same index, that part's sub-part names.
     */
    private ArrayList<ProvinceBean> optionsCityItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsCityItems2 = new ArrayList<ArrayList<String>>();
    @BindView(id = R.id.write_que_content_et)
    private EditText postContent;

    @BindView(id = R.id.select_public_simi_rly_bt)
    private RelativeLayout selectPublicRly; // 选择隐私公开
    @BindView(id = R.id.select_part_rly_bt)
    private RelativeLayout selectPartRly; // 选择提问部位
    @BindView(id = R.id.select_ifpublic_iv)
    private ImageView ifpublicIv; // 公开还是隐藏
    @BindView(id = R.id.set_photo_public_tv)
    private TextView ifPhotoTv; // 谁可以看我的图片
    @BindView(id = R.id.set_switch_photo_rly)
    private RelativeLayout ifPhotoBt; // 谁可以看我的图片
    @BindView(id = R.id.part_ask_select_tv)
    private TextView part_ask_tv; // 提问部位

    /**
     * Holds the File from VIDEO_FAILURE. While it is non-null, a tap on the video retries the
     * upload instead of playing it. It is cleared by VIDEO_SUCCESS and by deleting the video.
     */
    private File errorFile = null;
    /**
     * Path of the chosen video returned by SelectVideoActivity; empty means no video. It is passed
     * to the uploader, the cover editor and the player.
     */
    private String selectNum="";

    private static final int VIDEO_REQUEST_CODE = 76;

    /**
     * 编辑视频封面的请求码
     */
    private static final int EDITOR_COVER = 79;
    @BindView(id = R.id.ll_note_video)
    private LinearLayout noteVideo; // 视频控件
    @BindView(id = R.id.piv_note_video)
    private ProcessImageView thumVideo; // 视频进度条
    @BindView(id = R.id.rl_note_video)
    private RelativeLayout replaceVideo; // 替换视频

    @BindView(id = R.id.rl_video_del)
    private RelativeLayout delVideo; // 删除视频

    @BindView(id = R.id.iv_note_cover)
    private ImageView noteCover;
    @BindView(id = R.id.fl_editor_cover)
    private FrameLayout editorCover;
    @BindView(id = R.id.tv_cover_title)
    private TextView titleCover;

    /**
     * Cover view size worked out in savePicture and applied again when an edited cover returns
     * from SetCoverActivity.
     */
    private int coverImgWidth; // 视频封面图的宽
    private int coverImgHeight; // 视频封面图的高

    /**
     * Upload result from VIDEO_SUCCESS; deleting the video resets it to null.
     */
    private WriteVideoResult videoResult;
    /**
     * JSON holding width, height and key of the last cover upload that succeeded.
     */
    private JSONObject videoCoverUrl;
    private String imgCoverPath = ""; // 视频封面图的本地地址
    private String videoDuration = "";

    /**
     * True unless the last cover upload failed. When false, a cover tap retries the upload instead
     * of opening the cover editor.
     */
    private boolean videoCoverState = true;
    /**
     * Path of the image used as cover. It defaults to the first selected image and is given to the
     * adapter and to the image editor as isCover.
     */
    private String mImgCover = "";

    /**
     * Size and key of the most recent upload started, for an image or for the cover. setJson reads
     * them when an upload completes, so they describe whichever upload set them last.
     */
    private int[] mImageWidthHeight; // 当前上传图片的宽高
    private String mKey; // 当前上传图片的七牛key

    @BindView(id = R.id.ll_bottom_container)
    private LinearLayout llBottomContainer;
    @BindView(id = R.id.write_question_tips_photo_rly)
    private RelativeLayout tipsPhoto;
    @BindView(id = R.id.write_question_top)
    private CommonTopBar mTopTv;
    @BindView(id = R.id.rl_note_picture)
    private RelativeLayout pictureVideo; // 填写图片

    @Override
    @SuppressLint("NewApi")
    public void setRootView() {
        setContentView(R.layout.acty_write_question_new);
    }

    /**
     * 匹配表情
     */
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDialog = new LoadingProgress(mContext);
        pageJumpManager = new PageJumpManager(mContext);
        // Init reads the intent first, so cateid already holds the passed part name when
        // initPartData's callback compares it with part names.
        Init();
        initPartData();

        // The keyboard starts hidden; the text box only gets it when tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mTopTv.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Same rule as the back key in onKeyDown: ask before discarding when there is text
                // or at least one image. A selected video alone does not trigger the dialog.
                if (postContent.getText().toString().length() > 0 ||
                        mResults.size() > 0) {
                    showDialogExitEdit();
                } else {
                    finish();
                }
            }
        });

        ifPhotoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentIf = new Intent();
                // Sends the current visibility as "type"; the choice returns through
                // onActivityResult under PHOTO_IF_PUBLIC.
                intentIf.putExtra("type", visibleStr);
                intentIf.setClass(mContext, SwitchPhotoPublicIfActivity.class);
                startActivityForResult(intentIf, PHOTO_IF_PUBLIC);
            }
        });

        // Submit starts grey and unclickable; initBtIfClick turns it on once the text box has
        // content.
        mTopTv.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
        mTopTv.getTv_right().setClickable(false);
        // All three callbacks recheck the submit button, so it follows the text after every edit.
        postContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                initBtIfClick();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                // Tapping the text during an upload only warns; setContentSelected(false) has
                // already taken focus away from the box.
                if (notClick) {
                    Toast.makeText(WriteQuestionActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        selectPublicRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选择是否公开
                if (ifPublic) {
                    // First tap shows the hidden icon and sets visibleStr to "1". The next tap
                    // shows the other icon and sets "0", and so on.
                    ifpublicIv.setBackgroundResource(R.drawable.ask_hidden_yes);
                    ifPublic = false;
                    visibleStr="1";
                } else {
                    ifpublicIv.setBackgroundResource(R.drawable.ask_hidden_no);
                    ifPublic = true;
                    visibleStr="0";
                }

            }
        });
        selectPartRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so it does not stay over the picker. peekDecorView
                // can return null before the window exists.
                View view1 = getWindow().peekDecorView();
                Log.e("TAG", "view1 == " + view1);
                if (view1 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }

                Log.e("TAG", "pvCityOptions == " + pvCityOptions);
                // The picker is built in initPartData's success callback, so taps before the part
                // list loads do nothing.
                if (pvCityOptions != null) {
                    pvCityOptions.show();
                }

            }
        });
        // 点击封面图
        editorCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cover can only be edited once a video is chosen.
                if (selectNum != null && selectNum.length() > 0) {

                    // After a good upload the cover editor opens with the video and the current
                    // cover. After a failed upload the same cover file is uploaded again instead.
                    if (videoCoverState) {
                        Intent intent = new Intent(mContext, SetCoverActivity.class);
                        intent.putExtra("selectNum", selectNum);
                        intent.putExtra("imgCoverPath", imgCoverPath);
                        startActivityForResult(intent, EDITOR_COVER);
                    } else {
                        uploadCoverImage(imgCoverPath);
                    }
                } else {
                    Toast.makeText(mContext, "请先选择视频", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The tip shows only while the "asktips" key is empty, and popAsktips stores it at once,
        // so it appears on the first visit only.
        if (Cfg.loadStr(mContext, "asktips", "").length() <= 0) {
            popAsktips();
        }

    }

    /**
     * Locks or unlocks the text box. requestFocus runs either way, but a view that is not
     * focusable cannot take focus, so when locking it has no effect.
     */
    private void setContentSelected(boolean isTrue) {
        postContent.setFocusable(isTrue);
        postContent.setFocusableInTouchMode(isTrue);
        postContent.requestFocus();
    }

    AskTipsPopupwindows askTipsPop;

    /**
     * Full-screen popup showing the part-selection tip.
     */
    public class AskTipsPopupwindows extends PopupWindow {

        public AskTipsPopupwindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_ask_tips, null);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.update();
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.pop_home_wanto_mei_ly);


            // Consumes every touch. On release it closes only when the touch is below the top of
            // pop_home_wanto_mei_ly, so touches above that layout keep it open.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int height = view.findViewById(R.id.pop_home_wanto_mei_ly).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y > height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
        }

    }

    /**
     * Saves the shown flag before showing, waits 150 ms, places the tip near the part selector,
     * then closes it after 4 s.
     */
    void popAsktips() {
        Cfg.saveStr(mContext, "asktips", "1");
        new CountDownTimer(150, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                askTipsPop = new AskTipsPopupwindows(WriteQuestionActivity.this, selectPartRly);
                askTipsPop.setAnimationStyle(R.style.PopupAnimation1);
                // Below API 24 the popup is a drop-down shifted up 240 px. From API 24 on it is
                // placed at an absolute y: the selector's screen top minus its height minus 20.
                // For example, top 800 and height 120 give y = 680 − 20 = 660.
                if (android.os.Build.VERSION.SDK_INT < 24) { // lower than 7.0
                    askTipsPop.showAsDropDown(selectPartRly, 0, -240);
                } else {
                    int[] arrayOfInt = new int[2];
                    selectPartRly.getLocationOnScreen(arrayOfInt);
                    int x = arrayOfInt[0];
                    int y = arrayOfInt[1];
                    Log.e("xxxxxx", "x : " + x + ", y : " + y);
                    askTipsPop.showAtLocation(selectPartRly, Gravity.NO_GRAVITY, 0, y - ((View) (selectPartRly)).getHeight() - 20);
                }

                // Closes the tip after 4000 ms. onDestroy also closes it if the screen goes away
                // sooner.
                new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        askTipsPop.dismiss();
                    }
                }.start();
            }
        }.start();
    }

    /**
     * Enables submit exactly when the raw text is not empty. Text made only of spaces enables it,
     * but the submit handler trims and rejects it.
     */
    void initBtIfClick() {
        String textStr = postContent.getText().toString();
        Log.e("WriteQuestionActivity", "textStr === " + textStr);
        if (TextUtils.isEmpty(textStr)) {
            mTopTv.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
            mTopTv.getTv_right().setClickable(false);
        } else {
            mTopTv.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
            mTopTv.getTv_right().setClickable(true);

        }
    }

    /**
     * Loads the part list, fills the two parallel picker lists, builds the two-level picker and
     * preselects the part passed in the intent.
     */
    void initPartData() {
        new PartDataApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<List<PartAskData>>() {
            @Override
            public void onSuccess(List<PartAskData> partAskData) {
                partAsk1 = partAskData;
                Log.d("WriteQuestionActivity","===>"+partAsk1.size()+partAsk1.toString());

                pvCityOptions = new OptionsPickerView(mContext);
               // Without a matching part name, the first part stays selected.
               int selected=0;
                for (int i = 0; i < partAsk1.size(); i++) {
                    optionsCityItems.add(new ProvinceBean(i, partAsk1.get(i).getName(), "", ""));

                    // 该部位下所有二级部位名称
                    ArrayList<String> cityList = new ArrayList<>();
                    // Collects the names of all sub-parts under part i, in server order.
                    for (int j = 0; j < partAsk1.get(i).getList().size(); j++) {
                        String cityName = partAsk1.get(i).getList().get(j).getName();
                        cityList.add(cityName);

                    }
                    optionsCityItems2.add(cityList);

                    // Only a passed name longer than one character is matched. It selects the
                    // first-level part with that exact name and stores its id; if several match,
                    // the last one wins.
                    if (cateid.length() > 1) {
                        if (partAsk1.get(i).getName().equals(cateid)) {
                            shengID = partAsk1.get(i).get_id();
                            selected = i;
                        }
                    }

                }
                Log.d("WriteQuestionActivity","optionsCityItems"+optionsCityItems.toString());
                Log.d("WriteQuestionActivity","optionsCityItems2"+optionsCityItems2.toString());


                // 设置二级联动效果
                pvCityOptions.setPicker(optionsCityItems, optionsCityItems2, true);
                pvCityOptions.setTitle("请选择部位");
                // Neither of the first two columns wraps around.
                pvCityOptions.setCyclic(false, false, true);
                // 设置默认选中的项目
                pvCityOptions.setSelectOptions(selected, 0, 1);
                pvCityOptions.setCancelable(true);
                // 监听确定选择按钮
                pvCityOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // 返回的分别是三个级别的选中位置
                        String tx = optionsCityItems.get(options1).getPickerViewText();
                        String part=optionsCityItems2.get(options1).get(option2);
                        part_ask_tv.setText(tx+","+part);
                        shengID = partAsk1.get(options1).get_id();
                        cityID= partAsk1.get(options1).getList().get(option2).get_id();
                        cateid = shengID + "," + cityID;

                    }


                });
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // uid is read again on every start; sumitHttpCode sends it.
        uid = Utils.getUid();

    }

    /**
     * Reads the intent extras, sets up the image grid and installs the submit handler on the top
     * bar.
     */
    public void Init() {
        Intent intent = getIntent();
        if (intent != null) {
            userid = intent.getStringExtra("userid");
            cateid = intent.getStringExtra("cateid");
            Log.e("WriteQuestionActivity", "cateid === " + cateid);
        }
        // Dimension in pixels used by setGridViewSize for cells and rows.
        dp = getResources().getDimension(R.dimen.dp);
        gridview = (GridView) findViewById(R.id.noScrollgridview2);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridviewInit();
        //发帖子
        mTopTv.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Checks in order: no upload running, not a fast double tap, logged in, phone
                // bound, no matching emoji, non-empty, longer than 15 characters. Only when all
                // pass is postTextQue called.
                if (notClick) {
                    Toast.makeText(WriteQuestionActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isFastDoubleClick())
                        return;
                    uid = Utils.getUid();
                    if (Utils.isLogin()) {
                        if (Utils.isBind()) {
                            String textStr = postContent.getText().toString().trim();
                            contentStr = textStr;

                            // Any character matched by the emoji pattern blocks submission with a
                            // toast.
                            Matcher emojiMatcher = emoji.matcher(contentStr);
                            if (emojiMatcher.find()) {
                                Toast.makeText(WriteQuestionActivity.this, "提交失败，请去掉非悦美表情或其他特殊字符后在尝试提交", Toast.LENGTH_SHORT).show();
                            } else {
                                if (textStr.length() > 0 && !"".equals(textStr)) {
                                    // The trimmed text must be at least 16 characters; exactly 15
                                    // is rejected.
                                    if (textStr.length() > 15) {
                                        // Submit is turned off and the loading dialog shown before
                                        // the request. postTextQue's success callback stops the
                                        // dialog and turns submit back on.
                                        mTopTv.getTv_right().setClickable(false);
                                        mDialog.startLoading();
                                        // 提交一次问题
                                        postTextQue();

                                    } else {
                                        ViewInject.toast("亲，内容至少要大于15个字哟！");
                                    }
                                } else {// 空
                                    ViewInject.toast("内容不能为空！");
                                }
                            }
                        } else {
                            Utils.jumpBindingPhone(mContext);
                        }

                    } else {
                        Utils.jumpLogin(mContext);
                    }

                }

            }
        });

    }

    /**
     * 创建退出时提示的对话框
     */
    void showDialogExitEdit() {

        // Asks whether to leave; confirm finishes the screen and drops the draft, cancel only
        // closes the dialog.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle,
                R.layout.dialog_edit_exit);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        cancelBt = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        /**
         * 是否退出编辑
         */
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
                finish();
            }
        });
    }


    /**
     * Builds {"width","height","img"} from mImageWidthHeight and mKey. The handler and the cover
     * callback call it when an upload completes, so it reflects the upload that last set those
     * fields.
     */
    private JSONObject setJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("width", mImageWidthHeight[0]);
            object.put("height", mImageWidthHeight[1]);
            object.put("img", mKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;

    }

    // 存数组 同一图片不上传两次
    HashMap<String, Object> mSameData = new HashMap<String, Object>();
    /**
     * mSameData maps each uploaded path to its setJson object, which postTextQue sends. mErrorImg
     * holds the paths whose upload failed, with the path as both key and value.
     */
    HashMap<String, String> mErrorImg = new HashMap<String, String>();

    /**
     * Builds a new adapter from the current lists and cover each time, so callers change mResults
     * or the maps first and then call this to redraw.
     */
    public void gridviewInit() {
        adapter = new ImageUploadAdapter2(this, mResults, mSameData, mErrorImg, mImgCover);
        setGridViewSize();
        gridview.setAdapter(adapter);

        // The color string includes an alpha byte before the RGB value.
        llBottomContainer.setBackgroundColor(Color.parseColor("#EEF1EFF5"));
        adapter.setOnItemDeleteClickListener(new ImageUploadAdapter2.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // Deleting during an upload is refused. Otherwise the path is removed from both
                // maps and from the list. The cover falls back to the first remaining image, or to
                // "" when none are left.
                if (notClick) {
                    Toast.makeText(WriteQuestionActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    if (mErrorImg.get(mResults.get(i)) != null) mErrorImg.remove(mResults.get(i));
                    if (mSameData.get(mResults.get(i)) != null) mSameData.remove(mResults.get(i));
                    mResults.remove(i);
                    if (mResults.size() > 0) {
                        mImgCover = mResults.get(0);
                    } else {
                        mImgCover = "";
                    }
                    gridviewInit();
                }
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, final int position, long id) {
                if (notClick) {
                    Toast.makeText(WriteQuestionActivity.this, "图片正在上传，请稍候再试...", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.hideSoftKeyboard(mContext);
                    // From API 23 on, camera and storage permissions are requested first. If they
                    // are denied, nothing happens.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Acp.getInstance(WriteQuestionActivity.this).
                                request(new AcpOptions.Builder().
                                        setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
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
     * While there are fewer than 9 images, one extra cell is counted. Up to 4 cells use one row, 5
     * to 8 use two, 9 or more use three. The height is (int)(dp*9.4) times the rows plus padding:
     * 10, 20 or 12. Example: 5 images give 6 cells, so 2 rows and a height of 2*cell+20.
     */
    private void setGridViewSize() {
        int itemSize = 0;
        if (mResults.size() < 9) {
            itemSize = mResults.size() + 1;
        } else {
            itemSize = mResults.size();
        }
        if (mResults.size() == 0) {
            tipsPhoto.setVisibility(View.VISIBLE);
        } else {
            tipsPhoto.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        int size = 1;

        if (itemSize > 4) {
            if (itemSize > 8) {
                size = 3;
            } else {
                size = 2;
            }
        }
        int row = size;
        int paddingHe = row == 3 ? 12 : row == 3 ? 30 : row == 2 ? 20 : 10;
        params.height = (int) (dp * 9.4f) * row + paddingHe;
        gridview.setLayoutParams(params);
        gridview.setColumnWidth((int) (dp * 9.4f));
    }

    /**
     * Path of the image last opened in the editor. On return it is compared with the saved path to
     * tell whether the edit made a new file.
     */
    private String zhipaths;

    /**
     * A position equal to the image count starts video selection. One past it opens the image
     * selector. Any smaller position is an existing image.
     */
    void toXIangce(int position) {
        if (position == mResults.size()) {
            // A question can hold a video or images, not both, so video is refused once any image
            // is chosen.
            if (mResults.size() > 0) {
                // 弹出框告诉他为什么不能选
                showDialogExitEdit3("一篇日记内容只能选择视频或图片一种形式","我知道了");
            } else {
                // After a failed video upload, this slot restarts the upload of the same video
                // instead of choosing a new one.
                if (errorFile != null ) {
                    gridviewVideoInit(selectNum);
                } else {
                    Intent intent = new Intent(mContext, SelectVideoActivity.class);
                    intent.putExtra("selectNum", selectNum);
                    startActivityForResult(intent, VIDEO_REQUEST_CODE);
                    // activity的切换动画
                    overridePendingTransition(R.anim.activity_open, 0);

                }

            }
        } else if (position == mResults.size() + 1) {
            // The selector needs mounted external storage. It gets the current list, so it opens
            // with the existing selection.
            if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                pageJumpManager.jumpToImagesSelectorActivity(REQUEST_CODE, ACTION_REQUEST_EDITIMAGE,
                        50000, true, mResults);
            } else {
                Toast.makeText(getApplicationContext(), "sdcard已拔出，不能选择照片", Toast.LENGTH_SHORT).show();
            }
        } else {
            zhipaths = mResults.get(position);
            // A failed image is uploaded again directly with tag "1", a single upload that does
            // not move on to the next image.
            if (mErrorImg.get(zhipaths) != null) {
                //是失败的图片点击后直接传值
                Log.e("TAG", "是上传失败的图片");
                mySendMessage(position, "1", START_S_C);
            } else {
                // Any other image opens the editor. The output goes to a new file named with the
                // current time, and "pos" comes back in the result so the right list entry is
                // replaced.
                Intent intent3 = new Intent(this, EditImageActivity.class);

                intent3.putExtra("file_path", zhipaths);
                intent3.putExtra("extra_cover", "1");
                intent3.putExtra("extra_output",
                        FileUtils.getEmptyFile("nordarel" + System.currentTimeMillis()
                                + ".jpg").getAbsolutePath());
                intent3.putExtra("pos", "" + position);


                if (mImgCover.equals(zhipaths)) intent3.putExtra("isCover", true);
                else intent3.putExtra("isCover", false);

                startActivityForResult(intent3, ACTION_REQUEST_EDITIMAGE);
            }
        }
        // Rechecks submit, since the text box may have changed in between.
        initBtIfClick();
    }

    /**
     * 视频加载完操作
     * @param filePath
     */
    private void gridviewVideoInit(String filePath) {
        // Shows the video, locks the text box, starts the video upload and cover extraction, and
        // wires the replace, picture and delete controls. Callers pass selectNum, which is also
        // the path the upload uses.
        tipsPhoto.setVisibility(View.GONE);
        setContentSelected(false);
        notClick = true;
        Glide.with(mContext).load(Uri.fromFile(new File(filePath))).into(thumVideo);
        thumVideo.startHua(3, 0);

        // Upload progress and the result come back to mHandler as VIDEO_PROGRESS, VIDEO_SUCCESS or
        // VIDEO_FAILURE.
        VideoUploadUpyun.getVideoUploadUpyun(mContext, mHandler).uploadVideo(selectNum);

        // 截取视频帧保存为封面图
        savePicture(filePath);

        // After a failure with a non-empty file, a tap retries the upload. Otherwise it plays the
        // video, passing the duration from the selection result.
        replaceVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notClick) {
                    Toast.makeText(mContext, "视频上传中请稍后再试...", Toast.LENGTH_SHORT).show();
                } else {

                    if (errorFile != null  && errorFile.length() > 0) {
                        setContentSelected(false);
                        notClick = true;
                        VideoUploadUpyun.getVideoUploadUpyun(mContext, mHandler).uploadVideo(selectNum);
                    } else {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("selectNum", selectNum);
                        Log.e("WriteQuestionActivity", "videoDuration === " + videoDuration);
                        intent.putExtra("duration", videoDuration);
                        startActivity(intent);
                    }
                }

            }
        });
        // While a video is attached, the picture area only explains that one form is allowed.
        pictureVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notClick) {
                    Toast.makeText(mContext, "视频上传中请稍后再试...", Toast.LENGTH_SHORT).show();
                } else {
                    // 弹出框告诉他为什么不能选
                    showDialogExitEdit3("一篇日记内容只能选择视频或图片一种形式","我知道了");
                }
            }
        });
        // Deleting is refused during an upload. Otherwise it clears the video path, the result and
        // the failed file, then shows the image grid and hides the video and cover views.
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
     * Takes the sync frame closest to 1 microsecond into the video as the cover. The cover view is
     * set to 99 dp high, with its width scaled to keep the frame's ratio.
     */
    private void savePicture(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap vidio_bm = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        int w = vidio_bm.getWidth();
        int h = vidio_bm.getHeight();
        coverImgHeight = DensityUtil.dip2px(99);
        // Multiplying before dividing keeps precision. For example, a 1080x1920 frame with a 297
        // px height gives 1080*297/1920 = 167 px.
        coverImgWidth = w * coverImgHeight / h;
        ViewGroup.LayoutParams layoutParams = noteCover.getLayoutParams();
        layoutParams.width = coverImgWidth;
        layoutParams.height = coverImgHeight;
        noteCover.setLayoutParams(layoutParams);

        // The frame is saved as JPEG at quality 80 under NordaRelImage on external storage. Only
        // after the write succeeds does imgCoverPath point to it and the upload start.
        String savePath = Environment.getExternalStorageDirectory().toString() + "/NordaRelImage";
        File tempFile = new File(savePath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        String filename = savePath + "/nordarel_" + System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream fos = new FileOutputStream(filename);
            vidio_bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            imgCoverPath = filename;

            Glide.with(mContext).load(new File(imgCoverPath)).into(noteCover);

            // 上传到七牛
            uploadCoverImage(imgCoverPath);

        } catch (Exception e) {
            // Any failure while saving is only printed; imgCoverPath keeps its earlier value and
            // no upload starts.
            e.printStackTrace();
        }
    }

    /**
     * 上传封面图，先上传到七牛云
     */
    private void uploadCoverImage(String s) {
        // Uploads the cover with the stored token. On success its JSON goes into videoCoverUrl. On
        // an "expired token" error it gets a new token, saves it and uploads imgCoverPath again.
        // Other errors set the retry state.
        String qiniuToken = Cfg.loadStr(mContext, "qiniutoken", "");
        titleCover.setText("上传封面中");
        UploadManager uploadManager = QiNiuConfigration.getInstance().init();
        File file = new File(s);
        // 上传图片
        mImageWidthHeight = FileUtils.getImageWidthHeight(s);
        String key = QiNuConfig.getKey();
        mKey = key;
        uploadManager.put(file, key, qiniuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {


                // On success the label switches back to editing and the cover becomes editable
                // again.
                if (info.isOK()) {
                    Log.e("WriteQuestionActivity", "Upload Success");
                    JSONObject coverJson = setJson();
                    titleCover.setText("编辑视频封面");
                    videoCoverState = true;
                    videoCoverUrl = coverJson;
                } else {
                    try {
                        if (response != null) {
                            String dataStr = response.getString("error");
                            // The retry happens only when the token request returns code "1" and
                            // parses. Otherwise the label stays at "uploading cover".
                            if ("expired token".equals(dataStr)) {
                                new QiNiuTokenApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData data) {
                                        if ("1".equals(data.code)) {
                                            try {
                                                QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(data.data, QiNiuBean.class);
                                                Cfg.saveStr(mContext, "qiniutoken", qiNiuBean.getQiniu_token());
                                                uploadCoverImage(imgCoverPath);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                });
                            } else {
                                Log.e("WriteQuestionActivity", "Upload Fail");
                                // Any other failure shows a retry label, and videoCoverState false
                                // makes the next cover tap upload again.
                                titleCover.setText("上传失败，点击重试");
                                videoCoverState = false;
                            }

                        } else {
                            Log.e("WriteQuestionActivity", "Upload Fail");
                            titleCover.setText("上传失败，点击重试");
                            videoCoverState = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.e("WriteQuestionActivity", "key==" + key + "info==" + info + "response==" + response);
            }
        }, null);

    }

    /**
     * 创建提示信息的对话框
     */
    void showDialogExitEdit3(String str,String str2) {

        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle,
                R.layout.dilog_newuser_yizhuce);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        TextView content = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        content.setText(str);

        Button trueBt3 = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        trueBt3.setText(str2);
        trueBt3.setTextColor(Color.parseColor("#ffa5cc"));
        trueBt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * Request code for the visibility screen; mHandler's message codes are a separate set, so
     * equal numbers do not clash.
     */
    private final static int PHOTO_IF_PUBLIC = 4; // 是否公开

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // resultCode is checked only for the image selector. The other cases rely on data being
        // non-null.
        switch (requestCode) {
            case PHOTO_IF_PUBLIC:
                if (data != null) {
                    String type = data.getStringExtra("type");
                    // "1" means private. Any other value means public and sets visibleStr to "0".
                    if (type.equals("1")) {
                        ifPhotoTv.setText("私密");
                        visibleStr = "1";
                    } else {
                        ifPhotoTv.setText("公开");
                        visibleStr = "0";
                    }

                }

                break;
            case VIDEO_REQUEST_CODE:
                // A result without a non-empty selectNum leaves the screen unchanged. Otherwise
                // the screen switches from the grid to video mode and the upload starts.
                String num = "";
                if (data != null) {
                    num = data.getStringExtra("selectNum");
                }
                if (num!=null&&num.length() > 0) {

                    videoDuration = data.getStringExtra("duration");
                    Log.e("WriteQuestionActivity", "videoDuration111 == " + videoDuration);

                    selectNum = num;
                    editorCover.setVisibility(View.VISIBLE);
                    noteVideo.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    gridviewVideoInit(selectNum);
                }
                break;

            case EDITOR_COVER:
                if (data != null) {
                    // The edited cover gets the size from savePicture again, is shown, and is
                    // uploaded in place of the old one.
                    imgCoverPath = data.getStringExtra("imgPath");
                    ViewGroup.LayoutParams layoutParams = noteCover.getLayoutParams();
                    layoutParams.width = coverImgWidth;
                    layoutParams.height = coverImgHeight;
                    noteCover.setLayoutParams(layoutParams);
                    Glide.with(mContext).load(imgCoverPath).into(noteCover);

                    // 上传到七牛
                    uploadCoverImage(imgCoverPath);
                }
                break;

            case REQUEST_CODE:
                // 选择照片回调
                if (resultCode == RESULT_OK && data != null) {
                    // The selector's list replaces mResults. The cover is set to the first image
                    // only when none was set before.
                    mResults = data.getStringArrayListExtra("selector_results");
                    if (mResults != null && mResults.size() > 0) {
                        if (mImgCover == null || "".equals(mImgCover)) {
                            mImgCover = mResults.get(0);
                        }

                    }
                    gridviewInit();
                    // pictureReorder starts the chained upload after the adapter has been rebuilt,
                    // so postFileQue finds the new progress views.
                    if (mResults.size() > 0) pictureReorder();
                    if (mResults.size() > 0) {
                        // After 350 ms a one-time hint appears, guarded by the "poppop" key and by
                        // a check that the screen is still valid. From API 24 on it is placed at
                        // top minus half the height minus 20; for example, top 600 and height 100
                        // give 530.
                        new CountDownTimer(350, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                if (Utils.isValidContext(mContext)) {
                                    if (!Cfg.loadStr(mContext, "poppop", "").equals("1")) {
                                        wpicPop = new WritePicPopWindow(mContext);

                                        if (android.os.Build.VERSION.SDK_INT < 24) { // lower than 7.0
                                            wpicPop.showAsDropDown(tuPicFly, 0, -300);
                                        } else {
                                            int[] arrayOfInt = new int[2];
                                            tuPicFly.getLocationOnScreen(arrayOfInt);
                                            int x = arrayOfInt[0];
                                            int y = arrayOfInt[1];
                                            Log.e("xxxxxx", "x : " + x + ", y : " + y);
                                            wpicPop.showAtLocation(tuPicFly, Gravity.NO_GRAVITY, 0, y - ((View) (tuPicFly)).getHeight() / 2 - 20);
                                        }
                                        Cfg.saveStr(mContext, "poppop", "1");

                                    }
                                }

                            }
                        }.start();

                    }
                }
                break;
            case ACTION_REQUEST_EDITIMAGE:
                if (data != null) {
                    String save_file_path = data.getStringExtra("save_file_path");
                    String pos = data.getStringExtra("pos");
                    // "0" means the image was changed and any other value means deleted; isDele
                    // and pos must be present in the result.
                    String isDele = data.getStringExtra("dele");// 0 修改 1 删除
                    boolean isCoverImg = data.getBooleanExtra("isCover", false);
                    if (isDele.equals("0")) {

                        // The edited file replaces the path at pos. An edited cover becomes the
                        // cover. Otherwise, if the cover path equals the new path, the cover falls
                        // back to the first image.
                        mResults.set(Integer.parseInt(pos), save_file_path);
                        if (isCoverImg) {
                            mImgCover = save_file_path;
                        } else {
                            if (mImgCover.equals(save_file_path)) {
                                mImgCover = mResults.get(0);
                            }
                        }
                        gridviewInit();
                        // Only a new file is uploaded. Any stored entry for the new path is
                        // dropped first, and tag "1" uploads this one image only.
                        if (!zhipaths.equals(save_file_path)) {
                            mSameData.remove(mResults.get(Integer.parseInt(pos)));
                            mySendMessage(Integer.parseInt(pos), "1", START_S_C);
                        }
                    } else {
                        // The stored entry and the path are removed. When the deleted image was
                        // the cover, the first remaining image takes its place.
                        mSameData.remove(mResults.get(Integer.parseInt(pos)));
                        mResults.remove(Integer.parseInt(pos));
                        Log.e("WriteQuestionActivity", "mResults == " + mResults.size());
                        Log.e("WriteQuestionActivity", "mResults == " + mResults);
                        if (isCoverImg) {
                            if (mResults.size() > 0) {
                                mImgCover = mResults.get(0);
                            }
                        }
                        gridviewInit();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Starts the chain at the first image found in neither map. For paths A, B, C with only A
     * uploaded, it starts at 1. When every image has a result, poss stays 0 and the chain starts
     * from the beginning. The chain then runs to the last index.
     */
    private void pictureReorder() {
        if (mSameData.size() != 0 || mErrorImg.size() != 0) {
            int poss = 0;
            i:
            for (int i = 0; i < mResults.size(); i++) {
                if (mSameData.get(mResults.get(i)) == null) {
                    if (mErrorImg.get(mResults.get(i)) == null) {
                        poss = i;
                        break i;
                    }
                }
            }

            mySendMessage(poss, "0", START_S_C);
        } else {
            mySendMessage(0, "0", START_S_C);
        }

    }

    /**
     * Locks editing right away, then posts the message. The handler runs it later on the main
     * thread, so the lock is in place before the upload starts.
     */
    private void mySendMessage(int pos, String tagOne, int c3) {
        notClick = true;
        setContentSelected(false);
        Message msg = Message.obtain();
        msg.arg1 = pos;
        msg.obj = tagOne;
        msg.what = c3;
        mHandler.sendMessage(msg);
    }

    // 上传图片
    private void postFileQue(final int pos, final boolean is0) {

        // Compresses the image at pos into a new file and uploads that file with a fresh key. is0
        // is passed on to MyUploadImage: true for the chained pass, false for a single upload.
        String savePath = Environment.getExternalStorageDirectory().toString() + "/NordaRelImage";
        File tempFile = new File(savePath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        // The file name joins the position and the current time. For example, pos 2 at time 1234
        // gives "nordarel_21234.jpg".
        String filename = new File(tempFile, "nordarel_" + pos + System.currentTimeMillis() + ".jpg").getPath();
        FileUtils.compressPicture(mResults.get(pos), filename);

        // Read again from the adapter because gridviewInit builds a new adapter with new views.
        processImages = adapter.getProcessImage();
        ProcessImageView currentProcess = processImages.get(mResults.get(pos));
        // Size is measured on the compressed file, so the JSON describes the uploaded image, not
        // the original.
        mImageWidthHeight = FileUtils.getImageWidthHeight(filename);
        mKey = QiNuConfig.getKey();
        MyUploadImage.getMyUploadImage(this, pos, mHandler, filename, currentProcess, is0).uploadImage(mKey);

    }

    /**
     * 上传图片
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // "0" means a chained upload and "1" a single upload; any other tag does nothing.
                case START_S_C:
                    String is0 = (String) msg.obj;
                    if ("0".equals(is0)) {
                        postFileQue(msg.arg1, true);
                    } else if ("1".equals(is0)) {
                        postFileQue(msg.arg1, false);
                    }

                    break;
                case JIN_DU:
                    int pro = msg.arg1;
                    ProcessImageView processImageView = (ProcessImageView) msg.obj;
                    processImageView.startHua(2, pro);
                    break;
                // Stores the JSON for this path and marks it done. If it is not the last index,
                // the next one is posted; otherwise editing is unlocked. With 3 images, pos 1
                // posts 2, and pos 2 unlocks.
                case WANCHENG_S_C:
                    int pos3 = msg.arg1;
                    JSONObject json = setJson();
                    mSameData.put(mResults.get(pos3), json);
                    processImages.get(mResults.get(pos3)).startHua(3, 100);
                    if (pos3 != mResults.size() - 1) {
                        // 挨个上传
                        mySendMessage(pos3 + 1, "0", START_S_C);
                    } else {
                        notClick = false;
                        setContentSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // A failure is recorded and the chain still moves on, so one bad image does not
                // stop the rest.
                case SHIBAI_S_C:
                    int pos4 = msg.arg1;
                    mErrorImg.put(mResults.get(pos4), mResults.get(pos4));
                    Log.e("TAG", "mErrorImg主 == " + mErrorImg.size());

                    processImages.get(mResults.get(pos4)).startHua(4, 0);
                    if (pos4 != mResults.size() - 1) {
                        mySendMessage(pos4 + 1, "0", START_S_C);
                    } else {
                        notClick = false;
                        setContentSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Result of a single upload: the JSON is stored, the path leaves the failed set,
                // and editing is unlocked without moving to another image.
                case WANCHENG_C_X:
                    int pos5 = msg.arg1;
                    JSONObject json2 = setJson();
                    mSameData.put(mResults.get(pos5), json2);
                    if (mErrorImg.get(mResults.get(pos5)) != null) mErrorImg.remove(mResults.get(pos5));
                    processImages.get(mResults.get(pos5)).startHua(3, 100);
                    notClick = false;
                    setContentSelected(true);
                    adapter.notifyDataSetChanged();
                    break;
                // A single upload that failed is marked as failed again and editing is unlocked.
                case SHIBAI_C_X:
                    int pos6 = msg.arg1;
                    mErrorImg.put(mResults.get(pos6), mResults.get(pos6));
                    processImages.get(mResults.get(pos6)).startHua(4, 0);
                    notClick = false;
                    setContentSelected(true);

                    break;

                // The screen unlocks at 100 percent progress, even before the success or failure
                // message arrives.
                case VIDEO_PROGRESS:
                    int prog = msg.arg1;
                    Log.e("WriteQuestionActivity", "prog == " + prog);
                    thumVideo.startHua(2, prog,true);
                    if (prog == 100) {
                        notClick = false;
                        setContentSelected(true);
                    }
                    break;
                // Clearing errorFile makes a later tap on the video play it instead of uploading
                // again.
                case VIDEO_SUCCESS:
                    videoResult = (WriteVideoResult) msg.obj;
                    thumVideo.startHua(3, 100,true);
                    errorFile = null;
                    notClick = false;
                    setContentSelected(true);
                    break;
                case VIDEO_FAILURE:
                    // The failed file is kept so the video slot and the replace control can retry
                    // it.
                    errorFile = (File) msg.obj;
                    Log.e("GGG", "errorFile == " + errorFile);
                    thumVideo.startHua(4, 0,true);
                    notClick = false;
                    setContentSelected(true);

                    break;
            }
        }
    };


    /**
     * 提交问题
     */
    private void postTextQue() {

        // Submit stays disabled until the server answers.
        mTopTv.getTv_right().setEnabled(false);
        List<Object> datas = new ArrayList<Object>();
        // Only images that have JSON are sent, in list order. Failed or pending images are left
        // out.
        for (int i = 0; i < mResults.size(); i++) {
            if (mSameData.get(mResults.get(i)) != null) {
                datas.add(mSameData.get(mResults.get(i)));
            }
        }

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", Utils.getUid());
        // A fixed id is appended to the category, so cateid "12,34" is sent as "12,34,1090".
        maps.put("cateid", cateid + "," + "1090");
        maps.put("content", contentStr);
        maps.put("visibility", visibleStr);
        // ArrayList.toString joins the JSON objects as "[{...}, {...}]", which still reads as a
        // JSON array; with no uploaded images it sends "[]".
        maps.put("image", datas.toString());
        // The stored location city is sent only when one was saved.
        String city = Cfg.loadStr(mContext, "city_dingwei", "");

        if (city.length() > 0) {
            maps.put("city", city);
        }

        new PostTextQueApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                mDialog.stopLoading();
                mTopTv.getTv_right().setEnabled(true);

                if ("1".equals(data.code)) {
                    WriteResultData writeResultData = JSONUtil.TransformWriteResult(data.data);
                    ViewInject.toast(data.message);
                    MyToast.makeImgToast(mContext, getResources().getDrawable(R.drawable.tips_submit_success2x), 1000).show();
                    String snypush = writeResultData.getOnelogin(); // 1是一键登陆
                    String url = writeResultData.getAppmurl();
                    String quesID = writeResultData.get_id();
                    String zhuanurl = writeResultData.getAppmurl();
                    // Once "first2" is "1", every later success goes straight to the returned URL.
                    // Before that, an onelogin value of "1" opens SubmitSuccess1Activity and sets
                    // the flag.
                    if (Cfg.loadStr(mContext, "first2", "").equals("1")) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(zhuanurl, "0", "0");
                        finish();
                    } else {
                        if (snypush.equals("1")) {
                            // 一键提交
                            Intent intent = new Intent();
                            intent.setClass(mContext, SubmitSuccess1Activity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("qid", quesID);
                            startActivity(intent);
                            Cfg.saveStr(mContext, "first2", "1");
                            finish();
                        } else {
                            // 不是
                            WebUrlTypeUtil.getInstance(mContext).urlToApp(zhuanurl, "0", "0");
                            finish();

                        }
                    }

                    // finish only schedules closing, so the reward request still runs after any of
                    // the branches above.
                    sumitHttpCode("8");

                } else {
                    // A rejected submission shows the server message and logs an analytics event;
                    // submit was already re-enabled above.
                    ViewInject.toast(data.message);
                    StatService.onEvent(WriteQuestionActivity.this, "017", "提问帖", 1);
                }

            }
        });
    }


    /**
     * Asks the server for the reward of action flag falg for uid. The toast shows points,
     * experience or both, depending on which is not "0"; when both are "0" nothing is shown.
     */
    void sumitHttpCode(String falg) {
        SumitHttpAip callServer = new SumitHttpAip();
        Map<String, Object> maps = new HashMap<>();
        maps.put("flag", falg);
        maps.put("uid", uid);
        callServer.getCallBack(mContext, maps, new BaseCallBackListener<JFJY1Data>() {
            @Override
            public void onSuccess(JFJY1Data jfjy1Data) {
                if (jfjy1Data != null) {
                    String jifen = jfjy1Data.getIntegral();
                    String jingv = jfjy1Data.getExperience();
                    if (!jifen.equals("0") && !jingv.equals("0")) {
                        // 都有
                        MyToast.makeTexttext4Toast(mContext, jifen, jingv, 1000).show();
                    } else if (!jifen.equals("0")) {
                        // 积分
                        MyToast.makeTexttext2Toast(mContext, jifen, 1000).show();
                    } else if (!jingv.equals("0")) {
                        // 经验
                        MyToast.makeTexttext3Toast(mContext, jingv, 1000).show();
                    }
                }
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down follows the same rule as the top bar's back button. super is not called
        // for it, so only the dialog or finish decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (postContent.getText().toString().length() > 0 ||
                    mResults.size() > 0) {
                showDialogExitEdit();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
        String textNum = postContent.getText().toString();

        // Matches the submit button to the text on return, since text may have been restored while
        // the screen was away.
        if (textNum.length() != 0 && !isCanNext) {
            isCanNext = true;

            mTopTv.setRightTextColor(Utils.getLocalColor(mContext, R.color.title_red_new));
            mTopTv.getTv_right().setClickable(true);
        }
        if (textNum.length() == 0) {
            isCanNext = false;
            mTopTv.setRightTextColor(Utils.getLocalColor(mContext, R.color.gary));
            mTopTv.getTv_right().setClickable(false);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        // Each analytics agent resumed in onResume is paused here.
        TCAgent.onPause(this);//结束统计页面
    }

    private WritePicPopWindow wpicPop;

    /**
     * Anchor for the one-time hint shown after images are picked.
     */
    @BindView(id = R.id.tuppppppppppp_fly)
    private FrameLayout tuPicFly;

    @Override
    protected void onDestroy() {
        // Closes the tip popup so it does not outlive the screen's window.
        if (askTipsPop != null) {
            askTipsPop.dismiss();
        }
        super.onDestroy();
    }
}
