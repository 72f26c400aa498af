/*
 * Title bar that inflates its own layout into itself and offers a setter for each slot. XML
 * attributes give the starting title and right text, and the right text is shown only when that
 * text is non-empty. Setters that give a slot text or an image, and the image click setters, also
 * make that slot visible. setRightTextClickListener and setRightText2ClickListener leave
 * visibility alone. Every listener goes through setClick, which passes the tapped view to a
 * ClickCallBack. The left arrow calls the Activity's onBackPressed until setLeftViewClickListener
 * replaces it.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * 页面通用的标题栏：左边返回（默认关闭所在的页面），中间标题，右边文字、图标或自定义的 View
 */
public class CommonTopBar extends RelativeLayout {

    private ImageView iv_left;
    private TextView tv_center;
    private TextView tv_right;
    private TextView tv_right2;
    private ImageView iv_right;
    private ImageView iv_right2;
    private FrameLayout customContainer;
    private View bottomLine;

    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's views as children of this RelativeLayout, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.common_top_bar, this, true);
        iv_left = findViewById(R.id.common_top_bar_left);
        tv_center = findViewById(R.id.common_top_bar_center);
        tv_right = findViewById(R.id.common_top_bar_right);
        tv_right2 = findViewById(R.id.common_top_bar_right2);
        iv_right = findViewById(R.id.common_top_bar_right_img);
        iv_right2 = findViewById(R.id.common_top_bar_right_img2);
        customContainer = findViewById(R.id.common_top_bar_custom);
        bottomLine = findViewById(R.id.common_top_bar_line);
        // The title and right text a layout gives (the cart reads its right text as its mode)
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBar);
        // A missing attribute gives null, which the TextView shows as empty.
        tv_center.setText(a.getString(R.styleable.CommonTopBar_topBarTitle));
        tv_right.setText(a.getString(R.styleable.CommonTopBar_topBarRightText));
        // Visibility is only ever raised here, so when the right text is missing the layout's own
        // default visibility applies.
        if (tv_right.length() > 0) {
            tv_right.setVisibility(VISIBLE);
        }
        // The TypedArray is recycled after its last read and must not be read again.
        a.recycle();
        iv_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a context that is not an Activity, this default tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public interface ClickCallBack {
        void onClick(View view);
    }

    public ImageView getIv_left() {
        return iv_left;
    }

    public TextView getTv_center() {
        return tv_center;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public void setCenterText(String text) {
        tv_center.setText(text);
    }

    /**
     * A view holds one click listener, so this replaces the default back behaviour.
     */
    public void setLeftViewClickListener(ClickCallBack callBack) {
        setClick(iv_left, callBack);
    }

    public void setRightText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        tv_right.setTextColor(color);
    }

    public void setRightTextVisibility(int visibility) {
        tv_right.setVisibility(visibility);
    }

    public void setRightTextEnabled(boolean enabled) {
        tv_right.setEnabled(enabled);
    }

    /**
     * Unlike setRightText, this does not make the text visible; the text must already be shown for
     * the tap to be reachable.
     */
    public void setRightTextClickListener(ClickCallBack callBack) {
        setClick(tv_right, callBack);
    }

    public void setRightText2(String text) {
        tv_right2.setText(text);
        tv_right2.setVisibility(VISIBLE);
    }

    public void setRightText2Visibility(int visibility) {
        tv_right2.setVisibility(visibility);
    }

    public void setRightText2ClickListener(ClickCallBack callBack) {
        setClick(tv_right2, callBack);
    }

    public void setRightImgVisibility(int visibility) {
        iv_right.setVisibility(visibility);
    }

    public void setRightImageClickListener(ClickCallBack callBack) {
        iv_right.setVisibility(VISIBLE);
        setClick(iv_right, callBack);
    }

    public void setRightImgSrc2(int resId) {
        iv_right2.setImageResource(resId);
        iv_right2.setVisibility(VISIBLE);
    }

    public void setRightImageClickListener2(ClickCallBack callBack) {
        iv_right2.setVisibility(VISIBLE);
        setClick(iv_right2, callBack);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    /**
     * 在右边放一个自定义的 View：宽高 wh，右边距 margin（像素）
     */
    public void setCustomContainer(View view, int wh, int margin) {
        // A view can have only one parent, so it is detached first; otherwise addView would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        // The container's own params are replaced with wrap-content ones carrying the margin, so
        // each call resets any earlier margin.
        customContainer.setLayoutParams(params);
        // Only one custom view is kept, because earlier ones are removed. Example: wh 60 and
        // margin 20 give a 60×60 px view that sits 20 px from the right.
        customContainer.removeAllViews();
        customContainer.addView(view, new FrameLayout.LayoutParams(wh, wh));
    }

    private void setClick(View view, final ClickCallBack callBack) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // callBack must be non-null; it is called on each tap without a check.
                callBack.onClick(v);
            }
        });
    }
}
