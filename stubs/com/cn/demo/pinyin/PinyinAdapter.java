// Stand-in for the pinyin demo's (com.cn.demo.pinyin) PinyinAdapter: names in letter groups for an ExpandableListView.
package com.cn.demo.pinyin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

public class PinyinAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final AssortPinyinList assort = new AssortPinyinList();

    public PinyinAdapter(Context context, List<String> names) {
        this.context = context;
        for (String name : names) {
            assort.add(name);
        }
    }

    public AssortPinyinList getAssort() {
        return assort;
    }

    @Override
    public int getGroupCount() {
        return assort.getHashList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return assort.getHashList().getValues(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return assort.getHashList().getKey(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return assort.getHashList().getValueIndex(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = row(convertView, 8);
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        view.setText(String.valueOf(getGroup(groupPosition)));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = row(convertView, 14);
        view.setText(String.valueOf(getChild(groupPosition, childPosition)));
        return view;
    }

    private TextView row(View convertView, int paddingDp) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (paddingDp * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad, pad);
        return view;
    }
}
