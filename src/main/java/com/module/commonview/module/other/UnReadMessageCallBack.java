/*
 * A single no-argument callback, named for unread-message notification.
 */
package com.module.commonview.module.other;

public interface UnReadMessageCallBack {
    void onUnReadMessage();
}
