/*
 * Shows an order's service codes as a multi-select list and marks the codes that can't be
 * refunded. Tapping a row only reports its position to the registered listener. The caller then
 * calls setSelectItem, which flips that position's flag in the map and redraws the row.
 * onBindViewHolder reads the same map to pick the check icon.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordarel.entity.OrderInfoData;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款页的服务码列表，可多选；不能退款的服务码标出来。
 * 选中状态按下标存在 map 里，每个下标都有值。
 */
public class ApplyMoneyBackAdapter2 extends RecyclerView.Adapter<ApplyMoneyBackAdapter2.ViewHolder> {

    private final List<OrderInfoData> mDatas;
    private final Context mContext;
    /**
     * Keyed by adapter position; getMap hands out this same object.
     */
    private final Map<Integer, Boolean> map = new HashMap<>();
    private RecyclerViewOnItemClickListener onItemClickListener;

    public ApplyMoneyBackAdapter2(List<OrderInfoData> datas, Context context) {
        mDatas = datas;
        mContext = context;
        // Filled once here, with one false entry for each item present at construction.
        for (int i = 0; i < datas.size(); i++) {
            map.put(i, false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_money_back, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderInfoData data = mDatas.get(position);
        holder.code.setText("服务码：" + data.getServer_id());
        // Only the exact string "0" means not refundable and shows the state label. Null, "1" or
        // any other value hides the label.
        boolean refundable = !"0".equals(data.getIs_refund());
        holder.state.setVisibility(refundable ? View.GONE : View.VISIBLE);
        // Unboxes the stored flag, so a position needs an entry in the map before it is bound.
        holder.check.setImageResource(map.get(position) ? R.drawable.image_selected : R.drawable.image_unselected);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 切换这一项的选中状态
     */
    public void setSelectItem(int position) {
        // Flips the flag, so a first tap turns false into true. notifyItemChanged then rebinds
        // just this row with the other icon.
        map.put(position, !map.get(position));
        notifyItemChanged(position);
    }

    /**
     * Returns the live map rather than a copy, so the caller sees every later toggle.
     */
    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView check;
        TextView code, state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.apply_money_back_check);
            code = itemView.findViewById(R.id.apply_money_back_code);
            state = itemView.findViewById(R.id.apply_money_back_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getLayoutPosition is the row's current position, which is the key
                        // setSelectItem and the map use.
                        onItemClickListener.onItemClickListener(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
