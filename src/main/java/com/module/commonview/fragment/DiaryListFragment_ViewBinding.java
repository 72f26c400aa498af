/*
 * Binds eight views of the diary list layout to DiaryListFragment's fields with ButterKnife and
 * releases them again on unbind, following the same steps as the details binding.
 */
package com.module.commonview.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

public class DiaryListFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null by unbind.
     */
    private DiaryListFragment target;

    @UiThread
    public DiaryListFragment_ViewBinding(DiaryListFragment target, View source) {
        this.target = target;

        target.mAdiarySorting = Utils.findRequiredViewAsType(source, R.id.adiary_list_adiary_sorting, "field 'mAdiarySorting'", TextView.class);
        target.mAdiaryFalgContainer = Utils.findRequiredViewAsType(source, R.id.adiary_list_adiary_falg_container, "field 'mAdiaryFalgContainer'", FlowLayout.class);
        target.mDiaryFlowLayoutContainer = Utils.findRequiredViewAsType(source, R.id.flowlayout_container, "field 'mDiaryFlowLayoutContainer'", LinearLayout.class);
        target.mDiaryTitle = Utils.findRequiredViewAsType(source, R.id.diary_list_title, "field 'mDiaryTitle'", TextView.class);
        target.mDiaryRecycler = Utils.findRequiredViewAsType(source, R.id.diary_list_recycler, "field 'mDiaryRecycler'", RecyclerView.class);
        target.mDiaryRecyclerMoew = Utils.findRequiredViewAsType(source, R.id.diary_list_recycler_more, "field 'mDiaryRecyclerMoew'", LinearLayout.class);
        target.comparison_with_budget_click = Utils.findRequiredViewAsType(source, R.id.comparison_with_budget_click, "field 'comparison_with_budget_click'", LinearLayout.class);
        target.tv_comparison_with_budget = Utils.findRequiredViewAsType(source, R.id.tv_comparison_with_budget, "field 'tv_comparison_with_budget'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiaryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer refers to the unbound views.
        target.mAdiarySorting = null;
        target.mAdiaryFalgContainer = null;
        target.mDiaryFlowLayoutContainer = null;
        target.mDiaryTitle = null;
        target.mDiaryRecycler = null;
        target.mDiaryRecyclerMoew = null;
        target.comparison_with_budget_click = null;
        target.tv_comparison_with_budget = null;
    }
}
