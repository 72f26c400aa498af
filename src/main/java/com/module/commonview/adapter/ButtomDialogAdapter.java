/*
 * Binds a list of icon-and-title beans to rows of a dialog list, using the tag-stored holder
 * pattern so recycled rows skip the view lookups.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.commonview.module.bean.ButtomDialogBean;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ButtomDialogAdapter extends BaseAdapter {

    private final List<ButtomDialogBean> buttomDialogBeans;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * A single holder field, overwritten on every getView call; it only ever points at the row
     * currently being bound.
     */
    private ViewHolder viewHolder;


    public ButtomDialogAdapter(Context context, List<ButtomDialogBean> buttomDialogBeans) {
        this.context = context;
        this.buttomDialogBeans = buttomDialogBeans;

        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return buttomDialogBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return buttomDialogBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated and tagged with its holder once; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_buttom_dialog, null);
            viewHolder = new ViewHolder();
            viewHolder.buttonDialogIV = convertView.findViewById(R.id.iv_button_dialog);
            viewHolder.buttonDialogTV = convertView.findViewById(R.id.tv_button_dialog);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ButtomDialogBean buttomDialogBean = buttomDialogBeans.get(position);

        // getImage is used as a drawable resource id and set as the background, not as a source
        // image.
        viewHolder.buttonDialogIV.setBackgroundResource(buttomDialogBean.getImage());

        viewHolder.buttonDialogTV.setText(buttomDialogBean.getTitle());
        return convertView;
    }

    static class ViewHolder {
        public ImageView buttonDialogIV;
        public TextView buttonDialogTV;
    }
}
