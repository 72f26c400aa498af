/*
 * Builds a poster screen and shares it as an image. The "falg" extra decides which parcelable
 * extra feeds the poster's user line. Tapping the share button draws the poster layout into a
 * bitmap and opens a share panel limited to WeChat and WeChat Moments. Only a successful share
 * gives feedback, as a short toast; start, error and cancel are silent.
 */
package com.module.commonview.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.bean.SharePictorial;
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.bean.ShareDetailPictorial;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.xinxuan.R;

/**
 * 画报分享："falg" 为 "0" 时画报数据在 "data"（SharePictorial，帖子或项目），为 "1" 时在 "data1"
 * （ShareDetailPictorial，带作者名）。画报画成图片后分享到微信、朋友圈
 */
public class IllustratedActivity extends YMBaseActivity {

    private LinearLayout mPoster;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illustrated;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.illustrated_top);
        top.setCenterText("生成画报");
        mPoster = findViewById(R.id.illustrated_poster);
        TextView user = findViewById(R.id.illustrated_user);
        // When "falg" is "1", the user line shows the sharer's name from "data1", or is empty when
        // that extra is missing. Any other value, null included, takes the "data" branch. There
        // the line is only shown or hidden, depending on whether "data" is present.
        if ("1".equals(getIntent().getStringExtra("falg"))) {
            ShareDetailPictorial pictorial = getIntent().getParcelableExtra("data1");
            user.setText(pictorial == null ? "" : pictorial.getUser_name() + " 的分享");
        } else {
            SharePictorial pictorial = getIntent().getParcelableExtra("data");
            user.setVisibility(pictorial == null ? View.GONE : View.VISIBLE);
        }
        Button share = findViewById(R.id.illustrated_share);
        setMultiOnClickListener(share);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.illustrated_share) {
            return;
        }
        // Each side is at least 1 pixel, because Bitmap.createBitmap throws on a zero width or
        // height. A poster not yet laid out measures 0 by 0 and gives a 1 by 1 blank image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(mPoster.getWidth(), 1), Math.max(mPoster.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The poster view draws itself onto the bitmap's canvas, so the shared image matches what
        // is on screen.
        mPoster.draw(new Canvas(bitmap));
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(new UMImage(mContext, bitmap))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .open(null);
    }
}
