/*
 * Fills a list view with one text row per IdName, showing each entry's name and highlighting the
 * row whose index equals cur. getView inflates a row only when none is passed in for reuse. It
 * keeps the row's TextView in a ViewHolder stored as the view tag, and on every call sets the name
 * plus either the selected or the normal background and text color. The list is held by reference,
 * so add and outside changes to it change what is shown.
 */
package com.module.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.other.module.bean.IdName;
import com.nordarel.xinxuan.R;

import java.util.List;

public class DiaryCityAdapter extends BaseAdapter {

	private final String TAG="DiaryCityAdapter";

	private Context mContext;
	private List<IdName> mGroupData;
	ViewHolder viewHolder;
	private IdName groupData;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row; it is only set in the constructor, so highlighting another row
     * needs a new adapter.
     */
    private int cur;

	public DiaryCityAdapter(Context context, List<IdName> mGroupData,int cur) {
		mContext=context;
		this.mGroupData=mGroupData;
		this.cur = cur;
		inflater=LayoutInflater.from(mContext);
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
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			if (null == convertView) {
				convertView = inflater.inflate(R.layout.item_pop_home_xiala, null);
				viewHolder = new ViewHolder();
				viewHolder.groupNameTV = convertView.findViewById(R.id.home_pop_part_name_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			groupData = mGroupData.get(position);
			viewHolder.groupNameTV.setText(groupData.getName());
			// Both branches set background and color because a reused row may still carry the
			// other state from its previous position.
			if(cur == position) {
				viewHolder.groupNameTV.setBackgroundResource(R.drawable.shape_tuiyuan_ff5b74);
				viewHolder.groupNameTV.setTextColor(mContext.getResources().getColor(R.color.red_part));
			} else {
				viewHolder.groupNameTV.setBackgroundResource(R.drawable.shape_tuiyuan_cdcdcd);
				viewHolder.groupNameTV.setTextColor(mContext.getResources().getColor(R.color._33));
			}
			return convertView;
	}

	public void add(List<IdName> mhospitalData) {
		mGroupData.addAll(mhospitalData);
	}

	static class ViewHolder{
		public TextView groupNameTV;
	}
}
