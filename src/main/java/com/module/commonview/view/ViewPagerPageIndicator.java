package com.module.commonview.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.module.commonview.adapter.GoodsGroupViewpagerAdapter;
import com.module.commonview.module.bean.DiaryTaoData;

import java.util.List;

/**
 * A strip of goods cards, one a page, with a line under it marking the page when there are more
 * than one; a tap on a card tells the listener its goods.
 */
public class ViewPagerPageIndicator extends LinearLayout {

    private final ViewPager mViewPager;
    private final UnderlinePageIndicator mIndicator;
    private ItemCallBackListener itemCallBackListener;

    public ViewPagerPageIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        // Height is 0 until initView sets the cards' height.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mIndicator = new UnderlinePageIndicator(context);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param views  a card for each goods
     * @param data   the goods, in the cards' order
     * @param height the cards' height in px
     */
    public void initView(List<View> views, final List<DiaryTaoData> data, int height) {
        mViewPager.getLayoutParams().height = height;
        // The new height takes effect only after this layout pass.
        mViewPager.requestLayout();
        GoodsGroupViewpagerAdapter adapter = new GoodsGroupViewpagerAdapter(views);
        adapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (itemCallBackListener != null) {
                    // position indexes data, so data needs at least as many entries as there are
                    // views.
                    itemCallBackListener.onItemClick(view, position, data.get(position));
                }
            }
        });
        mViewPager.setAdapter(adapter);
        // With one card or none, the line is hidden and not bound to the pager.
        if (views.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
            mIndicator.setViewPager(mViewPager);
        } else {
            mIndicator.setVisibility(GONE);
        }
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int position, DiaryTaoData data);
    }

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }
}
