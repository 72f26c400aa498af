// Stand-in for OkGo's (com.lzy.okgo) CacheMode; DEFAULT follows the HTTP caching of okhttp3.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo also has NO_CACHE and other modes.
     */
    DEFAULT
}
