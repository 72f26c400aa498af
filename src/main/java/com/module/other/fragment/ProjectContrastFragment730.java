/*
 * Shows one paged list of projects for a comparison screen and lets the user add items to a
 * comparison set of at most five ids. The arguments set by newInstance supply the tab type, the
 * source and the initially selected ids. onCreate turns the comma-separated ids into
 * selectDatas_contrast. Pull-to-refresh and load-more both reach loadData through isCheckNet, and
 * its callback builds or extends the adapter in setAdapter. Checking an item calls addContrastPK,
 * which on success records the id and posts events 10011 and 10001 on EventBus; incoming 10001
 * events replace the selection list.
 */
package com.module.other.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.module.api.AddTaoPKApi;
import com.module.api.TaoPKApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.event.MsgEvent;
import com.module.other.activity.ProjectContrastActivity730;
import com.module.other.adapter.ProjectContrastAdapter;
import com.module.other.module.bean.TickData;
import com.module.other.module.bean.TickDataInfo;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordarel.entity.TaoPKBean;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.aframe.utils.SystemTool;

/**
 * 项目对比
 */



public class ProjectContrastFragment730 extends YMBaseFragment {
    private String TAG = "ProjectContrastFragment";
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.YMLoadMore)
    YMLoadMore ymLoadMore;
    /**
     * Tab type string from the arguments; loadData sends it plus one as the request type, and
     * sortTab maps "1" and "2" to tab slots 0 and 1 and any other value to slot 2.
     */
    private String mType;
    private String mTaoid;
    private String mTaoSource;
    /**
     * Page number sent to the server; reshData resets it to 1 and load-more increments it before
     * each request.
     */
    private int mDataPage = 1;

    private String DeleteFlag = "0";
    private List<String> selectDatas;
    private List<String> deleteDatas;
    private ProjectContrastAdapter projectContrastAdapter;

    private TaoPKApi taoPKApi;
    private AddTaoPKApi addTaoPKApi;

    private TaoPKBean taoPK;
    private List<TaoPKBean.TaoListBean> tao_list;

    private String mIndex;
    /**
     * Ids already in the comparison; filled from the tao_id argument, replaced by 10001 events and
     * capped at five by the check click handler.
     */
    private List<String> selectDatas_contrast;

    /**
     * Holds only the tick entry for the most recently added id; tickDataInfo wraps this list and
     * is posted with code 10011.
     */
    private List<TickData> tickDataList;
    private TickDataInfo tickDataInfo;


    /**
     * Stores the four values under the keys that onCreate reads back.
     */
    public static ProjectContrastFragment730 newInstance(String mType, String mTaoid, String mTaoSource, String index) {
        ProjectContrastFragment730 projectContrastFragment = new ProjectContrastFragment730();
        Bundle bundle = new Bundle();
        bundle.putString("type", mType);
        bundle.putString("tao_id", mTaoid);
        bundle.putString("tao_source", mTaoSource);
        bundle.putString("index", index);
        projectContrastFragment.setArguments(bundle);
        return projectContrastFragment;
    }

    /**
     * Also receives the 10001 events that addContrastPK posts itself; the event data is cast
     * unchecked to List<String> and replaces the list reference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.getCode() == 10001) {
            selectDatas_contrast = (List<String>) msgEvent.getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_contrast;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mType = getArguments().getString("type");
            mTaoid = getArguments().getString("tao_id");
            mTaoSource = getArguments().getString("tao_source");
            mIndex = getArguments().getString("index");
        }
        // The list is created before parsing so the contains check below can drop duplicate ids.
        selectDatas_contrast = new ArrayList<>();

        tickDataInfo = new TickDataInfo();
        tickDataList = new ArrayList<>();

        // Example: tao_id "12, 7,12" splits into "12", " 7" and "12"; trimming plus the contains
        // check leave [12, 7].
        if (!TextUtils.isEmpty(mTaoid)) {
            List mTaoidList = Arrays.asList(mTaoid.split(","));
            for (int i = 0; i < mTaoidList.size(); i++) {
                if (!selectDatas_contrast.contains(((String) mTaoidList.get(i)).trim())) {
                    selectDatas_contrast.add(((String) mTaoidList.get(i)).trim());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The focus and back-key listener are applied again on each resume.
        getFocus();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        setMultiOnClickListener(ll_empty);
        // A refresh restarts from page 1 with a fresh adapter, while load-more bumps the page
        // first so loadData asks for the next one.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reshData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mDataPage = mDataPage + 1;
                isCheckNet();
            }
        });
    }

    @Override
    protected void initData(View view) {
        reshData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Tapping the empty view retries the current page without resetting it.
        if (v.getId() == R.id.ll_empty) {
            isCheckNet();
        }
    }

    /**
     * 执行请求
     */
    private void isCheckNet() {


        if (SystemTool.checkNet(mContext)) {
            loadData();
        } else {
            MyToast.nordarelToast(mContext, "请检查网络").show();
        }

    }

    /**
     * Parses the response into tao_list and ends the refresh or load-more state, with an empty
     * page marking no more data. Only the first page after a reset, when the adapter is null,
     * updates the tab flags and switches between list and empty view.
     */
    private void loadData() {
        taoPKApi = new TaoPKApi();
        taoPKApi.getHashMap().clear();
        // mType must be numeric or parseInt throws; for example type "1" is sent as "2".
        taoPKApi.addData("type", "" + (Integer.parseInt(mType) + 1));
        taoPKApi.addData("tao_source", mTaoSource);
        taoPKApi.addData("page", "" + mDataPage);
        taoPKApi.getCallBack(mContext, taoPKApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (null != serverData && "1".equals(serverData.code)) {

                    // Skips all UI work if the fragment has been detached while the request was
                    // running.
                    if (getActivity() == null) {
                        return;
                    }

                    taoPK = JSONUtil.TransformSingleBean(serverData.data, TaoPKBean.class);
                    tao_list = taoPK.getTao_list();

                    if (refresh != null)
                        refresh.finishRefresh();

                    if (tao_list.size() == 0) {
                        refresh.finishLoadMoreWithNoMoreData();
                    } else {
                        refresh.finishLoadMore();
                    }
                    if (projectContrastAdapter == null) {
                        //初始化tab
                        sortTab(tao_list);

                        if (tao_list.size() != 0) {
                            //标记页面内内容  只第一次做操作
                            rv.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            ymLoadMore.setVisibility(View.GONE);
                        }
                    }
                    setAdapter();
                } else {
                    MyToast.nordarelToast(mContext, serverData.message).show();
                }
            }
        });
    }

    /**
     * While isFirstInitTab is set, writes "1" (has items) or "0" (empty) into this tab's slot of
     * the activity's shared tabList. Example: from ["3","3","3"], a type "1" fragment with items
     * gives ["1","3","3"] and nothing is posted. After type "2" comes back empty and the third tab
     * has items, the list is ["1","0","1"], so it is posted as 10009 and the flag is cleared. The
     * post therefore happens once across all tabs.
     */
    private void sortTab(List<TaoPKBean.TaoListBean> tao_list) {
        if (ProjectContrastActivity730.isFirstInitTab) {
            //初始化tab
            if ("1".equals(mType)) {
                ProjectContrastActivity730.tabList.set(0, tao_list.size() == 0 ? "0" : "1");
            } else if ("2".equals(mType)) {
                ProjectContrastActivity730.tabList.set(1, tao_list.size() == 0 ? "0" : "1");
            } else {
                ProjectContrastActivity730.tabList.set(2, tao_list.size() == 0 ? "0" : "1");
            }
            if (!ProjectContrastActivity730.tabList.contains("3")) {
                EventBus.getDefault().post(new MsgEvent<List<String>>(10009, ProjectContrastActivity730.tabList));
                ProjectContrastActivity730.isFirstInitTab = false;
            }
        }
    }

    /**
     * Nulling the adapter makes the next loadData callback treat its result as a first page, so
     * setAdapter builds a new adapter instead of appending.
     */
    private void reshData() {
        mDataPage = 1;
        projectContrastAdapter = null;
        isCheckNet();
    }

    private void setAdapter() {
        if (projectContrastAdapter == null) {
            projectContrastAdapter = new ProjectContrastAdapter(mContext, tao_list, selectDatas, selectDatas_contrast, mType, DeleteFlag, deleteDatas);
            YMLinearLayoutManager linearLayoutManager = new YMLinearLayoutManager(mContext, YMLinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(projectContrastAdapter);
        } else {
            // Later pages are appended to the list, including the final page.
            projectContrastAdapter.addList(tao_list, selectDatas);
        }
        /**
         * 单项选择
         */
        projectContrastAdapter.setOnItemClickListener(new ProjectContrastAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Fast repeated taps are ignored so only one detail screen opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Items without an id do nothing; others open the detail activity with source and
                // objid fixed to "0".
                if (!TextUtils.isEmpty(projectContrastAdapter.getmDatas().get(position).getId())) {

                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", projectContrastAdapter.getmDatas().get(position).getId());
                    intent.putExtra("source", "0");
                    intent.putExtra("objid", "0");
                    mContext.startActivity(intent);

                }
            }
        });

        projectContrastAdapter.setOnItemCheckClickListener(new ProjectContrastAdapter.OnItemCheckClickListener() {
            @Override
            public void onItemCheckClick(View v, int position) {
                // The trimmed id goes to the server only if it is new and fewer than five are
                // selected. With four ids, a fifth is sent; with five, the toast appears instead.
                if (!TextUtils.isEmpty(projectContrastAdapter.getmDatas().get(position).getId().trim())) {

                    if (!selectDatas_contrast.contains(projectContrastAdapter.getmDatas().get(position).getId().trim())) {
                        if (selectDatas_contrast != null && selectDatas_contrast.size() < 5) {
                            addContrastPK(projectContrastAdapter.getmDatas().get(position).getId().trim());
                        } else {
                            MyToast.nordarelToast(mContext, "最多只能选择5个哦").show();
                        }

                    } else {
                        MyToast.nordarelToast(mContext, "已经添加了哦").show();
                    }
                }
                // The row is redrawn with the "select" payload even when nothing was added.
                projectContrastAdapter.notifyItemChanged(position, "select");
            }
        });
    }

    /**
     * 做项目对比
     *
     * @param id
     */
    private void addContrastPK(final String id) {

        HashMap<String, Object> parms = new HashMap<>();
        parms.put("tao_id", id);
        parms.put("tao_source", mTaoSource);

        addTaoPKApi = new AddTaoPKApi();
        addTaoPKApi.getCallBack(mContext, parms, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (null != serverData && "1".equals(serverData.code)) {

                    // Uses the id this request was sent with.
                    selectDatas_contrast.add(id);

                    // Clearing first means tickDataInfo only ever carries the latest id.
                    tickDataList.clear();
                    setTickData(id);
                    EventBus.getDefault().post(new MsgEvent<TickDataInfo>(10011, tickDataInfo));
                    EventBus.getDefault().post(new MsgEvent<List<String>>(10001, selectDatas_contrast));

                    MyToast.nordarelToast(mContext, serverData.message).show();
                } else {
                    MyToast.nordarelToast(mContext, serverData.message).show();
                }
            }
        });
    }

    private void setTickData(String id) {
        TickData tickData = new TickData();
        tickData.setTao_id(id);
        // Whole seconds since the epoch, zero-padded to ten digits; for example 42 seconds gives
        // "0000000042".
        tickData.setTick_time(String.format("%010d", System.currentTimeMillis() / 1000));
        tickDataList.add(tickData);
        tickDataInfo.setData(tickDataList);
    }

    /**
     * 获取焦点
     */
    private void getFocus() {
        // Makes the fragment root focusable so it receives key events. Back finishes the host
        // activity, reacting to key down only so the action fires once per press.
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }
}
