/*
 * A LinearLayout subclass that adds no behavior, only a TAG constant and three constructors.
 */
package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DieLinearLayout extends LinearLayout {
    public static final String TAG = "DieLinearLayout";

    public DieLinearLayout(Context context) {
        super(context);
    }

    public DieLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The two int arguments are not passed on, so the layout is created as with the one-argument
     * constructor and has no attributes.
     */
    public DieLinearLayout(Context context, int i, int i1) {
        super(context);
    }
}
