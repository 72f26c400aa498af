/*
 * Looks up each bound view of ProjectDetailsFragment by its layout id, checks its type and stores
 * it in the matching field, and clears all of those fields again on unbind. The constructor has to
 * run on the inflated fragment view, and unbind may run only once per binding.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordarel.xinxuan.R;

public class ProjectDetailsFragment_ViewBinding implements Unbinder {
  private ProjectDetailsFragment target;

  @UiThread
  public ProjectDetailsFragment_ViewBinding(ProjectDetailsFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFragmentTop = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_top, "field 'mFragmentTop'", LinearLayout.class);
    target.mFragmentManual = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_manual, "field 'mFragmentManual'", RecyclerView.class);
    target.mFragmentLabel = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_label, "field 'mFragmentLabel'", CardView.class);
    target.mFragmentLabelTitle = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_label_title, "field 'mFragmentLabelTitle'", TextView.class);
    target.mFragmentLabelContent = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_label_content, "field 'mFragmentLabelContent'", TextView.class);
    target.mFragmentRec = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_rec, "field 'mFragmentRec'", RecyclerView.class);
    target.mFragmentBrand = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_brand, "field 'mFragmentBrand'", LinearLayout.class);
    target.mFragmentBrandAll = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_brand_all, "field 'mFragmentBrandAll'", TextView.class);
    target.mFragmentBrandRec = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_brand_rec, "field 'mFragmentBrandRec'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_tab_latoyt, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.project_details_fragment_view_page, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsFragment target = this.target;
    // A second unbind throws, because the first one clears the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views so they can be collected; the fragment must not
    // touch these fields after unbinding.
    target.mAppBarLayout = null;
    target.mFragmentTop = null;
    target.mFragmentManual = null;
    target.mFragmentLabel = null;
    target.mFragmentLabelTitle = null;
    target.mFragmentLabelContent = null;
    target.mFragmentRec = null;
    target.mFragmentBrand = null;
    target.mFragmentBrandAll = null;
    target.mFragmentBrandRec = null;
    target.mTabLayout = null;
    target.mViewPage = null;
  }
}
