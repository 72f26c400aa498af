/*
 * Pops up a full-width tip image that wraps its height and closes when its container or the area
 * outside is tapped. The image defaults to one drawable, or the constructor can supply another.
 */
package com.nordarel.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordarel.xinxuan.R;

/**
 * 描述:写填写信息时弹出的提示框
 */
public class WritePicPopWindow extends PopupWindow {
    private Context mContext;
    private LinearLayout allLy;


    public WritePicPopWindow(Context context) {
        // Falls back to the default tip image when no drawable id is given.
        this(context, R.drawable.tiezhi_tips_2x);
    }

    public WritePicPopWindow(final Context context, int i) {
        View rootview = View.inflate(context, R.layout.pop_write_tuzhi_tips, null);
        final ImageView write_msg_iv = (ImageView) rootview.findViewById(R.id.iv_picture_and_video);
        // i must be a drawable resource id.
        write_msg_iv.setImageResource(i);
        rootview.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        allLy = (LinearLayout) rootview.findViewById(R.id.pop_cccc);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);// 设置显示大小
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable()); // 响应返回键必须的语句。
        // Without focus the window below keeps input; outside touches still dismiss through
        // setOutsideTouchable.
        setFocusable(false);// 获取焦点，不需要

        /**设置点击窗口外边窗口消失 */
        setOutsideTouchable(true);
        setContentView(rootview);
        update();//刷新状态
        mContext = context;
        // Tapping anywhere on the container closes the tip.
        allLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
