/*
 * Shows reply entries in a RecyclerView, each row with the reply text (emoji rendered as 12dp
 * images), a circular avatar and the author's name. onCreateViewHolder inflates one row layout,
 * and onBindViewHolder fills it from the shared mDatas list by adapter position. A long press
 * compares the row author's id with Utils.getUid(): the current user's own reply goes to the
 * delete listener, and any other reply goes to the report listener. addItem and deleteItem change
 * mDatas in place and then send the matching RecyclerView notification. Both listeners are called
 * directly from the long-press handler, so both setters are expected to run before rows can be
 * long-pressed.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryReplyListList;
import com.module.commonview.view.Expression;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class MoreReplyListAdapter extends RecyclerView.Adapter<MoreReplyListAdapter.ViewHolder> {
    private String TAG = "MoreReplyListAdapter";
    private Context mContext;
    /**
     * Held by reference, not copied: addItem and deleteItem mutate the caller's list, and
     * getmDatas hands the same list back out.
     */
    private List<DiaryReplyListList> mDatas;
    private LayoutInflater mInflater;
    private ItemDeleteCallBackListener itemDeleteCallBackListener;
    private ItemReportCallBackListener itemReportCallBackListener;


    public MoreReplyListAdapter(Context context, List<DiaryReplyListList> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, which RecyclerView requires.
        View v = mInflater.inflate(R.layout.item_diary_list_recycview_comments_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Skips binding for a null or empty list; otherwise position i is used directly as the
        // index into mDatas.
        if (mDatas != null && mDatas.size() > 0) {
            final DiaryReplyListList data = mDatas.get(i);
            Log.e(TAG, "data.getUserdata().getName() == " + data.getUserdata().getName());
            Log.e(TAG, "data.getContent() == " + data.getContent());
            // Emoji in the content are replaced with images sized 12dp. The spannable result is
            // passed to the title below.
            SpannableStringBuilder sb = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            Log.e(TAG, sb.toString());
            viewHolder.mTitle.setText(sb);
            // Avatar is cropped to a circle; the same placeholder drawable is shown while loading
            // and when the load fails.
            Glide.with(mContext)
                    .load(data.getUserdata().getAvatar())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.ten_ball_placeholder)
                    .error(R.drawable.ten_ball_placeholder)
                    .into(viewHolder.item_diary_list_recycview_comments_list_img);
            viewHolder.item_diary_list_recycview_comments_list_name.setText(data.getUserdata().getName());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Views are looked up once per holder and the long-press listener is attached here, so it
     * reads the current position through getLayoutPosition at press time rather than a bound
     * index.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView item_diary_list_recycview_comments_list_name;
        ImageView item_diary_list_recycview_comments_list_img;

        public ViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.item_diary_list_recycview_comments_list_title);
            item_diary_list_recycview_comments_list_name = (TextView) view.findViewById(R.id.item_diary_list_recycview_comments_list_name);
            item_diary_list_recycview_comments_list_img = (ImageView) view.findViewById(R.id.item_diary_list_recycview_comments_list_img);
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //判断长按的item是自己的日记还是别人的日记  如果自己的日记调用itemDeleteCallBackListener 接口回调 如果是别人的 则调用 itemReportCallBackListener 接口回调
                    if (isOneselfDiary(getLayoutPosition())) {
                        // Own reply: the delete payload carries the reply id, replystr "1" and the
                        // row position so the receiver can later call deleteItem with it.
                        DiariesDeleteData data = new DiariesDeleteData();
                        data.setId(mDatas.get(getLayoutPosition()).getId());
                        data.setReplystr("1");
                        data.setPosPos(getLayoutPosition());
                        itemDeleteCallBackListener.onItemDeleteClick(data);
                    } else {
                        // Someone else's reply: the report payload carries is_reply "1", flag "2",
                        // the row position and the reply id.
                        DiariesReportLikeData data = new DiariesReportLikeData();
                        data.setIs_reply("1");
                        data.setPosPos(getLayoutPosition());
                        data.setFlag("2");
                        data.setId(mDatas.get(getLayoutPosition()).getId());
                        itemReportCallBackListener.onItemReportClick(data);
                    }
                    // Returning false reports the long click as not consumed, so the framework
                    // continues its default long-press handling.
                    return false;
                }
            });
        }
    }

    //判断这个日志是不是自己的
    private boolean isOneselfDiary(int i) {
        String uid = Utils.getUid();
        // A row counts as the user's own only when its author id string exactly equals the value
        // from Utils.getUid().
        if (uid.equals(mDatas.get(i).getUserdata().getId())) {
            return true;
        }
        return false;
    }

    //增加数据
    public void addItem(DiaryReplyListList data) {
        // New replies go to the top, index 0, and notifyItemInserted(0) shifts the existing rows
        // down by one.
        mDatas.add(0, data);
        notifyItemInserted(0);
    }

    //删除数据
    public void deleteItem(int position) {
        // After removal, notifyItemRangeChanged rebinds from the removed position onward so rows
        // below pick up their new positions; removing position 2 of 5 leaves 4 items and rebinds
        // starting at 2 with count 4.
        mDatas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public List<DiaryReplyListList> getmDatas() {
        return mDatas;
    }

    public void setItemDeleteCallBackListener(ItemDeleteCallBackListener listener) {
        this.itemDeleteCallBackListener = listener;
    }

    public interface ItemDeleteCallBackListener {
        void onItemDeleteClick(DiariesDeleteData data);
    }


    public void setItemReportCallBackListener(ItemReportCallBackListener listener) {
        this.itemReportCallBackListener = listener;
    }

    public interface ItemReportCallBackListener {
        void onItemReportClick(DiariesReportLikeData data);
    }
}
