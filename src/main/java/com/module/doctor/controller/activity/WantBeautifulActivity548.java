/*
 * Collects a booking request (name, phone, sex, a two-level body part, an intention city, an SMS
 * code and free text) and submits it to the server. onCreate reads the intent extras, starts
 * loading part data through initPartData and wires the click and text listeners. sendCode requests
 * an SMS code and starts a 120-second countdown on the send control. codeSumbit posts the form and
 * closes the screen on a "1" response. The pickers write onePid, twoPid, wCity and sex, and the
 * request methods read them; a popup with an image captcha calls yanzhengCode to request a voice
 * call instead of an SMS.
 */
package com.module.doctor.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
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

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.model.api.CallAndSecurityCodeApi;
import com.module.doctor.model.api.PartDataApi;
import com.module.doctor.model.api.WantBeautifulSecurityCodeApi;
import com.module.doctor.model.api.WantBeautySendSecurityCodeApi;
import com.module.doctor.model.bean.PartAskData;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.ProvinceBean;
import com.nordarel.util.Utils;
import com.nordarel.view.GetPhoneCodePopWindow;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 想变美验证
 */
public class WantBeautifulActivity548 extends BaseActivity {

    /**
     * Log tag for the field dump that codeSumbit writes before each submit.
     */
    private final String TAG = "WantBeautiActivity548";
    @BindView(id = R.id.order_time_back)
    private RelativeLayout back;
    @BindView(id = R.id.want_to_mei_title)
    private TextView titleTv;
    @BindView(id = R.id.order_name_et)
    private EditText nameEt;
    @BindView(id = R.id.order_phone_number_et)
    private EditText phoneNumberEt;
    @BindView(id = R.id.wanto_nordarel_sex_tv)
    private TextView sexTv;
    @BindView(id = R.id.yanzheng_code_rly)
    private RelativeLayout sendEMSRly;
    @BindView(id = R.id.self_my_daijingjuan)
    private RelativeLayout xuanPartRly;
    @BindView(id = R.id.self_my_sex)
    private RelativeLayout sexRly;
    @BindView(id = R.id.self_yixiang_rly)
    private RelativeLayout wanCityRly;

    @BindView(id = R.id.wanto_nordarel_tv_1)
    private TextView wanCityTv;
    @BindView(id = R.id.wanto_nordarel_tv)
    private TextView xuanPartTv;

    @BindView(id = R.id.yanzheng_code_tv)
    private TextView emsTv;
    @BindView(id = R.id.order_phone_code_et)
    private EditText phoneCode;
    @BindView(id = R.id.input_order_other_et)
    private EditText otherEt;
    @BindView(id = R.id.write_que_sumbit_bt)
    private Button sumbitBt;
    @BindView(id = R.id.order_time_all_ly)
    private LinearLayout allContent;
    @BindView(id = R.id.order_time_all_ly)
    private LinearLayout allcontent;
    @BindView(id = R.id.nocode_message_rly)
    private RelativeLayout nocodeRly;
    @BindView(id = R.id.nocode_message_tv)
    private TextView nocodeTv;

    private Context mContex;
    /**
     * Sent as is if the sex picker is never opened; the picker overwrites it with the chosen
     * label.
     */
    private String sex = "女";//性别
    /**
     * Read from the intent in onCreate, which calls equals on it, so the launching intent has to
     * supply this extra; it is also sent in both the SMS and the submit request.
     */
    private String po;
    /**
     * Assigned from nameEt only inside sendCode, so a submit sends the name captured at the last
     * SMS request.
     */
    private String name = "";//姓名
    private String hosid;
    private String docid;
    private String shareid;

    private String cityId;
    private String partId;

    /**
     * First-level part id: seeded from the partId extra, replaced by the part picker, checked by
     * both text watchers (must be non-empty) and by submit (must not be "0").
     */
    private String onePid = "";
    /**
     * Second-level part id, seeded from partId_two and replaced together with onePid by the part
     * picker.
     */
    private String twoPid = "";
    /**
     * Empty until the city picker is used; submit refuses an empty value, so the user must pick a
     * city at least once.
     */
    private String wCity = "";

