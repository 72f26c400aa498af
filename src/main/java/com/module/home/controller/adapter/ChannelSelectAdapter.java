/*
 * Shows channel labels as chips three across, where the selected flag on each ListBean picks the
 * filled or plain style. The constructor sets the first selection from the ProjectDetailsBean's
 * four-label id. When that id is empty, "0" or not found, it selects the entry named "全部" instead.
 * Clicks only report the position and bean; setSelect moves the selection by id and rebinds
 * everything. getItemCount shows at most 9 items unless the list is expanded through setAn.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.home.model.bean.ChannelLabelData2;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.other.other.EmptyUtils;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class ChannelSelectAdapter extends RecyclerView.Adapter<ChannelSelectAdapter.ViewHolder> {
    /**
     * Set only when the incoming id matched an item; the constructor reads it to decide on the
     * "全部" fallback.
     */
    private boolean isSelect = false;//用来判断，接口返回的id是否在数据中存在
    private OnItemClickListener onItemClickListener;
    private String TAG = ChannelSelectAdapter.class.getSimpleName();
    private List<ChannelLabelData2.ListBean> mData;
    private Activity mContext;
    private LayoutInflater mInflater;

    /**
     * setAn changes this without notifying, so a new item count shows only after the caller
     * triggers a refresh.
     */
    private boolean isAn = false;//是否展开/收起 （true 代表展开）
    private ProjectDetailsBean mProjectDetailsBean;


    public ChannelSelectAdapter(Activity context, List<ChannelLabelData2.ListBean> list, ProjectDetailsBean projectDetailsBean) {

        mContext = context;
        mData = list;
        mProjectDetailsBean = projectDetailsBean;

        // Each branch ends with the matched items or the "全部" items flagged. Flags already set on
        // the beans are never cleared here.
        if (!TextUtils.isEmpty(mProjectDetailsBean.getFourLabelId())) {
            if (!"0".equals(mProjectDetailsBean.getFourLabelId())) {
                for (int i = 0; i < mData.size(); i++) {

                    // Every item whose id matches is flagged, so duplicate ids all show as
                    // selected.
                    if (mProjectDetailsBean.getFourLabelId().equals(mData.get(i).getId())) {
                        mData.get(i).setSelected(true);
                        isSelect = true;
                    }
                }
                if (!isSelect) {//如果传入的id在数据中不存在，遍历当前集合，选中“全部”，代表什么都没选
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getName().equals("全部")) {
                            mData.get(i).setSelected(true);
                        }
                    }
                }
            } else {//默认传0，代表什么都没选
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getName().equals("全部")) {
                        mData.get(i).setSelected(true);
                    }
                }
            }
        } else {//未传id，代表什么都没选
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getName().equals("全部")) {
                    mData.get(i).setSelected(true);
                }
            }
        }

        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_channel_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.itemTxt.setText(mData.get(i).getName());

        setItemSize(viewHolder, i);

        // Both branches set colour, typeface and background, so a recycled holder never keeps the
        // previous row's style.
        if (mData.get(i).isSelected()) {//选中
            viewHolder.itemTxt.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.itemTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.itemBg.setBackgroundResource(R.drawable.channel_select_button_ff6fb7_ffbeae);
        } else {//未选中
            viewHolder.itemTxt.setTextColor(Color.parseColor("#333333"));
            viewHolder.itemTxt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.itemBg.setBackgroundResource(R.drawable.channel_noselect_button_ffffff);
        }


    }

    /**
     * 设置item尺寸
     */
    private void setItemSize(@NonNull ViewHolder viewHolder, int i) {

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemTxt.getLayoutParams();

        // Example: a 1080 px screen where dip2px(48) is 144 px gives (1080 - 144) / 3 = 312 px per
        // chip.
        marginLayoutParams.width = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(48)) / 3;
    }

    @Override
    public int getItemCount() {

        int size = mData.size();
        // With more than 9 items, collapsed shows the first 9 and expanded shows all; 14 items
        // give 9 or 14. With 9 or fewer, all are shown.
        if (size > 9) {
            return isAn ? size : 9;
        }
        return size;
    }

    public void setSelect(String id) {
        // An empty id or empty data leaves the selection as it is.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (EmptyUtils.isEmpty(mData)) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {

            // Only items with an equal id stay selected and all others are cleared, so an id that
            // matches nothing leaves no item selected.
            if (mData.get(i).getId().equals(id)) {
                mData.get(i).setSelected(true);
            } else {
                mData.get(i).setSelected(false);
            }

        }

        notifyDataSetChanged();
    }

    public void setAn(boolean an) {
        this.isAn = an;
    }

    public boolean isAn() {
        return isAn;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemBg;
        TextView itemTxt;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemBg = itemView.findViewById(R.id.ll_root);
            itemTxt = itemView.findViewById(R.id.tv);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The adapter does not change the selection itself here; the listener gets
                        // the bean at the tapped layout position.
                        onItemClickListener.onItemClick(v, getLayoutPosition(), mData.get(getLayoutPosition()));
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ChannelLabelData2.ListBean listBean);
    }

    /**
     * Returns the first item's id only when that first item is selected; in every other case it
     * returns "".
     */
    public String getmProjectDetailsBean() {
        if (mData.size() > 0) {
            if(mData.get(0).isSelected()){
                return mData.get(0).getId();
            }
        }
        return "";
    }
}
