/*
 * Shows the product results for one keyword in a pull-to-refresh list, searching all products or,
 * when a hospital id is passed, one hospital, and lets the user switch between one column and a
 * two-column staggered grid. loadingData builds each request from the keyword, the page counter
 * and the filter state kept in the screen title view and in this fragment's fields. setResultData
 * parses the reply, starts loadKindData to fetch the filter groups for the returned part id and
 * mark which are selected, and fills the header rows and the list adapters. Taps on tags, method
 * cards, activity boards, sale blocks, the correction link and the filter bar change that shared
 * state and call refresh, which reports what was seen, resets the page to 1 and reloads. Exposure
 * reports for the rows reached go out through saveData or saveBilateralData before a reload, on a
 * layout switch and in onPause.
 */
package com.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.bean.TaoScreenTitleData;
import com.module.commonview.view.CenterAlignImageSpan;
import com.module.commonview.view.MyURLSpan;
import com.module.commonview.view.TaoScreenTitleView;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.controller.adapter.TaoListStaggeredAdapter;
import com.module.community.model.bean.TaoListData;
import com.module.community.model.bean.TaoListDataEnum;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.model.bean.TaoListDoctors;
import com.module.community.model.bean.TaoListDoctorsCompared;
import com.module.community.model.bean.TaoListDoctorsComparedData;
import com.module.community.model.bean.TaoListDoctorsEnum;
import com.module.community.model.bean.TaoListType;
import com.module.community.other.MyRecyclerViewDivider;
import com.module.community.other.StaggeredItemDecoretion;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.api.FilterDataApi;
import com.module.home.model.api.AddexculdeDoctorApi;
import com.module.home.model.api.SearchShowApi;
import com.module.home.model.bean.CustomizeImgRecomment;
import com.module.home.model.bean.ExcludeRequestData;
import com.module.home.model.bean.SearchActivityData;
import com.module.home.model.bean.SearchResultCompare;
import com.module.home.model.bean.SearchResultDoctorList;
import com.module.home.model.bean.SearchResultLike;
import com.module.home.model.bean.SearchResultTaoData2;
import com.module.home.model.bean.SearchTao;
import com.module.home.model.bean.SpecialRecommendData;
import com.module.home.view.SearchResultsTaoTopView;
import com.module.my.model.bean.ProjcetData;
import com.module.my.model.bean.ProjcetList;
import com.module.my.view.view.RoundBackgroundColorSpan1;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.view.adapter.SearhBoardRecyclerAdapter;
import com.module.taodetail.view.adapter.SearhMethodRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.entity.SearchResultBoard;
import com.nordarel.entity.SearchResultMethod;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 搜索 == 淘
 *
 * */
public class SearchResultsTaoFragment extends YMBaseFragment {
    public String TAG = "SearchResultsTaoFragment";

    @BindView(R.id.search_results_tao_activity_container)
    LinearLayout activityContainer;

    @BindView(R.id.search_results_tao_tag_container)
    LinearLayout tagContainer;

    @BindView(R.id.search_results_tao_methods_container)
    LinearLayout methodsContainer;

    @BindView(R.id.search_results_tao_change_word_title)
    TextView changeWordTitle;

    @BindView(R.id.search_results_tao_tag_recycler)
    RecyclerView tagRecycler;

    @BindView(R.id.search_results_tao_activity_recycler)
    RecyclerView activityRecycler;

    @BindView(R.id.search_results_tao_methods_recycler)
    RecyclerView methodsRecycler;

    @BindView(R.id.search_results_tao_methods_pk)
    ImageView methodsPk;

    /**
     * Shown instead of tagScreening when the reply carries screen_active blocks; setResultData
     * always sets the two as a pair, one visible and one gone.
     */
    @BindView(R.id.search_results_tao_sales_view)
    SearchResultsTaoTopView salesView;

    @BindView(R.id.search_results_tao_screen)
    TaoScreenTitleView mScreen;

    @BindView(R.id.search_results_tao_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.search_results_tao_refresh)
    public SmartRefreshLayout mRefresh;

    @BindView(R.id.search_results_tao_screening_view)
    LinearLayout tagScreening;

    /**
     * Empty view: made visible when the first page has no rows or the request fails on page 1, and
     * hidden again once setTaoData gets rows.
     */
    @BindView(R.id.search_results_not_view)
    NestedScrollView taoNotView;

    @BindView(R.id.tv_activity)
    TextView tv_activity;

    /**
     * Header data from the latest successful reply: related tags, method cards, board blocks and
     * sale blocks. Whether screen_active is non-empty decides if the sale view or the tag, method
     * and board rows are shown, and loadKindData reads screen_board and screen_active as well.
     */
    private List<SearchResultMethod> search_partChild;
    private List<SearchResultMethod> search_method;
    private List<SearchResultBoard> screen_board;
    private List<SearchResultBoard> screen_active;

    private String mKey;//关键词
    private String mType;//类型
    private String hospital_id;//医院id
    private String mUrlParams;//外部传入的参数

    /**
     * Next page to request. It starts at 1, refresh sets it back to 1, and setResultData raises it
     * after each successful reply, so a load-more asks for the page after the last one shown.
     * setTaoData reads it before that increment to choose between replacing and appending rows.
     */
    private int mPage = 1;



    /**
     * Endpoint chosen once in initData. Its parameter map is cleared and refilled at the start of
     * every loadingData call, so no parameter carries over from one request to the next.
     */
    private BaseNetWorkCallBackApi lodHotIssueDataApi;
    /**
     * Latest parsed reply. The column toggle does nothing until this is set, and then rebuilds the
     * list from it.
     */
    private SearchResultTaoData2 mSearchResultTaoData;
    /**
     * Adapters of the one-column and two-column layouts. The column toggle sets the one it leaves
     * to null, so after a toggle only the shown layout has an adapter; saveData and
     * saveBilateralData each report only when their own adapter is set.
     */
    private TaoListAdapter taoListAdapter;
    private TaoListStaggeredAdapter taoListStaggeredAdapter;

    /**
     * Header row adapters. Each is built once and then kept, so later replies do not refill those
     * rows; searchAgain sets all three to null so the next reply builds them from the new
     * keyword's data.
     */
    private SearhMethodRecyclerAdapter mTagRecyclerAdapter;
    private SearhMethodRecyclerAdapter mMethodRecyclerAdapter;
    private SearhBoardRecyclerAdapter mBoardRecyclerAdapter;

    /**
     * Current picks from the sale view's left and right blocks. While non-null, their postName and
     * postVal go into every request; searchAgain does not clear them.
     */
    private SearchResultBoard mActiveLeftData;
    private SearchResultBoard mActiveRightData;

    /**
     * Used only to turn the request parameters into JSON for onSearchParaClick.
     */
    private Gson mGson;

    /**
     * Created on the first tap of the compare image and reused for later taps.
     */
    private BaseWebViewClientMessage webViewClientManager;

    private MyRecyclerViewDivider mMyRecyclerViewDivider;

    /**
     * Added when a two-column adapter is built and removed when the toggle switches back to one
     * column, so the grid spacing comes off the linear list.
     */
    private StaggeredItemDecoretion mStaggeredItemDecoretion;

    /**
     * kindList holds the filter groups from the last loadKindData reply; loadingData reads it to
     * find the group whose selected values are joined into one parameter.
     */
    private FilterDataApi filterDataApi;
    private ArrayList<ProjcetData> kindList;

    /**
     * Board item last tapped in the activity row; its parameter is sent only while isItemClick is
     * true.
     */
    private SearchResultBoard searchActivity;

    /**
     * Id of the tapped method card; an empty value leaves search_method out of the request.
     */
    private String searchMethod;

    /**
     * Stays -1 until the user taps the column toggle; from then on setTaoData follows this value
     * instead of the stored is_bilateral choice.
     */
    private int mIsChange = -1;//0:单;1:双

    /**
     * Correction flag for the next request. setTopPrompt sets it to 1 when the tapped link text
     * equals the current keyword and to 0 otherwise; loadingData sends it and then stores 0, so
     * after the first tap later requests send 0.
     */
    private String not_err_word;

    private boolean flag = false;


