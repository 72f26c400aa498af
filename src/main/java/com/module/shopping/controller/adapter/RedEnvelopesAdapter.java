/*
 * Shows one row per red envelope with its amount and a selected or unselected icon taken from the
 * data's own flag. A tap only reports the position through ItemCallBackListener. The selection
 * changes when the caller calls setSelected, which keeps at most one envelope selected and redraws
 * every row.
 */
package com.module.shopping.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.shopping.model.bean.RedEnvelopeData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 确认订单时可用的红包：金额和选中标记，最多选一个，再点已选的取消
 */
public class RedEnvelopesAdapter extends RecyclerView.Adapter<RedEnvelopesAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is used directly; getmRedEnvelopeData returns it so the chosen envelope
     * can be read from its flags.
     */
    private final List<RedEnvelopeData> mRedEnvelopeData;
    private ItemCallBackListener itemCallBackListener;

    public RedEnvelopesAdapter(Context context, List<RedEnvelopeData> data) {
        mContext = context;
        mRedEnvelopeData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_envelopes_shopping, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RedEnvelopeData data = mRedEnvelopeData.get(position);
        holder.money.setText("¥" + data.getMoney());
        holder.check.setImageResource(data.isSelected() ? R.drawable.my_redpacket_select : R.drawable.red_pacekt_unselect);
    }

    @Override
    public int getItemCount() {
        return mRedEnvelopeData.size();
    }

    /**
     * 切换这一个的选中；选中它时其他的都取消
     */
    public void setSelected(int position) {
        // Read before clearing, since clearing would lose the old state. With envelope 1 selected,
        // setSelected(1) leaves none selected and setSelected(2) selects only 2.
        boolean selected = !mRedEnvelopeData.get(position).isSelected();
        for (RedEnvelopeData data : mRedEnvelopeData) {
            data.setSelected(false);
        }
        mRedEnvelopeData.get(position).setSelected(selected);
        // Every row is redrawn because any row may have lost its selection.
        notifyDataSetChanged();
    }

    public List<RedEnvelopeData> getmRedEnvelopeData() {
        return mRedEnvelopeData;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        ImageView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.red_envelopes_money);
            check = itemView.findViewById(R.id.red_envelopes_check);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing; the adapter never changes the
                    // selection on its own.
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int position);
    }
}
