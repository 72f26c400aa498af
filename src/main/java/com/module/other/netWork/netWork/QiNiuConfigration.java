package com.module.other.netWork.netWork;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * 七牛上传：整个应用一个 UploadManager。
 * 上传地址是一个设置：系统属性 "xinxuan.qiniu"（例如 127.0.0.1:8081），没有时用七牛华东区的地址。
 */
public class QiNiuConfigration {

    private static QiNiuConfigration instance;
    private UploadManager uploadManager;

    private QiNiuConfigration() {
    }

    public static synchronized QiNiuConfigration getInstance() {
        if (instance == null) {
            instance = new QiNiuConfigration();
        }
        return instance;
    }

    public synchronized UploadManager init() {
        if (uploadManager == null) {
            String host = System.getProperty("xinxuan.qiniu", "upload.qiniup.com");
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(!System.getProperties().containsKey("xinxuan.qiniu"))
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }
}
