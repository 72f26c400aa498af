/*
 * Shows the user's payout account, either an Alipay account or a bank card, and lets the user save
 * a new one or unbind the existing one. The launching intent picks the starting mode. With a name
 * or account passed in, the fields are locked, the type is shown as text and the button unbinds;
 * otherwise the type radio group is shown and the button saves. isUnBind holds that mode and
 * onViewClicked branches on it: it either validates input and calls saveMessage, or confirms with
 * a dialog and calls saveMessage with empty strings. The response handler in saveMessage switches
 * the screen into the other mode, and one shared TextWatcher keeps the button enabled only while
 * both fields hold text.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.SaveAiliMessageApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.ShouKuan;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.KeyBoardUtils;
import com.nordarel.util.Utils;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：收款账号
 */

public class AccountShoukuanActivity extends YMBaseActivity {

    public static final String TAG="AccountShoukuanActivity";
    @BindView(R.id.wallet_shoukuan_title)
    CommonTopBar mWalletShoukuanTitle;
    @BindView(R.id.shoukuan_name)
    EditText mShoukuanName;
    @BindView(R.id.shoukuan_cardid)
    EditText mShoukuanCardid;
    @BindView(R.id.shoukuan_btn)
    Button mShoukuanBtn;
    @BindView(R.id.shoukuan_select)
    RadioGroup mShoukuanSelect;
    @BindView(R.id.shoukuan_zhifubao)
    RadioButton mShoukuanzhifubao;
    @BindView(R.id.shoukuan_bankcard)
    RadioButton mShoukuanbankcard;
    @BindView(R.id.shoukuan_type)
    TextView mShoukuanType;
    /**
     * True while an account is bound, so the button unbinds instead of saving; set from the intent
     * in initView and flipped by the save and unbind responses.
     */
    private boolean isUnBind;
    private Context mContext;
    /**
     * Account type sent with every save or unbind request, "0" for Alipay and "1" for bank card;
     * only the radio group changes it, so it stays "0" unless the user picks the bank card option.
     */
    private String mType="0";
    /**
     * Type passed in the intent, -1 when the extra is absent.
     */
    private int mSk_account_type;
    /**
     * Name and account of the already bound account, read from the intent; when both are null or
     * empty, nothing is bound.
     */
    private String mSk_name;
    private String mSk_account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_shoukuan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mContext=this;

        Intent mIntent=getIntent();
        mSk_name = mIntent.getStringExtra("sk_name");
        mSk_account = mIntent.getStringExtra("sk_account");
        mSk_account_type = mIntent.getIntExtra("sk_account_type", -1);
        // Save mode is chosen only when both extras are empty; if either has text the screen
        // starts in bound mode.
        if (TextUtils.isEmpty(mSk_name)&&TextUtils.isEmpty(mSk_account)){
            isUnBind=false;
            mShoukuanType.setVisibility(View.GONE);
            mShoukuanSelect.setVisibility(View.VISIBLE);
        }else {
            isUnBind=true;
            // Both fields become read-only, so the bound account cannot be edited before
            // unbinding.
            setEditTextState(mShoukuanName,false);
            setEditTextState(mShoukuanCardid,false);

            mShoukuanBtn.setText("解绑收款账号");

            mShoukuanType.setVisibility(View.VISIBLE);
            mShoukuanSelect.setVisibility(View.GONE);
            // Values other than 0 and 1, including the default -1, leave the label text unset.
            switch (mSk_account_type){
                case 0:
                    mShoukuanType.setText("支付宝");
                    break;
                case 1:
                    mShoukuanType.setText("银行卡");
                    break;
            }
        }

