/*
 * Shows and edits the user's payout details (Alipay account, real name, ID number), which arrive
 * as intent extras. When all three arrive filled in, the form becomes read-only and only a delete
 * button is offered. Otherwise the user types values, which are length-checked and posted through
 * SaveAiliMessageApi. Deleting posts the same request with three empty strings. On server code
 * "1", the values the server echoes back are returned with result code 33 and the screen closes.
 */
package com.module.my.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.my.model.api.SaveAiliMessageApi;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.entity.ShouKuan;
import com.nordarel.util.JSONUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class ShoukuanMessageActivity extends BaseActivity {

    /**
     * Result code passed to setResult after a successful save or delete.
     */
    private static final int BACK3 = 33;
    @BindView(id = R.id.btn_del_shoukuan, click = true)
    private Button btnDel;
    @BindView(id = R.id.reg_username)
    private EditText aliPayEt;
    @BindView(id = R.id.reg_rale_id_et)
    private EditText realIdEt;
    @BindView(id = R.id.reg_rale_name_et)
    private EditText realNameEt;
    @BindView(id = R.id.myprofile_head_sumbit_rly, click = true)
    private RelativeLayout saveRly;
    @BindView(id = R.id.register_back, click = true)
    private RelativeLayout colseRly;
    @BindView(id = R.id.tv_ts_shoukuan)
    private TextView tvTs;
    @BindView(id = R.id.order_time_all_ly)
    private LinearLayout allcontent;
    private Context mContext;
    private String real_name;
    private String card_id;
    private String alipay;
    private final String TAG = "ShoukuanMessageActivity";

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_shoukuan_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Intent intent = getIntent();
        alipay = intent.getStringExtra("alipay");
        real_name = intent.getStringExtra("real_name");
        card_id = intent.getStringExtra("card_id");
        // A null, empty or "0" extra counts as unset and leaves its field blank.
        if (alipay != null && alipay.length() > 0 && !alipay.equals("0")) {
            aliPayEt.setText(alipay);
        }
        if (real_name != null && real_name.length() > 0 && !real_name.equals("0")) {
            realNameEt.setText(real_name);
        }
        if (card_id != null && card_id.length() > 0 && !card_id.equals("0")) {
            realIdEt.setText(card_id);
        }
        // All three set means the details already exist. The fields are locked, the hint and save
        // button are hidden, and delete is shown.
        if (alipay != null && alipay.length() > 0 && !alipay.equals("0") && real_name != null && real_name.length() > 0 && !real_name.equals("0") && card_id != null && card_id.length() > 0 && !card_id.equals("0")) {
            btnDel.setVisibility(View.VISIBLE);
            tvTs.setVisibility(View.GONE);
            saveRly.setVisibility(View.GONE);
            aliPayEt.setEnabled(false);
            realNameEt.setEnabled(false);
            realIdEt.setEnabled(false);
        } else {
            btnDel.setVisibility(View.GONE);
            tvTs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.myprofile_head_sumbit_rly:
                String aliPayAccount = aliPayEt.getText().toString();
                String trueName = realNameEt.getText().toString();
                String idNumber = realIdEt.getText().toString();

                // Checks run in the order account, name, ID, and only the first failure is
                // toasted; a 4-character account is rejected without looking at the ID. The ID
                // must be exactly 18 characters.
                if (aliPayAccount.length() >= 5) {
                    if (trueName.length() >= 2) {

                        if (idNumber.length() == 18) {
                            saveAiliMessage(aliPayAccount, trueName, idNumber);
                        } else {
                            ViewInject.toast("请输入正确的身份证号");
                        }
                    } else {
                        ViewInject.toast("请输入正确的真实姓名");
                    }

                } else {
                    ViewInject.toast("请输入正确的支付宝账号");
                }

                break;
            case R.id.btn_del_shoukuan:
                showDialogExitEdit3("确定删除该收款信息？");
                break;
        }
    }

    void saveAiliMessage(final String aliPayAccount, final String trueName, final String idNumber) {
        // The same request both saves and deletes; empty values mean delete.
        Map<String, Object> maps = new HashMap<>();
        maps.put("real_name", trueName);
        maps.put("alipay", aliPayAccount);
        maps.put("card_id", idNumber);
        new SaveAiliMessageApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                Log.e(TAG, "保存json === " + serverData.data);
                if (serverData != null) {
                    // The response data is parsed before the code is checked, so the returned
                    // fields come from the server's copy, not from the typed input.
                    ShouKuan.DataBean message = JSONUtil.TransformShouKuan(serverData.data);
                    String alipay = message.getAlipay();
                    String real_name = message.getReal_name();
                    String card_id = message.getCard_id();
                    if (serverData.code.equals("1")) {
                        Log.e(TAG, "message == " + android.R.id.message);

                        if (serverData.message.length() > 0) {
                            // A delete is recognised by all three inputs being empty and gets its
                            // own toast. Other successes show the server's message, and only when
                            // it is non-empty.
                            if ("".equals(aliPayAccount) && "".equals(trueName) && "".equals(idNumber)) {
                                ViewInject.toast("删除成功");
                            } else {
                                ViewInject.toast(serverData.message);
                            }
                        }
                        // Returns the server's values to the caller with BACK3 and closes.
                        Intent intent = new Intent();
                        intent.setClass(mContext, ModifyMyDataActivity.class);
                        intent.putExtra("alipay", alipay);
                        intent.putExtra("real_name", real_name);
                        intent.putExtra("card_id", card_id);
                        setResult(BACK3, intent);
                        finish();
                    } else {
                        // Any other code shows the server's message and keeps the screen open.
                        ViewInject.toast(serverData.message);
                    }
                }
            }
        });
    }

    void showDialogExitEdit3(String ss) {
        // Confirmation dialog that cannot be dismissed by tapping outside. Cancel only closes it,
        // while confirm closes it and sends the empty-value delete request.
        final EditExitDialog editDialog = new EditExitDialog(this, R.style.mystyle, R.layout.dialog_fenqi_pop);

        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();
        TextView tmpTv = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        tmpTv.setText(ss);
        tmpTv.setHeight(60);
        Button tmpBtn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        tmpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                editDialog.dismiss();
            }
        });
        Button tmpDialogBtn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        tmpDialogBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                editDialog.dismiss();
                saveAiliMessage("", "", "");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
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
}
