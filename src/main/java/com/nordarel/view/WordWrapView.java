package com.nordarel.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wraps word chips onto as many lines as they need, with a small gap between chips and lines.
 */
public class WordWrapView extends FlowLayout {

    /**
     * 15 raw pixels, not dp.
     */
    private static final int SPACING = 15;

    public WordWrapView(Context context) {
        super(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // This only applies to children added without params. Children from XML get their params
        // from their attributes.
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(SPACING, SPACING, 0, 0);
        return lp;
    }
}
