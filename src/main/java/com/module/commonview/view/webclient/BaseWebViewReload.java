package com.module.commonview.view.webclient;

/**
 * Called when the user asks to load a page again after it failed.
 */
public interface BaseWebViewReload {
    /**
     * Runs when the failure prompt is tapped, after the prompt has been dismissed.
     */
    void reload();
}
