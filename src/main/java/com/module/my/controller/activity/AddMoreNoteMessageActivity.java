/*
 * Lets the user edit the extra details of one of their notes: ratings, hospital, doctor, fee,
 * title, up to four pictures and a consumer voucher image. onCreate reads the note id from the
 * intent, wires every listener and calls getUpdateMypostData, whose callback fills the screen and
 * locks fields that may no longer change. Picture slots are filled through PopupWindows, the
 * camera or gallery, and a square crop; removals of pictures that came from the server are tracked
 * in the isIv/pic_id fields. The voucher goes through permission checks, an image selector,
 * onActivityResult and MyHandler, which calls upLoadFile and later stores the upload's JSON in
 * mVoucher. The top bar's right text runs postFileQue, which collects all of this into one request
 * and, on success, returns the results with setResult before finishing.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.CommonTopBar;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.ConsumVoucherApi;
import com.module.my.model.api.UpdateMypostDataApi;
import com.module.my.model.bean.PostInfoData;
import com.module.my.model.bean.PostInfoPic;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.photo.FileUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.MyUploadImage;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class AddMoreNoteMessageActivity extends BaseActivity {
    @BindView(id = R.id.addmore_top)
    private CommonTopBar addmoreTop;
    @BindView(id = R.id.edi_docname_rly)
    private RelativeLayout editDocNameRly;
    @BindView(id = R.id.edi_title_rly)
    private RelativeLayout editTitleRly;
    @BindView(id = R.id.edit_fee_rly)
    private RelativeLayout editFeeRly;
    @BindView(id = R.id.edi_hosname_rly)
    private RelativeLayout editHosNameRly;
    /**
     * Tag for most Log.e calls here; a few calls pass the literal "TAG" instead.
     */
    private final String TAG = "AddMoreNoteMessage";
    /**
     * Self reference passed wherever a Context is needed: API calls, LoadingProgress, Acp and the
     * login/binding jumps.
     */
    private AddMoreNoteMessageActivity mContext;

    private LoadingProgress progress;

    // 笔记详情须修改内容对象
    private PostInfoData postUpdateData;

    // 评价内容
    @BindView(id = R.id.room_ratingbar1)
    private RatingBar rating1;
    @BindView(id = R.id.rating_tv1)
    private TextView ratingTv1;

    /**
     * Each rating bar has a label beside it; bars 1, 2 and 3 feed ratN1, ratN2 and ratN3, sent as
     * service, effect and pf_doctor.
     */
    @BindView(id = R.id.room_ratingbar2)
    private RatingBar rating2;
    @BindView(id = R.id.rating_tv2)
    private TextView ratingTv2;

    @BindView(id = R.id.room_ratingbar3)
    private RatingBar rating3;
    @BindView(id = R.id.rating_tv3)
    private TextView ratingTv3;

    /**
     * Local file paths of cropped pictures, one per slot; index 0..3 matches iv_type "1".."4" and
     * is written only by showResizeImage.
     */
    private String[] drr_ = new String[4];

    /**
     * Ratings kept as digit strings "0".."5", where "0" means no whole-star rating; they must stay
     * numeric because postFileQue's callback runs Integer.parseInt on them.
     */
    private String ratN1 = "0";
    private String ratN2 = "0";
    private String ratN3 = "0";
    // 标题内容
    @BindView(id = R.id.add_title)
    private EditText addTitleEt;
    // 费用内容
    @BindView(id = R.id.add_fee)
    private EditText addFeeEt;
    // 医院内容
    @BindView(id = R.id.add_hosname)
    private EditText addHosnameEt;
    // 主治医生内容
    @BindView(id = R.id.add_docname)
    private EditText addDocnameEt;
    // 图片内容
    @BindView(id = R.id.add_iv1)
    private ImageView addIv1;
    @BindView(id = R.id.add_iv2)
    private ImageView addIv2;
    @BindView(id = R.id.add_iv3)
    private ImageView addIv3;
    @BindView(id = R.id.add_iv4)
    private ImageView addIv4;
    // 图片移除按钮
    @BindView(id = R.id.add_iv1_bt1)
    private Button addIvBt1;
    @BindView(id = R.id.add_iv1_bt2)
    private Button addIvBt2;
    @BindView(id = R.id.add_iv1_bt3)
    private Button addIvBt3;
    @BindView(id = R.id.add_iv1_bt4)
    private Button addIvBt4;

    /**
     * Root layout used as the anchor view when a PopupWindows is shown.
     */
    @BindView(id = R.id.rootview_lyly)
    private LinearLayout allContent;

    /**
     * Hidden until the loaded note has server_id "0"; tapping it starts the voucher image
     * selection.
     */
    @BindView(id = R.id.click_consumer_certificate)
    private LinearLayout click_consumer_certificate;

    /**
     * Shows the voucher state: "修改" once a voucher exists or uploads, otherwise upload progress or
     * failure text from MyHandler.
     */
    @BindView(id = R.id.modification)
    private TextView modification;

    /**
     * Note id taken from the "mainQid" extra and sent as "id" both when loading and when
     * submitting; it becomes null if the extra is absent.
     */
    private String mainid = "";
    private String uid;
    /**
     * Filled from the loaded note, then overwritten with the current field text at the start of
     * postFileQue.
     */
    private String hosname = "";
    private String docname = "";
    private String money = "";
    private String title = "";

    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * For slot N, pic_idN holds the server id of the picture loaded there ("0" if none), and isIvN
     * becomes true once the user removes that server picture.
     */
    private boolean isIv1 = false;
    private String pic_id1 = "0";
    private boolean isIv2 = false;
    private String pic_id2 = "0";
    private boolean isIv3 = false;
    private String pic_id3 = "0";
    private boolean isIv4 = false;
    private String pic_id4 = "0";
    /**
     * Slot ("1".."4") whose popup was opened last; showResizeImage reads it when the crop result
     * returns.
     */
    private String iv_type = "1";

    private List<PostInfoPic> piclist = new ArrayList<>();
    /**
     * Comma-separated ids of removed server pictures, built in postFileQue; it starts as "0".
     */
    private String pic_id_ = "0";

    /**
     * Paths chosen in the voucher selector; the selector allows one image, so only index 0 is used
     * for upload and lookup.
     */
    private ArrayList<String> mResults2 = new ArrayList<>();

    /**
     * Uploaded voucher JSON keyed by the local path it came from, so postFileQue can attach the
     * entry that matches the current selection.
     */
    HashMap<String, JSONObject> mVoucher = new HashMap<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_addmore_notemessage);
    }

    /**
     * Values handed back to the caller through the result intent after a successful submit.
     */
    private String relustHosname = "";
    private String relustDocname = "";
    private float relustProgress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        Intent intent = getIntent();
        if (null != intent) {
            // Read before initView and getUpdateMypostData so the fetch has the id.
            mainid = intent.getStringExtra("mainQid");
        }
        initView();

        // 控制软键盘隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Created before any click can happen, since the submit handler in initView calls
        // progress.startLoading.
        progress = new LoadingProgress(mContext);

        // Only whole stars 1..5 produce a label and a rating; anything else resets to "0".
        // Example: v = 3 gives "一般" and ratN1 = "3", while v = 2.5 or 0 clears the label and gives
        // "0".
        rating1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v == 1) {
                    ratingTv1.setText("差");
                    ratN1 = "1";
                } else if (v == 2) {
                    ratingTv1.setText("不满意");
                    ratN1 = "2";
                } else if (v == 3) {
                    ratingTv1.setText("一般");
                    ratN1 = "3";
                } else if (v == 4) {
                    ratingTv1.setText("比较满意");
                    ratN1 = "4";
                } else if (v == 5) {
                    ratingTv1.setText("非常满意");
                    ratN1 = "5";
                } else {
                    ratingTv1.setText("");
                    ratN1 = "0";
                }
            }
        });

        // Same mapping as rating1, writing ratN2, which is sent as effect.
        rating2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                if (v == 1) {
                    ratingTv2.setText("差");
                    ratN2 = "1";
                } else if (v == 2) {
                    ratingTv2.setText("不满意");
                    ratN2 = "2";
                } else if (v == 3) {
                    ratingTv2.setText("一般");
                    ratN2 = "3";
                } else if (v == 4) {
                    ratingTv2.setText("比较满意");
                    ratN2 = "4";
                } else if (v == 5) {
                    ratingTv2.setText("非常满意");
                    ratN2 = "5";
                } else {
                    ratingTv2.setText("");
                    ratN2 = "0";
                }

            }
        });

        // Same mapping again, writing ratN3, which is sent as pf_doctor.
        rating3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                if (v == 1) {
                    ratingTv3.setText("差");
                    ratN3 = "1";
                } else if (v == 2) {
                    ratingTv3.setText("不满意");
                    ratN3 = "2";
                } else if (v == 3) {
                    ratingTv3.setText("一般");
                    ratN3 = "3";
                } else if (v == 4) {
                    ratingTv3.setText("比较满意");
                    ratN3 = "4";
                } else if (v == 5) {
                    ratingTv3.setText("非常满意");
                    ratN3 = "5";
                } else {
                    ratingTv3.setText("");
                    ratN3 = "0";
                }

            }
        });

        // Runs after the rating listeners exist; the callback also sets ratN1..3 and the labels
        // directly from the loaded values.
        getUpdateMypostData();

        // iv_type is set after the popup opens; that is fine because it is read only when the crop
        // result comes back, so the picture lands in the image tapped last.
        addIv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // peekDecorView can return null before the window's decor exists, so the keyboard
                // is hidden only when there is a window token.
                final View view = getWindow().peekDecorView();
                //隐藏输入法
                if (view != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                new PopupWindows(AddMoreNoteMessageActivity.this, allContent);
                iv_type = "1";
            }
        });

        addIv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = getWindow().peekDecorView();
                //隐藏输入法
                if (view != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                new PopupWindows(AddMoreNoteMessageActivity.this, allContent);
                iv_type = "2";
            }
        });

        addIv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = getWindow().peekDecorView();
                //隐藏输入法
                if (view != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                new PopupWindows(AddMoreNoteMessageActivity.this, allContent);
                iv_type = "3";
            }
        });

        addIv4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = getWindow().peekDecorView();
                //隐藏输入法
                if (view != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                new PopupWindows(AddMoreNoteMessageActivity.this, allContent);
                iv_type = "4";
            }
        });


        // Clearing the image and hiding the button is enough for a newly cropped picture; only a
        // server picture (pic_id1 not "0") is flagged so postFileQue reports its id.
        addIvBt1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addIvBt1.setVisibility(View.GONE);
                addIv1.setImageDrawable(null);
                if (!"0".equals(pic_id1)) {
                    isIv1 = true;
                }
            }
        });

        // Same as slot 1, for pic_id2 and isIv2.
        addIvBt2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addIvBt2.setVisibility(View.GONE);
                addIv2.setImageDrawable(null);
                if (!"0".equals(pic_id2)) {
                    isIv2 = true;
                }
            }
        });

        // Same as slot 1, for pic_id3 and isIv3.
        addIvBt3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addIvBt3.setVisibility(View.GONE);
                addIv3.setImageDrawable(null);
                if (!pic_id3.equals("0")) {
                    isIv3 = true;
                }
            }
        });

        // Same as slot 1, for pic_id4 and isIv4.
        addIvBt4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addIvBt4.setVisibility(View.GONE);
                addIv4.setImageDrawable(null);
                if (!pic_id4.equals("0")) {
                    isIv4 = true;
                }
            }
        });

        // The edit rows turn the text fields back on, undoing setEnabled(false) applied in
        // getUpdateMypostData's callback.
        editTitleRly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "aaaa");
                addTitleEt.setEnabled(true);
                addTitleEt.setFocusable(true);
            }
        });

        editFeeRly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addFeeEt.setEnabled(true);
                addFeeEt.setFocusable(true);
            }
        });

        editHosNameRly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addHosnameEt.setEnabled(true);
                addHosnameEt.setFocusable(true);
            }
        });

        editDocNameRly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDocnameEt.setEnabled(true);
                addDocnameEt.setFocusable(true);
            }
        });

        // From API 23 on, camera and storage are runtime permissions, so the selector opens only
        // after Acp reports both granted; older versions grant them at install and go straight to
        // toXIangce.
        click_consumer_certificate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                    .setPermissions(mPermissionList)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {

                                    toXIangce();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });
                } else {
                    // 小于23版本
                    toXIangce();
                }

            }
        });
    }

    void toXIangce() {
        Log.e(TAG, "mResults2 === " + mResults2.size());

        // A limit of one image is why later code reads only mResults2.get(0).
        int MAX_NUMBERS = 1;

        Intent intent = new Intent(AddMoreNoteMessageActivity.this, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number", MAX_NUMBERS);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 50000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // pass current selected images as the initial value
        intent.putStringArrayListExtra("selector_initial_selected_list", mResults2);

        // The selection returns to onActivityResult under FROM_GALLERY as the "selector_results"
        // list.
        startActivityForResult(intent, FROM_GALLERY);
    }

    /**
     * 上传图片到七牛
     */
    void upLoadFile() {
        // Compressed voucher copies go into this external folder, created on first use.
        String mImagefilePath = Environment.getExternalStorageDirectory().toString() + "/NordaRelImage";
        File fileNewPath = new File(mImagefilePath);
        if (!fileNewPath.exists()) {
            fileNewPath.mkdirs();
        }
        // 七牛新地址图片
        String upLoadFilesPath = new File(fileNewPath, "nordarel_" + System.currentTimeMillis() + ".jpg").getPath();
        // The first selected image is compressed into a new timestamped file, so the original file
        // is left as it is.
        FileUtils.compressPicture(mResults2.get(0), upLoadFilesPath);
        // Width and height must be recorded before the upload starts, because setJson reads them
        // when the success message arrives.
        mImageWidthHeight = FileUtils.getImageWidthHeight(upLoadFilesPath);

        // A fresh key for each upload; setJson stores it as "img", so it must match the key used
        // here.
        mKey = QiNuConfig.getKey();

        // mHandler is passed to the uploader; upload state appears in this screen only through the
        // messages MyHandler handles.
        MyUploadImage myUploadImage = MyUploadImage.getMyUploadImage(mContext, mHandler, upLoadFilesPath);
        myUploadImage.upConsumerCertificate(mKey);
    }

    // 笔记详情获取
    void getUpdateMypostData() {
        // The note is fetched by id alone; everything the screen shows initially comes from this
        // callback.
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", mainid);
        new UpdateMypostDataApi().getCallBack(mContext, maps, new BaseCallBackListener<PostInfoData>() {
                    @Override
                    public void onSuccess(PostInfoData data) {


                        // The voucher entry is offered only when server_id is "0".
                        if ("0".equals(data.getServer_id())) {
                            click_consumer_certificate.setVisibility(View.VISIBLE);
                        }

                        // When a voucher is already attached, the label reads "修改" instead of the
                        // layout's default text.
                        if ("1".equals(data.getIs_consumer_voucher())) {
                            modification.setText("修改");
                        }

                        // Integer.parseInt needs service to be a digit string; any other value
                        // throws inside the callback and stops the rest of the screen from
                        // filling.
                        rating1.setRating(Integer.parseInt(data.getService()));

                        ratN1 = data.getService();
                        if (ratN1.equals("1")) {
                            ratingTv1.setText("差");
                        } else if (ratN1.equals("2")) {
                            ratingTv1.setText("不满意");
                        } else if (ratN1.equals("3")) {
                            ratingTv1.setText("一般");
                        } else if (ratN1.equals("4")) {
                            ratingTv1.setText("比较满意");
                        } else if (ratN1.equals("5")) {
                            ratingTv1.setText("非常满意");
                        } else {
                            ratingTv1.setText("");
                        }

                        rating2.setRating(Integer.parseInt(data.getEffect()));
                        ratN2 = data.getEffect();
                        if (ratN2.equals("1")) {
                            ratingTv2.setText("差");
                        } else if (ratN2.equals("2")) {
                            ratingTv2.setText("不满意");
                        } else if (ratN2.equals("3")) {
                            ratingTv2.setText("一般");
                        } else if (ratN2.equals("4")) {
                            ratingTv2.setText("比较满意");
                        } else if (ratN2.equals("5")) {
                            ratingTv2.setText("非常满意");
                        } else {
                            ratingTv2.setText("");
                        }

                        rating3.setRating(Integer.parseInt(data.getPf_doctor()));
                        ratN3 = data.getPf_doctor();
                        if (ratN3.equals("1")) {
                            ratingTv3.setText("差");
                        } else if (ratN3.equals("2")) {
                            ratingTv3.setText("不满意");
                        } else if (ratN3.equals("3")) {
                            ratingTv3.setText("一般");
                        } else if (ratN3.equals("4")) {
                            ratingTv3.setText("比较满意");
                        } else if (ratN3.equals("5")) {
                            ratingTv3.setText("非常满意");
                        } else {
                            ratingTv3.setText("");
                        }

                        // The hospital is shown only when it is non-null, non-empty and not "0".
                        // It stays editable only if hos_id is "0" and status is not "2". Example:
                        // hos_id "12" leaves it greyed and locked with its edit row hidden.
                        if (null != data.getHosname() && data.getHosname().length() > 0 && !data.getHosname().equals("0")) {
                            hosname = data.getHosname();
                            addHosnameEt.setText(hosname);
                            if (data.getHos_id().equals("0") && !data.getStatus().equals("2")) {
                                editHosNameRly.setVisibility(View.VISIBLE);
                                addHosnameEt.setEnabled(true);
                            } else {
                                addHosnameEt.setTextColor(Color.parseColor("#333333"));
                                addHosnameEt.setEnabled(false);
                                editHosNameRly.setVisibility(View.GONE);
                            }
                        }

                        // Same rule for the doctor, using doc_id and status.
                        if (null != data.getDocname() && data.getDocname().length() > 0 && !data.getDocname().equals("0")) {
                            docname = data.getDocname();
                            addDocnameEt.setText(docname);
                            if (data.getDoc_id().equals("0") && !data.getStatus().equals("2")) {
                                editDocNameRly.setVisibility(View.VISIBLE);
                                addDocnameEt.setEnabled(true);
                            } else {
                                addDocnameEt.setTextColor(Color.parseColor("#333333"));
                                addDocnameEt.setEnabled(false);
                                editDocNameRly.setVisibility(View.GONE);
                            }
                        }

                        // A fee that is present is shown and locked; the edit row's visibility is
                        // not changed here, so a tap on editFeeRly can still enable it.
                        if (null != data.getMoney() && data.getMoney().length() > 0 && !data.getMoney().equals("0")) {
                            money = data.getMoney();
                            addFeeEt.setText(money);
                            addFeeEt.setTextColor(Color.parseColor("#333333"));
                            addFeeEt.setEnabled(false);
                        }

                        // Any non-empty title is shown and locked; editTitleRly re-enables it on
                        // tap.
                        if (null != data.getTitle() && data.getTitle().length() > 0) {
                            title = data.getTitle();
                            addTitleEt.setText(title);
                            addTitleEt.setTextColor(Color.parseColor("#333333"));
                            Log.e("TAG", "bbb");
                            addTitleEt.setEnabled(false);
                        }

                        // The weight of each picture picks its slot, "1".."4"; other weights are
                        // skipped. Example: weight "3" with pic_id "57" sets pic_id3 = "57", shows
                        // addIvBt3 and loads the image into addIv3.
                        piclist = data.getPic();

                        if (null != piclist && piclist.size() > 0) {
                            for (int i = 0; i < piclist.size(); i++) {
                                String img = piclist.get(i).getImg();
                                String weight = piclist.get(i).getWeight();
                                String pic_id = piclist.get(i).getPic_id();
                                if (weight.equals("1")) {
                                    pic_id1 = pic_id;
                                    addIvBt1.setVisibility(View.VISIBLE);
                                    x.image().bind(addIv1, img, imageOptions);
                                } else if (weight.equals("2")) {
                                    pic_id2 = pic_id;
                                    addIvBt2.setVisibility(View.VISIBLE);
                                    x.image().bind(addIv2, img, imageOptions);
                                } else if (weight.equals("3")) {
                                    pic_id3 = pic_id;
                                    addIvBt3.setVisibility(View.VISIBLE);
                                    x.image().bind(addIv3, img, imageOptions);
                                } else if (weight.equals("4")) {
                                    pic_id4 = pic_id;
                                    addIvBt4.setVisibility(View.VISIBLE);
                                    x.image().bind(addIv4, img, imageOptions);
                                }
                            }
                        }


                    }


                }

        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        uid = Utils.getUid();
    }

    void initView() {

        // The right text of the top bar submits: without login or a bound phone it jumps to that
        // screen; otherwise it disables the bar and shows progress before posting.
        addmoreTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        addmoreTop.setClickable(false);
                        progress.startLoading();
                        postFileQue();
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Utils.jumpLogin(mContext);
                }

            }
        });

        modification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isFastDoubleClick())
                    return;

            }
        });
    }

    /**
     * 调用相机拍照
     */
    public void photo() {
        // The camera writes to a timestamped file whose Uri is kept in mOutPutFileUri, because the
        // result handler crops that file rather than reading returned data. Any exception, such as
        // no camera app, is only printed.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String mImagefilePath = Environment.getExternalStorageDirectory().toString() + "/AyuemeiImage";
            File fileNewPath = new File(mImagefilePath);
            if (!fileNewPath.exists()) {
                fileNewPath.mkdirs();
            }
            File files = new File(fileNewPath, "nordarel" + System.currentTimeMillis() + ".JPEG");
            mOutPutFileUri = Uri.fromFile(files);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Uri mOutPutFileUri;
    /**
     * Request codes that onActivityResult switches on; all four must stay distinct.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESIZE_REQUEST_CODE = 2;
    public static final int FROM_GALLERY = 777;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera and gallery results are sent to the crop step, whose result fills a slot; the
        // voucher selector result starts the upload instead.
        switch (requestCode) {
            case FROM_GALLERY:

                if (resultCode == RESULT_OK && data != null) {
                    // A cancelled selection fails the check above and leaves the previous
                    // mResults2 in place.
                    mResults2 = data.getStringArrayListExtra("selector_results");
                    if (null != mResults2 && mResults2.size() > 0) {
                        // The upload starts through mHandler, so upLoadFile runs in a later
                        // message on the handler's looper rather than inside this callback.
                        Message msg = Message.obtain();
                        msg.what = CONSUMER_CERTIFICATE_START;
                        mHandler.sendMessage(msg);
                    }
                }

                break;

            // A cancelled gallery pick gives no data and is ignored here.
            case IMAGE_REQUEST_CODE:
                if (data != null)
                    resizeImage(data.getData());
                break;
            // Only the result code matters here; the photo is read from mOutPutFileUri, set in
            // photo().
            case CAMERA_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    resizeImage(mOutPutFileUri);
                }
                break;
            case RESIZE_REQUEST_CODE:
                if (null != data && resultCode == RESULT_OK) {
                    showResizeImage(data);
                }
                break;
        }
    }

    /**
     * Message codes for MyHandler. This class itself sends only START; upLoadFile passes mHandler
     * to MyUploadImage.
     */
    public static final int CONSUMER_CERTIFICATE_START = 13;
    public static final int CONSUMER_CERTIFICATE_LODING = 14;
    public static final int CONSUMER_CERTIFICATE_SUCCESS = 15;
    public static final int CONSUMER_CERTIFICATE_FAILURE = 16;


    /**
     * 选择图片弹出层
     */
    public class PopupWindows extends PopupWindow {

        /**
         * Constructing the popup also shows it, so each tap on an image opens a new one. It fills
         * the window and is anchored at the bottom of parent; the empty BitmapDrawable background
         * together with setOutsideTouchable lets touches outside it dismiss it.
         */
        public PopupWindows(Context mContext, final View parent) {

            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(LayoutParams.FILL_PARENT);
            setHeight(LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);


            // Camera goes through photo(), the gallery through ACTION_PICK; both lead to
            // resizeImage and then fill the slot in iv_type.
            camera.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            // Lifting a finger above the top of ll_popup (the dimmed area) dismisses the popup.
            // Example: ll_popup top at 900 px, release at y = 400 dismisses it, while y = 1000
            // does not. Returning true consumes every touch on the view.
            view.setOnTouchListener(new OnTouchListener() {

                @Override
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
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    dismiss();
                }
            });
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three analytics agents are resumed here and paused in onPause, so each must keep
        // both calls paired.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    /**
     * Asks a crop activity for a 1:1 square scaled to 150 x 150; "return-data" true makes the
     * bitmap come back in the "data" extra that showResizeImage reads.
     */
    public void resizeImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RESIZE_REQUEST_CODE);
    }


    private void showResizeImage(Intent data) {

        if (data == null)
            return;
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The cropped bitmap is saved under a timestamped name; thumbFileName rebuilds its
            // path from FileUtils.SDPATH, that name and ".JPEG".
            Bitmap photo = extras.getParcelable("data");
            String fileName = "nordarel" + System.currentTimeMillis();
            FileUtils.saveBitmap(photo, fileName);
            String thumbFileName = FileUtils.SDPATH + fileName + ".JPEG";

            Drawable drawable = new BitmapDrawable(photo);
            // iv_type picks the slot. Example: "2" sets addIv2, drr_[1] and shows addIvBt2. A new
            // picture never changes pic_idN, so it is not part of the removal list.
            if (iv_type.equals("1")) {
                addIv1.setImageDrawable(drawable);
                drr_[0] = thumbFileName;
                addIvBt1.setVisibility(View.VISIBLE);
            } else if (iv_type.equals("2")) {
                addIv2.setImageDrawable(drawable);
                drr_[1] = thumbFileName;
                addIvBt2.setVisibility(View.VISIBLE);
            } else if (iv_type.equals("3")) {
                addIv3.setImageDrawable(drawable);
                drr_[2] = thumbFileName;
                addIvBt3.setVisibility(View.VISIBLE);
            } else if (iv_type.equals("4")) {
                addIv4.setImageDrawable(drawable);
                drr_[3] = thumbFileName;
                addIvBt4.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交
     */
    void postFileQue() {

        // Current field text wins over loaded values, including fields that were locked.
        hosname = addHosnameEt.getText().toString();
        docname = addDocnameEt.getText().toString();
        money = addFeeEt.getText().toString();
        title = addTitleEt.getText().toString();

        // 重新构建PIC_ID
        if (isIv1) {
            // Ids of removed server pictures are joined with commas onto pic_id_, which starts at
            // "0" and is replaced only when slot 1 is flagged. Example: slots 1 and 3 flagged with
            // ids "11" and "33" give "11,33"; only slot 2 with "22" gives "0,22".
            pic_id_ = pic_id1;
        }
        if (isIv2) {
            pic_id_ = pic_id_ + "," + pic_id2;
        }
        if (isIv3) {
            pic_id_ = pic_id_ + "," + pic_id3;
        }
        if (isIv4) {
            pic_id_ = pic_id_ + "," + pic_id4;
        }

        // Empty text fields are left out of the request entirely, while the three ratings and
        // pic_id are always sent.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", mainid);

        if (!TextUtils.isEmpty(hosname)) {
            maps.put("hosname", hosname);
        }
        if (!TextUtils.isEmpty(docname)) {
            maps.put("docname", docname);
        }
        if (!TextUtils.isEmpty(title)) {
            maps.put("title", title);
        }
        if (!TextUtils.isEmpty(money)) {
            maps.put("money", money);
        }
        maps.put("service", ratN1);
        maps.put("effect", ratN2);
        maps.put("pf_doctor", ratN3);
        maps.put("pic_id", pic_id_);


        // The voucher is attached only if an upload for the current first selection has succeeded;
        // a selection still uploading or failed has no map entry and sends nothing.
        if (mVoucher.size() > 0 && mResults2.size() > 0) {
            if (mVoucher.get(mResults2.get(0)) != null) {
                maps.put("consumer_voucher", mVoucher.get(mResults2.get(0)).toString());
            }
        }

        Log.e(TAG, "id === " + mainid);
        Log.e(TAG, "hosname === " + hosname);
        Log.e(TAG, "docname === " + docname);
        Log.e(TAG, "title === " + title);
        Log.e(TAG, "money === " + money);
        Log.e(TAG, "ratN1 === " + ratN1);
        Log.e(TAG, "ratN2 === " + ratN2);
        Log.e(TAG, "ratN3 === " + ratN3);
        Log.e(TAG, "pic_id_ === " + pic_id_);
        Log.e(TAG, "maps === " + maps.toString());

        // 评论数据

        new ConsumVoucherApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {

                        Log.e(TAG, "serverData === " + serverData.data);

                        // Progress stops for any answer; only code "1" counts as success, and any
                        // other code shows the server message while the screen stays open.
                        progress.stopLoading();
                        if (serverData.code.equals("1")) {
                            Drawable drawableSuccss = getResources().getDrawable(R.drawable.tips_submit_success2x);
                            MyToast.makeImgToast(mContext, drawableSuccss, MyToast.SHOW_TIME).show();

                            relustHosname = hosname;
                            relustDocname = docname;
                            // Integer math runs before the float cast, so each rating 0..5 maps
                            // the total onto 0..100, truncated. Example: ratings 4, 3, 5 give 1200
                            // / 15 = 80; ratings 5, 4, 4 give 1300 / 15 = 86.
                            relustProgress = (float) ((Integer.parseInt(ratN1) * 100 + Integer.parseInt(ratN2) * 100 + Integer.parseInt(ratN3) * 100) / 15);

                            Intent intent = new Intent();
                            intent.putExtra("hos", relustHosname);
                            intent.putExtra("doc", relustDocname);
                            intent.putExtra("ratN1", ratN1);
                            intent.putExtra("ratN2", ratN2);
                            intent.putExtra("ratN3", ratN3);
                            intent.putExtra("progress", (int) relustProgress);
                            // The caller receives result code 100 with hos, doc, ratN1..3 and
                            // progress as an int.
                            setResult(100, intent);

                            finish();

                        } else {
                            ViewInject.toast(serverData.message);
                        }
                    }


                }

        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both are set in upLoadFile and read in setJson when the upload succeeds.
     */
    private int[] mImageWidthHeight;
    private String mKey;// 七牛存储key

    ImageOptions imageOptions;
    // 定义Handler对象
    private Handler mHandler = new MyHandler(this);

    /**
     * Static with a WeakReference so queued messages do not keep a finished activity alive; if the
     * activity is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AddMoreNoteMessageActivity> mActivity;

        public MyHandler(AddMoreNoteMessageActivity activity) {
            mActivity = new WeakReference<AddMoreNoteMessageActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddMoreNoteMessageActivity activity = mActivity.get();
            if (null != activity) {
                switch (msg.what) {
                    // START begins compression and upload of mResults2.get(0).
                    case CONSUMER_CERTIFICATE_START:
                        activity.upLoadFile();
                        break;
                    case CONSUMER_CERTIFICATE_LODING:
                        activity.modification.setText("上传中");
                        break;
                    case CONSUMER_CERTIFICATE_SUCCESS:
                        activity.modification.setText("修改");
                        ViewInject.toast("消费凭证上传成功！");
                        // The stored key is mResults2.get(0), the same lookup postFileQue uses, so
                        // the JSON is sent only while that image is still the selection.
                        JSONObject jo = activity.setJson();
                        activity.mVoucher.put(activity.mResults2.get(0), jo);
                        break;
                    case CONSUMER_CERTIFICATE_FAILURE:
                        activity.modification.setText("上传失败");
                        break;
                }
            }
        }
    }

    /**
     * Produces {"width", "height", "img"} from the values upLoadFile recorded, for example width
     * 1080, height 1920 and img set to mKey. A JSONException is only printed and the partly filled
     * object is still returned.
     */
    private JSONObject setJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("width", mImageWidthHeight[0]);
            jsonObject.put("height", mImageWidthHeight[1]);
            jsonObject.put("img", mKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
