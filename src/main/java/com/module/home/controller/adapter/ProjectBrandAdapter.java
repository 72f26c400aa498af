/*
 * Binds each ProjectBrandList entry to a card that shows its logo, loaded with Glide, and its
 * name, with wider outer margins on the first and last cards. The adapter holds the caller's list
 * by reference, so the caller must notify the adapter after changing that list. A tap looks up the
 * entry at the holder's current layout position. Only when that entry's URL is non-empty does it
 * report the entry's event parameters through YmStatistics and then open the URL through the
 * shared BaseWebViewClientMessage.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.ProjectBrandList;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectBrandAdapter extends RecyclerView.Adapter<ProjectBrandAdapter.ViewHolder> {
    private final String TAG = "ProjectBrandAdapter";

    private Activity mContext;
	private ArrayList<ProjectBrandList> mDatas;
    /**
     * Built once in the constructor from the Activity and shared by every holder's click listener.
     */
    private final BaseWebViewClientMessage webViewClientManager;

    public ProjectBrandAdapter(Activity context, ArrayList<ProjectBrandList> datas) {
        this.mContext = context;
        this.mDatas = datas;

        webViewClientManager = new BaseWebViewClientMessage(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_brand, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Margins depend on position. With three items, position 0 gets 14 on the left and 3.5 on
        // the right, position 1 gets 3.5 on both sides, and position 2 gets 3.5 on the left and 14
        // on the right, each passed through Utils.dip2px. With a single item the first branch
        // wins, so it gets 14 on the left and 3.5 on the right.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.projectDetailsBrand.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = Utils.dip2px(14);
            layoutParams.rightMargin = Utils.dip2px(3.5f);
        } else if (position == (mDatas.size() - 1)) {
            layoutParams.leftMargin = Utils.dip2px(3.5f);
            layoutParams.rightMargin = Utils.dip2px(14);
        } else {
            layoutParams.leftMargin = Utils.dip2px(3.5f);
            layoutParams.rightMargin = Utils.dip2px(3.5f);
        }

        ProjectBrandList projectBrandList = mDatas.get(position);

        // The same placeholder drawable is shown while loading and when loading fails, so a
        // missing or broken logo URL leaves the placeholder in place.
        Glide.with(mContext).load(projectBrandList.getBrand_logo())
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.projectBrandImage);
        holder.projectBrandTitle.setText(projectBrandList.getBrand_name());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

	public class ViewHolder extends RecyclerView.ViewHolder {
        CardView projectDetailsBrand;
        ImageView projectBrandImage;
        TextView projectBrandTitle;

        public ViewHolder(View view) {
            super(view);
            projectDetailsBrand = (CardView) view.findViewById(R.id.item_project_details_brand);
            projectBrandImage = (ImageView) view.findViewById(R.id.item_project_details_brand_image);
            projectBrandTitle = (TextView) view.findViewById(R.id.item_project_details_brand_title);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read when the click happens, not captured at bind time, so a
                    // recycled holder opens the entry it is showing now.
                    ProjectBrandList data = mDatas.get(getLayoutPosition());
                    String strurl = data.getUrl();
                    // A null or empty URL makes the tap do nothing, and no statistics event is
                    // sent.
                    if (!TextUtils.isEmpty(strurl)) {

                        HashMap<String, Object> event_params = data.getEvent_params();
                        // The entry's event parameters are reported as they are, with no
                        // channel-and-position tag of the kind the other adapters add.
                        YmStatistics.getInstance().tongjiApp(event_params);

                        webViewClientManager.showWebDetail(strurl);
                    }
                }
            });
        }
    }
}
