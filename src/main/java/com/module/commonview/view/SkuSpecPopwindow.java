/*
 * Fills a flow layout with one text tag per related product of relTao, styling the entry whose
 * checked flag is "1" as the current one. Each tag's click dismisses the popup. For any entry but
 * the current one, the click also passes that entry's tao id to the listener set through
 * setOnTagClickListener. The listener is read at click time, so it may be set after construction
 * as long as that happens before the user taps.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordarel.entity.TaoDetailBean;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Bottom popup listing the specs (related products) of a product, the current one marked; picking
 * another tells the listener its product id.
 */
public class SkuSpecPopwindow extends PopupWindow {

    /**
     * Null until setOnTagClickListener is called; clicks then only dismiss.
     */
    private OnTagClickListener onTagClickListener;

    public SkuSpecPopwindow(Activity activity, TaoDetailBean.RelTaoBeanX relTao) {
        View view = View.inflate(activity, R.layout.pop_sku_spec, null);
        FlowLayout container = view.findViewById(R.id.pop_sku_spec_container);
        view.findViewById(R.id.pop_sku_spec_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every tag gets 5dp above and below and 10dp to its right so tags in the flow layout sit
        // apart; this one params object is handed to each addView.
        mp.setMargins(0, Utils.dip2px(activity, 5), Utils.dip2px(activity, 10), Utils.dip2px(activity, 5));
        List<TaoDetailBean.RelTaoBeanX.RelTaoBean> specs = relTao.getRel_tao();
        // The null check sits in the loop condition, so a missing list builds no tags and the
        // popup opens with an empty container.
        for (int i = 0; specs != null && i < specs.size(); i++) {
            final TaoDetailBean.RelTaoBeanX.RelTaoBean spec = specs.get(i);
            final boolean checked = "1".equals(spec.getChecked());
            TextView tag = new TextView(activity);
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(13);
            tag.setPadding(Utils.dip2px(activity, 12), Utils.dip2px(activity, 5), Utils.dip2px(activity, 12), Utils.dip2px(activity, 5));
            tag.setText(spec.getSpe_name());
            tag.setTextColor(Utils.getLocalColor(activity, checked ? R.color.white : R.color._33));
            tag.setBackgroundResource(checked ? R.drawable.shape_ff527f : R.drawable.shape_doctor);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing comes first and happens for every tag; picking the
                    // already-checked spec just closes the popup without a callback.
                    dismiss();
                    if (!checked && onTagClickListener != null) {
                        onTagClickListener.onTagClickListener(spec.getTao_id());
                    }
                }
            });
            container.addView(tag, mp);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public interface OnTagClickListener {
        void onTagClickListener(String tagId);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
}
