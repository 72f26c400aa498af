/*
 * Binds each RecommendHospital entry to a card with a circular image, the title followed by a line
 * break, and an order count with a fixed suffix. The first and last cards get wider outer margins.
 * A tap reads the entry at the holder's current layout position. Only if its URL is non-empty does
 * it report a "channel_hospital" event tagged with the 1-based position plus the entry's event
 * parameters, and then pass the URL to WebUrlTypeUtil.urlToApp. The list is the caller's, kept by
 * reference, so the caller must notify the adapter after changes.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.RecommendHospital;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class ProjectDetailsHospitalAdapter extends RecyclerView.Adapter<ProjectDetailsHospitalAdapter.ViewHolder> {

    private final Context mContext;
    private final List<RecommendHospital> mDatas;
    private final FunctionManager mFunctionManager;

    public ProjectDetailsHospitalAdapter(Context context, List<RecommendHospital> list) {
        mContext = context;
        mDatas = list;
        // Created once and reused for every image bind.
        mFunctionManager = new FunctionManager(mContext);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_hospital, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The margins are chosen by position and passed through Utils.dip2px. For two items,
        // position 0 gets 20 on the left and 5 on the right, and position 1 (the last) gets 5 on
        // the left and 20 on the right. A lone item takes the first branch and gets 20/5.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mHospital.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = Utils.dip2px(20);
            layoutParams.rightMargin = Utils.dip2px(5);

        } else if (position == (mDatas.size() - 1)) {
            layoutParams.leftMargin = Utils.dip2px(5);
            layoutParams.rightMargin = Utils.dip2px(20);

        } else {
            layoutParams.leftMargin = Utils.dip2px(5);
            layoutParams.rightMargin = Utils.dip2px(5);
        }
        // Writing the params back makes the card request a layout pass with the updated margins.
        holder.mHospital.setLayoutParams(layoutParams);

        RecommendHospital data = mDatas.get(position);
        // The image is loaded through FunctionManager.setCircleImageSrc.
        mFunctionManager.setCircleImageSrc(holder.mHospitalImage, data.getImg());

        // A newline is appended to the title, so the text on the view ends with a line break after
        // the name.
        holder.mHospitalTitle.setText(data.getTitle() + "\n");
        // The order count is concatenated with a fixed suffix. SuppressLint on the method silences
        // lint's warning about concatenated display text.
        holder.mHospitalPeople.setText(data.getOrder_num() + "人预约过");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView mHospital;
        ImageView mHospitalImage;
        TextView mHospitalTitle;
        TextView mHospitalPeople;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mHospital = (CardView) itemView.findViewById(R.id.item_project_details_hospital);
            mHospitalImage = (ImageView) itemView.findViewById(R.id.item_project_details_hospital_img);
            mHospitalTitle = (TextView) itemView.findViewById(R.id.item_project_details_hospital_title);
            mHospitalPeople = (TextView) itemView.findViewById(R.id.item_project_details_hospital_people);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is taken at click time, so the data matches whatever entry the
                    // recycled holder is showing.
                    RecommendHospital data = mDatas.get(getLayoutPosition());
                    String url = data.getUrl();
                    HashMap<String, Object> event_params = data.getEvent_params();
                    // With a null or empty URL nothing is reported or opened.
                    if (!TextUtils.isEmpty(url)) {
                        // The 1-based position goes out as a string, so the first hospital card
                        // reports "1".
                        YmStatistics.getInstance().tongjiApp(new EventParamData("channel_hospital", (getLayoutPosition() + 1) + ""), event_params);
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });
        }
    }
}
