/*
 * Shows MakeNewNoteData titles as selectable tips, keeping a boolean array that runs parallel to
 * the data list and records which positions are selected. chiceState flips one flag and refreshes
 * the list, and getView turns each flag into either a red outlined style or a grey rounded one.
 * add appends items and lengthens the array to match, so flags and items stay aligned by index.
 */
package com.module.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.other.module.bean.MakeNewNoteData;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoteTipsAdapter extends BaseAdapter {
    private final String TAG = "HotCityAdapter";
    private Context mContext = null;
    private MakeNewNoteData groupData;
    private List<MakeNewNoteData> mGroupData = new ArrayList<MakeNewNoteData>();
    private LayoutInflater inflater;
    /**
     * Holds one flag per list position; its length must be at least the data size, because getView
     * indexes it with every row's position.
     */
    private boolean[] isChice;

    ViewHolder viewHolder;

    public NoteTipsAdapter(Context mContext,
                           List<MakeNewNoteData> mGroupData) {
        super();
        this.mContext = mContext;
        this.mGroupData = mGroupData;
        inflater = LayoutInflater.from(mContext);
        // Sized from the initial list only; entries appended later get their slots through add.
        isChice = new boolean[mGroupData.size()];

        for (int i = 0; i < mGroupData.size(); i++) {
            isChice[i] = false;
        }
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
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pop_home_xiala, null);
            viewHolder.groupNameTV = (TextView) convertView.findViewById(R.id.home_pop_part_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The same data list and the same flag array are indexed by the one position, which keeps
        // title and style matched.
        groupData = mGroupData.get(position);
        viewHolder.groupNameTV.setText(groupData.getTitle());

        // Selected tips get the outlined red style
        if (isChice[position]) {
            viewHolder.groupNameTV.setBackgroundResource(R.drawable.shape_bian_tuoyuan_ff5c77);
            viewHolder.groupNameTV.setTextColor(Color.parseColor("#ff5c77"));
        } else {
            // Resetting both the background and the colour keeps a recycled row from showing the
            // previous tip's selected look.
            viewHolder.groupNameTV.setBackgroundResource(R.drawable.shape_tuiyuan_cdcdcd);
            viewHolder.groupNameTV.setTextColor(Color.parseColor("#666666"));
        }

        return convertView;

    }

    /**
     * Toggles the flag, so calling it twice for the same position deselects that tip again;
     * notifyDataSetChanged then rebinds the visible rows so the new style shows at once. The
     * position must be within the array's length.
     */
    public void chiceState(int position) {
        isChice[position] = !isChice[position];
        notifyDataSetChanged();
    }

    public void add(List<MakeNewNoteData> list) {
        // Appends to the caller's own list, since the constructor stored it by reference.
        mGroupData.addAll(list);
        if (isChice.length < mGroupData.size()) {
            // Arrays.copyOf pads new slots with false, so with 3 tips and 2 added the array grows
            // from length 3 to 5 while the existing selections are kept; it never shrinks.
            isChice = Arrays.copyOf(isChice, mGroupData.size());
        }
    }

    static class ViewHolder {
        public TextView groupNameTV;
    }
}
