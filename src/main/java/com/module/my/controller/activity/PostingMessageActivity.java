/*
 * Collects a name and a mobile number, sends them to the server, and on success continues to a
 * posting screen chosen by an extra of the launching intent. onClick validates the input and calls
 * the API. Only a "1" reply code leads to toPost and closes this screen; any other code shows the
 * server message and leaves the form for another try. toPost reads the intent that opened this
 * activity, so the caller must have set the extras it forwards.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.PageJumpManager;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.GetPostingMessageApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Utils;
import com.nordarel.util.WriteNoteManager;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 发帖前补全姓名和手机号（usernew/upuserfullname）。保存后按 "tiaozhuan" 接着去发帖：
 * 4 选择发帖类型，5 随便聊，7 写日记的提示流程，8 写日记（带上日记本的各项参数）
 */
public class PostingMessageActivity extends YMBaseActivity {

    /**
     * Extras copied one by one into the note-writing jump for tiaozhuan "8". A key the caller did
     * not set is put in as null.
     */
    private static final String[] NOTE_KEYS = {"cateid", "userid", "hosid", "hosname", "docname", "fee",
            "taoid", "server_id", "sharetime", "type", "noteid", "notetitle"};

    private EditText mNameEt;
    private EditText mPhoneEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_posting_message;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.posting_message_top);
        top.setCenterText("完善个人信息");
        mNameEt = findViewById(R.id.posting_message_name_et);
        mPhoneEt = findViewById(R.id.posting_message_phone_et);
        Button submit = findViewById(R.id.posting_message_submit);
        // The submit button is the only view given this listener, so onClick needs no id check.
        setMultiOnClickListener(submit);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so a name of only spaces counts as empty: for example "  "
        // becomes "" and is rejected.
        String name = mNameEt.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        if (name.length() == 0) {
            mFunctionManager.showShort("请填写您的真实姓名");
            return;
        }
        // Utils.isMobile judges the phone format. The name is checked first, so when both are
        // invalid only the name message shows.
        if (!Utils.isMobile(phone)) {
            mFunctionManager.showShort("请输入正确的手机号");
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("full_name", name);
        maps.put("mobile", phone);
        new GetPostingMessageApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // toPost starts the next screen before finish removes this form, so the form does
                // not stay in the back stack.
                if ("1".equals(data.code)) {
                    toPost();
                    finish();
                } else {
                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    private void toPost() {
        Intent in = getIntent();
        // An unset or unknown value, such as "6", matches no branch, so nothing opens, yet finish
        // still closes this screen.
        String tiaozhuan = in.getStringExtra("tiaozhuan");
        if ("4".equals(tiaozhuan)) {
            Intent intent = new Intent(mContext, SelectSendPostsActivity.class);
            intent.putExtra("cateid", in.getStringExtra("cateid"));
            startActivity(intent);
        } else if ("5".equals(tiaozhuan)) {
            Intent intent = new Intent(mContext, WriteSuibianLiaoActivity647.class);
            intent.putExtra("cateid", in.getStringExtra("cateid"));
            intent.putExtra("userid", in.getStringExtra("userid"));
            startActivity(intent);
        } else if ("7".equals(tiaozhuan)) {
            // Branch "7" forwards none of the caller's extras, only a null argument.
            WriteNoteManager.getInstance(mContext).ifAlert(null);
        } else if ("8".equals(tiaozhuan)) {
            Map<String, String> params = new HashMap<>();
            for (String key : NOTE_KEYS) {
                params.put(key, in.getStringExtra(key));
            }
            // consumer_certificate is always sent as "0", alongside the copied keys.
            params.put("consumer_certificate", "0");
            new PageJumpManager(mContext).jumpToWriteNoteActivity(-100, params);
        }
    }
}
