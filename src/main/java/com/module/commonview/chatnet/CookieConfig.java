package com.module.commonview.chatnet;

import com.lzy.okgo.OkGo;
import com.nordarel.util.Utils;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Puts the logged-in user's yuemeiinfo cookie into OkGo's cookie store, so later requests to
 * that host carry it.
 */
public class CookieConfig {

    private static CookieConfig instance;

    /**
     * One lazily made instance, with creation guarded against concurrent callers.
     */
    public static synchronized CookieConfig getInstance() {
        if (instance == null) {
            instance = new CookieConfig();
        }
        return instance;
    }

    /**
     * The value is read on each call, so a changed user info needs another call. Cookie.Builder
     * rejects a null value or domain.
     */
    public void setCookie(String scheme, String host, String domain) {
        HttpUrl httpUrl = new HttpUrl.Builder().scheme(scheme).host(host).build();
        OkGo.getInstance().getCookieJar().getCookieStore().saveCookie(httpUrl, new Cookie.Builder()
                .name("yuemeiinfo")
                .value(Utils.getNordarelInfo())
                .domain(domain)
                .build());
    }
}
