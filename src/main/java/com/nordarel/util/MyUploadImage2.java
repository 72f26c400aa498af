/*
 * Uploads one local file to Qiniu under a given key and reports through a Handler: 11 on success
 * and 12 on failure, each with the item position in arg1. On an "expired token" reply it fetches a
 * new token through QiNiuTokenApi, stores it in Cfg and calls uploadImage again. No upload options
 * are passed, so no progress messages are sent.
 */
package com.nordarel.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.QiNiuTokenApi;
import com.module.commonview.module.bean.QiNiuBean;
import com.module.other.netWork.netWork.QiNiuConfigration;
import com.module.other.netWork.netWork.ServerData;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.nordarel.view.ProcessImageView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUploadImage2 {
    public static final String TAG = "MyUploadImage2";

    private final Activity mActivity;

    private Handler mHandler;
    private ProcessImageView mImgs;

    private String code;
    private final File uploadFile;
    private String imgUrl;
    /**
     * Final, and copied into arg1 of every message, so the receiver can match a result to the
     * image at that position.
     */
    private final int mPos;

    /**
     * Both factories take the position. This one also stores a progress view.
     */
    public static MyUploadImage2 getMyUploadImage(Activity activity, int mPos, Handler handler, String path, ProcessImageView imgs) {
        return new MyUploadImage2(activity, mPos, handler, path, imgs);
    }

    public static MyUploadImage2 getMyUploadImage(Activity activity, int mPos, Handler handler, String path) {
        return new MyUploadImage2(activity, mPos, handler, path);
    }

    private MyUploadImage2(Activity applicationContext, int mPos, Handler handler, String path, ProcessImageView imgs) {
        mActivity = applicationContext;
        this.mPos = mPos;
        mHandler = handler;
        mImgs = imgs;
        uploadFile = new File(path);
    }

    private MyUploadImage2(Activity applicationContext, int mPos, Handler handler, String path) {
        mActivity = applicationContext;
        this.mPos = mPos;
        mHandler = handler;
        uploadFile = new File(path);
    }

    public void uploadImage(final String qinniu) {
        // The token is read at each call, so the retry below uploads with the token saved during
        // the refresh.
        final String token = Cfg.loadStr(mActivity, "qiniutoken", "");
        QiNiuConfigration qiNiuConfigration = QiNiuConfigration.getInstance();
        UploadManager uploadManager = qiNiuConfigration.init();

        uploadManager.put(uploadFile, qinniu, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Success sends only the code and the position. The key is not passed
                        // back, so the receiver has to know it already.
                        if (info.isOK()) {
                            Log.e(TAG, "Upload Success");
                            sendMessage(11);
                        } else {
                            try {
                                // A null response gives no reason to inspect, so it fails with 12
                                // straight away.
                                if (null != response) {
                                    // A response without an "error" field throws JSONException,
                                    // which is logged and reported as 12.
                                    String msgInfo = response.getString("error");
                                    if ("expired token".equals(msgInfo)) {
                                        QiNiuTokenApi api = new QiNiuTokenApi();
                                        api.getCallBack(mActivity, new HashMap<>(), new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData serverData) {
                                                // If the refresh code is not "1" or parsing throws,
                                                // a failure message is sent.
                                                if ("1".equals(serverData.code)) {
                                                    try {
                                                        QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                        Cfg.saveStr(mActivity, "qiniutoken", qiNiuBean.getQiniu_token());
                                                        // The retry uses the key reported by the completion
                                                        // callback, not the key this call was given.
                                                        uploadImage(key);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        sendMessage(12);
                                                    }
                                                } else {
                                                    sendMessage(12);
                                                }
                                            }
                                        });
                                    } else {
                                        // Only the exact text "expired token" triggers a retry.
                                        // Any other error is final.
                                        Log.e(TAG, "Upload Fail");
                                        sendMessage(12);
                                    }
                                } else {
                                    sendMessage(12);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                sendMessage(12);
                            }
                        }
                        // Logged after both branches, also when a refresh has just been started.
                        Log.e(TAG, "key==" + key + "info==" + info +"response=="+ (response == null ? "null" : response.toString()));
                    }
                }, null
        );
    }

    /**
     * obj is left unset. Every code from this class reaches the handler with mPos in arg1.
     */
    private void sendMessage(int what) {
        Message msg = Message.obtain();
        msg.arg1 = mPos;
        msg.what = what;
        mHandler.sendMessage(msg);
    }
}
