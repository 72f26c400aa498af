/*
 * Shows replies as a list that starts collapsed and grows in two steps, using four view types: a
 * reply row, a "expand all N replies" footer, a second "expand all" footer, and a "reached the
 * bottom" end row. getItemCount and getItemViewType both derive the visible layout from
 * mDatas.size() and the two flags mOpen1 and mOpen2. Tapping a footer sets a flag and calls
 * notifyDataSetChanged so both are recomputed. Reply rows bind like a simple reply list, with
 * avatar and name taps opening the user's url and a long press routed to the delete or report
 * listener. addItem and deleteItem compare the item count before and after a change to choose a
 * single-item notification or a full refresh.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

public class MoreReplyListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "MoreReplyListAdapter2";
    private Context mContext;
    private LayoutInflater mInflater;

    private List<DiaryReplyListList> mDatas;

    /**
     * View types: TYPE_SEE_MORE is the first expand footer, TYPE_SEE_MODE2 the second expand
     * footer (used only for more than six replies), and TYPE_HIDE the end row shown once
     * everything is expanded.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SEE_MORE = 1;
    private static final int TYPE_SEE_MODE2 = 2;
    private static final int TYPE_HIDE = 3;
    /**
     * mOpen1 is set by tapping the first footer and mOpen2 by tapping the second; this class only
     * ever sets them to true, so an adapter instance stays expanded once opened.
     */
    private boolean mOpen1 = false;
    private boolean mOpen2 = false;

    public MoreReplyListAdapter2(Context context, List<DiaryReplyListList> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(context);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The three footer types share item_comments_more but get distinct holder classes, because
        // onBindViewHolder picks the bind method by holder class, not by view type.
        switch (i) {
            case TYPE_NORMAL:
                return new ViewHolder1(mInflater.inflate(R.layout.item_diary_list_recycview_comments_list2, viewGroup, false));
            case TYPE_SEE_MORE:
                return new ViewHolder2(mInflater.inflate(R.layout.item_comments_more, viewGroup, false));
            case TYPE_SEE_MODE2:
                return new ViewHolder4(mInflater.inflate(R.layout.item_comments_more, viewGroup, false));
            case TYPE_HIDE:
                return new ViewHolder3(mInflater.inflate(R.layout.item_comments_more, viewGroup, false));
            default:
                return new ViewHolder1(mInflater.inflate(R.layout.item_diary_list_recycview_comments_list2, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Any holder that is not ViewHolder1, 2 or 3 is cast to ViewHolder4, which matches the
        // four classes onCreateViewHolder can return.
        if (viewHolder instanceof ViewHolder1) {
            setView1((ViewHolder1) viewHolder, i);
        } else if (viewHolder instanceof ViewHolder2) {
            setView2((ViewHolder2) viewHolder, i);
        } else if (viewHolder instanceof ViewHolder3) {
            setView3((ViewHolder3) viewHolder, i);
        } else {
            setView4((ViewHolder4) viewHolder, i);
        }
    }

    /**
     * Position i indexes mDatas directly. This works because reply rows always fill positions 0 to
     * k-1 and the footer, when present, is the last row (at 1, 6 or mDatas.size()).
     */
    private void setView1(ViewHolder1 viewHolder, int i) {
        if (mDatas != null && mDatas.size() > 0) {
            final DiaryReplyListList data = mDatas.get(i);
            SpannableStringBuilder sb = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            viewHolder.mTitle.setText(sb);
            Glide.with(mContext)
                    .load(data.getUserdata().getAvatar())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.ten_ball_placeholder)
                    .error(R.drawable.ten_ball_placeholder)
                    .into(viewHolder.item_diary_list_recycview_comments_list_img);
            viewHolder.item_diary_list_recycview_comments_list_name.setText(data.getUserdata().getName());
            // The avatar and the name share the same tap handling: open the author's url in the
            // app when it is non-empty, otherwise do nothing.
            viewHolder.item_diary_list_recycview_comments_list_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getUserdata().getUrl())) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUserdata().getUrl(), "0", "0");
                    }
                }
            });
            viewHolder.item_diary_list_recycview_comments_list_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getUserdata().getUrl())) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(data.getUserdata().getUrl(), "0", "0");
                    }
                }
            });
        }

    }

    /**
     * The footer shows the total reply count, not the hidden count; with 4 replies it reads
     * "展开全部4条回复" even though one reply is already visible.
     */
    private void setView2(ViewHolder2 viewHolder, int i) {
        viewHolder.iv_down.setVisibility(View.VISIBLE);
        viewHolder.tv_more.setText("展开全部" + mDatas.size() + "条回复");
        viewHolder.tv_more.setTextColor(Color.parseColor("#999999"));
        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item count jumps here (from 2 to size+1, or to 7), so a full refresh is used
                // instead of range notifications.
                mOpen1 = true;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The end row hides the arrow, uses a lighter grey and sets no click listener, so it cannot
     * change the state.
     */
    private void setView3(ViewHolder3 viewHolder, int i) {
        viewHolder.iv_down.setVisibility(View.GONE);
        viewHolder.tv_more.setText("已经到底了");
        viewHolder.tv_more.setTextColor(Color.parseColor("#CCCCCC"));
    }

    /**
     * Second-step footer for lists longer than six; it appears at position 6 after the first
     * expansion.
     */
    private void setView4(ViewHolder4 viewHolder, int i) {
        viewHolder.iv_down.setVisibility(View.VISIBLE);
        viewHolder.tv_more.setText("展开全部");
        viewHolder.tv_more.setTextColor(Color.parseColor("#999999"));
        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes from 7 rows to size+1 rows, with the end row last.
                mOpen2 = true;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Traced examples. With 4 replies collapsed: 0 is a reply and 1 is TYPE_SEE_MORE; after
     * mOpen1: 0–3 are replies and 4 is TYPE_HIDE. With 10 replies collapsed: the same two rows;
     * after mOpen1: 0–5 are replies and 6 is TYPE_SEE_MODE2; after mOpen2: 0–9 are replies and 10
     * is TYPE_HIDE.
     */
    @Override
    public int getItemViewType(int position) {
        // Zero or one reply never gets a footer; with one reply getItemCount is 1, so only
        // position 0 is asked for.
        if (mDatas.size() <= 1) {//1条
            return TYPE_NORMAL;
        }

        if (mDatas.size() > 1 && mDatas.size() <= 6) {//2-6条
            if (mOpen1) {
                if (position == mDatas.size()) {
                    return TYPE_HIDE;
                } else {
                    return TYPE_NORMAL;
                }
            } else {
                if (position == 1) {
                    return TYPE_SEE_MORE;//展开第一页
                } else {
                    return TYPE_NORMAL;
                }
            }
        } else { //7-n条

            if (mOpen1) {//展开第一页
                if (mOpen2) {//展开第二页
                    if (position == mDatas.size()) {
                        return TYPE_HIDE;
                    } else {
                        return TYPE_NORMAL;
                    }
                } else {
                    if (position == 6) {
                        return TYPE_SEE_MODE2;
                    } else {
                        return TYPE_NORMAL;
                    }
                }
            } else {
                if (position == 1) {
                    return TYPE_SEE_MORE;
                } else {
                    return TYPE_NORMAL;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with getItemViewType: the footer or end row takes the last slot, so 2
        // means one reply plus a footer, 7 means six replies plus the second footer, and size+1
        // means all replies plus the end row.
        if (mDatas == null || mDatas.size() == 0) {
            return 0;
        } else if (mDatas.size() > 1) {//展示部分
            if (mDatas.size() <= 6) {
                if (mOpen1) {
                    return mDatas.size() + 1;
                } else {
                    return 2;
                }
            } else {
                if (mOpen1) {
                    if (mOpen2) {
                        return mDatas.size() + 1;
                    } else {
                        return 7;
                    }
                } else {
                    return 2;
                }
            }
        } else {
            // Exactly one reply: one row and no footer.
            return mDatas.size();
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {

        TextView tv_more;
        ImageView iv_down;

        public ViewHolder2(View view) {
            super(view);

            tv_more = (TextView) view.findViewById(R.id.tv_more);
            iv_down = (ImageView) view.findViewById(R.id.iv_down);
        }
    }

    public class ViewHolder3 extends RecyclerView.ViewHolder {
        TextView tv_more;
        ImageView iv_down;

        public ViewHolder3(View view) {
            super(view);

            tv_more = (TextView) view.findViewById(R.id.tv_more);
            iv_down = (ImageView) view.findViewById(R.id.iv_down);
        }
    }

    public class ViewHolder4 extends RecyclerView.ViewHolder {

        TextView tv_more;
        ImageView iv_down;

        public ViewHolder4(View view) {
            super(view);

            tv_more = (TextView) view.findViewById(R.id.tv_more);
            iv_down = (ImageView) view.findViewById(R.id.iv_down);
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView item_diary_list_recycview_comments_list_name;
        ImageView item_diary_list_recycview_comments_list_img;

        public ViewHolder1(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.item_diary_list_recycview_comments_list_title);
            item_diary_list_recycview_comments_list_name = (TextView) view.findViewById(R.id.item_diary_list_recycview_comments_list_name);
            item_diary_list_recycview_comments_list_img = (ImageView) view.findViewById(R.id.item_diary_list_recycview_comments_list_img);

            // Only reply rows get a long-press listener; getLayoutPosition indexes mDatas
            // directly, as in setView1.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //判断长按的item是自己的日记还是别人的日记  如果自己的日记调用itemDeleteCallBackListener 接口回调 如果是别人的 则调用 itemReportCallBackListener 接口回调
                    if (isOneselfDiary(getLayoutPosition())) {
                        DiariesDeleteData data = new DiariesDeleteData();
                        data.setId(mDatas.get(getLayoutPosition()).getId());
                        data.setReplystr("1");
                        data.setPosPos(getLayoutPosition());
                        itemDeleteCallBackListener.onItemDeleteClick(data);
                    } else {
                        DiariesReportLikeData data = new DiariesReportLikeData();
                        data.setIs_reply("1");
                        data.setPosPos(getLayoutPosition());
                        data.setFlag("2");
                        data.setId(mDatas.get(getLayoutPosition()).getId());
                        itemReportCallBackListener.onItemReportClick(data);
                    }
                    return false;
                }
            });
        }
    }

    //判断这个日志是不是自己的
    private boolean isOneselfDiary(int i) {
        String uid = Utils.getUid();
        if (uid.equals(mDatas.get(i).getUserdata().getId())) {
            return true;
        }
        return false;
    }

    //增加数据
    public void addItem(DiaryReplyListList data) {
        // While collapsed the count may not change by one. With 3 replies collapsed the count
        // stays 2, so a full refresh runs, which also updates the count in the footer text. With 4
        // replies and mOpen1 set, the count goes from 5 to 6, so notifyItemInserted(0) is enough.
        // Going from 6 to 7 replies with only mOpen1 set keeps the count at 7 and falls back to a
        // full refresh.
        int oldCount = getItemCount();
        mDatas.add(0, data);
        if (getItemCount() == oldCount + 1) {
            notifyItemInserted(0);
        } else {
            notifyDataSetChanged();
        }
    }

    //删除数据
    public void deleteItem(int position) {
        // Same choice as addItem. With 5 replies and mOpen1 set, the count goes from 6 to 5, so
        // single-row removal notifications are used. With 3 replies collapsed the count stays 2,
        // so the whole list is refreshed.
        int oldCount = getItemCount();
        mDatas.remove(position);
        if (getItemCount() == oldCount - 1) {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        } else {
            notifyDataSetChanged();
        }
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

    /**
     * Called directly from the long-press handler for the current user's own replies.
     */
    private ItemDeleteCallBackListener itemDeleteCallBackListener;

    public void setItemReportCallBackListener(ItemReportCallBackListener listener) {
        this.itemReportCallBackListener = listener;
    }

    public interface ItemReportCallBackListener {
        void onItemReportClick(DiariesReportLikeData data);
    }

    /**
     * Called directly from the long-press handler for other users' replies.
     */
    private ItemReportCallBackListener itemReportCallBackListener;
}
