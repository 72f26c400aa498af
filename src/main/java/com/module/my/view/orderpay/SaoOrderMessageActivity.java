/*
 * Confirms a payment order for one doctor, using the price, doctor id and assistant id passed in
 * the starting intent. On create it starts two requests. One loads an earlier order entry that can
 * be picked to take its price off the amount due. The other checks whether the user already has a
 * phone number on record. If there is no phone on record, the user must enter a phone number and
 * an SMS code, which are verified before the order is submitted. The fields phone, order_id and
 * ishavePhone carry this state into submitPayOrder, which opens the payment screen, saves the
 * returned order fields to Cfg and closes this activity.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.api.SubmitPayOrderApi;
import com.module.my.controller.adapter.SaoOrderListAdpter;
import com.module.my.model.api.CommitSecurityCodeInLoginApi;
import com.module.my.model.api.GetUserPhoneNumberApi;
import com.module.my.model.api.InitSaoOrderListApi;
import com.module.my.model.api.SendEMSApi;
import com.module.my.model.bean.SaoOrderListData;
import com.module.my.model.bean.SaoXiadanData;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.UserPhoneData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.view.NoScrollListView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 确定扫二维码订单
 */
public class SaoOrderMessageActivity extends BaseActivity {
    private final String TAG = "SaoOrderMessageActivity";
    private Context mContex;
    /**
     * price is the amount passed in the intent. It is parsed as a whole number when an entry is
     * picked, so a value such as "12.5" cannot be used in that subtraction.
     */
    private String uid, doctor_id, price;
    /**
     * Index of the picked list row, or -1 when no row is picked. It is static, so every instance
     * of this activity shares it, and onCreate resets it.
     */
    public static int postion_sao;
    /**
     * drawable1 is the red-bordered background for a clickable code button. drawable2 is the
     * background shown while the countdown runs.
     */
    GradientDrawable drawable1, drawable2;
    /**
     * phone is the number sent with the order. It comes from the server lookup, from the input
     * field, or from the phone-change screen, whichever wrote it last.
     */
    private String phone, uphone, codeStr;
    private List<SaoOrderListData> saolist = new ArrayList<>();
    private SaoOrderListAdpter saoAdapter;
    /**
     * Amount left to pay after any deduction. It starts as price and changes with each list
     * selection.
     */
    private String finalprice;
    private String doc_assistant_id = "0";
    private boolean ishavePhone = false;
    /**
     * "0" means no list entry is picked. Each deselect writes this value back.
     */
    private String order_id = "0";

    /**
     * 全局控件
     **/
    @BindView(id = R.id.sao_order_top)
    private CommonTopBar mTop;
    @BindView(id = R.id.write_bangding_phone_tv)
    private TextView phoneTv;
    @BindView(click = true, id = R.id.write_phone_bangding_ly)
    private RelativeLayout bangdingLy;
    @BindView(id = R.id.order_phone_number_et)
    private EditText phoneNumberEt;
    @BindView(id = R.id.yanzheng_code_rly)
    private RelativeLayout sendEMSRly;
    @BindView(id = R.id.yanzheng_code_tv)
    private TextView emsTv;
    @BindView(id = R.id.order_phone_code_et)
    private EditText phoneCode;
    @BindView(id = R.id.input_order_message_ly)
    private LinearLayout tianMessageLy;
    @BindView(click = true, id = R.id.sumbit_order_bt)
    private Button submitBt;
    @BindView(id = R.id.sao_yuding_ly)
    private LinearLayout saoYudingLy;
    @BindView(id = R.id.listView)
    private NoScrollListView orderList;
    @BindView(id = R.id.order_sao_zhifu_tv)
    private TextView orderPriceTv;
    @BindView(id = R.id.order_sao_hos_tv)
    private TextView daoyuanTv;
    @BindView(id = R.id.sao_order_lijian_tv)
    private TextView dingjinTv;

