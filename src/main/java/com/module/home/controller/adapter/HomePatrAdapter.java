/*
 * A BaseAdapter over a list of TaoPopItemData: each row is one TextView, reused through the view
 * tag and colored by whether its position equals curpo.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.module.other.module.bean.TaoPopItemData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Grid of part names in the limited-time sale's part pop-up; the part of page curpo is red.
 */
public class HomePatrAdapter extends BaseAdapter {
    private Context mContext;
    private List<TaoPopItemData> mTaoPopItemData;
    private LayoutInflater inflater;
    /**
     * Fixed at construction with no setter, so moving the highlight needs a new adapter.
     */
    private int curpo;

    public HomePatrAdapter(Context mContext, List<TaoPopItemData> mGroupData, int curpo) {
        this.mContext = mContext;
        this.mTaoPopItemData = mGroupData;
        this.curpo = curpo;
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
        TextView nameTv;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tao_pop, null);
            nameTv = convertView.findViewById(R.id.pop_tao_item_name_tv);
            // The TextView itself is stored as the tag, so recycled rows skip findViewById.
            convertView.setTag(nameTv);
        } else {
            nameTv = (TextView) convertView.getTag();
        }
        nameTv.setText(mTaoPopItemData.get(position).getName());
        // The color is set on every bind because a recycled row may still carry another position's
        // color; with curpo 2, row 2 is red_ff4965 and every other row is _33.
        nameTv.setTextColor(mContext.getResources().getColor(position == curpo ? R.color.red_ff4965 : R.color._33));
        return convertView;
    }
}
