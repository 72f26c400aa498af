/*
 * Shows each ProjectFocuMapData entry as a single image set through
 * FunctionManager.setPlaceholderImageSrc, with no text and no per-position margins. The
 * constructor reads the default display's width in pixels, and that call needs an Activity for its
 * window manager. A tap reads the entry at the holder's current layout position. Only when its URL
 * is non-empty does it report a "channel_3k" event tagged with the 1-based position, together with
 * the entry's own event parameters, and then open the URL through WebViewUrlLoading.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.module.base.view.FunctionManager;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebViewUrlLoading;
import com.module.home.model.bean.ProjectFocuMapData;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class ProjectDetailsActivityAdapter extends RecyclerView.Adapter<ProjectDetailsActivityAdapter.ViewHolder> {
    private String TAG = "ProjectDetailsActivityAdapter";

    private Activity mContext;
    private List<ProjectFocuMapData> mDatas;
    private final int windowsWight;
    private final FunctionManager mFunctionManager;

    public ProjectDetailsActivityAdapter(Activity context, List<ProjectFocuMapData> list) {
        mContext = context;
        mDatas = list;
        // Created once here and reused by every bind.
        mFunctionManager = new FunctionManager(mContext);
        DisplayMetrics outMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The width is read only once and kept in a final field, so it does not follow later
        // display or orientation changes.
        windowsWight = outMetrics.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_details_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectFocuMapData data = mDatas.get(position);
        mFunctionManager.setPlaceholderImageSrc(holder.mImageView, data.getImg());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.item_project_details_activity_image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time, so the entry matches what the
                    // recycled holder currently shows.
                    ProjectFocuMapData data = mDatas.get(getLayoutPosition());
                    String url = data.getUrl();
                    HashMap<String, Object> event_params = data.getEvent_params();
                    // A null or empty URL skips both the statistics report and the navigation.
                    if (!TextUtils.isEmpty(url)) {
                        // The position is sent 1-based as a string: the item at layout position 0
                        // reports "1", and position 4 reports "5".
                        YmStatistics.getInstance().tongjiApp(new EventParamData("channel_3k", (getLayoutPosition() + 1) + ""), event_params);
                        WebViewUrlLoading.getInstance().showWebDetail(mContext, url);
                    }
                }
            });
        }
    }
}
