/*
 * Shows one image full screen: the "url" extra is loaded into the single ImageView with Glide, and
 * a tap on the image finishes the activity.
 */
package com.module.other.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseActivity;
import com.nordarel.xinxuan.R;

/**
 * 网页里点开的大图："url" 是图片地址（"position" 恒为 0，只有一张），点一下关闭
 */
public class ShowWebImageActivity extends YMBaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout must contain an ImageView with the id show_web_image, which initView looks
        // up.
        return R.layout.activity_show_web_image;
    }

    @Override
    protected void initView() {
        ImageView image = findViewById(R.id.show_web_image);
        // Glide loads asynchronously, so the picture appears after initView has returned.
        Glide.with(mContext).load(getIntent().getStringExtra("url")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
