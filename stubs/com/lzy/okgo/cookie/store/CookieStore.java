// Stand-in for OkGo's (com.lzy.okgo) CookieStore: the cookies kept for each host.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    void saveCookie(HttpUrl url, Cookie cookie);

    /** The unexpired cookies of url's host. */
    List<Cookie> loadCookie(HttpUrl url);

    /** Removes all cookies of url's host. */
    boolean removeCookie(HttpUrl url);
}
