// Stand-in for OkGo's (com.lzy.okgo) PostRequest: a form POST sent with okhttp3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {

    private final String url;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();

    /**
     * Starts with empty params and headers, while an OkGo request begins with the common params
     * and headers set on OkGo.
     */
    public PostRequest(String url) {
        this.url = url;
    }

    /** DEFAULT, the one mode there is, leaves caching to HTTP as okhttp3 does it. */
    public PostRequest cacheMode(CacheMode cacheMode) {
        // Ignores the mode, unlike OkGo's request, which keeps it and uses its own cache for the
        // other modes.
        return this;
    }

    public PostRequest params(HttpParams more) {
        if (more != null) {
            params.urlParamsMap.putAll(more.urlParamsMap);
            params.fileParamsMap.putAll(more.fileParamsMap);
        }
        return this;
    }

    public PostRequest headers(HttpHeaders more) {
        if (more != null) {
            headers.headersMap.putAll(more.headersMap);
        }
        return this;
    }

    /** Sends the request; the callback runs on the main thread. */
    public void execute(final StringCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        RequestBody requestBody = body.build();
        if (!params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, java.io.File> e : params.fileParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            requestBody = multipart.build();
        }
        Request.Builder request = new Request.Builder().url(url).post(requestBody);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            request.header(e.getKey(), e.getValue());
        }
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final String body = text;
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(body, call, response);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        });
    }
}
