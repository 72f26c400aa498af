/*
 * Builds upload keys under a folder named by the device's current date. The random 32-character
 * hex name makes collisions unlikely, and the suffix is always ".jpg".
 */
package com.module.other.netWork.netWork;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 七牛上传用的文件名（key）
 */
public class QiNuConfig {

    /**
     * 每次一个新的 key，例如 "android/20240101/3f2a...e1.jpg"
     */
    public static String getKey() {
        return "android/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }
}
