// Stand-in for GSYVideoPlayer's (com.shuyu.gsyvideoplayer) CacheFactory: whether players cache through ProxyCacheManager.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {

    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }

    public static Class<?> getCacheManager() {
        return cacheManager;
    }
}
