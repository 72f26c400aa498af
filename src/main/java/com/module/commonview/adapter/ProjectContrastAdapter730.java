/*
 * Binds the goods being compared into RecyclerView rows, each with image, title, hospital name,
 * discount price and an off-sale mark. The list is held by reference: upData swaps in a new list
 * and redraws every row, and getmTao hands out the current list. Row taps and delete taps are
 * wired once per holder in the ViewHolder constructor and report the layout position to whichever
 * listener is set when the tap happens; the adapter removes nothing on delete by itself.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.entity.TaoPKBean;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * The goods put up for comparison, side by side: picture, title, hospital, price, a mark on those
 * no longer on sale, and a delete button.
 */
public class ProjectContrastAdapter730 extends RecyclerView.Adapter<ProjectContrastAdapter730.ViewHolder> {

    private final Context mContext;
    /**
     * Not final because upData replaces it.
     */
    private List<TaoPKBean.TaoListBean> mTao;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public ProjectContrastAdapter730(Context context, List<TaoPKBean.TaoListBean> tao) {
        this.mContext = context;
        this.mTao = tao;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_contrast730, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaoPKBean.TaoListBean bean = mTao.get(position);
        Glide.with(mContext).load(bean.getImg()).placeholder(R.drawable.home_other_placeholder).into(holder.mImg);
        holder.mTitle.setText(bean.getTitle());
        holder.mHosName.setText(bean.getHos_name());
        // The discount price is shown as given, after the yuan sign, with no formatting.
        holder.mPrice.setText("¥" + bean.getPrice_discount());
        // The mark shows only when shixiao is exactly the string "1"; any other value, null
        // included, hides it, and the explicit GONE also clears a recycled row that showed it.
        holder.mShixiao.setVisibility("1".equals(bean.getShixiao()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and mTao is never indexed.
        return mTao == null ? 0 : mTao.size();
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in the rows after the next
     * notify.
     */
    public List<TaoPKBean.TaoListBean> getmTao() {
        return mTao;
    }

    /**
     * Shows the goods again after a reload.
     */
    public void upData(List<TaoPKBean.TaoListBean> tao) {
        // The old list is dropped and every row is redrawn from the new one.
        this.mTao = tao;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTitle;
        TextView mHosName;
        TextView mPrice;
        TextView mShixiao;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.item_project_contrast_img);
            mTitle = itemView.findViewById(R.id.item_project_contrast_title);
            mHosName = itemView.findViewById(R.id.item_project_contrast_hos);
            mPrice = itemView.findViewById(R.id.item_project_contrast_price);
            mShixiao = itemView.findViewById(R.id.item_project_contrast_shixiao);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so this one listener, set once
                        // per holder, still reports the right row after the holder is rebound
                        // elsewhere.
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
            itemView.findViewById(R.id.item_project_contrast_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemDeleteListener != null) {
                        // Only the position goes out; taking the item off the list and redrawing,
                        // for example through upData, is up to the listener.
                        onItemDeleteListener.onItemDelete(getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
