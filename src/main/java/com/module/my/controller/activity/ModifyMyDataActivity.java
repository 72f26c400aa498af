/*
 * Shows the signed-in user's profile for editing and posts the changes back to the server.
 * onCreate reads cached values from Cfg, and onCreate and onResume both call getUserInfo, whose
 * reply fills the views and rebuilds the sex picker, the birthday picker and both tag groups.
 * initCityData loads the province/city tree once, preselects the cached place and records its ids.
 * The avatar path runs from the PopupWindows dialog to the camera or gallery, through the system
 * crop, to showResizeImage, which stores the upload file in filePath. saveData gathers sexInt,
 * shengID, cityID, dateBirthday, the tag check arrays and filePath into the shared maps and params
 * fields and sends them with ModifyMyDataApi.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.lzy.okgo.model.HttpParams;
import com.module.MyApplication;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.my.model.api.InitCityDataApi;
import com.module.my.model.api.JiFenStroeApi;
import com.module.my.model.api.ModifyMyDataApi;
import com.module.my.model.bean.Doparts;
import com.module.my.model.bean.Province2ListData;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.photo.FileUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.DataUrl;
import com.nordarel.entity.JFJY1Data;
import com.nordarel.entity.ProvinceBean;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.view.WordWrapView;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * Activity whose bound views marked click = true are the ones whose ids widgetClick switches on;
 * the rest are only read or written from code.
 */
public class ModifyMyDataActivity extends BaseActivity {

    private final String TAG = "ModifyMyDataActivity";
    private Activity mContext;

    /**
     * Cached profile values loaded in onCreate; province and city are matched against the server
     * city tree in initCityData.
     */
    private String sex = "";
    private String city = "";
    private String province = "";
    private String name = "";
    private String imgUrl = "";
    /**
     * Sex code sent to the server: 1 for the first picker entry, 2 for the second; starts at 1
     * until the user info reply sets it.
     */
    private int sexInt = 1;
    /**
     * Province and city ids sent with the save; they stay "0" until initCityData finds the cached
     * place or the user picks one.
     */
    private String shengID = "0";
    private String cityID = "0";
    private List<Province2ListData> provinceList = new ArrayList<>();
    /**
     * Used only in the submit branch of widgetClick; any match in the nickname blocks the save
     * with a toast.
     */
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * Directory on external storage that holds the camera shot and every crop output; onCreate
     * creates it when absent.
     */
    private File path1;
    private ModifyMyDataApi modifyMyDataApi;
    /**
     * Birthday string sent as "birthday"; empty until the server supplies one or the time picker
     * fires.
     */
    private String dateBirthday = "";//设置额日期

    @BindView(id = R.id.myprofile_all, click = false)
    private LinearLayout allContent;

    @BindView(id = R.id.myprofile_mynuber_title_tv, click = false)
    private TextView mynuberTitleTv;

    @BindView(id = R.id.myprofile_head_phone_tv, click = false)
    private TextView addPhoneTv;

    @BindView(id = R.id.myprofile_head_password_tv, click = false)
    private TextView mynuberTipsTv;

    @BindView(id = R.id.modify_back, click = true)
    private RelativeLayout back;

    @BindView(id = R.id.myprofile_head_img_rly, click = true)
    private RelativeLayout headRly;

    @BindView(id = R.id.myprofile_head_img, click = false)
    private ImageView headIv;

    @BindView(id = R.id.myprofile_head_name_rly, click = false)
    private RelativeLayout nameRly;

    @BindView(id = R.id.myprofile_head_name_tv, click = true)
    private EditText nameEt;

    @BindView(id = R.id.myprofile_head_password_rly, click = true)
    private RelativeLayout nodifyPasswordRly;

    @BindView(id = R.id.myprofile_head_sex_rly, click = true)
    private RelativeLayout sexRly;

    @BindView(id = R.id.myprofile_head_sex_tv, click = false)
    private TextView sexTv;

    @BindView(id = R.id.myprofile_head_birthday_rly, click = true)
    private RelativeLayout dateRly;

    @BindView(id = R.id.myprofile_head_birthday_tv, click = false)
    private TextView dateTv;

    @BindView(id = R.id.myprofile_head_city_rly, click = true)
    private RelativeLayout cityRly;

    @BindView(id = R.id.myprofile_head_city_tv, click = false)
    private TextView cityTv;

    @BindView(id = R.id.myprofile_head_sumbit_rly, click = true)
    private RelativeLayout saveRly;

