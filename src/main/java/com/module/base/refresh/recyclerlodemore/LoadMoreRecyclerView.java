/*
 * RecyclerView that wraps the caller's adapter in WrapAdapter, which puts the header views first,
 * the adapter's items next and one status footer last while loading more is enabled. When a scroll
 * settles at the top, BackTopListener is called. When it settles where the list cannot move
 * further down, LoadMoreListener is called once, and isLoading stays set until loadMoreComplete or
 * setNoMore clears it. Any change reported by the inner adapter, and any change to the headers or
 * the enabled flag, becomes a full notifyDataSetChanged on the wrapper.
 */
package com.module.base.refresh.recyclerlodemore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以加头部、滑到底加载更多的 RecyclerView。列表顺序：头部、数据、底部的加载状态。
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * Headers get TYPE_HEADER minus their index, so header 2 is -1002; types from -1999 to -1000
     * mean headers and -2000 means the footer, so the inner adapter's own view types must stay
     * outside that range.
     */
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_HEADER = -1000;

    private final List<View> headerViews = new ArrayList<>();
    private final View footerView;
    private final TextView footerText;
    private WrapAdapter wrapAdapter;
    private LoadMoreListener loadMoreListener;
    private BackTopListener backTopListener;
    private boolean loadingMoreEnabled = true;
    private boolean isLoading;
    private boolean noMore;

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = LayoutInflater.from(context).inflate(R.layout.ym_refresh_state, this, false);
        footerText = footerView.findViewById(R.id.ym_refresh_state_text);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checks run only when scrolling settles, once per drag or fling.
                if (newState != SCROLL_STATE_IDLE) {
                    return;
                }
                if (backTopListener != null && !canScrollVertically(-1)) {
                    backTopListener.onBackTop();
                }
                // canScrollVertically(1) being false means the bottom is reached; isLoading stops
                // a second settle there from asking again before loadMoreComplete.
                if (loadMoreListener != null && loadingMoreEnabled && !isLoading && !noMore && !canScrollVertically(1)) {
                    isLoading = true;
                    showFooter(true, "正在加载...");
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface BackTopListener {
        void onBackTop();
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setBackTopListener(BackTopListener backTopListener) {
        this.backTopListener = backTopListener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        notifyWrap();
    }

    /**
     * 这一页加载完了
     */
    public void loadMoreComplete() {
        isLoading = false;
        // noMore is kept, so the footer shows the end text when setNoMore(true) came first.
        showFooter(false, noMore ? "没有更多了" : "");
    }

    public void setNoMore(boolean noMore) {
        // setNoMore(false) lets loading trigger again at the next settle at the bottom.
        this.noMore = noMore;
        isLoading = false;
        showFooter(false, noMore ? "没有更多了" : "");
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrap();
    }

    public void removeHeaderView(View view) {
        headerViews.remove(view);
        notifyWrap();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer turns every change in the caller's adapter into a full refresh of the
        // wrapper, so positions shifted by the headers never need range mapping.
        wrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyWrap();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyWrap();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyWrap();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyWrap();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyWrap();
            }
        });
        super.setAdapter(wrapAdapter);
    }

    private void notifyWrap() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private void showFooter(boolean loading, String text) {
        footerView.findViewById(R.id.ym_refresh_state_progress).setVisibility(loading ? VISIBLE : GONE);
        footerText.setText(text);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemCount() {
            // Two headers, ten items and loading enabled give 13 rows, with the footer at position
            // 12; disabling loading removes the footer row.
            return headerViews.size() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                return TYPE_HEADER - position;
            }
            int innerPosition = position - headerViews.size();
            // Positions past the inner items can only be the footer.
            return innerPosition < inner.getItemCount() ? inner.getItemViewType(innerPosition) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The footer and each header are single view instances; detach takes one out of
                // its old parent so a new holder can hold it.
                return new ViewHolder(detach(footerView)) {
                };
            }
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
                // TYPE_HEADER - viewType recovers the index, so -1002 gives header 2; header
                // holders are not recyclable, so a holder is never reused for a different header.
                ViewHolder holder = new ViewHolder(detach(headerViews.get(TYPE_HEADER - viewType))) {
                };
                holder.setIsRecyclable(false);
                return holder;
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int innerPosition = position - headerViews.size();
            // Header and footer rows are not bound; inner rows are bound with the header count
            // subtracted from the position.
            if (innerPosition >= 0 && innerPosition < inner.getItemCount()) {
                inner.onBindViewHolder(holder, innerPosition);
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }
}
