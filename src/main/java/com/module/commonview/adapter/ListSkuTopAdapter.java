/*
 * Shows a horizontal strip of service cards for one diary, each with a cover image, title, price
 * and an optional member price, and starts a chat with the item's hospital when its button is
 * pressed. The constructor reads the screen width once and keeps the diary id, and every bind uses
 * both to size the card and fill in the chat and statistics data. The button handler checks login
 * and chat availability, then calls toChatActivity. That method opens the chat screen and records
 * a statistics event. A tap on the card itself is only passed on, with its position, to the
 * listener set through setOnItemCallBackListener.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.PostoperativeRecoverBean;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ListSkuTopAdapter extends RecyclerView.Adapter<ListSkuTopAdapter.ViewHolder> {
    private Activity mContext;
    private List<PostoperativeRecoverBean.TaoDataBean> mDatas;
    private final LayoutInflater mInflater;
    private String TAG = "ListSkuTopAdapter";
    /**
     * Screen width in pixels, read once in the constructor and final, so later changes to the
     * window size are not picked up by binds.
     */
    private final int windowsWight;
    /**
     * May stay null; the card click checks for this before calling it.
     */
    private ItemCallBackListener itemCallBackListener;
    /**
     * Diary id from the constructor, passed on as the chat's YmId and as the statistics event id.
     */
    private String mDiaryId;

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    /**
     * Needs an Activity rather than a plain Context because the screen width is read through
     * getWindowManager.
     */
    public ListSkuTopAdapter(Activity mContext, List<PostoperativeRecoverBean.TaoDataBean> mDatas, String diaryId) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
        mDiaryId = diaryId;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowsWight = dm.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_diary_list_suck_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Final so the button's anonymous listener below can capture this item's data.
        final PostoperativeRecoverBean.TaoDataBean taoData = mDatas.get(position);

        Glide.with(mContext)
                .load(taoData.getList_cover_image())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .into(holder.mImg);
        holder.mTitle.setText(taoData.getTitle());
        holder.mPrice.setText("¥" + taoData.getPrice_discount());

        String member_price = taoData.getMember_price();
        // Zero still shows the member price row; only negative or missing values hide it.
        if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {

            // Holders are recycled, so both branches must set the visibility; otherwise a row
            // hidden for one item would stay hidden, or stay shown, when the holder is reused for
            // another.
            holder.mPlusVisibity.setVisibility(View.VISIBLE);
            holder.mPlusPrice.setText("¥" + member_price);
        } else {
            holder.mPlusVisibity.setVisibility(View.GONE);
        }

        // With more than one item each card takes two thirds of the screen so the next card peeks
        // in; the division happens first, so a 1080 px screen gives 1080 / 3 * 2 = 720 and 1081 px
        // also gives 720. A single item fills the full width.
        ViewGroup.LayoutParams params = holder.suckTop.getLayoutParams();
        if (mDatas.size() > 1) {
            params.width = windowsWight / 3 * 2;
        } else {
            params.width = windowsWight;
        }

        holder.suckTop.setLayoutParams(params);

        // A new listener is set on every bind so that it always holds the data of the item now
        // shown in this holder.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String is_rongyun = taoData.getIs_rongyun();
                final String hos_userid = taoData.getHos_userid();
                final String id = taoData.getId();
                final String taoTitle = taoData.getTitle();
                final String taoPrice = taoData.getPrice_discount();
                final String taoMemberPrice = taoData.getMember_price();
                final String taoImg = taoData.getList_cover_image();

                // When Utils.noLoginChat() is true, the login check is skipped. Otherwise
                // Utils.isLoginAndBind must pass first. Both paths open the chat only when
                // is_rongyun equals "3", and show a short toast in every other case.
                if (Utils.noLoginChat()) {
                    if ("3".equals(is_rongyun)) {
                        toChatActivity(hos_userid, id, taoTitle, taoPrice, taoMemberPrice, taoImg, taoData);
                    } else {
                        Toast.makeText(mContext, "该服务暂未开通在线客服功能", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!Utils.isLoginAndBind(mContext)) {
                        // If the login check fails, nothing more happens here.
                        return;
                    }
                    if ("3".equals(is_rongyun)) {
                        toChatActivity(hos_userid, id, taoTitle, taoPrice, taoMemberPrice, taoImg, taoData);
                    } else {
                        Toast.makeText(mContext, "该服务暂未开通在线客服功能", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Builds the chat parameters from the item and the diary id, opens the chat screen through
     * PageJumpManager, and then records a statistics event. The hospital id goes into both the
     * hospital field and the extra-data field of that event.
     */
    private void toChatActivity(String hos_userid, String id, String taoTitle, String taoPrice, String taoMemberPrice, String taoImg, PostoperativeRecoverBean.TaoDataBean taoData) {
        ChatParmarsData contentMd = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(hos_userid)
                .setObjId(id)
                .setObjType("2")
                .setTitle(taoTitle)
                .setPrice(taoPrice)
                .setImg(taoImg)
                .setMemberPrice(taoMemberPrice)
                .setYmClass("105")
                .setYmId(mDiaryId)
                .build();
        PageJumpManager pageJumpManager = new PageJumpManager(mContext);
        pageJumpManager.jumpToChatBaseActivity(contentMd);

        TongJiParams builder = new TongJiParams.TongJiParamsBuilder()
                .setEvent_name("chat_hospital")
                .setEvent_pos("postimglist")
                .setHos_id(taoData.getHospital_id())
                .setDoc_id(taoData.getDoc_id())
                .setTao_id(id)
                .setEvent_others(taoData.getHospital_id())
                .setId(mDiaryId)
                .setReferrer("17")
                .setType("2")
                .build();
        Utils.chatTongJi(mContext, builder);
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so a caller that changes it must notify the adapter
        // itself.
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout suckTop;
        ImageView mImg;
        TextView mTitle;
        TextView mPrice;
        RelativeLayout mPlusVisibity;
        TextView mPlusPrice;
        Button btn;

        public ViewHolder(View view) {
            super(view);

            suckTop = (LinearLayout) view.findViewById(R.id.item_diary_list_suck_top);
            mImg = (ImageView) view.findViewById(R.id.diary_list_suck_top_img);
            mTitle = (TextView) view.findViewById(R.id.diary_list_suck_top_title);
            mPrice = (TextView) view.findViewById(R.id.diary_list_suck_top_price);
            mPlusVisibity = (RelativeLayout) view.findViewById(R.id.tao_plus_vibility);
            mPlusPrice = (TextView) view.findViewById(R.id.tao_plus_vip_price);
            btn = (Button) view.findViewById(R.id.diary_list_suck_top_btn);

            // Set once per holder, not per bind; getLayoutPosition gives the position as of the
            // last layout pass.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }


    }

    public interface ItemCallBackListener {
        void onItemClick(View v, int postion);
    }
}
