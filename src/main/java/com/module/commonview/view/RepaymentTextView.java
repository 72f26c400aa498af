/*
 * Lays two TextViews, both built in code, side by side: a 12sp coloured title at its own width and
 * a content view taking the rest of the row. The page sets their text and any further style
 * through the two getters.
 */
package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * One instalment plan of a product: its title, and beside it the text the page fills in.
 */
public class RepaymentTextView extends LinearLayout {

    private final TextView mSkuRepayTitle;
    private final TextView mSkuRepayContent;

    public RepaymentTextView(Context context) {
        this(context, null);
    }

    public RepaymentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mSkuRepayTitle = new TextView(context);
        mSkuRepayTitle.setTextSize(12);
        mSkuRepayTitle.setTextColor(Utils.getLocalColor(context, R.color.tabfontcickbackgroud));
        addView(mSkuRepayTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSkuRepayContent = new TextView(context);
        // Width 0 with weight 1 gives the content whatever width the title leaves, 8dp to its
        // right, so long content wraps instead of pushing the title.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        params.leftMargin = Utils.dip2px(context, 8);
        addView(mSkuRepayContent, params);
    }

    public TextView getSkuRepayTitle() {
        return mSkuRepayTitle;
    }

    public TextView getSkuRepayContent() {
        return mSkuRepayContent;
    }
}
