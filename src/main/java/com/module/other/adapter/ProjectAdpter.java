/*
 * Binds GroupDiscData entries into project rows, showing each category name and a picture loaded
 * with Glide. It keeps the caller's list by reference, reuses rows through a ViewHolder stored in
 * each view's tag, and add appends to that same list without refreshing the rows.
 */
package com.module.other.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.GroupDiscData;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdpter extends BaseAdapter {
    private final String TAG = "ProjectAdpter";
    private Context mContext = null;
    private GroupDiscData groupData;
    private List<GroupDiscData> mGroupData = new ArrayList<GroupDiscData>();
    private LayoutInflater inflater;

    ViewHolder viewHolder;

    public ProjectAdpter(Context mContext,
                         List<GroupDiscData> mGroupData) {
        super();
        this.mContext = mContext;
        // The list passed in replaces the empty ArrayList above, so this adapter and its caller
        // share the same entries.
        this.mGroupData = mGroupData;
        inflater = LayoutInflater.from(mContext);

    }

    public int getCount() {

        return mGroupData.size();
    }

    public Object getItem(int position) {
        return mGroupData.get(position);
    }

    public long getItemId(int position) {
        // Gives every row id 0.
        return 0;
    }

    @SuppressLint({"NewApi", "InlinedApi"})
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A row is inflated and its two views cached only when there is no recycled view to reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.project_part_item, null);
            viewHolder.groupNameTV = (TextView) convertView.findViewById(R.id.project_all_list_item_name);
            viewHolder.groupIv = (ImageView) convertView.findViewById(R.id.project_item_list_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        groupData = mGroupData.get(position);

        viewHolder.groupNameTV.setText(groupData.getCate_name());

        // Loading into a recycled ImageView replaces any earlier Glide request for that view, so
        // the row shows this entry's picture rather than the previous one.
        Glide.with(mContext)
                .load(groupData.getPic_url())
                .into(viewHolder.groupIv);

        return convertView;

    }

    public void add(List<GroupDiscData> list) {
        // Appends only; the rows are not redrawn here.
        mGroupData.addAll(list);
    }

    static class ViewHolder {
        public TextView groupNameTV;
        public ImageView groupIv;
    }
}
