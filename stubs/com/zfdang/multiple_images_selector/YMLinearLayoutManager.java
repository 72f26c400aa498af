// Stand-in for multiple_images_selector's (com.zfdang.multiple_images_selector) YMLinearLayoutManager: the support LinearLayoutManager
// under the name the code uses (the support stand-in's layout has no inconsistency crash for it to guard).
package com.zfdang.multiple_images_selector;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class YMLinearLayoutManager extends LinearLayoutManager {

    public YMLinearLayoutManager(Context context) {
        super(context);
    }

    public YMLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
