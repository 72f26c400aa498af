/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.module.community;

/**
 * 分享回调
 */

public interface OnShareResult {
    void onShareResultListener();
}
