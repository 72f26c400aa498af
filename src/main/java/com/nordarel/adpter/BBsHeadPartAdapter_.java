/*
 * Supplies rows to an AdapterView through BaseAdapter: the list passed to the constructor is the
 * data, one row per element. getView inflates item_bbs_head_part only when no recycled row is
 * offered, keeps its views in a ViewHolder stored in the row's tag, sets the title and loads the
 * image with Glide.
 */
package com.nordarel.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.community.model.bean.HomeCommunityPartsData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Rows of the "more circles" list: each circle's picture and title.
 */
public class BBsHeadPartAdapter_ extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes are read on the next getCount or
     * getView; it must not be null.
     */
    private final List<HomeCommunityPartsData> mDatas;
    private final LayoutInflater inflater;

    public BBsHeadPartAdapter_(Context context, List<HomeCommunityPartsData> datas) {
        mContext = context;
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
        // The position serves as the id, so an id follows the slot, not the item, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run once per inflated row rather than on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bbs_head_part, parent, false);
            holder = new ViewHolder();
            holder.img = convertView.findViewById(R.id.bbs_head_part_img);
            holder.title = convertView.findViewById(R.id.bbs_head_part_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeCommunityPartsData data = mDatas.get(position);
        holder.title.setText(data.getTitle());
        // Glide is tied to the adapter's Context; loading into a recycled ImageView replaces the
        // request that view had before, so an old image does not land in a reused row.
        Glide.with(mContext).load(data.getImg()).into(holder.img);
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
        TextView title;
    }
}
