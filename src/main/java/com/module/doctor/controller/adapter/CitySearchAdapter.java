/*
 * Adapts a caller-owned list of city items to ListView rows, each showing only the item's name in
 * a reused row layout.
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

import java.util.List;

/**
 * 城市搜索结果：每行一个城市名
 */
public class CitySearchAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied: the caller's later changes appear after notifyDataSetChanged.
     */
    private final List<CityDocDataitem> mCityList;
    private final LayoutInflater inflater;

    public CitySearchAdapter(Context context, List<CityDocDataitem> cityList) {
        mCityList = cityList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout; only its text is rewritten below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pop_home_xiala2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.home_pop_part_name_tv)).setText(mCityList.get(position).getName());
        return convertView;
    }
}
