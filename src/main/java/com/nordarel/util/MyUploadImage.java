/*
 * Uploads one local file to Qiniu storage under a key chosen by the caller, and reports the
 * outcome as Messages on the Handler given at creation. A static factory picks one of three
 * constructors, and only the six-argument one sets the item index, progress view and
 * continuous-mode flag that uploadImage reads. Each upload method reads the cached token from Cfg
 * and calls UploadManager.put. On an "expired token" reply it fetches a new token, saves it under
 * the same Cfg key and calls itself again with the same arguments. The what codes differ per
 * method: uploadImage uses 2 to 6, upConsumerCertificate 14 to 16 and upCommentsList 10 to 12.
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
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.nordarel.view.ProcessImageView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUploadImage {
    public static final String TAG = "MyUploadImage";
    private final Activity mActivity;
    /**
     * Copied into arg1 of every message built by sendMessage, so the handler can tell which item
     * finished. It stays 0 when the instance comes from one of the shorter factories.
     */
    private int mAnInt;
    private File uploadFile;
    private Handler mHandler;
    /**
     * Chooses uploadImage's codes. True sends 3 on success and 4 on failure, false sends 5 and 6.
     * Only the six-argument constructor can set it, so instances from the other factories always
     * report 5 or 6.
     */
    private boolean isLianXu;
    /**
     * Attached as obj to uploadImage's progress messages. It is null unless the six-argument
     * factory supplied it.
     */
    private ProcessImageView mImgs;
    private boolean isEnd;

    /**
     * Creates an instance that carries an item index and a progress view, for uploadImage in
     * either mode.
     */
    public static MyUploadImage getMyUploadImage(Activity applicationContext, int anInt, Handler handler, String path, ProcessImageView imgs, boolean islianxu) {
        return new MyUploadImage(applicationContext, anInt, handler, path, imgs, islianxu);
    }

    /**
     * Leaves the index at 0, the view null and isLianXu false, so uploadImage reports with 5 and
     * 6.
     */
    public static MyUploadImage getMyUploadImage(Activity applicationContext, Handler handler, String path) {
        return new MyUploadImage(applicationContext, handler, path);
    }

    public static MyUploadImage getMyUploadImage(Activity applicationContext, Handler handler, String path, Boolean isEnd) {
        return new MyUploadImage(applicationContext, handler, path, isEnd);
    }

    /**
     * The only constructor that sets mAnInt, mImgs and isLianXu. The other two leave them at 0,
     * null and false.
     */
    private MyUploadImage(Activity applicationContext, int anInt, Handler handler, String path, ProcessImageView imgs, boolean isLianXu) {
        mActivity = applicationContext;
        mAnInt = anInt;
        mHandler = handler;
        mImgs = imgs;
        this.isLianXu = isLianXu;
        // The path is wrapped without any check that the file exists.
        uploadFile = new File(path);
    }

    private MyUploadImage(Activity applicationContext, Handler handler, String path) {
        mActivity = applicationContext;
        mHandler = handler;
        uploadFile = new File(path);
    }

    private MyUploadImage(Activity applicationContext, Handler handler, String path, Boolean isEnd) {
        mActivity = applicationContext;
        mHandler = handler;
        uploadFile = new File(path);
        this.isEnd = isEnd;
    }


    /**
     * The token is read again on every call. This lets the retry after a refresh pick up the token
     * that was just saved.
     */
    public void uploadImage(final String qinniu) {
        final String token = Cfg.loadStr(mActivity, "qiniutoken", "");
        UploadManager uploadManager = QiNiuConfigration.getInstance().init();
        // qinniu is the upload key. The same value is reused on retry, so the refreshed upload
        // goes under the same key.
        uploadManager.put(uploadFile, qinniu, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Both branches below have the same shape and differ only in the codes
                        // sent: continuous mode uses 3 and 4, otherwise 5 and 6.
                        if (isLianXu) {
                            if (info.isOK()) {
                                Log.e(TAG, "Upload Success");
                                Log.e(TAG, "上传的 --- 3333333");
                                // sendMessage puts mAnInt in arg1, so the receiver learns which
                                // item of a batch succeeded.
                                sendMessage(3);
                            } else {
                                try {
                                    Log.e(TAG, " response=== " + response);
                                    // A failed upload with a null response skips the token check
                                    // and goes straight to failure code 4.
                                    if (null != response) {
                                        // getString throws JSONException when "error" is absent.
                                        // That case is logged and reported as failure.
                                        String msgInfo = response.getString("error");
                                        if ("expired token".equals(msgInfo)) {
                                            QiNiuTokenApi api = new QiNiuTokenApi();
                                            // Each "expired token" reply fetches a new token,
                                            // saves it and calls uploadImage again with the same
                                            // key. If the refresh code is not "1" or parsing
                                            // throws, failure is reported.
                                            api.getCallBack(mActivity, new HashMap<>(), new BaseCallBackListener<ServerData>() {
                                                @Override
                                                public void onSuccess(ServerData serverData) {
                                                    if ("1".equals(serverData.code)) {
                                                        try {
                                                            // The token is parsed out of serverData.data and
                                                            // written back under "qiniutoken", the Cfg key every
                                                            // upload method reads.
                                                            QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                            Cfg.saveStr(mActivity, "qiniutoken", qiNiuBean.getQiniu_token());
                                                            uploadImage(qinniu);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            sendMessage(4);
                                                        }
                                                    } else {
                                                        sendMessage(4);
                                                    }
                                                }
                                            });
                                        } else {
                                            // Any error text other than "expired token" is a final
                                            // failure, with no retry.
                                            Log.e(TAG, "上传的 --- 444444 == " + mAnInt);
                                            sendMessage(4);
                                        }
                                    } else {
                                        sendMessage(4);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    sendMessage(4);
                                }
                            }
                        } else {
                            if (info.isOK()) {
                                Log.e(TAG, "上传的 --- 5555555" );
                                sendMessage(5);
                            } else {
                                try {
                                    if (null != response) {
                                        // As in continuous mode, a missing "error" field throws
                                        // and ends in the catch below with code 6.
                                        String msgInfo = response.getString("error");
                                        if ("expired token".equals(msgInfo)) {
                                            QiNiuTokenApi api = new QiNiuTokenApi();
                                            api.getCallBack(mActivity, new HashMap<>(), new BaseCallBackListener<ServerData>() {
                                                @Override
                                                public void onSuccess(ServerData serverData) {
                                                    if ("1".equals(serverData.code)) {
                                                        try {
                                                            QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                            Cfg.saveStr(mActivity, "qiniutoken", qiNiuBean.getQiniu_token());
                                                            // The retry re-enters uploadImage. It reloads the
                                                            // token saved just above and runs the whole flow
                                                            // again, including this expiry check.
                                                            uploadImage(qinniu);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            sendMessage(6);
                                                        }
                                                    } else {
                                                        sendMessage(6);
                                                    }
                                                }
                                            });
                                        } else {
                                            Log.e(TAG, "上传的 --- 6666666");
                                            sendMessage(6);
                                        }
                                    } else {
                                        sendMessage(6);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    sendMessage(6);
                                }
                            }
                        }

                        // Runs after either branch, including when a token refresh has only just
                        // been started, so one upload can be logged several times.
                        Log.e(TAG, key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                // percent is scaled by 100 and truncated, so 0.456 gives 45.
                                int progress = (int) (percent * 100);
                                Log.e(TAG, "progress===" + progress);
                                Message msg2 = Message.obtain();
                                msg2.arg1 = progress;
                                // The view travels as obj so the handler can update the matching
                                // image. arg1 here holds the percent, not mAnInt.
                                msg2.obj = mImgs;
                                msg2.what = 2;
                                mHandler.sendMessage(msg2);
                            }
                        }, null)
        );
    }

    /**
     * 上传消费凭证图片，过期token时刷新后重传
     */
    public void upConsumerCertificate(final String qiNiuKey) {
        // Progress is sent as 14 with no percent attached, success as 15 and failure as 16. An
        // expired token is refreshed and the upload tried again.
        String token = Cfg.loadStr(mActivity, "qiniutoken", "");
        QiNiuConfigration qiNiuConfigration = QiNiuConfigration.getInstance();
        UploadManager uploadManager = qiNiuConfigration.init();
        uploadManager.put(uploadFile, qiNiuKey, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // The success and failure messages of this method carry no arg1, so the
                        // receiver gets no item index from them.
                        if (info.isOK()) {
                            Log.e(TAG, "Upload Success");
                            Message msg11 = Message.obtain();
                            msg11.what = 15;
                            mHandler.sendMessage(msg11);
                        } else {
                            try {
                                if (null != response) {
                                    // A response without "error" throws JSONException and is
                                    // reported as 16 by the catch below.
                                    String msgInfo = response.getString("error");
                                    if ("expired token".equals(msgInfo)) {
                                        QiNiuTokenApi api = new QiNiuTokenApi();
                                        api.getCallBack(mActivity, new HashMap<>(), new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData serverData) {
                                                if ("1".equals(serverData.code)) {
                                                    try {
                                                        QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                        Cfg.saveStr(mActivity, "qiniutoken", qiNiuBean.getQiniu_token());
                                                        // Retries with the same key. The new call reads the
                                                        // freshly saved token from Cfg.
                                                        upConsumerCertificate(qiNiuKey);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        mHandler.sendEmptyMessage(16);
                                                    }
                                                } else {
                                                    mHandler.sendEmptyMessage(16);
                                                }
                                            }
                                        });
                                    } else {
                                        // mAnInt is only logged here. It is 0 unless the
                                        // six-argument factory was used.
                                        Log.e(TAG, "上传的 --- 444444 == " + mAnInt);
                                        mHandler.sendEmptyMessage(16);
                                    }
                                } else {
                                    Log.e(TAG, "上传的 --- 444444 == " + mAnInt);
                                    mHandler.sendEmptyMessage(16);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mHandler.sendEmptyMessage(16);
                            }
                        }
                        // The null check keeps this log line from throwing when the server sent no
                        // body.
                        Log.e(TAG, "key==" + key + "info==" + info + "response==" + (response == null ? "null" : response.toString()));
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                // One message is posted per progress callback, so a single upload
                                // can post many 14s.
                                Message msg14 = Message.obtain();
                                msg14.what = 14;
                                mHandler.sendMessage(msg14);
                            }
                        }, null)
        );
    }

    /**
     * 上传图片，成功后回传七牛key及图片宽高
     */
    public void upCommentsList(final String qiNiuKey, final int[] imageWidthHeight) {
        String token = Cfg.loadStr(mActivity, "qiniutoken", "");
        QiNiuConfigration qiNiuConfigration = QiNiuConfigration.getInstance();
        UploadManager uploadManager = qiNiuConfigration.init();
        // imageWidthHeight needs at least two entries. It is read only on success, inside the
        // callback, so a shorter array fails there and not at call time.
        uploadManager.put(uploadFile, qiNiuKey, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Codes here are 10 for progress, 11 for success and 12 for failure. None
                        // of them carries mAnInt.
                        if (info.isOK()) {
                            Log.e(TAG, "Upload Success");
                            Message msg11 = Message.obtain();
                            msg11.what = 11;
                            // The key returns as obj, with the width in arg1 and the height in
                            // arg2. For example, a 1080 by 1920 image arrives as arg1 1080 and
                            // arg2 1920.
                            msg11.obj = qiNiuKey;
                            msg11.arg1 = imageWidthHeight[0];
                            msg11.arg2 = imageWidthHeight[1];
                            mHandler.sendMessage(msg11);
                        } else {
                            try {
                                // A response without an "error" field is logged and reported as
                                // 12.
                                if (null != response) {
                                    String msgInfo = response.getString("error");
                                    if ("expired token".equals(msgInfo)) {
                                        QiNiuTokenApi api = new QiNiuTokenApi();
                                        api.getCallBack(mActivity, new HashMap<>(), new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData serverData) {
                                                if ("1".equals(serverData.code)) {
                                                    try {
                                                        QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                        Cfg.saveStr(mActivity, "qiniutoken", qiNiuBean.getQiniu_token());
                                                        // The same array is passed on, so its values are
                                                        // read when the retried upload succeeds, not when
                                                        // the first call was made.
                                                        upCommentsList(qiNiuKey, imageWidthHeight);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        mHandler.sendEmptyMessage(12);
                                                    }
                                                } else {
                                                    mHandler.sendEmptyMessage(12);
                                                }
                                            }
                                        });
                                    } else {
                                        Log.e(TAG, "Upload Fail");
                                        Message msg = Message.obtain();
                                        msg.what = 12;
                                        mHandler.sendMessage(msg);
                                    }
                                } else {
                                    // A failed upload with no response body is a final failure,
                                    // and no token refresh is attempted.
                                    Log.e(TAG, "Upload Fail");
                                    Message msg = Message.obtain();
                                    msg.what = 12;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mHandler.sendEmptyMessage(12);
                            }
                        }
                        Log.e(TAG, "key==" + key + "info==" + info + "response==" + (response == null ? "null" : response.toString()));
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                Message msg10 = Message.obtain();
                                msg10.what = 10;
                                mHandler.sendMessage(msg10);
                            }
                        }, null)
        );
    }

    /**
     * Every code sent through here carries mAnInt in arg1. obj stays unset, unlike the progress
     * messages in uploadImage.
     */
    private void sendMessage(int what) {
        Message msg = Message.obtain();
        msg.arg1 = mAnInt;
        msg.what = what;
        mHandler.sendMessage(msg);
    }
}
