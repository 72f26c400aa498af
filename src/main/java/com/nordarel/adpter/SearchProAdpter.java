/*
 * Adapts a list of ProjectHot to rows of item_search_pro. getView reuses a recycled row through
 * the ViewHolder kept in its tag, and fills a title line and a second line built from the item's
 * two higher-level titles.
 */
package com.nordarel.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nordarel.entity.ProjectHot;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Project search results: each project's name with the two parts it sits under.
 */
public class SearchProAdpter extends BaseAdapter {

    /**
     * Held by reference and never copied; it must not be null because getCount calls size() on it.
     */
    private final List<ProjectHot> mDatas;
    private final LayoutInflater inflater;

    public SearchProAdpter(Context context, List<ProjectHot> datas) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_pro, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.search_pro_title);
            holder.parts = convertView.findViewById(R.id.search_pro_parts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectHot data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        // Joins the two titles with " > ": Onetitle A and Twotitle B give "A > B", and a null
        // title appears as the word null through string concatenation.
        holder.parts.setText(data.getOnetitle() + " > " + data.getTwotitle());
        return convertView;
    }

    static class ViewHolder {
        TextView title;
        TextView parts;
    }
}