    @BindView(id = R.id.myprofile_head_phone_rly, click = true)
    private RelativeLayout addPhoneRly;


    @BindView(id = R.id.myprofile_upsetuser_desc_rl, click = true)
    private RelativeLayout mUpsetuserDescBackground;
    @BindView(id = R.id.myprofile_upsetuser_desc_tv, click = false)
    private TextView mUpsetuserDescTxt;

    /**
     * myprofile_shiming_rly
     */
    @BindView(id = R.id.myprofile_shiming_rly, click = true)
    private RelativeLayout shimingRly;

    @BindView(id = R.id.myprofile_renzheng_state_tv, click = false)
    private TextView myrenzhengState;

    @BindView(id = R.id.view_wordwrap1, click = false)
    private WordWrapView wordWrapView1;
    /**
     * Parallel to doParts: entry i is the tag view for doParts.get(i) and its state, "1" for
     * selected or "0" for not; saveData walks both by the same index.
     */
    private TextView[] doPartTv;
    private String[] doPartCheck;
    @BindView(id = R.id.view_wordwrap2, click = false)
    private WordWrapView wordWrapView2;
    /**
     * Same pairing as doPartTv/doPartCheck, but for the parts list shown in wordWrapView2.
     */
    private TextView[] partTv;
    private String[] partCheck;

    /**
     * Avatar file to upload; null until a crop finishes, in which case saveData sends no avatar.
     */
    private String filePath;

    private Handler mHandler;
    private final int IMG_REQUEST_MAIN_THREAD = 100;
    /**
     * Gates loading the server avatar into headIv: true at start and after a successful save,
     * false after one load. This keeps a freshly cropped preview from being replaced when onResume
     * calls getUserInfo again after the crop.
     */
    private boolean isActivityResult = true;

    /* 请求码 */
    private static final int IMAGE_REQUEST_CODE = 0;
    /**
     * Request codes that onActivityResult switches on; each startActivityForResult in this class
     * must use the matching one.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int RESIZE_REQUEST_CODE = 2;
    private static final int BACK2 = 3;
    private static final int BACK3 = 33;

    /**
     * Intent extra read in onCreate; after a successful save, "1" makes the screen finish with
     * result code 888, and any other value goes back normally.
     */
    private String type;
    OptionsPickerView pvOptions;
    TimePickerView pvTime;
    /**
     * Two-entry list for the sex picker; index 0 pairs with sexInt 1 and index 1 with sexInt 2.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    OptionsPickerView pvCityOptions;
    /**
     * Picker data for place selection: optionsCityItems holds one entry per province, and
     * optionsCityItems2 holds that province's city names at the same index, both in provinceList
     * order.
     */
    private ArrayList<ProvinceBean> optionsCityItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsCityItems2 = new ArrayList<>();
    /**
     * Values from the user info reply; relName and cardId are passed on to the real-name screen.
     */
    private String myNumber, aliPayNum, relName, birthday, cardId;
    private List<Doparts> doParts = new ArrayList<>();
    private List<Doparts> parts = new ArrayList<>();
    /**
     * Index of the last tag tapped in each group; the click handlers use it to choose which array
     * slot to toggle.
     */
    private int curDopart = 0;
    private int curPart = 0;



