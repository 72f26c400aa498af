/*
 * Edits a block of text full screen and hands it back to the caller. The incoming "text_str" fills
 * the editor with the cursor at the end. Both the "done" action and the back key go through
 * onBackPressed, which always sets RESULT_OK with the current text.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

/**
 * 全屏写正文："text_str" 带进当前内容，点“完成”或返回都把编辑后的内容以同一个 "text_str" 带回
 */
public class WriteFontActivity extends YMBaseActivity {

    private EditText mContentEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_font;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.write_font_top);
        top.setCenterText("正文");
        top.setRightText("完成");
        top.setRightTextVisibility(View.VISIBLE);
        top.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // "Done" reuses the back path, so both ways of leaving return the text in the same
                // way.
                onBackPressed();
            }
        });
        mContentEt = findViewById(R.id.write_font_content_et);
        String text = getIntent().getStringExtra("text_str");
        if (text != null) {
            mContentEt.setText(text);
            // Places the cursor after the last character, e.g. a 10-character text gets selection
            // 10.
            mContentEt.setSelection(text.length());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, because a result set
        // afterwards would not reach the caller; even a plain back press returns RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("text_str", mContentEt.getText().toString()));
        super.onBackPressed();
    }
}
