/*
 * Binds a list of CityDocDataitem entries to rows that each show one name. Each row is inflated
 * once from item_pop_home_xiala2 and reused afterwards. A ViewHolder kept as the row's tag stores
 * the name TextView, so findViewById runs only when a row is first created.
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

public class HotCityAdapter extends BaseAdapter {
    private final String TAG = "HotCityAdapter";
    private Context mContext;
    ViewHolder viewHolder;
    private CityDocDataitem groupData;
    private LayoutInflater inflater;
    private List<CityDocDataitem> mGroupData = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list, so add also grows the caller's list. A null list
     * makes getCount throw NullPointerException.
     */
    public HotCityAdapter(Context pContext, List<CityDocDataitem> pHGroupData) {
        mContext = pContext;
        mGroupData = pHGroupData;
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
        // A null convert view means there is no row to reuse, so one is inflated and its holder
        // attached. Otherwise the holder saved on the reused row is read back.
        if (pConvertView == null) {
            pConvertView = inflater.inflate(R.layout.item_pop_home_xiala2, null);
            viewHolder = new ViewHolder();
            viewHolder.groupNameTV = (TextView) pConvertView.findViewById(R.id.home_pop_part_name_tv);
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
     * Appends to the shared list without calling notifyDataSetChanged. New rows appear only after
     * the caller triggers a refresh.
     */
    public void add(List<CityDocDataitem> groups) {
        mGroupData.addAll(groups);
    }

}