        mWalletShoukuanTitle.setBottomLineVisibility(View.GONE);
        // The top bar's right text opens the online customer-service web page, passing a
        // site-relative path and a title.
        mWalletShoukuanTitle.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(mContext, OnlineKefuWebActivity.class);
                intent.putExtra("link","/service/zxzx/");
                intent.putExtra("title","在线客服");
                startActivity(intent);
            }
        });

        //账户类型
        mShoukuanSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.shoukuan_zhifubao:
                        mType = "0";
                        break;
                    case R.id.shoukuan_bankcard:
                        mType = "1";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate; the code below reads mContext and mSk_name, which
        // initView assigns.
        ButterKnife.bind(this);

        // One watcher serves both fields because it checks both on every change; it is attached
        // before the fields are filled below, so those setText calls also set the button's initial
        // enabled state.
        TextChange textChange=new AccountShoukuanActivity.TextChange();
        mShoukuanName.addTextChangedListener(textChange);
        mShoukuanCardid.addTextChangedListener(textChange);

        //实名认证
        if (!TextUtils.isEmpty(mSk_name)){
            // Masks the first character of a bound name, e.g. "ABCD" becomes "*BCD"; the emptiness
            // check above keeps substring(1) from running on an empty string.
            String substring = mSk_name.substring(1);
            mShoukuanName.setText("*"+substring);
        }else {
            // With no bound name, a real name stored under "real_name" is shown and locked;
            // without one, the field stays editable.
            String real_name = Cfg.loadStr(mContext, "real_name", "");
            if (!TextUtils.isEmpty(real_name)){
                setEditTextState(mShoukuanName,false);
                mShoukuanName.setText(real_name);
            }else {
                setEditTextState(mShoukuanName,true);
                mShoukuanName.setText(mSk_name);
            }
        }
        mShoukuanCardid.setText(mSk_account);
    }

    /**
     * 设置EditText状态
     * @param mEditText
     * @param isCursorVisible
     */
    private void setEditTextState(EditText mEditText,boolean isCursorVisible){
        mEditText.setCursorVisible(isCursorVisible);
        mEditText.setFocusable(isCursorVisible);
        mEditText.setFocusableInTouchMode(isCursorVisible);
    }
    @OnClick(R.id.shoukuan_btn)
    public void onViewClicked() {
        // In save mode, type "1" checks the account as a bank card number, and any other type
        // accepts a mobile number or an email address; invalid input only shows a short message
        // and sends nothing.
        if (!isUnBind){
            String name=mShoukuanName.getText().toString().trim();
            String account=mShoukuanCardid.getText().toString().trim();
            String message="";
            if ("1".equals(mType)){
                if (Utils.checkBankCard(account)){
                    saveMessage(name,account);
                }else {
                    message="银行卡号输入有误！";
                    mFunctionManager.showShort(message);
                }
            }else {
                if (Utils.isMobile(account) || Utils.emailFormat(account)) {
                    saveMessage(name,account);
                }else {
                    message="请输入手机号或邮箱！";
                    mFunctionManager.showShort(message);
                }
            }
        }else {
            // Unbinding asks for confirmation first; touching outside the dialog does not close
            // it, and only the right button sends the request.
            final NordaRelDialog nordaRelDialog=new NordaRelDialog(mContext,"解除绑定后，如果有正在提现的申请将支付失败，确认要解绑？","取消","解除绑定");
            nordaRelDialog.setCanceledOnTouchOutside(false);
            nordaRelDialog.show();
            nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                @Override
                public void leftBtnClick() {
                    nordaRelDialog.dismiss();
                }

                @Override
                public void rightBtnClick() {
                    // Empty name and account mark this request as an unbind, which is how the
                    // response handler tells it apart from a save.
                    saveMessage("","");
                    nordaRelDialog.dismiss();
                }
            });
        }

    }

    /**
     * 保存新的收款信息
     * @param name
     * @param account
     */
    private void saveMessage(final String name, final String account) {
        // The account goes under the "alipay" key for both types, with "type" telling the server
        // which kind it is.
        Map<String,Object> maps=new HashMap<>();
        maps.put("real_name",name);
        maps.put("alipay",account);
        maps.put("type",mType);//1银行卡 0支付宝
        new SaveAiliMessageApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Server code "1" means success; any other code shows the server's message and
                // leaves the screen unchanged.
                if ("1".equals(serverData.code)){
                    // Empty inputs mean this was an unbind. The screen returns to save mode,
                    // refilling the name from the stored real name when there is one, and clears
                    // and unlocks the account field.
                    if (TextUtils.isEmpty(name)&&TextUtils.isEmpty(account)){
                        mShoukuanBtn.setText("保存");
                        mFunctionManager.showShort("解绑成功！");
                        // 清空所有EditText中的数据、状态
                        isUnBind=false;
                        //实名认证
                        String real_name = Cfg.loadStr(mContext, "real_name", "");
                        if (!TextUtils.isEmpty(real_name)){
                            setEditTextState(mShoukuanName,false);
                            mShoukuanName.setText(real_name);
                        }else {
                            setEditTextState(mShoukuanName,true);
                            mShoukuanName.setText("");
                        }
                        setEditTextState(mShoukuanCardid,true);
                        mShoukuanCardid.setText("");
                        mShoukuanType.setVisibility(View.GONE);
                        mShoukuanSelect.setVisibility(View.VISIBLE);
                    }else {
                        // After a save the screen shows what the server returned rather than the
                        // typed values. It masks the name as in onCreate, locks both fields, hides
                        // the keyboard and switches to unbind mode.
                        ShouKuan.DataBean data=JSONUtil.TransformShouKuan(serverData.data);
                        String getAlipay = data.getAlipay();
                        String real_name = data.getReal_name();

                        mFunctionManager.showShort("保存成功！");

                        mShoukuanType.setVisibility(View.VISIBLE);
                        mShoukuanSelect.setVisibility(View.GONE);
                        // The label follows mType, the type just sent.
                        switch (mType){
                            case "0":
                                mShoukuanType.setText("支付宝");
                                break;
                            case "1":
                                mShoukuanType.setText("银行卡");
                                break;
                        }
                        String substring = real_name.substring(1);
                        mShoukuanName.setText("*"+substring);
                        mShoukuanCardid.setText(getAlipay);

                        setEditTextState(mShoukuanName,false);
                        setEditTextState(mShoukuanCardid,false);

                        mShoukuanBtn.setText("解绑收款账号");
                        KeyBoardUtils.hideKeyBoard(mContext,mShoukuanName);
                        KeyBoardUtils.hideKeyBoard(mContext,mShoukuanCardid);
                        isUnBind=true;
                    }
                }else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });

    }

    class TextChange implements TextWatcher {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        /**
         * Reads the current text of both fields rather than s, so an edit in either field
         * re-evaluates the button: enabled with one background when both are non-empty, disabled
         * with the other otherwise.
         */
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            boolean Sta= false;
            if (mShoukuanName.getText().length() > 0
                    & mShoukuanCardid.getText().length() > 0 ) {
                Sta = true;
            }
            if (Sta) {
                mShoukuanBtn.setEnabled(true);
                mShoukuanBtn.setBackgroundResource(R.drawable.renzheng_background);
            } else {
                mShoukuanBtn.setEnabled(false);
                mShoukuanBtn.setBackgroundResource(R.drawable.shoukuan_save_background);
            }
        }
    }
}
