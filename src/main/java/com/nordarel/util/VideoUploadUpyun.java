/*
 * Uploads a local video file to a storage service's form endpoint, authorised by a signed policy,
 * and reports back through the caller's Handler. uploadVideo builds a unique save key, a Base64
 * policy and an HMAC signature, then posts a multipart form asynchronously with OkHttp. A wrapping
 * request body counts bytes as they are written and sends progress messages, and the OkHttp
 * callback sends success or failure. Most messages are sent from OkHttp worker threads, and the
 * Handler delivers them on its own looper's thread.
 */
package com.nordarel.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;

import com.nordarel.entity.WriteVideoResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 视频上传到又拍云（表单 API）。结果经 handler 发回：
 * 7 进度（arg1 为 0~100），8 成功（obj 为 WriteVideoResult），9 失败（obj 为视频文件）。
 * 上传地址是一个设置：系统属性 "xinxuan.upyun"，没有时用又拍云的地址。
 */
public class VideoUploadUpyun {

    private static final String TAG = "VideoUploadUpyun";
    private static final int VIDEO_PROGRESS = 7;
    private static final int VIDEO_SUCCESS = 8;
    private static final int VIDEO_FAILURE = 9;

    private static final String BUCKET = "YOUR_UPYUN_BUCKET";
    private static final String OPERATOR = "YOUR_UPYUN_OPERATOR";
    private static final String PASSWORD = "YOUR_UPYUN_PASSWORD";

    /**
     * One client shared by every instance, so uploads reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Handler mHandler;

    private VideoUploadUpyun(Handler handler) {
        mHandler = handler;
    }

    public static VideoUploadUpyun getVideoUploadUpyun(Context context, Handler handler) {
        return new VideoUploadUpyun(handler);
    }

    public void uploadVideo(String path) {
        final File file = new File(path);
        String name = file.getName();
        // Keeps the extension from the last dot, dot included, so clip.mp4 yields ".mp4" and a
        // name without a dot yields no suffix.
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        // The key is /video/, the local date, then the 32 hex characters of a random UUID plus the
        // suffix, so two uploads of the same file get different keys.
        String saveKey = "/video/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + suffix;
        // One date string is used in the policy, the signed text and the Date header, so all three
        // agree.
        String date = httpDate();
        try {
            JSONObject policyJson = new JSONObject();
            policyJson.put("bucket", BUCKET);
            policyJson.put("save-key", saveKey);
            // The expiration is in epoch seconds, 1800 seconds (30 minutes) after now.
            policyJson.put("expiration", System.currentTimeMillis() / 1000 + 1800);
            policyJson.put("date", date);
            String policy = Base64.encodeToString(policyJson.toString().getBytes("UTF-8"), Base64.NO_WRAP);
            // The signed string joins the method, "/" plus the bucket, the date and the Base64
            // policy with &. Changing any part, or their order, changes the signature.
            String signature = sign("POST&/" + BUCKET + "&" + date + "&" + policy);

            // The file part is wrapped in progressBody, so progress is reported while OkHttp
            // streams the file.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("policy", policy)
                    .addFormDataPart("authorization", "UPYUN " + OPERATOR + ":" + signature)
                    .addFormDataPart("file", name, progressBody(RequestBody.create(MediaType.parse("video/*"), file)))
                    .build();
            // uploadHost always ends in "/", so appending the bucket gives host/bucket.
            Request request = new Request.Builder().url(uploadHost() + BUCKET).header("Date", date).post(body).build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "upload failed: " + e);
                    send(VIDEO_FAILURE, 0, file);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check, so a refused upload's server text
                    // can be logged.
                    String result = response.body().string();
                    if (response.isSuccessful()) {
                        send(VIDEO_SUCCESS, 0, JSONUtil.TransformSingleBean(result, WriteVideoResult.class));
                    } else {
                        Log.e(TAG, "upload refused: " + result);
                        send(VIDEO_FAILURE, 0, file);
                    }
                }
            });
        } catch (JSONException | IOException e) {
            // Reached when building the policy or signing fails, before any request goes out. The
            // failure message is then sent on the calling thread.
            send(VIDEO_FAILURE, 0, file);
        }
    }

    private static String uploadHost() {
        // A JVM system property can override the host at runtime. Without it, the default API host
        // is used.
        String host = System.getProperty("xinxuan.upyun", "https://v0.api.upyun.com/");
        return host.endsWith("/") ? host : host + "/";
    }

    private static String httpDate() {
        // Locale.US keeps weekday and month names in English whatever the device locale, and the
        // GMT zone matches the literal suffix.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    // Base64(HMAC-SHA1(MD5(password), text))
    private static String sign(String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The HMAC key is the lowercase hex MD5 of the password, not the raw password.
            mac.init(new SecretKeySpec(Utils.StringInMd5(PASSWORD).getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            // Wrapped as IOException, so uploadVideo's single catch turns it into a failure
            // message.
            throw new IOException(e);
        }
    }

    // 写出文件时按已写的字节数发进度
    private RequestBody progressBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Length is read once per write pass. A length of 0 or -1 makes every write report
                // 100.
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;
                    int percent = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Percent is computed after the bytes reach the real sink. For example,
                        // 2,500,000 of 10,000,000 bytes gives 25.
                        super.write(source, byteCount);
                        written += byteCount;
                        int now = total > 0 ? (int) (written * 100 / total) : 100;
                        // A message goes out only when the whole-number percent changes, so many
                        // small writes do not flood the handler.
                        if (now != percent) {
                            percent = now;
                            send(VIDEO_PROGRESS, now, null);
                        }
                    }
                });
                body.writeTo(counting);
                // The flush pushes the counting buffer's last bytes through, so the final progress
                // is counted before writeTo returns.
                counting.flush();
            }
        };
    }

    private void send(int what, int arg1, Object obj) {
        // Message.obtain takes a message from the shared pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }
}
