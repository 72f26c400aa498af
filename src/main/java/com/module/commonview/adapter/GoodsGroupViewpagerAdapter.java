/*
 * Feeds a ViewPager from a caller-supplied list of already built views, one per page, without
 * inflating anything. instantiateItem detaches a view from any earlier parent, adds it to the
 * container and returns the view itself as the page key, which isViewFromObject then matches by
 * identity; destroyItem only removes it. Page taps go to the listener set through
 * setOnItemCallBackListener, which is read when the tap happens.
 */
package com.module.commonview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over prebuilt item views (goods, doctors, hospitals, posts), one a page; a tap on a page
 * tells the listener its position.
 */
public class GoodsGroupViewpagerAdapter extends PagerAdapter {

    private final List<View> mViews;
    private ItemCallBackListener itemCallBackListener;

    public GoodsGroupViewpagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so instantiateItem is never reached with it.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mViews.get(position);
        // A view can have only one parent, and addView throws if it already has one, so a page
        // rebuilt before its old container let go must be detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        // A new click listener is set on each build so it carries this page's position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallBackListener != null) {
                    itemCallBackListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }
}
