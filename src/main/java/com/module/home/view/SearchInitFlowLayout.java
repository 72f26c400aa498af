/*
 * Builds the chips at construction. The flow layout is emptied, then one chip per string in the
 * list is added with a 10 dp right and bottom margin. Each chip's click listener keeps its index,
 * reads the word from the list at click time and calls whatever callback is set then, so
 * setClickCallBack may come after construction. searchChip is package-visible and is also used by
 * the hot-word version.
 */
package com.module.home.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Fills a FlowLayout with one chip per search word; a tap hands the chip, its index and its
 * word to the callback.
 */
public class SearchInitFlowLayout {

    private final Context mContext;
    private final FlowLayout mFlowLayout;
    /**
     * The list is stored by reference, not copied; clicks read from it, so changing it later
     * changes what a chip reports.
     */
    private final List<String> mDatas;
    private ClickCallBack clickCallBack;

    public SearchInitFlowLayout(Context context, FlowLayout flowLayout, List<String> datas) {
        mContext = context;
        mFlowLayout = flowLayout;
        mDatas = datas;
        initView();
    }

    private void initView() {
        // Clearing first makes building again on the same layout replace the chips instead of
        // appending to them.
        mFlowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = Utils.dip2px(10);
        params.bottomMargin = Utils.dip2px(10);
        for (int i = 0; i < mDatas.size(); i++) {
            TextView textView = searchChip(mContext, mDatas.get(i));
            // Each chip gets its own copy of the shared margins, so no two chips hold the same
            // params object.
            mFlowLayout.addView(textView, new ViewGroup.MarginLayoutParams(params));
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(v, position, mDatas.get(position));
                    }
                }
            });
        }
    }

    /** One grey rounded chip with the word. */
    static TextView searchChip(Context context, String word) {
        TextView textView = new TextView(context);
        textView.setText(word);
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Utils.getLocalColor(context, R.color._33));
        textView.setPadding(Utils.dip2px(12), Utils.dip2px(5), Utils.dip2px(12), Utils.dip2px(5));
        textView.setBackgroundResource(R.drawable.shape_corners_f5);
        return textView;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(View v, int position, String value);
    }
}
