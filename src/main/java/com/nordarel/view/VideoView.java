/*
 * Plays video in a view whose measured size comes only from the parent's measure specs, ignoring
 * the video's own dimensions. setVideoSize resizes it through its layout params.
 */
package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

/**
 * 描述:视频播放时的适配
 */

public class VideoView extends android.widget.VideoView{
    private String TAG="VideoView";
    public VideoView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED, so the view fills the space it is given.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        Log.e(TAG,"width == "+width);
        Log.e(TAG,"height == "+height);
        setMeasuredDimension(width, height);
    }

    /**
     * 如果动态改变VideoView的大小
     * @param width
     * @param height
     */
    public void setVideoSize(int width, int height){
        ViewGroup.LayoutParams vp = getLayoutParams();
        vp.width = width;
        vp.height = height;
        // Setting the params again requests a new layout, and onMeasure then receives the new
        // width and height as exact specs.
        setLayoutParams(vp);
    }
}
