package com.module.commonview.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.nordarel.xinxuan.R;

/**
 * Asks whether to end the video call and complain; the call screen listens to its two buttons.
 */
public class VideoChatComplainDialog extends Dialog {

    /**
     * Public so the call screen can set click listeners on both buttons.
     */
    public Button mCancelBtn;
    public Button mSurelBtn;

    public VideoChatComplainDialog(Activity activity) {
        super(activity, R.style.mystyle);
        setContentView(R.layout.dialog_video_chat_complain);
        // A touch outside doesn't close the dialog, but the back key still does.
        setCanceledOnTouchOutside(false);
        mCancelBtn = findViewById(R.id.video_chat_complain_cancel);
        mSurelBtn = findViewById(R.id.video_chat_complain_sure);
    }
}
