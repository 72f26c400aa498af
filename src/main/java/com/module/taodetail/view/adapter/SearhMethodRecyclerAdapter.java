/*
 * Binds SearchResultMethod entries as text tabs whose color and background follow each entry's
 * selected flag. A tap on a row runs setSelected, which toggles flags to keep a single selection
 * and refreshes the changed rows with full rebinds. The click then reports the row's event params
 * to YmStatistics and calls the OnItemClickListener. The isTag flag given at construction decides
 * whether that callback gets the tapped entry or the currently selected one, which can be null.
 */
package com.module.taodetail.view.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.community.statistical.statistical.YmStatistics;
import com.nordarel.entity.SearchResultMethod;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class SearhMethodRecyclerAdapter extends RecyclerView.Adapter<SearhMethodRecyclerAdapter.ViewHolder> {
    //上下文对象
    private Activity mContext;
    //所有数据
    private List<SearchResultMethod> mDatas;
    //自定义布局加载类
    private final LayoutInflater mInflater;
    private String TAG = "SearhMethodRecyclerAdapter";
    //点击item监听接口
    private OnItemClickListener onItemClickListener;
    /**
     * When true, the callback receives the tapped entry. When false, it receives the first
     * selected entry, which is null after a tap that deselects.
     */
    private boolean isTag;

    public SearhMethodRecyclerAdapter(Activity mContext, List<SearchResultMethod> datas, boolean isTag) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.isTag = isTag;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_searh_method_recycler, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Uses the same margin rule as the board list: 0dp on the outer edge of the first and last
        // rows and 5dp on every other side, giving 10dp between neighbors.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.method.getLayoutParams();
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
        holder.method.setLayoutParams(params);
        SearchResultMethod data = mDatas.get(position);
        holder.methodText.setText(data.getTitle());
        // Logs the event params on every bind, and also their count when they are present.
        Log.e(TAG, "data == " + data.getEvent_params());
        if (data.getEvent_params() != null)
            Log.e(TAG, "data个数 == " + data.getEvent_params().size());

        if (data.isSelected()) {
            //切换展开样式
            holder.methodText.setTextColor(Utils.getLocalColor(mContext, R.color.tab_tag));
            holder.methodText.setBackgroundResource(R.drawable.home_diary_tab);
        } else {
            //切换普通样式
            holder.methodText.setTextColor(Utils.getLocalColor(mContext, R.color._33));
            holder.methodText.setBackgroundResource(R.drawable.home_diary_tab2);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Unlike the board list, tapping the selected row toggles it off. Example: item 2 is selected
     * and item 2 is tapped, so item 2 becomes unselected and only row 2 is refreshed. If item 4 is
     * tapped instead, item 2 goes off, item 4 goes on, and rows 2 and 4 are refreshed. With
     * nothing selected, the tapped row is simply turned on.
     */
    private void setSelected(int position) {
        int selected = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                selected = i;
                break;
            }
        }
        if (selected == position) {
            mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
        } else {
            if (selected >= 0) {
                //取消上次选择
                mDatas.get(selected).setSelected(!mDatas.get(selected).isSelected());
                //设置新选择
                mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
                //刷新原本被按下的条目
                notifyItemChanged(selected);
            } else {
                //没有选择选中本次
                mDatas.get(position).setSelected(!mDatas.get(position).isSelected());
            }
        }
        //刷新新按下的条目
        notifyItemChanged(position);
    }

    /**
     * Returns the first selected entry in list order, or null; only the click handler calls it.
     */
    private SearchResultMethod getSelectedIdString() {
        for (SearchResultMethod data : mDatas) {
            if (data.isSelected()) {
                return data;
            }
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout method;
        private TextView methodText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            method = itemView.findViewById(R.id.item_searh_method_recycler);
            methodText = itemView.findViewById(R.id.item_searh_method_text);
            // Here the whole item view takes the click, not separate child views. The position is
            // read again after setSelected, so the statistics and the isTag callback point at the
            // tapped row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(getLayoutPosition());
                    if(onItemClickListener != null){
                        YmStatistics.getInstance().tongjiApp(mDatas.get(getLayoutPosition()).getEvent_params());
                        if (isTag){
                            onItemClickListener.onItemClick(mDatas.get(getLayoutPosition()));
                        }else{
                            onItemClickListener.onItemClick(getSelectedIdString());
                        }
                    }
                }
            });
        }
    }

    //设置回调监听
    public interface OnItemClickListener {
        void onItemClick(SearchResultMethod ids);
    }

    /**
     * Without a listener, taps still change the selection but skip both the statistics and the
     * callback.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
