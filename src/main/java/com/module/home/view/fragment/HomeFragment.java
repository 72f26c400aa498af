/*
 * Shows one home feed channel, identified by partId, as either a one-column diary list (showType
 * "2") or a two-column staggered grid. Pages come from LoadDataApi through loadData, are cached
 * per channel for offline start-up, and reach dataToview, which builds the matching adapter on the
 * first page and appends to it afterwards. Clicks in either adapter send statistics and open a
 * detail screen or an in-app URL. On the staggered grid, tapping a post that carries a sku
 * remembers it in temporaryList, and onVisible later asks getfeedskurecommend for related products
 * and inserts them into that post. recommendList keeps the tags already served, so posts that
 * share a tag are not fetched again.
 */
package com.module.home.view.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.IsFocuData;
import com.module.community.model.bean.BBsListData550;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.controller.activity.HomeActivity;
import com.module.home.controller.adapter.HomeFragmetDiaryAdapter;
import com.module.home.controller.adapter.HomeStaggeredAdapter;
import com.module.home.model.api.HomeRefeshApi;
import com.module.home.model.api.LoadDataApi;
import com.module.home.model.bean.FeedSkuRecommend;
import com.module.home.model.bean.FeedSkuRecommendData;
import com.module.home.model.bean.ShareListNewData;
import com.module.home.model.bean.ShareListNewData2;
import com.module.home.model.bean.TuijHosDoc;
import com.module.home.model.bean.Tuijshare;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMStaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.kymjs.aframe.utils.SystemTool;

import simplecache.ACache;

public class HomeFragment extends YMBaseFragment {
    /**
     * Used as the RecyclerView item view cache size in the staggered branch of dataToview, so that
     * many off-screen items are kept bound.
     */
    private static final int PAGE_LIMIT = 20;

    @BindView(R.id.home_fragment_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_fragment_refresh)
    SmartRefreshLayout mRefresh;
    private String partId;
    /**
     * Posts handed in through newInstance. While non-null, loadData shows them without a request.
     * Load-more and refresh() set it to null, so later pages come from the network.
     */
    private ArrayList<Tuijshare> mTuiDatas;//这个是日记本栏目的
    /**
     * Page number sent to the server. It starts at 1, each load-more adds one, and refresh() sets
     * it back to 1.
     */
    public int mCurPage = 1;
    private final String TAG = "HomeFragment";
    private LoadDataApi mLoadDataApi;//加载分享数据
    private HomeFragmetDiaryAdapter mHomeFragmentAdapter;//日记本的adapter
    private HomeStaggeredAdapter homeStaggeredAdapter;//瀑布流
    private YMStaggeredGridLayoutManager staggeredGridLayoutManager;
    private OnRecyclerViewStateCallBack mOnRecyclerViewStateCallBack;
    /**
     * Index in the diary adapter of the last diary tapped, or -1 when none is pending.
     * onActivityResult and isFocu read it, and isFocu resets it to -1.
     */
    private int mTempPos = -1;
    /**
     * Any value other than "2", including empty, selects the staggered grid. If the arguments
     * leave it empty, loadData takes it from the first non-"0"-channel response.
     */
    private String showType = ""; //1== 瀑布 ， 2== 日记本列表分享样式
    /**
     * Makes initData start loading only once per fragment instance.
     */
    private boolean firstLoad = false;
    /**
     * The column-gap decoration is added to the RecyclerView once. refresh() keeps the same
     * RecyclerView, so adding it again on each new staggered adapter would stack the offsets.
     */
    private boolean isFirstAddDecoration = true; //用于判断是否第一次添加item装饰
    /**
     * A single request object reused for every recommendation call. getFeedSkuRecommendData clears
     * its parameter map before each use.
     */
    private BaseNetWorkCallBackApi getfeedskurecommendApi; //筛选接口
    /**
     * Tag ids whose recommendations have already been inserted. onVisible skips a new post that
     * shares any of these tags.
     */
    private List<String> recommendList = new ArrayList<>(); //标签筛选辅助集合
    /**
     * Holds at most one FeedSkuRecommend, the last tapped post with a sku, still waiting for
     * recommendations. Tapping such a post clears and refills it, and a successful response clears
     * it.
     */
    private List<FeedSkuRecommend> temporaryList = new ArrayList<>(); //feed流广告暂时数据集合