    /**
     * Part id from the last reply, sent to the filter API by loadKindData; it stays 0 until the
     * first successful reply.
     */
    private String partId = "0";//项目id
    /**
     * Values of the joined filter group, cleared and rebuilt on each loadingData call; postName is
     * the parameter they are sent under.
     */
    private List<String> postValList = new ArrayList<>();
    private String postName;
    /**
     * Id of the kindList group whose getIsLinkEqualKeyContent is 1. It is a field, so a match from
     * an earlier call stays in use when a later kindList has no such group.
     */
    private String needPlitJoint;


    /**
     * Ids that should be marked selected in the filter data; each loadKindData reply rebuilds it
     * from the title view snapshot.
     */
    private ArrayList<String> idList = new ArrayList<>();

    /**
     * True from a board tap until the next filter reply: while set, loadingData sends the board
     * parameter and leaves out selected kinds of group 1 that are outside the joined group, and
     * loadKindData swaps the board ids in idList before resetting it.
     */
    private boolean isItemClick = false;



    /**
     * initView reads these arguments back. The keyword and type go into every request, and a
     * non-empty hospital_id switches to the in-hospital search and hides the filter bar.
     */
    public static SearchResultsTaoFragment newInstance(String key, String type,String hospital_id) {
        SearchResultsTaoFragment partFragment = new SearchResultsTaoFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", type);
        args.putString("hospital_id", hospital_id);
        partFragment.setArguments(args);
        return partFragment;
    }

