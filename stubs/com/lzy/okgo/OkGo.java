// Stand-in for OkGo (com.lzy.okgo): requests sent through okhttp3, answers called back on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo instance;

    private final CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    /** Handler of the main thread, where callbacks run. */
    public Handler getDelivery() {
        return delivery;
    }
}
