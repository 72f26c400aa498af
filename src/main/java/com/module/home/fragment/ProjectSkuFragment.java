/*
 * Shows one channel's paged list of items with a sort/filter bar, a horizontal strip of header
 * boards, and exposure reporting. newInstance packs the first page and its extra blocks into
 * arguments. initView reads them and keeps cache references. initData then shows that page or
 * fetches page 1. getProjectDetailsData builds each request from the label ids in detailsBean, the
 * page counter, the sort and filter state, and any clicked header item. It then either creates a
 * new adapter or appends to the current one. loadKindData keeps header and filter selections in
 * step after each page. saveData reports what was scrolled past on pause and before a refresh.
 */
package com.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.bean.ProjectDetailBoard;
import com.module.commonview.module.bean.TaoScreenTitleData;
import com.module.commonview.view.TaoScreenTitleView;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.TaoListData;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.model.bean.TaoListDoctors;
import com.module.community.model.bean.TaoListDoctorsCompared;
import com.module.community.model.bean.TaoListDoctorsComparedData;
import com.module.community.model.bean.TaoListDoctorsEnum;
import com.module.community.model.bean.TaoListType;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.FilterDataApi;
import com.module.home.controller.activity.ChannelFourActivity;
import com.module.home.controller.activity.ChannelPartsActivity;
import com.module.home.controller.activity.ChannelPartsActivity738;
import com.module.home.controller.activity.ChannelTwoActivity;
import com.module.home.model.api.AddexculdeDoctorApi;
import com.module.home.model.api.ProjectDetailsApi;
import com.module.home.model.api.UpDateexCludetaoApi;
import com.module.home.model.bean.ExcludeRequestData;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.model.bean.ProjectDetailsData;
import com.module.home.model.bean.RecommentTaoList;
import com.module.home.model.bean.SearchResultDoctor;
import com.module.home.model.bean.SearchResultDoctorList;
import com.module.home.view.ProjectSkuScrollView;
import com.module.my.model.bean.ProjcetData;
import com.module.my.model.bean.ProjcetList;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.view.adapter.SearhBoardRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.entity.SearchResultBoard;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * ProjectSkuFragment
 * 频道页面 列表fragment
 */
public class ProjectSkuFragment extends YMBaseFragment {
    /**
     * Filter and sort bar; its TaoScreenTitleData supplies the sort value and the selected kinds
     * that getProjectDetailsData reads on every request.
     */
    @BindView(R.id.project_sku_screen)
    public TaoScreenTitleView mSkuScreen;
    /**
     * Only load-more is wired on this layout; each load-more fetches the page held in mPage.
     */
    @BindView(R.id.project_sku_refresh)
    SmartRefreshLayout mSkuRefresh;
    @BindView(R.id.project_sku_rec)
    RecyclerView mSkuRecycler;
    @BindView(R.id.project_sku_scrollView)
    ProjectSkuScrollView mProjectScrollView;
    @BindView(R.id.ym_loadmore)
    YMLoadMore mYmLoadMore;
    @BindView(R.id.project_activity_recycler)
    RecyclerView mActivityRecycler;
    /**
     * Empty-state view, shown instead of the list when a first page comes back with no items.
     */
    @BindView(R.id.fragment_project_details_not)
    NestedScrollView mNotData;

    private TaoListAdapter mProjectSkuAdapter;
    private final String TAG = "ProjectSkuFragment";
    /**
     * Next page number to request. It goes up after every successful response, is reset to 1 by
     * refresh and header clicks, and starts at 2 when the arguments already carried a first page.
     */
    private int mPage = 1;
    private ArrayList<HomeTaoData> mFragmentData;
    /**
     * The cache fields hold the references passed in the arguments. Deselecting a header item
     * restores this first page from them without a request; setRefreshData does not change them.
     */
    private ArrayList<HomeTaoData> mFragmentDataCache;
    private SearchResultDoctor mDoctors;
    private SearchResultDoctor mDoctorsCache;
    private RecommentTaoList mRecommentTaoList;
    private RecommentTaoList mRecommentTaoListCache;
    private ProjectDetailsApi mProjectDetailsApi;
    /**
     * Source of the label ids used by every request and by getTagId; it is dereferenced without a
     * null check, so it must be set before any fetch.
     */
    private ProjectDetailsBean detailsBean;
    /**
     * Header board items from the last board response; loadKindData rewrites their selected flags.
     */
    private ArrayList<SearchResultBoard> resultBoards;
    private SearhBoardRecyclerAdapter mBoardRecyclerAdapter;
    private BaseNetWorkCallBackApi getScreenBoard;
    private ProjectDetailBoard projectDetailBoard;
    /**
     * Header item clicked most recently; its postName/postVal pair is sent only while isItemClick
     * is true.
     */
    private SearchResultBoard searchActivity;
    /**
     * Filter groups from the last loadKindData response; getProjectDetailsData scans them to find
     * the group whose values are joined into one parameter.
     */
    private ArrayList<ProjcetData> kindList;//分类列表
    private FilterDataApi filterDataApi;
    private String postName;
    /**
     * Id of the filter group whose getIsLinkEqualKeyContent is "1". It keeps its earlier value
     * when no group in kindList carries that flag.
     */
    private String needPlitJoint;//需要拼接的数组
    private LinearLayoutManager linearLayoutManager;
    /**
     * Farthest list position seen while scrolling was at rest; it only grows, and saveData reports
     * blocks below it.
     */
    private int lastVisibleItemPosition;
    /**
     * Values of the joined group collected while one request is being built; cleared at the start
     * of each build.
     */
    private List<String> postValList = new ArrayList<>();
    /**
     * Ids of the currently selected filter options, rebuilt on each loadKindData response.
     */
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * True from a header click until the next loadKindData response. While set, requests skip
     * kinds whose group id is "1" and add the header item's parameter instead.
     */
    private boolean isItemClick = false;

