/*
 * Shows product rows of a category: rounded image, title, hospital name, price and one line of
 * label chips. getView rebinds every view from the row's bean, so recycled rows never keep old
 * text. setTagView skips rebuilding the chips when a recycled row already shows the same tags.
 * updata swaps in a new list and count and refreshes. The count passed in is only stored and
 * returned by getmCount; the row count always comes from the list size.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.home.model.bean.CategoryBean;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class CategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<CategoryBean.TaoListBean> mList;
    private LayoutInflater inflater;
    /**
     * Kept for callers through getmCount; it does not limit or change how many rows are shown.
     */
    private int mCount = 0;

    public CategoryAdapter(Context mContext, List<CategoryBean.TaoListBean> mList, int count) {
        this.mContext = mContext;
        this.mList = mList;
        mCount = count;
        inflater = LayoutInflater.from(mContext);


    }

    @Override
    public int getCount() {
        // A null list gives zero rows; the other methods do not check for null.
        return mList == null ? 0 : mList.size();

    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category, null);
            viewHolder = new ViewHolder();
            viewHolder.tao_list_image = convertView.findViewById(R.id.tao_list_image);
            viewHolder.tao_list_title = convertView.findViewById(R.id.tao_list_title);
            viewHolder.tv_hos = convertView.findViewById(R.id.tv_hos);
            viewHolder.tao_list_price_num = convertView.findViewById(R.id.tao_list_price_num);
            viewHolder.tao_list_flowLayout = convertView.findViewById(R.id.tao_list_flowLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty image url still loads a null model, so a recycled row's old picture is replaced
        // by the placeholder.
        if (!TextUtils.isEmpty(mList.get(position).getTao_img())) {
            Glide.with(mContext).load(mList.get(position).getTao_img())
                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                    .placeholder(R.drawable.home_other_placeholder)
                    .into(viewHolder.tao_list_image);
        } else {
            Glide.with(mContext).load((String) null)
                    .placeholder(R.drawable.home_other_placeholder)
                    .into(viewHolder.tao_list_image);
        }
        // Empty values are set to "" so that a recycled row does not keep the previous product's
        // text.
        if (!TextUtils.isEmpty(mList.get(position).getTitle()))
            viewHolder.tao_list_title.setText(mList.get(position).getTitle());
        else
            viewHolder.tao_list_title.setText("");
        if (!TextUtils.isEmpty(mList.get(position).getHospital_name()))
            viewHolder.tv_hos.setText(mList.get(position).getHospital_name());
        else
            viewHolder.tv_hos.setText("");

        if (!TextUtils.isEmpty(mList.get(position).getPrice()))
            viewHolder.tao_list_price_num.setText(mList.get(position).getPrice());
        else
            viewHolder.tao_list_price_num.setText("");


        List<String> icon_label = mList.get(position).getIcon_label();
        if (CollectionUtils.isNotEmpty(icon_label)) {
            viewHolder.tao_list_flowLayout.setVisibility(View.VISIBLE);
            setTagView(viewHolder.tao_list_flowLayout, icon_label);
        } else {
            // INVISIBLE rather than GONE keeps the row height the same whether or not a row has
            // labels.
            viewHolder.tao_list_flowLayout.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * 展示标签数据  标签的多少不一样要重绘
     */
    private void setTagView(FlowLayout layout, List<String> tags) {
        // The chips are rebuilt only when the tags differ from the ones currently shown. For
        // example, 3 children showing the same 3 tags return here without touching the layout.
        if (layout.getChildCount() == tags.size() && tags.equals(layout.getTag())) {
            return;
        }
        // A copy is stored as the tag, so later edits to the caller's list cannot make the next
        // comparison match chips that are out of date.
        layout.removeAllViews();
        layout.setTag(new ArrayList<>(tags));
        layout.setMaxLine(1);
        for (int i = 0; i < tags.size(); i++) {
            TextView lable = new TextView(mContext);
            lable.setText(tags.get(i));
            // Chip text is 10sp, styled with a red text color and a bordered background.
            lable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            lable.setBackgroundResource(R.drawable.shape_category_manjian_ff527f);
            lable.setTextColor(Utils.getLocalColor(mContext,R.color.red_ff4965));
            layout.addView(lable);
        }
    }


    public class ViewHolder {
        private TextView tao_list_price_num, tao_list_title, tv_hos;
        private ImageView tao_list_image;
        private FlowLayout tao_list_flowLayout;
    }

    /**
     * Replaces the list and the stored count, then notifyDataSetChanged makes every visible row
     * bind again from the new list.
     */
    public void updata(List<CategoryBean.TaoListBean> list, int count) {
        mList = list;
        mCount = count;
        notifyDataSetChanged();
    }

    public int getmCount() {
        return mCount;
    }

}
