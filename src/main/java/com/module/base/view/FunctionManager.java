package com.module.base.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

public class FunctionManager implements ManagerCallback {

    private final Context mContext;
    private int[] screenSize;
    private SharedPreferences mSharedPreferences;

    /**
     * Screen size is read only when the context is an Activity. With any other context,
     * getWindowWidth and getWindowheight return 0.
     */
    public FunctionManager(Context context) {
        this.mContext = context;

        if (mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            //取得窗口属性
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenSize = new int[]{dm.widthPixels, dm.heightPixels};
        }
    }

    /**
     * 界面的跳转的方法体
     *
     * @param cls 需要跳转到的界面
     */
    @Override
    public void goToActivity(Class cls) {

        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }

    /**
     * @param cls    需要跳转到的界面
     * @param bundle 传回到
     */
    @Override
    public void goToActivity(Class cls, Bundle bundle) {

        Intent intent = new Intent(mContext, cls);
        // A null or empty bundle is not attached, so the target screen must handle a missing
        // "data" extra. A non-empty bundle is nested under the single key "data", not merged into
        // the intent extras.
        if (bundle != null && bundle.size() != 0) {
            intent.putExtra("data", bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * 短暂显示 提示框的方法
     *
     * @param description 提示的 语句
     */
    @Override
    public void showShort(String description) {
        MyToast.makeTextToast2(mContext, description, 1000).show();

    }

    /**
     * 设置 标题数据
     *
     * @param contentView
     * @param textId      textView的 id
     */
    @Override
    public void setTextValue(View contentView, int textId, String title) {
        ((TextView) contentView.findViewById(textId)).setText(title);
    }

    /**
     * 设置图片资源的 图片
     *
     * @param img 设置哪一个ID的 ImageView
     * @param url 所需要加载的图片地址
     */
    @Override
    public void setImageSrc(ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .into(img);
    }

    /**
     * 设置图片资源的 圆形方式显示
     *
     * @param img 设置哪一个ID的 ImageView
     * @param url 所需要加载的图片地址
     */
    @Override
    public void setCircleImageSrc(ImageView img, String url) {
        // The same placeholder drawable is shown while loading and again when the load fails.
        Glide.with(mContext)
                .load(url)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(img);
    }

    /**
     * 设置图片资源的 圆角方式显示
     *
     * @param img   设置哪一个ID的 ImageView
     * @param url   所需要加载的图片地址
     * @param round 设置的圆角弧度
     */
    @Override
    public void setRoundImageSrc(ImageView img, String url, int round) {
        Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, round)})
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(img);
    }

    /**
     * 设置图片资源的 圆角方式显示
     *
     * @param img     设置哪一个ID的 ImageView
     * @param imgUri  所需要加载的图片的 地址资源
     * @param padding 设置的圆角弧度
     */
    @Override
    public void setRoundImageSrc(ImageView img, int imgUri, int padding) {
        Glide.with(mContext)
                .load(Integer.valueOf(imgUri))
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, padding)})
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(img);
    }

    /**
     * 设置图片资源的 占位图方式显示
     *
     * @param img 设置哪一个ID的 ImageView
     * @param url 所需要加载的图片地址
     */
    @Override
    public void setPlaceholderImageSrc(ImageView img, String url) {
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(img);

    }

    /**
     * 设置 img 的 图片资源
     *
     * @param img        所需要赋值的 Imageview
     * @param resourseId 图片资源的id
     */
    @Override
    public void setImgSrc(ImageView img, int resourseId) {
        img.setImageResource(resourseId);
    }

    /**
     * 设置 img 的 背景图片资源
     *
     * @param img        所需要赋值的 Imageview
     * @param resourseId 图片资源的id
     */
    @Override
    public void setImgBackground(ImageView img, int resourseId) {
        img.setBackgroundResource(resourseId);
    }

    /**
     * 获得本地的颜色
     *
     * @param resource 资源的id
     * @return 颜色
     */
    @Override
    public int getLocalColor(int resource) {
        return Utils.getLocalColor(mContext, resource);
    }

    /**
     * 获得本地的图片资源
     *
     * @param resource 资源的id
     * @return 图片资源
     */
    @Override
    public Drawable getLocalDrawable(int resource) {
        return Utils.getLocalDrawable(mContext, resource);
    }

    /**
     * 将16进行的 颜色变换为 int
     *
     * @param color #ededed
     * @return 颜色
     */
    @Override
    public int setCustomColor(String color) {
        return Utils.setCustomColor(color);
    }


    /**
     * 读取字符串
     *
     * @param key 字符串的 key
     * @return 字符串数据
     */
    @Override
    public String loadStr(String key, String defaultStr) {
        // The default preferences are fetched lazily on first use. Every read and write below
        // repeats this check, so any of them may be called first.
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        return mSharedPreferences.getString(key, defaultStr);
    }

    /**
     * 保存字符串
     *
     * @param key 字符串的 key
     * @param str 字符串的 值
     */
    @Override
    @SuppressLint("ApplySharedPref")
    public void saveStr(String key, String str) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        // commit writes synchronously and blocks until the value is stored. Its boolean result is
        // not checked.
        mSharedPreferences.edit().putString(key, str).commit();
    }

    /**
     * 读取数据
     *
     * @param key 数据的 key
     * @return 数据
     */
    @Override
    public int loadInt(String key, int defaultStr) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        return mSharedPreferences.getInt(key, defaultStr);
    }

    /**
     * 保存整数
     *
     * @param key 数据的 key
     * @param num 数据的 值
     */
    @Override
    public void saveInt(String key, int num) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        // apply writes asynchronously, unlike saveStr. A read right after it still sees the new
        // value in memory.
        mSharedPreferences.edit().putInt(key, num).apply();
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void clear() {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        // This removes every key in the app's default preferences file, not just the keys written
        // through this class.
        mSharedPreferences.edit().clear().apply();
    }

    @Override
    public int getWindowWidth() {
        // Returns 0 when the constructor had no Activity. For example, an Application context
        // gives width 0.
        return screenSize != null && screenSize.length >= 1 ? screenSize[0] : 0;
    }

    @Override
    public int getWindowheight() {
        return screenSize != null && screenSize.length >= 2 ? screenSize[1] : 0;
    }
}
