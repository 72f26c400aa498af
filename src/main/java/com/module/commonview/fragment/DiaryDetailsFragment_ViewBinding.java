/*
 * Binds fifteen views of the diary details layout to DiaryDetailsFragment's fields with
 * ButterKnife and clears them again. The constructor looks up each id inside source and assigns
 * the view to the matching field on target. unbind sets the same fields to null and drops target,
 * so it can run only once per binding.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.commonview.view.UnderlinePageIndicator;
import com.module.doctor.view.MzRatingBar;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

public class DiaryDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which marks the binding
     * as cleared.
     */
    private DiaryDetailsFragment target;

    @UiThread
    public DiaryDetailsFragment_ViewBinding(DiaryDetailsFragment target, View source) {
        this.target = target;

        target.otherGoodsGroup1 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_group1, "field 'otherGoodsGroup1'", ViewPager.class);
        target.otherGoodsIndicator1 = Utils.findRequiredViewAsType(source, R.id.diary_list_other_goods_indicator1, "field 'otherGoodsIndicator1'", UnderlinePageIndicator.class);
        target.tv_title_guanlian = Utils.findRequiredViewAsType(source, R.id.tv_title_guanlian, "field 'tv_title_guanlian'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.diary_title_text, "field 'mTitle'", TextView.class);
        target.mCentent = Utils.findRequiredViewAsType(source, R.id.diary_details_centent, "field 'mCentent'", TextView.class);
        target.mRecylerList = Utils.findRequiredViewAsType(source, R.id.diary_details_centent_img, "field 'mRecylerList'", RecyclerView.class);
        target.mTitleNumClick = Utils.findRequiredViewAsType(source, R.id.diary_details_recommended_more_click, "field 'mTitleNumClick'", LinearLayout.class);
        target.mTitleNum = Utils.findRequiredViewAsType(source, R.id.diary_details_recommended_more_title, "field 'mTitleNum'", TextView.class);
        target.mDiaryFlowLayout = Utils.findRequiredViewAsType(source, R.id.diary_list_adiary_tag_container, "field 'mDiaryFlowLayout'", FlowLayout.class);
        target.mDiaryHosContainer = Utils.findRequiredViewAsType(source, R.id.diary_list_hos_container, "field 'mDiaryHosContainer'", LinearLayout.class);
        target.mDiaryHosImg = Utils.findRequiredViewAsType(source, R.id.diary_list_goods_hos_img, "field 'mDiaryHosImg'", ImageView.class);
        target.mDiaryHosName = Utils.findRequiredViewAsType(source, R.id.diary_list_goods_hos_name, "field 'mDiaryHosName'", TextView.class);
        target.mDiaryHosBar = Utils.findRequiredViewAsType(source, R.id.diary_list_goods_hos_bar, "field 'mDiaryHosBar'", MzRatingBar.class);
        target.mDiaryHosCase = Utils.findRequiredViewAsType(source, R.id.diary_list_goods_hos_case, "field 'mDiaryHosCase'", TextView.class);
        target.mDiaryHosAddress = Utils.findRequiredViewAsType(source, R.id.diary_list_goods_hos_address, "field 'mDiaryHosAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding no longer holds the fragment, even if a
        // later line fails.
        this.target = null;

        // Nulling the fields lets the old views be released while the fragment object itself lives
        // on.
        target.otherGoodsGroup1 = null;
        target.otherGoodsIndicator1 = null;
        target.tv_title_guanlian = null;
        target.mTitle = null;
        target.mCentent = null;
        target.mRecylerList = null;
        target.mTitleNumClick = null;
        target.mTitleNum = null;
        target.mDiaryFlowLayout = null;
        target.mDiaryHosContainer = null;
        target.mDiaryHosImg = null;
        target.mDiaryHosName = null;
        target.mDiaryHosBar = null;
        target.mDiaryHosCase = null;
        target.mDiaryHosAddress = null;
    }
}
