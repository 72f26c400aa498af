/*
 * Shows one text tag per string in the caller's list, in list order. The list is kept by
 * reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.module.shopping.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 确认订单页"服务保障"一行：每条服务一个小标签
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mTips;

    public TipsAdapter(Context context, List<String> tips) {
        mContext = context;
        mTips = tips;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_make_sure_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The text is set on every bind because the holder may be recycled from another tip.
        holder.tip.setText(mTips.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no tags.
        return mTips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tip = itemView.findViewById(R.id.make_sure_tips_text);
        }
    }
}
