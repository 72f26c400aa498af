/*
 * Binds a chat conversation list to a RecyclerView, with an optional header row showing a
 * consumption-certificate image. When setUpConsumptioncertificate has stored a non-null value,
 * adapter position 0 is the header and each chat row sits one position lower than its index in
 * mChatList; getItemViewType, getItemCount and onBindViewHolder all apply that offset.
 * setNewContent, setNewTime and setNoread take a list index, not an adapter position, and do not
 * notify, so callers refresh the view themselves. Row clicks go to the ItemCallBackListener with
 * the adapter position.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.ChatListBean;
import com.module.commonview.module.bean.UpConsumptioncertificate;
import com.module.community.web.WebViewUrlLoading;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Cfg;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ChatListBean.ListBean> mChatList;
    Context mContext;
    private LayoutInflater mInflater;
    private UpConsumptioncertificate mUpConsumptioncertificate;

    /**
     * View type of the header row; normal rows keep the default type 0 returned by
     * super.getItemViewType.
     */
    public static final int CONSUME_EVUCHER = 1;

    public MessageAdapter(List<ChatListBean.ListBean> chatList, Context context) {
        this.mChatList = chatList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (mUpConsumptioncertificate != null) {
            if (position == 0)
                return CONSUME_EVUCHER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Does not notify the adapter; the caller must refresh the list so the count and view types
     * pick up the added or removed header.
     */
    public void setUpConsumptioncertificate(UpConsumptioncertificate upConsumptioncertificate) {
        mUpConsumptioncertificate = upConsumptioncertificate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == CONSUME_EVUCHER) {
            View head = LayoutInflater.from(mContext).inflate(R.layout.message_list_item_top, viewGroup, false);
            return new HeadViewHolder(head);
        }
        View view = mInflater.inflate(R.layout.item_huanxin_kefu, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof HeadViewHolder) {
            // Binding stops when no certificate is stored, leaving the image as it was.
            if (mUpConsumptioncertificate == null) return;
            HeadViewHolder holder = (HeadViewHolder) viewHolder;

            String imgUrl = mUpConsumptioncertificate.getImg();
            final String jumpUrl = mUpConsumptioncertificate.getJumpUrl();
            // An empty image URL leaves the image unchanged, but the click handler is still
            // attached.
            if (!TextUtils.isEmpty(imgUrl))
                Glide.with(mContext).load(imgUrl).into(holder.consumeEvucher);
            holder.consumeEvucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same stored pair decides this click and the row titles: group_id "1"
                    // with user_more other than "1" opens jumpUrl in the web view, and any other
                    // combination shows a toast instead.
                    String groupId = Cfg.loadStr(mContext, "group_id", "");
                    String userMore = Cfg.loadStr(mContext, "user_more", "");
                    if ("1".equals(groupId) && !"1".equals(userMore)) {
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, jumpUrl);
                    }else {
                        MyToast.nordarelToast(mContext,"客多多用户暂缓开通");
                    }
                }
            });
        } else {
            ViewHolder holder = (ViewHolder) viewHolder;
            // With the header shown, adapter position 3 reads mChatList index 2; without it, index
            // 3.
            ChatListBean.ListBean infoBean = mChatList.get(mUpConsumptioncertificate != null ? pos - 1 : pos);
            String id = infoBean.getId();
            String lastmessage = infoBean.getMessage();
            String dateTime = infoBean.getTimeSet();
            String unRead = infoBean.getNoread();
            String time = infoBean.getDateTime();
            String toName = infoBean.getFromName();
            String hos_id = infoBean.getHos_id();
            String hos_name = infoBean.getHos_name();
            String group_id = infoBean.getGroup_id();
            String img = infoBean.getUserImg();
            String color = infoBean.getLabel_color();
            String label_icon = infoBean.getLabel_icon();
            String label_title = infoBean.getLabel_title();


            Glide.with(mContext).load(img)
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.ease_default_avatar)
                    .error(R.drawable.ease_default_avatar)
                    .into(holder.headImg);

            // The unread badge shows only for a numeric count above zero: "5" shows 5, while "0"
            // or an empty value hides it.
            if (!TextUtils.isEmpty(unRead)) {
                if (Integer.parseInt(unRead) > 0) {
                    holder.messageNum.setVisibility(View.VISIBLE);
                    holder.messageNum.setText(unRead);

                } else {
                    holder.messageNum.setVisibility(View.GONE);

                }
            } else {
                holder.messageNum.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(label_icon)) {

                holder.messageIcon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(label_icon).into(holder.messageIcon);
            } else {
                holder.messageIcon.setVisibility(View.GONE);
            }

            String groupId = Cfg.loadStr(mContext, "group_id", "");
            String userMore = Cfg.loadStr(mContext, "user_more", "");
            // Matches the header's click test: those users see the hospital name, everyone else
            // sees the sender name from getFromName.
            if ("1".equals(groupId) && !"1".equals(userMore)) {
                holder.messageTitle.setText(hos_name);
            } else {
                holder.messageTitle.setText(toName);
            }

            // label_color must be a string Color.parseColor accepts, such as "#RRGGBB"; an empty
            // value falls back to the _99 color resource.
            if (!TextUtils.isEmpty(color)) {
                holder.messageContent.setTextColor(Color.parseColor(color));
            } else {
                holder.messageContent.setTextColor(ContextCompat.getColor(mContext, R.color._99));
            }

            // A non-empty label title replaces the last message text in the same view.
            if (!TextUtils.isEmpty(label_title)) {
                holder.messageContent.setText(label_title);
            } else {
                holder.messageContent.setText(lastmessage);
            }

            // The time label shows getTimeSet, the value that setNewTime updates.
            holder.messageTime.setText(dateTime);
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when a certificate is stored.
        return mUpConsumptioncertificate == null ? mChatList.size() : mChatList.size() + 1;
    }

    /**
     * position is a list index without the header offset; a failing lookup, such as an index out
     * of range, is caught and printed instead of thrown.
     */
    public void setNewContent(int position, String message) {
        try {
            mChatList.get(position).setMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setNewTime(int position, String dateTime) {
        mChatList.get(position).setTimeSet(dateTime);
    }

    /**
     * Skips silently when the list is null or empty; otherwise the index must be in range.
     */
    public void setNoread(int position, String noread) {
        if (CollectionUtils.isNotEmpty(mChatList))
            mChatList.get(position).setNoread(noread);
    }

    /**
     * Resets each row's unread count to "0"; call notifyDataSetChanged afterwards so the badges
     * are hidden.
     */
    public void clearNoread() {
        if (CollectionUtils.isNotEmpty(mChatList)) {
            for (int i = 0; i < mChatList.size(); i++) {
                mChatList.get(i).setNoread("0");
            }
        }
    }

    public List<ChatListBean.ListBean> getmChatList() {
        return mChatList;
    }

    /**
     * Appends to the current list, while setmChatList2 below replaces the list reference with the
     * one given.
     */
    public void setmChatList(List<ChatListBean.ListBean> mChatList) {
        this.mChatList.addAll(mChatList);
        notifyDataSetChanged();
    }

    public void setmChatList2(List<ChatListBean.ListBean> mChatList) {
        this.mChatList = mChatList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView headImg;
        private TextView messageNum, messageTitle, messageContent, messageTime;
        private ImageView messageIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headImg = itemView.findViewById(R.id.item_inform_iv);
            messageNum = itemView.findViewById(R.id.item_inform_tv_);
            messageTitle = itemView.findViewById(R.id.kefu_title);
            messageTime = itemView.findViewById(R.id.kefu_time);
            messageContent = itemView.findViewById(R.id.kefu_lastmessage);
            messageIcon = itemView.findViewById(R.id.kefu_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition includes the header slot, so when the header is shown the
                    // listener must subtract one to reach the mChatList index. The listener must
                    // be set before any row is clicked.
                    itemCallBackListener.onItemClick(v, getLayoutPosition());
                }
            });
        }

    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        private ImageView consumeEvucher;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            consumeEvucher = itemView.findViewById(R.id.consume_evucher);
        }

    }

    private ItemCallBackListener itemCallBackListener;


    public void setOnItemCallBackListener(ItemCallBackListener onItemCallBackListener) {

        this.itemCallBackListener = onItemCallBackListener;
    }


    public interface ItemCallBackListener {
        void onItemClick(View v, int position);
    }
}
