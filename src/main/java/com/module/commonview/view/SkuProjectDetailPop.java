/*
 * Builds a full-width popup from the pop_sku_explain layout. It shows a fixed heading, the
 * product's base title as a subtitle when there is one, and the product's warm tips as the body.
 * The close button dismisses it.
 */
package com.module.commonview.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordarel.entity.TaoDetailBean;
import com.nordarel.xinxuan.R;

/**
 * Bottom popup of a product's project explanation: its title and the whole of its notes.
 */
public class SkuProjectDetailPop extends PopupWindow {

    public SkuProjectDetailPop(Context context, TaoDetailBean taoDetailBean) {
        View view = View.inflate(context, R.layout.pop_sku_explain, null);
        ((TextView) view.findViewById(R.id.pop_sku_explain_title)).setText("项目说明");
        TextView subtitle = view.findViewById(R.id.pop_sku_explain_subtitle);
        // A null basedata or an empty title leaves the subtitle as the layout declares it; only a
        // non-empty title makes it visible.
        TaoDetailBean.BasedataBean basedata = taoDetailBean.getBasedata();
        if (basedata != null && !TextUtils.isEmpty(basedata.getTitle())) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(basedata.getTitle());
        }
        ((TextView) view.findViewById(R.id.pop_sku_explain_content)).setText(taoDetailBean.getWarm_tips());
        view.findViewById(R.id.pop_sku_explain_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
