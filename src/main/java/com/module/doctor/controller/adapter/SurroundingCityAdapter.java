/*
 * Binds CityDocDataitem entries to one-name rows from item_pop_home_xiala2. getView inflates a row
 * only when no recycled view is given and stores a ViewHolder in its tag. Later binds read the
 * holder back and set the entry's name.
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

public class SurroundingCityAdapter extends BaseAdapter {
    private final String TAG = "SurroundingCityAdapter";
    private Context mContext;
    ViewHolder viewHolder;
    private CityDocDataitem groupData;
    private LayoutInflater inflater;
    private List<CityDocDataitem> mGroupData=new ArrayList<>();

    /**
     * The adapter and the caller share one list object; a null list makes getCount throw
     * NullPointerException.
     */
    public SurroundingCityAdapter(Context pContext, List<CityDocDataitem> pHGroupData) {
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
        // Creating the holder only for a fresh row, and reading it from the tag otherwise, keeps
        // findViewById out of repeated binds.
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
     * Adds to the shared list but does not call notifyDataSetChanged, so the list widget shows new
     * cities only after the caller refreshes it.
     */
    public void add(List<CityDocDataitem> groups) {
        mGroupData.addAll(groups);
    }

}
