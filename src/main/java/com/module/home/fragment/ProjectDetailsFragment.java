/*
 * Builds one project's detail page: initView reads the tag list, shared ProjectDetailsBean and
 * position from the arguments, fills the tag grid and sets how the tab strip scrolls, then
 * initData sends the list request through ProjectDetailsApi. Each successful response fills the
 * manual steps, encyclopedia card, brand strip and the five tab pages. Clicking a tag writes its
 * id into detailsBean and sends the request again; later responses refresh the existing pages
 * instead of creating new ones. Popups raised by the hospital and doctor pages wait in
 * mPopupWindow until the app bar reports COLLAPSED.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.base.view.YMTabLayoutAdapter;
import com.module.base.view.YMTabLayoutIndicator;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.SortScreenPopwin;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.home.controller.activity.ProjectDetailsActivity;
import com.module.home.controller.adapter.ProjectBrandAdapter;
import com.module.home.controller.adapter.ProjectDetailsManualAdapter;
import com.module.home.controller.adapter.ProjectDetailsTagAdapter;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.bean.LabelEncyclopedia;
import com.module.home.model.bean.ManualPosition;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsBrand;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.model.bean.ProjectDetailsListData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情分页
 */

public class ProjectDetailsFragment extends YMBaseFragment {

    @BindView(R.id.project_details_fragment_appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.project_details_fragment_top)
    LinearLayout mFragmentTop;
    @BindView(R.id.project_details_fragment_manual)
    RecyclerView mFragmentManual;
    @BindView(R.id.project_details_fragment_label)
    CardView mFragmentLabel;
    @BindView(R.id.project_details_fragment_label_title)
    TextView mFragmentLabelTitle;
    @BindView(R.id.project_details_fragment_label_content)
    TextView mFragmentLabelContent;
    @BindView(R.id.project_details_fragment_rec)
    RecyclerView mFragmentRec;

    @BindView(R.id.project_details_fragment_brand)
    LinearLayout mFragmentBrand;
    @BindView(R.id.project_details_fragment_brand_all)
    TextView mFragmentBrandAll;
    @BindView(R.id.project_details_fragment_brand_rec)
    RecyclerView mFragmentBrandRec;

    @BindView(R.id.project_details_fragment_tab_latoyt)
    TabLayout mTabLayout;
    @BindView(R.id.project_details_fragment_view_page)
    ViewPager mViewPage;

    /**
     * Same bean object is passed to every child page and to the request, so tag clicks and the
     * measured header height written here reach all of them.
     */
    private ProjectDetailsBean detailsBean;
    private final String TAG = "ProjectDetailsFragment";
    private ProjectDetailsApi mProjectDetailsApi;
    /**
     * Tag list from the arguments; null when no arguments were given, in which case no tag grid is
     * set up.
     */
    private ArrayList<ProjectDetailsListData> mFragmentData;
    /**
     * Position from the arguments, used only as an argument to the manual steps adapter.
     */
    private int mPos;
    private BaseWebViewClientMessage webViewClientManager;
    /**
     * Page fragments in tab order: index i matches title i and tab position i, which
     * onActivityResult relies on; empty until the first response arrives.
     */
    private List<YMBaseFragment> mFragmentList = new ArrayList<>();
    private List<String> mPageTitleList = new ArrayList<>();
    private ProjectDetailsActivity activity;
    /**
     * Popup waiting to be shown once the app bar collapses; setPopwindows clears it after each
     * attempt.
     */
    private PopupWindow mPopupWindow;
    /**
     * Last state reported by the app bar listener; stays null when no listener was registered
     * because the activity has two or fewer tags.
     */
    private AppBarStateChangeListener.State mState;

    /**
     * Keys "data", "bean" and "pos" must match the ones initView reads back.
     */
    public static ProjectDetailsFragment newInstance(ArrayList<ProjectDetailsListData> data, ProjectDetailsBean detailsBean, int pos) {
        ProjectDetailsFragment fragment = new ProjectDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        args.putParcelable("bean", detailsBean);
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_details;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mFragmentData = getArguments().getParcelableArrayList("data");
            detailsBean = getArguments().getParcelable("bean");
            mPos = getArguments().getInt("pos");
            Log.e(TAG, "11111data.getId() == " + detailsBean.getTwoLabelId());
            Log.e(TAG, "222222data.getId() == " + detailsBean.getFourLabelId());
        }
        // Five titles, in the same order as the five pages added in setTabLayout.
        mPageTitleList.add("商品");
        mPageTitleList.add("医院");
        mPageTitleList.add("医生");
        mPageTitleList.add("日记");
        mPageTitleList.add("问答");

