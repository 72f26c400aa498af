/*
 * Binds each RecommendDoctors entry to a card with a circular image, the doctor's title, a
 * description line and an order count followed by a fixed suffix. The first and last cards get
 * wider outer margins. Each bind also logs the title. A tap reads the entry at the holder's
 * current layout position. If its URL is non-empty, it reports a "channel_doctor" event with the
 * 1-based position plus the entry's event parameters, and then passes the URL to
 * WebUrlTypeUtil.urlToApp using the Context given to the constructor.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.RecommendDoctors;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class ProjectDetailsDoctorAdapter extends RecyclerView.Adapter<ProjectDetailsDoctorAdapter.ViewHolder> {

    private String TAG = "ProjectDetailsDoctorAdapter";

    private final Context mContext;
    private final List<RecommendDoctors> mDatas;
    private final FunctionManager mFunctionManager;

    public ProjectDetailsDoctorAdapter(Context context, List<RecommendDoctors> list) {
        mContext = context;
        mDatas = list;
        mFunctionManager = new FunctionManager(mContext);

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_doctor, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The margins follow position, passed through Utils.dip2px. With four items: position 0
        // gets 20/5, positions 1 and 2 get 5/5, and position 3 gets 5/20 (left/right). With one
        // item only the first branch runs, giving 20 on the left and 5 on the right.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mDoctor.getLayoutParams();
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
        // Setting the params again makes the card request a fresh layout, so the new margins take
        // effect on recycled holders too.
        holder.mDoctor.setLayoutParams(layoutParams);

        RecommendDoctors data = mDatas.get(position);
        // The image is set through FunctionManager.setCircleImageSrc, unlike the community and
        // activity adapters, which use setPlaceholderImageSrc.
        mFunctionManager.setCircleImageSrc(holder.mDoctorImage, data.getImg());

        // This runs on every bind, so scrolling back and forth logs the same title again each time
        // its card is rebound.
        Log.e(TAG, "data.getTitle() === " + data.getTitle());
        holder.mDoctorTitle.setText(data.getTitle());
        holder.mDoctorHos.setText(data.getDesc());
        // The order count is joined to a fixed suffix by string concatenation. The SuppressLint on
        // this method silences Android lint's warning about building display text that way.
        holder.mDoctorPeople.setText(data.getOrder_num() + "人预约过");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView mDoctor;
        ImageView mDoctorImage;
        TextView mDoctorTitle, mDoctorHos, mDoctorPeople;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mDoctor = (CardView) itemView.findViewById(R.id.item_project_details_doctor);
            mDoctorImage = (ImageView) itemView.findViewById(R.id.item_project_details_doctor_img);
            mDoctorTitle = (TextView) itemView.findViewById(R.id.item_project_details_doctor_name);
            mDoctorHos = (TextView) itemView.findViewById(R.id.item_project_details_doctor_hos);
            mDoctorPeople = (TextView) itemView.findViewById(R.id.item_project_details_doctor_people);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up by the holder's position at click time, not by the
                    // position passed to onBindViewHolder.
                    RecommendDoctors data = mDatas.get(getLayoutPosition());
                    String url = data.getUrl();
                    HashMap<String, Object> event_params = data.getEvent_params();
                    // A null or empty URL makes the tap a no-op, and no statistics event is sent.
                    if (!TextUtils.isEmpty(url)) {
                        // The position is sent 1-based: the doctor at layout position 2 reports
                        // "3".
                        YmStatistics.getInstance().tongjiApp(new EventParamData("channel_doctor", (getLayoutPosition() + 1) + ""), event_params);
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });
        }
    }
}
