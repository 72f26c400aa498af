// Stand-in for multiple_images_selector's (com.zfdang.multiple_images_selector) YMStaggeredGridLayoutManager: the support StaggeredGridLayoutManager
// under the name the code uses (the support stand-in's layout has no inconsistency crash for it to guard).
package com.zfdang.multiple_images_selector;

import android.support.v7.widget.StaggeredGridLayoutManager;

public class YMStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public YMStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
