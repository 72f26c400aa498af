/*
 * Shows a paged list of diary entries for a project detail screen. The entries are filtered by
 * label ids from a ProjectDetailsBean and ordered by a sort id chosen in the screening view.
 * Initial entries come from the fragment arguments, and when that list is empty initData fetches
 * page 1 instead. Each successful fetch advances mPage, while refresh resets it to 1 and drops the
 * adapter so the next response rebuilds the list. Tapping a user opens the person center with
 * request code 18, and mTempPos remembers the tapped row so onActivityResult can re-query and
 * update that row's follow state.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.controller.activity.PersonCenterActivity641;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.UserClickData;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.adapter.ProjectDiaryAdapter;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.view.DiaryScreeningView;
import com.module.other.netWork.netWork.FinalConstant1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectDiaryFragment extends YMBaseFragment {

	@BindView(R.id.project_diary_refresh)
	SmartRefreshLayout mDiaryRefresh;
	@BindView(R.id.project_diary_rec)
	RecyclerView mDiaryRecycler;
	@BindView(R.id.project_diary_screening)
	DiaryScreeningView mDiaryScreening ;
	@BindView(R.id.project_diary_refresh_more)
	YMLoadMore mDiaryRefreshMore;
	@BindView(R.id.fragment_project_details_not)
	NestedScrollView mNotData ;

	private ProjectDetailsBean detailsBean;
	private ArrayList<BBsListData550> mFragmentData;
	private String TAG = "ProjectDiaryFragment";
	private ProjectDiaryAdapter mProjectDiaryAdapter ;
	private ProjectDetailsApi mProjectDetailsApi ;
	/**
	 * Next page number to request; starts at 1 and becomes 2 in initData when the argument list
	 * already fills the first page.
	 */
	private int mPage = 1;
	/**
	 * Row of the last tapped item, or -1 when none is pending; read by onActivityResult and
	 * isFocu, and reset to -1 once the follow state is applied.
	 */
	private int mTempPos = -1;
	/**
	 * Sent as the "sort" parameter; each screening choice replaces it and triggers a refresh from
	 * page 1.
	 */
	private String sortId = "1" ;

	/**
	 * Packs the initial diary list and detail bean into the arguments under "datas" and "bean",
	 * which initView reads back.
	 */
	public static ProjectDiaryFragment newInstance(ArrayList<BBsListData550> datas ,ProjectDetailsBean bean) {
		ProjectDiaryFragment mProjectDiaryFragment = new ProjectDiaryFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("bean" , bean);
		bundle.putParcelableArrayList("datas" , datas);
		mProjectDiaryFragment.setArguments(bundle);
		return mProjectDiaryFragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_project_details_diary;
	}

	@Override
	protected void initView(View mInflate) {
		// Without arguments both detailsBean and mFragmentData stay null.
		if (getArguments() != null){
			detailsBean = getArguments().getParcelable("bean");
			mFragmentData = getArguments().getParcelableArrayList("datas");
		}
		Log.e(TAG, "mFragmentData == " + mFragmentData );
		mDiaryRefresh.setEnableFooterFollowWhenLoadFinished(true);

		// Each load-more request fetches whatever page mPage currently holds.
		mDiaryRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				getProjectDetailsData();
			}
		});
		mDiaryScreening.setOnClickCallBackListener(new DiaryScreeningView.OnClickCallBackListener() {
			@Override
			public void onClick(String sort) {
				sortId = sort ;
				refresh();
			}
		});
	}

	@Override
	protected void initData(View contentView) {
		mProjectDetailsApi = new ProjectDetailsApi();
		// An empty argument list means fetching page 1 from the server; otherwise the given list
		// is shown directly and mPage is bumped so the next load-more asks for page 2.
		if (mFragmentData.size() == 0){
			getProjectDetailsData() ;
		}else {
			mPage ++ ;
			mDiaryRecycler.setLayoutManager(new LinearLayoutManager(mContext ,LinearLayoutManager.VERTICAL,false));
			mProjectDiaryAdapter = new ProjectDiaryAdapter(mContext, mFragmentData);
			mDiaryRecycler.setAdapter(mProjectDiaryAdapter);

			mProjectDiaryAdapter.setOnItemPersonClickListener(new ProjectDiaryAdapter.OnItemPersonClickListener() {
				@Override
				public void onItemClick(int pos) {
					mTempPos = pos;
					String appmurl = mProjectDiaryAdapter.getDatas().get(pos).getAppmurl();
					HashMap<String, String> event_params = mProjectDiaryAdapter.getDatas().get(pos).getEvent_params();
					if (!TextUtils.isEmpty(appmurl)) {
						// Records the click with a label built from city, tag id and 1-based
						// position (row 0 gives position 1), then opens the row's URL; rows
						// without a URL do nothing.
						YmStatistics.getInstance().tongjiApp(new EventParamData("bms",
								"channel|sharelist_"+ Utils.getCity() + "_" + getTagId() + "|" + (pos + 1)
										+ "|" + FinalConstant1.NORDAREL_MARKET + "|android"),event_params);
						WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl,"0","0");
					}
				}

				@Override
				public void onItemPersonClick(String phoneNum, int pos) {
					mTempPos = pos;
					Intent diary = new Intent(mContext, PersonCenterActivity641.class);
					diary.putExtra("id", phoneNum);
					startActivityForResult(diary, 18);
				}
			});
		}
	}

	private void getProjectDetailsData() {
		Log.e(TAG, "parentLabelID == " + detailsBean.getTwoLabelId());
		Log.e(TAG, "labelID == " + detailsBean.getFourLabelId());
		Log.e(TAG, "mHomeSource == " + detailsBean.getHomeSource());
		mProjectDetailsApi.addData("parentLabelID" , detailsBean.getTwoLabelId());
		// labelID is sent only when the bean has a non-empty fourth-level label.
		if (!TextUtils.isEmpty(detailsBean.getFourLabelId())){
			mProjectDetailsApi.addData("labelID" , detailsBean.getFourLabelId());
		}
		mProjectDetailsApi.addData("listType" , "4");
		mProjectDetailsApi.addData("homeSource" , detailsBean.getHomeSource());
		mProjectDetailsApi.addData("page" , mPage + "");
		mProjectDetailsApi.addData("sort" , sortId);
		mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
			/**
			 * 业务请求成功
			 */
			@Override
			public void onSuccess(ProjectDetailsData baseBean) {
				// Skips all handling when mContext is null; otherwise mPage advances on every
				// handled response, even an empty one.
				if (mContext != null){
					mPage ++ ;
					// An empty page marks the list as having no more data, which stops further
					// load-more; a non-empty page just finishes the footer.
					if (baseBean.getDiaryList().size() == 0){
						if (mDiaryRefresh != null){
							mDiaryRefresh.finishLoadMoreWithNoMoreData();
						}
					}else {
						if (mDiaryRefresh != null){
							mDiaryRefresh.finishLoadMore();
						}
					}
					// With no adapter, this response is the first page after initData or refresh.
					// A non-empty page builds the list, and an empty one hides the list and shows
					// the empty-state view. With an adapter, the page is appended.
					if (mProjectDiaryAdapter == null){
						if (baseBean.getDiaryList().size() != 0){
							if (mDiaryRefresh != null){
								mDiaryRefresh.setVisibility(View.VISIBLE);
							}
							if (mNotData != null){
								mNotData.setVisibility(View.GONE);
							}
							setRecycler(baseBean.getDiaryList()) ;
						}else {
							if (mDiaryRefresh != null){
								mDiaryRefresh.setVisibility(View.GONE);
							}
							if (mNotData != null){
								mNotData.setVisibility(View.VISIBLE);
							}
						}
					}else {
						mProjectDiaryAdapter.addData(baseBean.getDiaryList());
					}
				}
			}
		});
	}

	/**
	 * Builds a fresh adapter over diaryList and wires its click handlers; returns early when the
	 * recycler view is not bound.
	 */
	private void setRecycler(final ArrayList<BBsListData550> diaryList) {
		if (mDiaryRecycler == null){
			return;
		}
		mDiaryRecycler.setLayoutManager(new LinearLayoutManager(mContext ,LinearLayoutManager.VERTICAL,false));
		mProjectDiaryAdapter = new ProjectDiaryAdapter(mContext, diaryList);
		mDiaryRecycler.setAdapter(mProjectDiaryAdapter);

		mProjectDiaryAdapter.setOnItemPersonClickListener(new ProjectDiaryAdapter.OnItemPersonClickListener() {
			@Override
			public void onItemClick(int pos) {
				mTempPos = pos;
				if (mProjectDiaryAdapter == null){
					return;
				}
				String appmurl = mProjectDiaryAdapter.getDatas().get(pos).getAppmurl();
				HashMap<String, String> event_params = mProjectDiaryAdapter.getDatas().get(pos).getEvent_params();
				if (!TextUtils.isEmpty(appmurl)) {
					YmStatistics.getInstance().tongjiApp(new EventParamData("bms",
							"channel|sharelist_"+ Utils.getCity() + "_" + getTagId() + "|" + (pos + 1)
									+ "|" + FinalConstant1.NORDAREL_MARKET + "|android"),event_params);
					WebUrlTypeUtil.getInstance(mContext).urlToApp(appmurl,"0","0");
				}
			}

			// Records a user-click statistic with the 1-based row and the row's own event
			// parameters before opening the person center with request code 18.
			@Override
			public void onItemPersonClick(String phoneNum, int pos) {

				//点击用户头像类型统计
				UserClickData userClickData = mProjectDiaryAdapter.getDatas().get(pos).getUserClickData();
				YmStatistics.getInstance().tongjiApp(new EventParamData("channel_sharelist_user_click",
						"" + (pos + 1)), userClickData.getEvent_params(), new ActivityTypeData("100"));

				mTempPos = pos;
				Intent diary = new Intent(mContext, PersonCenterActivity641.class);
				diary.putExtra("id", phoneNum);
				startActivityForResult(diary, 18);
			}
		});
	}

	/**
	 * Picks the tag used in click statistics. It is the fourth-level label unless that is empty or
	 * "0", in which case it is the second-level label; for example, four "0" and two "12" gives
	 * "12".
	 */
	private String getTagId(){
		if (TextUtils.isEmpty(detailsBean.getFourLabelId()) || "0".equals(detailsBean.getFourLabelId())){
			return detailsBean.getTwoLabelId();
		}else {
			return detailsBean.getFourLabelId();
		}
	}

	/**
	 * 更新下data
	 */
	public void setRefreshData(ArrayList<BBsListData550> data , ProjectDetailsBean bean) {
		// Ignored until initData has created the API object, so calls made before the view is set
		// up have no effect.
		if (mProjectDetailsApi != null) {
			detailsBean = bean ;
			mFragmentData = data ;
			refresh();
		}
	}

	/**
	 * Resets paging to page 1 and drops the adapter so the next response goes through setRecycler.
	 * It also clears the no-more-data state so load-more works again.
	 */
	private void refresh() {
		mPage = 1 ;
		mProjectDiaryAdapter = null ;
		if (mDiaryRefresh != null){
			mDiaryRefresh.setNoMoreData(false);
		}
		getProjectDetailsData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(TAG, "requestCode === " + requestCode);
		Log.e(TAG, "resultCode === " + resultCode);
		// Request 10, or a return from the person center started with 18 that reports result 100,
		// re-checks follow state for the row held in mTempPos.
		if (requestCode == 10 || (requestCode == 18 && resultCode == 100)) {
			// 检查是否关注了该用户，刷新当前条目
			if (mTempPos >= 0) {
				isFocu(mProjectDiaryAdapter.getmHotIssues().get(mTempPos).getUser_id());
			}
		}
	}

	/**
	 * Asks the server, with type "6", whether the current user follows userId, then writes the
	 * answer into row mTempPos and clears mTempPos.
	 */
	private void isFocu(String userId) {
		// 检查是否关注
		IsFocuApi isFocuManager = new IsFocuApi();
		HashMap<String, Object> map = new HashMap<>();
		map.put("objid", userId);
		map.put("type", "6");
		isFocuManager.getCallBack(mContext, map, new BaseCallBackListener<IsFocuData>() {
			@Override
			public void onSuccess(IsFocuData baseBean) {
				mProjectDiaryAdapter.setEachFollowing(mTempPos, baseBean.getFolowing());
				mTempPos = -1;
			}
		});
	}
}
