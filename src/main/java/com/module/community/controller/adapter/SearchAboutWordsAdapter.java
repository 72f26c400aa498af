/*
 * ListView adapter for search suggestions, backed by the caller's list of SearchAboutData. Each
 * row inflates one text view. It shows high_keywords parsed as HTML, so any markup in it is
 * rendered, and falls back to the plain keywords when high_keywords is null or empty.
 */
package com.module.community.controller.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.community.model.bean.SearchAboutData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 搜索输入时的联想词列表：有高亮词时按高亮（html）显示，否则显示原词
 */
public class SearchAboutWordsAdapter extends BaseAdapter {

    private final List<SearchAboutData> mData;
    private final LayoutInflater mInflater;

    public SearchAboutWordsAdapter(Context context, List<SearchAboutData> data) {
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is used as the id, so ids are stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a new one is inflated, with attachToRoot false
        // so the ListView adds it itself.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pop_home_xiala2, parent, false);
        }
        // The text view is looked up on every call, since no view holder is kept.
        TextView words = convertView.findViewById(R.id.home_pop_part_name_tv);
        SearchAboutData data = mData.get(position);
        // TextUtils.isEmpty treats both null and "" as empty, so either case takes the
        // plain-keyword branch.
        if (!TextUtils.isEmpty(data.getHigh_keywords())) {
            words.setText(Html.fromHtml(data.getHigh_keywords()));
        } else {
            words.setText(data.getKeywords());
        }
        return convertView;
    }
}