    private int curPartdis = 0;//默认
    private int curPartdis1 = 0;//默认

    private GetPhoneCodePopWindow phoneCodePop;

    /*选择项目部位*/
    private OptionsPickerView mPickerView;
    /**
     * Replaced by the server list in initPartData; index i here matches index i in
     * optionsCityItems and optionsCityItems2, which the picker callback relies on.
     */
    private List<PartAskData> partAsk1 = new ArrayList<>();
    /**
     * First picker column, one entry per first-level part, built in server order.
     */
    private ArrayList<ProvinceBean> optionsCityItems = new ArrayList<>();
    /**
     * Second picker column: entry i holds the child names of first-level part i.
     */
    private ArrayList<ArrayList<String>> optionsCityItems2 = new ArrayList<>();
    /**
     * Id of the selected first-level part, copied into onePid whenever the picker confirms.
     */
    private String shengID = "";//一级部位ID
    /**
     * Id of the selected second-level part, copied into twoPid whenever the picker confirms.
     */
    private String cityID = "";//二级部位ID
    private String partId_two;


    @Override
    public void setRootView() {
        setContentView(R.layout.acty_want_beatiful_597);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Bound views such as titleTv are used right after this call, so the layout and its
        // bindings have to be in place once super.onCreate returns.
        super.onCreate(savedInstanceState);
        mContex = WantBeautifulActivity548.this;

        // Keeps the soft keyboard closed when the screen first opens, even though the layout
        // starts with text fields.
        WantBeautifulActivity548.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent in = getIntent();
        po = in.getStringExtra("po");
        hosid = in.getStringExtra("hosid");
        docid = in.getStringExtra("docid");
        shareid = in.getStringExtra("shareid");
        cityId = in.getStringExtra("cityId");
        partId = in.getStringExtra("partId");
        partId_two = in.getStringExtra("partId_two");

        // Lets a caller preselect a part; initPartData looks for onePid among the server ids to
        // set the picker's first row.
        onePid = partId;
        twoPid = partId_two;

        // For these two po values the title switches to the face-consultation label; every other
        // value keeps the layout's title.
        if (po.equals("2070") || po.equals("2050")) {
            titleTv.setText("预约面诊");
        }

        // Asynchronous: mPickerView stays null until the response arrives, so tapping the part row
        // before then does nothing.
        initPartData();
        // Submit starts grey and unclickable; only the text watchers below turn it on.
        sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
        sumbitBt.setClickable(false);

        //上下滑动
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this.findViewById(R.id.sildingFinishLayout);
        // Swiping the sliding layout closes the screen.
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
            @Override
            public void onSildingFinish() {
                finish();
            }
        });

        /*** 选择项目部位 */
        xuanPartRly.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard first so it does not cover the picker.
                View view = WantBeautifulActivity548.this.getWindow().peekDecorView();//隐藏键盘

                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                if (mPickerView != null) {
                    mPickerView.show();
                }
            }
        });

        /** 选择性别 */
        sexRly.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View view = WantBeautifulActivity548.this.getWindow().peekDecorView();//隐藏键盘

                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // A new picker is built on each tap; this local shadows the part-picker field of
                // the same name.
                final OptionsPickerView mPickerView = new OptionsPickerView(mContex);
                mSex = new ArrayList<>();
                mSex.add("女");
                mSex.add("男");
                mPickerView.setPicker(mSex, null, true);
                mPickerView.setTitle("请选择性别");
                mPickerView.setCyclic(false, false, true);
                // The first column starts at index 0, so "女" is preselected, matching the default
                // of sex.
                mPickerView.setSelectOptions(0, 1, 1);
                mPickerView.setCancelable(true);
                mPickerView.show();
                mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3) {
                        // option1 indexes mSex; choosing the second row gives option1 = 1 and sets
                        // sex to "男".
                        String tx = mSex.get(option1);
                        sex = tx;
                        sexTv.setText(tx);
                    }
                });
            }
        });

        /*** 意向确定 */
        wanCityRly.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                View view = WantBeautifulActivity548.this.getWindow().peekDecorView();//隐藏键盘

                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // A new two-entry picker is built on each tap, like the sex picker.
                final OptionsPickerView mPickerView = new OptionsPickerView(mContex);
                mCity = new ArrayList<>();
                mCity.add("本地");
                mCity.add("北京");
                mPickerView.setPicker(mCity, null, true);
                mPickerView.setTitle("请选择城市");
                mPickerView.setCyclic(false, false, true);
                mPickerView.setSelectOptions(0, 1, 1);
                mPickerView.setCancelable(true);
                mPickerView.show();
                mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3) {
                        String tx = mCity.get(option1);
                        // "北京" maps to "31" and "本地" to "0"; both are non-empty, so either choice
                        // satisfies the submit check on wCity.
                        if ("北京".equals(tx)) {
                            wCity = "31";
                        } else {
                            wCity = "0";
                        }
                        wanCityTv.setText(tx);
                        wanCityTv.setTextColor(getResources().getColor(R.color._33));
                    }
                });
            }
        });
        sendEMSRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Drops taps that come too soon after the previous one, so one press sends one
                // request.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                String phone = phoneNumberEt.getText().toString().trim();
                // Checks run in order: phone present, phone format, name present; the first
                // failure shows its toast and nothing is sent.
                if (phone != null && phone.length() > 0) {
                    if (ifPhoneNumber()) {
                        if (nameEt.getText().toString().trim().length() > 0) {  // 获取手机验证码
                            sendCode(phone);
                            // Once a code has been requested, the link for a voice code becomes
                            // visible.
                            nocodeRly.setVisibility(View.VISIBLE);
                            nocodeTv.setText(Html.fromHtml("<u>没收到验证码？</u>"));
                        } else {
                            ViewInject.toast("请输入您的姓氏");
                        }
                    } else {
                        ViewInject.toast("请输入正确的手机号");
                    }
                } else {
                    ViewInject.toast("请输入手机号");
                }
            }

        });

        // Submit is enabled only when onePid, phone, code and name are all non-empty; this watcher
        // and the code watcher check the same four conditions, so a change to one must be copied
        // to the other.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Example: onePid "12", phone "138…", code "4821" and a name typed in turn the
                // button red and clickable; clearing any of them turns it grey again.
                if (onePid.length() > 0) {
                    if (phoneNumberEt.getText().length() > 0) {
                        if (phoneCode.getText().length() > 0) {
                            if (arg0.length() > 0) {
                                sumbitBt.setBackgroundResource(R.drawable.bt_submit_new);
                                sumbitBt.setClickable(true);
                            } else {
                                sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                                sumbitBt.setClickable(false);
                            }
                        } else {
                            sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                            sumbitBt.setClickable(false);
                        }
                    } else {
                        sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                        sumbitBt.setClickable(false);
                    }
                } else {
                    sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                    sumbitBt.setClickable(false);
                }
            }
        });

        // Mirror of the name watcher with the code text as the value just changed.
        phoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (onePid.length() > 0) {
                    if (nameEt.getText().length() > 0) {
                        if (phoneNumberEt.getText().length() > 0) {
                            if (arg0.length() > 0) {
                                sumbitBt.setBackgroundResource(R.drawable.bt_submit_new);
                                sumbitBt.setClickable(true);
                            } else {
                                sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                                sumbitBt.setClickable(false);
                            }
                        } else {
                            sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                            sumbitBt.setClickable(false);
                        }
                    } else {
                        sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                        sumbitBt.setClickable(false);
                    }
                } else {
                    sumbitBt.setBackgroundResource(R.drawable.btn_submit_gray12x);
                    sumbitBt.setClickable(false);
                }
            }
        });

        sumbitBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The code is sent untrimmed, unlike the phone number.
                String code = phoneCode.getText().toString();
                String phone = phoneNumberEt.getText().toString().trim();

                if (phone != null && phone.length() > 0) {
                    if (ifPhoneNumber()) {
                        if (code != null && code.length() > 0) {
                            // "0" is treated as no part chosen, so the request is stopped here.
                            if (onePid.equals("0")) {
                                ViewInject.toast("请选择你想整的项目");
                            } else {
                                if (wCity != null && wCity.length() > 0) {
                                    // Shows the in-progress drawable and blocks further taps until
                                    // codeSumbit's response; on a non-"1" code the button is
                                    // restored.
                                    sumbitBt.setBackgroundResource(R.drawable.tijiao_ing);
                                    sumbitBt.setClickable(false);
                                    codeSumbit(code);
                                } else {
                                    ViewInject.toast("请选择意向城市");
                                }
                            }
                        } else {
                            ViewInject.toast("请输入验证码");
                        }
                    } else {
                        ViewInject.toast("请输人正确的手机号");
                    }
                } else {
                    ViewInject.toast("请输人手机号");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed so the slide-out animation also plays
                // for this button.
                WantBeautifulActivity548.this.onBackPressed();
            }
        });

        nocodeRly.setOnClickListener(new View.OnClickListener() {
            @Override
//            语音验证码点击事件
            public void onClick(View v) {
                // A new popup is built on each tap; its constructor assigns codeIv, so the image
                // load must follow it.
                yuyinCodePop = new PopupWindows(mContex, allcontent);
                yuyinCodePop.showAtLocation(allcontent, Gravity.BOTTOM, 0, 0);
                // Loads the captcha image into the codeIv that the popup constructor has just
                // found.
                Glide.with(mContex).load("https://user.captcha.example/user/getCaptcha/code/9/").into(codeIv);
            }
        });
    }

    /**
     * Assigned by each PopupWindows construction; read by the popup's confirm button.
     */
    EditText codeEt1;
    ImageView codeIv;
    /**
     * Current captcha popup; yanzhengCode dismisses it when the server accepts the digits.
     */
    private PopupWindows yuyinCodePop;

    /**
     * Full-screen popup holding the captcha image, an input field and confirm, cancel and refresh
     * controls.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.pop_yuyincode, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable together with focusable and outside-touchable lets a tap
            // outside the content dismiss the popup.
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            update();
            Button btCancel = (Button) view.findViewById(R.id.cancel_bt);
            Button btSure = (Button) view.findViewById(R.id.zixun_bt);
            codeEt1 = (EditText) view.findViewById(R.id.no_pass_login_code_et);
            codeIv = (ImageView) view.findViewById(R.id.yuyin_code_iv);
            RelativeLayout changeRly = (RelativeLayout) view.findViewById(R.id.no_pass_yanzheng_code_rly);
            changeRly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips Glide's memory and disk caches so the same address yields a newly
                    // generated image instead of the cached one.
                    Glide.with(WantBeautifulActivity548.this).load("https://user.captcha.example/user/getCaptcha/code/9/").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(codeIv);
                }
            });
            btSure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String code = codeEt1.getText().toString();
                    // At least two characters are required; a single digit is rejected with a
                    // toast.
                    if (code.length() > 1) {
                        yanzhengCode(code);
                    } else {
                        ViewInject.toast("请输入图中数字");
                    }
                }
            });
            btCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    /************
     * 校验图中数字并请求语音验证码
     *********/
    void yanzhengCode(String code) {
        // The phone comes from the main form, so the voice call goes to the number typed there.
        final String phone = phoneNumberEt.getText().toString().trim();

        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("code", code);
        maps.put("flag", "beautify");

        new CallAndSecurityCodeApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // "1" means the digits were accepted and a call is being placed; any other code
                // keeps the popup open for another try.
                if ("1".equals(serverData.code)) {
                    yuyinCodePop.dismiss();
                    ViewInject.toast("正在拨打您的电话，请注意接听");
                } else {
                    ViewInject.toast("数字错误，请重新输入");
                }
            }
        });
    }


    /**
     * Reads the phone field untrimmed and validates it with Utils.isMobile.
     */
    private boolean ifPhoneNumber() {
        String numberal = phoneNumberEt.getText().toString();
        return Utils.isMobile(numberal);
    }


    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {//返回
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    //    提交按钮
    void codeSumbit(String code) {
        // Sends every form value plus the intent extras; name is the value captured by sendCode,
        // not the current text of nameEt.
        String ex = otherEt.getText().toString();
        final String phone = phoneNumberEt.getText().toString().trim();

        Map<String, Object> maps = new HashMap<>();
        maps.put("hosid", hosid);
        maps.put("partid", onePid);
        maps.put("two_part_id", twoPid);
        maps.put("name", name);
        maps.put("sex", sex);
        maps.put("po", po);
        maps.put("docid", docid);
        maps.put("shareid", shareid);
        maps.put("cityid", cityId);
        maps.put("phone", phone);
        // Fixed flag sent with every submit.
        maps.put("flag", "2");
        maps.put("code", code);
        maps.put("ex", ex);
        maps.put("intention_city", wCity);
        // Dumps each request value to the error log before sending.
        Log.e(TAG, "hosid === " + hosid);
        Log.e(TAG, "partid === " + onePid);
        Log.e(TAG, "wo_part_id === " + twoPid);
        Log.e(TAG, "name === " + name);
        Log.e(TAG, "sex === " + sex);
        Log.e(TAG, "po === " + po);
        Log.e(TAG, "docid === " + docid);
        Log.e(TAG, "shareid === " + shareid);
        Log.e(TAG, "cityid === " + cityId);
        Log.e(TAG, "phone === " + phone);
        Log.e(TAG, "ex === " + ex);
        Log.e(TAG, "intention_city === " + wCity);

        new WantBeautifulSecurityCodeApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // On "1" a success toast is shown and the screen finishes; no result is handed
                // back to the caller.
                if ("1".equals(serverData.code)) {
                    ViewInject.toast("预约成功,示例网的工作人员会与您联系预约事宜");
                    WantBeautifulActivity548.this.finish();
                } else {
                    // Restores the red, clickable button so the user can correct input and submit
                    // again.
                    sumbitBt.setBackgroundResource(R.drawable.bt_submit_new);
                    sumbitBt.setClickable(true);
                }
            }
        });
    }

    /**
     * 验证码请求
     *
     * @param phone
     */
    void sendCode(String phone) {
        // Sends the form values with the phone so the server can issue an SMS code for this
        // request.
        String ex = otherEt.getText().toString();
        // The only place name is updated from nameEt.
        name = nameEt.getText().toString();

        Map<String, Object> maps = new HashMap<>();
        maps.put("hosid", hosid);
        maps.put("partid", onePid);
        maps.put("wo_part_id", twoPid);
        maps.put("name", name);
        maps.put("sex", sex);
        maps.put("phone", phone);
        maps.put("ex", ex);
        maps.put("po", po);
        maps.put("docid", docid);
        maps.put("shareid", shareid);
        maps.put("cityid", cityId);

        new WantBeautySendSecurityCodeApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    ViewInject.toast("请求成功");

                    // The send control stays unclickable until the countdown's onFinish re-enables
                    // it.
                    sendEMSRly.setClickable(false);
                    phoneCode.requestFocus();
                    // Moves focus to the code field and opens the keyboard so the user can type
                    // the incoming code.
                    final InputMethodManager imm = (InputMethodManager) phoneCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(phoneCode, 0);

                    // 设置按钮倒计时
                    CountDownTimer timer = new CountDownTimer(120000, 1000) {
                        @Override
                        public void onFinish() {
                            // After two minutes the control turns red again and reads "重发验证码" so a
                            // new code can be requested.
                            sendEMSRly.setBackgroundResource(R.drawable.shape_bian_ff5c77);
                            emsTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                            sendEMSRly.setClickable(true);//可以点击了
                            emsTv.setText("重发验证码");
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The grey background and text are reset on every tick, not just the
                            // first.
                            sendEMSRly.setBackgroundResource(R.drawable.biankuang_hui);
                            emsTv.setTextColor(getResources().getColor(R.color.button_zi));
                            emsTv.setText("(" + millisUntilFinished / 1000 + ")" + "重新获取");
                        }
                    }.start();

                } else {
                    ViewInject.toast("请求错误");
                }
            }
        });

    }

    /**
     * Labels for the city picker, rebuilt on each tap of the city row.
     */
    private ArrayList<String> mCity; // 城市
    /**
     * Labels for the sex picker, rebuilt on each tap of the sex row.
     */
    private ArrayList<String> mSex; // 性别


    /**
     * 根接口获取项目数据
     */
    void initPartData() {
        // The part list request takes no parameters.
        HashMap<String, Object> hashMap = new HashMap<>();
        new PartDataApi().getCallBack(mContex, hashMap, new BaseCallBackListener<List<PartAskData>>() {
            @Override
            public void onSuccess(List<PartAskData> partAskData) {
                partAsk1 = partAskData;
                mPickerView = new OptionsPickerView(mContex);
                // Row preselected in the first column; stays 0 if no server id matches onePid.
                int ab = 0;
                for (int i = 0; i < partAsk1.size(); i++) {
                    optionsCityItems.add(new ProvinceBean(i, partAsk1.get(i).getName(), "", ""));

                    ArrayList<String> options2Items_01 = new ArrayList<>();

                    // Collects the names of part i's children for the second column.
                    for (int j = 0; j < partAsk1.get(i).getList().size(); j++) {
                        options2Items_01.add(partAsk1.get(i).getList().get(j).getName());
                    }
                    optionsCityItems2.add(options2Items_01);

                    // Only ids longer than one character are matched, so a seed of "0" or ""
                    // leaves the first row selected; if ids repeat, the last match wins.
                    if (onePid.length() > 1) {
                        if (partAsk1.get(i).get_id().equals(onePid)) {
                            ab = i;
                            shengID = partAsk1.get(i).get_id();
                        }
                    }
                }
                mPickerView.setPicker(optionsCityItems, optionsCityItems2, true);
                mPickerView.setTitle("请选择部位");
                mPickerView.setCyclic(false, false, true);
                // Opens at the matched first-level row with the second column at its first entry.
                mPickerView.setSelectOptions(ab, 0, 1);
                mPickerView.setCancelable(true);
                //监听确定选择按钮
                mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是二个级别的选中位置
                        String tx = optionsCityItems.get(options1).getPickerViewText()
                                + "," + optionsCityItems2.get(options1).get(option2);
                        xuanPartTv.setText(tx);
                        xuanPartTv.setTextColor(getResources().getColor(R.color._33));

                        // Picker indexes map back to partAsk1 because both picker columns were
                        // built in the same order.
                        shengID = partAsk1.get(options1).get_id();
                        cityID = partAsk1.get(options1).getList().get(option2).get_id();

                        // Updates the ids that sendCode, codeSumbit and the text watchers read.
                        onePid = shengID;
                        twoPid = cityID;
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        // Starts the page session in each of the three analytics SDKs.
        super.onResume();//相当于我们的onresume
        MobclickAgent.onResume(this);
        StatService.onResume(this); //调用百度统计SDK进入本页面
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        // Ends the page session in each of the three analytics SDKs, pairing the calls in
        // onResume.
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this); //调用百度统计SDK离开本页面
        TCAgent.onPause(this);
    }
}
