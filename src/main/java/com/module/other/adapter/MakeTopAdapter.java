/*
 * Shows the chosen MakeTagListListData names as removable chips, each with a delete area. Tapping
 * that area passes the position captured at bind time to the delete listener. The adapter neither
 * removes the item nor notifies, so the listener must edit topData, which is the caller's list,
 * and then refresh the adapter. The listener is called without a null check, so
 * setOnItemDeleteClickListener must be called before any chip can be tapped.
 */
package com.module.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class MakeTopAdapter extends RecyclerView.Adapter<MakeTopAdapter.ViewHolder> {

    private final Context mContext;

    private final ArrayList<MakeTagListListData> topData;

    public MakeTopAdapter(Context context, ArrayList<MakeTagListListData> topData) {
        this.mContext = context;

        this.topData = topData;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_make_top, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvXiangMu.setText(topData.get(position).getName());

        holder.rlTopDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index. It stays correct only if rows that shift after
                // a removal are rebound.
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvXiangMu;
        public RelativeLayout rlTopDelete;
        public ViewHolder(View view) {
            super(view);
            tvXiangMu = (TextView) view.findViewById(R.id.tv_xiang_mu);
            rlTopDelete = (RelativeLayout)view.findViewById(R.id.rl_top_delete);

        }
    }

    private onItemDeleteListener mOnItemDeleteListener;

    public interface onItemDeleteListener {
        public void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
}
