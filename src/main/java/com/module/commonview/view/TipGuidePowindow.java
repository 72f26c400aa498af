/*
 * Shows a guide bubble as a PopupWindow. The bubble is a background container with text and a
 * separate arrow image. The constructor inflates pop_function_guide and sizes the window to wrap
 * its content. Chainable setters then restyle the bubble, text and arrow before showPopupWindow
 * anchors it below a view. The window owns its inflated views, and every setter works on them
 * directly.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class TipGuidePowindow extends PopupWindow{

    /**
     * Drawables for the arrow image in setImageBackground; HOME_BUBBLE_CONTENT is the default used
     * by its one-argument form.
     */
    public static final int HOME_BUBBLE_CONTENT = R.drawable.home_bubble_center;
    public static final int HOME_BUBBLE_LEFT = R.drawable.home_bubble_left;
    public static final int HOME_BUBBLE_RIGHT = R.drawable.home_bubble_right;

    private Activity mActivity;

    private LinearLayout popBackground;
    private TextView popGuideContent;
    private ImageView popGuideImage;


    public TipGuidePowindow(Activity activity){
        this(activity,"");
    }

    public TipGuidePowindow(Activity activity,String content){
        super(activity);
        this.mActivity = activity;
        initView(content);
    }

    /**
     * 全局初始化默认值
     */
    private void initView(String content){

        // Inflated without a parent, so the layout's root params are not applied here, and the
        // window size comes from the WRAP_CONTENT calls below.
        View view =  LayoutInflater.from(mActivity).inflate(R.layout.pop_function_guide,null,false);

        popBackground = view.findViewById(R.id.pop_background);
        popGuideContent = view.findViewById(R.id.pop_guide_content);
        popGuideImage = view.findViewById(R.id.pop_guide_image);

        popGuideContent.setText(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);

        setContentView(view);
    }

    /**
     * 主要控制背景
     */
    public TipGuidePowindow setBackground(@DrawableRes int background){

        // Replaces the drawable of the container behind the text and arrow, not the popup window's
        // own background, which initView sets to null.
        popBackground.setBackground(ContextCompat.getDrawable(mActivity,background));
        return this;
    }

    public TipGuidePowindow setContent(String content){

        // Default styling is 14 for size and the white colour resource.
        // TextView.setTextSize(float) reads the size as sp.
        return setContent(content,14,Utils.getLocalColor(mActivity,R.color.white));
    }
    public TipGuidePowindow setContent(String content,int textSize,@ColorInt int textColor){

        return setContent(content,textSize,textColor,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * @param content  内容
     * @param textSize  字体大小
     * @param textColor 字体颜色
     * @param width     宽度
     */
    public TipGuidePowindow setContent(String content,int textSize,@ColorInt int textColor,
                                int width){
        popGuideContent.setText(content);
        // The size is in sp, for example 14 gives 14sp.
        popGuideContent.setTextSize(textSize);
        // Width is in pixels. The shorter overloads pass the WRAP_CONTENT constant, which keeps the layout's width.
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            popGuideContent.setWidth(width);
        }
        popGuideContent.setTextColor(textColor);
        return this;
    }


    public TipGuidePowindow setImageBackground(int left_margin){

        return setImageBackground(left_margin,HOME_BUBBLE_CONTENT);
    }
    /**
     * The arrow's left margin is in pixels and moves the arrow along the bubble's edge. The cast
     * needs the image's layout params to be LinearLayout ones, or it throws ClassCastException.
     */
    public TipGuidePowindow setImageBackground(int left_margin,@DrawableRes int background){

        popGuideImage.setBackground(ContextCompat.getDrawable(mActivity,background));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) popGuideImage.getLayoutParams();
        layoutParams.setMargins(left_margin,0,0,0);
        popGuideImage.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Works as a toggle: a call while the window is showing only dismisses it. Otherwise the
     * window drops below the anchor, shifted by offX and offY pixels.
     */
    public void showPopupWindow(View view,int offX,int offY){

        if (isShowing()){
            dismiss();
        }else {
            showAsDropDown(view,offX,offY);
        }
    }

}
