/*
 * Shows a success screen after content is submitted. The "url" extra is read once in initView, and
 * the "look" button opens that address in the app if one was given. The screen closes either way.
 */
package com.module.my.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

/**
 * 第一次提交问题或日记后的成功页："url" 是刚提交内容的地址，"qid" 是它的 id；“去看看”打开它
 */
public class SubmitSuccess1Activity extends YMBaseActivity {

    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_success1;
    }

    @Override
    protected void initView() {
        mUrl = getIntent().getStringExtra("url");
        CommonTopBar top = findViewById(R.id.submit_success_top);
        top.setCenterText("提交成功");
        TextView tip = findViewById(R.id.submit_success_tip);
        tip.setText("提交成功，审核通过后将展示给大家");
        Button look = findViewById(R.id.submit_success_look);
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty address skips the navigation, and the button then only closes
                // the screen.
                if (mUrl != null && mUrl.length() > 0) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mUrl, "0", "0");
                }
                // finish runs after urlToApp, so the screen closes whether or not anything was
                // opened.
                finish();
            }
        });
    }

    /**
     * Nothing to load; everything comes from the intent in initView.
     */
    @Override
    protected void initData() {
    }
}
