/*
 * Binds a list of SearchResultBoard entries where each entry shows either a text tab or a rounded
 * image, and a single entry is meant to be selected at a time. A tap goes through setSelected,
 * which updates the selected flags in the held list. notifyType then posts a text or image
 * payload, so the payload bind restyles only the affected rows. After the flags change, the click
 * reports the entry's event params to YmStatistics and hands the selected entry to the
 * OnEventClickListener. The list is held by reference, not copied, so callers that swap it should
 * go through notifyData.
 */
package com.module.taodetail.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.entity.SearchResultBoard;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearhBoardRecyclerAdapter extends RecyclerView.Adapter<SearhBoardRecyclerAdapter.ViewHolder> {
    /**
     * These are the payload tags that notifyType passes to notifyItemChanged and that the payload
     * bind matches. The text tag restyles the colors and background, and the image tag swaps
     * between the before and after URL.
     */
    private final String TEXT_NOTIFY = "text_notify";
    private final String IMAGE_NOTIFY = "image_notify";

    //上下文对象
    private Activity mContext;
    //所有数据
    private List<SearchResultBoard> mDatas;
    //自定义布局加载类
    private LayoutInflater mInflater;
    private String TAG = "SearhBoardRecyclerAdapter";
    //点击item监听接口
    private OnEventClickListener onEventClickListener;
    /**
     * Used only to load the board images with rounded corners.
     */
    private FunctionManager mFunctionManager;

    public SearhBoardRecyclerAdapter(Activity mContext, List<SearchResultBoard> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
        mFunctionManager = new FunctionManager(mContext);
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_searh_board_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (String str : (List<String>) (List) payloads) {
                switch (str) {
                    case TEXT_NOTIFY:
                        setTextView(holder, mDatas.get(position).isSelected());
                        break;
                    case IMAGE_NOTIFY:
                        setImageView(holder, mDatas.get(position).isSelected(), position);
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Edge items get no outer margin and every other side gets 5dp, so neighbors sit 10dp
        // apart. With 4 items, position 0 gets left 0 and right 5, positions 1 and 2 get 5 and 5,
        // and position 3 gets 5 and 0. A single item takes the position 0 branch.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.board.getLayoutParams();
        if (position == 0) {
            params.leftMargin = Utils.dip2px(0);
            params.rightMargin = Utils.dip2px(5);
        } else {
            if (position == mDatas.size() - 1) {
                params.leftMargin = Utils.dip2px(5);
                params.rightMargin = Utils.dip2px(0);
            } else {
                params.leftMargin = Utils.dip2px(5);
                params.rightMargin = Utils.dip2px(5);
            }
        }
        holder.board.setLayoutParams(params);
        //填充数据
        SearchResultBoard data = mDatas.get(position);
        String url_before = data.getImage().getBefore();
        String url_after = data.getImage().getAfter();
        // Image mode needs both URLs to be non-empty; if either is missing, the title text is
        // shown instead. notifyType applies the same test, so the payload it posts matches the
        // mode chosen here.
        if (TextUtils.isEmpty(url_before) || TextUtils.isEmpty(url_after)) {
            holder.boardText.setVisibility(View.VISIBLE);
            holder.boardImage.setVisibility(View.GONE);
            holder.boardText.setText(data.getTitle());
            setTextView(holder, data.isSelected());
        } else {
            holder.boardText.setVisibility(View.GONE);
            holder.boardImage.setVisibility(View.VISIBLE);
            setImageView(holder, data.isSelected(), position);
        }
    }

    private void setTextView(ViewHolder holder, boolean isSelected) {
        if (isSelected) {
            //切换展开样式
            holder.boardText.setTextColor(Utils.getLocalColor(mContext, R.color.tab_tag));
            holder.boardText.setBackgroundResource(R.drawable.home_diary_tab);
        } else {
            //切换普通样式
            holder.boardText.setTextColor(Utils.getLocalColor(mContext, R.color._33));
            holder.boardText.setBackgroundResource(R.drawable.home_diary_tab2);
        }
    }

    /**
     * A selected entry shows the after image and an unselected one shows the before image, both
     * rounded by Utils.dip2px(10).
     */
    private void setImageView(ViewHolder holder, boolean isSelected, int position) {
        SearchResultBoard data = mDatas.get(position);
        String url_before = data.getImage().getBefore();
        String url_after = data.getImage().getAfter();
        if (isSelected) {
            //切换展开样式
            mFunctionManager.setRoundImageSrc(holder.boardImage, url_after, Utils.dip2px(10));
        } else {
            //切换普通样式
            mFunctionManager.setRoundImageSrc(holder.boardImage, url_before, Utils.dip2px(10));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the first selected index, then moves the selection to position. Example: item 1 is
     * selected and item 3 is tapped, so item 1 is toggled off, item 3 on, and rows 1 and 3 are
     * refreshed. Tapping the item that is already selected changes no flag, so a board cannot be
     * deselected by tapping; its row is only restyled.
     */
    private void setSelected(int position) {
        int selected = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                selected = i;
                break;
            }
        }
        if (selected != position) {
            if (selected >= 0) {
                //取消上次选择
                mDatas.get(selected).setSelected(!mDatas.get(selected).isSelected());
                //选中本次
                mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
                //刷新原本被按下的条目和新按下的条目
                notifyType(selected);
            } else {
                //没有选择选中本次
                mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
            }
        }
        // Runs in every case, so the tapped row is refreshed even when no flag changed.
        notifyType(position);
    }

    private void notifyType(int pos) {
        SearchResultBoard data = mDatas.get(pos);
        String url_before = data.getImage().getBefore();
        String url_after = data.getImage().getAfter();
        if (TextUtils.isEmpty(url_before) || TextUtils.isEmpty(url_after)) {
            notifyItemChanged(pos, TEXT_NOTIFY);
        } else {
            notifyItemChanged(pos, IMAGE_NOTIFY);
        }
    }

    /**
     * Returns the first selected entry in list order, or null when none is selected.
     */
    public SearchResultBoard getSelectedIdString() {
        for (SearchResultBoard data : mDatas) {
            if (data.isSelected()) {
                return data;
            }
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout board;
        private TextView boardText;
        private ImageView boardImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            board = itemView.findViewById(R.id.item_searh_board_view);
            boardText = itemView.findViewById(R.id.item_searh_board_text);
            boardImage = itemView.findViewById(R.id.item_searh_board_image);
            // getLayoutPosition is read again after setSelected, so the statistics go to the
            // tapped row, and the callback normally gets that same entry. Without a listener, taps
            // still change the selection but send no statistics.
            boardText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "普通样式点击");
                    setSelected(getLayoutPosition());
                    if (onEventClickListener != null) {
                        YmStatistics.getInstance().tongjiApp(mDatas.get(getLayoutPosition()).getEvent_params());
                        onEventClickListener.onItemClick(getSelectedIdString());
                    }
                }
            });

            boardImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(getLayoutPosition());
                    if (onEventClickListener != null) {
                        YmStatistics.getInstance().tongjiApp(mDatas.get(getLayoutPosition()).getEvent_params());
                        onEventClickListener.onItemClick(getSelectedIdString());
                    }
                }
            });
        }
    }

    //设置回调监听
    public interface OnEventClickListener {
        void onItemClick(SearchResultBoard ids);
    }

    /**
     * Collects the id of every entry, selected or not, in list order.
     */
    public List<String> getAllId() {
        List<String> allid = new ArrayList<>();
        for (SearchResultBoard data : mDatas) {
            allid.add(data.getId());
        }
        return allid;
    }

    /**
     * Replaces the held list and rebinds every row; the selected flags then come from the new list
     * as supplied.
     */
    public void notifyData(List<SearchResultBoard> data) {
        this.mDatas = data;
        notifyDataSetChanged();

    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

}