    /**
     * Same as the three-argument form, plus urlParams, which loadingData passes on as the
     * urlParams parameter when it is not empty.
     */
    public static SearchResultsTaoFragment newInstance(String key, String type,String hospital_id,String urlParams) {
        SearchResultsTaoFragment partFragment = new SearchResultsTaoFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        args.putString("type", type);
        args.putString("hospital_id", hospital_id);
        args.putString("urlParams", urlParams);
        partFragment.setArguments(args);
        return partFragment;
    }






    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // The change is measured before calling super, because super stores the new value and
        // getUserVisibleHint would then always match. Only a resumed fragment reacts here; before
        // resume, onResume makes the onVisible call.
        boolean visibleChange = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        //显示隐藏切换时调用相关方法
        if (isResumed() && visibleChange) {
            if (getUserVisibleHint()) {
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    /**
     * Handles show and hide through a fragment transaction, which setUserVisibleHint does not see.
     */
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
        // onVisible runs only when the fragment is the visible page and is also not hidden.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }







    @Override
    protected int getLayoutId() {
        return R.layout.search_results_tao_view;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mKey = getArguments().getString("key");
            mType = getArguments().getString("type");
            hospital_id = getArguments().getString("hospital_id");
            mUrlParams = getArguments().getString("urlParams");
        }

        // Lets the footer follow the content once loading has finished, including after
        // finishLoadMoreWithNoMoreData.
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests page mPage, which the last successful reply has already
                // advanced.
                loadingData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes through refresh, which reports exposures, resets to page 1
                // and reloads.
                refresh();
            }
        });

        // Only the product-wide search shows the filter bar; inside a hospital it stays hidden.
        // taoListAdapter is null here unless the view is being built again for an existing
        // fragment.
        if (TextUtils.isEmpty(hospital_id)) {
            if (taoListAdapter != null) {
                taoListAdapter.isHeadView(false);
            }
            mScreen.setVisibility(View.VISIBLE);
            mScreen.initView(true, "1");
        } else {
            mScreen.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void initData(View view) {
        //无医院id时搜淘，否则在医院内搜索
        if (TextUtils.isEmpty(hospital_id)) {
            // Both endpoints get the request built in loadingData; only the in-hospital one also
            // gets the id parameter.
            lodHotIssueDataApi = new BaseNetWorkCallBackApi("home", "index613");
        } else {
            lodHotIssueDataApi = new BaseNetWorkCallBackApi("home", "hossearch");
        }

        filterDataApi = new FilterDataApi();
        mGson = new Gson();
        // The sort options go to the title view before the first loadingData call.
        setSortData();
        loadingData();

        mScreen.setOnEventClickListener(new TaoScreenTitleView.OnEventClickListener() {
            @Override
            public void onScreenClick() {
                // A filter or sort change jumps to the top and reloads from page 1.
                mRecycler.scrollToPosition(0);
                refresh();
            }

            @Override
            public void onChangeClick(boolean was) {
                //true 单栏  false 双栏
                if(was) {
                    //变单栏
                    if (mSearchResultTaoData == null) {
                        return;
                    }

                    // The order below matters. The linear adapter is filled and the list reloaded
                    // first. saveBilateralData then reports what the grid showed while
                    // taoListStaggeredAdapter is still set. Only after that is the grid adapter
                    // dropped, so the next switch to two columns builds a fresh one.
                    mIsChange = 0;

                    // setTaoData reads this stored choice on later visits while mIsChange is still
                    // -1.
                    Cfg.saveInt(mContext,"is_bilateral",0);

                    HashMap<String, String> switch_event_params = mSearchResultTaoData.getSwitch_event_params();
                    YmStatistics.getInstance().tongjiApp(switch_event_params);

                    // The grid spacing decoration belongs to the staggered layout and must come
                    // off before the linear adapter is set.
                    if (mStaggeredItemDecoretion != null) {
                        mRecycler.removeItemDecoration(mStaggeredItemDecoretion);
                    }

                    setTaoAdapter(mSearchResultTaoData);
                    taoListAdapter.refreshData(null, mSearchResultTaoData);
                    refresh();
                    saveBilateralData();
                    taoListStaggeredAdapter = null;
                } else {
                    //变双栏
                    if (mSearchResultTaoData == null) {
                        return;
                    }


                    // Mirror of the one-column case: the grid is built and reloaded, saveData
                    // reports the linear list while taoListAdapter still exists, and then that
                    // adapter is dropped.
                    mIsChange = 1;

                    Cfg.saveInt(mContext,"is_bilateral",1);

                    HashMap<String, String> switch_event_params = mSearchResultTaoData.getSwitch_event_params();
                    YmStatistics.getInstance().tongjiApp(switch_event_params);

                    setStaggeredAdapter(mSearchResultTaoData);
                    taoListStaggeredAdapter.refreshData(mSearchResultTaoData);
                    refresh();
                    saveData();
                    taoListAdapter = null;
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Both reports run before super.onPause; each one does nothing unless its own adapter is
        // set.
        saveData();
        saveBilateralData();
        super.onPause();
        //相当于Fragment的onPause
        if (getUserVisibleHint() && !isHidden()) {
            onInvisible();
        }
    }

    private void onVisible() {

    }

    private void onInvisible() {
        //相当于Fragment的onPause
    }



    /**
     * Asks the filter API for the groups of partId and, on reply, decides which filter values are
     * selected. The selection comes from the title view snapshot that loadingData stored in
     * taoScreenTitleData, adjusted for a board tap. It is copied onto screen_board and onto the
     * reply's items, and the selected items are then written back to the title view.
     */
    private void loadKindData() {
        // The filter API keeps its parameter map between calls, so the map is cleared before
        // partId is added.
        filterDataApi.getHashMap().clear();
        filterDataApi.addData("partId", partId);
        filterDataApi.getCallBack(mContext, filterDataApi.getHashMap(), new BaseCallBackListener<ArrayList<ProjcetData>>() {
            @Override
            public void onSuccess(ArrayList<ProjcetData> projcetDatas) {
                // A null mScreen ends the handler and changes nothing.
                if (mScreen != null) {
                    idList.clear();
                    for (int i = 0; i < taoScreenTitleData.getKindStr().size(); i++) {
                         idList.add(taoScreenTitleData.getKindStr().get(i).getId());
                    }

                    // After a board tap the board ids are swapped: every board id is taken out of
                    // idList, and the tapped one is put back if it belongs to this board. Example:
                    // idList [a, x], board ids [x, y] and a tap on y give [a] and then [a, y].
                    if (isItemClick && mBoardRecyclerAdapter != null
                            && mBoardRecyclerAdapter.getSelectedIdString() != null) {

                        List<String> allId = mBoardRecyclerAdapter.getAllId();
                        for (String s : allId) {
                            if(idList.contains(s)){
                                idList.remove(s);
                            }
                        }
                            if (!idList.contains(mBoardRecyclerAdapter.getSelectedIdString().getId())
                                    && allId.contains(mBoardRecyclerAdapter.getSelectedIdString().getId())) {
                            idList.add(mBoardRecyclerAdapter.getSelectedIdString().getId());
                        }

                    }

                    // The board tap is used up here, once the request it started has been
                    // answered; loadingData reads the flag until then.
                    if (isItemClick) {
                        isItemClick = false;
                    }

                    Log.e(TAG, "onSuccess: idList:" + idList.toString());

                    // Board chips are synced with idList only when there are no sale blocks,
                    // because the board row is hidden when sale blocks are shown.
                    if ((screen_active == null || screen_active.size() <= 0) && screen_board != null) {
                        for (int j = 0; j < screen_board.size(); j++) {
                            if (idList.contains(screen_board.get(j).getId())) {
                                screen_board.get(j).setSelected(true);
                            } else {
                                screen_board.get(j).setSelected(false);
                            }
                        }

                        Log.e(TAG, "onSuccess: screen_board:" + screen_board.toString());

                        if (mBoardRecyclerAdapter != null) {
                            mBoardRecyclerAdapter.notifyData(screen_board);
                        }
                    }


                    // Each item is stamped with its group's id so loadingData can match selected
                    // kinds to the joined group and to group 1. Items whose id is in idList are
                    // marked selected; other items keep the flag the reply gave them.
                    for (int n = 0; n < projcetDatas.size(); n++) {
                        for (int m = 0; m < projcetDatas.get(n).getList().size(); m++) {
                            projcetDatas.get(n).getList().get(m).setGroup_id(projcetDatas.get(n).getId() + "");
                            if (idList.contains(projcetDatas.get(n).getList().get(m).getId())) {
                                 projcetDatas.get(n).getList().get(m).setIs_selected(true);
                            }
                        }
                    }
                    kindList = projcetDatas;
                    // getSelect runs twice here; the second result becomes the title view's kind
                    // list before the groups are handed over with setScreeData.
                    List<ProjcetList> select = getSelect(projcetDatas);
                    for (ProjcetList projcetList : select) {
                        Log.e(TAG, "onSuccess: projcetList:" + projcetList.toString());
                    }
                    mScreen.getTaoScreenTitleData().setKindStr(getSelect(projcetDatas));

                    mScreen.setScreeData(projcetDatas);
                }
            }
        });
    }





    /**
     * Builds the request for page mPage from the keyword, type, sort, city, hospital id, selected
     * filter kinds, method, board and sale picks, the correction flag and urlParams, tells the
     * listener, then sends it. The reply goes to setResultData only while the fragment is still
     * attached to an activity.
     */
    private void loadingData() {
        // The title view's current data is kept in a field so that loadKindData reads the same
        // selection when the reply comes back.
        taoScreenTitleData = mScreen.getTaoScreenTitleData();
        postValList.clear();
        if (onEventClickListener != null) {
            onEventClickListener.onTitleViewData(taoScreenTitleData);
        }
        lodHotIssueDataApi.getHashMap().clear();
        if (!EmptyUtils.isEmpty(mKey)) {
            // The keyword is sent through Utils.unicodeEncode; an empty keyword leaves key out.
            lodHotIssueDataApi.addData("key", Utils.unicodeEncode(mKey));
        }

        lodHotIssueDataApi.addData("type", mType);
        lodHotIssueDataApi.addData("page", mPage + "");
        lodHotIssueDataApi.addData("sort", taoScreenTitleData.getSort());
        lodHotIssueDataApi.addData("homepagecity", taoScreenTitleData.getHomepagecity());
        if (!TextUtils.isEmpty(hospital_id)) {
            lodHotIssueDataApi.addData("id", hospital_id);
        }
        // For each selected kind, the pass over kindList first updates needPlitJoint. Kinds of
        // that group are joined into one comma list under their postName: values a and b give
        // postValList.toString() as [a, b], strip removes the brackets and replaceAll drops the
        // spaces, so a,b is sent. Any other kind is sent under its own postName, except group 1
        // kinds after a board tap.
        for (int i = 0; i < taoScreenTitleData.getKindStr().size(); i++) {
                for (int j = 0; j < kindList.size(); j++) {
                    if(!TextUtils.isEmpty(kindList.get(j).getIsLinkEqualKeyContent())) {
                        if ("1".equals(kindList.get(j).getIsLinkEqualKeyContent())) {
                            needPlitJoint = kindList.get(j).getId() + "";
                        }
                    }

                }

                if (!TextUtils.isEmpty(needPlitJoint)
                        && !TextUtils.isEmpty(taoScreenTitleData.getKindStr().get(i).getGroup_id())
                        && needPlitJoint.equals(taoScreenTitleData.getKindStr().get(i).getGroup_id())) {
                    postValList.add(taoScreenTitleData.getKindStr().get(i).getPostVal().trim());
                    postName = taoScreenTitleData.getKindStr().get(i).getPostName();
                    lodHotIssueDataApi.addData(postName, StringUtils.strip(postValList.toString(),"[]").replaceAll(" ", ""));
                }else if (isItemClick) {
                    if (!"1".equals(taoScreenTitleData.getKindStr().get(i).getGroup_id())) {
                        lodHotIssueDataApi.addData(taoScreenTitleData.getKindStr().get(i).getPostName(), taoScreenTitleData.getKindStr().get(i).getPostVal());
                    }
                }else {
                    lodHotIssueDataApi.addData(taoScreenTitleData.getKindStr().get(i).getPostName(), taoScreenTitleData.getKindStr().get(i).getPostVal());
                }
        }
        if (!TextUtils.isEmpty(searchMethod)) {
            lodHotIssueDataApi.addData("search_method", searchMethod);
        }
        // The board pick is added only while isItemClick is true.
        if (isItemClick) {
                if (searchActivity != null) {
                    lodHotIssueDataApi.addData(searchActivity.getPostName(), searchActivity.getPostVal());
                }
        }
        // Sale view picks stay in each request until the sale view's click listener replaces them.
        if (mActiveLeftData != null) {
            lodHotIssueDataApi.addData(mActiveLeftData.getPostName(), mActiveLeftData.getPostVal());
        }
        if (mActiveRightData != null) {
            lodHotIssueDataApi.addData(mActiveRightData.getPostName(), mActiveRightData.getPostVal());
        }

        //是否不要纠错
        if (!TextUtils.isEmpty(not_err_word)) {
            lodHotIssueDataApi.addData("not_err_word", not_err_word);
            not_err_word = "0";
        }

        lodHotIssueDataApi.addData("search_mode", "0");

        //替换关键词参数
        if (!TextUtils.isEmpty(mUrlParams)) {
            lodHotIssueDataApi.addData("urlParams", mUrlParams);
        }

        if (onEventClickListener != null) {
            // The listener gets the parameters as JSON before the city rule below is applied.
            onEventClickListener.onSearchParaClick(mGson.toJson(lodHotIssueDataApi.getHashMap()));
        }

        // This is the API's own map, so removing ym_self here changes the request itself; the
        // entry is kept only when Utils.getCity() returns 北京.
        HashMap<String, Object> mMap = lodHotIssueDataApi.getHashMap();
        if (!"北京".equals(Utils.getCity())) {
            mMap.remove("ym_self");
        }

        lodHotIssueDataApi.startCallBack(new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // A reply that comes back after the fragment has left its activity is dropped,
                // because setResultData works on views and mContext.
                if (getActivity() != null) {
                    setResultData(serverData);
                }
            }
        });
    }


    /**
     * A code of "1" is treated as success. Any other code, or any exception while reading the
     * data, ends the refresh or load-more and shows the empty view on the first page.
     */
    private void setResultData(ServerData serverData) {
        try {
            if ("1".equals(serverData.code)) {
                // The parsed reply is kept in a field so the column toggle can rebuild the list
                // from it.
                mSearchResultTaoData = JSONUtil.TransformSingleBean(serverData.data, SearchResultTaoData2.class);


                // loadKindData starts its own request; its callback reads screen_board and
                // screen_active, which are assigned on the next lines.
                partId = mSearchResultTaoData.getPartId();
                loadKindData();

                search_partChild = mSearchResultTaoData.getSearch_partChild();
                search_method = mSearchResultTaoData.getSearch_method();
                screen_board = mSearchResultTaoData.getScreen_board();//活动筛选 栏目块
                screen_active = mSearchResultTaoData.getScreen_active();//活动筛选   活动块

                // A null or non-numeric total throws here. The catch below then ends loading, and
                // mPage is not advanced.
                Integer total = Integer.parseInt(mSearchResultTaoData.getTotal());//返回数据总数
                String listTips = mSearchResultTaoData.getList_tips();//纠错描述
                String searchKey = mSearchResultTaoData.getSearch_key();//纠错后的标题
                SearchResultCompare baikeCompare = mSearchResultTaoData.getBaikeCompare();//百科对比数据

                mRefresh.finishRefresh();
                // An empty page tells the refresh layout there is no more data, which ends further
                // load-more calls.
                if (mSearchResultTaoData.getList().size() == 0) {
                    mRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mRefresh.finishLoadMore();
                }

                // With sale blocks the header shows only the sale view; otherwise it shows the
                // tag, method and board rows.
                if (screen_active != null && screen_active.size() > 0) {
                    //活动 大促
                    salesView.setVisibility(View.VISIBLE);
                    tagScreening.setVisibility(View.GONE);

                    // salesView.isReLoading decides whether the blocks need to be shown again;
                    // only then are the view and its listener set up again.
                    if (salesView.isReLoading(screen_active)) {
                        //是否需要重新加载
                        salesView.initView(screen_active);
                        salesView.setOnEventClickListener(new SearchResultsTaoTopView.OnEventClickListener() {
                            @Override
                            public void onEventClick(SearchResultBoard left, SearchResultBoard right) {
                                // A block is reported only when its slot was empty before, so
                                // replacing an existing pick is not reported again.
                                if (left != null && mActiveLeftData == null) {
                                    YmStatistics.getInstance().tongjiApp(left.getEvent_params());
                                }

                                if (right != null && mActiveRightData == null) {
                                    YmStatistics.getInstance().tongjiApp(right.getEvent_params());
                                }

                                mActiveLeftData = left;
                                mActiveRightData = right;

                                refresh();
                            }
                        });
                    }
                } else {
                    salesView.setVisibility(View.GONE);
                    tagScreening.setVisibility(View.VISIBLE);

                    // 二次标签
                    if(search_partChild != null) {
                        // The three header setters build their rows only on the first reply after
                        // start or after searchAgain; later pages leave those rows as they are.
                        setTagList(search_partChild);//相关项目
                    }
                    // 方案推荐
                    if(search_method != null) {
                        setMethodList(search_method, baikeCompare);//方案对比
                    }

                    //活动
                    if(screen_board != null) {
                        setBoardList(screen_board);
                    }
                }

                //设置提示 属性
                setTopPrompt(listTips, searchKey);

                //数据显示
                setTaoData(mSearchResultTaoData);

                // mPage rises only after setTaoData, which needs the old value to tell a first
                // page, whose rows replace the list, from a later one, whose rows are appended.
                // Example: a refresh sets mPage to 1, the reply is shown as page 1, and mPage
                // becomes 2 for the next load-more.
                mPage++;
            } else {
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                // On a later page a failed reply keeps the rows already shown.
                if (mPage == 1) {
                    taoNotView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            if (mPage == 1) {
                taoNotView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the horizontal related-tag row once; a tag tap starts a new search with the tag's
     * title as the keyword. With an adapter already present the call does nothing, and an empty
     * list hides the row.
     */
    private void setTagList(List<SearchResultMethod> search_partChild) {
        if (mTagRecyclerAdapter == null) {
            if(search_partChild.size() > 0) {
                tagContainer.setVisibility(View.VISIBLE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                tagRecycler.setLayoutManager(linearLayoutManager);
                // Change animations are turned off so updated chips do not cross-fade.
                DefaultItemAnimator animator_tag = (DefaultItemAnimator) tagRecycler.getItemAnimator();
                if (animator_tag != null) {
                    animator_tag.setSupportsChangeAnimations(false);
                }
                mTagRecyclerAdapter = new SearhMethodRecyclerAdapter(mContext, search_partChild, true);
                tagRecycler.setAdapter(mTagRecyclerAdapter);
                mTagRecyclerAdapter.setOnItemClickListener(new SearhMethodRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(SearchResultMethod searchResultMethod) {
                        searchAgain(searchResultMethod.getTitle());
                    }
                });
            } else {
                tagContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the method card row and the compare image once per search. A card tap stores its id
     * in searchMethod, or an empty string when the adapter passes null, and reloads from page 1.
     * The compare image is shown only when baikeCompare has a non-empty image URL; tapping it
     * reports its event and opens its URL through BaseWebViewClientMessage.
     */
    private void setMethodList(List<SearchResultMethod> search_method, SearchResultCompare baikeCompare) {
        if (mMethodRecyclerAdapter == null) {
            if(search_method.size() > 0) {
                methodsContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                methodsRecycler.setLayoutManager(linearLayoutManager);
                DefaultItemAnimator animator_methods = (DefaultItemAnimator) methodsRecycler.getItemAnimator();
                if (animator_methods != null) {
                    animator_methods.setSupportsChangeAnimations(false);
                }
                mMethodRecyclerAdapter = new SearhMethodRecyclerAdapter(mContext, search_method, false);
                methodsRecycler.setAdapter(mMethodRecyclerAdapter);
                mMethodRecyclerAdapter.setOnItemClickListener(new SearhMethodRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(SearchResultMethod searchResultMethod) {
                        if (searchResultMethod != null) {
                            searchMethod = searchResultMethod.getId();
                        } else {
                            searchMethod = "";
                        }
                        refresh();
                    }
                });
            } else {
                methodsContainer.setVisibility(View.GONE);
            }

            // This block is inside the adapter check, so the compare image is only set up when the
            // method row is built.
            if (baikeCompare != null) {
                String image_url = baikeCompare.getImg();
                if (!TextUtils.isEmpty(image_url)) {
                    methodsPk.setVisibility(View.VISIBLE);
                    mFunctionManager.setImageSrc(methodsPk, image_url);
                    methodsPk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (webViewClientManager == null) {
                                webViewClientManager = new BaseWebViewClientMessage(mContext);
                            }
                            
                            YmStatistics.getInstance().tongjiApp(baikeCompare.getEvent_params());
                            webViewClientManager.showWebDetail(baikeCompare.getUrl());

                        }
                    });
                } else {
                    methodsPk.setVisibility(View.GONE);
                }
            } else {
                methodsPk.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Builds the activity board row from the screen_board list passed by setResultData. A tap sets
     * isItemClick and searchActivity and reloads, so the next request carries the board parameter
     * and loadKindData moves the selection in idList to the tapped board.
     */
    private void setBoardList(List<SearchResultBoard> screen_active) {
        if (mBoardRecyclerAdapter == null) {
            if(screen_active.size() > 0) {
                activityContainer.setVisibility(View.VISIBLE);
                tv_activity.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                activityRecycler.setLayoutManager(linearLayoutManager);
                DefaultItemAnimator animator_method = (DefaultItemAnimator) activityRecycler.getItemAnimator();
                if (animator_method != null) {
                    animator_method.setSupportsChangeAnimations(false);
                }
                mBoardRecyclerAdapter = new SearhBoardRecyclerAdapter(mContext, screen_active);
                activityRecycler.setAdapter(mBoardRecyclerAdapter);
                mBoardRecyclerAdapter.setOnEventClickListener(new SearhBoardRecyclerAdapter.OnEventClickListener() {
                    @Override
                    public void onItemClick(SearchResultBoard searchResultBoard) {
                       isItemClick = true;
                        searchActivity =  searchResultBoard;
                        refresh();
                    }
                });
            } else {
                activityContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the correction hint when listTips is non-empty: a bulb icon over the two leading
     * characters, then listTips, then, when given, searchKey as a rounded, smaller, tappable chip.
     * Tapping the chip searches for its text; not_err_word becomes 1 when that text equals the
     * current keyword and 0 otherwise.
     */
    private void setTopPrompt(final String listTips, String searchKey) {
        if (!TextUtils.isEmpty(listTips)) {
            changeWordTitle.setVisibility(View.VISIBLE);
            String mSearchTitle = "占位 " + listTips;
            SpannableString spannableString;
            if (!TextUtils.isEmpty(searchKey)) {
                // Two spaces separate the hint from the chip, and the chip's range starts at the
                // new length. Example: listTips abc gives a title of 2 + 1 + 3 + 2 = 8 characters,
                // so a searchKey xy spans 8 to 10.
                mSearchTitle = mSearchTitle + "  ";
                spannableString = new SpannableString(mSearchTitle + searchKey);
            } else {
                spannableString = new SpannableString(mSearchTitle);
            }

            //显示图片
            CenterAlignImageSpan span = null;
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.item_search_null_bulb);
            // The bulb is scaled to 15 dp square so it fits the line of text.
            Bitmap rBitmap = Utils.zoomImage(bitmap, Utils.dip2px(15), Utils.dip2px(15));
            span = new CenterAlignImageSpan(mContext, rBitmap);
            // The range 0 to 2 covers the two leading characters of the title, which the image is
            // drawn over.
            spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //显示超链接
            if (!TextUtils.isEmpty(searchKey)) {
                spannableString.setSpan(new RoundBackgroundColorSpan1(Utils.getLocalColor(mContext, R.color._f6), Utils.getLocalColor(mContext, R.color._33), Utils.dip2px(14), Utils.dip2px(8)), mSearchTitle.length(), mSearchTitle.length() + searchKey.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(0.85f), mSearchTitle.length(), mSearchTitle.length() + searchKey.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                MyURLSpan myURLSpan = new MyURLSpan(searchKey, Utils.getLocalColor(mContext, R.color._33));
                spannableString.setSpan(myURLSpan, mSearchTitle.length(), mSearchTitle.length() + searchKey.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                myURLSpan.setOnClickListener(new MyURLSpan.OnClickListener() {
                    @Override
                    public void onClick(View widget, String text) {
                        if (text.equals(mKey)) {
                            not_err_word = "1";
                        } else {
                            not_err_word = "0";
                        }

                        searchAgain(text);
                    }
                });
            }
            changeWordTitle.setText(spannableString);
            // LinkMovementMethod is needed for the clickable span to receive taps.
            changeWordTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            changeWordTitle.setVisibility(View.GONE);
        }
    }

    //数据显示
    private void setTaoData(SearchResultTaoData2 data) {
        // In the product-wide search both list and recomend_list must be present, and an empty
        // pair on page 1 clears the list and shows the empty view. Inside a hospital only list is
        // checked, and the one-column adapter is used. Empty later pages still reach the adapter.
        List<SearchTao> list = data.getList();
        if (TextUtils.isEmpty(hospital_id)) {
            List<SearchTao> recomend_list = data.getRecomend_list();

            if (list != null && recomend_list != null) {

                if (list.size() == 0 && recomend_list.size() == 0 && mPage == 1) {
                    if (taoListAdapter != null) {
                        taoListAdapter.refreshData(null,null);
                    }

                    taoNotView.setVisibility(View.VISIBLE);
                } else {
                    taoNotView.setVisibility(View.GONE);

                    // Layout choice: once the user has toggled, mIsChange decides. Otherwise the
                    // stored is_bilateral value, 0 when never stored, picks the layout, and
                    // initChangeView sets the toggle icon to match. Example: a stored 1 with no
                    // toggle yet builds the grid.
                    int is_bilateral = Cfg.loadInt(mContext,"is_bilateral",0);
                    if(mIsChange != -1){
                            if (mIsChange == 1) {
                                setStaggeredAdapter(data);
                            } else {
                                setTaoAdapter(data);
                            }
                    }else {
                        if (is_bilateral == 1) {
                            mScreen.initChangeView(true);
                            setStaggeredAdapter(data);
                        } else {
                            mScreen.initChangeView(false);
                            setTaoAdapter(data);
                        }
                    }
                }
            } else {
                if (taoListAdapter != null) {
                    taoListAdapter.refreshData(null,null);
                }

                taoNotView.setVisibility(View.VISIBLE);
            }
        } else {
            if (list != null) {

                if (list.size() == 0 && mPage == 1) {
                    if (taoListAdapter != null) {
                        taoListAdapter.refreshData(null,null);
                    }

                    taoNotView.setVisibility(View.VISIBLE);
                } else {
                    taoNotView.setVisibility(View.GONE);
                    setTaoAdapter(data);
                }
            } else {
                if (taoListAdapter != null) {
                    taoListAdapter.refreshData(null,null);
                }

                taoNotView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Furthest last-visible row seen in the one-column list, updated each time scrolling stops; it
     * only grows, and saveData reports rows up to it.
     */
    private int lastVisibleItemPosition;

    /**
     * Builds the one-column list on first use, with click, like, doctor and scroll listeners;
     * later calls replace the rows on page 1 and append them on later pages. The constructor gets
     * the data directly, so the first call needs no separate refresh.
     */
    private void setTaoAdapter(final SearchResultTaoData2 data) {
        final List<SearchTao> list = data.getList();
        final List<SearchTao> recomendList = data.getRecomend_list();
        if (taoListAdapter == null) {
            final LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRecycler.setLayoutManager(recyclerLayoutManager);
            DefaultItemAnimator animator = (DefaultItemAnimator) mRecycler.getItemAnimator();
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }
            taoListAdapter = new TaoListAdapter(mContext,data,true);
            mRecycler.setAdapter(taoListAdapter);
            taoListAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TaoListDataType taoListDataType, int recommended) {
                    //数据跳转
                    SearchTao searchTao = taoListDataType.getSearchTao();
                    HomeTaoData homeTaoData = searchTao.getTao();
                    // Recommended and normal rows report under different event names; the position
                    // is sent 1-based, and show_style marks the one-column layout.
                    if (taoListDataType.getType() == TaoListDataEnum.RECOMMENDED) {
                        HashMap<String, String> event_params = homeTaoData.getEvent_params();
                        event_params.put("show_style", "692_oneside");
                        YmStatistics.getInstance().tongjiApp(new EventParamData("search_recomend", "" + (recommended + 1)), event_params, new ActivityTypeData("39"));
                    } else {
                        HashMap<String, String> event_params = homeTaoData.getEvent_params();
                        event_params.put("show_style", "692_oneside");
                        YmStatistics.getInstance().tongjiApp(new EventParamData("search_tao", "" + (recommended + 1)), event_params, new ActivityTypeData("39"));
                    }

                    // The detail screen gets the product id together with fixed source and objid
                    // values.
                    Intent intent = new Intent(getActivity(), TaoDetailActivity.class);
                    intent.putExtra("id", homeTaoData.get_id());//淘
                    intent.putExtra("source", "2");
                    intent.putExtra("objid", "0");

                    startActivity(intent);
                }
            });

            // Tapping a like tag starts a new search for its name.
            taoListAdapter.setOnLikeClickListener(new TaoListAdapter.OnLikeClickListener() {
                @Override
                public void onLikeClick(int recommended, SearchResultLike searchResultLike) {
                    //查询分类，属于该项目的数据
                    searchAgain(searchResultLike.getName());
                }
            });

            taoListAdapter.setOnDoctorChatlickListener(new TaoListAdapter.OnDoctorChatlickListener() {
                @Override
                public void onDoctorChatClick(HashMap<String, String> changeOneEventParams) {
                    changeOneEventParams.put("show_style", "692_oneside");
                    YmStatistics.getInstance().tongjiApp(changeOneEventParams);
                }

                @Override
                public void onChangeClick(final TaoListDoctorsCompared compared, int position) {
                    // The event gets the 1-based position and 0 for a TOP block, 1 otherwise.
                    // After reporting, the first doctor entry of the chosen group supplies the
                    // exclude parameters; any missing level ends the handler without a request.
                    TaoListDoctorsEnum doctorsEnum = compared.getDoctorsEnum();
                    HashMap<String, String> changeOneEventParams = compared.getChangeOneEventParams();
                    changeOneEventParams.put("show_style", "692_oneside");
                    YmStatistics.getInstance().tongjiApp(new EventParamData("compared_change_one_click", "" + (position + 1),doctorsEnum == TaoListDoctorsEnum.TOP ? "0" : "1"), changeOneEventParams);

                    List<TaoListDoctorsComparedData> comparedDataList = compared.getDoctorsList();
                    if (EmptyUtils.isEmpty(comparedDataList)) {
                        return;
                    }

                    TaoListDoctorsComparedData comparedData = comparedDataList.get(position);
                    if(comparedData == null) {
                        return;
                    }

                    List<SearchResultDoctorList> list = comparedData.getList();
                    if (EmptyUtils.isEmpty(list)) {
                        return;
                    }

                    SearchResultDoctorList searchResultDoctorList = list.get(0);
                    if (searchResultDoctorList == null) {
                        return;
                    }

                    ExcludeRequestData exclude_request_data = searchResultDoctorList.getExclude_request_data();
                    if (exclude_request_data == null) {
                        return;
                    }

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("first_part", exclude_request_data.getFirst_part());
                    params.put("second_part", exclude_request_data.getSecond_part());
                    params.put("doctor_ids", exclude_request_data.getDoctor_ids());
                    addExcludeDoctor(params);
                }
            });

            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // 当不滚动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获取最后一个可见的item位置
                        int itemCount = recyclerLayoutManager.findLastVisibleItemPosition();
                        // Only larger positions are kept, so scrolling back up does not shrink the
                        // range that is reported.
                        if (itemCount > lastVisibleItemPosition) {
                            // 记录浏览到的最远位置
                            lastVisibleItemPosition = itemCount;
                        }
                    }
                }
            });


        } else {
            // mPage is still the page just received, because setResultData raises it afterwards.
            if (mPage == 1) {
                taoListAdapter.refreshData(null,data);
            } else {
                taoListAdapter.addDataSearch(list, recomendList);
            }
        }
    }



    /**
     * Last visible position of each grid column, replaced each time scrolling stops;
     * saveBilateralData uses its last entry as the report bound.
     */
    private int[] mLastVisibleItemPositions;

    /**
     * Two-column version of setTaoAdapter. It builds a fresh grid adapter and its decoration when
     * none exists; later calls replace or append rows by mPage. Its doctor change tap only reports
     * the event and sends no exclude request.
     */
    private void setStaggeredAdapter(SearchResultTaoData2 data) {
        final List<SearchTao> list = data.getList();
        List<SearchTao> recomendList = data.getRecomend_list();
        if (taoListStaggeredAdapter == null) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            // GAP_HANDLING_NONE keeps items in their columns instead of letting the layout move
            // them to close gaps; the item animator is also removed, so rows appear without
            // animation.
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecycler.setItemAnimator(null);
            mRecycler.setLayoutManager(staggeredGridLayoutManager);
            taoListStaggeredAdapter = new TaoListStaggeredAdapter(mContext,data);
            mRecycler.setAdapter(taoListStaggeredAdapter);
            taoListStaggeredAdapter.setOnItemClickListener(new TaoListStaggeredAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(TaoListDataType taoListDataType, int recommended) {
                    //数据跳转
                    SearchTao searchTao = taoListDataType.getSearchTao();
                    HomeTaoData homeTaoData = searchTao.getTao();
                    if (taoListDataType.getType() == TaoListDataEnum.RECOMMENDED) {
                        HashMap<String, String> event_params = homeTaoData.getEvent_params();
                        // show_style marks these events as coming from the two-column layout.
                        event_params.put("show_style", "692_bilateral");
                        YmStatistics.getInstance().tongjiApp(new EventParamData("search_recomend", "" + (recommended + 1)), event_params, new ActivityTypeData("39"));
                    } else {
                        HashMap<String, String> event_params = homeTaoData.getEvent_params();
                        event_params.put("show_style", "692_bilateral");
                        YmStatistics.getInstance().tongjiApp(new EventParamData("search_tao", "" + (recommended + 1)), event_params, new ActivityTypeData("39"));
                    }

                    Intent intent = new Intent(getActivity(), TaoDetailActivity.class);
                    intent.putExtra("id", homeTaoData.get_id());//淘
                    intent.putExtra("source", "2");
                    intent.putExtra("objid", "0");

                    startActivity(intent);
                }
            });

            taoListStaggeredAdapter.setOnDoctorChatlickListener(new TaoListStaggeredAdapter.OnDoctorChatlickListener() {
                @Override
                public void onDoctorChatClick(HashMap<String, String> changeOneEventParams) {
                    changeOneEventParams.put("show_style", "692_bilateral");
                    YmStatistics.getInstance().tongjiApp(changeOneEventParams);
                }

                @Override
                public void onChangeClick(TaoListDoctorsCompared compared,int position) {
                    TaoListDoctorsEnum doctorsEnum = compared.getDoctorsEnum();
                    HashMap<String, String> changeOneEventParams = compared.getChangeOneEventParams();
                    changeOneEventParams.put("show_style", "692_bilateral");
                    YmStatistics.getInstance().tongjiApp(new EventParamData("compared_change_one_click", "" + (position + 1),doctorsEnum == TaoListDoctorsEnum.TOP ? "0" : "1"), changeOneEventParams);

                }
            });

            mStaggeredItemDecoretion = new StaggeredItemDecoretion();
            mRecycler.addItemDecoration(mStaggeredItemDecoretion);

            mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // 当不滚动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 获取每列最后一个可见的item位置
                        int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                        mLastVisibleItemPositions = staggeredGridLayoutManager.
                                findLastVisibleItemPositions(into);
                    }
                }
            });
        } else {
            if (mPage == 1) {
                taoListStaggeredAdapter.refreshData(data);
            } else {
                taoListStaggeredAdapter.addData(list,recomendList);
            }
        }

    }
    /**
     * Collects the selected items of all groups, group by group in list order; input with nothing
     * selected gives an empty list.
     */
    private List<ProjcetList> getSelect(ArrayList<ProjcetData> kindList) {
        List<ProjcetList> selects = new ArrayList<>();
        for (int i = 0; i < kindList.size(); i++) {
            for (int j = 0; j < kindList.get(i).getList().size(); j++) {
                 if (kindList.get(i).getList().get(j).isIs_selected()) {
                     selects.add(kindList.get(i).getList().get(j));
                 }
            }
        }
        return selects;
    }


    /**
     * Snapshot of the title view's data, taken at the start of each loadingData call and read
     * again by loadKindData.
     */
    private TaoScreenTitleData taoScreenTitleData;

    /**
     * Gives the title view its eight sort options. List order sets the menu order, while each
     * option carries its own id, which does not follow that order: the second entry has id 4 and
     * the fourth has id 2.
     */
    private void setSortData() {
        TaoPopItemData sort1 = new TaoPopItemData();
        sort1.set_id("1");
        sort1.setName("智能排序");

        TaoPopItemData sort2 = new TaoPopItemData();
        sort2.set_id("4");
        sort2.setName("销量最高");


        TaoPopItemData sort3 = new TaoPopItemData();
        sort3.set_id("3");
        sort3.setName("价格最低");


        TaoPopItemData sort4 = new TaoPopItemData();
        sort4.set_id("2");
        sort4.setName("价格最高");


        TaoPopItemData sort5 = new TaoPopItemData();
        sort5.set_id("7");
        sort5.setName("离我最近");


        TaoPopItemData sort6 = new TaoPopItemData();
        sort6.set_id("8");
        sort6.setName("评分最高");

        TaoPopItemData sort7 = new TaoPopItemData();
        sort7.set_id("9");
        sort7.setName("最新上架");

        TaoPopItemData sort8 = new TaoPopItemData();
        sort8.set_id("5");
        sort8.setName("案例最多");

        List<TaoPopItemData> sortList = new ArrayList<>();
        sortList.add(sort1);
        sortList.add(sort2);
        sortList.add(sort3);
        sortList.add(sort4);
        sortList.add(sort5);
        sortList.add(sort6);
        sortList.add(sort7);
        sortList.add(sort8);

        mScreen.setSortData(sortList);
    }

    /**
     * Restarts the search with a new keyword. It drops the board pick and the three header
     * adapters so the next reply rebuilds those rows, goes back to page 1 and tells the listener
     * the new keyword. searchMethod, the sale picks and the selected filter kinds are kept and
     * sent with the new keyword.
     */
    private void searchAgain(String searchKey) {
        mKey = searchKey;

        searchActivity = null;
        searchActivity = null;

        mTagRecyclerAdapter = null;
        mMethodRecyclerAdapter = null;
        mBoardRecyclerAdapter = null;

        mRecycler.scrollTo(0, 0);
        refresh();

        if (onEventClickListener != null) {
            onEventClickListener.onSearchKeyClick(searchKey);
        }
    }



    /**
     * Reports what the one-column list showed before its rows are replaced, then reloads from page
     * 1. Filter, sort, method, board, sale, toggle and keyword changes all go through here.
     */
    private void refresh() {
        saveData();
        mPage = 1;
        loadingData();
    }

    /**
     * Set by the host through setOnEventClickListener; each call site checks it for null.
     */
    private OnEventClickListener onEventClickListener;

    /**
     * Sends the exposure report for the one-column list. Product rows up to
     * lastVisibleItemPosition go to SearchShowApi in one request, and block rows add their own
     * exposure maps, each reported through YmStatistics. Nothing is sent without an adapter, or
     * when no scroll stop has recorded a position above 0.
     */
    private void saveData(){
        try {
            List<HashMap<String,String>> list_baoguang = new ArrayList<>();
            HashMap<String,String> map_baoguang = new HashMap<>();
            HashMap<String,String> map_gonggao = new HashMap<>();

            HashMap<String,Object> map_doctor = new HashMap<>();

            if(taoListAdapter != null) {
                List<HomeTaoData> searchData = taoListAdapter.getSearchData();

                if (lastVisibleItemPosition <= 0) {
                    return;
                }

                // The bound is the smaller of the furthest row seen and the product count.
                // Example: furthest row 12 with 8 products reports rows 0 to 7, and furthest row 5
                // with 8 products reports rows 0 to 4.
                int size = 0;
                if (lastVisibleItemPosition < searchData.size()) {
                    size = lastVisibleItemPosition;
                } else {
                    size = searchData.size();
                }

                HashMap<String, String> baoguangMap = null;
                for (int i = 0; i < size; i++) {
                    List<TaoListData> taoDatas = taoListAdapter.getTaoDatas();

                    // The like and tip rows carry no product and report nothing.
                    if (i < taoDatas.size() && taoDatas.get(i).getTaoList() != null) {
                        TaoListData taoListData = taoDatas.get(i);

                        SearchTao searchTao = taoListData.getTaoList().getSearchTao();
                        TaoListType taolistType = searchTao.getTaolistType();

                        switch (taolistType) {
                            // Product rows go into one of two maps keyed by 1-based position,
                            // depending on whether they carry baoguang params; baoguangMap ends up
                            // holding the params of the last product row visited, even when those
                            // are null.
                            case DATA://正常淘展位
                                HomeTaoData taoData = searchData.get(i);
                                if (taoData != null) {
                                    baoguangMap = taoData.getBaoguang_params();

                                    if (baoguangMap != null) {
                                        map_gonggao.put("" + (i + 1), taoData.getId());
                                    } else {
                                        map_baoguang.put("" + (i + 1), taoData.getId());
                                    }
                                }
                                break;
                            case RECOMMEND://人工推荐
                                // Each block row adds the exposure maps of every block of its type
                                // in getActiveData, not only the block at row i.
                                List<SearchTao> activeData = taoListAdapter.getActiveData();
                                for (int j = 0; j < activeData.size(); j++) {
                                    SearchTao active = activeData.get(j);
                                    if (active != null) {
                                        SearchActivityData recommend = active.getRecommend();
                                        if (recommend != null && active.getTaolistType() == TaoListType.RECOMMEND) {
                                            list_baoguang.add(recommend.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case HIGH_PRICE_OF_EXCELLENT_PRODUCTS:
                                List<SearchTao> highPrice = taoListAdapter.getActiveData();
                                for (int j = 0; j < highPrice.size(); j++) {
                                    SearchTao active = highPrice.get(j);
                                    if (active != null) {
                                        SpecialRecommendData recommend = active.getSpecial_recommend();
                                        if (recommend != null && active.getTaolistType() == TaoListType.HIGH_PRICE_OF_EXCELLENT_PRODUCTS) {
                                            list_baoguang.add(recommend.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case CUSTOMIZEIMGRECOMMENT:
                                List<SearchTao> customizedata = taoListAdapter.getActiveData();
                                for (int j = 0; j < customizedata.size(); j++) {
                                    SearchTao active = customizedata.get(j);
                                    if (active != null) {
                                        CustomizeImgRecomment customizeRecommend = active.getCustomize_img_recommend();
                                        if (customizeRecommend != null && active.getTaolistType() == TaoListType.CUSTOMIZEIMGRECOMMENT) {
                                            list_baoguang.add(customizeRecommend.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case FLASH_SALE://限时秒杀
                                List<SearchTao> data1 = taoListAdapter.getActiveData();
                                for (int j = 0; j < data1.size(); j++) {
                                    SearchTao active = data1.get(j);
                                    if (active != null) {
                                        SearchActivityData flash_sale = active.getFlash_sale();
                                        if (flash_sale != null && active.getTaolistType() == TaoListType.FLASH_SALE) {
                                            list_baoguang.add(flash_sale.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case LEADER_BOARD://排行榜
                                List<SearchTao> data1_1 = taoListAdapter.getActiveData();
                                for (int j = 0; j < data1_1.size(); j++) {
                                    SearchTao active = data1_1.get(j);
                                    if (active != null) {
                                        SearchActivityData leader_board = active.getLeader_board();
                                        if (leader_board != null && active.getTaolistType() == TaoListType.LEADER_BOARD) {
                                            list_baoguang.add(leader_board.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case BIG_PROMOTION:
                                List<SearchTao> big_promotion = taoListAdapter.getActiveData();
                                for (int j = 0; j < big_promotion.size(); j++) {
                                    SearchTao active = big_promotion.get(j);
                                    if (active != null) {
                                        SearchActivityData promotion = active.getBig_promotion();
                                        if (promotion != null && active.getTaolistType() == TaoListType.BIG_PROMOTION) {
                                            list_baoguang.add(promotion.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case DOCTOR_LIST:
                                // A doctor block reports when its showSkuListPosition equals row
                                // i; negative positions are skipped. The group on screen then
                                // supplies the exclude request through addExcludeDoctor, and
                                // map_doctor is one map reused for every block in this pass. A
                                // non-numeric position throws, and the catch at the end then drops
                                // the whole report.
                                List<TaoListDoctors> comparChatData = taoListAdapter.getComparChatData();
                                for (int j = 0; j < comparChatData.size(); j++) {
                                    TaoListDoctors taoListDoctors = comparChatData.get(j);
                                    TaoListDoctorsCompared compared = taoListDoctors.getCompared();
                                    String showSkuListPosition = compared.getShowSkuListPosition();
                                    int itemPosition = Integer.parseInt(showSkuListPosition);

                                    if (itemPosition < 0) {
                                        continue;
                                    }

                                    if (i == itemPosition) {
                                        list_baoguang.add(compared.getExposureEventParams());
                                        List<TaoListDoctorsComparedData> comparedDataList = compared.getDoctorsList();
                                        if (EmptyUtils.isEmpty(comparedDataList)) {
                                            continue;
                                        }

                                        // The group on screen (the selected one, else the first)
                                        // is picked.
                                        TaoListDoctorsComparedData comparedData = comparedDataList.get(taoListAdapter.getDoctorSelectPos(comparedDataList));
                                        if (comparedData == null) {
                                            continue;
                                        }

                                        List<SearchResultDoctorList> doctorList = comparedData.getList();
                                        if (EmptyUtils.isEmpty(doctorList)) {
                                            continue;
                                        }

                                        SearchResultDoctorList searchResultDoctorList = doctorList.get(0);
                                        if (searchResultDoctorList == null) {
                                            continue;
                                        }


                                        ExcludeRequestData exclude_request_data = searchResultDoctorList.getExclude_request_data();

                                        map_doctor.put("first_part",exclude_request_data.getFirst_part());
                                        map_doctor.put("second_part",exclude_request_data.getSecond_part());
                                        map_doctor.put("doctor_ids",exclude_request_data.getDoctor_ids());

                                        addExcludeDoctor(map_doctor);
                                    }

                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                // The request carries show_id and tao_id as JSON of the two position maps, plus
                // baoguang_params from the last product row; its reply is not used.
                if (lastVisibleItemPosition != 0) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    Gson gson = new Gson();
                    String wName = gson.toJson(map_gonggao);
                    hashMap.put("show_id", gson.toJson(map_baoguang));
                    hashMap.put("tao_id", wName);
                    hashMap.put("source", "1");
                    hashMap.put("event", "1");
                    hashMap.put("utm_source", FinalConstant1.NORDAREL_MARKET);
                    hashMap.put("event_name", "search_baoguang");
                    if (baoguangMap != null) {
                        String fLName = gson.toJson(baoguangMap);
                        hashMap.put("baoguang_params", fLName);
                    }
                    hashMap.put("show_style", "692_oneside");

                    SearchShowApi showApi = new SearchShowApi();
                    showApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            if ("1".equals(serverData.code)) {

                            }
                        }
                    });


                    // Block exposures are tagged with the one-column show_style before they are
                    // reported.
                    for (HashMap<String, String> exposure : list_baoguang) {
                        if (exposure != null) {
                            exposure.put("show_style", "692_oneside");
                            YmStatistics.getInstance().tongjiApp(exposure);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-column version of saveData. The bound is the last entry of mLastVisibleItemPositions,
     * the second column's last visible row, capped at the product count: positions 9 and 10 with
     * 30 products report rows 0 to 9. It returns early only when no scroll stop was recorded;
     * otherwise the report is sent even with empty maps. Doctor blocks only add their exposure map
     * here.
     */
    private void saveBilateralData() {
        try {
            List<HashMap<String,String>> list_baoguang = new ArrayList<>();
            HashMap<String,String> mapTao_baoguang = new HashMap<>();
            HashMap<String,String> map_gonggao = new HashMap<>();


            if(taoListStaggeredAdapter != null) {
                List<HomeTaoData> searchData = taoListStaggeredAdapter.getSearchData();

                if (mLastVisibleItemPositions == null) {
                    return;
                }

                int size = 0;
                if (mLastVisibleItemPositions[mLastVisibleItemPositions.length - 1] < searchData.size()) {
                    size = mLastVisibleItemPositions[mLastVisibleItemPositions.length - 1];
                } else {
                    size = searchData.size();
                }

                HashMap<String, String> baoguangMap = null;

                for (int i = 0; i < size; i++) {
                    List<TaoListData> taoDatas = taoListStaggeredAdapter.getTaoDatas();

                    if (i < taoDatas.size()) {
                        TaoListData taoListData = taoDatas.get(i);

                        SearchTao searchTao = taoListData.getTaoList().getSearchTao();
                        TaoListType taolistType = searchTao.getTaolistType();

                        switch (taolistType) {
                            case DATA:
                                HomeTaoData taoData = searchData.get(i);
                                if (taoData != null) {
                                    baoguangMap = taoData.getBaoguang_params();

                                    if (baoguangMap != null) {
                                        map_gonggao.put("" + (i + 1), taoData.getId());
                                    } else {
                                        mapTao_baoguang.put("" + (i + 1), taoData.getId());
                                    }
                                }
                                break;
                            case RECOMMEND://人工推荐
                                List<SearchTao> activeData = taoListStaggeredAdapter.getActiveData();
                                for (int j = 0; j < activeData.size(); j++) {
                                    SearchTao active = activeData.get(j);
                                    if (active != null) {
                                        SearchActivityData recommend = active.getRecommend();
                                        if (recommend != null && active.getTaolistType() == TaoListType.RECOMMEND) {
                                            list_baoguang.add(recommend.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case HIGH_PRICE_OF_EXCELLENT_PRODUCTS:
                                List<SearchTao> highPrice = taoListStaggeredAdapter.getActiveData();
                                for (int j = 0; j < highPrice.size(); j++) {
                                    SearchTao active = highPrice.get(j);
                                    if (active != null) {
                                        SpecialRecommendData recommend = active.getSpecial_recommend();
                                        if (recommend != null && active.getTaolistType() == TaoListType.HIGH_PRICE_OF_EXCELLENT_PRODUCTS) {
                                            list_baoguang.add(recommend.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case CUSTOMIZEIMGRECOMMENT:
                                List<SearchTao> customizedata = taoListStaggeredAdapter.getActiveData();
                                for (int j = 0; j < customizedata.size(); j++) {
                                    SearchTao active = customizedata.get(j);
                                    if (active != null) {
                                        CustomizeImgRecomment customizeRecommend = active.getCustomize_img_recommend();
                                        if (customizeRecommend != null && active.getTaolistType() == TaoListType.CUSTOMIZEIMGRECOMMENT) {
                                            list_baoguang.add(customizeRecommend.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case FLASH_SALE://限时秒杀
                                List<SearchTao> data1 = taoListStaggeredAdapter.getActiveData();
                                for (int j = 0; j < data1.size(); j++) {
                                    SearchTao active = data1.get(j);
                                    if (active != null) {
                                        SearchActivityData flash_sale = active.getFlash_sale();
                                        if (flash_sale != null && active.getTaolistType() == TaoListType.FLASH_SALE) {
                                            list_baoguang.add(flash_sale.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case LEADER_BOARD://排行榜
                                List<SearchTao> data1_1 = taoListStaggeredAdapter.getActiveData();
                                for (int j = 0; j < data1_1.size(); j++) {
                                    SearchTao active = data1_1.get(j);
                                    if (active != null) {
                                        SearchActivityData flash_sale = active.getLeader_board();
                                        if (flash_sale != null && active.getTaolistType() == TaoListType.LEADER_BOARD) {
                                            list_baoguang.add(flash_sale.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case BIG_PROMOTION:
                                List<SearchTao> data2_1 = taoListStaggeredAdapter.getActiveData();
                                for (int j = 0; j < data2_1.size(); j++) {
                                    SearchTao active = data2_1.get(j);
                                    if (active != null) {
                                        SearchActivityData flash_sale = active.getBig_promotion();
                                        if (flash_sale != null && active.getTaolistType() == TaoListType.BIG_PROMOTION) {
                                            list_baoguang.add(flash_sale.getExposure_event_params());
                                        }
                                    }
                                }
                                break;
                            case DOCTOR_LIST:
                                List<TaoListDoctors> comparChatData = taoListStaggeredAdapter.getComparChatData();
                                for (int j = 0; j < comparChatData.size(); j++) {
                                    TaoListDoctors taoListDoctors = comparChatData.get(j);
                                    TaoListDoctorsCompared compared = taoListDoctors.getCompared();
                                    String showSkuListPosition = compared.getShowSkuListPosition();
                                    int itemPosition = Integer.parseInt(showSkuListPosition);

                                    if (itemPosition < 0) {
                                        continue;
                                    }

                                    if (i == itemPosition) {
                                        list_baoguang.add(compared.getExposureEventParams());
                                    }

                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                HashMap<String, Object> hashMap = new HashMap<>();
                Gson gson = new Gson();
                String wName = gson.toJson(map_gonggao);
                hashMap.put("show_id", gson.toJson(mapTao_baoguang));
                hashMap.put("tao_id", wName);
                hashMap.put("source", "1");
                hashMap.put("event", "1");
                hashMap.put("utm_source", FinalConstant1.NORDAREL_MARKET);
                hashMap.put("event_name", "search_baoguang");
                hashMap.put("show_style", "692_bilateral");

                if (baoguangMap != null) {
                    String fLName = gson.toJson(baoguangMap);
                    hashMap.put("baoguang_params", fLName);
                }

                // The reply is not used; after the request, exposure maps of block rows are tagged
                // two-column and reported one by one.
                SearchShowApi showApi = new SearchShowApi();
                showApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        if ("1".equals(serverData.code)) {

                        }
                    }
                });

                for (HashMap<String, String> exposure : list_baoguang) {
                    if (exposure != null) {
                        exposure.put("show_style", "692_bilateral");
                        YmStatistics.getInstance().tongjiApp(exposure);

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the given exclude parameters to AddexculdeDoctorApi without waiting for the result; on
     * code 1 the server message is logged, and nothing else changes.
     */
    private void addExcludeDoctor(HashMap<String, Object> params) {
        AddexculdeDoctorApi addexculdeDoctorApi = new AddexculdeDoctorApi();
        addexculdeDoctorApi.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, serverData.message);
                }
            }
        });
    }


    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Callbacks to the host: onSearchKeyClick gets each new keyword from searchAgain,
     * onSearchParaClick gets the JSON of each request's parameters, and onTitleViewData gets the
     * title view's data at the start of each request.
     */
    public interface OnEventClickListener {
        void onSearchKeyClick(String searchKey);

        void onSearchParaClick(String searchParams);

        void onTitleViewData(TaoScreenTitleData data);
    }



}
