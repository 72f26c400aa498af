/*
 * Builds a full-width bottom popup from the shared explain layout. It fills the title and fixed
 * rules text, and wires the close button to dismiss the popup. The caller still has to show it.
 * Because the popup is focusable, accepts outside touches and has a background drawable, a tap
 * outside it can also close it.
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
 * Bottom popup of a product explaining 颜值币, the coins a user earns and spends on orders.
 */
public class YanzhibiPopwindow extends PopupWindow {

    private static final String EXPLAIN = "1. 颜值币可通过签到、写日记、评论等方式获得。\n"
            + "2. 下单时可使用颜值币抵扣部分订单金额，抵扣比例以下单页面显示为准。\n"
            + "3. 订单退款时，已使用的颜值币将退回账户。";

    public YanzhibiPopwindow(Context context) {
        View view = View.inflate(context, R.layout.pop_sku_explain, null);
        ((TextView) view.findViewById(R.id.pop_sku_explain_title)).setText("颜值币说明");
        ((TextView) view.findViewById(R.id.pop_sku_explain_content)).setText(EXPLAIN);
        view.findViewById(R.id.pop_sku_explain_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable only gives the popup a background, so the window stays
        // see-through around the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
