/*
 * Shows participants as circular avatars in square cells sized so nine fit across the screen. The
 * cell size comes from the screen width in pixels, read once from the Activity's display in the
 * constructor, minus a 40dp margin and eight 7dp gaps. Tapping a cell passes that user's url to
 * the registered listener, and taps are ignored until one is set.
 */
package com.module.commonview.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.PostPeoplePeopleList;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class PostRecyclerPeopleAdapter extends RecyclerView.Adapter<PostRecyclerPeopleAdapter.ViewHolder> {
    private String TAG = "PostRecyclerPeopleAdapter";
    private Activity mContext;
    private List<PostPeoplePeopleList> mDatas;
    private final LayoutInflater mInflater;
    /**
     * Screen width in pixels, captured at construction; it is not updated later, for example when
     * the window size changes.
     */
    private int windowsWight;

    public PostRecyclerPeopleAdapter(Activity context, List<PostPeoplePeopleList> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(context);

        DisplayMetrics outMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        windowsWight = outMetrics.widthPixels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.item_post_people_gridview, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        String userImg = mDatas.get(i).getUserImg();

        // Worked example: if the width is 1080 px and dip2px maps 40 and 7 to 120 and 21, the size
        // is (1080 − 120 − 168) / 9 = 88 px. Integer division drops any remainder.
        int itemWight = (windowsWight - Utils.dip2px(40) - Utils.dip2px(7) * 8) / 9;

        // Width and height are set to the same value so the circle-cropped avatar fills a square
        // cell.
        ViewGroup.LayoutParams layoutParams = viewHolder.mPostPeople.getLayoutParams();
        layoutParams.width = itemWight;
        layoutParams.height = itemWight;
        viewHolder.mPostPeople.setLayoutParams(layoutParams);

        // 圆形头像
        Glide.with(mContext)
                .load(userImg)
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(viewHolder.mPostPeople);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mPostPeople;

        public ViewHolder(View view) {
            super(view);
            mPostPeople = (ImageView) view.findViewById(R.id.item_post_people_gridview);

            // Attached once per holder; the url is read from mDatas at tap time through
            // getLayoutPosition, so it follows the row's current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemCallBackListener != null) {
                        itemCallBackListener.onItemClick(v, mDatas.get(getLayoutPosition()).getUserUrl());
                    }
                }
            });
        }
    }

    public List<PostPeoplePeopleList> getmDatas() {
        return mDatas;
    }

    public void setOnItemCallBackListener(ItemCallBackListener listener) {
        this.itemCallBackListener = listener;
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, String userUrl);
    }

    /**
     * Stays null until setOnItemCallBackListener is called; the click handler checks for this.
     */
    private ItemCallBackListener itemCallBackListener;
}
