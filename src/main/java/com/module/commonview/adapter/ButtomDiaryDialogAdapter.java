/*
 * Fills a dialog list with diary-linked product rows: rounded cover image, title, discounted
 * price, unit and an optional member-price block. Each bind reads the row's DiaryTaoData and sets
 * every view, so recycled rows carry nothing over. A consultation button shows only for items
 * whose is_rongyun value is "3". Its clicks go to a listener the host sets through
 * setOnItemChatCallListener.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class ButtomDiaryDialogAdapter extends BaseAdapter {

    private List<DiaryTaoData> mDiaryTaoDatas;
    private Context mContext;
    /**
     * May stay null; clicks are then ignored. It is read at click time, so it can be set before or
     * after rows are bound.
     */
    private ItemChatCallListener itemChatCallListener;
    public ButtomDiaryDialogAdapter(Context mContext, List<DiaryTaoData> mDiaryTaoDatas) {
        this.mContext = mContext;
        this.mDiaryTaoDatas = mDiaryTaoDatas;
    }

    @Override
    public int getCount() {
        return mDiaryTaoDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDiaryTaoDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ButtomDiaryDialogAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buttom_diary_dialog, null);
            holder = new ButtomDiaryDialogAdapter.ViewHolder();
            holder.img = convertView.findViewById(R.id.item_buttom_diary_img);
            holder.title = convertView.findViewById(R.id.item_buttom_diary_title);
            holder.price = convertView.findViewById(R.id.item_buttom_diary_goods_price);
            holder.unit = convertView.findViewById(R.id.item_buttom_diary_goods_unit);
            holder.plusVisibity = convertView.findViewById(R.id.tao_plus_vibility);
            holder.plusPrice = convertView.findViewById(R.id.tao_plus_price);
            holder.tv_consultation = convertView.findViewById(R.id.tv_consultation);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DiaryTaoData diaryTaoData = mDiaryTaoDatas.get(position);
        // Corners are rounded by 5dp converted to pixels for the current screen.
        Glide.with(mContext).load(diaryTaoData.getList_cover_image())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5))).into(holder.img);
        holder.title.setText(diaryTaoData.getTitle());
        holder.price.setText(diaryTaoData.getPrice_discount());
        holder.unit.setText(diaryTaoData.getFee_scale());
        String member_price = diaryTaoData.getMember_price();
        // member_price is a numeric string. Zero or above shows the block, e.g. "0" shows
        // "¥0", and a negative value hides it. A missing, empty or non-numeric value hides it too.
        boolean showPlus;
        try {
            showPlus = Double.parseDouble(member_price) >= 0;
        } catch (NumberFormatException | NullPointerException e) {
            showPlus = false;
        }
        if (showPlus) {
            holder.plusVisibity.setVisibility(View.VISIBLE);
            holder.plusPrice.setText("¥" + member_price);
        } else {
            holder.plusVisibity.setVisibility(View.GONE);
        }


        // Only the exact string "3" shows the button; INVISIBLE keeps its space, so rows line up
        // whether or not it is shown.
        if ("3".equals(mDiaryTaoDatas.get(position).getIs_rongyun())) {
            holder.tv_consultation.setVisibility(View.VISIBLE);
        } else {
            holder.tv_consultation.setVisibility(View.INVISIBLE);

        }
        // Re-attached on every bind so that a recycled row reports its current position, not the
        // one it was first built for.
        holder.tv_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemChatCallListener != null) {
                    itemChatCallListener.onItemClick(view,position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public ImageView img;
        public TextView title;
        public TextView price;
        public TextView unit;
        public LinearLayout plusVisibity;
        public TextView plusPrice;
        public TextView tv_consultation;
    }


    public void setOnItemChatCallListener(ItemChatCallListener itemChatCallListener) {
        this.itemChatCallListener = itemChatCallListener;
    }

    /**
     * Receives the clicked button and the row position, which the host can pass to getItem.
     */
    public interface ItemChatCallListener {
        void onItemClick(View view,int position);
    }

}
