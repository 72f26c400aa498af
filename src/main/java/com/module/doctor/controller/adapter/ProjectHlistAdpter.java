/*
 * Lists GroupDiscData categories by name and marks one as selected in red. The selected row is the
 * position equal to the static ProjectDetailListFragment.mmPosition, read on every bind. A change
 * to that value shows only when rows are drawn again.
 */
package com.module.doctor.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.doctor.model.bean.GroupDiscData;
import com.module.doctor.view.ProjectDetailListFragment;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectHlistAdpter extends BaseAdapter {
	private final String TAG = "ProjectHlistAdpter";
	private Context mContext;
	ViewHolder viewHolder;

    private GroupDiscData groupData;
    private LayoutInflater inflater;
    private List<GroupDiscData> mGroupData=new ArrayList<>();

    /**
     * Holds the caller's list by reference. add grows that same list, and a null list makes
     * getCount throw.
     */
    public ProjectHlistAdpter(Context pContext, List<GroupDiscData> pHGroupData) {
		mContext = pContext;
        mGroupData= pHGroupData;
		inflater = LayoutInflater.from(pContext);
	}

    @Override
    public int getCount() {
		return mGroupData.size();
    }
	
	@Override
	public Object getItem(int position) {
		return mGroupData.get(position);
	}

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    @SuppressLint({"NewApi", "InlinedApi"})
    public View getView(int position, View pConvertView, ViewGroup pParent) {
        if (pConvertView == null) {
            pConvertView = inflater.inflate(R.layout.item_tao_pop1, null);
            viewHolder = new ViewHolder();
            viewHolder.groupNameTV = (TextView)pConvertView.findViewById(R.id.pop_tao_item_name_tv);
            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) pConvertView.getTag();
        }
        groupData = mGroupData.get(position);

        // Both branches set a color because rows are reused. Without the else branch, a recycled
        // row could keep the red color of an earlier selected position.
        if (position == ProjectDetailListFragment.mmPosition) {
            viewHolder.groupNameTV.setTextColor(mContext.getResources().getColor(R.color.red_title));
        } else {
            viewHolder.groupNameTV.setTextColor(mContext.getResources().getColor(R.color._33));
        }
        // A null entry skips setText, so the row keeps whatever name its reused view last showed.
        if (groupData!=null) {
            viewHolder.groupNameTV.setText(groupData.getCate_name());
        }
        return pConvertView;
    }
	
	static class ViewHolder {
		public TextView groupNameTV;
	}

    /**
     * Appends without notifying observers; the list redraws only after notifyDataSetChanged.
     */
    public void add(List<GroupDiscData> groups) {
        mGroupData.addAll(groups);
    }

}
