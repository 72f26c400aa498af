/*
 * Shows recommended goods in RecyclerView rows with cover image, title, discount price and, when
 * there is one, a member price. The list comes in through the constructor and is kept by
 * reference; getTaoDatas returns that same list. Each row's tap is wired once in its ViewHolder
 * and passes the view and current layout position to the listener set through
 * setItemnClickListener.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.DiaryTaoData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Goods a diary or post recommends, one a row: cover, title, hospital price and member price.
 */
public class RecommGoodSkuAdapter extends RecyclerView.Adapter<RecommGoodSkuAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DiaryTaoData> mTaoDatas;
    private ItemClickListener itemClickListener;

    /**
     * @param selfPageType the page's statistics type; the pages log the taps themselves
     */
    public RecommGoodSkuAdapter(Context context, List<DiaryTaoData> taoDatas, String selfPageType) {
        this.mContext = context;
        this.mTaoDatas = taoDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recomm_good_sku, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiaryTaoData data = mTaoDatas.get(position);
        // The placeholder shows while Glide loads the cover.
        Glide.with(mContext).load(data.getList_cover_image()).placeholder(R.drawable.home_other_placeholder).into(holder.mImg);
        holder.mTitle.setText(data.getTitle());
        // The discount price is shown unformatted after the yuan sign.
        holder.mPrice.setText("¥" + data.getPrice_discount());
        // The member price is hidden when it is null, empty or the string "0", and shown after its
        // "会员价¥" label otherwise; setting visibility in both branches keeps a recycled row from
        // carrying the last item's state.
        if (TextUtils.isEmpty(data.getMember_price()) || "0".equals(data.getMember_price())) {
            holder.mMemberPrice.setVisibility(View.GONE);
        } else {
            holder.mMemberPrice.setVisibility(View.VISIBLE);
            holder.mMemberPrice.setText("会员价¥" + data.getMember_price());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder never indexes it.
        return mTaoDatas == null ? 0 : mTaoDatas.size();
    }

    /**
     * Returns the held list itself, which callers can use to look up the tapped item by position.
     */
    public List<DiaryTaoData> getTaoDatas() {
        return mTaoDatas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTitle;
        TextView mPrice;
        TextView mMemberPrice;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.item_recomm_good_sku_img);
            mTitle = itemView.findViewById(R.id.item_recomm_good_sku_title);
            mPrice = itemView.findViewById(R.id.item_recomm_good_sku_price);
            mMemberPrice = itemView.findViewById(R.id.item_recomm_good_sku_member_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read when tapped, so it matches the row's current place
                        // even after rebinding.
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemnClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