    @Override
    public void setRootView() {
        // Inflates the layout whose view ids the @BindView fields name.
        setContentView(R.layout.acty_saoordermessage);
    }



    /**
     * 判断手机号是否有效
     *
     * @return
     */
    private boolean ifPhoneNumber() {
        // Checks the raw text without trimming it. The click handler trims only for its own empty
        // check.
        return Utils.isMobile(phoneNumberEt.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContex = this;
        // Clears a selection that may remain in the static field from an earlier instance.
        postion_sao = -1;
        mTop.setCenterText("订单信息");
        uid = Utils.getUid();
        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        doctor_id = intent.getStringExtra("doctor_id");
        doc_assistant_id = intent.getStringExtra("doc_assistant_id");
        orderPriceTv.setText("￥" + price);
        daoyuanTv.setText("￥" + price);
        // Until a list entry is picked, the amount due and the displayed amount both equal the
        // intent's price.
        finalprice = price;
        // This request and initGetPhone below run independently, and either callback may arrive
        // first.
        initSaoOrderList();
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE); // 设定为矩形
        drawable1.setStroke(1, getResources().getColor(R.color.red_ff4965)); // 设置边框
        drawable1.setColor(Color.WHITE);

        drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE); // 设定为矩形
        drawable2.setStroke(1, getResources().getColor(R.color.button_bian2)); // 设置边框
        drawable2.setColor(Color.WHITE);

