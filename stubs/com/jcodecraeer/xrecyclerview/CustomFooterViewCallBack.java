// Stand-in for XRecyclerView's (com.jcodecraeer.xrecyclerview) CustomFooterViewCallBack: a custom footer told of loading.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
