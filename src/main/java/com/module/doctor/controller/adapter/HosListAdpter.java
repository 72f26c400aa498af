/*
 * Binds hospital entries to ListView rows, caching each row's views in a ViewHolder kept in the
 * row's tag. Each bind sets the avatar, name, score, address and distance, shows or hides the
 * booking count, and fills the two product slots through DoctorListAdpter.bindTao. The list is the
 * caller's own, and add appends to it, so the screen that owns it reads tapped rows from the same
 * data.
 */
package com.module.doctor.controller.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.HosListData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 医院列表（ListView 用）：头像、名字、评分、预订人数、地址、距离和最多两个商品
 */
public class HosListAdpter extends BaseAdapter {

    private final Activity mContext;
    /**
     * Same list the owning screen holds; add writes into it.
     */
    private final List<HosListData> mDatas;
    private final LayoutInflater inflater;

    public HosListAdpter(Activity context, List<HosListData> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflate and create a holder only for a new row; recycled rows reuse the tagged
            // holder.
            convertView = inflater.inflate(R.layout.hos_list_item_view1, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HosListData data = mDatas.get(position);
        // Circular avatar with the default head image shown while loading and on failure.
        Glide.with(mContext).load(data.getImg()).transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ic_headpic_img).error(R.drawable.ic_headpic_img).into(holder.headPic);
        holder.name.setText(data.getHos_name());
        holder.score.setText(data.getComment_score());
        // 预订人数为空或 0 时不显示
        if (!TextUtils.isEmpty(data.getComment_people()) && !"0".equals(data.getComment_people())) {
            holder.people.setVisibility(View.VISIBLE);
            // e.g. a count of "12" shows "12人预定".
            holder.people.setText(data.getComment_people() + "人预定");
        } else {
            // Hidden explicitly so a recycled row does not keep the previous hospital's count.
            holder.people.setVisibility(View.GONE);
        }
        holder.address.setText(data.getAddress());
        holder.distance.setText(data.getDistance());
        // The hospital row layout uses the same product slot ids as the doctor row, so the doctor
        // list's helper binds both slots.
        DoctorListAdpter.bindTao(data.getTao(), 0, holder.tao1, holder.tao1Name, holder.tao1Price);
        DoctorListAdpter.bindTao(data.getTao(), 1, holder.tao2, holder.tao2Name, holder.tao2Price);
        return convertView;
    }

    /**
     * 追加一页，调用方随后 notifyDataSetChanged
     */
    public void add(List<HosListData> datas) {
        // Appends a page to the shared list; callers pass only non-empty pages.
        mDatas.addAll(datas);
    }

    /**
     * Several ids are shared with the doctor row layout, e.g. the address goes into
     * doc_list_item_shanchang_tv.
     */
    static class ViewHolder {
        ImageView headPic;
        TextView name, score, people, address, distance, tao1Name, tao1Price, tao2Name, tao2Price;
        View tao1, tao2;

        ViewHolder(View view) {
            headPic = view.findViewById(R.id.doc_list_head_image_iv);
            name = view.findViewById(R.id.doc_list_item_name_tv);
            score = view.findViewById(R.id.comment_score_list_tv);
            people = view.findViewById(R.id.comment_num_hos_list_tv);
            address = view.findViewById(R.id.doc_list_item_shanchang_tv);
            distance = view.findViewById(R.id.doc_list_item_juli_tv);
            tao1 = view.findViewById(R.id.doc_list_tao1_ly);
            tao1Name = view.findViewById(R.id.doc_list_tao1_name_tv);
            tao1Price = view.findViewById(R.id.doc_list_tao1_jg_tv);
            tao2 = view.findViewById(R.id.doc_list_tao2_ly);
            tao2Name = view.findViewById(R.id.doc_list_tao2_name_tv);
            tao2Price = view.findViewById(R.id.doc_list_tao2_jg_tv);
        }
    }
}
