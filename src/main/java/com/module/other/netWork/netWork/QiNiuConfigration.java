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
    private String host;

    private QiNiuConfigration() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized QiNiuConfigration getInstance() {
        if (instance == null) {
            instance = new QiNiuConfigration();
        }
        return instance;
    }

    // Rebuilt when the setting changes (a test's stand-in on a new port). A set host is plain
    // HTTP, and the SDK then sends no upload logs to its own log host.
    public synchronized UploadManager init() {
        String setHost = System.getProperty("xinxuan.qiniu");
        // String.valueOf turns null into "null", so an unset property still matches an unset host.
        // The first call always builds because uploadManager is null.
        if (uploadManager == null || !String.valueOf(setHost).equals(String.valueOf(host))) {
            host = setHost;
            // This is a static SDK flag, so it changes for every upload in the process.
            com.qiniu.android.collect.Config.isUpload = setHost == null;
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{setHost != null ? setHost : "upload.qiniup.com"}))
                    .useHttps(setHost == null)
                    .build();
            // Callers still holding an earlier manager keep using the old host.
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }
}
