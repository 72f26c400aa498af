/*
 * Shows a list of CityDocDataitem names, one per row, using the item_pop_home_xiala2 layout. Rows
 * are recycled. Each row carries a ViewHolder as its tag, so the name TextView is found once per
 * inflated row and every bind only sets text.
 */
package com.module.doctor.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.doctor.model.bean.CityDocDataitem;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter2 extends BaseAdapter {
    private final String TAG = "HotCityAdapter";
    private Context mContext;
    ViewHolder viewHolder;
    private CityDocDataitem groupData;
    private LayoutInflater inflater;
    private List<CityDocDataitem> mGroupData=new ArrayList<>();

    /**
     * Stores the passed list itself, not a copy, so later additions through add are visible to the
     * caller. A null list fails at the first getCount.
     */
    public HotCityAdapter2(Context pContext, List<CityDocDataitem> pHGroupData) {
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
        return position;
    }

    @Override
    public View getView(int position, View pConvertView, ViewGroup pParent) {
        // Inflates and tags a new row only when none is offered for reuse. A reused row already
        // holds its ViewHolder in the tag.
        if (pConvertView == null) {
            pConvertView = inflater.inflate(R.layout.item_pop_home_xiala2, null);
            viewHolder = new ViewHolder();
            viewHolder.groupNameTV = (TextView)pConvertView.findViewById(R.id.home_pop_part_name_tv);
            pConvertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) pConvertView.getTag();
        }
        groupData = mGroupData.get(position);
        viewHolder.groupNameTV.setText(groupData.getName());
        return pConvertView;
    }
	
	static class ViewHolder {
		public TextView groupNameTV;
	}

    /**
     * Does not notify observers; a refresh must follow for added cities to show.
     */
    public void add(List<CityDocDataitem> groups) {
        mGroupData.addAll(groups);
    }

}
