// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) ProxyCacheManager: plays through a videocache HttpProxyCacheServer.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class ProxyCacheManager {

    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
