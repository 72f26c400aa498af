/*
 * Shows the items picked for a vote as a RecyclerView of data rows plus add slots that invite
 * picking more. getItemCount and getItemViewType together derive the layout from the list size:
 * under three items always give three rows padded with add slots, and three or four items give one
 * trailing add slot. Five or more items give data rows only. Taps on any row go to one
 * OnItemClickListener with the row position, and the delete icon on data rows goes to
 * OnItemDeleteClickListener. removeItem and addItem pick notifications that match the row count
 * before and after a change.
 */
package com.module.other.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.FunctionManager;
import com.module.commonview.view.NiceImageView;
import com.module.other.module.bean.SearchTaoDate;
import com.nordarel.xinxuan.R;

import java.util.List;

public class InitiateVoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType: 1 is an add slot, 2 the trailing
     * continue-adding slot, 3 a data row; onCreateViewHolder maps each to its layout.
     */
    public final int ITEM1_TYPE_TAG = 1;
    public final int ITEM2_TYPE_TAG = 2;
    public final int ITEM3_TYPE_TAG = 3;
    private Context mContext;
    private List<SearchTaoDate.TaoListBean> mTaoList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;
    private FunctionManager functionManager;

    public InitiateVoteAdapter(Context context, List<SearchTaoDate.TaoListBean> list) {
        mContext = context;
        mTaoList = list;
        inflater = LayoutInflater.from(mContext);
        functionManager = new FunctionManager(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ITEM1_TYPE_TAG == viewType) {
            return new viewHolder1(inflater.inflate(R.layout.item1_initiate_vote, parent, false));
        }
        if (ITEM2_TYPE_TAG == viewType) {
            return new viewHolder2(inflater.inflate(R.layout.item2_initiate_vote, parent, false));
        }

        // Any type other than 1 or 2 gets the data-row layout.
        return new viewHolder3(inflater.inflate(R.layout.item3_initiate_vote, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof viewHolder1) {
            setView1((viewHolder1) holder, position);
        } else if (holder instanceof viewHolder2) {
            setView2((viewHolder2) holder, position);
        } else if (holder instanceof viewHolder3) {
            setView3((viewHolder3) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row types by list size: 0 items give add, add, continue; 1 item gives data, add,
        // continue; 2 to 4 items give data rows with the continue slot last, e.g. 3 items give
        // data, data, data, continue; 5 or more give data rows only.
        if (mTaoList != null && mTaoList.size() == 0) {
            if (position == 0 || position == 1) {
                return ITEM1_TYPE_TAG;
            }
            return ITEM2_TYPE_TAG;
        } else if (mTaoList != null && mTaoList.size() == 1) {
            if (position == 0) {
                return ITEM3_TYPE_TAG;
            } else if (position == 1) {
                return ITEM1_TYPE_TAG;
            }
            return ITEM2_TYPE_TAG;
        } else if (mTaoList != null && mTaoList.size() >= 2 && mTaoList.size() < 5) {
            if (getItemCount() == position + 1) {
                return ITEM2_TYPE_TAG;
            } else {
                return ITEM3_TYPE_TAG;
            }
        }
        return ITEM3_TYPE_TAG;
    }

    @Override
    public int getItemCount() {
        // At least 3 rows, plus one add slot while under five items: 1 item gives 3 rows, 4 items
        // give 5, 5 items give 5, 7 items give 7.
        if (mTaoList != null && mTaoList.size() <= 2) {
            return 3;
        } else if (mTaoList != null && mTaoList.size() > 2 && mTaoList.size() < 5) {
            return mTaoList.size() + 1;
        }
        return mTaoList.size();
    }

    public List<SearchTaoDate.TaoListBean> getData() {
        // Returns the list object the adapter reads, not a copy.
        return mTaoList;
    }

    /**
     * 通知移除该位置的Item，并刷新其后的下标
     * position 当前点击图片的下标
     */
    public void removeItem(int position) {
        // Sizes are read after the caller has taken the entry out of the list: 2 entries down to 1
        // keeps 3 rows, and 5 down to 4 keeps 5 rows (4 data rows plus an add slot).
        if (mTaoList.size() <= 1 || mTaoList.size() == 4) {
            // The row count didn't move (the item became an add slot), so no row goes
            notifyItemRangeChanged(position, getItemCount() - position);
        } else {
            // Otherwise one row goes, e.g. 4 entries down to 3 drops from 5 rows to 4; rebinding
            // from position onward refreshes the positions that data-row click listeners captured.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    /**
     * 添加Item:数据添加->显示添加Item->保持下标一致
     */
    public void addItem(int position, SearchTaoDate.TaoListBean s) {
        //添加数据
        mTaoList.add(position, s);
        // Sizes are read after the insert: 1 to 2 items keeps 3 rows and 4 to 5 keeps 5 rows, so
        // only rebinding is needed; 2 to 3 grows from 3 rows to 4.
        if (mTaoList.size() <= 2 || mTaoList.size() == 5) {
            // The row count didn't move (an add slot became the item), so no row comes
            notifyItemRangeChanged(position, getItemCount() - position);
        } else {
            //刷新数量
            notifyItemInserted(position);
            //刷新插入位置的数据，以及其后面数据
            notifyItemRangeChanged(position, mTaoList.size() - position);
        }
    }

    public void updata(List<SearchTaoDate.TaoListBean> mTaoList) {
        // Replaces the list reference and redraws every row from it.
        this.mTaoList = mTaoList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    //添加
    class viewHolder1 extends RecyclerView.ViewHolder {
        ImageView iv_add;
        TextView tv_add;

        public viewHolder1(View view) {
            super(view);
            iv_add = view.findViewById(R.id.iv_add);
            tv_add = view.findViewById(R.id.tv_title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position is read at click time, so it stays right after rows shift
                        // even without a rebind.
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    //继续添加
    class viewHolder2 extends RecyclerView.ViewHolder {
        ImageView iv_add;
        TextView tv_add;

        public viewHolder2(View view) {
            super(view);
            iv_add = view.findViewById(R.id.iv_add);
            tv_add = view.findViewById(R.id.tv_add);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    //数据
    class viewHolder3 extends RecyclerView.ViewHolder {
        NiceImageView iv_pic;
        TextView tv_sku_title;
        TextView tv_sku_hos;
        ImageView iv_delete;

        /**
         * Click handlers for data rows are set on each bind in setView3 and capture that bind's
         * position.
         */
        public viewHolder3(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_sku_title = view.findViewById(R.id.tv_sku_title);
            tv_sku_hos = view.findViewById(R.id.tv_sku_hos);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }

    private void setView1(viewHolder1 holder, int position) {
    }


    private void setView2(viewHolder2 holder, int position) {
    }

    private void setView3(viewHolder3 holder, int position) {
        //数据
        if (TextUtils.isEmpty(mTaoList.get(position).getImg())) {
            Glide.with(mContext).load(R.drawable.sall_null_2x).into(holder.iv_pic);
        } else {
            Glide.with(mContext).load(mTaoList.get(position).getImg()).into(holder.iv_pic);
        }
        if (TextUtils.isEmpty(mTaoList.get(position).getSubtitle())) {
            holder.tv_sku_title.setText("");
        } else {
            holder.tv_sku_title.setText("" + mTaoList.get(position).getSubtitle());
        }
        if (TextUtils.isEmpty(mTaoList.get(position).getHos_name())) {
            holder.tv_sku_hos.setText("");
        } else {
            holder.tv_sku_hos.setText("" + mTaoList.get(position).getHos_name());
        }
        // These listeners capture the bind-time position, which is why removeItem and addItem
        // rebind every row after the changed index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (onItemDeleteClickListener != null) {
                    onItemDeleteClickListener.onItemDeleteClick(v, position);
                }
            }
        });

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Gets the bound position of the data row whose delete icon was tapped; the adapter removes
     * nothing itself, so the handler removes the entry and then calls removeItem.
     */
    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(View view, int position);
    }
}
