/*
 * Binds each BbsBean to a card that shows its image, title and description, with wider outer
 * margins on the first and last cards. Only a Context is needed, not an Activity. A tap reads the
 * entry at the holder's current layout position. If its URL is non-empty, it reports a
 * "channel_bbs" event tagged with the 1-based position plus the entry's event parameters, and then
 * passes the URL to WebUrlTypeUtil.urlToApp. The list is the caller's own object, so the caller
 * must notify the adapter after changing it.
 */
package com.module.home.controller.adapter;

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
import com.module.home.model.bean.BbsBean;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class ProjectDetailsCommunityAdapter extends RecyclerView.Adapter<ProjectDetailsCommunityAdapter.ViewHolder> {

    private final Context mContext;
    private List<BbsBean> mDatas;
    private final FunctionManager mFunctionManager;

    public ProjectDetailsCommunityAdapter(Context context, List<BbsBean> list) {
        mContext = context;
        mDatas = list;
        mFunctionManager = new FunctionManager(mContext);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_community, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The margins are 20 on the outer edges and 5 elsewhere, each passed through Utils.dip2px.
        // With three items that gives 20/5, 5/5 and 5/20 (left/right). A single item takes the
        // first branch, so it gets 20 on the left and 5 on the right.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mCommunity.getLayoutParams();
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
        // Setting the changed params back on the card makes the view request a new layout with the
        // new margins.
        holder.mCommunity.setLayoutParams(layoutParams);

        // The position comes straight from RecyclerView and indexes the caller's list, so that
        // list must not shrink without the adapter being notified.
        BbsBean data = mDatas.get(position);
        // The image goes through FunctionManager.setPlaceholderImageSrc, while the title and
        // description are set as plain text.
        mFunctionManager.setPlaceholderImageSrc(holder.mCommunityImage, data.getImg());
        holder.mCommunityTitle.setText(data.getTitle());
        holder.mCommunityContent.setText(data.getDesc());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView mCommunity;
        ImageView mCommunityImage;
        TextView mCommunityTitle, mCommunityContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCommunity = (CardView) itemView.findViewById(R.id.item_project_details_community);
            mCommunityImage = (ImageView) itemView.findViewById(R.id.item_project_details_community_img);
            mCommunityTitle = (TextView) itemView.findViewById(R.id.item_project_details_community_title);
            mCommunityContent = (TextView) itemView.findViewById(R.id.item_project_details_community_content);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a holder that has been rebound to
                    // another position opens that position's entry.
                    BbsBean data = mDatas.get(getLayoutPosition());
                    String url = data.getUrl();
                    HashMap<String, Object> event_params = data.getEvent_params();
                    // With a null or empty URL the tap sends no event and does nothing.
                    if (!TextUtils.isEmpty(url)) {
                        // The position tag is 1-based: the first card reports "1".
                        YmStatistics.getInstance().tongjiApp(new EventParamData("channel_bbs", (getLayoutPosition() + 1) + ""), event_params);
                        // The URL is handed to WebUrlTypeUtil.urlToApp along with the Context this
                        // adapter was built with, not loaded into a web view here.
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });
        }
    }
}
