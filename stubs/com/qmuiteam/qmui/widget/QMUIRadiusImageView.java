// Stand-in for QMUI's (com.qmuiteam.qmui) QMUIRadiusImageView; no caller sets a radius, so it draws as a plain ImageView.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QMUIRadiusImageView extends ImageView {

    public QMUIRadiusImageView(Context context) {
        super(context);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
