/*
 * Backs a popup ListView of names, reusing each row's views through a ViewHolder kept in the row's
 * tag. getView sets the name, resets the row background and colours the text red only at position
 * curpo, which is set only in the constructor.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.other.module.bean.TaoPopItemData;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * Popup list of names (sorts, cities); the entry at curpo is drawn red.
 */
public class TaoPopAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<TaoPopItemData> mTaoPopItemData;
    private final LayoutInflater inflater;
    private int curpo;

    /**
     * @param curpo the chosen entry, -1 for none
     */
    public TaoPopAdapter(Context context, List<TaoPopItemData> taoPopItemData, int curpo) {
        mContext = context;
        mTaoPopItemData = taoPopItemData;
        this.curpo = curpo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the size directly, so the list given to the constructor must be non-null.
        return mTaoPopItemData.size();
    }

    @Override
    public Object getItem(int position) {
        return mTaoPopItemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the root's own layout attributes are not turned into
            // LayoutParams here.
            convertView = inflater.inflate(R.layout.item_tao_pop, null);
            viewHolder = new ViewHolder();
            viewHolder.mPart1NameTV = (TextView) convertView.findViewById(R.id.pop_tao_item_name_tv);
            viewHolder.mRly = (RelativeLayout) convertView.findViewById(R.id.top_city_rly);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.mPart1NameTV.setText(mTaoPopItemData.get(position).getName());
        // The background is reset on every bind, recycled rows included.
        viewHolder.mRly.setBackgroundResource(R.drawable.layout_bt);
        // Both branches set a colour, so a recycled row that was once at curpo does not stay red;
        // with curpo at -1 no row matches.
        if (position == curpo) {
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.red_ff4965));
        } else {
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color._33));
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView mPart1NameTV;
        public RelativeLayout mRly;
    }
}
