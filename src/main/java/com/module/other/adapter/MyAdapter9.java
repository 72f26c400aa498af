/*
 * Lists the names of TaoPopItemIvData entries in recycled rows, drawing the row at the static
 * HomeDiarySXActivity.mPosition with a white background and red text and all other rows grey with
 * dark text. The activity moves that highlight by updating its field and refreshing this adapter.
 * Unlike the image-showing variants, each row's text is the only content set here. add appends to
 * the list that was passed in.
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

import com.module.doctor.model.bean.TaoPopItemIvData;
import com.module.other.activity.HomeDiarySXActivity;
import com.nordarel.xinxuan.R;

import java.util.List;

public class MyAdapter9 extends BaseAdapter {
    private final String TAG = "MyAdapter9";
    private Context mContext = null;
    private TaoPopItemIvData TaoPopItemData;
    /**
     * Has no initializer, so the list given to the constructor is the only backing list and all
     * counts and lookups go through it.
     */
    private List<TaoPopItemIvData> mTaoPopItemData;
    private LayoutInflater inflater;

    ViewHolder viewHolder;

    public MyAdapter9(Context mContext,
                      List<TaoPopItemIvData> mGroupData) {
        super();
        this.mContext = mContext;
        this.mTaoPopItemData = mGroupData;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mTaoPopItemData.size();
    }

    @Override
    public Object getItem(int position) {
        return mTaoPopItemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a row only when none is offered for reuse, caching its views in a holder kept
        // in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item1, null);
            viewHolder = new ViewHolder();
            viewHolder.mPart1NameTV = (TextView) convertView.findViewById(R.id.tv);
            viewHolder.mIv = convertView.findViewById(R.id.iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The static field is read on every bind, so the highlight follows whatever index the
        // activity last stored there.
        if (position == HomeDiarySXActivity.mPosition) {
            convertView.setBackgroundResource(R.color.white);
            viewHolder.mPart1NameTV.setTextColor(mContext.getResources().getColor(R.color.red_title));

        } else {
            // Both branches set the colours, so a recycled row never keeps the previous position's
            // look.
            convertView.setBackgroundColor(Color.parseColor("#eeeeee"));
            viewHolder.mPart1NameTV.setTextColor(Color.parseColor("#333333"));
        }
        TaoPopItemData = mTaoPopItemData.get(position);
        viewHolder.mPart1NameTV.setText(TaoPopItemData.getName());

        return convertView;

    }

    public void add(List<TaoPopItemIvData> list) {
        // Grows the caller's list in place; nothing here redraws the rows.
        mTaoPopItemData.addAll(list);
    }

    static class ViewHolder {
        public TextView mPart1NameTV;
        public ImageView mIv;
    }
}
