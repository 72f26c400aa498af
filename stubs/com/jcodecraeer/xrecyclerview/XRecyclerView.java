// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with header views and a load-more footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter set is shown after the header views and before the footer. Scrolled to the end
 * and come to rest, the list calls onLoadMore once, showing the footer as loading until
 * loadMoreComplete(); after setNoMore(true) it loads no more.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    private final List<View> headers = new ArrayList<>();
    private View footer;
    private CustomFooterViewCallBack footerCallBack;
    private LoadingListener loadingListener;
    private boolean loading, noMore;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        footer = progress;
    }

    public void addHeaderView(View view) {
        // The library tells an adapter that is already set that its data changed when a header is
        // added; this stub does not, so headers must be added before setAdapter.
        headers.add(view);
    }

    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        footer = view;
        footerCallBack = callBack;
    }

    /** Pull to refresh is not drawn (its one caller turns it off), so there is nothing to switch. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void loadMoreComplete() {
        loading = false;
        if (footerCallBack != null) {
            footerCallBack.onLoadMoreComplete(footer);
        } else {
            footer.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
        if (footerCallBack != null) {
            footerCallBack.onSetNoMore(footer, noMore);
        } else {
            // With the default footer, the library shows a "no more" message when noMore is true;
            // this stub only hides the footer.
            footer.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapAdapter(adapter));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The library also requires more items than are laid out before it loads more; this stub
        // loads whenever the list cannot scroll down, even when every item fits on the screen.
        if (state == SCROLL_STATE_IDLE && loadingListener != null && !loading && !noMore && !canScrollVertically(1)) {
            loading = true;
            if (footerCallBack != null) {
                footerCallBack.onLoadingMore(footer);
            } else {
                footer.setVisibility(VISIBLE);
            }
            loadingListener.onLoadMore();
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** Headers, then the caller's items, then the footer. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            int p = position - headers.size();
            return p < inner.getItemCount() ? inner.getItemViewType(p) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(footer);
            }
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                return new FixedHolder(headers.get(viewType - TYPE_HEADER));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public int getItemCount() {
            // The library also counts a row for its refresh header, so the caller's items sit one
            // position later there than in this stub.
            return headers.size() + inner.getItemCount() + 1;
        }
    }
}
