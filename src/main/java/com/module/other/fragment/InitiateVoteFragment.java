/*
 * Shows one paged list of items, chosen by the "type" argument, and lets the user add items to the
 * selection held in InitiateVoteActivity's static lists. newInstance stores the type, and onCreate
 * reads it and registers with EventBus. initView sets the empty-state text and the load-more
 * listener, and initData starts the first load through reshData, isCheckNet and loadData. Each
 * successful reply goes to setAdapter, which builds the adapter for the first page and appends
 * later pages. Adding an item appends to selectList1 (trimmed ids) and selectList2 (items)
 * together and posts both lists on EventBus.
 */
package com.module.other.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.module.api.TaoPKApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.smart.YMLoadMore;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.event.MsgEvent;
import com.module.event.VoteMsgEvent;
import com.module.other.activity.InitiateVoteActivity;
import com.module.other.activity.SearchProjectActivity;
import com.module.other.adapter.InitiateVoteBottomAdapter;
import com.module.other.module.bean.SearchTaoDate;
import com.module.other.netWork.netWork.ServerData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.aframe.utils.SystemTool;

public class InitiateVoteFragment extends YMBaseFragment {

    private String TAG = "ProjectContrastFragment";
    @BindView(R.id.tv1_empty)
    TextView tvTypeEmpty;
    @BindView(R.id.tv2_empty)
    TextView tvSearchEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.YMLoadMore)
    YMLoadMore ymLoadMore;
    /**
     * Page number sent as "page". It starts at 1, load-more raises it before each request, a
     * refused reply lowers it again, and reshData resets it to 1.
     */
    private int mDataPage = 1;
    private SearchTaoDate mSearchTaoData;
    /**
     * Holds only the items of the latest reply; the adapter keeps the growing list that click
     * positions index into.
     */
    private List<SearchTaoDate.TaoListBean> tao_list;
    /**
     * While this is null, the next reply creates a new adapter instead of appending, which is how
     * reshData restarts the list.
     */
    private InitiateVoteBottomAdapter initiateVoteBottomAdapter;
    /**
     * The "type" argument. loadData parses it as an integer, and initView and the add listener
     * call equals on it, so it has to be set before the view is created.
     */
    private String mType;
    private TaoPKApi taoPKApi;
    /**
     * Statistics code derived from mType in the add listener. For a type other than "1", "2" or
     * "3" it keeps its previous value, which is null at first.
     */
    private String mType2;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * The type goes into the arguments bundle under "type", which onCreate reads back, including
     * when the system recreates the fragment.
     */
    public static InitiateVoteFragment newInstance(String type) {
        InitiateVoteFragment sf = new InitiateVoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the fragment stops receiving events once it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The body is empty and super is not called, so nothing is written to outState here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if an already registered subscriber registers again, so the check guards
        // a repeated onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    /**
     * When the device has no network connection, only a toast is shown and no request is sent.
     */
    private void isCheckNet() {
        if (SystemTool.checkNet(mContext)) {
            loadData();
        } else {
            Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }


    private void loadData() {
        // A new TaoPKApi is made for every request; its parameter map is cleared and then filled
        // with exactly type and page.
        taoPKApi = new TaoPKApi();
        taoPKApi.getHashMap().clear();
        // The server's type is one higher than the argument: type "1" is sent as "2". A type that
        // is not a number makes parseInt throw NumberFormatException.
        taoPKApi.addData("type", (Integer.parseInt(mType) + 1) + "");
        taoPKApi.addData("page", mDataPage + "");
        taoPKApi.getCallBack(mContext, taoPKApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The reply can arrive after the fragment has left its activity or lost its view;
                // in that case it is ignored.
                if (getActivity() != null && refresh != null) {
                    // Only code "1" counts as success; any other code goes to the branch below.
                    if (serverData != null && "1".equals(serverData.code)) {
                        mSearchTaoData = JSONUtil.TransformSingleBean(serverData.data, SearchTaoDate.class);
                        tao_list = mSearchTaoData.getTao_list();
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }

                        //加载更多数据
                        if (tao_list.size() == 0) {
                            // An empty page marks the end of the data, so the layout stops
                            // offering load-more; a non-empty page only ends the current load.
                            refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            refresh.finishLoadMore();
                        }
                        // Visibility is chosen only for the first page. For example, a first reply
                        // with 0 items hides the list and the load-more footer and shows the empty
                        // area, while an empty later page leaves the list shown.
                        if (initiateVoteBottomAdapter == null) {
                            if (tao_list.size() != 0) {
                                rv.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                rv.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                                ymLoadMore.setVisibility(View.GONE);
                            }
                        }
                        // Called for empty pages too, so the first reply always leaves an adapter
                        // set, even with no items.
                        setAdapter();
                    } else if (serverData != null) {
                        // A refused page ends the load-more and is asked for again on the next one.
                        refresh.finishLoadMore();
                        mDataPage--;
                        Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Entry point for a full reload from initData and from a tap on the empty area.
     */
    private void reshData() {
        mDataPage = 1;
        initiateVoteBottomAdapter = null;
        isCheckNet();
    }

    /**
     * The first reply creates the adapter. Later replies are appended, the final page too. Both
     * listeners are set again on every call and replace the previous ones.
     */
    private void setAdapter() {
        if (initiateVoteBottomAdapter == null) {
            initiateVoteBottomAdapter = new InitiateVoteBottomAdapter(mContext, tao_list);
            // Vertical, non-reversed layout, set only together with a new adapter.
            YMLinearLayoutManager manager = new YMLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(manager);
            rv.setAdapter(initiateVoteBottomAdapter);
        }
        else {
            // Appends the new page to the adapter's list; tao_list itself holds only this page.
            initiateVoteBottomAdapter.addList(tao_list);
        }

        initiateVoteBottomAdapter.setOnItemClickListener(new InitiateVoteBottomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps repeated in quick succession are dropped.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The position indexes the adapter's accumulated list. Items with an empty id open
                // nothing.
                if (!TextUtils.isEmpty(initiateVoteBottomAdapter.getmDatas().get(position).getId())) {
                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                    intent.putExtra("id", initiateVoteBottomAdapter.getmDatas().get(position).getId());
                    intent.putExtra("source", "0");
                    intent.putExtra("objid", "0");
                    mContext.startActivity(intent);
                }
            }
        });

        initiateVoteBottomAdapter.setOnItemAddClickListener(new InitiateVoteBottomAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(View view, int position) {
                // 点击添加
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                //统计专用
                if (mType.equals("2")) {
                    // Statistics mapping: type "2" gives "1", "3" gives "2", and "1" gives "3".
                    mType2 = "1";
                } else if (mType.equals("3")) {
                    mType2 = "2";
                } else if (mType.equals("1")) {
                    mType2 = "3";
                }

                //统计
                HashMap<String, String> hashMap = new HashMap<>();
                // The statistics record takes the item's get_id() value, while the selection below
                // uses getId().
                hashMap.put("tao_id", initiateVoteBottomAdapter.getmDatas().get(position).get_id());
                // position + 1 reports a 1-based row, so the first row is sent as "1".
                YmStatistics.getInstance().tongjiApp(new EventParamData("vote_tao_add", (position + 1) + "", mType2), hashMap, new ActivityTypeData("170"));

                //添加
                if (InitiateVoteActivity.selectList1.contains(initiateVoteBottomAdapter.getmDatas().get(position).getId().trim())) {
                    Toast.makeText(mContext, "不能重复添加", Toast.LENGTH_SHORT).show();
                } else {
                    // The selection holds at most five ids: with five already chosen, a sixth is
                    // refused with a toast.
                    if (InitiateVoteActivity.selectList1 != null && InitiateVoteActivity.selectList1.size() == 5) {
                        Toast.makeText(mContext, "不能添加", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both lists are appended at the same moment, so index i in each refers to
                        // the same item. Duplicates are compared by trimmed id.
                        InitiateVoteActivity.selectList1.add(initiateVoteBottomAdapter.getmDatas().get(position).getId().trim());
                        InitiateVoteActivity.selectList2.add(initiateVoteBottomAdapter.getmDatas().get(position));
                        // Event 1 carries the id list and event 2 the item list; both are the same
                        // static list objects, not copies made here.
                        EventBus.getDefault().post(new VoteMsgEvent<>(1, InitiateVoteActivity.selectList1));
                        EventBus.getDefault().post(new VoteMsgEvent<>(2, InitiateVoteActivity.selectList2));
                    }
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
    }

    @Override
    protected void initView(View view) {

        // For types other than "1", "2" and "3", the layout's own text stays.
        if (mType.equals("2")) {
            tvTypeEmpty.setText("您的购物车为空，搜索");
        } else if (mType.equals("3")) {
            tvTypeEmpty.setText("您的收藏为空，搜索");
        } else if (mType.equals("1")) {
            tvTypeEmpty.setText("您的足迹为空，搜索");
        }

        tvSearchEmpty.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        tvSearchEmpty.getPaint().setAntiAlias(true);                    //抗锯齿
        tvSearchEmpty.setTextColor(Color.parseColor("#FF527F"));
        // onClick below handles the clicks of both views.
        setMultiOnClickListener(ll_empty, tvSearchEmpty);

        refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the server refuses it, loadData lowers
                // it back so the same page is asked for again.
                mDataPage++;
                isCheckNet();
            }
        });
    }

    @Override
    protected void initData(View view) {
        // The first load runs once the view has been set up.
        reshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vote;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_empty:
                // Tapping the empty area reloads the list from the first page.
                reshData();
                break;
            // Opens the search screen with the current selection, so it starts from the ids and
            // items already chosen. The screen is started for a result with request code 1000.
            case R.id.tv2_empty:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SearchProjectActivity.class);
                intent.putExtra("from", "InitiateVoteActivity");
                intent.putStringArrayListExtra("taoIdList", InitiateVoteActivity.selectList1);
                intent.putExtra("taoData", InitiateVoteActivity.selectList2);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes the root view focusable and gives it focus, so a Back key press finishes the host
     * activity. Key releases and other keys return false and go on to the default handling.
     */
    private void getFocus() {
        getView().setFocusable(true);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after fills the @BindView fields
        // before initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回一个唯一的Unbinder的值
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why the network callback checks refresh
        // before it touches views.
        unbinder.unbind();
    }
}
