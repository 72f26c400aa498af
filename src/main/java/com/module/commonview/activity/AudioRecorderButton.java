/*
 * Hold-to-talk button that drives a recording through AudioManager and shows progress in
 * DialogManager dialogs. Pressing down starts preparation, but recording counts as started only
 * when AudioManager calls wellPrepared, which sets isRecording and the start time. Moving outside
 * the button's width, or more than 50 px above or below it, switches to the cancel state. On
 * release the take is cancelled, rejected as shorter than one second, or released and passed to
 * the listener with its duration and path.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;

/**
 * 按住说话：按下开始录音（AudioManager），上滑到按钮外松手取消，松手发送；
 * 不足 1 秒算太短。录完回调 AudioFinishRecorderListener（秒数、文件路径）
 */
@SuppressLint("AppCompatCustomView")
public class AudioRecorderButton extends Button implements AudioManager.AudioStateListener {

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * Pixels past the top or bottom edge the finger may travel before the gesture counts as a
     * cancel.
     */
    private static final int DISTANCE_Y_CANCEL = 50;
    private static final float MIN_SECONDS = 1f;

    private int mCurState = STATE_NORMAL;
    private boolean isRecording;
    private long mStartTime;
    private String mChatId = "";
    private final AudioManager mAudioManager;
    private final DialogManager mDialogManager;
    /**
     * Main-looper handler that keeps the too-short dialog visible for one second.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AudioFinishRecorderListener mListener;

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager = new DialogManager(context);
        // Falls back to internal storage when getExternalFilesDir returns null, for example when
        // external storage is unavailable.
        File dir = context.getExternalFilesDir("chat_audio");
        mAudioManager = AudioManager.getInstance((dir != null ? dir : context.getFilesDir()).getAbsolutePath());
        setText("按住 说话");
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    /**
     * 录音文件归到哪个聊天对象
     */
    public void setChatId(String chatId) {
        // Null becomes an empty string so prepareAudio always receives a string.
        mChatId = chatId == null ? "" : chatId;
    }

    @Override
    public void wellPrepared() {
        // Called by AudioManager when the recorder is ready. The duration is measured from this
        // moment, not from the press.
        isRecording = true;
        mStartTime = System.currentTimeMillis();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeState(STATE_RECORDING);
                mDialogManager.showRecordingDialog();
                // The listener is set on every press before prepareAudio, so wellPrepared reaches
                // this button.
                mAudioManager.setOnAudioStateListener(this);
                mAudioManager.prepareAudio(mChatId);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Ignored until wellPrepared, so dragging before the recorder is ready does
                    // not change the state.
                    changeState(wantToCancel(x, y) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // If wellPrepared never ran, mStartTime is stale or 0. The !isRecording test below
                // sends that case to cancel.
                float seconds = (System.currentTimeMillis() - mStartTime) / 1000f;
                // A system ACTION_CANCEL is treated as a deliberate cancel, as is a release while
                // in the cancel state.
                if (!isRecording || mCurState == STATE_WANT_TO_CANCEL || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mAudioManager.cancel();
                    mDialogManager.dimissDialog();
                } else if (seconds < MIN_SECONDS) {
                    mAudioManager.cancel();
                    mDialogManager.tooShort();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDialogManager.dimissDialog();
                        }
                    }, 1000);
                } else {
                    // This is the only path that calls release instead of cancel, and it passes
                    // getCurrentFilePath to the listener along with the unrounded seconds.
                    mAudioManager.release();
                    mDialogManager.dimissDialog();
                    if (mListener != null) {
                        mListener.onFinish(seconds, mAudioManager.getCurrentFilePath());
                    }
                }
                // Reset on every outcome so the next press starts from the normal state.
                isRecording = false;
                changeState(STATE_NORMAL);
                break;
        }
        // Every event is consumed, so MOVE and UP keep arriving at this view after DOWN.
        return true;
    }

    private boolean wantToCancel(int x, int y) {
        // x and y are relative to the button. x < 0 or x > width means the finger is beside it;
        // vertically there is a 50 px allowance.
        return x < 0 || x > getWidth() || y < -DISTANCE_Y_CANCEL || y > getHeight() + DISTANCE_Y_CANCEL;
    }

    private void changeState(int state) {
        // Repeated states are skipped, so move events do not reset the text and dialog each time.
        if (mCurState == state) {
            return;
        }
        mCurState = state;
        switch (state) {
            case STATE_NORMAL:
                setText("按住 说话");
                break;
            case STATE_RECORDING:
                setText("松开 结束");
                mDialogManager.recording();
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消发送");
                mDialogManager.wantToCancel();
                break;
        }
    }
}