    /**
     * @param refreshData 列表数据
     * @param doctors     对比会诊医生
     * @param bean        项目详情参数
     * @return
     */
    @SuppressLint("HandlerLeak")
    public static ProjectSkuFragment newInstance(
            ArrayList<HomeTaoData> refreshData, SearchResultDoctor doctors
            , ProjectDetailsBean bean) {
        // The Bundle keys here are the ones initView reads back; this variant stores no
        // recommended list, so initView leaves mRecommentTaoList null.
        ProjectSkuFragment fragment = new ProjectSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", refreshData);
        bundle.putParcelable("doctors", doctors);
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * @param refreshData        列表数据
     * @param doctors            对比会诊医生
     * @param recommend_tao_list 精选推荐
     * @param bean               项目详情参数
     * @return
     */
    @SuppressLint("HandlerLeak")
    public static ProjectSkuFragment newInstance(
            ArrayList<HomeTaoData> refreshData
            , SearchResultDoctor doctors
            , RecommentTaoList recommend_tao_list
            , ProjectDetailsBean bean) {
        // Same as the shorter factory, plus the recommended list under "recommentTaoList" so the
        // first page can show it.
        ProjectSkuFragment fragment = new ProjectSkuFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("datas", refreshData);
        bundle.putParcelable("doctors", doctors);
        bundle.putParcelable("bean", bean);
        bundle.putParcelable("recommentTaoList", recommend_tao_list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_details_sku;
    }

    @Override
    protected void initView(View view) {
        // The cache fields get the same references, not copies. initData calls size() on
        // mFragmentData, so "datas" must hold a non-null list.
        if (getArguments() != null) {
            mFragmentData = getArguments().getParcelableArrayList("datas");
            mFragmentDataCache = mFragmentData;
            mDoctors = getArguments().getParcelable("doctors");
            mDoctorsCache = mDoctors;
            detailsBean = getArguments().getParcelable("bean");
            mRecommentTaoList = (RecommentTaoList) getArguments().getParcelable("recommentTaoList");
            mRecommentTaoListCache = mRecommentTaoList;
        }

        mSkuScreen.initView(false, "1");//筛选，过滤初始化
        //筛选，切换监听
        mSkuScreen.setOnEventClickListener(new TaoScreenTitleView.OnEventClickListener() {
            // 切换
            @Override
            public void onChangeClick(boolean isSelect) {
            }

            //筛选
            @Override
            public void onScreenClick() {
                // Asks a known host activity to reload its own data, then restarts this list from
                // page 1. Any other host type only gets the list refresh.
                FragmentActivity activity = getActivity();
                if (getActivity() instanceof ChannelPartsActivity) {
                    ChannelPartsActivity channelPartsAc = (ChannelPartsActivity) activity;
                    if (channelPartsAc != null) {
                        channelPartsAc.channelBottomFragment.
                                getProjectDetailsData();
                    }
                } else if (getActivity() instanceof ChannelFourActivity) {
                    ChannelFourActivity channelTwoAc = (ChannelFourActivity) activity;
                    if (channelTwoAc != null) {
                        channelTwoAc.channelBottomFragment.
                                getProjectDetailsData();
                    }
                } else if (getActivity() instanceof ChannelPartsActivity738) {
                    ChannelPartsActivity738 channelPartsAc738 = (ChannelPartsActivity738) activity;
                    if (channelPartsAc738 != null) {
                        channelPartsAc738.getProjectDetailsData();
                    }
                }

                refresh();

            }
        });
        // Moves the empty-state content 100dp down from the top of its scroll view.
        mNotData.setPadding(0, Utils.dip2px(100), 0, 0);
        //开启了最后一条隐藏
        mSkuRefresh.setEnableFooterFollowWhenLoadFinished(true);
        //刷新监听
        mSkuRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page in mPage; the success callback appends it and advances the
                // counter.
                getProjectDetailsData();
            }
        });
        // Kept in a field so both scroll listeners can ask for the last visible position.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSkuRecycler.setLayoutManager(linearLayoutManager);

