/*
 * Shows a paged, filterable list of service items for one project category. Above the list sit
 * project-tree, city, sort and multi-group filter popups, and a horizontal strip of board buttons
 * forms the list's header. The starting category comes from a view intent's id parameter or from
 * three id extras, and the deepest id that isn't "0" becomes partId. Project, city, sort and
 * filter changes go through reshData, which reports exposures, resets to page 1 and calls
 * lodHotIssueData; a board click resets the same state itself. Each successful page rebuilds the
 * filter popup so its selected states and the board states follow kindStr, and it fetches the
 * board strip if that doesn't exist yet. Picking the distance-based sort first needs GPS on and
 * the coarse location permission, and a Baidu location fix then stores coordinates and city before
 * the sort is applied.
 */
package com.module.commonview.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.base.refresh.recyclerlodemore.LoadMoreRecyclerView;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.adapter.ProjectRightListAdapter;
import com.module.commonview.module.api.LoadProjectDataApi;
import com.module.commonview.module.api.LoadTwoTreeListApi;
import com.module.commonview.module.bean.ProjectDetailBoard;
import com.module.commonview.view.BaseCityPopwindows;
import com.module.commonview.view.BaseProjectPopupwindows;
import com.module.commonview.view.BaseSortPopupwindows;
import com.module.commonview.view.ScreenTitleView;
import com.module.commonview.view.SortScreenPopwin;
import com.module.community.controller.adapter.TaoListAdapter;
import com.module.community.model.bean.TaoListDataType;
import com.module.community.model.bean.TaoListDoctors;
import com.module.community.model.bean.TaoListDoctorsCompared;
import com.module.community.model.bean.TaoListDoctorsComparedData;
import com.module.community.model.bean.TaoListDoctorsEnum;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.WantBeautifulActivity548;
import com.module.doctor.model.api.FilterDataApi;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.home.model.api.AddexculdeDoctorApi;
import com.module.home.model.api.SearchShowDataApi;
import com.module.home.model.bean.ExcludeRequestData;
import com.module.home.model.bean.SearchResultDoctor;
import com.module.home.model.bean.SearchResultDoctorList;
import com.module.home.model.bean.SearchXSData;
import com.module.home.view.LoadingProgress;
import com.module.my.model.bean.ProjcetData;
import com.module.my.model.bean.ProjcetList;
import com.module.other.module.bean.MakeTagData;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.module.taodetail.model.bean.HomeTaoData;
import com.module.taodetail.model.bean.HomeTaoDataS;
import com.module.taodetail.view.adapter.SearhBoardRecyclerAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.constant.FinalConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.nordarel.entity.Location;
import com.nordarel.entity.SearchResultBoard;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 项目搜索页面
 */
public class ProjectDetailActivity638 extends YMBaseActivity {
    @BindView(R.id.order_time_back)
    RelativeLayout back;
    @BindView(R.id.priject_input_edit1)
    TextView inputEdit1;
    @BindView(R.id.my_collect_doc_tv_nodata)
    LinearLayout mNotData;
    @BindView(R.id.my_doc_collect_refresh)
    SmartRefreshLayout mSkuRefresh;
    @BindView(R.id.my_doc_collect_list_view)
    LoadMoreRecyclerView mRecycler;
    @BindView(R.id.title_bar_rly)
    LinearLayout titleRly;
    @BindView(R.id.project_screen)
    ScreenTitleView mScreen;

    @BindView(R.id.ll_sousuo_click)
    LinearLayout sousuoClick;
    @BindView(R.id.btn_help_find)
    Button helpFindBt;
    private View headerView;
    private String TAG = "ProjectDetailA";
    private TaoListAdapter mProjectSkuAdapter;

    /**
     * Largest last-visible adapter position seen whenever scrolling stops; saveData reports only
     * the comparison blocks placed before it. It is assigned only when a larger value appears, so
     * it only grows, including across reloads.
     */
    private int lastVisibleItemPosition;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Project tree from loadTwoTreeList; setProPopTitle indexes into it with the popup's three
     * positions, so those positions must be valid for this list.
     */
    private List<MakeTagData> mData = new ArrayList<>();
    private BaseProjectPopupwindows projectPop;
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    /**
     * Sort options filled by setPopData; the position chosen in the sort popup is used directly as
     * an index into this list by intelligentSorting.
     */
    private ArrayList<TaoPopItemData> lvSortData = new ArrayList<>();
    /**
     * Filter groups from the last loadSXData reply; null until that first reply. kindStr can only
     * gain entries through the filter popup built from the same reply, so lodHotIssueData reads
     * this list only once it is set.
     */
    private ArrayList<ProjcetData> kindList;
    private BaseNetWorkCallBackApi getScreenBoard;
    /**
     * Filter entries the user confirmed; each one adds its postName/postVal pair in
     * lodHotIssueData, and their ids decide which boards and filter items show as selected.
     */
    private ArrayList<ProjcetList> kindStr = new ArrayList<>();
    private SearchXSData searchShow;
    private SortScreenPopwin sortShaiPop;
    /**
     * Shared request object; its parameter map is cleared and rebuilt before every page request.
     */
    private LoadProjectDataApi loadProjectDataApi;
    private LoadingProgress progress2;
    /**
     * Category ids for the three tree levels; "0" marks a level that isn't set.
     */
    private String oneid;
    private String twoid;
    private String threeid;
    /**
     * Category id sent as "partId" in list and filter requests and put into item-click statistics;
     * the tree popup replaces it when the user picks a project.
     */
    private String partId = "0'";
    /**
     * Id of the chosen sort option, sent as "sort"; "1" matches the first option built in
     * setPopData.
     */
    private String sortStr1 = "1";
    private String curPid = "0";//项目code
    /**
     * Next page to request: set to 1 on every fresh load and raised by one after each successful
     * reply.
     */
    private int mDataPage = 1;
    private int sortPos = 0;//排序position
    private LocationManager lm;
    /**
     * Request code for the location settings screen, matched in onActivityResult.
     */
    private int GPS_REQUEST_CODE = 100;
    private String provinceLocation;
    private LocationClient locationClient;
    /**
     * Id of the filter group whose entries are joined into one comma-separated value; set while
     * building a request and kept between requests.
     */
    private String needPlitJoint;
    /**
     * Values gathered for that joined group during a single request build; cleared at its start.
     */
    private List<String> postValList = new ArrayList<>();
    /**
     * Boards shown in the header strip; their selected flags are rewritten after every filter
     * reload.
     */
    private ArrayList<SearchResultBoard> resultBoards;
    private ProjectDetailBoard projectDetailBoard;
    private SearhBoardRecyclerAdapter mBoardRecyclerAdapter;
    /**
     * Ids to mark as selected, rebuilt in loadSXData from kindStr plus the clicked board.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private String postName;
    /**
     * Board last clicked; its postName/postVal pair is added to the list request while isItemClick
     * is set.
     */
    private SearchResultBoard searchActivity;
    /**
     * Set by a board click and cleared in loadSXData, which runs after that click's first page
     * arrives. It therefore covers the list request the click started and the filter reload that
     * follows it.
     */
    private boolean isItemClick = false;

