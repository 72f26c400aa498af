/*
 * Connects ProjectDiaryFragment's five view fields to views in an inflated layout and later clears
 * them. The constructor looks each view up by id, requires it to exist with the given type, and
 * stores it in the fragment. unbind nulls those fields along with its own target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.module.base.refresh.smart.YMLoadMore;
import com.module.home.view.DiaryScreeningView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordarel.xinxuan.R;

public class ProjectDiaryFragment_ViewBinding implements Unbinder {
	private ProjectDiaryFragment target;

	@UiThread
	public ProjectDiaryFragment_ViewBinding(ProjectDiaryFragment target, View source) {
		this.target = target;

		// A missing id or a view of another type makes the lookup fail, with the quoted field name
		// in the message.
		target.mDiaryRefresh = Utils.findRequiredViewAsType(source, R.id.project_diary_refresh, "field 'mDiaryRefresh'", SmartRefreshLayout.class);
		target.mDiaryRecycler = Utils.findRequiredViewAsType(source, R.id.project_diary_rec, "field 'mDiaryRecycler'", RecyclerView.class);
		target.mDiaryScreening = Utils.findRequiredViewAsType(source, R.id.project_diary_screening, "field 'mDiaryScreening'", DiaryScreeningView.class);
		target.mDiaryRefreshMore = Utils.findRequiredViewAsType(source, R.id.project_diary_refresh_more, "field 'mDiaryRefreshMore'", YMLoadMore.class);
		target.mNotData = Utils.findRequiredViewAsType(source, R.id.fragment_project_details_not, "field 'mNotData'", NestedScrollView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ProjectDiaryFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first marks the bindings as cleared, which is what the check above uses
		// to reject a repeated unbind.
		this.target = null;

		target.mDiaryRefresh = null;
		target.mDiaryRecycler = null;
		target.mDiaryScreening = null;
		target.mDiaryRefreshMore = null;
		target.mNotData = null;
	}
}
