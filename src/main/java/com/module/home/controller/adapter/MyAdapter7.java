/*
 * A BaseAdapter that shows each TaoPopItemIvData's name and image. The highlighted row is read
 * from the static ZhengXingRijiActivity.mPosition at bind time, so changing that field and calling
 * notifyDataSetChanged moves the highlight.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.home.controller.activity.ZhengXingRijiActivity;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Part list of the diary screen: each TaoPopItemIvData's name and icon; the row at
 * ZhengXingRijiActivity.mPosition is drawn highlighted.
 */
public class MyAdapter7 extends BaseAdapter {
    private Context mContext;
    private List<TaoPopItemIvData> mTaoPopItemData;
    private LayoutInflater inflater;

    public MyAdapter7(Context mContext, List<TaoPopItemIvData> mGroupData) {
        this.mContext = mContext;
        this.mTaoPopItemData = mGroupData;
        inflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return mTaoPopItemData.size();
    }

    public Object getItem(int position) {
        return mTaoPopItemData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item1, null);
            viewHolder = new ViewHolder();
            viewHolder.mPart1NameTV = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.mIv = convertView.findViewById(R.id.iv);
            // The holder is stored in the tag so recycled rows skip both findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and the text color, since a recycled row would
        // otherwise keep the other state; with mPosition 1, row 1 is white with red_title text and
        // rows 0 and 2 are #eeeeee with #333333 text.
        if (position == ZhengXingRijiActivity.mPosition) {
            convertView.setBackgroundResource(R.color.white);
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.red_title));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
            viewHolder.mPart1NameTV.setTextColor(Color.parseColor("#333333"));
        }
        TaoPopItemIvData data = mTaoPopItemData.get(position);
        viewHolder.mPart1NameTV.setText(data.getName());
        // The image is loaded on every bind; Glide's into replaces any earlier request on the same
        // reused ImageView.
        Glide.with(mContext).load(data.getImg()).into(viewHolder.mIv);
        return convertView;
    }

    static class ViewHolder {
        TextView mPart1NameTV;
        ImageView mIv;
    }
}