    @Override
    public void setRootView() {
        // Layout set through the base class hook instead of directly in onCreate.
        setContentView(R.layout.acty_myprofile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Keeps the keyboard hidden on entry even though the nickname field is editable.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // May be null when the caller passes no "type" extra.
        type = getIntent().getStringExtra("type");
        this.modifyMyDataApi = new ModifyMyDataApi();
        // Camera and crop files are written here, so the directory must exist before photo or
        // resizeImage run.
        final String s = Environment.getExternalStorageDirectory().toString() + "/AdemoImage";
        this.path1 = new File(s);
        if (!this.path1.exists()) {
            this.path1.mkdirs();
        }
        // onResume calls this again, so on a first launch two requests go out; each reply rebuilds
        // pickers and tag views from scratch.
        getUserInfo();
        // province and city must be read before initCityData, because its reply handler matches
        // the server tree against them.
        this.sex = Cfg.loadStr(this.mContext, "sex", "");
        this.name = Cfg.loadStr(this.mContext, "nickname", "");
        this.city = Cfg.loadStr(this.mContext, "city", "");
        this.province = Cfg.loadStr(this.mContext, "province", "");
        this.imgUrl = Cfg.loadStr(this.mContext, "headimg", "");
        this.initCityData();
        // The returned Handler ignores every message code.
        this.mHandler = this.getHandler();
        // A swipe on the sliding layout finishes the activity, in the same way as the back button.
        final SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener((SildingFinishLayout.OnSildingFinishListener) new SildingFinishLayout.OnSildingFinishListener() {
            public void onSildingFinish() {
                ModifyMyDataActivity.this.finish();
            }
        });
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // Pairs the default back handling with a slide-right exit animation.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * Fetches the profile for Utils.getUid(). When the code is "1" it fills the text fields,
     * certification label, banner, place and sex, and builds the sex and birthday pickers and both
     * tag groups. Any other code only shows the server message as a toast.
     */
    private void getUserInfo() {
        BBsDetailUserInfoApi api = new BBsDetailUserInfoApi();
        Map<String, Object> map = new HashMap<>();
        map.put("id", Utils.getUid());
        api.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    // Converts the data payload into UserData; every field below comes from this
                    // object.
                    UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                    myNumber = userData.getMynumber();
                    Log.e(TAG, "myNumber === " + myNumber);
                    aliPayNum = userData.getAlipay();
                    relName = userData.getReal_name();
                    birthday = userData.getBirthday();
                    cardId = userData.getCard_id();
                    // Only an is_real value of "1" shows the certified label; any other value
                    // shows the uncertified one.
                    if ("1".equals(userData.getIs_real())) {
                        myrenzhengState.setText("已认证");
                    } else {
                        myrenzhengState.setText("未认证");
                    }
                    String nickname = userData.getNickname();
                    nameEt.setText(nickname);
                    // Moves the cursor after the loaded nickname so typing appends to it.
                    nameEt.setSelection(nameEt.getText().length());

                    if (isActivityResult) {
                        // Glide must not be started for an activity that is finishing, so the load
                        // is skipped then, but the flag is cleared anyway.
                        if (!isFinishing()) {
                            Glide.with(mContext).load(userData.getImg()).transform(new GlideCircleTransform(mContext)).into(headIv);
                        }
                        isActivityResult = false;
                    }

                    String upsetuser_desc = userData.getUpsetuser_desc();
                    // The banner row is shown only when the description is non-empty; tapping it
                    // leads to toJifen through widgetClick.
                    if (TextUtils.isEmpty(upsetuser_desc)) {
                        mUpsetuserDescBackground.setVisibility(View.GONE);
                    } else {
                        mUpsetuserDescBackground.setVisibility(View.VISIBLE);
                        mUpsetuserDescTxt.setText(upsetuser_desc);
                    }
                    Log.e(TAG, "userData.getProvince() === " + userData.getProvince());
                    Log.e(TAG, "userData.getCity() === " + userData.getCity());
                    // Shown as "province,city" exactly as the server sends them, even before the
                    // city picker is used.
                    cityTv.setText(userData.getProvince() + "," + userData.getCity());
                    String sex = userData.getSex();
                    // Only "1" shows the first label; every other value, such as "2" or "0", shows
                    // the second.
                    if (sex.equals("1")) {
                        sexTv.setText("男");
                    } else {
                        sexTv.setText("女");
                    }


                    // A new picker is created on every reply, so the sex listener below always
                    // reads the freshly filled options1Items.
                    pvOptions = new OptionsPickerView(mContext);
                    options1Items.clear();
                    options1Items.add(new ProvinceBean(0, "男", "", ""));
                    options1Items.add(new ProvinceBean(1, "女", "", ""));
                    pvOptions.setPicker(options1Items);
                    pvOptions.setTitle("选择性别");
                    pvOptions.setCyclic(false, true, true);

                    // Sets the wheel position and sexInt together, so a save made without opening
                    // the picker still sends the server's value: "1" gives index 0 and sexInt 1,
                    // anything else gives index 1 and sexInt 2.
                    if (sex.equals("1")) {
                        pvOptions.setSelectOptions(0);
                        sexInt = 1;
                    } else {
                        pvOptions.setSelectOptions(1);
                        sexInt = 2;
                    }
                    pvOptions.setCancelable(true);
//回调接口，获得选中的id
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // Maps the chosen label back to a code by comparing text: the first
                            // label yields 1, the other yields 2.
                            String tx = options1Items.get(options1).getPickerViewText();
                            sexTv.setText(tx);
                            if (tx.equals("男")) {
                                sexInt = 1;
                            } else {
                                sexInt = 2;
                            }
                        }
                    });


