/*
 * Builds gallery pages on demand. Positions below the video count become video players, and the
 * rest become pictures indexed by position minus that count. Each page is added to the container
 * in instantiateItem and returned as its own key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. A tap to enlarge a video is forwarded to the listener with
 * the player, its address and its current playback position.
 */
package com.module.commonview.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.view.NordaRelVideoView;

import java.util.List;

/**
 * A product's gallery pages: its videos first, then its pictures. Enlarging a video is passed on
 * to the listener with the video's address and where it had got to.
 */
public class LGalleryPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<TaoDetailBean.PicBean> mPicBeans;
    private final List<TaoDetailBean.VideoBean> mVideoBeans;
    private final String mTaoId;
    private OnAdapterClickListener onAdapterClickListener;

    /**
     * @param taoId the product the videos belong to
     */
    public LGalleryPagerAdapter(Context context, List<TaoDetailBean.PicBean> picBeans, List<TaoDetailBean.VideoBean> videoBeans, String taoId) {
        this.mContext = context;
        this.mPicBeans = picBeans;
        this.mVideoBeans = videoBeans;
        this.mTaoId = taoId;
    }

    @Override
    public int getCount() {
        // Both lists must be non-null; the count is simply their sum.
        return mVideoBeans.size() + mPicBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        // Example: with 2 videos and 3 pictures, positions 0 and 1 are videos and positions 2 to 4
        // show pictures 0 to 2.
        if (position < mVideoBeans.size()) {
            final TaoDetailBean.VideoBean videoBean = mVideoBeans.get(position);
            final NordaRelVideoView videoView = new NordaRelVideoView(mContext);
            videoView.setTaoId(mTaoId);
            // Passes the screen width in pixels as the player's width argument.
            videoView.setVideoParameter(videoBean.getImg(), videoBean.getVideo_url(), mContext.getResources().getDisplayMetrics().widthPixels);
            videoView.setOnMaxVideoClickListener(new NordaRelVideoView.OnMaxVideoClickListener() {
                @Override
                public void onMaxVideoClick(View view) {
                    // The listener field is read at tap time, so a listener set after the pages
                    // were built still receives the tap; with none set, the tap is ignored.
                    if (onAdapterClickListener != null) {
                        // The value passed as duration is the player's getCurrentPosition() at the
                        // moment of the tap.
                        onAdapterClickListener.onMaxVideoClick(videoView, videoBean.getVideo_url(), videoView.getCurrentPosition());
                    }
                }
            });
            page = videoView;
        } else {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(mPicBeans.get(position - mVideoBeans.size()).getImg()).into(imageView);
            page = imageView;
        }
        // The page must be attached to the container before it is returned, since the pager only
        // keeps the returned object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }

    public interface OnAdapterClickListener {
        void onMaxVideoClick(NordaRelVideoView v, String url, int duration);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }
}
