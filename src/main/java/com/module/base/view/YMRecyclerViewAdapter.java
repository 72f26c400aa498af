/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates findResById() into a
 * YMViewHolder. onBindViewHolder hands each item to convert and attaches a click handler that
 * reports the item at the holder's current position. mData is the list passed in, or a new empty
 * list when null is passed, and anyone who changes it must call the notify methods themselves.
 */
package com.module.base.view;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类给出布局（findResById）和怎样填一条数据（convert）
 */
public abstract class YMRecyclerViewAdapter<T, VH extends YMViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData;
    protected FunctionManager mFunctionManager;
    private OnItemClickListener<T> onItemClickListener;

    public YMRecyclerViewAdapter(@Nullable List<T> data) {
        // A non-null list is kept by reference, so the caller's later edits to that list appear
        // here.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract int findResById();

    protected abstract void convert(VH helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built lazily from the parent's context because the constructor has no context.
        // Subclasses see null in mFunctionManager until the first holder is created.
        if (mFunctionManager == null) {
            mFunctionManager = new FunctionManager(parent.getContext());
        }
        // The cast is unchecked, so VH should be YMViewHolder itself. A subclass type would fail
        // with ClassCastException where the holder is used as VH.
        return (VH) new YMViewHolder(LayoutInflater.from(parent.getContext()).inflate(findResById(), parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        convert(holder, mData.get(position));
        // A new listener is set on every bind, replacing the one from the previous item this
        // holder showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because items may have moved since binding.
                // NO_POSITION (-1) during a pending change, and any index past the end, are
                // filtered out below.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos >= 0 && pos < mData.size()) {
                    onItemClickListener.onItemClick(v, pos, mData.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