    /**
     * Builds a fragment that loads everything from the network. showType stays empty, so the
     * server decides the layout.
     */
    public static HomeFragment newInstance(String partId) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("partId", partId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment whose first page is the given posts and whose layout comes from showType.
     * Later pages are fetched from the server.
     */
    public static HomeFragment newInstance(String partId, ArrayList<Tuijshare> data, String showType) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("partId", partId);
        bundle.putParcelableArrayList("data", data);
        bundle.putString("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Arguments absent means partId stays null. loadData sends that null as partId, and the
        // cache key becomes "home_diarylist_jsonnull".
        if (getArguments() != null) {
            partId = getArguments().getString("partId");
            //分享拿过来的数据
            mTuiDatas = getArguments().getParcelableArrayList("data");
            showType = getArguments().getString("showType");
        }
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {


            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. Clearing mTuiDatas sends loadData to
                // the network instead of re-showing the handed-in posts.
                mCurPage = mCurPage + 1;
                mTuiDatas = null;
                loadData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Forwarded without a null check, so setmOnRecyclerViewStateCallBack must be
                // called before the list can scroll.
                mOnRecyclerViewStateCallBack.recyclerViewStateCallBack(recyclerView, newState);
                // Only the staggered layout is inspected here. It relies on dataToview having
                // already created staggeredGridLayoutManager.
                if (!"2".equals(showType)) {
                    // One slot per column of the two-span layout. The manager writes each span's
                    // first completely visible position into it.
                    int[] firstVisibleItems = new int[2];
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                    // When scrolling stops with position 1 fully visible at the top of either
                    // column, span assignments are cleared. The grid then re-lays items into
                    // columns, which closes gaps left by the GAP_HANDLING_NONE strategy set in
                    // dataToview.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && ( firstVisibleItems[0]==1 ||  firstVisibleItems[1] == 1)) {
                        staggeredGridLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        getfeedskurecommendApi = new BaseNetWorkCallBackApi("forum", "getfeedskurecommend");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean needRefresh = false; //用于判断fragment可见不可见状态是否发生改变
        // The old hint must be read before super.setUserVisibleHint replaces it. Otherwise the
        // change could not be detected.
        if (isVisibleToUser != getUserVisibleHint()) { //状态是否发生变化
            needRefresh = true;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the hint is only recorded. onResume calls onVisible itself once the
        // fragment is resumed.
        if (isResumed() && needRefresh) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages whose hint is false, or that are hidden, do not react to their own resume and
        // pause. This keeps onVisible for the page the user sees.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
    }

    //用于Home1频道在fragment可见的时候，重新请求一次接口，获取“全部”频道最新的标签id数据
    private void onVisible() {
        //判断当前的是“全部”频道
        if ("0".equals(partId)
                && null != temporaryList
                && 0 != temporaryList.size()) {
            // The copy protects the post's own second_parts list from retainAll.
            List<String> tempList = new ArrayList<>();
            tempList.addAll(temporaryList.get(0).getSecond_parts());
            if (null != recommendList
                    && 0 != recommendList.size()) {
                List<String> tempResultList = new ArrayList<>();
                tempResultList.addAll(recommendList);
                tempResultList.retainAll(tempList);
                //同级标签为空才去再次调用接口
                if (0 == tempResultList.size()) {
                    // recommendList.toString() gives "[a, b]". Stripping the brackets and trimming
                    // leaves a comma-separated list of the tags already served.
                    getFeedSkuRecommendData(temporaryList.get(0).getPost_id(), Utils.getUid(mContext), StringUtils.strip(recommendList.toString(), "[]").trim());
                }
            } else {
                // No tags served yet, so the request goes out. The tag string is then empty, and
                // getFeedSkuRecommendData omits tag_ids.
                getFeedSkuRecommendData(temporaryList.get(0).getPost_id(), Utils.getUid(mContext), StringUtils.strip(recommendList.toString(), "[]").trim());
            }
        }
    }

    /**
     * Starts the feed again from page 1. Setting both adapters to null makes dataToview create a
     * fresh adapter and layout manager. Clearing recommendList and temporaryList drops
     * recommendation state, and any response still in flight then finds temporaryList empty and is
     * ignored.
     */
    public void refresh() {
        mCurPage = 1;
        mTuiDatas = null;
        mHomeFragmentAdapter = null;
        homeStaggeredAdapter = null;
        recommendList.clear();
        temporaryList.clear();
        // Re-enables load-more after an earlier empty page called finishLoadMoreWithNoMoreData.
        mRefresh.setNoMoreData(false);
        loadData();
    }

    @Override
    protected void initData(View view) {
        //一个fragment只请求一次
        if (!firstLoad) {
            // The API object is created here. loadData therefore depends on initData having run
            // first.
            mLoadDataApi = new LoadDataApi(mContext);
            isCheckNet();
            firstLoad = true;
        }
    }

    private void isCheckNet() {

        // Online, the first page is requested. Offline, the last cached response for this channel
        // is shown, if one exists.
        if (SystemTool.checkNet(mContext)) {
            loadData();
        } else {
            ShareListNewData mNewData;
            // The cached text is always parsed as ShareListNewData, so it goes down the
            // BBsListData550 path of dataToview.
            mNewData = JSONUtil.TransformSingleBean(ACache.get(mContext).getAsString("home_diarylist_json" + partId), ShareListNewData.class);
            if (null != mNewData) {
                dataToview((ArrayList<BBsListData550>) mNewData.getList(), null);
            }
        }
    }

    //加载分享,日记本数据
    private void loadData() {

        // Shown data handed in through arguments takes the place of the first request.
        if (null == mTuiDatas) {
            // 获取日记本列表分享的数据
            mLoadDataApi.addData("partId", partId);
            mLoadDataApi.addData("page", mCurPage + "");
            mLoadDataApi.getCallBack(getActivity(), mLoadDataApi.getLoadDataHashMap(), new BaseCallBackListener<ServerData>() {

                @Override
                public void onSuccess(ServerData serverData) {
                    // The response can arrive after the fragment has lost its context, and in that
                    // case it is dropped.
                    if (mContext == null) {
                        return;
                    }

                    if ("1".equals(serverData.code)) {
                        // The raw response is cached for 86400 seconds, one day, under a key per
                        // channel, for isCheckNet to use offline. Each page overwrites the
                        // previous one, so the cache holds the latest page loaded.
                        ACache.get(mContext).put("home_diarylist_json" + partId, serverData.data, 86400);
                        // Only page 1 of the "0" channel arrives as Tuijshare items. Every other
                        // page and channel is parsed as BBsListData550 posts.
                        if ("0".equals(partId) && 1 == mCurPage) {
                            ShareListNewData2 mNewData = JSONUtil.TransformSingleBean(serverData.data, ShareListNewData2.class);
                            List<Tuijshare> list = mNewData.getList();
                            // An empty page ends load-more. A non-empty page only finishes the
                            // current load-more animation.
                            if (list.size() == 0) {
                                if (mRefresh != null)
                                    mRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                if (mRefresh != null)
                                    mRefresh.finishLoadMore();
                            }
                            dataToview(null, (ArrayList<Tuijshare>) list);
                        } else {
                            ShareListNewData mNewData = JSONUtil.TransformSingleBean(serverData.data, ShareListNewData.class);
                            if (mNewData == null) {
                                return;
                            }
                            // Server showType is used only when the arguments gave none. After
                            // that first page it is never overwritten, so the layout stays fixed
                            // for the fragment's life.
                            if (TextUtils.isEmpty(showType)) {
                                showType = mNewData.getShowType();
                            }
                            List<BBsListData550> list = mNewData.getList();
                            if (list.size() == 0) {
                                if (mRefresh != null) {
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (mRefresh != null) {
                                    mRefresh.finishLoadMore();
                                }
                            }

                            dataToview((ArrayList<BBsListData550>) list, null);
                        }
                    }
                }
            });
        } else {
            //分享传过来的列表数据
            dataToview(null, mTuiDatas);
        }

    }

    //根据不同类型分别给相应的adapter赋值
    private void dataToview(ArrayList<BBsListData550> diaryList, ArrayList<Tuijshare> tuiDatas) {
        // Creating an adapter also installs its layout manager and click handling. When an adapter
        // already exists, the new page is only appended.
        if ("2".equals(showType)) {
            if (null == mHomeFragmentAdapter) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
                if (null != itemAnimator) {
                    DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
                    // Without change animations, in-place updates such as setEachFollowing redraw
                    // the item without a cross-fade.
                    defaultItemAnimator.setSupportsChangeAnimations(false);
                }
                mRecyclerView.setLayoutManager(layoutManager);
                // Tuijshare data, from arguments or page 1 of channel "0", takes priority.
                // Otherwise the BBsListData550 posts are used.
                if (null != tuiDatas) {
                    mHomeFragmentAdapter = new HomeFragmetDiaryAdapter(mContext, tuiDatas, null, partId);
                } else {
                    mHomeFragmentAdapter = new HomeFragmetDiaryAdapter(mContext, diaryList, partId);
                }
                mRecyclerView.setAdapter(mHomeFragmentAdapter);

                // A final local copy lets the listener reach the adapter it was attached to, even
                // after refresh() sets the field to null.
                final HomeFragmetDiaryAdapter diaryAdapter = mHomeFragmentAdapter;
                mHomeFragmentAdapter.setOnEventClickListener(new HomeFragmetDiaryAdapter.OnEventClickListener() {
                    @Override
                    public void onDiaryItemClick(View view, int pos) {  //日记本adapter点击条目操作
                        if (Utils.isFastDoubleClick()) { //防止快速点击
                            return;
                        }
                        //记录一下点击的是哪条
                        mTempPos = pos;
                        Log.e(TAG, "1111mTempPos == " + mTempPos);
                        BBsListData550 diary = diaryAdapter.getData().get(pos).getPost();
                        String url = diary.getUrl();
                        String qId = diary.getQ_id();
                        String appmurl = diary.getAppmurl();

                        Log.e(TAG, "url111 === " + url);
                        Log.e(TAG, "appmurl === " + appmurl);
                        Log.e(TAG, "qid111 === " + qId);

                        // Event label format: partId "5" and pos 0 give "home|share_5|1|" followed
                        // by the market constant and "|android". Positions are reported one-based.
                        YmStatistics.getInstance().tongjiApp(new EventParamData("bms", "home|share_" + partId + "|" + (pos + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", diary.getBmsid(), "1"), diary.getEvent_params(), new ActivityTypeData("1"));
                        StatService.onEvent(getActivity(), "066", (pos + 1) + "", 1);
                        WebUrlTypeUtil.getInstance(getContext()).urlToApp(appmurl, "1", "0");


                    }

                    @Override
                    public void onSkuItemClick(int diaryPos, String skuId) {  //日记本adapter 点击商品 操作
                        //统计商品
                        BBsListData550 diary = diaryAdapter.getData().get(diaryPos).getPost();
                        HashMap<String, String> event_params = diary.getEvent_params();
                        // Adds the tapped sku id under "id" to the diary's event parameters before
                        // they are reported.
                        event_params.put("id", skuId);
                        YmStatistics.getInstance().tongjiApp(new EventParamData("homesharetao", "home|share_" + partId + "|" + (diaryPos + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", diary.getBmsid(), "1"), event_params, new ActivityTypeData("1"));

                        //跳转
                        Intent intent = new Intent(mContext, TaoDetailActivity.class);
                        intent.putExtra("id", skuId);
                        intent.putExtra("source", "0");
                        intent.putExtra("objid", "0");
                        // Source "0" marks a sku opened from a diary post. The hospital/doctor
                        // handler below sends "1".
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onHosDocClick(View view, int diaryPos) {    //日记本adapter  点击医院医生 操作
                        //统计医院医生
                        HashMap<String, String> event_params = diaryAdapter.getData().get(diaryPos).getHos_doc().getEvent_params();
                        // Stores the literal text "obj_id" under "id", and "obj_type" is passed
                        // where the other events pass a bmsid.
                        event_params.put("id", "obj_id");
                        YmStatistics.getInstance().tongjiApp(new EventParamData("homesharehosdoc", "home|share_" + partId + "|" + (diaryPos + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", "obj_type", "1"), event_params, new ActivityTypeData("1"));
                        //跳转
                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(diaryAdapter.getData().get(diaryPos).getHos_doc().getUrl(), "1", "0");
                    }


                    @Override
                    public void onHosDocItemClick(View view, int diaryPos, int skuPos) {  //点击所含商品 的具体 操作
                        if (Utils.isFastDoubleClick()) { //防止快速点击
                            return;
                        }
                        // Picks the skuPos-th product of the diaryPos-th item's hospital/doctor
                        // block.
                        HomeTaoData tao = diaryAdapter.getData().get(diaryPos).getHos_doc().getTao().get(skuPos);
                        String skuId = tao.get_id();
                        //统计商品
                        HashMap<String, String> event_params = tao.getEvent_params();
                        event_params.put("id", skuId);
                        YmStatistics.getInstance().tongjiApp(new EventParamData("homesharetao", "home|share_" + partId + "|" + (skuPos + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", tao.getBmsid(), "1"), event_params, new ActivityTypeData("1"));

                        // Label joins the one-based diary position with the zero-based sku
                        // position. Example: diaryPos 2 and skuPos 0 give "3-0".
                        StatService.onEvent(getActivity(), "066", (diaryPos + 1) + "-" + skuPos, 1);

                        //跳转
                        Intent intent = new Intent(mContext, TaoDetailActivity.class);
                        intent.putExtra("id", skuId);
                        intent.putExtra("source", "1");
                        intent.putExtra("objid", "0");
                        startActivity(intent);
                    }

                    @Override
                    public void onItemMoreClick(int diaryPos, int skuPos) {  //点击所含多件商品 的具体 操作
                        TuijHosDoc hos_doc = diaryAdapter.getData().get(diaryPos).getHos_doc();
                        StatService.onEvent(getActivity(), "066", (diaryPos + 1) + "-" + skuPos, 1);
                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(hos_doc.getUrl(), "1", "0");
                    }

                    @Override
                    public void onItemPersonClick(String userId, int pos) { //跳转到用户主页
                        BBsListData550 personInfo = diaryAdapter.getData().get(pos).getPost();
                        // Statistics use the user-click parameters of the post, not the post's own
                        // event parameters.
                        HashMap<String, String> event_params = personInfo.getUserClickData().getEvent_params();
                        String userCenterUrl = personInfo.getUser_center_url();
                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(userCenterUrl);
                        YmStatistics.getInstance().tongjiApp(new EventParamData("home_sharelist_user_click", (pos + 1) + "", "0"), event_params, new ActivityTypeData("1"));
                    }

                    @Override
                    public void onOtherItemClick(View view, int pos) {
                        String url = diaryAdapter.getData().get(pos).getOther().getUrl();
                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(url, "1", "0");
                    }
                });
            } else {
                mHomeFragmentAdapter.addData(diaryList);
            }

        } else {  //否则就是瀑布流的数据
            if (null == homeStaggeredAdapter) {
                // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items
                // between columns by itself, and the scroll listener in initView handles
                // re-balancing instead.
                staggeredGridLayoutManager = new YMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                if (null != tuiDatas) {
                    homeStaggeredAdapter = new HomeStaggeredAdapter(mContext, tuiDatas, null, partId);
                } else {
                    homeStaggeredAdapter = new HomeStaggeredAdapter(mContext, diaryList, partId);
                }
                if (null != mRecyclerView && null != mRecyclerView.getItemAnimator()) {
                    ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                }

                if (null != mRecyclerView) {
                    // Keeps up to PAGE_LIMIT (20) off-screen items bound, about one page, so
                    // scrolling back does not rebind them.
                    mRecyclerView.setItemViewCacheSize(PAGE_LIMIT);
                    mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
                    mRecyclerView.setAdapter(homeStaggeredAdapter);

                }
                final HomeStaggeredAdapter staggeredAdapter = homeStaggeredAdapter;
                homeStaggeredAdapter.setOnItemClickListener(new HomeStaggeredAdapter.OnItemClickListener() {
                    @Override
                    public void onPostItemListener(View view, int postion, boolean isClickOhterData) {

                        //防止复点
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        //避免长度为零的时候
                        List<Tuijshare> data = staggeredAdapter.getData();
                        // A tap on an empty adapter is ignored, so get(postion) cannot be reached.
                        if (EmptyUtils.isEmpty(data)) return;
                        Tuijshare tuijshareData = data.get(postion);

                        //首次记录数据
                        if (null != tuiDatas) {
                            if (null != tuijshareData.getPost()
                                    && !TextUtils.isEmpty((tuijshareData.getPost().getAskorshare()))
                                    && tuijshareData.getPost().getAskorshare().equals("1")) {
                                FeedSkuRecommend feedSkuRecommend = new FeedSkuRecommend();
                                // The adapter position is kept so getFeedSkuRecommendData can put
                                // the results into this exact item.
                                feedSkuRecommend.setInsertPos(postion);//该位置的该标签集合下含有商品
                                feedSkuRecommend.setSecond_parts(tuijshareData.getPost().getSecond_parts());
                                feedSkuRecommend.setPost_id(tuijshareData.getPost().get_id());
                                temporaryList.clear();
                                temporaryList.add(feedSkuRecommend);
                            }
                        }


                        if (isClickOhterData) {
                            String url = tuijshareData.getOther().getUrl();
                            WebUrlTypeUtil.getInstance(getContext()).urlToApp(url, "1", "0");
                            HashMap<String, Object> show_control = tuijshareData.getShow_control();
                            if (null != show_control) {
                                // Works on a copy, so the added trigger_time does not change the
                                // item's own show_control map. currentTimeMillis 12,345,678
                                // becomes "12345", whole seconds.
                                HashMap<String, Object> objectHashMap = new HashMap<>(show_control);
                                long current = System.currentTimeMillis();
                                objectHashMap.put("trigger_time", current / 1000 + "");
                                upLoadParms(objectHashMap);
                            }
                        } else {
                            BBsListData550 post = tuijshareData.getPost();
                            post.getUrl();
                            post.getQ_id();
                            String appmurl = post.getAppmurl();
                            // show_control is reported only when the host is HomeActivity.
                            // Statistics and navigation below happen in every host.
                            if (mContext instanceof HomeActivity) {
                                Log.e(TAG, "post -> post.getEvent_params() === " + post.getEvent_params());
                                HashMap<String, Object> show_control = tuijshareData.getShow_control();
                                if (null != show_control) {
                                    HashMap<String, Object> objectHashMap = new HashMap<>(show_control);
                                    long current = System.currentTimeMillis();
                                    objectHashMap.put("trigger_time", current / 1000 + "");
                                    upLoadParms(objectHashMap);
                                }
                            }

                            YmStatistics.getInstance().tongjiApp(
                                    new EventParamData("bms", "home|share_" + partId + "|" + (postion + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", post.getBmsid(), "1"),
                                    post.getEvent_params(),
                                    new ActivityTypeData("1"));
                            StatService.onEvent(getActivity(), "066", (postion + 1) + "", 1);

                            // A post without appmurl is still counted but opens nothing.
                            if (!TextUtils.isEmpty(appmurl)) {

                                WebUrlTypeUtil.getInstance(getContext()).urlToApp(appmurl, "1", "0");
                            }
                        }
                    }

                    //瀑布流广告点击商品操作
                    @Override
                    public void onPostSkuListener(View view, BBsListData550 post, int postion) {

                        //防止复点
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }

                        if (null != post) {

                            // A post without a tao object triggers nothing, not even statistics.
                            if (null != post.getTao()) {
                                //统计商品
                                String id = post.getTao().getId();
                                HashMap<String, String> event_params = post.getEvent_params();
                                // The sku id is added under "id" to the post's event parameters
                                // before they are reported.
                                event_params.put("id", id);
                                YmStatistics.getInstance().tongjiApp(new EventParamData("homesharetao", "home|share_" + partId + "|" + (postion + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", post.getBmsid(), "1"), event_params, new ActivityTypeData("1"));

                                //跳转
                                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("source", "0");
                                intent.putExtra("objid", "0");
                                mContext.startActivity(intent);
                            }
                        }

                    }

                    //瀑布流广告点击操作
                    @Override
                    public void onHosDocItemListener(View view, int postion) {

                        //防止复点
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        // No empty check here, unlike onPostItemListener, so the position must be
                        // valid in the adapter's current data.
                        Tuijshare tuijshareData = staggeredAdapter.getData().get(postion);

                        //获取广告数据
                        TuijHosDoc hos_doc = tuijshareData.getHos_doc();
                        HashMap<String, String> event_params = hos_doc.getEvent_params();


                        // As for posts, show_control with a trigger time in seconds is uploaded
                        // only inside HomeActivity.
                        if (mContext instanceof HomeActivity) {
                            Log.e(TAG, "hos_doc -> event_params === " + event_params);
                            HashMap<String, Object> show_control = tuijshareData.getShow_control();
                            if (null != show_control) {
                                HashMap<String, Object> objectHashMap = new HashMap<>(show_control);
                                long current = System.currentTimeMillis();
                                objectHashMap.put("trigger_time", current / 1000 + "");
                                upLoadParms(objectHashMap);
                            }
                        }
                        //统计医院医生
                        YmStatistics.getInstance().tongjiApp(
                                new EventParamData("homesharehosdoc", "home|share_" + partId + "|" + (postion + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", "obj_type", "1")
                                , event_params,
                                new ActivityTypeData("1"));

                        //跳转
                        WebUrlTypeUtil.getInstance(getActivity()).urlToApp(hos_doc.getUrl(), "1", "0");
                    }
                });

                if (isFirstAddDecoration) {
                    isFirstAddDecoration = false;
                    if (null != mRecyclerView) {
                        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                                // A span index of -1 means the view has no column yet, so it gets
                                // no offset. An even index (left column) gets 2dp on its right and
                                // an odd index gets 2dp on its left, which gives a 4dp gutter
                                // between the columns and none at the outer edges.
                                if (-1 != layoutParams.getSpanIndex()) {
                                    if (layoutParams.getSpanIndex() % 2 == 0) {
                                        outRect.right = Utils.dip2px(2);
                                    } else {
                                        outRect.left = Utils.dip2px(2);
                                    }
                                }
                            }
                        });
                    }
                }

            } else {
                // Appends only non-empty pages. An empty page was already reported to the refresh
                // layout in loadData.
                if (null != diaryList && diaryList.size() > 0) {
                    homeStaggeredAdapter.addData(diaryList);
                }
            }
        }
    }

    /**
     * Sends the show_control parameters to HomeRefeshApi. The result is only logged, and nothing
     * on screen depends on it.
     */
    private void upLoadParms(HashMap<String, Object> objectHashMap) {
        new HomeRefeshApi().getCallBack(mContext, objectHashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, "upLoadParms onSuccess");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "requestCode === " + requestCode);
        Log.e(TAG, "resultCode === " + resultCode);
        // && binds tighter than ||. Request 10 matches whatever the result code, while request 18
        // matches only with result 100.
        if (10 == requestCode || requestCode == 18 && resultCode == 100) {
            Log.e(TAG, "2222mTempPos == " + mTempPos);
            // Only a tap in the diary adapter sets mTempPos. This therefore reads
            // mHomeFragmentAdapter and expects that position to still exist in its data.
            if (mTempPos >= 0) {
                String user_id = mHomeFragmentAdapter.getData().get(mTempPos).getPost().getUser_id(); //前面判断过，这里不用再次判断
                isFocu(user_id);
            }
        }
    }

    private void isFocu(String userId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("objid", userId);
        // Asks the server whether the current user follows the given user. Type "6" is the value
        // this API is called with here.
        hashMap.put("type", "6");

        IsFocuApi isFocuApi = new IsFocuApi();
        isFocuApi.getCallBack(getActivity(), hashMap, new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData isFocuData) {
                // The position is checked again because it may have been used already. It is reset
                // after the update, so a later activity result does not repeat it on a stale row.
                if (mTempPos >= 0) {
                    mHomeFragmentAdapter.setEachFollowing(mTempPos, isFocuData.getFolowing());
                    mTempPos = -1;
                }
            }
        });
    }

    /**
     * Has an empty body, so every path from the visibility hooks that reaches it has no effect.
     */
    private void onInvisible() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_view;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Must be set before the list scrolls, since the scroll listener calls it directly.
     */
    public void setmOnRecyclerViewStateCallBack(OnRecyclerViewStateCallBack mOnRecyclerViewStateCallBack) {
        this.mOnRecyclerViewStateCallBack = mOnRecyclerViewStateCallBack;
    }

    public interface OnRecyclerViewStateCallBack {
        void recyclerViewStateCallBack(RecyclerView recyclerView, int newState);
    }

    private void getFeedSkuRecommendData(String post_id, String uid, String second_tag_ids) {
        // The request object is shared between calls, so the previous call's post_id, uid and
        // tag_ids are removed first.
        getfeedskurecommendApi.getHashMap().clear();
        getfeedskurecommendApi.addData("post_id", post_id);
        if (Utils.isLogin()) {
            getfeedskurecommendApi.addData("uid", uid);
        }
        // Spaces left by List.toString() are removed. Example: "a, b" is sent as "a,b".
        if (!TextUtils.isEmpty(second_tag_ids)) {
            getfeedskurecommendApi.addData("tag_ids", second_tag_ids.replaceAll(" ", ""));
        }
        // The pending post is captured at request time. The response is applied only if that same
        // object is still the one waiting.
        final FeedSkuRecommend pending = temporaryList.isEmpty() ? null : temporaryList.get(0);
        getfeedskurecommendApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The reference check drops the response when refresh() cleared the list or a
                // newer tap replaced the pending post. A null adapter means the feed was reset. In
                // either case the stored insert position may no longer match.
                if (null == pending || temporaryList.isEmpty() || temporaryList.get(0) != pending || null == homeStaggeredAdapter) {
                    return;
                }
                if ("1".equals(serverData.code)) {
                    ArrayList<FeedSkuRecommendData> recommendDataList = JSONUtil.jsonToArrayList(serverData.data, FeedSkuRecommendData.class);

                    if (null != recommendDataList && 0 != recommendDataList.size()) {
                        // Attaches the products to the post at the recorded position. The
                        // "recommend" payload lets the adapter do a partial rebind of that item
                        // instead of a full one.
                        homeStaggeredAdapter.getData().get(pending.getInsertPos()).getPost().setFeedSkuRecommendData(recommendDataList);
                        homeStaggeredAdapter.notifyItemChanged(pending.getInsertPos(), "recommend");
                        //记录下来辅助过滤同级标签用
                        recommendList.addAll(pending.getSecond_parts());
                        temporaryList.clear();
                    }
                }
            }
        });

    }
}
