/*
 * Popup built entirely in its constructor. It fills the sku explain layout with a fixed title and
 * the given text, and closes on its close button.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

/**
 * Bottom popup of a product explaining how its price after coupons is reached.
 */
public class CouponsPriceAfterPop extends PopupWindow {

    public CouponsPriceAfterPop(Context context, String couponExplain) {
        // Inflated with no parent; the popup window becomes the view's container once
        // setContentView runs.
        View view = View.inflate(context, R.layout.pop_sku_explain, null);
        ((TextView) view.findViewById(R.id.pop_sku_explain_title)).setText("券后价说明");
        ((TextView) view.findViewById(R.id.pop_sku_explain_content)).setText(couponExplain);
        view.findViewById(R.id.pop_sku_explain_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, together with focusable and outside-touchable, lets a touch
        // outside the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
