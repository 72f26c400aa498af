/*
 * Shows and updates the small dialog displayed while a voice message is being recorded.
 * showRecordingDialog builds a square dialog with an animated icon and keeps its background, icon
 * and text views in fields. recording, wantToCancel and tooShort change those views, and
 * dimissDialog closes the dialog. Each later call does nothing unless the dialog exists and is
 * showing, so calls made after dismissal are ignored until showRecordingDialog runs again.
 */
package com.module.commonview.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

public class DialogManager {

    private Dialog mDialog;
    private Context mContext;
    private LinearLayout mBackground;
    private ImageView mIcon;
    private TextView mMessageText;

    public DialogManager(Context context) {

        mContext = context;
    }

    /**
     * @return void
     * @Purpose 录音界面
     */
    public void showRecordingDialog() {
        // Each call creates a new Dialog and overwrites mDialog; an earlier dialog that is still
        // showing is not dismissed here.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recorder, null);
        mDialog.setContentView(view);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // Width and height are set to the same value, so the window is square.
        params.width = Utils.dip2px(155);
        params.height = Utils.dip2px(155);
        mDialog.getWindow().setAttributes(params);


        mBackground = (LinearLayout) view.findViewById(R.id.dialog_background);

        mIcon = (ImageView) view.findViewById(R.id.dialge_recorder_img);
        mMessageText = (TextView) view.findViewById(R.id.dialge_recorder_text);
        // asGif makes the icon play the drawable as an animation.
        Glide.with(mContext).load(R.drawable.chat_voice).asGif().into(mIcon);
        mDialog.show();
    }

    /**
     * @return void
     * @Purpose 录音中
     */
    public void recording() {
        if (mDialog != null && mDialog.isShowing()) {
            // Only the background and text change here; the icon keeps whatever image was loaded
            // into it last.
            mBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dialog_recording));
            // The prompt tells the user to release to send or slide up to cancel.
            mMessageText.setText("松手发送，上滑取消");
        }

    }

    /**
     * @return void
     * @Purpose 想要取消
     */
    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dialog_cancel));
            // Replaces the animated icon with a static cancel image.
            Glide.with(mContext).load(R.drawable.chat_cancel_send).into(mIcon);
            mMessageText.setText("松手取消发送");
        }
    }

    /**
     * @return void
     * @Purpose 时间过短
     */
    public void tooShort() {
        if (mDialog != null && mDialog.isShowing()) {
            mBackground.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dialog_cancel));
            Glide.with(mContext).load(R.drawable.chat_cancel_send).into(mIcon);
            mMessageText.setText("录音时间过短");
        }
    }

    /**
     * @return void
     * @Purpose 影藏界面
     */
    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // After this, mDialog is null, so the state methods stay no-ops until a new dialog is
            // shown.
            mDialog = null;
        }
    }

    /**
     * @return void
     * @Purpose 更新音量
     */
    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {

        }
    }
}
