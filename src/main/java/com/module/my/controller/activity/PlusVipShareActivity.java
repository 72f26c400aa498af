/*
 * Shows a membership share poster from the "data" extra and lets the user share a snapshot of it.
 * initView reads the extra and keeps its WeChat share data in wechat, pushes the top bar below the
 * status bar, and sizes the poster container and image to the window width at the picture's aspect
 * ratio once Glide delivers it. initData wires the back and share buttons. The share button calls
 * setShare, which renders the ScrollView to a bitmap and hands it with wechat to a new
 * BaseShareView, so initView must have run before it.
 */
package com.module.my.controller.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.bean.ShareWechat;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.model.bean.ShareVipPictorial;
import com.module.my.model.bean.VipSharejsonData;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordarel.util.ExternalStorage;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class PlusVipShareActivity extends YMBaseActivity {


    private String TAG = "PlusVipShareActivity";

    @BindView(R.id.activity_plus_vip_share)
    ScrollView shareImg;
    @BindView(R.id.activity_plus_vip_container)
    RelativeLayout shareContainer;
    @BindView(R.id.plus_vip_img_top)
    RelativeLayout plusVipImgTop;
    @BindView(R.id.plus_vip_img_back)
    ImageView plusVipImgBack;
    @BindView(R.id.plus_vip_img_share)
    ImageView plusVipImgShare;
    @BindView(R.id.plus_vip_img)
    ImageView plusVipImg;
    @BindView(R.id.plus_vip_img_code)
    ImageView plusVipImgCode;
    /**
     * Built anew on each share click.
     */
    private BaseShareView baseShareView;
    /**
     * Filled in initView and read in setShare.
     */
    private ShareWechat wechat;

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // The extra must be present and non-null, or the next line throws a NullPointerException.
        VipSharejsonData vipSharejsonData = intent.getParcelableExtra("data");
        wechat = vipSharejsonData.getWechat();
        ShareVipPictorial pictorial = vipSharejsonData.getPictorial();
        String sun_img = pictorial.getSun_img();
        // Only the first image is shown, so the list must hold at least one entry or get(0)
        // throws.
        String img = pictorial.getImg().get(0).getImg();
        Log.e(TAG, "img == " + img);
        ViewGroup.MarginLayoutParams linearParams1 = (ViewGroup.MarginLayoutParams) plusVipImgTop.getLayoutParams(); //取控件当前的布局参数
        // Pushes the top bar below the status bar, plus a 20dp gap.
        linearParams1.topMargin =statusbarHeight+Utils.dip2px(20);
        plusVipImgTop.setLayoutParams(linearParams1);

        Glide.with(mContext).load(img).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                Log.e(TAG, "intrinsicWidth == " + intrinsicWidth);
                Log.e(TAG, "intrinsicHeight == " + intrinsicHeight);
                //（窗口宽度*图片高度）/图片宽度=图片对应的高度
                int imgHeight = (windowsWight * intrinsicHeight) / intrinsicWidth;
                Log.e(TAG, "imgWidth == " + windowsWight);
                Log.e(TAG, "imgHeight == " + imgHeight);
                // The container gets the same size as the image, so the ScrollView snapshot covers
                // the whole poster.
                ViewGroup.LayoutParams layoutParams = shareContainer.getLayoutParams();
                layoutParams.width = windowsWight;
                layoutParams.height = imgHeight;
                shareContainer.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = plusVipImg.getLayoutParams();
                layoutParams1.width = windowsWight;
                layoutParams1.height = imgHeight;

                plusVipImg.setLayoutParams(layoutParams1);

                plusVipImg.setImageDrawable(resource);
            }
        });

        // The placeholder is shown both while loading and if the load fails.
        Glide.with(mContext).load(sun_img).placeholder(R.drawable.home_other_placeholder).error(R.drawable.home_other_placeholder).into(plusVipImgCode);
    }

    @Override
    protected void initData() {
        plusVipImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击返回
                onBackPressed();
            }
        });

        plusVipImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                setShare();
            }
        });
    }

    //点击分享
    private void setShare() {
        // The snapshot is taken at click time, so it only includes the poster if Glide has already
        // delivered it.
        Bitmap bitmap = ExternalStorage.getBitmapByView(shareImg);
        baseShareView = new BaseShareView(mContext);
        // The share content is an empty string with SMS turned off, and wechat supplies the WeChat
        // share data.
        baseShareView.setShareContent("").setShareSms(false).ShareAction(wechat);
        baseShareView.getShareBoardlistener().setUMIimage(bitmap).getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
            @Override
            public void onShareResultClick(SHARE_MEDIA platform) {
                // A success toast appears for every platform except SMS.
                if (!platform.equals(SHARE_MEDIA.SMS)) {
                    mFunctionManager.showShort("分享成功啦");
                }

            }

            @Override
            public void onShareErrorClick(SHARE_MEDIA platform, Throwable throwable) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_vip_share;
    }
}
