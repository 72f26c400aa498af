/*
 * A RecyclerView adapter over a list held by reference. onBindViewHolder fills the image and
 * title, and each holder's click listener, set once, looks up the current row through
 * getLayoutPosition, so it follows rebinding.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.home.model.bean.SearchHotHospitalData;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * The hot hospitals row of the search start page: each hospital's picture and name; a tap opens
 * its url.
 */
public class HotHospitalAdapter extends RecyclerView.Adapter<HotHospitalAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Stored by reference, not copied; changes to the caller's list need a notify call before they
     * show.
     */
    private final List<SearchHotHospitalData> mDatas;

    public HotHospitalAdapter(Context context, List<SearchHotHospitalData> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item layout's own layout params
        // apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_hot_hospital, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchHotHospitalData data = mDatas.get(position);
        Glide.with(mContext).load(data.getImg()).into(holder.img);
        holder.title.setText(data.getTitle());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_hot_hospital_img);
            title = itemView.findViewById(R.id.item_hot_hospital_title);
            // Set once per holder; the url is looked up when the tap happens rather than captured
            // at bind time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hospital's url goes to urlToApp as given, with no empty check.
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mDatas.get(getLayoutPosition()).getUrl());
                }
            });
        }
    }
}
