package com.module.commonview.Listener;

/**
 * Callback for gallery page changes, where page is the newly selected page.
 */
public interface OnLGalleryPageSelectedListener {
    /** Called when a new page is selected. */
    void onLGalleryPageSelected(int page);
}
