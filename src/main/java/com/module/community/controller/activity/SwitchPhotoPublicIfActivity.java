/*
 * Shows two rows, public and private, with a check mark on the one the caller passed in, and
 * returns the tapped row. initView marks the current choice and registers both rows for clicks.
 * onClick maps the row to "0" or "1", sets RESULT_OK and finishes.
 */
package com.module.community.controller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.nordarel.xinxuan.R;

/**
 * 选择照片公开还是私密："type" 是当前的选择（"0" 公开，"1" 私密），点一项就以 "type" 带回
 */
public class SwitchPhotoPublicIfActivity extends YMBaseActivity {

    private ImageView mPublicCheck;
    private ImageView mPrivateCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_photo_public;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.switch_photo_public_top);
        top.setCenterText("照片可见范围");
        mPublicCheck = findViewById(R.id.switch_photo_public_check);
        mPrivateCheck = findViewById(R.id.switch_photo_private_check);
        // Anything other than "1", including a missing extra, marks the public row.
        boolean isPrivate = "1".equals(getIntent().getStringExtra("type"));
        mPublicCheck.setVisibility(isPrivate ? View.INVISIBLE : View.VISIBLE);
        mPrivateCheck.setVisibility(isPrivate ? View.VISIBLE : View.INVISIBLE);
        setMultiOnClickListener(findViewById(R.id.switch_photo_public_rly), findViewById(R.id.switch_photo_private_rly));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the private row gives "1"; any other clicked view maps to "0".
        String type = v.getId() == R.id.switch_photo_private_rly ? "1" : "0";
        setResult(RESULT_OK, new Intent().putExtra("type", type));
        finish();
    }
}
