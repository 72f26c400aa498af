/*
 * Uploads one image file to Qiniu and reports to a PostingAndNoteHandler. Progress is sent as 2
 * with the percent in arg1, success as 3 with an UploadImageSuccessData in obj, and failure as 4.
 * The constructor decodes the file once to record its width and height in that data object, so the
 * size is known before any upload starts. On success the data object gets the upload key as its
 * image URL. On an "expired token" reply a new token is fetched and saved in Cfg, and the same key
 * is uploaded again.
 */
package com.nordarel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.QiNiuTokenApi;
import com.module.commonview.module.bean.QiNiuBean;
import com.module.my.model.bean.UploadImageSuccessData;
import com.module.my.view.view.PostingAndNoteHandler;
import com.module.other.netWork.netWork.QiNiuConfigration;
import com.module.other.netWork.netWork.ServerData;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUploadImage648 {

    private String TAG = "MyUploadImage648";

    private File uploadFile;
    private Context mContext;
    private PostingAndNoteHandler mHandler;
    /**
     * One data object per instance. It holds the compress flag and the size from construction, is
     * filled with the key on success, and is then handed to the handler.
     */
    private UploadImageSuccessData imageData;

    /**
     * The size is read on the calling thread by a full bitmap decode. A file that cannot be
     * decoded leaves the width and height at 0.
     */
    private MyUploadImage648(Context context, PostingAndNoteHandler handler, String path, boolean isCompress) {
        mContext = context;
        mHandler = handler;
        uploadFile = new File(path);
        imageData = new UploadImageSuccessData(isCompress);
        int[] size = getImageSize(path);
        imageData.setWidth(size[0]);
        imageData.setHeight(size[1]);
    }


    /**
     * The short factory defaults isCompress to true.
     */
    public static MyUploadImage648 getMyUploadImage(Context context, PostingAndNoteHandler handler, String path) {
        return getMyUploadImage(context, handler, path, true);
    }

    public static MyUploadImage648 getMyUploadImage(Context context, PostingAndNoteHandler handler, String path, boolean isCompress) {
        return new MyUploadImage648(context, handler, path, isCompress);
    }

    public void uploadImage(final String qiNiuKey) {
        // Unlike the other uploaders, a missing cached token defaults to "0" here.
        String qiNiuTokenCache = Cfg.loadStr(mContext, "qiniutoken", "0");
        UploadManager uploadManager = QiNiuConfigration.getInstance().init();

        Log.e(TAG, "uploadFile === " + uploadFile);
        // Only fixed text is logged here, and the token value is not written to the log.
        Log.e(TAG, "qiniutoken loaded");

        uploadManager.put(uploadFile, qiNiuKey, qiNiuTokenCache, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.e(TAG, "Upload Success");
                            // The key is stored as the image URL, so the data object sent next
                            // carries the key rather than a full address.
                            imageData.setImageUrl(qiNiuKey);
                            Message msg = Message.obtain();
                            msg.obj = imageData;
                            msg.what = 3;
                            // obj refers to the instance's own imageData object, so any later
                            // change to it is seen by the handler.
                            mHandler.sendMessage(msg);
                        } else {
                            try {
                                Log.e(TAG, "response === " + response);
                                if (null != response) {
                                    // A missing "error" field throws JSONException. It is
                                    // logged, and a 4 is sent.
                                    String msgInfo = response.getString("error");
                                    if ("expired token".equals(msgInfo)) {
                                        QiNiuTokenApi api = new QiNiuTokenApi();
                                        api.getCallBack(mContext, new HashMap<>(), new BaseCallBackListener<ServerData>() {
                                            @Override
                                            public void onSuccess(ServerData serverData) {
                                                if ("1".equals(serverData.code)) {
                                                    try {
                                                        QiNiuBean qiNiuBean = JSONUtil.TransformSingleBean(serverData.data, QiNiuBean.class);
                                                        Cfg.saveStr(mContext, "qiniutoken", qiNiuBean.getQiniu_token());
                                                        // After a refresh with code "1", the upload repeats
                                                        // with the same key and the newly saved token. A
                                                        // failed refresh sends 4.
                                                        uploadImage(qiNiuKey);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        mHandler.sendEmptyMessage(4);
                                                    }
                                                } else {
                                                    mHandler.sendEmptyMessage(4);
                                                }
                                            }
                                        });
                                    } else {
                                        // Failure messages leave obj null, so failure handling
                                        // cannot expect an imageData.
                                        Message msg = Message.obtain();
                                        msg.what = 4;
                                        mHandler.sendMessage(msg);
                                    }
                                } else {
                                    // A failed upload with no body is final, and no refresh is
                                    // attempted.
                                    Message msg = Message.obtain();
                                    msg.what = 4;
                                    mHandler.sendMessage(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mHandler.sendEmptyMessage(4);
                            }
                        }

                        // Logged after every outcome, also right after a refresh has been started.
                        Log.e(TAG, key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            public void progress(String key, double percent) {
                                // percent is scaled by 100 and truncated, for example 0.999 gives
                                // 99, so 100 appears only when percent reaches 1.0.
                                int progress = (int) (percent * 100);
                                Log.e(TAG, "progress===" + progress);
                                Message message = Message.obtain();
                                message.what = 2;
                                message.arg1 = progress;
                                mHandler.sendMessage(message);
                            }
                        }, null)
        );
    }

    /**
     * Returns width then height. Both stay 0 when decoding fails or runs out of memory.
     */
    private int[] getImageSize(String path) {
        int[] size = new int[2];
        try {
            // decodeFile loads the whole image into memory just to read its size, which is why
            // OutOfMemoryError is caught below.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // 无法解码时尺寸保持为0
            if (bitmap == null) {
                return size;
            }
            size[0] = bitmap.getWidth();
            size[1] = bitmap.getHeight();

            // The bitmap is recycled right after its size is read, since only its dimensions are
            // kept.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Log.e(TAG, "e === " + e.toString());
            // Both entries are set to 0 so the caller always gets an empty size after this error.
            size[0] = 0;
            size[1] = 0;
        }
        return size;
    }
}
