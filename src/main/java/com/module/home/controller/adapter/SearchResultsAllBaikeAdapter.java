/*
 * Renders baike search entries as title, description and a link label with a right arrow, and
 * opens an entry's url in a web detail screen when its row is tapped. SearchResultsAllAdapter
 * builds a new instance on each bind of a baike section and supplies the parsed entries.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.community.web.WebViewUrlLoading;
import com.module.home.model.bean.SearchAllBaikeData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAllBaikeAdapter extends RecyclerView.Adapter<SearchResultsAllBaikeAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchAllBaikeData> mData;

    /**
     * Keeps the given list without copying it, so the list must not change without a matching
     * notify call.
     */
    public SearchResultsAllBaikeAdapter(Activity context, ArrayList<SearchAllBaikeData> datas) {
        this.mContext = context;
        this.mData = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_results_all_baike_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchAllBaikeData data = mData.get(position);
        holder.mTitle.setText(data.getTitle());
        holder.mContent.setText(data.getDesc());
        holder.linktitle.setText(data.getLinktitle());
        // The arrow drawable is fetched and given 10dp bounds on every bind, because
        // setCompoundDrawables draws only drawables whose bounds are already set.
        Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.results_all_card_right);
        drawable.setBounds(0, 0, Utils.dip2px(10), Utils.dip2px(10));// 设置边界
        holder.linktitle.setCompoundDrawables(null, null, drawable, null);// 画在右边
        holder.linktitle.setCompoundDrawablePadding(Utils.dip2px(2));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mContent;
        private TextView linktitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.results_baike_item_title);
            mContent = itemView.findViewById(R.id.results_baike_item_content);
            linktitle = itemView.findViewById(R.id.results_baike_item_linktitle);
            // The listener is attached once per holder and reads the entry by getLayoutPosition at
            // tap time, so recycled rows open the current entry's url; an empty url makes the tap
            // do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = mData.get(getLayoutPosition()).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                    }
                }
            });
        }
    }
}
