/*
 * Adapter for a two-column community list that shows one card per item in mData and then a single
 * empty footer row after the last item. Each card shows a cover image with rounded top corners, a
 * title, a round avatar, a user name and a view count. The count is hidden when it is empty or
 * "0". The list passed to the constructor is stored as is, not copied: getmData returns that same
 * list, and addData and clearData change it in place and then notify the RecyclerView. Clicks on a
 * card go to the listener set through setOnItemCallBackListener, along with the card's layout
 * position.
 */
package com.module.community.controller.adapter;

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
import com.module.community.model.bean.CommunityStaggeredListData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlidePartRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 社区双列瀑布流：封面、标题、作者头像和昵称、浏览数
 */
public class CommunityStagFragmentAdapter extends RecyclerView.Adapter<CommunityStagFragmentAdapter.ViewHolder> {

    /**
     * View type of the footer row; data rows use type 0, as getItemViewType returns.
     */
    private static final int TYPE_FOOT = 1;
    private Context mContext;
    /**
     * The caller's own list is kept here, so changes made through addData or clearData are also
     * seen by anyone else holding that list.
     */
    private List<CommunityStaggeredListData> mData;
    private LayoutInflater mInflater;
    private ItemCallBackListener itemCallBackListener;

    public CommunityStagFragmentAdapter(Context context, List<CommunityStaggeredListData> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer is a bare View with no layout, so every ViewHolder field finds nothing for
        // it; onBindViewHolder returns before it touches those fields.
        if (viewType == TYPE_FOOT) {
            return new ViewHolder(new View(mContext));
        }
        return new ViewHolder(mInflater.inflate(R.layout.item_community_staggered, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The footer sits at position mData.size(), just after the last item, so it gets no data
        // bound to it.
        if (position == mData.size()) {
            return;
        }
        CommunityStaggeredListData data = mData.get(position);
        // The corner radius is 5 dp, converted to pixels, with CornerType.TOP passed in.
        Glide.with(mContext).load(data.getImg())
                .bitmapTransform(new GlidePartRoundTransform(mContext, Utils.dip2px(5), GlidePartRoundTransform.CornerType.TOP))
                .placeholder(R.drawable.home_other_placeholder)
                .into(holder.mImg);
        holder.mTitle.setText(data.getTitle());
        Glide.with(mContext).load(data.getUser_img())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.home_other_placeholder)
                .into(holder.mUserImg);
        holder.mUserName.setText(data.getUser_name());
        // 浏览数为空或0时不显示
        if (!TextUtils.isEmpty(data.getView_num()) && !"0".equals(data.getView_num())) {
            // Both branches set the visibility because holders are reused; without resetting to
            // VISIBLE, a view hidden for one row would stay hidden when a counted row is bound
            // into that holder.
            holder.mViewNum.setVisibility(View.VISIBLE);
            holder.mViewNum.setText(data.getView_num());
        } else {
            holder.mViewNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 4 items: positions 0 to 3 get type 0, and position 4 gets TYPE_FOOT.
        return position < mData.size() ? 0 : TYPE_FOOT;
    }

    /**
     * An empty row follows the data and is not an item: with the header at 0 the data sit at
     * 1..size, and getItemCount() names the row after them, as the callers' click guards expect.
     */
    @Override
    public int getItemCount() {
        // An empty list still reports one row, the footer alone.
        return mData.size() + 1;
    }

    public List<CommunityStaggeredListData> getmData() {
        return mData;
    }

    public void addData(List<CommunityStaggeredListData> datas) {
        // The old size is also where the footer used to be. For example, with 10 items and 5
        // added, the range inserted is (10, 5) and the footer moves from position 10 to 15.
        int start = mData.size();
        mData.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * 清空列表（刷新前调用）
     */
    public void clearData() {
        mData.clear();
        // After clearing, the count drops to 1, which is just the footer.
        notifyDataSetChanged();
    }

    /**
     * This is an inner class, so each click reads the adapter's current listener; a listener set
     * after the holders exist is still used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mUserImg;
        TextView mTitle, mUserName, mViewNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.community_staggered_img);
            mTitle = itemView.findViewById(R.id.community_staggered_title);
            mUserImg = itemView.findViewById(R.id.community_staggered_user_img);
            mUserName = itemView.findViewById(R.id.community_staggered_user_name);
            mViewNum = itemView.findViewById(R.id.community_staggered_view_num);
            // The click listener is attached once, when the holder is created, not on every bind;
            // it does nothing until a listener has been set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 位置按所在列表算：列表加了头部时，头部也占一个位置
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * A later call replaces the earlier listener, and the change applies to holders that already
     * exist.
     */
    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int pos);
    }
}
