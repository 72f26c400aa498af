/*
 * Shows the user's wallet: balances, the bound collection account and withdrawal limits. These are
 * fetched from the server and kept in fields that feed the text views, and they are passed as
 * extras when the withdraw screen opens. onViewClicked dispatches on the clicked view's id.
 * Withdrawing needs a real-name flag of "1", a non-empty name and account, and a ticked agreement
 * checkbox, and each missing step is shown as a dialog. The flag is read from storage on resume
 * and then overwritten by the server's value, while the checkbox state is stored so that it
 * survives restarts.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.MainTableActivity;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.web.WebUtil;
import com.module.my.controller.other.FlexibleScrollView;
import com.module.my.model.api.NordarelWalletApi;
import com.module.my.model.bean.NordarelWalletBean;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.view.NordaRelDialog2;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NordarelWalletActitivy extends YMBaseActivity {

    public static final String TAG = "NordarelWalletActitivy";
    /**
     * Built once in the static initializer and reused for every onCreate join point.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;
    @BindView(R.id.ymwallet_sview)
    FlexibleScrollView mYmFlexibleScrollView;
    @BindView(R.id.ymwallet_back)
    LinearLayout mYmwalletBack;//返回上一级
    @BindView(R.id.ymwallet_account_txt)
    TextView mYmwalletAccountTxt;//银行卡支付宝
    @BindView(R.id.myprofile_shoukuan_goto)
    TextView mMyprofileShoukuanGoto;
    @BindView(R.id.ymwallet_account_rly)
    RelativeLayout mYmwalletAccountRly;//设置收款账号
    @BindView(R.id.ymwallet_tixian_rly)
    RelativeLayout mYmwalletTixianRly;//提现
    @BindView(R.id.ymwallet_mingxi_text)
    TextView mYmwalletMingxiText;//明细
    @BindView(R.id.ymwallet_mingxi_rly)
    RelativeLayout mYmwalletMingxiRly;//明细
    @BindView(R.id.ymwallet_common_ask)
    LinearLayout mYmwalletCommonAsk;//常见问题
    @BindView(R.id.ymwallet_txt)
    TextView ymwalletTxt;
    @BindView(R.id.ymwallet_http)
    CheckBox ymwalletHttp;
    @BindView(R.id.ymwallet_http_click)
    LinearLayout ymwalletHttpClick;
    @BindView(R.id.ymwallet_tixian_text)
    TextView mYmwalletTixianText;
    @BindView(R.id.ymwallet_notixian_rly)
    RelativeLayout ymwalletNotixianRly;
    @BindView(R.id.ymwallet_money)
    TextView mYmwalletMoney;
    @BindView(R.id.ymwallet_tixian_money)
    TextView mYmwalletTixianMoney;
    @BindView(R.id.ymwallet_notixian_money)
    TextView ymwalletNotixianMoney;
    @BindView(R.id.ymwallet_desc)
    TextView mYmwalletDesc;
    /**
     * Real-name status as a string. Only "1" counts as verified in the click checks, so the empty
     * default that is used when nothing is stored leads to the verification dialog.
     */
    private String mIs_real;
    private String mProceeds_account;  //收款账号
    private String mReal_name;        //真实姓名
    /**
     * In loadData, 0 and 1 select the two account-kind labels; any other value leaves the label
     * unchanged.
     */
    private int mAccount_type;         //支付账户类型
    private String mBalance;    //余额
    private String mOn_extract_balance; //提现
    private String mPoundage;         //手续费
    private String mDesc;       //提示文字
    /**
     * These limits and amounts are not checked on this screen; they are only forwarded to
     * TixianActivity as extras.
     */
    private int mMonth_max_money;     //30天内最多提现金额
    private int mDay_max_limit;       //一天内最多提现次数
    private int mWithdrawNum;         //自然月最大提现次数
    private float mWithdrawDayNum;            //当日提现金额
    private float mWithdrawMonthNum;          //30天内最大提现次数
    private float mMonth_money;
    private int mEveryMinMoney;                 //每次提现最低金额
    private int mDayMaxMoney;                   //每日最多提现金额
    private float mNowMaxMoney;
    private float mDayMoney;

    static {
        initJoinPointStaticParts();
    }

    // Join point describing onCreate, handed to the statistics aspects
    private static void initJoinPointStaticParts() {
        Factory factory;
        onCreateStaticPart = (factory = new Factory("NordarelWalletActitivy.java", NordarelWalletActitivy.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.NordarelWalletActitivy",
                "android.os.Bundle", "savedInstanceState", "", "void"), 373);
    }

    /**
     * Every listed id is routed to onViewClicked, and ids without a case in the switch do nothing.
     */
    @OnClick({2131756139, 2131756140, 2131756124, 2131756128, 2131756132, 2131756134, 2131756137, 2131756136})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ymwallet_tixian_rly:
                // Verified users go on to the account check; anyone else gets a two-button dialog
                // whose right button opens RenZhengNameActivity.
                if ("1".equals(mIs_real)) {
                    // Name and account must both be present, and an empty or null value for either
                    // blocks the withdrawal with a one-button dialog.
                    if (TextUtils.isEmpty(mReal_name) || TextUtils.isEmpty(mProceeds_account)) {
                        // The dialog variable is effectively final, which lets the anonymous
                        // listener capture it and dismiss it.
                        NordaRelDialog2 nordaRelDialog = new NordaRelDialog2(NordarelWalletActitivy.this, "您还没有绑定收款账号，请先绑定您的账号信息", "确定");
                        nordaRelDialog.setCanceledOnTouchOutside(false);
                        nordaRelDialog.show();
                        nordaRelDialog.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                            @Override
                            public void BtnClick() {
                                nordaRelDialog.dismiss();
                            }
                        });
                    } else {
                        // The agreement checkbox must be ticked; initView restores its state from
                        // storage.
                        if (ymwalletHttp.isChecked()) {
                            // Values come from the last successful loadData. If none has succeeded
                            // yet, the string extras are null and the numeric ones are zero.
                            Intent intent = new Intent(this, TixianActivity.class);
                            intent.putExtra("on_extract_balance", mOn_extract_balance);
                            intent.putExtra("month_money", mMonth_money);
                            intent.putExtra("month_max_money", mMonth_max_money);
                            intent.putExtra("day_max_limit", mDay_max_limit);
                            intent.putExtra("withdrawNum", mWithdrawNum);
                            intent.putExtra("withdrawMonthNum", mWithdrawMonthNum);
                            intent.putExtra("real_name", mReal_name);
                            intent.putExtra("proceeds_account", mProceeds_account);
                            intent.putExtra("account_type", mAccount_type);
                            intent.putExtra("every_min_money", mEveryMinMoney);
                            intent.putExtra("withdrawDayNum", mWithdrawDayNum);
                            intent.putExtra("day_max_money", mDayMaxMoney);
                            intent.putExtra("now_max_money", mNowMaxMoney);
                            intent.putExtra("day_money", mDayMoney);
                            startActivity(intent);
                        } else {
                            NordaRelDialog2 nordaRelDialog = new NordaRelDialog2(NordarelWalletActitivy.this, "需同意并勾选底部悦美结算协议", "确定");
                            nordaRelDialog.setCanceledOnTouchOutside(false);
                            nordaRelDialog.show();
                            nordaRelDialog.setBtnClickListener(new NordaRelDialog2.BtnClickListener2() {
                                @Override
                                public void BtnClick() {
                                    nordaRelDialog.dismiss();
                                }
                            });
                        }
                    }
                } else {
                    NordaRelDialog nordaRelDialog = new NordaRelDialog(NordarelWalletActitivy.this, "您还没有实名认证，请先认证您的个人信息", "取消", "去认证");
                    nordaRelDialog.setCanceledOnTouchOutside(false);
                    nordaRelDialog.show();
                    nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            nordaRelDialog.dismiss();
                        }

                        @Override
                        public void rightBtnClick() {
                            Intent intent = new Intent(mContext, RenZhengNameActivity.class);
                            startActivity(intent);
                            nordaRelDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ymwallet_notixian_rly:
                // Saved tab index, or -1 when none is stored. A stored 3 selects tab 3, and -1
                // falls back to tab 1 before MainTableActivity is started.
                int indext = Cfg.loadInt(mContext, "tao_index", -1);
                if (indext != -1) {
                    // The tab is chosen through MainTableActivity's static bottom bar before the
                    // activity is brought up.
                    MainTableActivity.mainBottomBar.setCheckedPos(indext);
                } else {
                    MainTableActivity.mainBottomBar.setCheckedPos(1);
                }
                startActivity(new Intent(mContext, MainTableActivity.class));
                break;
            case R.id.ymwallet_mingxi_rly:
                // WalletMingxiActivity serves both this entry and the common-questions entry;
                // jump_type "1" here and "2" there tell them apart, along with the title.
                Intent intent = new Intent(this, WalletMingxiActivity.class);
                intent.putExtra("jump_type", "1");
                intent.putExtra("title", "钱包明细");
                startActivity(intent);
                break;
            case R.id.ymwallet_account_rly:
                // Editing the account also needs verification. The current name, account and type
                // are passed along as extras.
                if ("1".equals(mIs_real)) {
                    Intent intent2 = new Intent(this, AccountShoukuanActivity.class);
                    intent2.putExtra("sk_name", mReal_name);
                    intent2.putExtra("sk_account", mProceeds_account);
                    intent2.putExtra("sk_account_type", mAccount_type);
                    startActivity(intent2);
                } else {
                    NordaRelDialog nordaRelDialog = new NordaRelDialog(NordarelWalletActitivy.this, "您还没有实名认证，请先认证您的个人信息", "取消", "去认证");
                    nordaRelDialog.setCanceledOnTouchOutside(false);
                    nordaRelDialog.show();
                    nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                        @Override
                        public void leftBtnClick() {
                            nordaRelDialog.dismiss();
                        }

                        @Override
                        public void rightBtnClick() {
                            Intent intent = new Intent(mContext, RenZhengNameActivity.class);
                            startActivity(intent);
                            nordaRelDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ymwallet_txt:
                // Opens the agreement page at a constant URL through the shared web helper.
                WebUtil.getInstance().startWebActivity(mContext, FinalConstant.WALLET_HTTP);
                break;
            case R.id.ymwallet_back:
                finish();
                break;
            case R.id.ymwallet_common_ask:
                Intent intent2 = new Intent(this, WalletMingxiActivity.class);
                intent2.putExtra("jump_type", "2");
                intent2.putExtra("title", "说明");
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Registers the head view with the flexible scroll view, then resets the scroll to the
        // top.
        mYmFlexibleScrollView.setHeaderView(findViewById(R.id.ymwallet_head));
        mYmFlexibleScrollView.smoothScrollTo(0, 0);
        // Stored as the string "1" or "0"; when nothing is stored, the default "1" leaves the box
        // ticked.
        String walletCheck = mFunctionManager.loadStr("wallet_check", "1");
        if ("1".equals(walletCheck)) {
            ymwalletHttp.setChecked(true);
        } else {
            ymwalletHttp.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so restoring the state does not
        // write it back.
        ymwalletHttp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mFunctionManager.saveStr("wallet_check", "1");
                } else {
                    mFunctionManager.saveStr("wallet_check", "0");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the wallet request; onResume sends it again each time the screen comes back.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ymwallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint point = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(point);
        PushStatistical.aspectOf().methodCreate(point);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // The stored flag from the last successful load is used until the request below returns,
        // so a click before then sees that value, or empty if nothing was ever stored.
        mIs_real = mFunctionManager.loadStr("is_real", "");
        loadData();
    }

    /**
     * Sends the wallet request with an empty parameter map. On code "1" it converts the data into
     * NordarelWalletBean, copies its values into the fields and fills the balance, description and
     * the two amount texts. Any other code passes the server message to showShort. An exception
     * during conversion is printed, and fields not yet assigned keep their previous values.
     */
    private void loadData() {
        NordarelWalletApi nordarelWalletApi = new NordarelWalletApi();
        HashMap<String, Object> mHashMap = new HashMap<>();
        nordarelWalletApi.getCallBack(mContext, mHashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    try {
                        NordarelWalletBean nordarelWalletBean = JSONUtil.TransformSingleBean(serverData.data, NordarelWalletBean.class);
                        mBalance = nordarelWalletBean.getBalance();
                        mDesc = nordarelWalletBean.getDesc();
                        mOn_extract_balance = nordarelWalletBean.getOn_extract_balance();
                        mProceeds_account = nordarelWalletBean.getProceeds_account();
                        mAccount_type = nordarelWalletBean.getAccount_type();
                        mReal_name = nordarelWalletBean.getReal_name();
                        mMonth_max_money = nordarelWalletBean.getMonth_max_money();
                        mDay_max_limit = nordarelWalletBean.getDay_max_limit();
                        mWithdrawNum = nordarelWalletBean.getWithdrawNum();
                        mWithdrawMonthNum = nordarelWalletBean.getWithdrawMonthNum();
                        mIs_real = nordarelWalletBean.getIs_real();
                        // Persisting the flag gives onResume the latest server value the next time
                        // the screen returns.
                        mFunctionManager.saveStr("is_real", mIs_real);
                        Log.e(TAG, "mIs_real == " + mIs_real);
                        mPoundage = nordarelWalletBean.getPoundage();
                        mMonth_money = nordarelWalletBean.getMonth_money();
                        mEveryMinMoney = nordarelWalletBean.getEvery_min_money();
                        String un_extract_balance = nordarelWalletBean.getUn_extract_balance();
                        mWithdrawDayNum = nordarelWalletBean.getWithdrawDayNum();
                        mDayMaxMoney = nordarelWalletBean.getDay_max_money();
                        mNowMaxMoney = nordarelWalletBean.getNow_max_money();
                        mDayMoney = nordarelWalletBean.getDay_money();
                        // The balance text is the currency sign followed by the raw string, so
                        // "12.50" shows as ¥12.50.
                        mYmwalletMoney.setText("¥" + mBalance);
                        mYmwalletDesc.setText(mDesc);
                        mYmwalletTixianMoney.setText(mOn_extract_balance);
                        ymwalletNotixianMoney.setText(un_extract_balance);
                        // With no account bound the label invites adding one; otherwise the
                        // account type picks one of two labels.
                        if (TextUtils.isEmpty(mProceeds_account)) {
                            mYmwalletAccountTxt.setText("添加");
                        } else {
                            switch (mAccount_type) {
                                case 0:
                                    mYmwalletAccountTxt.setText("支付宝");
                                    break;
                                case 1:
                                    mYmwalletAccountTxt.setText("银行卡");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
