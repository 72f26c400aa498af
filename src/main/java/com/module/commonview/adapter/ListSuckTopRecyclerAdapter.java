/*
 * Shows service cards for a diary as a horizontal strip with a cover image, title, price and
 * optional member price. Unlike ListSkuTopAdapter, it starts no chat itself. Both a tap on the
 * card and a tap on its chat button are passed to the listener together with the DiaryTaoData at
 * that position. The screen width is read once in the constructor and decides each card's width at
 * bind time.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ListSuckTopRecyclerAdapter extends RecyclerView.Adapter<ListSuckTopRecyclerAdapter.ViewHolder> {
    private Activity mContext;
    private List<DiaryTaoData> mDatas;
    private final LayoutInflater mInflater;
    private String TAG = "ListSuckTopRecyclerAdapter";
    /**
     * Screen width in pixels, fixed at construction.
     */
    private final int windowsWight;
    /**
     * Optional; both click handlers check it for null before calling it.
     */
    private ItemCallBackListener itemCallBackListener;

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    public ListSuckTopRecyclerAdapter(Activity mContext, List<DiaryTaoData> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowsWight = dm.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_diary_list_sku_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DiaryTaoData taoData = mDatas.get(position);
        // Logs every bind at error level.
        Log.e(TAG, "position == " + position);

        Glide.with(mContext)
                .load(taoData.getList_cover_image())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .into(holder.mImg);
        holder.mTitle.setText(taoData.getTitle());
        holder.mPrice.setText("¥" + taoData.getPrice_discount());

        String member_price = taoData.getMember_price();
        // Zero still shows the row, and only negative or missing values hide it.
        if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {

            // Both branches set the visibility because recycled holders keep whatever state the
            // last item left.
            holder.mPlusVisibity.setVisibility(View.VISIBLE);
            holder.mPlusPrice.setText("¥" + member_price);
        } else {
            holder.mPlusVisibity.setVisibility(View.GONE);
        }

        // Two or more items make each card two thirds of the screen, truncated before multiplying
        // (1080 px gives 720); one item takes the full width. The size is read at bind time, so
        // cards bound earlier keep their width until they are bound again.
        ViewGroup.LayoutParams params = holder.suckTop.getLayoutParams();
        if (mDatas.size() > 1) {
            params.width = windowsWight / 3 * 2;
        } else {
            params.width = windowsWight;
        }

        holder.suckTop.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout suckTop;
        ImageView mImg;
        TextView mTitle;
        TextView mPrice;
        LinearLayout mPlusVisibity;
        TextView mPlusPrice;
        Button mToChat;

        public ViewHolder(View view) {
            super(view);

            suckTop = (LinearLayout) view.findViewById(R.id.item_diary_list_suck_top);
            mImg = (ImageView) view.findViewById(R.id.diary_list_suck_top_img);
            mTitle = (TextView) view.findViewById(R.id.diary_list_suck_top_title);
            mPrice = (TextView) view.findViewById(R.id.diary_list_suck_top_price);
            mPlusVisibity = (LinearLayout) view.findViewById(R.id.tao_plus_vibility);
            mPlusPrice = (TextView) view.findViewById(R.id.tao_plus_price);
            mToChat = (Button) view.findViewById(R.id.diary_list_suck_top_btn);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBackListener != null) {
                        // The listener gets the data object, not the index; it is looked up in
                        // mDatas at the position from the last layout pass.
                        itemCallBackListener.onItemClick(v, mDatas.get(getLayoutPosition()));
                    }
                }
            });

            // The chat button is handled separately so that the listener can tell a chat request
            // apart from a plain card tap.
            mToChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onChatClick(v, mDatas.get(getLayoutPosition()));
                    }
                }
            });
        }


    }

    public interface ItemCallBackListener {
        void onItemClick(View v, DiaryTaoData taoData);

        void onChatClick(View v, DiaryTaoData taoData);
    }
}
