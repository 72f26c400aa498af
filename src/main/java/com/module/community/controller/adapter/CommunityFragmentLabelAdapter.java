/*
 * Shows tag names and highlights exactly one of them, held as an index in mSelected. A tap on a
 * different tag moves that index, rebinds the old and new rows, and then tells the listener the
 * new position. findSelected lets the page read the current index at any time. The selection is
 * never stored on the tag objects, only as a position.
 */
package com.module.community.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.community.model.bean.HomeCommunityTagData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 社区标签页顶部的二级标签，单选，默认选中第一个
 */
public class CommunityFragmentLabelAdapter extends RecyclerView.Adapter<CommunityFragmentLabelAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeCommunityTagData.Tag> mData;
    /**
     * Index into mData. It starts at 0 and only changes when a row is tapped.
     */
    private int mSelected = 0;
    private ItemCallBackListener itemCallBackListener;

    public CommunityFragmentLabelAdapter(Context context, List<HomeCommunityTagData.Tag> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_community_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mName.setText(mData.get(position).getName());
        // The selected state, text colour and background are all set on every bind. A recycled
        // holder therefore never keeps the look of the row it showed before.
        boolean selected = position == mSelected;
        holder.mName.setSelected(selected);
        holder.mName.setTextColor(Utils.getLocalColor(mContext, selected ? R.color.red_ff94ab : R.color._66));
        holder.mName.setBackgroundResource(selected ? R.drawable.shape_bian_tuoyuan_ff5c77 : R.drawable.shape_bian_yuanjiao_f6f6f6);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<HomeCommunityTagData.Tag> getmData() {
        return mData;
    }

    /**
     * @return 当前选中标签的下标
     */
    public int findSelected() {
        return mSelected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.community_label_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition can be NO_POSITION while the row is being removed or laid
                    // out; such taps are dropped.
                    int pos = getLayoutPosition();
                    // 点已选中的标签不重复请求
                    if (pos == mSelected || pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int old = mSelected;
                    mSelected = pos;
                    // Only the two affected rows rebind, and each compares its position with the
                    // new mSelected. Example: with 0 selected, tapping 2 rebinds rows 0 and 2.
                    notifyItemChanged(old);
                    notifyItemChanged(pos);
                    // The listener runs after the highlight has moved, so findSelected already
                    // returns pos inside it.
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, pos);
                    }
                }
            });
        }
    }

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int pos);
    }
}
