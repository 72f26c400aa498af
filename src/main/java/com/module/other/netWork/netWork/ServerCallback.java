package com.module.other.netWork.netWork;

/**
 * 接口请求的回调：NetWork 把服务器的回复解析成 ServerData 后交给它
 */
public interface ServerCallback {
    /**
     * Called on both success and failure. A failure arrives with code "0".
     */
    void onServerCallback(ServerData serverData);
}
