package com.module.base.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * A single entry point for navigation, toasts, image loading, colours and preference storage. In
 * FunctionManager, the window size methods return 0 unless it was built from an Activity. The
 * bundle overload of goToActivity passes a non-empty bundle under the key "data". clear wipes the
 * whole default preferences file. The int overload of setRoundImageSrc takes a drawable resource
 * id. saveStr and saveInt differ in write mode: saveStr writes synchronously, saveInt
 * asynchronously.
 */
public interface ManagerCallback {

    /**
     * 界面的跳转
     *
     * @param cls 需要跳转到的界面
     */
    void goToActivity(Class cls);

    /**
     *
     * @param cls    需要跳转得界面
     * @param bundle 传回到需要跳转的界面
     */
    void goToActivity(Class cls, Bundle bundle);


    /**
     * 显示 提示框
     *
     * @param description 提示的 语句
     */
    void showShort(String description);

    /**
     * 设置 标题数据
     *
     * @param contentView
     * @param textId      textView的 id
     */
    void setTextValue(View contentView, int textId, String title);

    /**
     * 设置图片资源的 图片
     *
     * @param img 设置哪一个ID的 ImageView
     * @param url 所需要加载的图片地址
     */
    void setImageSrc(ImageView img, String url);

    /**
     * 设置图片资源的 圆形方式显示
     *
     * @param img 设置哪一个ID的 ImageView
     * @param url 所需要加载的图片地址
     */
    void setCircleImageSrc(ImageView img, String url);


    /**
     * @param img     设置哪一个ID的 ImageView
     * @param url     所需要加载的图片地址
     * @param padding 设置的圆角弧度
     */
    void setRoundImageSrc(ImageView img, String url, int padding);

    /**
     * 设置图片资源的 圆角方式显示
     *
     * @param img     设置哪一个ID的 ImageView
     * @param imgUrl  所需要加载的图片地址
     * @param padding 设置的圆角弧度
     */
    void setRoundImageSrc(ImageView img, int imgUrl, int padding);

    /**
     * 设置图片资源的 占位图方式显示
     *
     * @param img 设置哪一个ID的 ImageView
     * @param url 所需要加载的图片地址
     */
    void setPlaceholderImageSrc(ImageView img, String url);

    /**
     * 设置 img 的 图片资源
     *
     * @param img        所需要赋值的 Imageview
     * @param resourseId 图片资源的id
     */
    void setImgSrc(ImageView img, int resourseId);

    /**
     * 设置 img 的 背景图片资源
     *
     * @param img        所需要赋值的 Imageview
     * @param resourseId 图片资源的id
     */
    void setImgBackground(ImageView img, int resourseId);


    /**
     * 获得本地 的 颜色
     *
     * @param resource 资源的id
     * @return 颜色
     */
    int getLocalColor(int resource);

    /**
     * 获得本地 的 图片资源
     *
     * @param resource 资源的id
     * @return 图片资源
     */
    Drawable getLocalDrawable(int resource);

    /**
     * 将16进行的 颜色变换为 int
     *
     * @param color #ededed
     * @return 颜色
     */
    int setCustomColor(String color);

    /**
     * 读取字符串
     *
     * @param key 字符串的 key
     * @return 字符串数据
     */
    String loadStr(String key, String defaultStr);

    /**
     * 保存字符串
     *
     * @param key 字符串的 key
     * @param str 字符串的 值
     */
    void saveStr(String key, String str);

    /**
     * 读取数据
     *
     * @param key 数据的 key
     * @return 数据
     */
    int loadInt(String key, int defaultNum);

    /**
     * 保存整数
     *
     * @param key 数据的 key
     * @param num 数据的 值
     */
    void saveInt(String key, int num);


    /**
     * 获得界面的宽度
     *
     * @return 界面宽度的大小
     */
    int getWindowWidth();

    /**
     * 获得界面的高度
     *
     * @return 界面高度的大小
     */
    int getWindowheight();

    /**
     * 清空数据
     */
    void clear();
}
