/*
 * Feeds a popup ListView with DocPopItemData rows, reusing the item_tao_pop layout and
 * TaoPopAdapter's holder type. Each row's style is chosen by its id: "a" and "b" rows are grey 14
 * sp labels on different backgrounds. All other rows are 15 sp labels, drawn red when their
 * position equals curpo and dark otherwise. setNotifyCurpo moves that highlight and redraws the
 * list, and add appends more rows to the same list.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.other.module.bean.DocPopItemData;
import com.nordarel.xinxuan.R;

import java.util.List;

public class DocPopAdapter extends BaseAdapter {
    private final String TAG = "DocPopAdapter";
    private Context mContext;
    private List<DocPopItemData> mDocPopItemData;
    private LayoutInflater inflater;
    private DocPopItemData TaoPopItemData;
    private int curpo;

    /**
     * Keeps the caller's list itself, so add changes that list too.
     */
    public DocPopAdapter(Context context, List<DocPopItemData> TaoPopItemData, int curpo) {
        mContext = context;
        mDocPopItemData = TaoPopItemData;
        this.curpo = curpo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDocPopItemData.size();
    }

    @Override
    public Object getItem(int position) {
        return mDocPopItemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    /**
     * This field is reused by every getView call and only ever holds the holder of the row being
     * bound.
     */
    TaoPopAdapter.ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tao_pop, null);
            viewHolder = new TaoPopAdapter.ViewHolder();
            viewHolder.mPart1NameTV = (TextView) convertView.findViewById(R.id.pop_tao_item_name_tv);
            viewHolder.mRly = (RelativeLayout) convertView.findViewById(R.id.top_city_rly);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TaoPopAdapter.ViewHolder) convertView.getTag();
        }

        TaoPopItemData = mDocPopItemData.get(position);
        String sel = TaoPopItemData.get_id();
        // Text size and color are set in every branch, since a recycled row may still carry the
        // style of another kind of row.
        if (sel.equals("a")) {
            viewHolder.mPart1NameTV.setText(TaoPopItemData.getName());
            viewHolder.mPart1NameTV.setTextSize(14);
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.gary_person));
            viewHolder.mRly.setBackgroundResource(R.color.login_co);
        } else if (sel.equals("b")) {
            viewHolder.mPart1NameTV.setText(TaoPopItemData.getName());
            viewHolder.mPart1NameTV.setTextSize(14);
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.gary_person));
            viewHolder.mRly.setBackgroundResource(R.drawable.layout_bt);
        } else {
            viewHolder.mPart1NameTV.setText(TaoPopItemData.getName());
            viewHolder.mRly.setBackgroundResource(R.drawable.layout_bt);
            viewHolder.mPart1NameTV.setTextSize(15);
            // With curpo 2, only the third row turns red; "a" and "b" rows ignore curpo.
            if (position == curpo) {
                viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.red_ff4965));
            } else {
                viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color._33));
            }
        }


        return convertView;
    }

    /**
     * Does not notify, so new rows appear only after the next notifyDataSetChanged, for example
     * through setNotifyCurpo.
     */
    public void add(List<DocPopItemData> thirdData) {
        mDocPopItemData.addAll(thirdData);
    }

    public void setNotifyCurpo(int curpo) {
        this.curpo = curpo;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView mPart1NameTV;
        public RelativeLayout mRly;
    }
}
