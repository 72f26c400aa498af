/*
 * Feeds a list widget from a list of TaoPopItemIvData, showing each entry's name beside an image
 * loaded with Glide in a recycled row layout. The row whose index equals the static
 * TaoLimitNewActivity.mPosition gets a white background and red text, and every other row gets
 * grey with dark text, so the activity moves the highlight by changing that field and then
 * refreshing the adapter. add appends more entries to the same backing list.
 */
package com.module.other.adapter;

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
import com.module.other.activity.TaoLimitNewActivity;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter6 extends BaseAdapter {
    private final String TAG = "MyAdapter6";
    private Context mContext = null;
    private TaoPopItemIvData TaoPopItemData;
    private List<TaoPopItemIvData> mTaoPopItemData = new ArrayList<TaoPopItemIvData>();
    private LayoutInflater inflater;

    ViewHolder viewHolder;

    public MyAdapter6(Context mContext,
                      List<TaoPopItemIvData> mGroupData) {
        super();
        this.mContext = mContext;
        // The caller's list is kept by reference, replacing the empty ArrayList above, so entries
        // added here or by the caller appear in both.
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
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        // A row is inflated only when there is none to reuse; the holder kept in its tag saves
        // looking up both child views on every later bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item1, null);
            viewHolder = new ViewHolder();
            viewHolder.mPart1NameTV = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.mIv = convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The currently selected row is highlighted
        if (position == TaoLimitNewActivity.mPosition) {
            convertView.setBackgroundResource(R.color.white);
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.red_title));

        } else {
            // Both branches set the background and the text colour, so a recycled row that was
            // highlighted loses that style when it is rebound to another position.
            convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
            viewHolder.mPart1NameTV.setTextColor(Color.parseColor("#333333"));
        }
        TaoPopItemData = mTaoPopItemData.get(position);
        viewHolder.mPart1NameTV.setText(TaoPopItemData.getName());

        // Calling into() on a recycled ImageView replaces whatever load Glide still had pending
        // for it, so a reused row does not keep the previous entry's picture.
        Glide.with(mContext)
                .load(TaoPopItemData.getImg())
                .into(viewHolder.mIv);
        return convertView;

    }

    public void add(List<TaoPopItemIvData> list) {
        // Only appends; nothing here redraws the list.
        mTaoPopItemData.addAll(list);
    }

    static class ViewHolder {
        public TextView mPart1NameTV;
        public ImageView mIv;
    }
}
