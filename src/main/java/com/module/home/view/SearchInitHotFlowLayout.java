/*
 * Builds chips the same way as the plain search-word version, but from hot-word entries. Each chip
 * shows the entry's keywords through SearchInitFlowLayout.searchChip, and a tap passes the whole
 * entry with its index. The flow layout is emptied first, and each chip gets its own copy of the
 * 10 dp margins.
 */
package com.module.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.home.model.bean.HotWordsData;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;

import java.util.List;

/**
 * Fills a FlowLayout with one chip per hot search word; a tap hands the chip, its index and its
 * word's data to the callback.
 */
public class SearchInitHotFlowLayout {

    private final Context mContext;
    private final FlowLayout mFlowLayout;
    /**
     * Stored by reference; a click reads the entry at its index from this list at the moment it
     * happens.
     */
    private final List<HotWordsData> mDatas;
    private ClickCallBack clickCallBack;

    public SearchInitHotFlowLayout(Context context, FlowLayout flowLayout, List<HotWordsData> datas) {
        mContext = context;
        mFlowLayout = flowLayout;
        mDatas = datas;
        initView();
    }

    private void initView() {
        mFlowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = Utils.dip2px(10);
        params.bottomMargin = Utils.dip2px(10);
        for (int i = 0; i < mDatas.size(); i++) {
            TextView textView = SearchInitFlowLayout.searchChip(mContext, mDatas.get(i).getKeywords());
            mFlowLayout.addView(textView, new ViewGroup.MarginLayoutParams(params));
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback a tap does nothing. The callback is looked up at tap time,
                    // so it may be set after construction.
                    if (clickCallBack != null) {
                        clickCallBack.onClick(v, index, mDatas.get(index));
                    }
                }
            });
        }
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(View view, int index, HotWordsData data);
    }
}
