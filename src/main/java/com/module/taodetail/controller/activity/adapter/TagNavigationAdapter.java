/*
 * Adapter for list-style widgets that shows each tag item as a Glide-loaded image plus a title. It
 * keeps the caller's list as given rather than a copy, so count and rows reflect whatever that
 * list holds when the widget asks. Rows are inflated once and then reused, with their child views
 * cached in a ViewHolder stored in the row's tag.
 */
package com.module.taodetail.controller.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.taodetail.model.bean.TaoTagItem;
import com.nordarel.xinxuan.R;

import java.util.List;

public class TagNavigationAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<TaoTagItem> tagList;
    private Context mContext;

    public TagNavigationAdapter(Context context, List<TaoTagItem> list) {
        mContext = context;
        tagList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return tagList.size();
    }

    @Override
    public Object getItem(int position) {
        return tagList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder attached.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_tao_tag, parent, false);
            holder = new ViewHolder();
            holder.tagImg = convertView.findViewById(R.id.tag_img);
            holder.tagTitle = convertView.findViewById(R.id.tag_title);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set at inflation, which avoids repeating
            // findViewById on every bind.
            holder = (ViewHolder) convertView.getTag();
        }
        TaoTagItem item = tagList.get(position);
        Glide.with(mContext).load(item.getImg()).into(holder.tagImg);
        holder.tagTitle.setText(item.getTitle());
        return convertView;
    }

    /**
     * Returns the same element as getItem, typed, so callers need no cast.
     */
    public TaoTagItem getData(int position) {
        return tagList.get(position);
    }

    class ViewHolder {
        ImageView tagImg;
        TextView tagTitle;
    }
}
