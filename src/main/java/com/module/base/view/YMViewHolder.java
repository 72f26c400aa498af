/*
 * ViewHolder for YMRecyclerViewAdapter. Each child view is looked up by id once and then served
 * from a SparseArray, so repeated binds avoid findViewById.
 */
package com.module.base.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * YMRecyclerViewAdapter 的 ViewHolder：按 id 找子 View 并缓存
 */
public class YMViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public YMViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A missing id is stored as null and therefore found again on every call. Only ids that
        // resolve are cached.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The view for viewId must be a TextView. Otherwise the cast throws ClassCastException, and a
     * missing id throws NullPointerException.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }
}
