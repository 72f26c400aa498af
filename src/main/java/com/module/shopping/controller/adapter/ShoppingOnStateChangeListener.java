/*
 * Tracks the single open slide layout across all items that share this listener.
 */
package com.module.shopping.controller.adapter;

import com.module.shopping.view.SlideLayout;

/**
 * 购物车里所有可左滑的条目共用：同一时间只开一个，开新的或拖动别的时先关掉已开的
 */
public class ShoppingOnStateChangeListener implements SlideLayout.OnStateChangeListener {

    private SlideLayout slideLayout;

    @Override
    public void onOpen(SlideLayout layout) {
        slideLayout = layout;
    }

    @Override
    public void onMove(SlideLayout layout) {
        // Dragging the open layout itself does nothing here; the field is cleared only through
        // onClose.
        if (slideLayout != null && slideLayout != layout) {
            slideLayout.closeMenu();
        }
    }

    @Override
    public void onClose(SlideLayout layout) {
        // Compared by identity, so a late close of an older layout cannot erase the newer open
        // one.
        if (slideLayout == layout) {
            slideLayout = null;
        }
    }

    /**
     * @return 当前打开着的条目，没有为 null
     */
    public SlideLayout getSlideLayout() {
        return slideLayout;
    }
}