        if (mFragmentData != null) {
            //标签数据
            setTag();
        }
        //设置 滚动联动
        setLinkage();
    }

    @Override
    protected void initData(View view) {
        mProjectDetailsApi = new ProjectDetailsApi();
        webViewClientManager = new BaseWebViewClientMessage(mContext);
        //网络请求数据
        getProjectDetailsData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        // Since && binds tighter than ||, code 10 is forwarded whatever the result, while code 18
        // is forwarded only with result 100; the result goes to the page of the selected tab.
        if(requestCode == 10 || requestCode == 18 && resultCode == 100){
            mFragmentList.get(mTabLayout.getSelectedTabPosition()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取项目详情列表数据
     */
    private void getProjectDetailsData() {
        Log.e(TAG, "homeSource == " + detailsBean.getHomeSource());
        Log.e(TAG, "parentLabelID == " + detailsBean.getTwoLabelId());
        // detailsBean must already be set by initView, as every request parameter comes from it.
        mProjectDetailsApi.addData("parentLabelID", detailsBean.getTwoLabelId());
        // labelID is sent only after a tag has been chosen or the bean arrived with one, so an
        // empty value narrows nothing.
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId())) {
            Log.e(TAG, "labelID == " + detailsBean.getFourLabelId());
            mProjectDetailsApi.addData("labelID", detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType", "1");
        mProjectDetailsApi.addData("homeSource", detailsBean.getHomeSource());
        mProjectDetailsApi.addData("page", "1");
        // Only success is handled; each success redraws all four sections from the new data.
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData projectData) {
                //设置 操作步骤
                setManual(projectData.getManualPosition());
                //设置 百科
                setWikipedia(projectData.getLabelEncyclopedia());
                //品牌旗舰店
                setBrand(projectData.getBrand());
                //设置 其他 布局
                setTabLayout(projectData);
            }
        });
    }

    /**
     * 标签数据
     */
    private void setTag() {
        // An empty list hides the grid; otherwise three columns, so seven tags take three rows.
        if (mFragmentData.size() != 0) {
            mFragmentRec.setVisibility(View.VISIBLE);
            mFragmentRec.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            ProjectDetailsTagAdapter mTagAdapter = new ProjectDetailsTagAdapter(mContext, mFragmentData);
            mFragmentRec.setAdapter(mTagAdapter);

            mTagAdapter.setOnEventClickListener(new ProjectDetailsTagAdapter.OnEventClickListener() {
                @Override
                public void onLoadedClick(ProjectDetailsListData data) {
                    // Tag clicks change the shared bean before re-requesting, so the refreshed
                    // pages in setTabLayout receive the new label through the same object.
                    detailsBean.setFourLabelId(data.getId());
                    getProjectDetailsData();
                }
            });
        } else {
            mFragmentRec.setVisibility(View.GONE);
        }
    }

    /**
     * 设置滚动联动
     */
    private void setLinkage() {
        // A host activity of another type would fail this cast; a null activity skips all scroll
        // setup.
        activity = (ProjectDetailsActivity) getActivity();
        if (activity != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mTabLayout.getLayoutParams();
            // With more than two tags the tab strip scrolls away with the app bar and comes back
            // on any downward scroll; SCROLL must be present for ENTER_ALWAYS and SNAP to take
            // effect.
            if (activity.tagDatas.size() > 2) {
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, State state) {
                        Log.e(TAG, "state == " + state);
                        // Stored so the hospital and doctor popup listeners can tell whether the
                        // bar still needs collapsing.
                        mState = state;
                        switch (state) {
                            case EXPANDED://展开 状态
                                activity.mViewPage.setScanScroll(false);
                                break;
                            case COLLAPSED://折叠 状态
                                // Only a fully collapsed bar passes true to the activity pager and
                                // shows any pending popup; expanded and partly scrolled states
                                // pass false.
                                activity.mViewPage.setScanScroll(true);
                                setPopwindows();
                                break;
                            case IDLE://中间 状态
                                activity.mViewPage.setScanScroll(false);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // Without SCROLL the strip stays fixed, so the listener is not needed and mState
                // stays null.
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            }
            // Reapplies the params so the new scroll flags take effect.
            mTabLayout.setLayoutParams(params);
        }
    }

    /**
     * 操作步骤
     */
    private void setManual(ArrayList<ManualPosition> manualList) {
        ScrollLayoutManager mLayoutManager = new ScrollLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mFragmentManual.setLayoutManager(mLayoutManager);
        //适配器
        ProjectDetailsManualAdapter mAdapter = new ProjectDetailsManualAdapter(mContext, manualList, mPos, null);
        mFragmentManual.setAdapter(mAdapter);
    }

    /**
     * 百科
     */
    private void setWikipedia(final LabelEncyclopedia labelEncyclopedia) {
        // An empty id hides the card; otherwise its click listener is replaced on each response,
        // so it always logs and opens the latest entry.
        if (!TextUtils.isEmpty(labelEncyclopedia.getId())) {
            mFragmentLabel.setVisibility(View.VISIBLE);
            mFragmentLabelTitle.setText(labelEncyclopedia.getTitle());
            mFragmentLabelContent.setText(labelEncyclopedia.getDesc());
            //点击事件
            mFragmentLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.tongjiApp(mContext, "encyclopedia", "1", labelEncyclopedia.getId(), "96");
                    webViewClientManager.showWebDetail(labelEncyclopedia.getUrl());
                }
            });
        } else {
            mFragmentLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 品牌旗舰店
     */
    private void setBrand(final ProjectDetailsBrand brand) {
        Log.e(TAG, "brand.getBrand_list() == " + brand.getBrand_list().size());
        // An empty brand list hides both the section and its list.
        if (brand.getBrand_list().size() != 0) {
            mFragmentBrand.setVisibility(View.VISIBLE);
            mFragmentBrandRec.setVisibility(View.VISIBLE);
            //显示全部
            if ("1".equals(brand.getIsShowAllBtn())) {
                mFragmentBrandAll.setVisibility(View.VISIBLE);
                //点击事件
                mFragmentBrandAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webViewClientManager.showWebDetail(brand.getJumpUrl());
                    }
                });
            } else {
                mFragmentBrandAll.setVisibility(View.GONE);
            }
            //品牌
            mFragmentBrandRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ProjectBrandAdapter mBrandAdapter = new ProjectBrandAdapter(mContext, brand.getBrand_list());
            mFragmentBrandRec.setAdapter(mBrandAdapter);
        } else {
            mFragmentBrand.setVisibility(View.GONE);
            mFragmentBrandRec.setVisibility(View.GONE);
        }
    }

    /**
     * 设置 其他布局
     */
    private void setTabLayout(final ProjectDetailsData projectData) {
        // Posted so it runs after layout; read earlier, the header's measured height would still
        // be 0.
        mFragmentTop.post(new Runnable() {
            @Override
            public void run() {
                //测量 头布局 高
                int mTopHeight = mFragmentTop.getMeasuredHeight();
                detailsBean.setTopHeight(mTopHeight);
                Log.e(TAG, "mTopHeight == " + mTopHeight);
                // An empty list marks the first response: pages are created once, and later
                // responses go to the refresh branch below.
                if (mFragmentList.size() == 0) {
                    ProjectSkuFragment skuFragment = ProjectSkuFragment.newInstance(projectData.getTaoList(), projectData.getComparedConsultative(), detailsBean);
                    ProjectHospitalFragment hospitalFragment = ProjectHospitalFragment.newInstance(projectData.getHospitalList(), detailsBean);
                    ProjectDoctorFragment doctorFragment = ProjectDoctorFragment.newInstance(projectData.getDoctorsList(), detailsBean);
                    mFragmentList.add(skuFragment);
                    mFragmentList.add(hospitalFragment);
                    mFragmentList.add(doctorFragment);
                    mFragmentList.add(ProjectDiaryFragment.newInstance(projectData.getDiaryList(), detailsBean));
                    mFragmentList.add(ProjectAnswerFragment.newInstance(projectData.getQuestionList(), detailsBean));

                    // Hospital and doctor pages hand over their popup here; both listeners apply
                    // the same rule and must stay in step.
                    hospitalFragment.setOnEventClickListener(new ProjectHospitalFragment.OnEventClickListener() {
                        @Override
                        public void onPopupWindowClick(PopupWindow window) {
                            mPopupWindow = window;
                            // The popup is shown only once the app bar is fully collapsed. If it
                            // is not, the bar is collapsed with animation, and the COLLAPSED
                            // callback registered in setLinkage shows the window stored above.
                            // Without a reported state the window is shown at once.
                            if (mState != null && mState != AppBarStateChangeListener.State.COLLAPSED) {
                                mAppBarLayout.setExpanded(false, true);
                            } else {
                                setPopwindows();
                            }
                        }
                    });

                    doctorFragment.setOnEventClickListener(new ProjectDoctorFragment.OnEventClickListener() {
                        @Override
                        public void onPopupWindowClick(PopupWindow window) {
                            mPopupWindow = window;
                            if (mState != null && mState != AppBarStateChangeListener.State.COLLAPSED) {
                                mAppBarLayout.setExpanded(false, true);
                            } else {
                                setPopwindows();
                            }
                        }
                    });
                    //适配器
                    YMTabLayoutAdapter pageAdapter = new YMTabLayoutAdapter(getChildFragmentManager(), mPageTitleList, mFragmentList);
                    // Adapter gets the same title and page lists, so tab i shows page i.
                    mViewPage.setAdapter(pageAdapter);
                    //TabLayout viewPager 必须联动的代码
                    mTabLayout.setupWithViewPager(mViewPage);
                    //反射代码
                    YMTabLayoutIndicator.newInstance().reflex(mTabLayout, Utils.dip2px(17), Utils.dip2px(17));
                } else {
                    // Each page is matched by type and handed its own slice of the new data plus
                    // the updated bean.
                    for (YMBaseFragment baseFragment : mFragmentList) {
                        if (baseFragment instanceof ProjectSkuFragment) {
                            ((ProjectSkuFragment) baseFragment).setRefreshData(projectData.getTaoList(), projectData.getComparedConsultative(), detailsBean);
                        } else if (baseFragment instanceof ProjectHospitalFragment) {
                            ((ProjectHospitalFragment) baseFragment).setRefreshData(projectData.getHospitalList(), detailsBean);
                        } else if (baseFragment instanceof ProjectDoctorFragment) {
                            Log.e(TAG, "data.getDoctorsList() == " + projectData.getDoctorsList());
                            Log.e(TAG, "mLabelId == " + detailsBean.getFourLabelId());
                            Log.e(TAG, "mHomeSource == " + detailsBean.getHomeSource());
                            Log.e(TAG, "mTopHeight == " + mTopHeight);
                            ((ProjectDoctorFragment) baseFragment).setRefreshData(projectData.getDoctorsList(), detailsBean);
                        } else if (baseFragment instanceof ProjectDiaryFragment) {
                            ((ProjectDiaryFragment) baseFragment).setRefreshData(projectData.getDiaryList(), detailsBean);
                        } else if (baseFragment instanceof ProjectAnswerFragment) {
                            ((ProjectAnswerFragment) baseFragment).setRefreshData(projectData.getQuestionList(), detailsBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the pending popup only if it is one of the three known popup types, each through its
     * own showPop; other PopupWindow types are dropped unshown.
     */
    private void setPopwindows() {
        if (mPopupWindow != null) {
            if (mPopupWindow instanceof BaseCityPopwindows) {
                ((BaseCityPopwindows) mPopupWindow).showPop();
            } else if (mPopupWindow instanceof BaseSortPopupwindows) {
                ((BaseSortPopupwindows) mPopupWindow).showPop();
            } else if (mPopupWindow instanceof SortScreenPopwin) {
                ((SortScreenPopwin) mPopupWindow).showPop();
            }
        }
        // Cleared in every case, so a later COLLAPSED callback does not show the same popup again.
        mPopupWindow = null;
    }
}
