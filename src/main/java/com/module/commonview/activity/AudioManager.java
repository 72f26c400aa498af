/*
 * Records audio by driving RecordManager and keeps the path of the current recording, so that
 * recording can be kept or discarded. Callers start with prepareAudio, then either call release to
 * stop and keep the file, or cancel to stop and delete it. getInstance hands out one shared
 * AudioManager whose directory is fixed by the first call.
 */
package com.module.commonview.activity;

import com.module.MyApplication;
import com.nordarel.util.Utils;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;

public class AudioManager {


    public static final String TAG = "AudioManager";
    private final RecordManager recordManager;
    private String mDir;
    public AudioStateListener mListener;
    private boolean isPrepared;     // 是否准备好了
    private String mCurrentFilePath;
    /**
     * 单例
     */
    private static AudioManager mInstance;

    public AudioManager(String dir) {
        mDir = dir;
        recordManager = RecordManager.getInstance();
        recordManager.init(MyApplication.getInstance(), false);
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /**
     * 单例化，只有首次调用时的目录生效
     */
    public static AudioManager getInstance(String dir) {
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(dir);
                }
            }
        }
        return mInstance;
    }

    /**
     * 准备并开始录音
     */
    public void prepareAudio(String id) {
        // State is reset first, so that if a later step throws, no stale path or prepared flag
        // survives from the previous recording.
        isPrepared = false;
        mCurrentFilePath = null;
        File dir = new File(mDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        recordManager.changeRecordDir(mDir);
        recordManager.setId(id);
        recordManager.setUid(Utils.getUid());
        recordManager.start();
        // Taken after start from the recorder's current file path; it is null if the recorder
        // reports none.
        mCurrentFilePath = getCurrentFilePath();
        isPrepared = true;
        if (mListener != null) {
            mListener.wellPrepared();
        }
    }

    private String generateFileName(String uid) {
        // Example: with getUid returning "12", argument "7" and a clock of 1000 ms, the name is
        // Android_12_7_1000.mp3.
        return "Android" + "_" + Utils.getUid() + "_" + uid + "_" + System.currentTimeMillis() + ".mp3";
    }

    /**
     * 释放资源
     */
    public void release() {
        recordManager.stop();
    }

    /**
     * 取消，释放并删除文件
     */
    public void cancel() {
        // Stops the recorder before deleting. The path is cleared afterwards, so a second cancel
        // deletes nothing.
        release();
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            file.delete();
            mCurrentFilePath = null;
        }
    }

    /**
     * 回调准备完毕
     */
    public interface AudioStateListener {
        void wellPrepared();
    }


    /**
     * 返回当前录音文件路径，没有则返回 null
     */
    public String getCurrentFilePath() {
        if (recordManager.getFilePath() != null) {
            return recordManager.getFilePath().getAbsolutePath();
        }
        return null;
    }
}
