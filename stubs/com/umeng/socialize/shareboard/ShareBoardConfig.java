// Stand-in for Umeng's ShareBoardConfig: the look of the share board ShareAction.open shows.
package com.umeng.socialize.shareboard;

import android.graphics.Color;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public boolean titleVisible = true;
    public boolean indicatorVisible = true;
    /**
     * Stored only: ShareAction.open in this stub reads neither this nor indicatorVisible, while
     * Umeng's board uses both.
     */
    public int menuItemBackgroundShape;
    public String cancelButtonText = "取消";
    public int backgroundColor = Color.WHITE;
    public int menuItemTextColor = Color.DKGRAY;

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        indicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        cancelButtonText = text;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public ShareBoardConfig setMenuItemTextColor(int color) {
        menuItemTextColor = color;
        return this;
    }
}
