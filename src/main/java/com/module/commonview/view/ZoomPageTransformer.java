package com.module.commonview.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the current page full size and the pages beside it smaller and fainter.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // Clamped to 1 so pages further away stay at the minimum. For example, position 0.5 gives
        // scale 0.925 and alpha 0.8.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
