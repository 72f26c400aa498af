/*
 * Binds doctor entries to ListView rows through a ViewHolder stored in each row's tag, so recycled
 * rows skip the view lookups. Every bind rewrites all fields, including both product slots, which
 * the static bindTao shows or hides from the entry's product list; HosListAdpter calls the same
 * helper for its rows. The adapter keeps the caller's list by reference and add appends to it, so
 * the owning screen and the adapter see the same rows.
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
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.DocListDataTaoList;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 医生列表（ListView 用）：头像、名字、职称、医院、评分、距离和最多两个商品
 */
public class DoctorListAdpter extends BaseAdapter {

    private final Activity mContext;
    /**
     * The caller's list itself; add writes into it.
     */
    private final List<DocListData> mDatas;
    private final LayoutInflater inflater;

    public DoctorListAdpter(Activity context, List<DocListData> datas) {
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
        // Only a fresh row is inflated and given a holder; a recycled row already carries one in
        // its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.doc_list_item_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DocListData data = mDatas.get(position);
        // Loads the avatar cropped to a circle; the default head image shows while loading and
        // when loading fails.
        Glide.with(mContext).load(data.getImg()).transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.ic_headpic_img).error(R.drawable.ic_headpic_img).into(holder.headPic);
        holder.name.setText(data.getUsername());
        holder.title.setText(data.getTitle());
        holder.hospital.setText(data.getHspital_name());
        holder.score.setText(data.getComment_score());
        holder.distance.setText(data.getDistance());
        // Both slots are set on every bind, so a recycled row never keeps the previous doctor's
        // products.
        bindTao(data.getTao(), 0, holder.tao1, holder.tao1Name, holder.tao1Price);
        bindTao(data.getTao(), 1, holder.tao2, holder.tao2Name, holder.tao2Price);
        return convertView;
    }

    /**
     * 第 index 个商品：有就显示名字和优惠价，没有就隐藏这一行
     */
    static void bindTao(List<DocListDataTaoList> taos, int index, View container, TextView name, TextView price) {
        // Slot 1 needs at least two products; a null or short list hides the slot, e.g. one
        // product shows slot 0 and hides slot 1.
        if (taos != null && taos.size() > index) {
            container.setVisibility(View.VISIBLE);
            name.setText(taos.get(index).getTitle());
            // An empty discount price leaves the price blank instead of a bare "¥"; otherwise
            // "299" becomes "¥299".
            price.setText(TextUtils.isEmpty(taos.get(index).getPrice_discount()) ? "" : "¥" + taos.get(index).getPrice_discount());
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 追加一页，调用方随后 notifyDataSetChanged
     */
    public void add(List<DocListData> datas) {
        // Appends to the shared list; the list screens call this only with a non-null, non-empty
        // page.
        mDatas.addAll(datas);
    }

    /**
     * Caches one row's views once per inflated row; the ids come from doc_list_item_view.
     */
    static class ViewHolder {
        ImageView headPic;
        TextView name, title, hospital, score, distance, tao1Name, tao1Price, tao2Name, tao2Price;
        View tao1, tao2;

        ViewHolder(View view) {
            headPic = view.findViewById(R.id.doc_list_head_image_iv);
            name = view.findViewById(R.id.doc_list_item_name_tv);
            title = view.findViewById(R.id.doc_list_item_title);
            hospital = view.findViewById(R.id.doc_list_item_hspital_name);
            score = view.findViewById(R.id.comment_score_list_tv);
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
