/*
 * Binds recommended accounts from a caller-owned list to rows with avatar, name, description, the
 * mV badge and a follow button. Tapping a row reports its layout position to the listener. Tapping
 * the follow button first checks Utils.isLoginAndBind, then sends the item's obj_id and obj_type
 * through FocusAndCancelApi. On code "1" it stores the returned follow state and rebinds that row.
 * addData and clearData change the same list and notify the RecyclerView, while getmData returns a
 * copy ending in null.
 */
package com.module.community.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.my.model.bean.MyFansData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区"关注"标签页里还没关注内容时推荐的人、医生、医院、圈子，每行一个关注按钮
 */
public class CommunityPostFocusAdapter extends RecyclerView.Adapter<CommunityPostFocusAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor's list is used directly; addData and clearData modify it.
     */
    private List<MyFansData> mData;
    private ItemCallBackListener itemCallBackListener;

    public CommunityPostFocusAdapter(Context context, List<MyFansData> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_focus, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyFansData data = mData.get(position);
        // A missing or failing avatar URL shows the placeholder drawable.
        Glide.with(mContext).load(data.getImg()).transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ten_ball_placeholder).error(R.drawable.ten_ball_placeholder).into(holder.mImg);
        holder.mName.setText(data.getName());
        holder.mDesc.setText(data.getDesc());
        // 关注按钮记下数据里的位置（列表的位置含头部）
        holder.mFollowing.setTag(position);
        // The badge shows for any non-null v other than "0".
        holder.mV.setVisibility("0".equals(data.getV()) || data.getV() == null ? View.GONE : View.VISIBLE);
        // 0：未关注  1：已关注  2：互相关注
        String following = data.getEach_following();
        // Any state other than "1" or "2", including null, draws the plain follow button.
        if ("1".equals(following)) {
            setFocusView(holder, R.drawable.shape_tuiyuan3_cdcdcd, R.drawable.focus_plus_sign_yes, R.color._99, "已关注");
        } else if ("2".equals(following)) {
            setFocusView(holder, R.drawable.shape_tuiyuan3_cdcdcd, R.drawable.each_focus, R.color._99, "互相关注");
        } else {
            setFocusView(holder, R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable.focus_plus_sign1, R.color.red_ff4965, "关注");
        }
    }

    /**
     * All four parts are set on each call, so a recycled holder never keeps the previous row's
     * follow state.
     */
    private void setFocusView(ViewHolder holder, int background, int image, int color, String text) {
        holder.mFollowing.setBackgroundResource(background);
        holder.mFollowingImg.setBackgroundResource(image);
        holder.mFollowingText.setTextColor(Utils.getLocalColor(mContext, color));
        holder.mFollowingText.setText(text);
    }

    /**
     * 关注或取消关注，结果以接口返回的 is_following 为准
     */
    private void focusAndCancel(final int position) {
        // The item object is captured here, so the response is written to the same object the
        // request was built from.
        final MyFansData data = mData.get(position);
        // Only objid and type are sent; nothing in the request says follow or unfollow.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("objid", data.getObj_id());
        maps.put("type", data.getObj_type());
        new FocusAndCancelApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // On any other code the row is left unchanged, but the server's message is still
                // shown as a toast.
                if ("1".equals(serverData.code)) {
                    FocusAndCancelData focusData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                    // Example: a row in state "0" whose request returns is_following "1" rebinds
                    // showing 已关注.
                    data.setEach_following(focusData.getIs_following());
                    notifyItemChanged(position);
                }
                MyToast.makeTextToast2(mContext, serverData.message, 1000).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The rows after the header: the data, then the load-more row (null, not an item), so that
     * the caller's guard on size() leaves out that row and not the last item.
     */
    public List<MyFansData> getmData() {
        // Example: three items give [a, b, c, null], so size() is 4.
        List<MyFansData> rows = new ArrayList<>(mData);
        rows.add(null);
        return rows;
    }

    public void addData(List<MyFansData> datas) {
        // start is the old size, so adding two items to a list of five notifies positions 5 and 6.
        int start = mData.size();
        mData.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void clearData() {
        mData.clear();
        // Clearing also empties the caller's list, since it is the same object.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, mV, mFollowingImg;
        TextView mName, mDesc, mFollowingText;
        LinearLayout mFollowing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.item_ficus_img);
            mV = itemView.findViewById(R.id.item_ficus_v);
            mName = itemView.findViewById(R.id.item_ficus_name);
            mDesc = itemView.findViewById(R.id.item_ficus_desc);
            mFollowing = itemView.findViewById(R.id.ficus_each_following);
            mFollowingImg = itemView.findViewById(R.id.following_imgage_fans);
            mFollowingText = itemView.findViewById(R.id.following_center_fans);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 列表有关注头部时，位置里含头部
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
            mFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLoginAndBind(mContext)) {
                        // The tag holds the position most recently bound to this holder in
                        // onBindViewHolder.
                        focusAndCancel((Integer) v.getTag());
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
