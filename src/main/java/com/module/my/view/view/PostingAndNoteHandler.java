/*
 * Turns upload messages posted from other threads into callbacks on one listener, on the thread
 * whose looper runs this handler. Image messages (JIN_DU, WANCHENG_S_C, SHIBAI_S_C) and video
 * messages (VIDEO_PROGRESS, VIDEO_SUCCESS, VIDEO_FAILURE) map to the same three callbacks, told
 * apart by the isVideo flag. setOnClickListener must be called before the first message is
 * handled, because every case calls the listener without a null check.
 */
package com.module.my.view.view;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.module.my.model.bean.UploadImageSuccessData;
import com.nordarel.entity.WriteVideoResult;

public class PostingAndNoteHandler extends Handler {

    /**
     * Message codes read from msg.what; progress codes carry their value in arg1, success codes
     * carry their result in obj, and failure codes carry nothing.
     */
    public static final int JIN_DU = 2;
    public static final int WANCHENG_S_C = 3;
    public static final int SHIBAI_S_C = 4;
    public static final int VIDEO_PROGRESS = 7;//视频进度条
    public static final int VIDEO_SUCCESS = 8;
    public static final int VIDEO_FAILURE = 9;
    private String TAG = "PostingAndNoteHandler";

    private OnClickListener onClickListener;

    /**
     * Codes that match no case are silently ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int progress;
        switch (msg.what) {
            case JIN_DU:
                progress = msg.arg1;
                onClickListener.onProgressClick(false, progress);
                break;
            case WANCHENG_S_C: //完成上传
                // The sender must put an UploadImageSuccessData in obj, or this cast throws; the
                // video argument is passed as null.
                UploadImageSuccessData uploadImageSuccessData = (UploadImageSuccessData) msg.obj;
                onClickListener.onSuccessClick(false, null, uploadImageSuccessData);
                break;
            case SHIBAI_S_C:
                onClickListener.onFailureClick(false);
                break;
            case VIDEO_PROGRESS:
                progress = msg.arg1;
                Log.e(TAG, "videoprog === " + progress);
                onClickListener.onProgressClick(true, progress);
                break;
            case VIDEO_SUCCESS:
                // The sender must put a WriteVideoResult in obj; the image argument is passed as
                // null, mirroring the image case.
                WriteVideoResult videoBean = (WriteVideoResult) msg.obj;
                onClickListener.onSuccessClick(true, videoBean, null);
                break;
            case VIDEO_FAILURE:
                onClickListener.onFailureClick(true);
                break;

        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {
        void onProgressClick(boolean isVideo, int progress);

        void onSuccessClick(boolean isVideo, WriteVideoResult videoResult, UploadImageSuccessData imageResult);

        void onFailureClick(boolean isVideo);
    }

}
