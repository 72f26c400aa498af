package com.module.commonview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nordarel.xinxuan.R;

/**
 * The small "投诉" (complain) bubble under a video call's complain icon; the call screen listens to
 * clicks on view.
 */
public class VideoChatComplainPop extends PopupWindow {

    /**
     * Public so the call screen can listen to its clicks; a click on it doesn't close the popup by
     * itself.
     */
    public View view;

    public VideoChatComplainPop(Context context) {
        view = View.inflate(context, R.layout.pop_video_chat_complain, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is needed with the flags below so a touch outside closes the
        // popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