        initGetPhone();
        // The code button starts in its clickable, red-bordered state.
        sendEMSRly.setBackgroundDrawable(drawable1);
        sendEMSRly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String phoneNum = phoneNumberEt.getText().toString().trim();
                if (phoneNum.length() > 0 && phoneNum != null) {
                    boolean flag = ifPhoneNumber();
                    if (flag) {
                        // Turns off further taps, so a second code cannot be requested until the
                        // countdown's onFinish turns clicks back on.
                        sendEMSRly.setClickable(false);
                        sendEMS();
                        phoneCode.requestFocus();
                        InputMethodManager imm = (InputMethodManager) phoneCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(phoneCode, 0);// 显示输入法
                        // Runs for 120000 ms and ticks every 1000 ms, so the label counts down
                        // from about 119 to 0 and then changes to a retry prompt.
                        CountDownTimer timer = new CountDownTimer(2 * 60 * 1000,1000) { // 总共120s，每1秒为一个步长
                            @Override
                            public void onFinish() {
                                sendEMSRly.setBackgroundDrawable(drawable1);
                                emsTv.setTextColor(getResources().getColor(R.color.button_bian_hong1));
                                sendEMSRly.setClickable(true);
                                emsTv.setText("重新获取验证码");
                            }
                            @Override
                            public void onTick(long millisUntilFinished) {
                                sendEMSRly.setBackgroundDrawable(drawable2);
                                emsTv.setTextColor(getResources().getColor(R.color.button_zi));// 120秒倒计时
                                // Integer division drops the fraction. For example, 119500 ms left
                                // is shown as 119.
                                int message_tv = (int) (millisUntilFinished / 1000);// 换算成s显示
                                emsTv.setText("(" + message_tv + ")" + "重新获取");
                            }
                        };
                        timer.start();
                    } else {
                        ViewInject.toast("请输入正确的手机号");
                    }
                } else {
                    ViewInject.toast("请输入手机号");
                }
            }
        });
        // The top bar's back arrow behaves like the system back button.
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Requests the user's orders with this doctor. On a success code of "1", it parses one record,
     * adds it to saolist, shows the section and installs a click handler that sets order_id,
     * postion_sao and the amounts shown.
     */
    private void initSaoOrderList() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", uid);
        maps.put("docid", doctor_id);
        new InitSaoOrderListApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if (code.equals("1")) {
                    try {
                        SaoOrderListData saosaodata = JSONUtil.TransformSingleBean(serverData.data, SaoOrderListData.class);
                            // Each successful response adds exactly one parsed record to the list.
                            saolist.add(saosaodata);
                        if (saolist != null && saolist.size() > 0) {
                            saoYudingLy.setVisibility(View.VISIBLE);
                            saoAdapter = new SaoOrderListAdpter(mContex, saolist);
                            orderList.setAdapter(saoAdapter);
                            orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                                    // A fresh adapter is set after every change to postion_sao, so
                                    // the rows are rebuilt for the new selection.
                                    String status = saolist.get(position).getStatus();
                                    // Tapping the row that is already picked deselects it and
                                    // restores the full price.
                                    if (position == postion_sao) {
                                        postion_sao = -1;
                                        saoAdapter = new SaoOrderListAdpter(mContex, saolist);
                                        orderList.setAdapter(saoAdapter);
                                        dingjinTv.setText("0");
                                        daoyuanTv.setText("￥" + price);
                                        finalprice = price;
                                        order_id = "0";
                                    } else if (status.equals("1")) {
                                        dingjinTv.setText("0");
                                        daoyuanTv.setText("￥" + price);
                                        finalprice = price;
                                        order_id = saolist.get(position).getOrder_id();
                                        postion_sao = position;
                                        saoAdapter = new SaoOrderListAdpter(mContex, saolist);
                                        orderList.setAdapter(saoAdapter);
                                    } else {
                                        String dingjin = saolist.get(position).getPrice();
                                        dingjinTv.setText("-￥" + dingjin + "");
                                        int dingjinint = Integer.parseInt(dingjin);
                                        int price1 = Integer.parseInt(price);
                                        // A deduction larger than the price is refused. For
                                        // example, a price of 500 with 600 clears the selection
                                        // and shows a toast, while order_id and the amount due
                                        // keep their earlier values.
                                        if (dingjinint > price1) {
                                            postion_sao = -1;
                                            saoAdapter = new SaoOrderListAdpter(mContex, saolist);
                                            orderList.setAdapter(saoAdapter);
                                            MyToast.makeTextToast(mContex, "不可选", MyToast.SHOW_TIME).show();
                                        } else {
                                            // For example, a price of 500 with a deduction of 200
                                            // shows ￥300 and sets finalprice to "300".
                                            int daoyuanfu = price1 - dingjinint;
                                            daoyuanTv.setText("￥" + daoyuanfu + "");
                                            finalprice = daoyuanfu + "";
                                            order_id = saolist.get(position).getOrder_id();
                                            postion_sao = position;
                                            saoAdapter = new SaoOrderListAdpter(mContex, saolist);
                                            orderList.setAdapter(saoAdapter);
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success code hides the whole order-list section.
                    saoYudingLy.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 初始化手机号,看是否绑定手机号
     **/
    void initGetPhone() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", uid);
        new GetUserPhoneNumberApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if (code.equals("1")) {
                    UserPhoneData data = JSONUtil.TransformUserPhone(serverData.data);
                    uphone = data.getPhone();
                    if (uphone.equals("0")) {
                        bangdingLy.setVisibility(View.GONE);
                        tianMessageLy.setVisibility(View.VISIBLE);
                        ishavePhone = false;
                    } else {
                        phone = uphone;
                        bangdingLy.setVisibility(View.VISIBLE);
                        tianMessageLy.setVisibility(View.GONE);
                        // Keeps the first 3 and last 4 characters around four asterisks. An
                        // 11-digit number therefore shows 7 real digits, and the number must be at
                        // least 4 characters long for the substring calls to work.
                        String previous = uphone.substring(0, 3);
                        String hou = uphone.substring(phone.length() - 4, uphone.length());
                        String phoneNumber = previous + "****" + hou;
                        phoneTv.setText(phoneNumber);
                        ishavePhone = true;
                    }
                }
            }
        });
    }


    /**
     * 发送短信验证码
     **/
    void sendEMS() {
        phone = phoneNumberEt.getText().toString();
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("phone", phone);
        maps.put("flag", "1");
        new SendEMSApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if (code.equals("1")) {
                    ViewInject.toast(serverData.message);
                } else {
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    /**
     * 注册 or 登录
     **/
    void initCode() {
        codeStr = phoneCode.getText().toString();
        phone = phoneNumberEt.getText().toString();
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("phone", phone);
        maps.put("code", codeStr);
        new CommitSecurityCodeInLoginApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if (code.equals("1")) {
                    submitPayOrder();
                } else {
                    ViewInject.toast(serverData.message);
                }
            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.write_phone_bangding_ly://更改手机号
                Intent phone_intent = new Intent();
                phone_intent.setClass(mContex, com.module.my.view.orderpay.OrderPhoneModifyActivity.class);
                // Request code 6 is the one that onActivityResult matches.
                startActivityForResult(phone_intent, 6);
                break;
            case R.id.sumbit_order_bt://提交订单
                // A number already on record skips verification. Otherwise both inputs must be
                // non-empty before initCode runs.
                if (ishavePhone) {
                    submitPayOrder();
                } else {
                    codeStr = phoneCode.getText().toString();
                    phone = phoneNumberEt.getText().toString();
                    if (phone.length() > 0) {
                        if (codeStr.length() > 0) {
                            initCode();
                        } else {
                            MyToast.makeTextToast(mContex, "请输入验证码", MyToast.SHOW_TIME).show();
                        }
                    } else {
                        MyToast.makeTextToast(mContex, "请输入手机号", MyToast.SHOW_TIME).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 6) {
            if (intent != null) {
                // The returned number replaces phone for the next submit and is masked the same
                // way as in initGetPhone.
                phone = intent.getStringExtra("phone");
                String previous = phone.substring(0, 3);
                String hou = phone.substring(phone.length() - 4, phone.length());
                String phoneNumber = previous + "****" + hou;
                phoneTv.setText(phoneNumber);
            }
        }
    }


    /**
     * 提交订单
     */
    void submitPayOrder() {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("uid", uid);
        maps.put("phone", phone);
        maps.put("price", price);
        maps.put("docid", doctor_id);
        maps.put("doc_assistant_id", doc_assistant_id);
        maps.put("order_id", order_id);
        new SubmitPayOrderApi().getCallBack(mContex, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if (code.equals("1")) {
                    try {
                        SaoXiadanData xiadanData = JSONUtil.TransformSingleBean(serverData.data, SaoXiadanData.class);
                        String server_id = xiadanData.getServer_id();
                        // This local variable hides the order_id field. From here on, the id
                        // returned by the server is used.
                        String order_id = xiadanData.getOrder_id();
                        String title = xiadanData.getTitle();
                        String order_time = xiadanData.getOrder_time();
                        String money = xiadanData.getMoney();
                        Intent intent = new Intent();
                        intent.putExtra("price", money);
                        intent.putExtra("server_id", server_id);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("tao_title", title);
                        intent.putExtra("order_time", order_time);
                        intent.setClass(mContex, OrdePaySaoActivity.class);
                        // The new activity is started before the values are saved and this screen
                        // is finished. A parse failure above skips all three steps and only prints
                        // the stack trace.
                        startActivity(intent);
                        Cfg.saveStr(mContex, "server_id", server_id);
                        Cfg.saveStr(mContex, "order_id", order_id);
                        Cfg.saveStr(mContex, "taotitle", title);
                        Cfg.saveStr(mContex, "price", money);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MyToast.makeTextToast(mContex, serverData.message, MyToast.SHOW_TIME).show();
                }
            }

        });
    }

    /**
     * Reports this screen's resume to the three analytics agents, matching the pause calls in
     * onPause.
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    /**
     * Closes the analytics session opened in onResume.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
