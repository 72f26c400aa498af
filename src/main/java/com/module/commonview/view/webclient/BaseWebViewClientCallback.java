package com.module.commonview.view.webclient;

/**
 * A page's own handling of the in-app links ("type:eq:…") its web content opens.
 */
public interface BaseWebViewClientCallback {
    /**
     * Anything thrown here is caught and only logged by BaseWebViewClientMessage.showWebDetail.
     */
    void otherJump(String url) throws Exception;
}
