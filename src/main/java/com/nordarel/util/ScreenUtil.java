/*
 * Detects whether the system navigation bar takes space on the screen and reads its height from
 * the platform dimension resource. The two methods are independent: getNavigationBarHeight returns
 * the resource value whether or not the bar is currently shown.
 */
package com.nordarel.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;

/**
 * 底部导航栏（虚拟按键）
 */
public class ScreenUtil {

    /**
     * 导航栏是否显示：屏幕实际高度比可用高度多出来时为 true
     */
    public static boolean isNavigationBarVisible(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        // getRealSize includes system decorations and getSize does not, so for example a real
        // height of 2340 against an available height of 2210 returns true.
        display.getRealSize(realSize);
        return realSize.y > size.y;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // returns 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
