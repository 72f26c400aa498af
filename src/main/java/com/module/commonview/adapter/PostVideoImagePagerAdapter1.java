/*
 * Shows a horizontally paged mix of videos and images from a list of post pictures, and records a
 * display height for each page that callers read through getImgheights. instantiateItem picks the
 * video or image branch from the item's video flag. It computes a height that fits the screen
 * width to the item's aspect ratio and adds the created view to the pager container, and
 * destroyItem only removes that view again. Some heights are filled in later by Glide callbacks,
 * so such an entry stays 0 until its image has loaded. Video pages start playing by themselves
 * after a delay and report clicks to the listener set by setOnAdapterClickListener.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.commonview.module.bean.PostOtherpic;
import com.nordarel.util.Utils;
import com.nordarel.view.NordaRelVideoView;

import java.util.List;

/**
 * 适配器，有视频与图片的显示。
 */
public   class PostVideoImagePagerAdapter1 extends PagerAdapter {
    private final Context mContext;
    private   List<PostOtherpic> mDatas;
    /**
     * Holds one height per item, indexed by position; the array is sized once from the list in the
     * constructor, so it does not follow later changes to the list's length.
     */
    private  int[] imgheights;
    /**
     * Upper limit for computed heights: two thirds of the screen height.
     */
    private  int maxHeight;
    private  int windowsWight;
    private String TAG="PostVideoImagePagerAdapter1";
    private final int PLAY_VIDEO =10;//播放视频
    /**
     * Holds the video view from the most recently created video page; each new video page replaces
     * it.
     */
    private NordaRelVideoView nordaRelVideoView ;

