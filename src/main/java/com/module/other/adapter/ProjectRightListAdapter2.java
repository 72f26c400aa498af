/*
 * Lists the second-level entries of the one first-level PartAskData chosen by index at
 * construction. The row whose id equals mTwoId is drawn in red and all other rows in grey.
 * setmTwoPos changes which row is highlighted. A click reports the parent entry and the tapped
 * child entry to the listener.
 */
package com.module.other.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.doctor.model.bean.PartAskData;
import com.module.doctor.model.bean.PartAskDataList;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ProjectRightListAdapter2 extends RecyclerView.Adapter<ProjectRightListAdapter2.ViewHolder> {

    private String TAG = "ProjectRightListAdapter2";

    private LayoutInflater inflater;
    private final List<PartAskData> mOneDatas;
    private List<PartAskDataList> mData;
    /**
     * Fixed for the adapter's lifetime, so mData always stays the child list of this one parent.
     * Showing another parent needs a new adapter.
     */
    private final int mOnePos;
    private String mTwoId;
    // 项目或者券选择监听
    private OnItemClickListener onItemClickListener;

    public ProjectRightListAdapter2(Activity activity, List<PartAskData> onePartAskDatas, int posOne, String twoId) {
        mOnePos = posOne;
        mTwoId = twoId;
        mOneDatas = onePartAskDatas;
        // posOne must be a valid index into the list, or List.get throws here.
        mData = mOneDatas.get(mOnePos).getList();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_make_right2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // A null or empty mTwoId highlights no row. The matching row gets "#ff5c77" and every
        // other row "#666666", set on both branches because holders are recycled.
        if (!TextUtils.isEmpty(mTwoId) && mTwoId.equals(mData.get(position).get_id())) {
            viewHolder.tvXiangmu.setTextColor(Color.parseColor("#ff5c77"));
        } else {
            viewHolder.tvXiangmu.setTextColor(Color.parseColor("#666666"));
        }
        viewHolder.tvXiangmu.setText(mData.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 第二级别变化
     *
     * @param twoId
     */
    public void setmTwoPos(String twoId) {
        // A full redraw is needed so the previously highlighted row turns grey again.
        mTwoId = twoId;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvXiangmu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvXiangmu = itemView.findViewById(R.id.make_right2_title);
            // The listener is attached once per holder. It reads getLayoutPosition when the click
            // happens, not the position at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        PartAskData partAskData = mOneDatas.get(mOnePos);
                        PartAskDataList partAskDataList = mData.get(getLayoutPosition());
                        onItemClickListener.onItemClick(v, partAskData, partAskDataList);
                    }
                }
            });
        }
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PartAskData partAskData, PartAskDataList partAskDataList);
    }
}
