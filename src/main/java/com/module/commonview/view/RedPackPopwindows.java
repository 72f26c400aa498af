/*
 * Builds a bottom popup with one inflated row per coupon, showing its amount, title and a
 * condition line, plus a button that dismisses it. All content and window settings are applied in
 * the constructor, so the caller only has to show it.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.module.bean.MessageBean;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Bottom popup of a chat after coupons were received: each coupon's amount, title and terms.
 */
public class RedPackPopwindows extends PopupWindow {

    /**
     * @param parent the chat row the coupons came from; the popup is as wide as its window
     */
    public RedPackPopwindows(Context context, View parent, List<MessageBean.CouponsBean> coupons) {
        View view = View.inflate(context, R.layout.pop_red_pack, null);
        LinearLayout container = view.findViewById(R.id.pop_red_pack_container);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The null check runs on each pass, so a null list leaves the container empty.
        for (int i = 0; coupons != null && i < coupons.size(); i++) {
            MessageBean.CouponsBean coupon = coupons.get(i);
            View item = inflater.inflate(R.layout.item_red_pack_pop, container, false);
            ((TextView) item.findViewById(R.id.item_red_pack_money)).setText("¥" + coupon.getMoney());
            ((TextView) item.findViewById(R.id.item_red_pack_title)).setText(coupon.getTitle());
            TextView desc = item.findViewById(R.id.item_red_pack_desc);
            // Shows the lowest-consumption text when it is non-empty; otherwise, e.g. null or an
            // empty string there, the coupon description shows.
            desc.setText(TextUtils.isEmpty(coupon.getLowest_consumption()) ? coupon.getCouponsDesc() : coupon.getLowest_consumption());
            container.addView(item);
        }
        view.findViewById(R.id.pop_red_pack_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        // Uses the root view's width once it is laid out; before layout that width is 0, so
        // MATCH_PARENT is used instead.
        setWidth(parent.getRootView().getWidth() > 0 ? parent.getRootView().getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the inflated layout's own look shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimBottom);
        // Focusable lets the popup take key input such as back, and outside-touchable lets touches
        // outside it reach the window.
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
