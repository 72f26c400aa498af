/*
 * ViewPager adapter that creates one new ImageView per image file path and loads the image with
 * Glide, stretching it with FIT_XY when asked to. The page's ImageView is itself the key object:
 * it is added to the container when the page is created, removed when the page is destroyed, and
 * matched by identity in isViewFromObject.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class SetCoverPageAdapter extends PagerAdapter {
    private final Context mContext;
    private final ArrayList<String> mImgPaths;
    private final boolean isScaleType;

    public SetCoverPageAdapter(Context mContext, ArrayList<String> imgPaths, boolean isScaleType) {
        this.mContext = mContext;
        this.mImgPaths = imgPaths;
        this.isScaleType = isScaleType;
    }

    @Override
    public int getCount() {
        return mImgPaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // When the flag is false the ImageView keeps its default scale type.
        if (isScaleType){
            Log.e("GGG","长 》》》》》 宽");
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Nothing is cached, so revisiting a destroyed page builds a new view and loads the image
        // again.
        Glide.with(mContext).load(new File(mImgPaths.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