                    //时间选择器
                    pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
                    // The wheel spans the 50 years up to the current one: if the current year is
                    // Y, only Y-50 to Y can be chosen.
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);//当前日期
                    pvTime.setRange(year - 50, year);//设置范围
                    pvTime.setCyclic(false);//设置是否循环设置
                    pvTime.setCancelable(true);  //点击外部区域，是否可以关闭选择器（true关闭、false不）
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            Log.e(TAG, "date == " + date.toString());
                            // The same formatted string is displayed and sent, so what the user
                            // sees is exactly what saveData posts.
                            dateTv.setText(Utils.getTime(date));
                            dateBirthday = Utils.getTime(date);
                        }
                    });

                    // A non-empty server birthday fills the label, the value to send and the wheel
                    // position; otherwise the wheel opens on today and dateBirthday stays as it
                    // was.
                    if (birthday != null && birthday.length() > 0) {
                        dateTv.setText(birthday);
                        dateBirthday = birthday;
                        pvTime.setTime(Utils.getDate(birthday));
                    } else {
                        pvTime.setTime(new Date());
                    }


                    if (null != myNumber) {
                        addPhoneTv.setText(myNumber);
                    }
                    // The old lists are emptied, then the fields are replaced by the lists from
                    // this reply.
                    doParts.clear();
                    parts.clear();
                    doParts = userData.getDoparts();
                    parts = userData.getParts();
                    Log.e(TAG, "doParts" + doParts.size());
                    Log.e(TAG, "parts" + parts.size());
                    // Arrays are sized to the new lists so that index i always matches in the
                    // loops below and in saveData.
                    doPartTv = new TextView[doParts.size()];
                    doPartCheck = new String[doParts.size()];
                    partTv = new TextView[parts.size()];
                    partCheck = new String[parts.size()];

                    LayoutInflater layoutInflater = getLayoutInflater();
                    // Both groups are emptied before inflating, so a second reply from onResume
                    // does not add duplicate tags.
                    wordWrapView1.removeAllViews();
                    wordWrapView2.removeAllViews();
                    for (int i = 0; i < doParts.size(); i++) {
                        View itemView = layoutInflater.inflate(R.layout.item_tips_tuoyuan, null);
                        doPartTv[i] = (TextView) itemView.findViewById(R.id.home_pop_part_name_tv);
                        doPartTv[i].setText(doParts.get(i).getName());
                        wordWrapView1.addView(itemView);
                        // The server checked flag decides the starting style, and the same "1"/"0"
                        // is copied into doPartCheck for saveData.
                        if (doParts.get(i).getChecked().equals("1")) {
                            doPartTv[i].setTextColor(Color.parseColor("#ff5c77"));
                            doPartTv[i].setBackgroundResource(R.drawable.shape_bian_tuoyuan2_ff5c77);
                            doPartCheck[i] = "1";
                        } else {
                            doPartTv[i].setTextColor(Color.parseColor("#666666"));
                            doPartTv[i].setBackgroundResource(R.drawable.shape_tuiyuan2_cdcdcd);
                            doPartCheck[i] = "0";
                        }
                        // A final copy of the loop index lets each listener know its own slot.
                        final int position = i;
                        doPartTv[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap flips just this slot between "1" and "0" and restyles
                                // the view to match; nothing is sent until save.
                                curDopart = position;
                                if (doPartCheck[curDopart].equals("1")) {
                                    doPartTv[curDopart].setTextColor(Color.parseColor("#666666"));
                                    doPartTv[curDopart].setBackgroundResource(R.drawable.shape_tuiyuan2_cdcdcd);
                                    doPartCheck[curDopart] = "0";
                                } else {
                                    doPartTv[curDopart].setTextColor(Color.parseColor("#ff5c77"));
                                    doPartTv[curDopart].setBackgroundResource(R.drawable.shape_bian_tuoyuan2_ff5c77);
                                    doPartCheck[curDopart] = "1";
                                }
                            }
                        });
                    }
                    // Same build-and-toggle logic as the loop above, for the parts list and
                    // wordWrapView2.
                    for (int i = 0; i < parts.size(); i++) {
                        View itemView = layoutInflater.inflate(R.layout.item_tips_tuoyuan, null);
                        partTv[i] = (TextView) itemView.findViewById(R.id.home_pop_part_name_tv);
                        partTv[i].setText(parts.get(i).getName());
                        wordWrapView2.addView(itemView);
                        if (parts.get(i).getChecked().equals("1")) {
                            partTv[i].setTextColor(Color.parseColor("#ff5c77"));
                            partTv[i].setBackgroundResource(R.drawable.shape_bian_tuoyuan2_ff5c77);
                            partCheck[i] = "1";
                        } else {
                            partTv[i].setTextColor(Color.parseColor("#666666"));
                            partTv[i].setBackgroundResource(R.drawable.shape_tuiyuan2_cdcdcd);
                            partCheck[i] = "0";
                        }
                        final int position = i;
                        partTv[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                curPart = position;
                                if (partCheck[curPart].equals("1")) {
                                    partTv[curPart].setTextColor(Color.parseColor("#666666"));
                                    partTv[curPart].setBackgroundResource(R.drawable.shape_tuiyuan2_cdcdcd);
                                    partCheck[curPart] = "0";
                                } else {
                                    partTv[curPart].setTextColor(Color.parseColor("#ff5c77"));
                                    partTv[curPart].setBackgroundResource(R.drawable.shape_bian_tuoyuan2_ff5c77);
                                    partCheck[curPart] = "1";
                                }
                            }
                        });
                    }

                } else {
                    // A non-"1" code leaves the previous views and pickers in place.
                    Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 省市联动
     */
    void initCityData() {
        Map<String, Object> maps = new HashMap<String, Object>();
        InitCityDataApi api = new InitCityDataApi();
        api.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if ("1".equals(code)) {
                    // provinceList keeps the full tree with ids; the picker lists below hold only
                    // names in the same order.
                    provinceList = JSONUtil.TransformCity2(serverData.data);

                    pvCityOptions = new OptionsPickerView(mContext);
                    int shengPos = 0;
                    int cityPos = 0;
                    // Only onCreate calls this method, so appending to optionsCityItems and
                    // optionsCityItems2 without clearing adds each province once.
                    for (int i = 0; i < provinceList.size(); i++) {//遍历省份
                        ProvinceBean pro=new ProvinceBean(i ,provinceList.get(i).getName(),"","");
                        optionsCityItems.add(pro);//省份
                        ArrayList<String> options2Items_city = new ArrayList<>();//该省的城市列表（第二级）
                        for (int c = 0; c < provinceList.get(i).getList().size(); c++) {//遍历该省份的所有城市
                            String CityName = provinceList.get(i).getList().get(c).getName();
                            options2Items_city.add(CityName);
                        }

                        optionsCityItems2.add(options2Items_city);
                        // An empty or one-character cached province skips matching, leaving
                        // shengPos and cityPos at 0.
                        if (province.length() > 1) {
                            if (provinceList.get(i).getName().equals(province)) {
                                shengID = provinceList.get(i).get_id();

                                // The last city whose name matches wins. If none matches, cityPos
                                // stays 0 while cityID keeps its earlier value.
                                for (int c = 0; c < provinceList.get(i).getList().size(); c++) {//查找当前城市的位置
                                    if (provinceList.get(i).getList().get(c).getName().equals(city)) {
                                        cityID = provinceList.get(i).getList().get(c).get_id();
                                        cityPos = c;
                                    }
                                }
                                // Example: a cached province found at index 5 with its city at
                                // index 2 opens the picker on row 5, column 2.
                                shengPos = i;

                            }
                        }
                    }

                    // The final true links the columns, so the city column shows the list for the
                    // selected province.
                    pvCityOptions.setPicker(optionsCityItems, optionsCityItems2, true);
                    pvCityOptions.setTitle("选择城市");
                    pvCityOptions.setCyclic(false, false, true);
                    // 设置默认选中的项目
                    pvCityOptions.setSelectOptions(shengPos, cityPos, 1);

                    pvCityOptions.setCancelable(true);

//回调接口，获得选中的id
                    pvCityOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int option3) {
                            //返回的分别是三个级别的选中位置
                            String tx = optionsCityItems.get(option1).getPickerViewText();
                            String tx1 = optionsCityItems2.get(option1).get(option2);
                            cityTv.setText(tx + "," + tx1);

                            // Only a confirmed pick updates the ids; closing the picker without
                            // confirming keeps the matched or "0" values.
                            shengID = provinceList.get(option1).get_id();//得到省份id
                            cityID = provinceList.get(option1).getList().get(option2).get_id();//得到城市id

                        }
                    });
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.myprofile_upsetuser_desc_rl:
                // Three outcomes: not logged in opens login, logged in without a bound phone opens
                // binding, and logged in with a bound phone opens the points store.
                if (Utils.isLogin()) {
                    if (Utils.isBind()) {
                        toJifen();
                    } else {
                        Utils.jumpBindingPhone(mContext);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginActivity605.class);
                    startActivity(intent);
                }
                break;

            case R.id.modify_back:
                onBackPressed();
                break;

            case R.id.myprofile_head_sumbit_rly://提交修改
                String editContent = nameEt.getText().toString();
                // Both checks run before any request, and returning early leaves all fields
                // unchanged.
                if (emoji.matcher(editContent).find()) {
                    Toast.makeText(this, "暂不支持表情输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects a nickname shorter than two characters, or one that
                // Utils.isStringFormatCorrect refuses.
                if (nameEt.getText().length() < 2 || !Utils.isStringFormatCorrect(editContent)) {
                    Toast.makeText(this, "昵称请输入在4-20个字符（汉字、字母、数字、下划线）", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveData();
                break;

            case R.id.myprofile_head_img_rly:
                // The keyboard is hidden first so it does not cover the popup or picker that opens
                // next.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // From Android M on, camera and storage access are requested at runtime, and the
                // popup opens only when both are granted; a denial does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 先判断是否有权限。
                    Acp.getInstance(this).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    new PopupWindows(ModifyMyDataActivity.this, allContent);

                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });
                } else {
                    // Below M the permissions come from the manifest at install, so the popup
                    // opens directly.
                    new PopupWindows(this, allContent);
                }

                break;

            case R.id.myprofile_head_sex_rly:
                View view2 = getWindow().peekDecorView();
                if (view2 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                }
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;

            case R.id.myprofile_head_birthday_rly:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;

            case R.id.myprofile_head_city_rly:
                View view3 = getWindow().peekDecorView();
                if (view3 != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view3.getWindowToken(), 0);
                }
                if (pvCityOptions != null) {
                    pvCityOptions.show();
                }
                break;

            case R.id.myprofile_shiming_rly:
                // Hands the current real name and card id to the real-name screen; onResume
                // refreshes the certified label on return.
                Intent eiT = new Intent(mContext, RenZhengNameActivity.class);
                eiT.putExtra("real_name", relName);
                eiT.putExtra("card_id", cardId);
                startActivity(eiT);
                break;
            case R.id.myprofile_head_password_rly:
                Intent intent = new Intent();
                // Opens the password screen with type "2".
                intent.putExtra("type", "2");
                intent.setClass(mContext, RestPassWordActivity.class);
                startActivity(intent);
                break;


        }
    }

    /**
     * Asks the server for an auto-login URL for the points store and opens CreditActivity with it,
     * plus navigation and title colors. A null reply is ignored, and parse errors are caught and
     * printed.
     */
    private void toJifen() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("act", "autologin");
        new JiFenStroeApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData != null) {
                    Log.d(TAG, "url===>" + serverData.code + "---" + serverData.data);
                    try {
                        DataUrl dataUrl = JSONUtil.TransformSingleBean(serverData.data, DataUrl.class);
                        String url = dataUrl.getUrl();

                        Intent intent = new Intent();
                        intent.setClass(mContext, CreditActivity.class);
                        intent.putExtra("navColor", "#fafafa");
                        intent.putExtra("titleColor", "#636a76");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Launches the camera to write its full-size image to path1/demo.jpg; the CAMERA_REQUEST_CODE
     * branch reads that same file.
     */
    public void photo() {
        try {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(path1, "demo.jpg");
            openCameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // With EXTRA_OUTPUT the camera writes to the file, not the result intent, which is why
            // the camera branch checks resultCode and not data.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFromFile(mContext, file));
            startActivityForResult(openCameraIntent, CAMERA_REQUEST_CODE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Uri uriFromFile(Activity context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    // 在onActivityResult中取得图片源，然后交给系统剪切，同时将剪切后的图片交给showResizeImage函数对其进行最终的处理。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery and camera results both go on to the crop screen with a new timestamped output
        // file, and the crop result then goes to showResizeImage.
        switch (requestCode) {
            case IMAGE_REQUEST_CODE://相册回调

                // The gallery branch checks only data, then crops the picked URI.
                if (data != null) {
                    File file = new File(path1, "demo_crop_" + System.currentTimeMillis() + ".JPEG");
                    resizeImage(data.getData(), file);
                }

                break;
            case CAMERA_REQUEST_CODE://拍照回调

                if (resultCode == RESULT_OK) {
                    File file = new File(path1, "demo.jpg");
                    // The camera image is cropped into a separate file so demo.jpg can be
                    // overwritten by the next shot.
                    resizeImage(uriFromFile(mContext, file), new File(path1, "demo_crop_" + System.currentTimeMillis() + ".jpg")); // 对此图片进行裁剪
                }
                break;
            case RESIZE_REQUEST_CODE:

                // The crop result is handled only when it succeeded and returned an intent.
                if (data != null && resultCode == RESULT_OK) {
                    showResizeImage(data);
                }
                break;
            // BACK2 updates only the phone label, and BACK3 updates the cached alipay, real name
            // and card id values.
            case BACK2:
                if (data != null) {
                    String number = data.getStringExtra("phone");
                    addPhoneTv.setText(number);
                }
                break;
            case BACK3:
                if (data != null) {
                    aliPayNum = data.getStringExtra("alipay");
                    relName = data.getStringExtra("real_name");
                    cardId = data.getStringExtra("card_id");
                }
                break;

        }
        // The base class still receives every result after this switch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调用手机现有的剪切，比例是1：1
     *
     * @param uri
     */
    public void resizeImage(Uri uri, File file) {

        // Starts the system crop activity with a 1:1 aspect and a 150x150 output written to file.
        // return-data false keeps the bitmap out of the result intent, so showResizeImage reads
        // the file through mOutputUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Grants the crop app read and write access to the source URI on API 24 and up.
        setIntentDataAndType(mContext, intent, "image/*", uri, true);

        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);

        intent.putExtra("noFaceDetection", false);

        // Saved in a field because the crop result intent does not carry the output location.
        mOutputUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, RESIZE_REQUEST_CODE);
    }

    private Uri mOutputUri;

    /**
     * Both branches set the data and MIME type. On API 24 and up it also adds URI grant flags,
     * write only when writeAble is true, so the receiving app can open a content URI.
     */
    public void setIntentDataAndType(Context context, Intent intent, String type, Uri file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(file, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(file, type);
        }
    }

    // 剪切之后的处理
    private void showResizeImage(Intent data) {

        // Decodes the crop output and saves a copy through FileUtils.saveBitmap under a
        // timestamped name. filePath is built the same way from that name, and saveData uploads
        // whatever file it names. The preview is loaded from the crop file as a circle.
        if (data != null) {
            Bitmap bmp = null;
            try {
                // If the crop file is missing, the exception is printed and bmp stays null.
                bmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(mOutputUri));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String iconName = "demo" + System.currentTimeMillis();
            FileUtils.saveBitmap(bmp, iconName);
            filePath = FileUtils.SDPATH + iconName + ".jpg";

            Glide.with(mContext).load(mOutputUri).transform(new GlideCircleTransform(mContext)).into(headIv);
        }
    }

    /**
     * Collects every editable field into maps and params and sends them. Selected tag ids are
     * joined with a trailing comma, so checked ids 3 and 7 give "3,7,", and a group with nothing
     * checked is left out of the request.
     */
    private void saveData() {
        String nickName = nameEt.getText().toString();
        // Sent as text, so sexInt 2 becomes "2".
        String sexs = sexInt + "";

        String dopartIds = "";
        for (int i = 0; i < doParts.size(); i++) {
            // Uses the check arrays filled in getUserInfo, so they must have been built before a
            // save.
            if (doPartCheck[i].equals("1")) {
                dopartIds += doParts.get(i).getId() + ",";
            }
        }

        String partIds = "";
        for (int i = 0; i < parts.size(); i++) {
            if (partCheck[i].equals("1")) {
                partIds += parts.get(i).getId() + ",";
            }
        }

        // maps and params are fields, so each save puts these keys again over the values from the
        // last save.
        maps.put("nickname", nickName);
        maps.put("province", shengID);
        maps.put("city_id", cityID);
        maps.put("sex", sexs);
        maps.put("birthday", dateBirthday);
        if (!"".equals(dopartIds)) {
            maps.put("doparts", dopartIds);
        }
        if (!"".equals(partIds)) {
            maps.put("parts", partIds);
        }

        // params carries the same fields as maps plus an optional avatar file for the multipart
        // upload.
        params.put("nickname", nickName);
        params.put("province", shengID);
        params.put("city_id", cityID);
        params.put("sex", sexs);
        params.put("birthday", dateBirthday);
        if (!"".equals(dopartIds)) {
            params.put("doparts", dopartIds);
        }
        if (!"".equals(partIds)) {
            params.put("parts", partIds);
        }
        // The avatar goes only when a crop finished during this screen's life.
        if (filePath != null) {
            params.put("avatar", new File(filePath));
        }
        Log.e(TAG, "nickName === " + nickName);
        Log.e(TAG, "shengID === " + shengID);
        Log.e(TAG, "sexs === " + sexs);
        Log.e(TAG, "dateBirthday === " + dateBirthday);
        Log.e(TAG, "dopartIds === " + dopartIds);
        Log.e(TAG, "partIds === " + partIds);


        // Sends both the field map and the multipart params; the reply decides the toasts and how
        // the screen closes.
        modifyMyDataApi.getCallBack(mContext, maps, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                try {
                    Log.d(TAG, "" + serverData);
                    String code = serverData.code;
                    if ("1".equals(code)) {
                        // Lets the next getUserInfo reply load the avatar the server now holds.
                        isActivityResult = true;
                        JFJY1Data jfjy1 = JSONUtil.TransformSingleBean(serverData.data, JFJY1Data.class);
                        String integral = jfjy1.getIntegral();
                        String experience = jfjy1.getExperience();
                        // Picks the reward toast: both values non-zero shows the combined one,
                        // otherwise whichever is non-zero, and both "0" shows none. Example:
                        // integral "5" and experience "0" gives the points-only toast.
                        if (!integral.equals("0") && !experience.equals("0")) {
                            //都为正
                            MyToast.makeTexttext4Toast(mContext, integral, experience, MyToast.SHOW_TIME).show();
                        } else if (!integral.equals("0")) {//积分正
                            MyToast.makeTexttext2Toast(mContext, integral, MyToast.SHOW_TIME).show();

                        } else if (!experience.equals("0")) {//经验正
                            MyToast.makeTexttext3Toast(mContext, experience, MyToast.SHOW_TIME).show();

                        }
                        // Writes the "modiy" flag only when it is still empty, so it is set once.
                        String modiy = Cfg.loadStr(mContext, "modiy", "");
                        if (modiy.length() <= 0) {
                            Cfg.saveStr(mContext, "modiy", "1");
                        }

                        // With type "1" the caller gets result code 888 with "ok" = "1"; setClass
                        // does not affect how the result is delivered.
                        if (type.equals("1")) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, MyPointsActivity.class);
                            intent.putExtra("ok", "1");
                            ModifyMyDataActivity.this.setResult(888, intent);
                            ModifyMyDataActivity.this.finish();
                        } else {
                            onBackPressed();
                        }

                    } else {
                        // Failure codes show the server message and keep the screen open for
                        // another try.
                        ViewInject.toast(serverData.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case IMG_REQUEST_MAIN_THREAD:
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onResume() {
        // Reloads the profile each time the screen returns, such as from the real-name or password
        // screens, then resumes the three analytics agents.
        super.onResume();
        getUserInfo();
        MobclickAgent.onResume(this); // 统计时长
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    public void onPause() {
        // Pauses the same three analytics agents that onResume resumed.
        super.onPause();
        MobclickAgent.onPause(this); // 统计时长
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

    /**
     * Reused across every saveData call; see the notes there on overwritten keys.
     */
    Map<String, Object> maps = new HashMap<String, Object>();
    HttpParams params = new HttpParams();

    // popupwindows的弹出

    public class PopupWindows extends PopupWindow {
        public PopupWindows(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A non-null background drawable lets the popup handle outside touches and the back
            // key when focusable and outside-touchable.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            final Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            final Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            final Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            // Dismissed right after launching the camera, so the popup is gone when the activity
            // result comes back.
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photo();
                    dismiss();
                }
            });
            // Consumes every touch on the popup view, and dismisses on release only above the top
            // of ll_popup. Example: ll_popup top at 1200 px and a release at y = 300 dismisses; a
            // release at y = 1300 does not.
            view.setOnTouchListener(new View.OnTouchListener() {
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
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 直接跳到相册，不用再选择
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses Glide on the application context only on the main thread and only when this
        // activity is not finishing.
        if (Util.isOnMainThread() && !ModifyMyDataActivity.this.isFinishing()) {
            Glide.with(MyApplication.getContext()).pauseRequests();
        }
    }
}