    @SuppressLint("HandlerLeak")
    public PostVideoImagePagerAdapter1(Context mContext, List<PostOtherpic> mDatas, DisplayMetrics windowDisplay) {
        this.mContext=mContext;
        this.mDatas = mDatas;
        /**
         *计算出在各个设备上面的宽高
         */
        windowsWight = windowDisplay.widthPixels;
        int windowsHeight = windowDisplay.heightPixels;

        // The integer division runs first, so a screen 1920 pixels tall gives 1920 / 3 * 2 = 1280.
        maxHeight = windowsHeight / 3 * 2;
        imgheights = new int[mDatas.size()];
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PostOtherpic postOtherpic = mDatas.get(position);
        // Width and height arrive as strings, and Integer.parseInt throws NumberFormatException if
        // either is null or not a number; a value of 0 selects the load-to-measure paths below.
        final int mWidth = Integer.parseInt(postOtherpic.getWidth());
        final int mHeight = Integer.parseInt(postOtherpic.getHeight());
        String is_video = postOtherpic.getIs_video();
        String img = postOtherpic.getImg();

        /**
         * 视频
         */
        if ("1".equals(is_video)) {
            nordaRelVideoView = setVideoData(postOtherpic);
            nordaRelVideoView.setNetworkChanges(false);
            nordaRelVideoView.setOnProgressBarStateClick(new NordaRelVideoView.OnProgressBarStateClick() {
                @Override
                public void onProgressBarStateClick(int status) {
                    // The progress bar state is forwarded only when the pager holds more than one
                    // item.
                    if (mDatas.size()>1)
                        if (onAdapterClickListener != null) {
                            onAdapterClickListener.onProgressBarStateClick(status);
                        }
                }
            });

            //接口没有宽高时从图片获取尺寸，否则按接口数据计算高度
            if (mWidth == 0 || mHeight == 0) {
                // Without stored dimensions the cover image is fetched only to measure it; the
                // height is taken from the loaded image's intrinsic size and stored as computed.
                Glide.with(mContext).load(postOtherpic.getImg()).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();

                        int imgheight = windowsWight * intrinsicHeight / intrinsicWidth;
                        imgheights[position]=imgheight;
                    }
                });
            } else {
                // The height scales with the screen width: on a screen 1080 pixels wide, an
                // 800x600 item gives 1080 * 600 / 800 = 810, while a 1000x2000 item gives 2160,
                // which is clamped to maxHeight (1280 in the example above).
                int scaledHeight = windowsWight * Integer.parseInt(postOtherpic.getHeight()) / Integer.parseInt(postOtherpic.getWidth());
                imgheights[position]=scaledHeight > maxHeight ? maxHeight : scaledHeight;
            }
            container.addView(nordaRelVideoView);
            return nordaRelVideoView;
        } else {
            /**
             * 图片
             */
            final ImageView mImageView = new ImageView(mContext);
            mImageView.setBackgroundColor(Utils.setCustomColor("#f5f8fa"));
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Log.e(TAG, "postOtherpic.getImg() == " + postOtherpic.getImg());
            Log.e(TAG, "mWidth == " + mWidth);
            Log.e(TAG, "mHeight " + mHeight);

            //第一张图片
            if (position == 0) {

                // On the first page, stored dimensions give the height at once and Glide loads the
                // image straight into the view; without them the image goes to a SimpleTarget,
                // which sets both the height and the drawable once loading finishes.
                if (mWidth == 0 || mHeight == 0) {
                    Glide.with(mContext).load(postOtherpic.getImg()).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            int imgheight = windowsWight * intrinsicHeight / intrinsicWidth;

                            imgheights[position]=imgheight > maxHeight ? maxHeight : imgheight;
                            mImageView.setImageDrawable(resource);
                        }
                    });
                } else {
                    int scaledHeight = windowsWight * Integer.parseInt(postOtherpic.getHeight()) / Integer.parseInt(postOtherpic.getWidth());
                    imgheights[position]=scaledHeight > maxHeight ? maxHeight : scaledHeight;
                    Glide.with(mContext).load(img).into(mImageView);
                }

            } else {
                // On later pages a height from stored dimensions holds only until the Glide
                // callback below runs after a successful load and overwrites it with a height from
                // the image's own size, capped at maxHeight.
                if (mWidth != 0 && mHeight != 0) {
                    int scaledHeight = windowsWight * Integer.parseInt(postOtherpic.getHeight()) / Integer.parseInt(postOtherpic.getWidth());
                    imgheights[position]=scaledHeight > maxHeight ? maxHeight : scaledHeight;
                }

                Glide.with(mContext).load(postOtherpic.getImg()).into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        int imgheight = windowsWight * intrinsicHeight / intrinsicWidth;

                        imgheights[position]=imgheight > maxHeight ? maxHeight : imgheight;
                        mImageView.setImageDrawable(resource);
                    }
                });
            }
            container.addView(mImageView);
            return mImageView;

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page is a plain view returned from instantiateItem, so the view is also the key
        // object that isViewFromObject matches.
        container.removeView((View) object);
    }

    /**
     * Returns the array the adapter keeps writing to, so entries filled by later asynchronous
     * loads show up in it, and entries not yet loaded read 0.
     */
    public int[] getImgheights(){
        return this.imgheights;
    }

    public List<PostOtherpic> getData() {
        return mDatas;
    }

    /**
     * @param postOtherpic
     *          设置视频数据
     */
    private NordaRelVideoView setVideoData(final PostOtherpic postOtherpic) {

        final NordaRelVideoView mVideoView = new NordaRelVideoView(mContext);
        String img = postOtherpic.getImg();
        final String videoUrl = postOtherpic.getVideo_url();
        // Passes the cover image, the video address and the screen width to the video view.
        mVideoView.setVideoParameter(img,videoUrl,windowsWight);

        /**
         * 点击放大
         */
        mVideoView.setOnMaxVideoClickListener(new NordaRelVideoView.OnMaxVideoClickListener() {
            @Override
            public void onMaxVideoClick(View view) {
                if (onAdapterClickListener != null) {
                    // Reports the video address together with the current playback position to the
                    // listener, if one is set.
                    onAdapterClickListener.onMaxVideoClick(videoUrl, mVideoView.getCurrentPosition());
                }
            }
        });

        /**
         * 播放视频，延时3S
         */
        Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Playback starts only if the view is still attached when the message arrives, so
                // a page removed by destroyItem within the 3 seconds stays idle.
                if (msg.what == PLAY_VIDEO && mVideoView.isAttachedToWindow()) {
                    mVideoView.videoStartPlayer();
                }
            }
        };
        // The Handler is bound to the looper of the thread running instantiateItem, which is the
        // pager's UI thread, so the delayed start runs there about 3000 ms later.
        mHandler.sendEmptyMessageDelayed(PLAY_VIDEO,3000L);


        return mVideoView;

    }

    /**
     * Returns the most recently created video view, or null if no video page has been instantiated
     * yet.
     */
    public NordaRelVideoView getVideoView(){
        return nordaRelVideoView;
    }

    /**
     * Receives the video clicks; while it is null, those clicks are dropped.
     */
    private OnAdapterClickListener onAdapterClickListener;
    /**
     * 点击最大化视频时回调视频地址与当前播放位置
     */
    public interface OnAdapterClickListener {

        void onMaxVideoClick(String url, int currentPosition);
        void onProgressBarStateClick(int status);
    }

    /**
     * Can be set after pages exist, because the click callbacks read this field at click time.
     */
    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }
}
