// Stand-in for multiple_images_selector's (com.zfdang.multiple_images_selector) YMGridLayoutManager: the support GridLayoutManager
// under the name the code uses (the support stand-in's layout has no inconsistency crash for it to guard).
package com.zfdang.multiple_images_selector;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class YMGridLayoutManager extends GridLayoutManager {

    public YMGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
