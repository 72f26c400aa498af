/*
 * Binds promotion ball items in a BaseQuickAdapter list. Each item shows a title and an image that
 * Glide loads with a circular transform. A tap on either the image or the title first reports the
 * item's event parameters to the statistics singleton, then passes the item's URL to
 * WebUrlTypeUtil for in-app navigation.
 */
package com.module.my.controller.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

public class PersonGvBallAdapter extends BaseQuickAdapter<AdertAdv.BigPromotionBallBean, BaseViewHolder> {

    private Context mContext;
    private List<AdertAdv.BigPromotionBallBean> mData;
    private final int mWindowsWight;

    public PersonGvBallAdapter(Context context, int layoutResId, @Nullable List<AdertAdv.BigPromotionBallBean> data, int wight) {
        super(layoutResId, data);

        mContext = context;
        mData = data;
        mWindowsWight = wight;
    }

    /**
     * Called by the base adapter for each bound position. Listeners are set again on every bind,
     * so a recycled view always acts on the item it currently shows, and both tap targets run the
     * same report-then-navigate sequence.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AdertAdv.BigPromotionBallBean bigPromotionBallBean) {

        ImageView imageView = baseViewHolder.getView(R.id.iv_ball);

        TextView textView = baseViewHolder.getView(R.id.tv_ball_title);
        textView.setText(bigPromotionBallBean.getTitle());

        Glide.with(mContext).load(bigPromotionBallBean.getImg()).transform(new GlideCircleTransform(mContext)).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YmStatistics.getInstance().tongjiApp(bigPromotionBallBean.getEvent_params());
                WebUrlTypeUtil.getInstance(mContext).urlToApp(bigPromotionBallBean.getUrl());
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YmStatistics.getInstance().tongjiApp(bigPromotionBallBean.getEvent_params());
                WebUrlTypeUtil.getInstance(mContext).urlToApp(bigPromotionBallBean.getUrl());
            }
        });
    }
}
