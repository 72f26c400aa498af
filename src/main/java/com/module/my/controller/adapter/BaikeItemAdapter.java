/*
 * Feeds a list view with one title per row, read from a list the adapter holds by reference. The
 * list grows with addData. getView reuses a recycled row when one is passed in and only sets the
 * title text on it.
 */
package com.module.my.controller.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.my.model.bean.BaikeItemData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 收藏的百科词条：每行一个词条名
 */
public class BaikeItemAdapter extends BaseAdapter {

    /**
     * The caller's own list: addData appends to it and getmBaikeItemData returns it.
     */
    private final List<BaikeItemData> mBaikeItemData;
    private final LayoutInflater inflater;

    public BaikeItemAdapter(Activity context, List<BaikeItemData> data) {
        mBaikeItemData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mBaikeItemData.size();
    }

    @Override
    public Object getItem(int position) {
        return mBaikeItemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row, not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is either a recycled row or null, and only null needs a fresh inflate.
        // Passing parent with false takes its layout params without attaching the row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pop_home_xiala2, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.home_pop_part_name_tv)).setText(mBaikeItemData.get(position).getTitle());
        return convertView;
    }

    /**
     * 追加一页，调用方随后 notifyDataSetChanged
     */
    public void addData(List<BaikeItemData> data) {
        mBaikeItemData.addAll(data);
    }

    public List<BaikeItemData> getmBaikeItemData() {
        return mBaikeItemData;
    }
}
