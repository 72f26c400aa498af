/*
 * Lets the user request a refund for chosen service items of one order, then submit it. initData
 * fetches the order's items by the "order_id" intent extra and shows them in a list. Each tap on
 * an item rebuilds the comma-joined goods ID string from the adapter's selection map and asks
 * AmountRefundApi for the amount to show. A reason comes back from ReasonActivity through
 * onActivityResult into mRefundReason. The submit button needs both a selection and a reason
 * before applyMoney posts them and, on success, opens MoneyBackSuccessActivity and finishes.
 */
package com.module.my.view.orderpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.chatnet.CookieConfig;
import com.module.commonview.module.api.AmountRefundApi;
import com.module.commonview.module.bean.AmountRefundBean;
import com.module.my.controller.adapter.ApplyMoneyBackAdapter2;
import com.module.my.model.api.ApplyMoneyBackApi;
import com.module.my.model.api.InitOrderInfoApi;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.OrderInfoData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyMoneyBackActivity extends YMBaseActivity {
    @BindView(R.id.backmoney_title_tv_right)
    TextView backmoney_title_tv_right;
    @BindView(R.id.self_iv_tiezi)
    ImageView mSelfIvTiezi;
    @BindView(R.id.order_phone_test_back)
    RelativeLayout mOrderPhoneTestBack;
    @BindView(R.id.backmoney_title_tv)
    TextView mBackmoneyTitleTv;
    @BindView(R.id.moneyback_list)
    RecyclerView mMoneybackList;
    @BindView(R.id.money_back_btn)
    Button mMoneyBackBtn;
    @BindView(R.id.cancel_reson_check2)
    CheckBox mCancelResonCheck2;
    @BindView(R.id.person_txt)
    TextView mPersonTxt;
    @BindView(R.id.money_back_person_click)
    RelativeLayout mMoneyBackPersonClick;
    @BindView(R.id.cancel_reson_check1)
    CheckBox mCancelResonCheck1;
    @BindView(R.id.hos_txt)
    TextView mHosTxt;
    @BindView(R.id.money_back_hos_click)
    RelativeLayout mMoneyBackHosClick;
    @BindView(R.id.sildingFinishLayout)
    RelativeLayout mSildingFinishLayout;
    @BindView(R.id.order_time_date_tv)
    TextView mOrderTimeDateTv;
    @BindView(R.id.order_time_all_ly)
    LinearLayout mOrderTimeAllLy;
    @BindView(R.id.moneyback_price)
    public TextView mMoneybackPrice;
    @BindView(R.id.oder_money_back_des_rly)
    RelativeLayout mOderMoneyBackDesRly;
    /**
     * Parsed order items; list index i here matches key i in the adapter's selection map, which is
     * how selected rows map back to goods IDs.
     */
    private ArrayList<OrderInfoData> mOrderInfoData;
    private ApplyMoneyBackAdapter2 mApplyMoneyBackAdapter;
    private String order_id = "";
    private String paytype;
    private String uid;
    private String repayment_type = "0";
    private ApplyMoneyBackActivity mContext;
    Object obj;

    /**
     * Reusable buffer of selected goods IDs; both the item click handler and the submit button
     * clear it before rebuilding it from the adapter map.
     */
    private SparseArray<String> mData = new SparseArray<>();
    private List<String> mGoodsId = new ArrayList<>();
    /**
     * Selected goods IDs joined as "id1, id2". It is written by the item click handler and the
     * submit button, and read by applyMoney, so submit must rebuild it just before calling
     * applyMoney.
     */
    private String mGoodsId1;
    /**
     * Empty string means no reason picked yet, which blocks submit; it is replaced only by a
     * result code 55 from ReasonActivity.
     */
    private String mRefundReason = "";
    private String mMessage;
    private ArrayList<Integer> mArr;
    private final String TAG = "ApplyMoneyBackActivity";
    /**
     * Position last returned by ReasonActivity; -1 means none, and in that case no "position"
     * extra is sent back to the picker.
     */
    private int mPostion = -1;

    @Override
    protected void initView() {

    }

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // The parent call closes the screen first, and the override then swaps in the slide-right
        // exit animation for that close.
        super.onBackPressed();
        //这里再执行关闭
        this.overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_apply_moneyback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        uid = Utils.getUid();

    }

    @Override
    protected void initData() {
        Intent myIntent = getIntent();
        order_id = myIntent.getStringExtra("order_id");
        //设置Cookie
        CookieConfig.getInstance().setCookie("https", "api.example", "api.example");
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        // The list and adapter are built only inside this success callback. Until it arrives,
        // mApplyMoneyBackAdapter stays null, which the submit button checks for.
        new InitOrderInfoApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Any code other than "1" only shows the server message; the list stays empty and
                // no click listener is attached.
                if (serverData.code.equals("1")) {
                    mOrderInfoData = JSONUtil.jsonToArrayList(serverData.data, OrderInfoData.class);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    mApplyMoneyBackAdapter = new ApplyMoneyBackAdapter2(mOrderInfoData, mContext);

                    mMoneybackList.setLayoutManager(linearLayoutManager);
                    mMoneybackList.setNestedScrollingEnabled(false);
                    mMoneybackList.setFocusableInTouchMode(false);
                    mMoneybackList.setAdapter(mApplyMoneyBackAdapter);
                    mApplyMoneyBackAdapter.setRecyclerViewOnItemClickListener(new ApplyMoneyBackAdapter2.RecyclerViewOnItemClickListener() {
                        @Override
                        public void onItemClickListener(View view, int position) {
                            // Items whose is_refund is "0" are rejected before setSelectItem, so
                            // their selection state never changes.
                            if ("0".equals(mOrderInfoData.get(position).getIs_refund())) {
                                mFunctionManager.showShort("该服务码不支持退款");
                                return;
                            }
                            //这里重新设置选中的position
                            mApplyMoneyBackAdapter.setSelectItem(position);
                            mFunctionManager.showShort("退款金额计算中...");
                            mGoodsId.clear();
                            //这里面是所有的target的item对应选中的状态
                            Map<Integer, Boolean> map = mApplyMoneyBackAdapter.getMap();
                            for (int i = 0; i < map.size(); i++) {
                                if (map.get(i)) {
                                    mGoodsId.add(mOrderInfoData.get(i).getGoods_id());
                                }

                            }
                            Map<String, Object> map2 = new HashMap<>();
                            // List.toString gives "[12, 34]"; stripping the bracket characters
                            // from both ends leaves "12, 34". An empty list gives "[]", which
                            // becomes "", and that is what the isEmpty check below detects.
                            mGoodsId1 = StringUtils.strip(mGoodsId.toString(), "[]");


                            // With nothing selected, the price is reset to "0元" locally and no
                            // amount request is sent.
                            if (TextUtils.isEmpty(mGoodsId1)) {
                                mMoneybackPrice.setText("0元");
                                return;
                            }
                            map2.put("goodsIDs", mGoodsId1.trim());
                            Log.e(TAG, "mGoodsId" + mGoodsId1);
                            //去接口请求退款金额
                            new AmountRefundApi().getCallBack(mContext, map2, new BaseCallBackListener<ServerData>() {
                                @Override
                                public void onSuccess(ServerData serverData) {
                                    if ("1".equals(serverData.code)) {
                                        try {
                                            AmountRefundBean bean = JSONUtil.TransformSingleBean(serverData.data, AmountRefundBean.class);
                                            // The refund shown is the sum of three server-side
                                            // amounts. For example, "100" + "20.5" + "0" gives
                                            // 120.5, shown as "120.5元". Any parse failure lands in
                                            // the catch, and the previous price text stays.
                                            float pay_total_fee = Float.parseFloat(bean.getPay_total_fee());
                                            float extract_balance_pay_money = Float.parseFloat(bean.getExtract_balance_pay_money());
                                            float unextract_balance_pay_money = Float.parseFloat(bean.getUnextract_balance_pay_money());
                                            float price = pay_total_fee + extract_balance_pay_money + unextract_balance_pay_money;
                                            Log.e(TAG, "pric---" + price);
                                            mMoneybackPrice.setText(price + "元");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        mFunctionManager.showShort(serverData.message);
                                    }
                                }
                            });

                        }

                    });

                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The success path of applyMoney disables this button, so returning to the screen makes it
        // clickable again.
        mMoneyBackBtn.setClickable(true);
        // Each of the three analytics agents gets onResume here and a matching onPause in onPause,
        // so session time is counted for every visit.
        MobclickAgent.onResume(this);          //统计时长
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
     * The two reason rows and their checkboxes act as a pair. Tapping either member of a pair runs
     * the same logic: uncheck if already checked, otherwise check it, clear the other pair, and
     * open ReasonActivity.
     */
    @OnClick({R.id.order_phone_test_back, R.id.backmoney_title_tv_right, R.id.money_back_person_click, R.id.cancel_reson_check1, R.id.money_back_hos_click, R.id.cancel_reson_check2, R.id.money_back_btn, R.id.oder_money_back_des_rly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_phone_test_back:
                finish();
                break;
            case R.id.backmoney_title_tv_right:
                //点击去退款详情页面
                Intent intent = new Intent();
                intent.setClass(mContext, MoneyBackDescription.class);
                startActivity(intent);
                break;
            case R.id.money_back_person_click:
                // Tapping an already checked personal reason only unchecks it. mRefundReason keeps
                // its value, so submit still sees the earlier reason.
                if (mCancelResonCheck1.isChecked()) {
                    mCancelResonCheck1.setChecked(false);
                    return;
                }
                mCancelResonCheck1.setChecked(true);
                mCancelResonCheck2.setChecked(false);
                Intent mIntent3 = new Intent(ApplyMoneyBackActivity.this, ReasonActivity.class);
                // Type "1" asks for personal reasons, and request code 99 lets onActivityResult
                // put the answer on the personal label. The previous position and reason are
                // passed along when present.
                mIntent3.putExtra("type", "1");
                if (mPostion != -1) {
                    mIntent3.putExtra("position", mPostion);
                }
                if (!TextUtils.isEmpty(mRefundReason)) {
                    mIntent3.putExtra("message", mRefundReason);
                }
                startActivityForResult(mIntent3, 99);
                break;

            case R.id.cancel_reson_check1:
                if (mCancelResonCheck1.isChecked()) {
                    mCancelResonCheck1.setChecked(false);
                    return;
                }
                mCancelResonCheck1.setChecked(true);
                mCancelResonCheck2.setChecked(false);
                Intent cancelIntent1 = new Intent(ApplyMoneyBackActivity.this, ReasonActivity.class);
                cancelIntent1.putExtra("type", "1");
                if (mPostion != -1) {
                    cancelIntent1.putExtra("position", mPostion);
                }
                if (!TextUtils.isEmpty(mRefundReason)) {
                    cancelIntent1.putExtra("message", mRefundReason);
                }

                startActivityForResult(cancelIntent1, 99);
                break;

            case R.id.money_back_hos_click:

                if (mCancelResonCheck2.isChecked()) {
                    mCancelResonCheck2.setChecked(false);
                    return;
                }
                mCancelResonCheck2.setChecked(true);
                mCancelResonCheck1.setChecked(false);
                Intent mIntent4 = new Intent(ApplyMoneyBackActivity.this, ReasonActivity.class);
                // Type "2" with request code 100 routes the result to the hospital label instead
                // of the personal one.
                mIntent4.putExtra("type", "2");
                if (mPostion != -1) {
                    mIntent4.putExtra("position", mPostion);
                }
                if (!TextUtils.isEmpty(mRefundReason)) {
                    mIntent4.putExtra("message", mRefundReason);
                }
                startActivityForResult(mIntent4, 100);
                break;

            case R.id.cancel_reson_check2:
                if (mCancelResonCheck2.isChecked()) {
                    mCancelResonCheck2.setChecked(false);
                    return;
                }
                mCancelResonCheck2.setChecked(true);
                mCancelResonCheck1.setChecked(false);
                Intent cancelIntent2 = new Intent(ApplyMoneyBackActivity.this, ReasonActivity.class);
                cancelIntent2.putExtra("type", "2");
                if (mPostion != -1) {
                    cancelIntent2.putExtra("position", mPostion);
                }
                if (!TextUtils.isEmpty(mRefundReason)) {
                    cancelIntent2.putExtra("message", mRefundReason);
                }
                startActivityForResult(cancelIntent2, 100);
                break;
            case R.id.money_back_btn:
                // Ignores a second tap that comes too fast, so one press cannot send two refund
                // applications.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                mGoodsId.clear();
                // Guards against a tap before the order info request has succeeded and built the
                // adapter.
                if (mApplyMoneyBackAdapter == null) {
                    return;
                }
                Map<Integer, Boolean> map = mApplyMoneyBackAdapter.getMap();
                // Recomputes the selection here instead of trusting the last item click. That way
                // mGoodsId1 always reflects the current checkboxes when applyMoney reads it.
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        mGoodsId.add(mOrderInfoData.get(i).getGoods_id());
                    }
                }
                // Same join as in the item click handler: selected IDs ["7","9"] become "7, 9",
                // and no selection becomes "".
                mGoodsId1 = StringUtils.strip(mGoodsId.toString(), "[]");
                Log.e(TAG, "mGoodsId1======" + mGoodsId1);
                if (TextUtils.isEmpty(mGoodsId1)) {
                    MyToast.makeTextToast2(mContext, "请选择要退款的项目", 0).show();
                    return;
                }
                // Checked after the selection, so with neither selection nor reason the user is
                // told to pick items first.
                if (TextUtils.isEmpty(mRefundReason)) {
                    MyToast.makeTextToast2(mContext, "请选择退款原因", 0).show();
                    return;
                }

                applyMoney();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Result code 55 means ReasonActivity returned a choice, carried in the "str" extra and
        // the "position" extra. The request code decides which label shows it.
        if (resultCode == 55) {
            mPostion = data.getIntExtra("position", -1);
            if (requestCode == 99) {
                mRefundReason = data.getStringExtra("str");
                if (TextUtils.isEmpty(mRefundReason)) {

                }
                // The chosen reason is appended in parentheses to the personal label. The hospital
                // label goes back to plain text, since only one category can be active.
                mPersonTxt.setText("个人方面原因(" + mRefundReason + ")");
                mHosTxt.setText("医院方面原因");
                Log.e(TAG, "str-g---" + mRefundReason);
            } else if (requestCode == 100) {
                mRefundReason = data.getStringExtra("str");
                mHosTxt.setText("医院方面原因(" + mRefundReason + ")");
                mPersonTxt.setText("个人方面原因");
                Log.e(TAG, "hstr----" + mRefundReason);

            }
        } else {
            // Any other result code clears both checkboxes and both labels. mRefundReason and
            // mPostion keep their earlier values.
            mCancelResonCheck1.setChecked(false);
            mCancelResonCheck2.setChecked(false);
            mPersonTxt.setText("个人方面原因");
            mHosTxt.setText("医院方面原因");
        }
    }

    /**
     * Posts the joined goods IDs and the current reason. It expects mGoodsId1 to have just been
     * built by the submit button's checks, which also guarantee it is non-empty.
     */
    private void applyMoney() {

        Map<String, Object> map = new HashMap<>();

        map.put("goodsIDs", mGoodsId1.trim());
        map.put("refund_reason", mRefundReason);
        new ApplyMoneyBackApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData.code.equals("1")) { //返回成功

                    // Disabled before leaving so repeated taps cannot resubmit while the success
                    // screen opens. onResume re-enables it if this screen is shown again.
                    mMoneyBackBtn.setClickable(false);
                    Intent intent = new Intent();
                    try {
                        JSONObject jsonObject = new JSONObject(serverData.data);

                        // The success screen receives the server's refund_id. If data has no such
                        // key, the JSONException is only logged, and this screen stays open with
                        // the button disabled.
                        String refund_id = jsonObject.getString("refund_id");
                        intent.putExtra("refund_id", refund_id);
                        intent.setClass(mContext, MoneyBackSuccessActivity.class);
                        startActivity(intent);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    // A failed application only shows the server message. The button stays
                    // clickable, so the user can retry.
                    MyToast.makeTextToast2(mContext, serverData.message, 0).show();
                }
            }
        });
    }
}