    //onDestroy 的 AspectJ 织入点
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static join point that describes onDestroy; onDestroy passes it to the two aspect
     * classes it calls. Runs once from the static block, so the part exists before any instance is
     * destroyed.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ProjectDetailActivity638.java", ProjectDetailActivity638.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.module.commonview.activity.ProjectDetailActivity638", "",
                        "", "", "void"), 1108);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_project_detail638;
    }
    @Override
    protected void initView() {
        // Loading overlay shared by all reloads; started before a fresh first page and stopped
        // when the list reply arrives.
        progress2 = new LoadingProgress(mContext);
        // Used by the sort listener to check whether the GPS provider is enabled.
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Intent intent = getIntent();
        String action = intent.getAction();
        Log.e(TAG, "action == " + action);
        // A view intent carries a single "id" query parameter that is copied to all three levels,
        // so the deepest-level check below picks it unless it is "0"; other launches pass the
        // levels separately as extras.
        if (!TextUtils.isEmpty(action) && "android.intent.action.VIEW".equals(action)) {
            String scheme = intent.getScheme();
            Uri data = intent.getData();
            Log.e(TAG, "scheme === " + scheme);
            if (null != data) {
                String id = data.getQueryParameter("id");
                oneid = id;
                twoid = id;
                threeid = id;
            }
        } else {
            // Extras absent from the intent come back as null.
            oneid = intent.getStringExtra("oneid");
            twoid = intent.getStringExtra("twoid");
            threeid = intent.getStringExtra("threeid");
        }

        Log.e(TAG, "oneid  = " + oneid);
        Log.e(TAG, "twoid  = " + twoid);
        Log.e(TAG, "threeid  = " + threeid);
        Log.e(TAG, "kindStr  = " + kindStr);
        // Picks the deepest level whose id isn't "0". Example: oneid "5", twoid "12", threeid "0"
        // gives partId and curPid "12". A null id also differs from "0", so a missing threeid
        // extra wins this check.
        if (!"0".equals(threeid)) {
            partId = threeid;
            curPid = threeid;
        } else if (!"0".equals(twoid)) {
            partId = twoid;
            curPid = twoid;
        } else if (!"0".equals(oneid)) {
            partId = oneid;
            curPid = oneid;
        } else {
            partId = "0";
            curPid = "0";
        }


        mScreen.initView(true, true);
        // The city title comes from Utils.getCity, the same value lodHotIssueData compares before
        // sending its request.
        mScreen.setCityTitle(Utils.getCity());

        // Each handler toggles its popup and then tells the title bar whether that popup is now
        // open. A popup that is still null because its data hasn't arrived makes the tap do
        // nothing.
        mScreen.setOnEventClickListener(new ScreenTitleView.OnEventClickListener2() {
            @Override
            public void onProjectClick() {
                if (projectPop != null) {
                    if (projectPop.isShowing()) {
                        projectPop.dismiss();
                    } else {
                        projectPop.showPop();
                    }
                    mScreen.initProjectView(projectPop.isShowing());
                }
            }

            @Override
            public void onCityClick() {
                if (cityPop != null) {
                    if (cityPop.isShowing()) {
                        cityPop.dismiss();
                    } else {
                        cityPop.showPop();
                    }
                    mScreen.initCityView(cityPop.isShowing());
                }
            }

            @Override
            public void onSortClick() {
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                        sortPop.showPop();
                    }
                    mScreen.initSortView(sortPop.isShowing());
                }
            }

            @Override
            public void onKindClick() {
                if (sortShaiPop != null) {
                    if (sortShaiPop.isShowing()) {
                        sortShaiPop.dismiss();
                    } else {
                        sortShaiPop.showPop();
                    }
                    // The second argument keeps the filter tab marked as active while any filter
                    // entry is confirmed.
                    mScreen.initKindView(sortShaiPop.isShowing(), isScerPopSelected());
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Starts the project tree request; its popup is only built in the reply, so project taps
        // before then are ignored.
        loadTwoTreeList();

        // cityPop must exist before listeningCallback, which registers its listeners without a
        // null check.
        cityPop = new BaseCityPopwindows(mContext, mScreen);
        // Builds the sort options and sortPop before any sort tap can reach them.
        setPopData();

        // Both request objects must exist before lodHotIssueData and lodBoardData below use them.
        loadProjectDataApi = new LoadProjectDataApi();
        getScreenBoard = new BaseNetWorkCallBackApi("board", "getScreenBoard");

        listeningCallback();
        initSearhShowData();
        lodBoardData();
        // First page load; its reply also runs the first loadSXData, which builds the filter
        // popup.
        lodHotIssueData();
    }


    /**
     * 保存数据
     */
    @Override
    public void onPause() {
        // Reports exposures of the current list before the activity leaves the foreground.
        saveData();
        super.onPause();
    }

    private void lodBoardData() {
        // Requests boards only until the strip adapter exists. After that, the calls made after
        // each page and in reshData return at once, so the strip is built once per activity.
        if (mBoardRecyclerAdapter == null) {
            getScreenBoard.addData("flag", "20");
            getScreenBoard.startCallBack(new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {
                    // Only code "1" is handled; other codes and parse failures leave the list
                    // without a board header.
                    if ("1".equals(serverData.code)) {
                        try {
                            projectDetailBoard = JSONUtil.TransformSingleBean(serverData.data, ProjectDetailBoard.class);
                            if (projectDetailBoard != null) {
                                resultBoards = projectDetailBoard.getScreen_board();
                                // An empty board list adds no header.
                                if (resultBoards.size() > 0) {
                                    setHeadView(resultBoards);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void setHeadView(ArrayList<SearchResultBoard> resultBoards) {
        // Removes the previous header first so a second call doesn't stack two headers on the
        // list.
        if (headerView != null) {
            mRecycler.removeHeaderView(headerView);
        }
        headerView = View.inflate(mContext, R.layout.project_tao_top_view, null);
        RecyclerView mGridView = headerView.findViewById(R.id.project_activity_recycler);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mRecycler.addHeaderView(headerView);
        if (mProjectSkuAdapter != null) {
            // Tells an existing list adapter that a header is now present; an adapter created
            // later gets the same flag in setRecyclerData.
            mProjectSkuAdapter.isHeadView(headerView != null);
        }
        if (mBoardRecyclerAdapter == null) {

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // Relies on the strip still using the default animator; turning off change animations
            // keeps selection updates from cross-fading.
            RecyclerView.ItemAnimator itemAnimator = mGridView.getItemAnimator();
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

            // Created once with the first board list; later selection changes reach it through
            // notifyData in loadSXData.
            mBoardRecyclerAdapter = new SearhBoardRecyclerAdapter(mContext, resultBoards);
            mGridView.setLayoutManager(linearLayoutManager1);
            mGridView.setAdapter(mBoardRecyclerAdapter);

            mBoardRecyclerAdapter.setOnEventClickListener(new SearhBoardRecyclerAdapter.OnEventClickListener() {
                @Override
                public void onItemClick(SearchResultBoard searchResultBoard) {
                    // Restarts at page 1 like reshData but skips saveData and lodBoardData; the
                    // flag makes lodHotIssueData send this board's parameters and drop group "1"
                    // filters.
                    isItemClick = true;
                    searchActivity = searchResultBoard;
                    progress2.startLoading();
                    mProjectSkuAdapter = null;
                    mDataPage = 1;
                    lodHotIssueData();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation for the closing activity.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    private void listeningCallback() {
        back.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sousuoClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops rapid repeated taps so the search screen opens only once.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, SearchAllActivity668.class);
                // Passes the server's search key, or "" when the keyword reply hasn't arrived or
                // carried none.
                if (searchShow != null) {
                    String search_key = searchShow.getSearch_key();
                    if (!TextUtils.isEmpty(search_key)) {
                        intent.putExtra("keys", search_key);
                    } else {
                        intent.putExtra("keys", "");
                    }
                } else {
                    intent.putExtra("keys", "");
                }
                startActivity(intent);
            }
        });
        helpFindBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help screen with the first two category levels from the launch; the
                // other ids are sent as "0".
                Intent intent1 = new Intent();
                intent1.putExtra("po", "2340");
                intent1.putExtra("hosid", "0");
                intent1.putExtra("docid", "0");
                intent1.putExtra("shareid", "0");
                intent1.putExtra("cityId", "0");
                intent1.putExtra("partId", oneid);
                intent1.putExtra("partId_two", twoid);
                intent1.setClass(mContext, WantBeautifulActivity548.class);
                startActivity(intent1);
            }
        });

        // Paging is driven by the refresh layout's load-more callback below, not by the list's own
        // loader.
        mRecycler.setLoadingMoreEnabled(false);
        mSkuRefresh.setEnableFooterFollowWhenLoadFinished(true);
        mSkuRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh reports exposures and reloads from page 1.
                reshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more rebuilds the same parameters; mDataPage was already advanced by the
                // previous successful reply, so the next page is requested.
                lodHotIssueData();
            }
        });

        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(linearLayoutManager);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Samples the last visible position only when scrolling stops, and keeps the
                // largest value seen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int i = linearLayoutManager.findLastVisibleItemPosition();

                    if (i > lastVisibleItemPosition) {
                        lastVisibleItemPosition = i;
                    }
                }
            }
        });

        cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
            @Override
            public void onAllClick(String cityId) {
                Cfg.saveStr(mContext, "dw_city", cityId);//定位城市
                // Closes the popup and resets the tab before reloading with the chosen city.
                mScreen.setCityTitle(cityId);
                if (cityPop != null) {
                    cityPop.dismiss();
                    mScreen.initCityView(cityPop.isShowing());
                }
                reshData();
            }
        });

        // Keeps the city tab in its closed state however the popup is dismissed.
        cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initCityView(false);
            }
        });

    }

    /**
     * Applies sort option pos: marks it in the popup, stores its id, shows its name and reloads.
     * Example: pos 2 is the option with id "5", so the request sends sort=5. pos must be a valid
     * index into lvSortData.
     */
    private void intelligentSorting(int pos) {
        sortPop.setAdapter(pos);
        sortStr1 = lvSortData.get(pos).get_id();
        mScreen.setSortTitle(lvSortData.get(pos).getName());
        sortPop.dismiss();
        reshData();
    }


    /**
     * 提示打开定位权限
     */
    void showDialogExitEdit3() {
        // Shown when GPS is off; outside taps don't close it, so one of the two buttons has to be
        // chosen.
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce1);
        editDialog.setCanceledOnTouchOutside(false);

        Log.e(TAG, "editDialog == " + editDialog);
        editDialog.show();
        TextView dialog_exit_title_tv = editDialog.findViewById(R.id.dialog_exit_title_tv);
        dialog_exit_title_tv.setVisibility(View.VISIBLE);
        dialog_exit_title_tv.setText("您未打开定位权限");

        TextView dialog_exit_content_tv = editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_exit_content_tv.setText("请允许星禾获取您当前位置，以帮您查询附近医院");
        dialog_exit_content_tv.setHeight(Utils.dip2px(mContext, 35));

        LinearLayout ll_fengexian = editDialog.findViewById(R.id.ll_fengexian);
        ll_fengexian.setVisibility(View.VISIBLE);

        // The confirm button opens the location settings for a result; onActivityResult then asks
        // for the location permission.
        Button cancel_btn1_edit = editDialog.findViewById(R.id.confirm_btn1_edit);
        cancel_btn1_edit.setText("去设置");
        cancel_btn1_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callGPSSettinIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(callGPSSettinIntent, GPS_REQUEST_CODE);
                editDialog.dismiss();
            }
        });

        // The same variable is reused for the cancel button, which only closes the dialog.
        cancel_btn1_edit = editDialog.findViewById(R.id.cancel_btn1_edit);
        cancel_btn1_edit.setVisibility(View.VISIBLE);
        cancel_btn1_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }


    /**
     * 项目筛选
     */
    private void loadTwoTreeList() {
        // Sent with an empty parameter map; the reply is the whole project tree.
        HashMap<String, Object> hashMap3 = new HashMap<>();
        new LoadTwoTreeListApi().getCallBack(mContext, hashMap3, new BaseCallBackListener<List<MakeTagData>>() {
            @Override
            public void onSuccess(List<MakeTagData> serverData) {
                Log.e(TAG, "serverData === " + serverData.toString());
                mData = serverData;
                // The popup is built here because it needs the tree; until this reply arrives
                // projectPop is null.
                projectPop = new BaseProjectPopupwindows(mContext, mScreen, mData, oneid);
                projectPop.setmServerData(mData);
                projectPop.setOneid(oneid);
                projectPop.setTwoid(twoid);
                projectPop.setThreeid(threeid);
                projectPop.setLeftView();
                // The popup works out the selected positions from the three ids, and the right
                // list opens for the level-one position.
                projectPop.setRightView(projectPop.getmPos());
                // Sets the project title and partId from those positions.
                setProPopTitle();

                projectPop.getmLeftRecy().scrollToPosition(projectPop.getmPos());
                ProjectRightListAdapter rightListAdapter = projectPop.getRightListAdapter();
                int selectedPos = 0;
                // Falls back to the first row when the right list has no adapter.
                if (rightListAdapter != null) {
                    selectedPos = rightListAdapter.getmSelectedPos();
                }
                projectPop.getRightList().setSelection(selectedPos);

                projectPop.setOnItemSelectedClickListener(new BaseProjectPopupwindows.OnItemSelectedClickListener() {
                    @Override
                    public void onItemSelectedClick(String pid, String title) {
                        // Only partId changes; oneid, twoid and threeid keep their launch values,
                        // which the help button still sends. A blank title leaves the old tab
                        // text.
                        partId = pid;
                        if (!TextUtils.isEmpty(title)) {
                            mScreen.setProjectTitle(title);//项目筛选
                        }
                        reshData();
                    }
                });
                projectPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mScreen.initProjectView(false);
                    }
                });
            }
        });
    }

    private void loadSXData() {
        Map<String, Object> hashMap = new HashMap<>();
        // Filter groups depend on the current category, so they are fetched again after every page
        // reply.
        hashMap.put("partId", partId);
        new FilterDataApi().getCallBack(mContext, hashMap, new BaseCallBackListener<ArrayList<ProjcetData>>() {
            @Override
            public void onSuccess(ArrayList<ProjcetData> serverData) {
                // Starts from the ids of the confirmed filters.
                idList.clear();
                for (int i = 0; i < kindStr.size(); i++) {
                    idList.add(kindStr.get(i).getId());
                }
                //点板块进来的
                if (isItemClick && mBoardRecyclerAdapter != null && mBoardRecyclerAdapter.getSelectedIdString() != null) {
                    //剔除全部id,保证id不重复
                    List<String> allId = mBoardRecyclerAdapter.getAllId();
                    // Example: kindStr ids [a, b1], board ids [b1, b2], clicked b2: b1 is removed
                    // and b2 added, giving [a, b2]. A clicked id that isn't among the board ids is
                    // not added.
                    for (String id : allId) {
                        if (idList.contains(id)) {
                            idList.remove(id);
                        }
                    }
                    //添加点击自身的Id
                    if (!idList.contains(mBoardRecyclerAdapter.getSelectedIdString().getId())) {
                        if (allId.contains(mBoardRecyclerAdapter.getSelectedIdString().getId())) {
                            idList.add(mBoardRecyclerAdapter.getSelectedIdString().getId());
                        }
                    }
                }
                // Cleared only here, after the list request for the click has been built and
                // answered.
                if (isItemClick) {
                    isItemClick = false;
                }
                //板块按钮状态处理
                if (projectDetailBoard != null && resultBoards != null && resultBoards.size() > 0) {
                    // Marks each board selected exactly when its id is in idList.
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

                //筛选按钮状态处理
                for (int i = 0; i < serverData.size(); i++) {
                    for (int j = 0; j < serverData.get(i).getList().size(); j++) {
                        if (idList.contains(serverData.get(i).getList().get(j).getId())) {
                            serverData.get(i).getList().get(j).setIs_selected(true);
                        }
                    }
                }
                kindList = serverData;
                // A new popup is built on every filter reload, replacing the old one along with
                // its listeners.
                sortShaiPop = new SortScreenPopwin(mContext, mScreen, serverData);
                sortShaiPop.setOnButtonClickListener(new SortScreenPopwin.OnButtonClickListener() {
                    @Override
                    public void onResetListener(View view) {
                        // Reset clears the confirmed filters but doesn't reload; the list changes
                        // only when the user confirms.
                        if (sortShaiPop != null) {
                            kindStr.clear();
                            sortShaiPop.resetData();
                        }
                    }

                    @Override
                    public void onSureListener(View view, ArrayList idList) {
                        if (sortShaiPop != null) {
                            // Takes the popup's current selection as the new filter set, then
                            // reloads and closes it.
                            kindStr = sortShaiPop.getSelectedData();
                            reshData();
                            sortShaiPop.dismiss();
                        }
                    }
                });

                sortShaiPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Keeps the filter tab closed and still marked active while filters are
                        // confirmed.
                        mScreen.initKindView(false, isScerPopSelected());
                    }
                });
            }
        });
    }


    /**
     * 搜索框搜索关键词
     */
    void initSearhShowData() {
        Log.e(TAG, "FinalConstant.SEARCH_SHOW_DATA === " + FinalConstant.SEARCH_SHOW_DATA);
        // Fetches the text shown in the search bar and the key passed on to the search screen.
        new SearchShowDataApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<SearchXSData>() {
            @Override
            public void onSuccess(SearchXSData serverData) {
                searchShow = serverData;
                inputEdit1.setText(searchShow.getShow_key());
            }
        });
    }

    private void lodHotIssueData() {
        // Clears the parameters left from the previous request, including the joined group values.
        loadProjectDataApi.getHashMap().clear();
        postValList.clear();
        loadProjectDataApi.addData("partId", partId);
        loadProjectDataApi.addData("sort", sortStr1);

        for (int j = 0; j < kindStr.size(); j++) {
            // For each confirmed filter, scans the groups for one whose isLinkEqualKeyContent is
            // "1" and stores its id. If several groups match, the last one wins.
            for (int k = 0; k < kindList.size(); k++) {
                if (!TextUtils.isEmpty(kindList.get(k).getIsLinkEqualKeyContent())) {
                    String isLinkEqualKey = kindList.get(k).getIsLinkEqualKeyContent();
                    if ("1".equals(isLinkEqualKey)) {
                        needPlitJoint = kindList.get(k).getId() + "";
                    }
                }
            }
            // Entries of that group are joined. Example: postVals ["3", "7"] print as "[3, 7]",
            // strip to "3, 7", then lose spaces to "3,7", sent under the entry's postName. Each
            // later entry of the group adds the longer list again.
            if (!TextUtils.isEmpty(needPlitJoint) && !TextUtils.isEmpty(kindStr.get(j).getGroup_id())) {
                if (needPlitJoint.equals(kindStr.get(j).getGroup_id())) {
                    postValList.add(kindStr.get(j).getPostVal());
                    postName = kindStr.get(j).getPostName();
                    String s = postValList.toString();
                    String s1 = StringUtils.strip(s, "[]").replaceAll(" ", "");
                    loadProjectDataApi.addData(postName, s1);
                } else {
                    // While a board click is being handled, entries of group "1" are left out, and
                    // the clicked board's pair is added after the loop.
                    if (isItemClick) {
                        //不点击全部的群组的
                        if (!"1".equals(kindStr.get(j).getGroup_id())) {
                            loadProjectDataApi.addData(kindStr.get(j).getPostName(), kindStr.get(j).getPostVal());
                        }
                    } else {
                        loadProjectDataApi.addData(kindStr.get(j).getPostName(), kindStr.get(j).getPostVal());
                    }
                }
            } else {
                if (isItemClick) {
                    //不点击全部的群组的
                    if (!"1".equals(kindStr.get(j).getGroup_id())) {
                        loadProjectDataApi.addData(kindStr.get(j).getPostName(), kindStr.get(j).getPostVal());
                    }
                } else {
                    loadProjectDataApi.addData(kindStr.get(j).getPostName(), kindStr.get(j).getPostVal());
                }
            }

        }
        if (isItemClick) {
            if (searchActivity != null) {
                loadProjectDataApi.addData(searchActivity.getPostName(), searchActivity.getPostVal());
            }
        }
        // Page number sent as a string.
        loadProjectDataApi.addData("page", mDataPage + "");

        HashMap<String, Object> map = loadProjectDataApi.getHashMap();
        // "ym_self" is taken out of the outgoing map unless the current city is "北京".
        if (!"北京".equals(Utils.getCity())) {
            map.remove("ym_self");
        }

        loadProjectDataApi.getCallBack(mContext, loadProjectDataApi.getHashMap(), new BaseCallBackListener<HomeTaoDataS>() {

            @Override
            public void onSuccess(HomeTaoDataS serverData) {
                progress2.stopLoading();
                // Advanced before anything else so the next load-more asks for the following page.
                mDataPage++;
                final List<HomeTaoData> listData = serverData.getData();
                // The board call does nothing once the strip exists; the filter reload refreshes
                // the selected states and ends a board click.
                lodBoardData();
                loadSXData();
                mSkuRefresh.finishRefresh();
                // An empty page stops further load-more; a non-empty one allows it again.
                if (listData.size() == 0) {
                    Log.e(TAG, "111");
                    mSkuRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mSkuRefresh.finishLoadMore();
                    Log.e(TAG, "2222");
                }
                // A null adapter means this is page 1 of a fresh load, which shows either the list
                // or the empty view. Later pages are appended, and an empty later page leaves the
                // list unchanged.
                if (mProjectSkuAdapter == null) {
                    if (listData.size() != 0) {
                        mSkuRefresh.setVisibility(View.VISIBLE);
                        mNotData.setVisibility(View.GONE);
                        setRecyclerData(listData, serverData.getComparedConsultative());
                    } else {
                        mSkuRefresh.setVisibility(View.GONE);
                        mNotData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProjectSkuAdapter.addData(listData);
                }
            }
        });
    }

    private void setRecyclerData(final List<HomeTaoData> data, SearchResultDoctor s3) {
        // s3 carries the comparison doctor data the adapter shows between items.
        mProjectSkuAdapter = new TaoListAdapter(mContext, data, s3);
        mProjectSkuAdapter.isHeadView(headerView != null);
        mRecycler.setAdapter(mProjectSkuAdapter);

        mProjectSkuAdapter.setOnItemClickListener(new TaoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TaoListDataType taoListDataType, int pos) {
                HomeTaoData tao = taoListDataType.getTao();
                String tuijianTitle = tao.getTuijianTitle();
                // Items with a recommendation title open nothing from here. The others are
                // reported with a 1-based position, so the first row reports "1", and then open
                // the detail screen with the item id.
                if (TextUtils.isEmpty(tuijianTitle)) {
                    YmStatistics.getInstance().tongjiApp(new EventParamData("bms", "board|taolist_" + Utils.getCity() + "_" + partId + "|" +
                            (pos + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android", tao.getBmsid(), "1"),
                            tao.getEvent_params());
                    String s = tao.get_id();
                    Intent intent1 = new Intent(mContext, TaoDetailActivity.class);
                    intent1.putExtra("id", s);
                    intent1.putExtra("source", "12");
                    intent1.putExtra("objid", "0");
                    startActivity(intent1);
                }
            }
        });

        mProjectSkuAdapter.setOnDoctorChatlickListener(new TaoListAdapter.OnDoctorChatlickListener() {
            @Override
            public void onDoctorChatClick(HashMap<String, String> map) {
                // Forwards the adapter's ready-made statistics map.
                YmStatistics.getInstance().tongjiApp(map);
            }

            @Override
            public void onChangeClick(TaoListDoctorsCompared compared, int position1) {
                //切换按钮点击事件
                TaoListDoctorsEnum doctorsEnum = compared.getDoctorsEnum();
                HashMap changeOneEventParams = compared.getChangeOneEventParams();

                // Reports the 1-based group position, with "0" for the top block and "1" for any
                // other.
                YmStatistics.getInstance().tongjiApp(new EventParamData("compared_change_one_click", "" + (position1 + 1),
                        doctorsEnum == TaoListDoctorsEnum.TOP ? "0" : "1"), changeOneEventParams);
                List<TaoListDoctorsComparedData> cSearchResultDoctorLists = compared.getDoctorsList();
                // Any empty or null level ends the handler without sending an exclude request.
                if (EmptyUtils.isEmpty(cSearchResultDoctorLists)) {
                    return;
                }
                TaoListDoctorsComparedData cSearchResultDoctorList = cSearchResultDoctorLists.get(position1);
                if (cSearchResultDoctorList == null) {
                    return;
                }
                List<SearchResultDoctorList> searchResultDoctorList = cSearchResultDoctorList.getList();
                if (EmptyUtils.isEmpty(searchResultDoctorList)) {
                    return;
                }
                // Only the first doctor entry of the chosen group supplies the exclude data.
                SearchResultDoctorList searchResultDoctorList1 = searchResultDoctorList.get(0);
                if (searchResultDoctorList1 == null) {
                    return;
                }
                ExcludeRequestData excludeRequestData = searchResultDoctorList1.getExclude_request_data();
                if (excludeRequestData == null) {
                    return;
                }
                // Sends the two category parts and doctor ids of the shown group to the exclude
                // request.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("first_part", excludeRequestData.getFirst_part());
                hashMap.put("second_part", excludeRequestData.getSecond_part());
                hashMap.put("doctor_ids", excludeRequestData.getDoctor_ids());
                addExcludeDoctor(hashMap);
            }
        });
    }

    private void reshData() {
        // Reports exposures of the list about to be dropped before resetting it.
        saveData();
        progress2.startLoading();
        // Clearing the adapter makes the next reply build a new one instead of appending.
        mProjectSkuAdapter = null;
        mDataPage = 1;
        lodHotIssueData();
        // Does nothing once the board strip exists.
        lodBoardData();
    }

    private void addExcludeDoctor(HashMap<String, Object> map) {
        new AddexculdeDoctorApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only logs the message on code "1"; other replies are ignored.
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, serverData.message);
                }
            }
        });
    }

    private void setPopData() {

        // Eight options in display order. Their ids aren't sequential: the third option has id "5"
        // and the last has id "3".
        TaoPopItemData taoPopItemData = new TaoPopItemData();
        taoPopItemData.set_id("1");
        taoPopItemData.setName("智能排序");
        TaoPopItemData taoPopItemData1 = new TaoPopItemData();
        taoPopItemData1.set_id("2");
        taoPopItemData1.setName("销量最高");
        TaoPopItemData taoPopItemData2 = new TaoPopItemData();
        taoPopItemData2.set_id("5");
        taoPopItemData2.setName("价格最低");
        TaoPopItemData taoPopItemData3 = new TaoPopItemData();
        taoPopItemData3.set_id("6");
        taoPopItemData3.setName("价格最高");
        TaoPopItemData taoPopItemData4 = new TaoPopItemData();
        taoPopItemData4.set_id("7");
        taoPopItemData4.setName("离我最近");
        TaoPopItemData taoPopItemData5 = new TaoPopItemData();
        taoPopItemData5.set_id("8");
        taoPopItemData5.setName("评分最高");
        TaoPopItemData taoPopItemData6 = new TaoPopItemData();
        taoPopItemData6.set_id("9");
        taoPopItemData6.setName("最新上架");
        TaoPopItemData taoPopItemData7 = new TaoPopItemData();
        taoPopItemData7.set_id("3");
        taoPopItemData7.setName("案例最多");
        lvSortData.add(taoPopItemData);
        lvSortData.add(taoPopItemData1);
        lvSortData.add(taoPopItemData2);
        lvSortData.add(taoPopItemData3);
        lvSortData.add(taoPopItemData4);
        lvSortData.add(taoPopItemData5);
        lvSortData.add(taoPopItemData6);
        lvSortData.add(taoPopItemData7);

        sortPop = new BaseSortPopupwindows(mContext, mScreen, lvSortData);
        sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
            @Override
            public void onSequencingClick(int position, String types, String name) {
                sortPos = position;
                // Position 5 needs a location first. With GPS off the settings dialog opens, and a
                // denied permission only closes the popup. Otherwise initLocation applies the sort
                // once a fix arrives, while every other position sorts at once.
                if (sortPos == 5) {
                    boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    Log.e(TAG, "ok == " + ok);
                    if (ok) {
                        // The runtime request runs only on Android 6.0 and above; below that, the
                        // permission is granted at install.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            //申请定位权限
                            Acp.getInstance(ProjectDetailActivity638.this).request(new AcpOptions.Builder()
                                            .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .build(),
                                    new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            initLocation();
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            sortPop.dismiss();
                                        }
                                    });
                        } else {
                            initLocation();
                        }
                    } else {
                        sortPop.dismiss();
                        showDialogExitEdit3();
                    }
                } else {
                    intelligentSorting(sortPos);
                }
            }
        });

        sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mScreen.initSortView(false);
            }
        });
    }

    private void setProPopTitle() {
        // Uses the deepest level with a positive position for the title and partId. Example: mPos
        // 1, mTwoPos 2, mThreePos 0 shows the name of mData[1].list[2] and sets partId to twoid.
        if (projectPop.getmTwoPos() > 0) {
            if (projectPop.getmThreePos() > 0) {
                String name = mData.get(projectPop.getmPos()).getList().get(projectPop.getmTwoPos()).getList().get(projectPop.getmThreePos()).getName();
                mScreen.setProjectTitle(name);//项目筛选
                partId = threeid;
            } else {
                String name = mData.get(projectPop.getmPos()).getList().get(projectPop.getmTwoPos()).getName();
                mScreen.setProjectTitle(name);//项目筛选
                partId = twoid;
            }
        } else {
            // A level-one id of "0" shows the fixed all-projects title instead of a tree name.
            if ("0".equals(oneid)) {
                mScreen.setProjectTitle("全部项目");//项目筛选
            } else {
                String name = mData.get(projectPop.getmPos()).getName();
                mScreen.setProjectTitle(name);//项目筛选
            }
            partId = oneid;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the location settings asks for the permission without checking resultCode
        // or whether GPS was turned on; a grant starts initLocation.
        if (requestCode == GPS_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //申请定位权限
                Acp.getInstance(ProjectDetailActivity638.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                initLocation();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                sortPop.dismiss();
                            }
                        });
            } else {
                initLocation();
            }
        }
    }

    /**
     * Starts one location request whose result arrives in MyBDLocationListener; a new client is
     * created on each call. Exceptions are only printed, and then the pending sort is not applied.
     */
    private void initLocation() {
        try {
            //声明LocationClient类
            locationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            locationClient.registerLocationListener(new MyBDLocationListener());
            LocationClientOption option = new LocationClientOption();
            option.setAddrType("all");//返回的定位结果包含地址信息
            option.setCoorType("bd09ll");//返回定位结果的经纬度表示方式，BD09ll-百度经纬度坐标
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a fix. It stores the coordinates (or "0" on failure), applies the pending sort, and
     * then stores the trimmed city under three keys.
     */
    public class MyBDLocationListener implements BDLocationListener {
        /**
         * 接收异步返回的定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            try {
                Location mLocation = new Location();
                mLocation.setAddress(location.getAddrStr());
                // Coordinates are kept as integer microdegrees: 39.9 becomes 39900000.
                mLocation.setGeoPoint(new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6)));
                String latitude = location.getLatitude() + "";
                String longitude = location.getLongitude() + "";
                // "4.9E-324" is the string form of Double.MIN_VALUE. If either coordinate prints
                // as that value, the fix counts as failed: both are stored as "0" and a toast is
                // shown.
                if ("4.9E-324".equals(latitude) || "4.9E-324".equals(longitude)) {
                    Cfg.saveStr(mContext, "dw_latitude", "0");
                    Cfg.saveStr(mContext, "dw_longitude", "0");
                    MyToast.makeTextToast2(mContext, "定位失败，请查看手机是否开启了定位权限", 1000).show();
                } else {
                    Cfg.saveStr(mContext, "dw_latitude", latitude);
                    Cfg.saveStr(mContext, "dw_longitude", longitude);
                }
                // The sort is applied even after a failed fix, using the stored "0" coordinates.
                intelligentSorting(sortPos);
                String city = location.getCity();
                // Drops the suffix from the city name, for example "杭州市" becomes "杭州", and an
                // autonomous-region name loses its last three characters. The checks run in order,
                // so a later match overrides an earlier one, and a name with none of these
                // suffixes keeps the previous provinceLocation.
                if (city != null && city.length() > 1) {
                    //如果定位到省
                    if (city.contains("省")) {
                        //切掉最后一个字
                        provinceLocation = location.getCity().substring(0, location.getCity().length() - 1);
                    }

                    //如果定位到普通城市
                    if (city.contains("市")) {
                        provinceLocation = location.getCity().substring(0, location.getCity().length() - 1);
                    }

                    //如果定位到自治区
                    if (city.contains("自治区")) {
                        provinceLocation = location.getCity().substring(0, location.getCity().length() - 3);
                    }
                    Cfg.saveStr(ProjectDetailActivity638.this, "city_dingwei", provinceLocation);
                    Cfg.saveStr(ProjectDetailActivity638.this, "taocity", provinceLocation);
                    Cfg.saveStr(ProjectDetailActivity638.this, "dw_city", provinceLocation);

                } else {

                    // A null or one-character city stores "全国" under all three keys.
                    provinceLocation = "失败";
                    Cfg.saveStr(ProjectDetailActivity638.this, "city_dingwei", "全国");
                    Cfg.saveStr(ProjectDetailActivity638.this, "taocity", "全国");
                    Cfg.saveStr(ProjectDetailActivity638.this, "dw_city", "全国");
                }

                //主动注销定位监听
                locationClient.unRegisterLocationListener(new MyBDLocationListener());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True exactly when at least one filter entry is confirmed.
     */
    private boolean isScerPopSelected() {
        if (kindStr.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The aspect hooks run first; then every popup that was built is dismissed so none stays
        // attached to the finished activity's window.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        AspectJPath.aspectOf().methodDestroy(joinPoint);
        PushStatistical.aspectOf().methodDestroy(joinPoint);
        if (projectPop != null) {
            projectPop.dismiss();
        }
        if (cityPop != null) {
            cityPop.dismiss();
        }
        if (sortPop != null) {
            sortPop.dismiss();
        }
        if (sortShaiPop != null) {
            sortShaiPop.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reports the comparison blocks the user scrolled to and sends the exclude request for each of
     * them. Exceptions are printed, which skips the whole report.
     */
    private void saveData() {
        try {
            //上报已曝光的对比咨询数据
            List<HashMap> eventListsData = new ArrayList<>();
            HashMap<String, Object> hashMap1 = new HashMap<>();
            if (null != mProjectSkuAdapter) {
                List<HomeTaoData> data = mProjectSkuAdapter.getData();
                int size = data.size();
                // Limits the scan to positions below lastVisibleItemPosition. Example: 20 items
                // with last visible 6 checks positions 0 to 5.
                if (lastVisibleItemPosition < size) {
                    size = lastVisibleItemPosition;
                }
                for (int i = 0; i < size; i++) {
                    List<TaoListDoctors> comparChatData = mProjectSkuAdapter.getComparChatData();
                    for (int j = 0; j < comparChatData.size(); j++) {
                        TaoListDoctorsCompared compared = comparChatData.get(j).getCompared();
                        String showSkuListPosition = compared.getShowSkuListPosition();
                        // The block's list position; a negative value means it isn't placed, and a
                        // non-numeric value throws into the catch below.
                        int index = Integer.parseInt(showSkuListPosition);
                        if (index >= 0) {
                            if (i == index) {
                                // Exposure params are collected here and sent after the loop.
                                eventListsData.add(compared.getExposureEventParams());
                                List<TaoListDoctorsComparedData> cSearchResultDoctorLists = compared.getDoctorsList();
                                if (!EmptyUtils.isEmpty(cSearchResultDoctorLists)) {
                                    // The group on screen (the selected one, else the first)
                                    // gives the exclude data.
                                    TaoListDoctorsComparedData cSearchResultDoctorList = cSearchResultDoctorLists.get(mProjectSkuAdapter.getDoctorSelectPos(cSearchResultDoctorLists));
                                    if (cSearchResultDoctorList == null) {
                                        continue;
                                    }
                                    List<SearchResultDoctorList> searchResultDoctorList = cSearchResultDoctorList.getList();
                                    if (!EmptyUtils.isEmpty(searchResultDoctorList)) {
                                        SearchResultDoctorList searchResultDoctorList1 = searchResultDoctorList.get(0);
                                        if (searchResultDoctorList1 != null) {
                                            ExcludeRequestData excludeRequestData = searchResultDoctorList1.getExclude_request_data();
                                            hashMap1.put("first_part", excludeRequestData.getFirst_part());
                                            hashMap1.put("second_part", excludeRequestData.getSecond_part());
                                            hashMap1.put("doctor_ids", excludeRequestData.getDoctor_ids());
                                            addExcludeDoctor(hashMap1);
                                        }

                                    }

                                }

                            }
                        }

                    }

                }

            }
            // Null exposure maps are skipped; the rest are sent one by one.
            for (HashMap doc : eventListsData) {
                if (doc != null) {
                    Log.e(TAG, "doc == " + doc.toString());
                    YmStatistics.getInstance().tongjiApp(doc);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