        //recyclerView滑动
        mSkuRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Records the position only when scrolling stops, and only if it is larger, so
                // scrolling back up never lowers the reported range.
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    int tmp = linearLayoutManager.findLastVisibleItemPosition();
                    if(tmp > lastVisibleItemPosition) {
                        lastVisibleItemPosition = tmp;
                    }
                }
            }
        });

        //总滑动监听
        mProjectScrollView.setOnScrollListener(new ProjectSkuScrollView.OnScrollListener() {
            // The outer scroll view can move the list too, so its stops update the same maximum
            // with the same rule.
            @Override
            public void onScrollStateChanged(ProjectSkuScrollView view, int scrollState) {
                //0：停止滑动
                if (scrollState == 0) {
                    int tmp = linearLayoutManager.findLastVisibleItemPosition();
                    if (tmp > lastVisibleItemPosition) {
                        lastVisibleItemPosition = tmp;
                    }
                }
            }

            @Override
            public void onScroll(ProjectSkuScrollView scrollView, boolean onTopItem, int x, int y, int oldx, int oldy) {

            }

        });
    }

    @Override
    protected void initData(View view) {
        // The request helpers are created here, so no fetch may run before initData;
        // setRefreshData checks mProjectDetailsApi for exactly this.
        mProjectDetailsApi = new ProjectDetailsApi();
        filterDataApi = new FilterDataApi();
        getScreenBoard = new BaseNetWorkCallBackApi("board"
                , "getScreenBoard");

        // With no preloaded items, page 1 is fetched. Otherwise the preloaded items count as page
        // 1 and the counter moves to 2, so the first load-more asks for page 2.
        if (mFragmentData.size() == 0) {
            getProjectDetailsData();
        } else {
            mPage++;
            setRecyclerData(mFragmentData, mDoctors, mRecommentTaoList);
        }
        // Sort options, header boards and filter groups are loaded in both cases.
        setSortData();
        lodBoardData();
        loadKindData();
    }

    @Override
    public void onPause() {
        // Runs saveData before the superclass call, so exposure is reported every time the
        // fragment pauses.
        saveData();
        super.onPause();
    }

    /**
     * 获取列表数据
     */
    private void getProjectDetailsData() {
        // Rebuilds the request from scratch: clearing the value list and the parameter map stops
        // filters from an earlier call from carrying over.
        postValList.clear();
        TaoScreenTitleData taoScreenTitle = mSkuScreen.getTaoScreenTitleData();
        mProjectDetailsApi.getProjectDetailsHashMap().clear();
        // parentLabelID always uses the two-level label; labelID is added only when a four-level
        // label exists.
        mProjectDetailsApi.addData("parentLabelID"
                , detailsBean.getTwoLabelId());
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId())) {
            mProjectDetailsApi.addData("labelID"//labelId
                    , detailsBean.getFourLabelId());
        }
        mProjectDetailsApi.addData("listType", "1");
        mProjectDetailsApi.addData("homeSource", detailsBean.getHomeSource());
        mProjectDetailsApi.addData("page", mPage + "");
        mProjectDetailsApi.addData("sort", taoScreenTitle.getSort());

        // Turns each selected kind into a parameter. Kinds in the joined group are added to
        // postValList, and the whole list is rewritten under that group's postName each time.
        // Example: values "a" then "b" give "[a, b]", which becomes "a, b" after stripping
        // brackets and "a,b" after removing spaces.
        for (int i = 0; i < taoScreenTitle.getKindStr().size(); i++) {
            //数组拼接
            for (int z = 0; z < kindList.size(); z++) {
                if (!TextUtils.isEmpty(kindList.get(z).getIsLinkEqualKeyContent())) {
                    if ("1".equals(kindList.get(z).getIsLinkEqualKeyContent())) {
                        needPlitJoint = kindList.get(z).getId() + "";
                    }
                }
            }

            //数组拼接
            if (!TextUtils.isEmpty(needPlitJoint) && !TextUtils.isEmpty(taoScreenTitle.getKindStr().get(i).getGroup_id())) {
                if (needPlitJoint.equals(taoScreenTitle.getKindStr().get(i).getGroup_id())) {
                    postValList.add((taoScreenTitle.getKindStr().get(i).getPostVal()));
                    postName = taoScreenTitle.getKindStr().get(i).getPostName();
                    mProjectDetailsApi.addData(postName, StringUtils.strip(postValList.toString(), "[]").replaceAll(" ", ""));
                } else {
                    // While a header click is pending, kinds whose group id is "1" are left out,
                    // and the header item adds its own parameter further down.
                    if (isItemClick) {
                        //isItemClick：在点击item时才使用到，否者都为false
                        if (!"1".equals(taoScreenTitle.getKindStr().get(i).getGroup_id())) {
                            mProjectDetailsApi.addData(taoScreenTitle.getKindStr().get(i).getPostName()
                                    , taoScreenTitle.getKindStr().get(i).getPostVal());
                        }
                    } else {
                        mProjectDetailsApi.addData(taoScreenTitle.getKindStr().get(i).getPostName()
                                , taoScreenTitle.getKindStr().get(i).getPostVal());
                    }

                }
            } else {
                // Kinds with no group id, or when there is no joined group, are sent one by one as
                // their postName/postVal pair.
                if (isItemClick) {
                    //isItemClick：在点击item时才使用到，否者都为false
                    if (!"1".equals(taoScreenTitle.getKindStr().get(i).getGroup_id())) {
                        mProjectDetailsApi.addData(taoScreenTitle.getKindStr().get(i).getPostName()
                                , taoScreenTitle.getKindStr().get(i).getPostVal());
                    }
                } else {
                    mProjectDetailsApi.addData(taoScreenTitle.getKindStr().get(i).getPostName()
                            , taoScreenTitle.getKindStr().get(i).getPostVal());
                }
            }
        }

        // Added after the kinds, so it replaces any kind value stored under the same key.
        if (isItemClick) {
            //isItemClick：在点击item时才使用到，否者都为false
            if (searchActivity != null) {
                mProjectDetailsApi.addData(searchActivity.getPostName()
                        , searchActivity.getPostVal());
            }
        }
        //不是北京时不传 ym_self
        HashMap<String, Object> params = mProjectDetailsApi.getProjectDetailsHashMap();
        if (!"北京".equals(Utils.getCity())) {
            params.remove("ym_self");
        }
        mProjectDetailsApi.getCallBack(mContext, mProjectDetailsApi.getProjectDetailsHashMap(), new BaseCallBackListener<ProjectDetailsData>() {
            @Override
            public void onSuccess(ProjectDetailsData projectDetailsData) {
                // A null context means the fragment is no longer attached, so the response is
                // dropped.
                if (mContext != null) {
                    // The counter advances on every successful response, including an empty page.
                    mPage++;
                    // An empty page puts the footer in its no-more-data state; a non-empty one
                    // clears that state. Both branches stop if the views are already gone.
                    if (projectDetailsData.getTaoList().size() == 0) {
                        if (mSkuRefresh == null) {
                            return;
                        }
                        mSkuRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        if (mSkuRefresh == null) {
                            return;
                        }
                        mSkuRefresh.setNoMoreData(false);
                        mSkuRefresh.finishLoadMore();
                    }

                    // Reloads the header boards and filter groups after every page so their
                    // selected states follow the request just made.
                    lodBoardData();
                    loadKindData();

                    // A null adapter means this is the first page since a refresh or header click,
                    // so a new adapter is built; otherwise the page is appended.
                    if (mProjectSkuAdapter == null) {
                        if (projectDetailsData.getTaoList().size() != 0) {
                            mSkuRecycler.setVisibility(View.VISIBLE);
                            mNotData.setVisibility(View.GONE);
                            mYmLoadMore.setVisibility(View.VISIBLE);
                            mFragmentData = projectDetailsData.getTaoList();
                            mDoctors = projectDetailsData.getComparedConsultative();
                            mRecommentTaoList = projectDetailsData.getRecommend_tao_list();

                            // The recommended block is passed only when it has a display position
                            // and a non-empty item list; every other case passes null.
                            if (projectDetailsData.getRecommend_tao_list() != null) {
                                if (!TextUtils.isEmpty(projectDetailsData.getRecommend_tao_list().getShow_sku_list_position())) {
                                    if (projectDetailsData.getRecommend_tao_list().getTao_list() == null || projectDetailsData.getRecommend_tao_list().getTao_list().size() == 0) {
                                        setRecyclerData(mFragmentData, mDoctors, null);
                                    } else {
                                        setRecyclerData(mFragmentData, mDoctors, projectDetailsData.getRecommend_tao_list());
                                    }
                                } else {
                                    setRecyclerData(mFragmentData, mDoctors, null);
                                }
                            } else {
                                setRecyclerData(mFragmentData, mDoctors, null);
                            }
                        } else {
                            // An empty first page shows the empty-state view and hides the list
                            // and the load-more view.
                            mSkuRecycler.setVisibility(View.GONE);
                            mNotData.setVisibility(View.VISIBLE);
                            mYmLoadMore.setVisibility(View.GONE);
                        }
                    } else {
                        mProjectSkuAdapter.addData(projectDetailsData.getTaoList());
                    }
                }
            }
        });
    }


    /**
     * 设置RecyclerView的数据
     *
     * @param refreshData
     * @param doctors
     * @param recommentTaoList
     */
    private void setRecyclerData(ArrayList<HomeTaoData> refreshData
            , SearchResultDoctor doctors, RecommentTaoList recommentTaoList) {
        // Builds a new adapter on every call, replacing the current one, and registers all item
        // listeners on it.
        mProjectSkuAdapter = new TaoListAdapter(mContext, refreshData, doctors, recommentTaoList);
        mSkuRecycler.setAdapter(mProjectSkuAdapter);
        // 设置数据项的点击事件
        mProjectSkuAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaoListDataType taoListDataType, int position) {
                // Items with a non-empty tuijianTitle do nothing on click: no statistics and no
                // navigation.
                HomeTaoData homeTaoData = taoListDataType.getTao();
                if (TextUtils.isEmpty(homeTaoData.getTuijianTitle())) {
                    HashMap<String, String> eventParamsMap = homeTaoData.getEvent_params();
                    ActivityTypeData activityTypeData = null;
                    // The activity type is set only for the three listed host classes; any other
                    // host reports null.
                    if (getActivity() instanceof ChannelTwoActivity || getActivity() instanceof ChannelFourActivity || getActivity() instanceof ChannelPartsActivity) {
                        activityTypeData = new ActivityTypeData("97");
                    }
                    // The event value is built as "channel|taolist_" + city + "_" + tag id + "|" +
                    // 1-based position + "|" + market + "|android"; for example, position 0 with
                    // tag "12" gives "...taolist_<city>_12|1|...".
                    EventParamData mEventParamData = new EventParamData("bms", "channel|taolist_" + Utils.getCity() + "_" + getTagId() + "|" + (position + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android");
                    YmStatistics.getInstance().tongjiApp(mEventParamData, eventParamsMap, activityTypeData);

                    // Opens the detail screen with the item id; source and objid are fixed.
                    String id = homeTaoData.get_id();
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("source", "96");
                    intent.putExtra("objid", "0");
                    mContext.startActivity(intent);
                }
            }
        });

        //设置数据项 对比会诊的点击 & 换一个
        mProjectSkuAdapter.setOnDoctorChatlickListener(new TaoListAdapter.OnDoctorChatlickListener() {
            @Override
            public void onDoctorChatClick(HashMap<String, String> hashMap) {
                // Forwards the statistics map the adapter built for the chat click.
                YmStatistics.getInstance().tongjiApp(hashMap);
            }

            @Override
            public void onChangeClick(TaoListDoctorsCompared comparedConsultative, int position) {
                // Reports the click, with "0" for the TOP doctor block and "1" otherwise. It then
                // follows doctorsList[position], that group's first doctor entry and its exclude
                // data; if any step is empty or null it returns without a request.
                TaoListDoctorsEnum doctorsEnum = comparedConsultative.getDoctorsEnum();
                HashMap<String, String> eventParams = comparedConsultative.getChangeOneEventParams();
                YmStatistics.getInstance().tongjiApp(
                        new EventParamData("compared_change_one_click",
                                (position + 1) + "",
                                doctorsEnum == TaoListDoctorsEnum.TOP ? "0" : "1"),
                        eventParams);

                List<TaoListDoctorsComparedData> mList = comparedConsultative.getDoctorsList();
                if (EmptyUtils.isEmpty(mList)) {
                    return;
                }
                TaoListDoctorsComparedData data = mList.get(position);
                if (data == null) {
                    return;
                }
                List<SearchResultDoctorList> dataLists = data.getList();
                if (EmptyUtils.isEmpty(dataLists)) {
                    return;
                }
                SearchResultDoctorList dataList = dataLists.get(0);
                if (dataList == null) {
                    return;
                }
                ExcludeRequestData excludeRequestData = dataList.getExclude_request_data();
                if (excludeRequestData == null) {
                    return;
                }
                // The exclude data's three fields are sent as the body of the exclude request.
                HashMap<String, Object> map = new HashMap<>();
                map.put("first_part", excludeRequestData.getFirst_part());
                map.put("second_part", excludeRequestData.getSecond_part());
                map.put("doctor_ids", excludeRequestData.getDoctor_ids());
                addExcludeDoctor(map);
            }
        });

        //设置精选推荐的点击
        mProjectSkuAdapter.setOnCommendListener(new TaoListAdapter.OnCommendListener() {
            @Override
            public void onCommendClick(int position, RecommentTaoList mRecommend_tao_list) {
                // Reports the clicked recommended item, notifies the server with the current tag
                // id, then routes to the item's URL.
                YmStatistics.getInstance().tongjiApp(mRecommend_tao_list.getTao_list().get(position).getEvent_params());
                //接口
                getUpdateexCludetao(getTagId());

                // 跳转
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mRecommend_tao_list.getTao_list().get(position).getUrl());
            }
        });
    }

    //添加成功，不关心结果
    private void getUpdateexCludetao(String board_id) {

        // Sends the board id with list_source "2"; the response is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("board_id", board_id);
        map.put("list_source", "2");

        UpDateexCludetaoApi upDateexCludetaoApi = new UpDateexCludetaoApi();
        upDateexCludetaoApi.getCallBack(mContext, map, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object bean) {

            }
        });
    }

    /**
     * 对比会诊 换一个
     *
     * @param params
     */
    private void addExcludeDoctor(HashMap<String, Object> params) {
        // The success callback only logs the server message when the code is "1"; nothing is
        // updated on screen.
        AddexculdeDoctorApi excludeDoctorApi = new AddexculdeDoctorApi();
        excludeDoctorApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData bean) {
                if ("1".equals(bean.code)) {
                    Log.e(TAG, bean.message);
                }
            }
        });
    }


    /**
     * 获取头部数据
     */
    private void lodBoardData() {

        // Sends the same flag and board_id on every call; getScreenBoard is created in initData.
        getScreenBoard.addData("flag", "97");
        getScreenBoard.addData("board_id", "97");
        getScreenBoard.startCallBack(new BaseCallBackListener<ServerData>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onSuccess(ServerData serverData) {
                // Parses the data only when the code is "1", and builds the header only when it
                // has items and the fragment is still attached.
                if ("1".equals(serverData.code)) {
                    projectDetailBoard = JSONUtil.TransformSingleBean
                            (serverData.data, ProjectDetailBoard.class);
                    if (projectDetailBoard != null) {
                        resultBoards = projectDetailBoard.getScreen_board();
                        if (CollectionUtils.isNotEmpty(resultBoards)) {
                            if (getActivity() != null) {
                                setHeadView(resultBoards);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 头部数据初始化
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setHeadView(final ArrayList<SearchResultBoard> resultBoards) {
        // The header adapter is created only once. Later board responses do not rebuild it;
        // loadKindData pushes updated selections into it through notifyData.
        if (mBoardRecyclerAdapter == null) {
            LinearLayoutManager linearLayoutManager1 =
                    new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            ((DefaultItemAnimator) mActivityRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            mBoardRecyclerAdapter = new SearhBoardRecyclerAdapter(mContext, resultBoards);

            mActivityRecycler.setLayoutManager(linearLayoutManager1);
            mActivityRecycler.setAdapter(mBoardRecyclerAdapter);

            //头部数据点击监听
            mBoardRecyclerAdapter.setOnEventClickListener(new SearhBoardRecyclerAdapter.OnEventClickListener() {
                @Override
                public void onItemClick(SearchResultBoard searchActivity1) {
                    //点击item
                    isItemClick = true;
                    // A non-null item restarts the list from page 1, filtered by that item. A null
                    // item restores the cached argument data without a request: page 2 if the
                    // cache has items, page 1 if it is empty.
                    if (searchActivity1 != null) {
                        YmStatistics.getInstance().tongjiApp(searchActivity1.getEvent_params());
                        searchActivity = searchActivity1;

                        mPage = 1;
                        mProjectSkuAdapter = null;

                        getProjectDetailsData();
                    } else {
                        isItemClick = false;
                        mPage = mFragmentDataCache.size() == 0 ? 1 : 2;
                        mSkuRefresh.setNoMoreData(false);
                        setRecyclerData(mFragmentDataCache, mDoctorsCache, mRecommentTaoListCache);
                    }
                }

            });
        }
    }

    /**
     * Uses the four-level label unless it is empty or "0". For example, four "0" and two "12" give
     * "12".
     */
    private String getTagId() {
        String labelId;
        //四级标签为空或为0时使用二级标签
        if (!TextUtils.isEmpty(detailsBean.getFourLabelId()) && !"0".equals(detailsBean.getFourLabelId()))
            labelId = detailsBean.getFourLabelId();
        else
            labelId = detailsBean.getTwoLabelId();
        return labelId;
    }

    /**
     * Ignored until initData has created the request helper. Otherwise it replaces the bean and
     * data and refreshes; the cache fields keep the argument data.
     */
    public void setRefreshData(ArrayList<HomeTaoData> mFragmentData, SearchResultDoctor mDoctors, ProjectDetailsBean detailsBean) {
        if (mProjectDetailsApi != null) {
            this.detailsBean = detailsBean;
            this.mFragmentData = mFragmentData;
            this.mDoctors = mDoctors;
            refresh();
        }
    }

    /**
     * Reports the current adapter's exposure before dropping it. Page 1 and a null adapter make
     * the next success build a fresh list.
     */
    private void refresh() {
        saveData();
        mPage = 1;
        mProjectSkuAdapter = null;

        getProjectDetailsData();
    }

    //设置筛选数据
    private void setSortData() {
        // Builds the fixed sort menu. Items are added in display order, which is not the order of
        // their ids.
        List<TaoPopItemData> sortStr = new ArrayList<>();
        TaoPopItemData taoPopItemData = new TaoPopItemData();
        taoPopItemData.set_id("1");
        taoPopItemData.setName("智能排序");

        TaoPopItemData taoPopItemData1 = new TaoPopItemData();
        taoPopItemData1.set_id("4");
        taoPopItemData1.setName("销量最高");

        TaoPopItemData taoPopItemData2 = new TaoPopItemData();
        taoPopItemData2.set_id("3");
        taoPopItemData2.setName("价格最低");

        TaoPopItemData taoPopItemData3 = new TaoPopItemData();
        taoPopItemData3.set_id("2");
        taoPopItemData3.setName("价格最高");

        TaoPopItemData taoPopItemData4 = new TaoPopItemData();
        taoPopItemData4.set_id("7");
        taoPopItemData4.setName("离我最近");

        TaoPopItemData taoPopItemData6 = new TaoPopItemData();
        taoPopItemData6.set_id("8");
        taoPopItemData6.setName("评分最高");

        TaoPopItemData taoPopItemData7 = new TaoPopItemData();
        taoPopItemData7.set_id("9");
        taoPopItemData7.setName("最新上架");

        TaoPopItemData taoPopItemData5 = new TaoPopItemData();
        taoPopItemData5.set_id("5");
        taoPopItemData5.setName("案例最多");

        sortStr.add(taoPopItemData);
        sortStr.add(taoPopItemData1);
        sortStr.add(taoPopItemData2);
        sortStr.add(taoPopItemData3);
        sortStr.add(taoPopItemData4);
        sortStr.add(taoPopItemData6);
        sortStr.add(taoPopItemData7);
        sortStr.add(taoPopItemData5);

        mSkuScreen.setSortData(sortStr);
    }

    //设置分类
    private void loadKindData() {

        // Uses the two-level label as partId and falls back to the four-level one only when it is
        // empty, the opposite priority to getTagId.
        filterDataApi.getHashMap().clear();
        filterDataApi.addData("partId", TextUtils.isEmpty(detailsBean.getTwoLabelId()) ? detailsBean.getFourLabelId() : detailsBean.getTwoLabelId());
        filterDataApi.getCallBack(mContext, filterDataApi.getHashMap(), new BaseCallBackListener<ArrayList<ProjcetData>>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onSuccess(ArrayList<ProjcetData> datas) {
                if (mSkuScreen != null) {
                    //更新点选状态，最后是以数组形式保存的，保存的也只是id列表
                    idList.clear();
                    for (int i = 0; i < mSkuScreen.getTaoScreenTitleData().getKindStr().size(); i++) {
                        idList.add(mSkuScreen.getTaoScreenTitleData().getKindStr().get(i).getId());
                    }

                    //头部，如果是外部（头部）点击引起的注意更新状态
                    if (isItemClick && mBoardRecyclerAdapter != null && mBoardRecyclerAdapter.getSelectedIdString() != null) {
                        //从筛选自身的kindStr清除头部的所有选择，即所有ID
                        for (String id : mBoardRecyclerAdapter.getAllId()) {
                            if (idList.contains(id)) {
                                idList.remove(id);
                            }
                        }
                        //如果当前有选中头部，则应该更新选择
                        //判定条件 有选中的 & 未被包含 & 是头部的id(是我们前台设定的"头部"才有的id)
                        if (!idList.contains(mBoardRecyclerAdapter.getSelectedIdString().getId())
                                && mBoardRecyclerAdapter.getAllId().contains(mBoardRecyclerAdapter.getSelectedIdString().getId())) {
                            idList.add(mBoardRecyclerAdapter.getSelectedIdString().getId());
                        }
                    }
                    // Clearing the flag here ends header mode once this response arrives.
                    if (isItemClick) {
                        isItemClick = false;
                    }

                    //保持当前选择
                    if (projectDetailBoard != null && resultBoards != null) {
                        for (int i = 0; i < resultBoards.size(); i++) {
                            if (idList.contains(resultBoards.get(i).getId())) {
                                resultBoards.get(i).setSelected(true);
                            } else {
                                resultBoards.get(i).setSelected(false);
                            }
                        }

                        if (mBoardRecyclerAdapter != null) {
                            mBoardRecyclerAdapter.notifyData(resultBoards);
                        }
                    }

                    //保持当前选择
                    for (int i = 0; i < datas.size(); i++) {
                        for (int y = 0; y < datas.get(i).getList().size(); y++) {
                            //需要使用groupId来判定是否拼接
                            datas.get(i).getList().get(y).setGroup_id(datas.get(i).getId() + "");
                            if (idList.contains(datas.get(i).getList().get(y).getId())) {
                                datas.get(i).getList().get(y).setIs_selected(true);
                            }
                        }
                    }
                    //对应上面的保持当前选择，筛选新的kindStr
                    kindList = datas;
                    mSkuScreen.getTaoScreenTitleData().setKindStr(getSelect(datas));

                    mSkuScreen.setScreeData(datas);
                }
            }
        });
    }


    //获取选中数据
    private List<ProjcetList> getSelect(ArrayList<ProjcetData> postDatas) {
        // Collects every selected option in group order, then option order; empty input gives an
        // empty list.
        List<ProjcetList> needList = new ArrayList<>();
        for (int i = 0; i < postDatas.size(); i++) {
            for (int y = 0; y < postDatas.get(i).getList().size(); y++) {
                if (postDatas.get(i).getList().get(y).isIs_selected()) {
                    needList.add(postDatas.get(i).getList().get(y));
                }
            }
        }
        return needList;
    }

    /**
     * Scans positions from 0 up to, but not including, the smaller of lastVisibleItemPosition and
     * the item count. For example, last 5 and 30 items give positions 0–4. Recommended and doctor
     * blocks found in that range are reported.
     */
    private void saveData() {
        try {
            List<HashMap<String, String>> dataList = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            //上报已滑到的推荐专区和专家参选的曝光数据
            if (mProjectSkuAdapter != null) {
                List<HomeTaoData> itemData = mProjectSkuAdapter.getData();
                int max = (lastVisibleItemPosition < itemData.size()) ? lastVisibleItemPosition : itemData.size();
                for (int i = 0; i < max; i++) {
                    // Rows come from getTaoDatas, checked against its own size because it can
                    // differ from getData.
                    List<TaoListData> taoDatas = mProjectSkuAdapter.getTaoDatas();
                    if (i < taoDatas.size()) {
                        TaoListData taoData = taoDatas.get(i);
                        TaoListType type = taoData.getType();
                        switch (type) {
                            // Collects the exposure params of every recommended block whose
                            // display position equals the current row. A non-numeric position
                            // throws in parseInt and ends the scan in the catch block.
                            case RECOMMEND_CATEGORY://推荐专区
                                List<RecommentTaoList> recommendCategoryData = mProjectSkuAdapter.getRecommendCategoryData();
                                for (int x = 0; x < recommendCategoryData.size(); x++) {
                                    int position = Integer.parseInt(recommendCategoryData.get(x).getShow_sku_list_position());
                                    if (position >= 0 && i == position) {
                                        HashMap<String,String> exposure = recommendCategoryData.get(x).getExposure_event_params();
                                        dataList.add(exposure);
                                    }
                                }
                                break;
                            // For each doctor block shown at this row, its exposure params are
                            // collected and an exclude request is sent for the group on screen.
                            // All requests reuse one map, overwritten each time.
                            case DOCTOR_LIST://专家参选
                                List<TaoListDoctors> docData = mProjectSkuAdapter.getComparChatData();
                                for(int x = 0; x < docData.size(); x++) {
                                    TaoListDoctorsCompared compared = docData.get(x).getCompared();
                                    int position = Integer.parseInt(compared.getShowSkuListPosition());
                                    if(position >= 0 && i == position) {
                                        HashMap<String, String> exposure = compared.getExposureEventParams();
                                        dataList.add(exposure);

                                        List<TaoListDoctorsComparedData> mList = compared.getDoctorsList();
                                        if (EmptyUtils.isEmpty(mList)) {
                                            continue;
                                        }
                                        // The group on screen (the selected one, else the first)
                                        // gives the exclude data.
                                        TaoListDoctorsComparedData data = mList.get(mProjectSkuAdapter.getDoctorSelectPos(mList));
                                        if (data == null) {
                                            continue;
                                        }
                                        List<SearchResultDoctorList> dataLists = data.getList();
                                        if (EmptyUtils.isEmpty(dataLists)) {
                                            continue;
                                        }
                                        SearchResultDoctorList doctorList = dataLists.get(0);
                                        if (doctorList == null) {
                                            continue;
                                        }
                                        ExcludeRequestData excludeRequestData = doctorList.getExclude_request_data();
                                        map.put("first_part", excludeRequestData.getFirst_part());
                                        map.put("second_part", excludeRequestData.getSecond_part());
                                        map.put("doctor_ids", excludeRequestData.getDoctor_ids());
                                        addExcludeDoctor(map);
                                    }
                                }
                            default:
                                break;
                        }
                    }
                }
            }
            // Reports are sent only after the scan finishes, so any exception during the scan
            // means nothing collected is sent; null entries are skipped.
            for(HashMap<String, String> map1:dataList) {
                if(map1 != null) {
                    YmStatistics.getInstance().tongjiApp(map1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
