/*
 * Lets the user enter an amount to withdraw, then submits it once a security code has been
 * entered. Limits, the available balance and the payee account all arrive as Intent extras read in
 * initView; initData loads nothing. A TextWatcher on the amount field checks each edit against
 * daily, monthly, available and minimum amounts, and enables the submit button only when all four
 * pass. On submit, two more checks on withdrawal count and monthly total may show a dialog
 * instead. Otherwise WalletSecurityCodePop collects a code, TixianApi sends it with the amount in
 * hundredths, and WalletResultAcitvity opens when the server returns code "1".
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.controller.other.ActivityCollector;
import com.module.my.controller.other.EditInputFilter;
import com.module.my.model.api.TixianApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.view.WalletSecurityCodePop;
import com.nordarel.view.NordaRelDialog2;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现
 *
 */
public class TixianActivity extends YMBaseActivity {

    public static final String TAG = "TixianActivity";
    @BindView(R.id.wallet_tixian_title)
    CommonTopBar mWalletTixianTitle;
    @BindView(R.id.tixian_shuoming_ll)
    LinearLayout mTixianShuomingLl;
    @BindView(R.id.tixian_shoukuan_rly)
    RelativeLayout mTixianShoukuanRly;
    @BindView(R.id.tixian_account_txt)
    TextView mTixianAccountTxt;
    @BindView(R.id.ymwallet_account_txt)
    TextView mYmwalletAccountTxt;
    @BindView(R.id.tixian_money_txt)
    TextView mTixianMoneyTxt;
    @BindView(R.id.tixian_message)
    TextView mTixianMessage;
    @BindView(R.id.tixian_money_et)
    EditText mTixianMoneyEt;
    @BindView(R.id.tixian_clear)
    ImageView mTixianClear;
    @BindView(R.id.tixian_tip_txt)
    TextView mTixianTipTxt;
    @BindView(R.id.tixian_all_txt)
    TextView mTixianAllTxt;
    @BindView(R.id.tixian_btn)
    Button mTixianBtn;
    @BindView(R.id.tixian_tip2)
    TextView mTixianTip2;
    @BindView(R.id.tixian_ask_iv)
    ImageView mTixianAskIv;
    @BindView(R.id.tixian_content)
    LinearLayout mTixianContent;
    private Context mContext;
    private String mRealName;
    private String mProceedsAccount;
    /**
     * Set to -1 when the extra is missing; only 0 and 1 set the destination message in initView,
     * and any other value leaves it unset.
     */
    private int mAccount_type;
    private int mEveryMinMoney;
    /**
     * The amount available now; it appears in every neutral tip and is filled in by the "all"
     * action.
     */
    private float mNowMaxMoney;
    private int mDayMaxMoney;
    private float mDayMoney;
    private float mExtrachBalance;
    private String mOnExtractBalance;
    private int mMonthMaxMoney;
    private int mDayMaxLimit;
    /**
     * Compared with mDayMaxLimit on submit; once it reaches that limit, the request is refused
     * with a dialog.
     */
    private int mWithdrawNum;
    /**
     * Added to the entered amount on submit and compared with mMonthMaxMoney.
     */
    private float mWithdrawMonthNum;
    private float mMonthMoney;
    private float mWithdrawDayNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initView() {
        mContext = this;
        // Input filters also apply to text set in code, such as the clear and "all" actions,
        // before the TextWatcher sees it.
        InputFilter[] filters = {new EditInputFilter()};
        mTixianMoneyEt.setFilters(filters);
        //取传入的值
        Intent intent = getIntent();
        // A missing numeric extra defaults to 0 (account_type defaults to -1), so a missing cap
        // fails every positive amount. For example, without day_max_money, any entry above 0 fails
        // the daily check.
        mOnExtractBalance = intent.getStringExtra("on_extract_balance");
        mMonthMoney = intent.getFloatExtra("month_money", 0f);
        mMonthMaxMoney = intent.getIntExtra("month_max_money", 0);
        mDayMaxLimit = intent.getIntExtra("day_max_limit", 0);
        mWithdrawNum = intent.getIntExtra("withdrawNum", 0);
        mWithdrawMonthNum = intent.getFloatExtra("withdrawMonthNum", 0f);
        mRealName = intent.getStringExtra("real_name");
        mProceedsAccount = intent.getStringExtra("proceeds_account");
        mAccount_type = intent.getIntExtra("account_type", -1);
        mEveryMinMoney = intent.getIntExtra("every_min_money", 0);
        mWithdrawDayNum = intent.getFloatExtra("withdrawDayNum", 0f);
        //获取当天最大可提现
        mDayMaxMoney = intent.getIntExtra("day_max_money", 0);
        //当前可提现
        mNowMaxMoney = intent.getFloatExtra("now_max_money", 0);
        mDayMoney = intent.getFloatExtra("day_money", 0f);
        //收款账户
        mTixianAccountTxt.setText(mRealName);
        mYmwalletAccountTxt.setText(mProceedsAccount);
        // Float concatenation prints 12.5 as "12.5" and a whole amount such as 100 as "100.0".
        mTixianTipTxt.setText("当前可提现金额" + mNowMaxMoney + "元");
        //判断收款方式 支付宝还是银行卡
        switch (mAccount_type) {
            case 0:
                mTixianMessage.setText("提现至支付宝");
                break;
            case 1:
                mTixianMessage.setText("提现至银行卡");
                break;
            default:
                break;
        }

        // Checks run in this order: daily cap, monthly cap, now_max_money, then the minimum. The first
        // one that fails shows its message and returns. Each passed check resets the tip, so only
        // the first failure is visible.
        mTixianMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //先是两种情况，有输入与没有输入。
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field takes the else branch, which restores the neutral tip, hides
                // the clear icon and disables the button.
                if (!TextUtils.isEmpty(s)) {

                    mTixianClear.setVisibility(View.VISIBLE);
                    //校验通过前不可提交
                    mTixianBtn.setEnabled(false);
                    mTixianBtn.setBackgroundResource(R.drawable.shoukuan_save_background);

                    // The int caps are widened to float for each comparison. With mDayMaxMoney
                    // 5000, an entry of 5000 passes the daily check and 5000.5 fails it.
                    float v = Float.parseFloat("" + s);

                    //输入框输入的金额大于每日累计提现上限
                    if (v > mDayMaxMoney) {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color.red));
                        mTixianTipTxt.setText("每日累计提现金额最高" + mDayMaxMoney + "元");
                        return;
                    } else {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color._bb));
                        mTixianTipTxt.setText("当前可提现金额" + mNowMaxMoney + "元");
                    }

                    //输入框输入的金额大于每月累计提现上限
                    if (v > mMonthMaxMoney) {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color.red));
                        mTixianTipTxt.setText("每月累计提现金额最高" + mMonthMaxMoney + "元");
                        return;
                    } else {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color._bb));
                        mTixianTipTxt.setText("当前可提现金额" + mNowMaxMoney + "元");
                    }

                    //输入框输入的金额大于可提现金额
                    if (v > mNowMaxMoney) {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color.red));
                        mTixianTipTxt.setText("金额已超过可提现金额");
                        return;
                    } else {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color._bb));
                        mTixianTipTxt.setText("当前可提现金额" + mNowMaxMoney + "元");
                    }

                    //输入框金额小于每次最小可提现金额
                    if (v < mEveryMinMoney) {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color.red));
                        mTixianTipTxt.setText("单次满" + mEveryMinMoney + "元才可申请提现");
                        return;
                    } else {
                        mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color._bb));
                        mTixianTipTxt.setText("当前可提现金额" + mNowMaxMoney + "元");
                    }

                    // Reached only when all four checks pass, which is the only path that enables
                    // submission.
                    mTixianBtn.setEnabled(true);
                    mTixianBtn.setBackgroundResource(R.drawable.renzheng_background);
                } else {
                    mTixianTipTxt.setTextColor(mFunctionManager.getLocalColor(R.color._bb));
                    mTixianTipTxt.setText("当前可提现金额" + mNowMaxMoney + "元");
                    mTixianClear.setVisibility(View.GONE);
                    mTixianBtn.setEnabled(false);
                    mTixianBtn.setBackgroundResource(R.drawable.shoukuan_save_background);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mWalletTixianTitle.setBottomLineVisibility(View.GONE);
        // The top bar's right text opens OnlineKefuWebActivity with a relative link path and a
        // title.
        mWalletTixianTitle.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, OnlineKefuWebActivity.class);
                intent.putExtra("link", "/service/zxzx/");
                intent.putExtra("title", "在线客服");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler below; both depend on this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tixian_shoukuan_rly, R.id.tixian_clear, R.id.tixian_shuoming_ll, R.id.tixian_all_txt,
            R.id.tixian_btn, R.id.tixian_tip2})
    public void onViewClicked(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.tixian_shoukuan_rly://收款方式
                intent = new Intent(this, AccountShoukuanActivity.class);
                intent.putExtra("sk_name", mRealName);
                intent.putExtra("sk_account", mProceedsAccount);
                intent.putExtra("sk_account_type", mAccount_type);
                startActivity(intent);
                break;
            case R.id.tixian_clear:
                // Setting empty text triggers onTextChanged, which hides this icon and disables
                // the button.
                mTixianMoneyEt.setText("");
                break;
            case R.id.tixian_shuoming_ll:
                intent = new Intent(this, WalletMingxiActivity.class);
                intent.putExtra("jump_type", "3");
                intent.putExtra("title", "说明");
                startActivity(intent);
                break;
            case R.id.tixian_all_txt:
                // Filling in mNowMaxMoney runs the same watcher checks as typing, so "all" can
                // still be refused by a cap or by the minimum. The cursor is then moved to the end
                // of the text.
                mTixianMoneyEt.setText("" + mNowMaxMoney);
                mTixianMoneyEt.setSelection(mTixianMoneyEt.getText().length());
                break;
            case R.id.tixian_tip2://提现协议
                intent = new Intent(this, WalletMingxiActivity.class);
                intent.putExtra("jump_type", "4");
                intent.putExtra("title", "提现协议");
                startActivity(intent);
                break;
            case R.id.tixian_btn:
                //提现
                final double tixian_et = Double.parseDouble(mTixianMoneyEt.getText().toString().trim());

                // For example, with mDayMaxLimit 3 and mWithdrawNum 3 the request is refused; if
                // the day_max_limit extra is missing, the limit is 0 and every submit is refused.
                if (mWithdrawNum >= mDayMaxLimit) {

                    NordaRelDialog2 nordaRelDialog2 = new NordaRelDialog2(mContext, "每天最多可提现" + mDayMaxLimit + "" + "次，请明天再来", "确定");
                    // Touching outside cannot dismiss the dialog; only its button closes it, after
                    // which the screen stays open with the entry unchanged.
                    nordaRelDialog2.setCanceledOnTouchOutside(false);
                    nordaRelDialog2.show();
                    nordaRelDialog2.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                        @Override
                        public void BtnClick() {
                            nordaRelDialog2.dismiss();
                        }
                    });
                    return;
                }
                // Unlike the watcher, this check includes the month's earlier total. With
                // mWithdrawMonthNum 900, an entry of 200 and mMonthMaxMoney 1000, the sum 1100
                // exceeds the cap and the request is refused.
                if (mWithdrawMonthNum + tixian_et > mMonthMaxMoney) {
                    NordaRelDialog2 nordaRelDialog2 = new NordaRelDialog2(mContext,
                            "您当月提现已满" + mMonthMaxMoney + "元上限（此前累计提现金额" + mWithdrawMonthNum + "元，同用户多个收款账号共享此额度），" +
                                    "请调整提现金额或下月再操作提现。", "确定");
                    nordaRelDialog2.setCanceledOnTouchOutside(false);
                    nordaRelDialog2.show();
                    nordaRelDialog2.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                        @Override
                        public void BtnClick() {
                            nordaRelDialog2.dismiss();
                        }
                    });
                    return;
                }

                // The popup is anchored at the bottom of the content layout, and its callback
                // receives the code the user entered.
                final WalletSecurityCodePop codePopWinow = new WalletSecurityCodePop(this);
                codePopWinow.showAtLocation(mTixianContent,
                        Gravity.BOTTOM, 0, 0);
                codePopWinow.setOnTureClickListener(new WalletSecurityCodePop.OnTrueClickListener() {
                    @Override
                    public void onTrueClick(String code) {
                        //确定
                        Map<String, Object> maps = new HashMap<>();
                        // The amount is sent in hundredths, rounded to absorb floating-point
                        // error. For example, 12.34 * 100 rounds to 1234, which is cast to double
                        // and sent as the string "1234.0".
                        maps.put("applyMoney", "" + (double) Math.round(tixian_et * 100));
                        maps.put("code", code);
                        TixianApi tixianApi = new TixianApi();
                        tixianApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                // Only server code "1" counts as success; any other code shows the
                                // server's message through showShort and keeps this screen open.
                                if ("1".equals(serverData.code)) {
                                    Intent intent = new Intent(mContext, WalletResultAcitvity.class);
                                    // This activity is added to ActivityCollector and stays open;
                                    // it is not finished here.
                                    ActivityCollector.addActivity(TixianActivity.this);
                                    startActivity(intent);
                                }else{
                                    mFunctionManager.showShort(serverData.message);
                                }
                            }
                        });
                    }
                });
                break;
        }
    }
}
