/*
 * RecyclerView adapter that shows product items followed by one trailing "more" cell. getItemCount
 * adds that extra slot whenever the list is non-empty, and onBindViewHolder treats the final slot
 * as the more cell and binds a product to every other slot. Tapping a cell logs a statistics event
 * labelled with the parent and item positions, then opens TaoDetailActivity for that item's id.
 * Tapping the more view reports the product count to an optional listener. mParentPos appears only
 * in the statistics label.
 */
package com.module.taodetail.controller.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.taodetail.model.bean.TaoZtItemTao;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class TaoWonderfulAdapter extends RecyclerView.Adapter<TaoWonderfulAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<TaoZtItemTao> mTaoData;
    /**
     * Position of this list within its parent; it appears 1-based in the statistics label.
     */
    private final int mParentPos;

    public TaoWonderfulAdapter(Context context, List<TaoZtItemTao> taoData, int parentPos) {
        mContext = context;
        mTaoData = taoData;
        mParentPos = parentPos;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_item_tao_wonderfu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Every cell is 110dp wide. The first gets 10dp of left padding and the last gets 10dp of
        // right padding, so the row's outer edges are inset, while middle cells keep their
        // padding.
        if (position == 0) {
            layoutParams.width = Utils.dip2px(mContext, 110);
            itemView.setPadding(Utils.dip2px(mContext, 10), 0, 0, 0);
        } else if (position == getItemCount() - 1) {
            layoutParams.width = Utils.dip2px(mContext, 110);
            itemView.setPadding(0, 0, Utils.dip2px(mContext, 10), 0);
        } else {
            layoutParams.width = Utils.dip2px(mContext, 110);
        }
        itemView.setLayoutParams(layoutParams);

        // The final slot has no backing product, so it shows only the more view. For example,
        // three products give a count of four, and position 3 becomes the more cell.
        if (position == getItemCount() - 1) {
            // INVISIBLE rather than GONE keeps the image and info areas taking up space, so the
            // more cell keeps the same footprint as a product cell.
            holder.itemWonderfuImg.setVisibility(View.INVISIBLE);
            holder.itemWonderfuMore.setVisibility(View.VISIBLE);
            holder.itemWonderfuShow.setVisibility(View.INVISIBLE);
        } else {
            holder.itemWonderfuImg.setVisibility(View.VISIBLE);
            holder.itemWonderfuMore.setVisibility(View.GONE);
            holder.itemWonderfuShow.setVisibility(View.VISIBLE);
            // Here position is below the last slot, so it indexes a real product.
            TaoZtItemTao bean = mTaoData.get(position);

            Glide.with(mContext)
                    .load(bean.getImg())
                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                    .placeholder(R.drawable.radius_gray80)
                    .error(R.drawable.radius_gray80)
                    .into(holder.itemWonderfuImg);
            holder.itemWonderfuTitle.setText(bean.getTitle());
            holder.itemWonderfuPrice.setText(bean.getPrice_discount());
            String member_price = bean.getMember_price();
            // A missing member_price hides the plus price. Zero or more shows the plus price with a "¥" prefix, and a
            // negative value hides it.
            if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
                holder.itemPlusVibisity.setVisibility(View.VISIBLE);
                holder.itemPlusPrice.setText("¥" + member_price);
            } else {
                holder.itemPlusVibisity.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no cells at all, not a lone more cell; otherwise there is one cell
        // per product plus one.
        return mTaoData.size() == 0 ? 0 : mTaoData.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemWonderfuImg;
        public LinearLayout itemWonderfuMore;
        public TextView itemWonderfuTitle;
        public TextView itemWonderfuPrice;
        public LinearLayout itemWonderfuShow;
        public LinearLayout itemPlusVibisity;
        public TextView itemPlusPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            itemWonderfuImg = (ImageView) itemView.findViewById(R.id.item_wonderfu_img);
            itemWonderfuMore = (LinearLayout) itemView.findViewById(R.id.item_wonderfu_more);
            itemWonderfuTitle = (TextView) itemView.findViewById(R.id.item_wonderfu_title);
            itemWonderfuPrice = (TextView) itemView.findViewById(R.id.item_wonderfu_price);
            itemWonderfuShow = (LinearLayout) itemView.findViewById(R.id.item_wonderfu_show);
            itemPlusVibisity = (LinearLayout) itemView.findViewById(R.id.tao_plus_vibility);
            itemPlusPrice = (TextView) itemView.findViewById(R.id.tao_plus_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Defaults to "0" and is replaced by the tapped product's id when the list has
                    // items.
                    String tao_id = "0";
                    if (mTaoData.size() > 0) {
                        tao_id = mTaoData.get(getLayoutPosition()).get_id();
                    }

                    // The label joins the 1-based parent and item positions; parent position 2 and
                    // item position 0 give "3-1". The item's own event params are sent along with
                    // it.
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_zt_tao", (mParentPos + 1) + "-" + (getLayoutPosition() + 1), "tao"), mTaoData.get(getLayoutPosition()).getEvent_params());

                    Intent intent = new Intent();
                    // The product id is passed with fixed source and objid values.
                    intent.putExtra("id", tao_id);
                    intent.putExtra("source", "49");
                    intent.putExtra("objid", "0");
                    intent.setClass(mContext, TaoDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });

            itemWonderfuMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickMoreListener !=null) {
                        // Passes the number of real products, which excludes the more cell itself.
                        onItemClickMoreListener.onItemClickMore(mTaoData.size());
                    }
                }
            });
        }
    }

    public interface OnItemClickMoreListener {
        void onItemClickMore(int count);
    }

    /**
     * Null until set; taps on the more view then do nothing.
     */
    private OnItemClickMoreListener onItemClickMoreListener;

    public void setOnItemClickMoreListener(OnItemClickMoreListener onItemClickMoreListener) {
        this.onItemClickMoreListener = onItemClickMoreListener;
    }
}
