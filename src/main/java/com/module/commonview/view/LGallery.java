/*
 * A gallery of pictures and videos: it inflates a layout holding a ViewPager, feeds both lists to
 * an LGalleryPagerAdapter and listens to page changes. setData chooses the indicator style: a
 * numeric counter when there are no videos, or video and photo tabs when there are. onPageSelected
 * keeps the tab colours and the counter in step with the current page. Large-video clicks from the
 * adapter are passed on to a listener set by the caller.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.commonview.Listener.OnLGalleryPageSelectedListener;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.view.NordaRelVideoView;
import com.nordarel.xinxuan.R;

import java.util.List;

public class LGallery extends FrameLayout implements ViewPager.OnPageChangeListener, OnLGalleryPageSelectedListener {

    private static final String TAG = "LGallery";
    private ViewPager viewPager;
    private LGalleryPagerAdapter mLGalleryPagerAdapter;
    private Context mContext;

    private List<TaoDetailBean.PicBean> mPicBeans;
    private List<TaoDetailBean.VideoBean> mVideoBeans;
    private LinearLayout indicator;
    private LinearLayout videoOrPhoto;
    private LinearLayout indicatorVideo;
    private LinearLayout indicatorImage;
    private TextView tvNumIndicator;
    private TextView tvNumIndicatorVideo;
    private TextView tvNumIndicatorImage;
    private ImageView ivIndicatorImgPlay;
    private ImageView mSelloutImg;

    /**
     * Implemented by the caller to receive the adapter's large-video clicks, with the video view,
     * its URL and its duration.
     */
    public static interface OnAdapterClickListener {
       public void onMaxVideoClick(NordaRelVideoView v, String url, int duration);

    }

    private OnAdapterClickListener onAdapterClickListener;

    public LGallery(@NonNull Context context) {
        this(context, null);
    }

    public LGallery(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LGallery(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        initView(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        point = new Point();
        wm.getDefaultDisplay().getSize(point);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lgallery, this, true);

        indicator = (LinearLayout) view.findViewById(R.id.indicator);
        tvNumIndicator = (TextView) view.findViewById(R.id.tvNumIndicator);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        //视频+图片样式的
        indicatorVideo = (LinearLayout) view.findViewById(R.id.indicator_video);
        indicatorImage = (LinearLayout) view.findViewById(R.id.indicator_image);
        tvNumIndicatorVideo = (TextView) view.findViewById(R.id.tvNumIndicator_video);
        tvNumIndicatorImage = (TextView) view.findViewById(R.id.tvNumIndicator_image);
        ivIndicatorImgPlay = (ImageView) view.findViewById(R.id.indicator_video_play);
        videoOrPhoto = (LinearLayout) view.findViewById(R.id.lgallery_video_or_photo);
        mSelloutImg = (ImageView) view.findViewById(R.id.sell_out_img);


    }

    private Point point;

    /**
     * Both lists must be non-null because their sizes are read at once. With no videos and no
     * pictures, neither indicator's visibility is changed.
     */
    public void setData(List<TaoDetailBean.PicBean> picBeans, List<TaoDetailBean.VideoBean> videoBean, String s) {
        mPicBeans = picBeans;
        mVideoBeans = videoBean;

        if (mVideoBeans.size() == 0) {
            // With no videos the counter starts at "1/N", e.g. "1/5" for five pictures, and the
            // tabs are hidden.
            if (picBeans.size() >= 1) {
                indicator.setVisibility(VISIBLE);
                tvNumIndicator.setText("1/" + picBeans.size());
                videoOrPhoto.setVisibility(GONE);
            }
        } else {
            indicator.setVisibility(GONE);
            videoOrPhoto.setVisibility(VISIBLE);
        }

        // The limit equals the page count, e.g. 1 video and 4 pictures give 5, so the pager keeps
        // every page alive instead of recreating pages as the user swipes.
        viewPager.setOffscreenPageLimit(picBeans.size() + videoBean.size());
        initAdapter(mContext, s);

        // The video tab jumps to page 0 and the photo tab to page 1. This matches onPageSelected,
        // which treats page 0 as the video page whenever videos exist.
        indicatorVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        indicatorImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

    }

    /**
     * The forwarding listener reads onAdapterClickListener at click time, so
     * setOnAdapterClickListener works before or after setData. Clicks are dropped while that
     * listener is null.
     */
    private void initAdapter(Context context, String s) {
        mLGalleryPagerAdapter = new LGalleryPagerAdapter(context, mPicBeans, mVideoBeans, s);
        viewPager.setAdapter(mLGalleryPagerAdapter);
        viewPager.setFocusable(true);
        viewPager.addOnPageChangeListener(this);

        mLGalleryPagerAdapter.setOnAdapterClickListener(new LGalleryPagerAdapter.OnAdapterClickListener() {
            @Override
            public void onMaxVideoClick(NordaRelVideoView v, String url, int duration) {
                if (onAdapterClickListener != null) {
                    onAdapterClickListener.onMaxVideoClick(v, url, duration);
                }
            }
        });

    }

    /**
     * Only the exact string "1" hides the image; any other value, null included, shows it.
     */
    public void setSellOut(String zone_id) {

        if("1".equals(zone_id)){
            mSelloutImg.setVisibility(GONE);
        }else{
            mSelloutImg.setVisibility(VISIBLE);
        }
    }


    /**
     * Left empty; it is present because the class implements ViewPager.OnPageChangeListener, which
     * also requires onPageScrollStateChanged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With videos, page 0 selects the video tab, hides the counter and uses the white play
        // icon. Any other page selects the photo tab and shows the counter as position over
        // picture count, so page 3 with 1 video and 4 pictures shows "3/4".
        if (mVideoBeans.size() != 0) {
            if (position == 0) {
                indicator.setVisibility(GONE);

                indicatorVideo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lgallery_video_select));
                indicatorImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lgralley_video_unselect));
                tvNumIndicatorVideo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvNumIndicatorImage.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                ivIndicatorImgPlay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_video_write));
            } else {
                indicator.setVisibility(VISIBLE);

                indicatorImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lgallery_video_select));
                indicatorVideo.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lgralley_video_unselect));
                tvNumIndicatorImage.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvNumIndicatorVideo.setTextColor(ContextCompat.getColor(mContext, R.color._33));
                ivIndicatorImgPlay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sku_video_black));
                tvNumIndicator.setText(position + "/" + mPicBeans.size());
            }
            tvNumIndicator.setText(position + "/" + mPicBeans.size());

        } else {
            // Without videos every page is a picture, so the shown number is one more than the
            // position: page 0 of 5 shows "1/5".
            tvNumIndicator.setText(position + 1 + "/" + mPicBeans.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    /**
     * Left empty; it satisfies OnLGalleryPageSelectedListener.
     */
    @Override
    public void onLGalleryPageSelected(int scrollY) {

    }
}
