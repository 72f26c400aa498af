// Stand-in for QMUI's (com.qmuiteam.qmui) QMUIBottomSheetItemView: one icon-over-text item of a grid bottom sheet.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIBottomSheetItemView extends LinearLayout {

    public QMUIBottomSheetItemView(Context context, Drawable icon, CharSequence text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageDrawable(icon);
        addView(image);
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        addView(label);
    }
}
